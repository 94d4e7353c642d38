/*
 * Asks the API whether Google banners should stand in for Yandex ones and records a usable answer
 * in Flags.REPLACE_BANNERS_ON_GOOGLE, which readers then see process-wide.
 */
package com.example.voennoedelo.ads

import com.example.voennoedelo.Flags
import com.example.voennoedelo.network.NetworkLayer

class AdsGeoResolver {

    /**
     * Asks the API whether Google banners replace Yandex ones here. A failed or unsuccessful
     * request leaves the flag as it is.
     */
    suspend fun trySetBannerReplacingState() {
        // A new NetworkLayer is built on every call.
        val response = NetworkLayer().apiClient.resolveBannerReplacing()
        if (response.failed || !response.isSuccessfull) return
        response.body?.let { Flags.REPLACE_BANNERS_ON_GOOGLE = it.replaceBanners }
    }
}
