/*
 * Opens the settings tab, picks the large font in the spinner, and checks the text sizes on the
 * settings screen and on the details screen. The EEA case checks that the privacy button opens a
 * dialog different from the consent dialog shown at launch.
 */
package com.example.voennoedelo

import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs 11, 12 and 13. */
class SettingsTest : AppTest() {

    private fun openSettings() {
        launch()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.settingsFragment
        idle()
    }

    @Test
    fun largeFontIsStoredAndUsedByAboutAndDetails() {
        openSettings()
        // Outside the EEA, the privacy button is not shown at all.
        assertNull(activity.findViewById(R.id.privacySettingsButton))
        // Position 1 is the large size; choosing it stores the choice and rebuilds the list.
        activity.findViewById<Spinner>(R.id.spinnerFontSize).setSelection(1)
        idle()
        val about = activity.findViewById<TextView>(R.id.aboutText)
        assertTrue(about.text.startsWith("Военное дело – это проект"))
        assertEquals(19f, about.textSize)
        assertEquals(24f, activity.findViewById<TextView>(R.id.aboutTitle).textSize)

        navController.navigate(R.id.materialDetailsFragment, bundleOf("newsId" to 7))
        waitFor { recyclerView.adapter!!.itemCount > 1 }
        // Row 0 is the header and row 3 the first paragraph: header, banner, heading, paragraph.
        assertEquals(24f, row(0).findViewById<TextView>(R.id.newsDetailTitleTextView).textSize)
        assertEquals(19f, row(3).findViewById<TextView>(R.id.newsDetailParagraphTextView).textSize)
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun inTheEeaThePrivacyButtonShowsTheOptionsForm() {
        openSettings()
        // The consent dialog that the German locale brings up at launch, kept so that the next
        // dialog can be told apart from it.
        val consentForm = ShadowAlertDialog.getLatestAlertDialog()
        activity.findViewById<TextView>(R.id.privacySettingsButton).performClick()
        idle()
        val optionsForm = ShadowAlertDialog.getLatestAlertDialog()
        assertNotSame(consentForm, optionsForm)
        assertTrue(optionsForm.isShowing)
    }
}
