/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads): the served play-services-ads 19.0.1
 * has no LoadAdError and 25.5.0 does not resolve. Only the members that the app calls; a load keeps
 * its request and reports no fill to the listener.
 */
package com.google.android.gms.ads

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {}
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}

class AdRequest private constructor(private val networkExtras: Map<Class<*>, Bundle>) {
    fun getNetworkExtrasBundle(adapterClass: Class<*>): Bundle? = networkExtras[adapterClass]

    class Builder {
        private val networkExtras = HashMap<Class<*>, Bundle>()

        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle) =
            apply { this.networkExtras[adapterClass] = networkExtras }

        fun build() = AdRequest(networkExtras)
    }
}

class LoadAdError(val code: Int, val message: String, val domain: String)

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var request: AdRequest? = null
        private set
    private var adSize: AdSize? = null

    fun setAdSize(adSize: AdSize) { this.adSize = adSize }

    /**
     * Makes no network request and always reports no fill, unlike the real view, which fetches and
     * shows an ad.
     */
    fun loadAd(request: AdRequest) {
        this.request = request
        adListener?.onAdFailedToLoad(LoadAdError(3, "No fill.", "com.google.android.gms.ads"))
    }
}
