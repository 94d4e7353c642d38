/*
 * Calls SharedRepository, AdsGeoResolver and GoogleAdsLoader directly, without screens. Offline
 * behaviour comes from building objects inside withApi(NO_SERVER), and partial failures come from
 * a MockWebServer queue. The stored items and flags that each call leaves behind are then read
 * back.
 */
package com.example.voennoedelo

import android.content.Context
import android.widget.FrameLayout
import com.example.voennoedelo.ads.AdsGeoResolver
import com.example.voennoedelo.ads.GoogleAdsLoader
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.net.URL

/** The rules under the screens: SharedRepository (jobs 14, 15), the banner answer and the ad request. */
class RepositoryTest : AppTest() {

    @Test
    fun anItemIsFetchedOnceThenServedFromTheStore() = runBlocking {
        assertEquals(title(7), SharedRepository().getNewsById(7)!!.title)
        // The second repository cannot reach any server, so the title it returns must come from
        // what the first fetch stored.
        assertEquals(title(7), withApi(NO_SERVER) { SharedRepository() }.getNewsById(7)!!.title)
    }

    @Test
    fun failedOrUnsuccessfulRequestsGiveNullOrAnEmptyList() = runBlocking {
        // Id 99 is not in the data, so the server answers 404 and the call gives null.
        assertNull(SharedRepository().getNewsById(99))
        val offline = withApi(NO_SERVER) { SharedRepository() }
        assertNull(offline.getNewsById(1))
        assertEquals(emptyList<Int>(), offline.getNewsList(0, 1, 0))
    }

    @Test
    fun aListSkipsTheIdsWhoseFetchFails() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("[5,4]"))
            server.enqueue(MockResponse().setResponseCode(500))
            server.enqueue(MockResponse().setBody(URL(System.getProperty(API_URL) + "news/4").readText()))
            val repository = withApi(server.url("/").toString()) { SharedRepository() }
            // Item 5 failed, so only 4 is left.
            assertEquals(listOf(4), repository.getNewsList(0, 1, 0).map { it.id })
        }
    }

    @Test
    fun thePreviousItemOfTheCategoryNotYetStoredComesWithTheNextPage() = runBlocking {
        // Items 5 and 6 are fetched first, so that 5 is already stored when the previous item of 6
        // in category 1 is asked for.
        val repository = SharedRepository()
        repository.getNewsById(5)
        repository.getNewsById(6)
        // 5 is stored, but an article.
        assertEquals(4, repository.getPreviousNews(6, 1)!!.id)
    }

    @Test
    fun favouritesAndSelectedSubcategoriesFollowTheirState() = runBlocking {
        idle()
        val repository = SharedRepository()
        // Loads the first page so that item 6 is stored before its favourite state is changed.
        repository.getNewsList(0, 1, 0)
        repository.updateFavoriteState(6, true)
        assertEquals(listOf(6), repository.getFavoritesNews().map { it.id })
        repository.updateFavoriteState(6, false)
        assertEquals(emptyList<Int>(), repository.getFavoritesNews())

        // The same 4 subcategories that StartTest finds after onCreate.
        assertEquals(4, repository.getSubcategoriesList().size)
        repository.updateSubcategoryState(2, true)
        assertEquals(listOf("Флот"), repository.getSelectedSubcategoriesList().map { it.name })
        repository.updateSubcategoryState(2, false)
        assertEquals(emptyList<Int>(), repository.getSelectedSubcategoriesList())
    }

    @Test
    fun theBannerAnswerSetsTheFlagAndAFailureLeavesIt() = runBlocking {
        Flags.REPLACE_BANNERS_ON_GOOGLE = false
        // The NewsApiServer data answers true.
        AdsGeoResolver().trySetBannerReplacingState()
        assertTrue(Flags.REPLACE_BANNERS_ON_GOOGLE)
        Flags.REPLACE_BANNERS_ON_GOOGLE = false
        // A failed call leaves the flag as it was, false.
        withApi(NO_SERVER) { AdsGeoResolver().trySetBannerReplacingState() }
        assertFalse(Flags.REPLACE_BANNERS_ON_GOOGLE)
    }

    @Test
    fun googleAdRequestsAreNonPersonalizedUntilConsent() {
        // Builds a banner in a new container and reads the npa extra from the request kept by the
        // AdView stub; the extra is "1" until the consent flag is set, then absent.
        fun npa(): String? {
            val container = FrameLayout(RuntimeEnvironment.getApplication() as Context)
            GoogleAdsLoader().setupBanner(container, "id", AdSize.MEDIUM_RECTANGLE)
            return (container.getChildAt(0) as AdView).request!!.getNetworkExtrasBundle(AdMobAdapter::class.java)?.getString("npa")
        }
        assertEquals("1", npa())
        Flags.CAN_SHOW_PERSONALIZE_ADS = true
        assertNull(npa())
    }
}
