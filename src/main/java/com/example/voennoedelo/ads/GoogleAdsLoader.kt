/*
 * Builds AdMob banners and loads them into a given container. setupBanner empties the container,
 * creates an AdView with the caller's unit id and size, attaches a logging listener, adds the view
 * and then loads a request from prepareAdRequest, which picks personalized or non-personalized ads
 * from Flags. initializeAds in the companion sets up the Mobile Ads SDK and is called once from
 * application startup.
 */
package com.example.voennoedelo.ads

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup

import com.example.voennoedelo.Flags
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds

class GoogleAdsLoader {

    private val GOOGLE_MOBILE_ADS_TAG = "GoogleMobileAds"

    /**
     * Ad unit ids and sizes for the top and bottom slots; setupBanner does not read them itself,
     * callers pass them in.
     */
    val topBannerId = "YOUR_TOP_BANNER_AD_UNIT_ID"
    val bottomBannerId = "YOUR_BOTTOM_BANNER_AD_UNIT_ID"

    val topAdSize: AdSize = AdSize.MEDIUM_RECTANGLE
    val bottomAdSize: AdSize = AdSize.MEDIUM_RECTANGLE

    fun setupBanner(container: ViewGroup, bannerId: String, bannerSize: AdSize) {
        // Repeated calls replace the previous banner instead of stacking banners in the container.
        container.removeAllViews()

        val bannerView = AdView(container.context)
        bannerView.adUnitId = bannerId
        bannerView.setAdSize(bannerSize)
        // The listener is attached before loadAd so the load result callbacks are logged.
        setupAdListeners(bannerView)
        container.addView(bannerView)

        val adRequest = prepareAdRequest()
        bannerView.loadAd(adRequest)
    }

    private fun prepareAdRequest() : AdRequest {
        // The flag is read on every request, so a change takes effect on the next banner load.
        return if (Flags.CAN_SHOW_PERSONALIZE_ADS) AdRequest.Builder().build()
        else {
            // "npa" = "1" requests non-personalized ads
            val bundle = Bundle()
            bundle.putString("npa", "1")

            // Registering the extras against AdMobAdapter sends them with the AdMob network
            // request.
            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
                .build()
        }
    }

    private fun setupAdListeners(bannerView: AdView) {
        // Every callback only logs the banner's toString and the event name; no callback changes
        // the view or retries a load.
        bannerView.adListener = object : AdListener() {
            override fun onAdClicked() {
                Log.d(GOOGLE_MOBILE_ADS_TAG, bannerView.toString()+" CLICKED")
            }

            override fun onAdClosed() {
                Log.d(GOOGLE_MOBILE_ADS_TAG, bannerView.toString()+" CLOSED")
            }

            // On failure only the error message is logged; the empty banner stays in the
            // container.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(GOOGLE_MOBILE_ADS_TAG, bannerView.toString()+" LOAD ERROR "+ adError.message)
            }

            override fun onAdImpression() {
                Log.d(GOOGLE_MOBILE_ADS_TAG, bannerView.toString()+" Impression")
            }

            override fun onAdLoaded() {
                Log.d(GOOGLE_MOBILE_ADS_TAG, bannerView.toString()+" COMPLETE LOAD")
            }

            override fun onAdOpened() {
                Log.d(GOOGLE_MOBILE_ADS_TAG, bannerView.toString()+" OPENED")
            }
        }
    }

    companion object {
        /**
         * Called without a completion listener, so banners may be requested before initialization
         * finishes.
         */
        fun initializeAds(context : Context) {
            MobileAds.initialize(context)
        }
    }
}
