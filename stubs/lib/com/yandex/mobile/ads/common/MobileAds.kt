/*
 * Stand-in for the Yandex Mobile Ads common classes (com.yandex.mobile.ads.common), which no
 * registry here serves; only the members that the app calls.
 */
package com.yandex.mobile.ads.common

import android.content.Context

object MobileAds {
    /**
     * Does nothing here, whereas the real SDK initializes itself.
     */
    @JvmStatic
    fun initialize(context: Context) {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdRequestError(val code: Int, val description: String) {
    object Code {
        const val NO_FILL = 4
    }
}
