/*
 * Checks the news and articles tabs against the NewsApiServer data: news appear newest first and
 * arrive in pages, and the articles tab holds only items 5 and 3.
 */
package com.example.voennoedelo

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test

/** Jobs 5 and 6 (job 7, Saved, is in DetailsTest). */
class ListsTest : AppTest() {

    @Test
    fun newsListsNewsNewestFirstAndLoadsTheNextPageAtTheEnd() {
        launch()
        // A page holds three ids: 2 and 1 come with the second one.
        waitFor { titles() == listOf(7, 6, 4, 2, 1).map(::title) }
        // A news row reads title, subcategory name and date, in that order.
        assertEquals(listOf(title(7), "Флот", "07.12.2026 14:00"), rows()[0])
    }

    @Test
    fun articlesListOnlyArticles() {
        launch()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.articlesListFragment
        waitFor { titles() == listOf(5, 3).map(::title) }
    }
}
