/*
 * Calls Application.onCreate a second time, after storing an unsaved item and a saved one, caching
 * an image and clearing the banner flag. After that call the image cache must be empty, only the
 * saved item must remain, the categories and subcategories must be seeded, and the banner flag
 * must be set again.
 */
package com.example.voennoedelo

import com.example.voennoedelo.data.DataLayer
import com.example.voennoedelo.domain.models.CategoryItem
import com.example.voennoedelo.domain.models.NewsItem
import com.example.voennoedelo.domain.models.SubcategoryItem
import com.squareup.picasso.Picasso
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Job 1: VoennoedeloApp.onCreate, at the first start and at a relaunch. */
class StartTest : AppTest() {

    @Test
    fun relaunchKeepsSavedNewsOnlyAndClearsTheImageCache() = runBlocking {
        val realmClient = DataLayer().getRealmClient()
        realmClient.storeNewsItem(NewsItem(id = 1))
        realmClient.storeNewsItem(NewsItem(id = 2, safeForOffline = true))
        // fetch() loads the image into Picasso's memory cache, which snapshot.size counts.
        Picasso.get().load(System.getProperty(API_URL) + "img/photo.png").fetch()
        waitFor { Picasso.get().snapshot.size > 0 }
        // Cleared so that the wait below can only pass if onCreate asks for the banner answer
        // again.
        Flags.REPLACE_BANNERS_ON_GOOGLE = false

        RuntimeEnvironment.getApplication().onCreate()

        waitFor { Flags.REPLACE_BANNERS_ON_GOOGLE }
        assertEquals(0, Picasso.get().snapshot.size)
        assertNull(realmClient.getNewsItemById(1))
        assertNotNull(realmClient.getNewsItemById(2))
        val realm = Realm.getDefaultInstance()
        assertEquals(2, realm.where(CategoryItem::class.java).findAll().size)
        assertEquals(4, realm.where(SubcategoryItem::class.java).findAll().size)
    }
}
