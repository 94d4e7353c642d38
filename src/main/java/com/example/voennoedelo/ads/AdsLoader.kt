/*
 * Sets up Yandex banner views for the two ad slots and starts their loads, logging success or
 * failure under one tag. initializeAds starts the SDK once per process, and setUpBanner is then
 * called for each banner view with its slot's id and size.
 */
package com.example.voennoedelo.ads

import android.content.Context
import android.util.Log

import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.MobileAds

/**
 * The Yandex twin of GoogleAdsLoader.
 */
class AdsLoader(context: Context) {

    /**
     * One tag for both listener callbacks, so every banner's events can be filtered together in
     * the log.
     */
    private val YANDEX_MOBILE_ADS_TAG = "YandexMobileAds"

    /**
     * These ad unit ids are passed to setUpBanner for the top and bottom slot views respectively.
     */
    val topBannerId = "YOUR_TOP_BANNER_AD_UNIT_ID"
    val bottomBannerId = "YOUR_BOTTOM_BANNER_AD_UNIT_ID"

    /**
     * Both slots are 300x250 dp, as the Google ones.
     */
    val topAdSize: BannerAdSize = BannerAdSize.fixedSize(context, 300, 250)
    val bottomAdSize: BannerAdSize = BannerAdSize.fixedSize(context, 300, 250)

    /**
     * The listener is attached before loadAd so early load events are logged.
     */
    fun setUpBanner(bannerView: BannerAdView, bannerId: String, adSize: BannerAdSize) {
        // The unit id and size are set before loadAd, because the request at the end uses them.
        bannerView.setAdUnitId(bannerId)
        bannerView.setAdSize(adSize)
        bannerView.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() {
                // The view's toString tells the two slots apart in the log.
                Log.d(YANDEX_MOBILE_ADS_TAG, bannerView.toString() + " COMPLETE LOAD")
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                // A failure is only logged: the view is left as it is and no retry is made.
                Log.d(YANDEX_MOBILE_ADS_TAG, bannerView.toString() + " LOAD ERROR " + error.description)
            }
        })
        // A plain built request, with no targeting or extra parameters.
        bannerView.loadAd(AdRequest.Builder().build())
    }

    companion object {
        /**
         * This is called from the app's onCreate, in the main process only.
         */
        fun initializeAds(context: Context) {
            MobileAds.initialize(context)
        }
    }
}
