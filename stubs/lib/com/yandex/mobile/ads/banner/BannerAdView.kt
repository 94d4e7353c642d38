/*
 * Stand-in for the Yandex Mobile Ads banner classes (com.yandex.mobile.ads.banner), which no
 * registry here serves; only the members that the app calls. A view usable in a layout whose load
 * reports no fill.
 */
package com.yandex.mobile.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError

class BannerAdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun fixedSize(context: Context, width: Int, height: Int) = BannerAdSize(width, height)
    }
}

interface BannerAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdRequestError)
}

class BannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var adUnitId: String? = null
    private var adSize: BannerAdSize? = null
    private var listener: BannerAdEventListener? = null

    fun setAdUnitId(adUnitId: String) { this.adUnitId = adUnitId }

    fun setAdSize(adSize: BannerAdSize) { this.adSize = adSize }

    fun setBannerAdEventListener(listener: BannerAdEventListener?) { this.listener = listener }

    /**
     * Reports a no-fill failure at once and never calls onAdLoaded, ignoring the request, unit id
     * and size, unlike the real SDK, which fetches an ad.
     */
    fun loadAd(request: AdRequest) {
        listener?.onAdFailedToLoad(AdRequestError(AdRequestError.Code.NO_FILL, "Ad request completed successfully, but there are no ads available."))
    }
}
