/*
 * Base for the Robolectric UI tests. @BeforeClass points the app's API property at a
 * NewsApiServer. @Before registers PicassoProvider and waits for the banner flag. Tests then call
 * launch, navigate, and read the RecyclerView through row, rows and titles, with waitFor polling
 * the main looper until loads finish. @After destroys every launched activity and resets the
 * global Flags, so that no state carries into the next test.
 */
package com.example.voennoedelo

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import stubs.api.NewsApiServer

/**
 * The app as Robolectric starts it, against the news API stand-in. Each test begins after the
 * start's banner answer (true in the stand-in's data) has come.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var activity: MainActivity
    /**
     * Holds every activity built during the test, not just the last one, so finish can destroy
     * each of them; MainScreenTest launches twice in one test.
     */
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun startHost() {
        // Robolectric starts no manifest providers: this is the host's part.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        waitFor { Flags.REPLACE_BANNERS_ON_GOOGLE }
    }

    /** Ends the test's screens, so that none of their loads goes on into the next test. */
    @After
    fun finish() {
        // Steps down through the lifecycle in order, from resumed to destroyed.
        launched.forEach { it.pause().stop().destroy() }
        // Flags outlive activities, so each test starts again from these values.
        Flags.REPLACE_BANNERS_ON_GOOGLE = false
        Flags.CAN_SHOW_PERSONALIZE_ADS = false
        Flags.PUSH_ID = 0
    }

    fun launch(intent: Intent? = null): MainActivity {
        // setup() takes the activity through create, start and resume until it is visible; idle()
        // then runs the work it posted.
        launched += Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        activity = launched.last().get()
        idle()
        return activity
    }

    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    val recyclerView: RecyclerView
        get() = activity.findViewById(R.id.recyclerView)

    /**
     * Scrolls first so that a view holder exists for the position. The !! throws if the row is
     * still not laid out after idling.
     */
    fun row(position: Int): View {
        recyclerView.scrollToPosition(position)
        idle()
        return recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The texts of each row of the shown list, scrolling through it; binding its end may load more. */
    fun rows(): List<List<String>> {
        val rows = mutableListOf<List<String>>()
        // itemCount is read again on every pass, so rows appended while the end is bound are read
        // too. The loop stops only once the list stops growing.
        while (rows.size < recyclerView.adapter!!.itemCount) rows += texts(row(rows.size))
        return rows
    }

    /** The titles in a news list (its rows: title, subcategory, date). */
    fun titles() = rows().filter { it.size == 3 }.map { it[0] }

    /**
     * Throws NoSuchElementException when the data has no item with that id.
     */
    fun title(newsId: Int): String = news.first { it["id"].asInt == newsId }["title"].asString

    /**
     * Collects the texts depth-first in child order; views that are not TextViews add nothing, so
     * a row without text gives an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 10 seconds, running the main looper before each check so that posted
     * callbacks complete; it sleeps 10 ms between checks and throws IllegalStateException "timed
     * out" when the time is up.
     */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    companion object {
        const val API_URL = "api.base.url"
        /**
         * Used by tests that need every request to fail to connect.
         */
        const val NO_SERVER = "http://127.0.0.1:1/"
        /**
         * The path is relative to the working directory, so tests must run from the project root.
         */
        val news = JsonParser.parseString(File("stubs/api/news.json").readText()).asJsonObject
            .getAsJsonArray("news").map { it.asJsonObject }

        /** Runs block with the app's API setting at url. */
        inline fun <T> withApi(url: String, block: () -> T): T {
            // The previous value is put back in finally, even when block throws. Tests build
            // clients inside block and use them afterwards, relying on the url being read at
            // construction.
            val standIn = System.getProperty(API_URL)
            System.setProperty(API_URL, url)
            try {
                return block()
            } finally {
                System.setProperty(API_URL, standIn)
            }
        }

        @JvmStatic
        @BeforeClass
        fun startApi() {
            // The property stays set for the whole JVM, so only the first class starts a server
            // and later classes reuse it. A url given beforehand is kept.
            if (System.getProperty(API_URL) == null) System.setProperty(API_URL, NewsApiServer().url)
        }
    }
}
