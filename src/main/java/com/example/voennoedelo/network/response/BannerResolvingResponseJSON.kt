/*
 * Parsed answer of the banners call: a single replacement flag.
 */
package com.example.voennoedelo.network.response

data class BannerResolvingResponseJSON(
    val replaceBanners: Boolean
)
