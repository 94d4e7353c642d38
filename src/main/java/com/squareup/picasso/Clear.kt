/*
 * Empties the memory cache of the Picasso instance it is given.
 */
package com.squareup.picasso

/**
 * The app's own helper, in Picasso's package to reach its package-private memory cache.
 */
object Clear {
    fun clearCache(picasso: Picasso) {
        picasso.cache.clear()
    }
}
