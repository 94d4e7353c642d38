/*
 * Stores the chosen size name in the private settings preferences and maps a name to text and
 * header styles. Any name other than Large or XLarge, including the default Normal, maps to the
 * normal styles.
 */
package com.example.voennoedelo.fragments

import android.content.Context
import com.example.voennoedelo.R

/**
 * The font size chosen in Settings, stored by its name in font_sizes_array, and its styles.
 */
object FontSizes {
    private const val PREFERENCES = "settings"
    private const val FONT_SIZE = "fontSize"

    /**
     * Falls back to Normal when nothing has been stored yet.
     */
    fun getStoredSizeName(context: Context): String =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(FONT_SIZE, null) ?: "Normal"

    fun storeSizeName(context: Context, sizeName: String) {
        // apply changes the in-memory value at once and writes to disk in the background.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(FONT_SIZE, sizeName).apply()
    }

    fun getTextSizeResIdBySizeName(sizeName: String): Int = when (sizeName) {
        "Large" -> R.style.TextSizeLarge
        "XLarge" -> R.style.TextSizeXLarge
        else -> R.style.TextSizeNormal
    }

    fun getHeaderSizeResIdBySizeName(sizeName: String): Int = when (sizeName) {
        "Large" -> R.style.HeaderSizeLarge
        "XLarge" -> R.style.HeaderSizeXLarge
        else -> R.style.HeaderSizeNormal
    }
}
