/*
 * Launches the app, waits for the news list, and prints each news row's title, subcategory and
 * date under the tab's name.
 */
package com.example.voennoedelo

import org.junit.Test

/**
 * The start (see README): Robolectric, the Android host here, creates VoennoedeloApp and
 * MainActivity against the news API stand-in, and this prints what the first screen shows. Not a
 * test: surefire's default names leave it out, and `-Dtest=StartApp` runs it.
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        launch()
        waitFor { titles().isNotEmpty() }
        println("\n" + activity.getString(R.string.news) + ":")
        // Three-text rows destructure as title, subcategory and date.
        rows().filter { it.size == 3 }.forEach { (title, subcategory, date) -> println("  $title ($subcategory, $date)") }
    }
}
