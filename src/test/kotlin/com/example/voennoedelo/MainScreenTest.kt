/*
 * Checks the bottom bar's tabs, the bar's hiding on the details screen, the consent flag at launch
 * in and outside the EEA, and opening an item from a push extra. The current destination is read
 * from the NavController after each step. The EEA case uses a German locale, which the UMP class
 * reads to require consent.
 */
package com.example.voennoedelo

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs 2, 3 and 4: tabs, consent at launch, opening from a push. */
class MainScreenTest : AppTest() {
    /**
     * The !! throws if nothing has been navigated to yet.
     */
    private val destination get() = navController.currentDestination!!.id

    @Test
    fun tabsShowTheirScreensAndTheBarHidesOnDetailsOnly() {
        launch()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        for (tab in listOf(R.id.articlesListFragment, R.id.savedMaterialsListFragment, R.id.settingsFragment)) {
            bar.selectedItemId = tab
            idle()
            assertEquals(tab, destination)
        }
        val settings = navController.currentBackStackEntry
        bar.selectedItemId = R.id.settingsFragment
        idle()
        assertEquals(R.id.settingsFragment, destination)
        // Selecting the settings tab again gives a new back-stack entry, not the one already
        // shown.
        assertNotSame(settings, navController.currentBackStackEntry)

        bar.selectedItemId = R.id.newsListFragment
        // The first row is clicked only after news has loaded.
        waitFor { titles().isNotEmpty() }
        row(0).performClick()
        idle()
        assertEquals(R.id.materialDetailsFragment, destination)
        assertEquals(View.GONE, bar.visibility)
        navController.popBackStack()
        idle()
        assertEquals(View.VISIBLE, bar.visibility)
    }

    @Test
    fun outsideTheEeaAdsMayBePersonalizedAtLaunch() {
        launch()
        // The default locale's country is outside the EEA, so no consent is asked and the flag is
        // set during launch.
        assertTrue(Flags.CAN_SHOW_PERSONALIZE_ADS)
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun inTheEeaAdsMayBePersonalizedOnceTheConsentFormIsClosed() {
        launch()
        assertFalse(Flags.CAN_SHOW_PERSONALIZE_ADS)
        // Closing the consent dialog through its positive button runs its dismiss listener, which
        // records consent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(Flags.CAN_SHOW_PERSONALIZE_ADS)
    }

    @Test
    fun aPushOpensItsItemOnceAndAnUnusableIdTheNewsList() {
        // An extra that is not a number leaves the app on the news list.
        launch(Intent().putExtra("postId", "abc"))
        assertEquals(R.id.newsListFragment, destination)

        launch(Intent().putExtra("postId", "7"))
        waitFor { recyclerView.adapter!!.itemCount > 1 }
        assertEquals(R.id.materialDetailsFragment, destination)
        assertEquals(title(7), rows()[0][1])
        // Back from the pushed item leads to the news list, so the push opens details only once.
        navController.popBackStack()
        idle()
        assertEquals(R.id.newsListFragment, destination)
    }
}
