/*
 * In-memory switches shared across the app, read and written by the start-up code, the ads code
 * and the list screens.
 */
package com.example.voennoedelo

/**
 * There is one instance per process, and every value is lost when the process ends.
 */
object Flags {
    /** The news id of the push that opened the app; 0 when it was not opened from a push. */
    var PUSH_ID: Int = 0

    /** Set once consent is gathered and ads can be requested; until then Google requests carry "npa". */
    var CAN_SHOW_PERSONALIZE_ADS: Boolean = false

    /** The API's answer at start: Google banners in place of Yandex ones. */
    @Volatile
    var REPLACE_BANNERS_ON_GOOGLE: Boolean = false
}
