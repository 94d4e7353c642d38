/*
 * Opens the details screen by navigating with a newsId and checks its rows: header, banners, body
 * blocks, share button, and the previous items of the same category that are appended as the list
 * is scrolled. Banner models are read from the Epoxy adapter by class. Saving is checked through
 * the icon's resource id and the Saved tab. Sharing is checked through the chooser intent that
 * Robolectric records.
 */
package com.example.voennoedelo

import android.content.Intent
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.example.voennoedelo.epoxy.MaterialDetailsEpoxyController.AdsBannerView
import com.example.voennoedelo.epoxy.MaterialDetailsEpoxyController.GoogleAdsBannerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 8, 9 (with 7, the Saved list) and 10: the details screen as a tap or a push opens it. */
class DetailsTest : AppTest() {

    /**
     * Waits for more than one row, since the item arrives through the network and the list is
     * built after it.
     */
    private fun openDetails(newsId: Int) {
        navController.navigate(R.id.materialDetailsFragment, bundleOf("newsId" to newsId))
        waitFor { recyclerView.adapter!!.itemCount > 1 }
    }

    /**
     * Classes of the banner models in list order, read from the adapter's models instead of from
     * views.
     */
    private fun bannerModels() = (recyclerView.adapter as EpoxyControllerAdapter).copyOfModels
        .filter { it is AdsBannerView || it is GoogleAdsBannerView }.map { it.javaClass }

    @Test
    fun anItemShowsEveryBlockThenThePreviousItemOfItsCategory() {
        launch()
        openDetails(7)
        val header = listOf("07.12.2026 14:00", title(7), "Лодка на стапеле", "Церемония на верфи.")
        val blocks = listOf(
            listOf("Церемония"), listOf("Лодку спустили на воду утром."),
            listOf("•", "Длина 110 м"), listOf("•", "Экипаж 60 человек"), listOf(),
            listOf("Лодка у достроечной стенки"),
            listOf("Это важный день для флота", "— Главком ВМФ"), listOf("Испытания начнутся весной", "")
        )
        // A banner row holds no TextView, so texts gives it an empty list; the empty entry among
        // the blocks is likewise a block without text.
        val banner = listOf<String>()
        // 1 header + 1 banner + 8 blocks + 1 banner + 1 share row = 12 rows.
        assertEquals(listOf(header, banner) + blocks + listOf(banner, listOf("Поделиться")), rows().take(12))
        // Binding the end trigger appends the previous news item, again and again (headers: 4 texts).
        waitFor { rows().filter { it.size == 4 }.map { it[1] } == listOf(7, 6, 4, 2, 1).map(::title) }
    }

    @Test
    fun everyListOfAnItemShowsItsItems() {
        launch()
        openDetails(3)
        // List-item rows start with a bullet text, followed by the item's text.
        val items = rows().filter { it.firstOrNull() == "•" }.map { it[1] }
        assertEquals(listOf("Ромб", "Пушка", "Гусеницы"), items)
    }

    @Test
    fun bannersComeFromTheNetworkThatTheFlagPicks() {
        launch()
        openDetails(7)
        // The NewsApiServer data sets the banner flag to true, so both slots use Google banners.
        assertEquals(listOf(GoogleAdsBannerView::class.java, GoogleAdsBannerView::class.java), bannerModels())
        navController.popBackStack()
        // The flag is changed before the second open, because the models are chosen when the
        // screen is built.
        Flags.REPLACE_BANNERS_ON_GOOGLE = false
        openDetails(7)
        assertEquals(listOf(AdsBannerView::class.java, AdsBannerView::class.java), bannerModels())
    }

    @Test
    fun savingAnItemFlipsItsIconAndListsItInSaved() {
        launch()
        openDetails(7)
        val icon = row(0).findViewById<ImageView>(R.id.savingForOfflineDetailedIndicatorImageView)
        // createdFromResId shows which drawable the icon was set from, before and after the click.
        assertEquals(R.drawable.not_saved_for_offline_icon, shadowOf(icon.drawable).createdFromResId)
        icon.performClick()
        assertEquals(R.drawable.saved_for_offline_icon, shadowOf(icon.drawable).createdFromResId)

        navController.popBackStack()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId =
            R.id.savedMaterialsListFragment
        // The item was saved on the details screen, so the Saved tab lists it alone.
        waitFor { titles() == listOf(title(7)) }
    }

    @Test
    fun theShareButtonSendsTheLinkThroughAChooser() {
        launch()
        openDetails(7)
        // The share row is found by its text. Its click starts a chooser, which Robolectric
        // records instead of showing.
        row(rows().indexOf(listOf("Поделиться"))).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://news.example/news/7", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
