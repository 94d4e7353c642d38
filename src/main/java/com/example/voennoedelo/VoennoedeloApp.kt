/*
 * Runs app-wide startup, but only in the app's own main process: it initializes Realm, then on a
 * main-thread coroutine clears stored data and seeds categories, sets up both ad loaders, Firebase
 * with FCM and Metrika, resolves banner replacement on an IO coroutine, and clears Picasso's
 * cache. Realm.init must run before any DataLayer call, and the two coroutines run alongside the
 * rest of onCreate rather than blocking it.
 */
package com.example.voennoedelo

import android.app.Application

import com.example.voennoedelo.ads.AdsGeoResolver
import com.example.voennoedelo.ads.AdsLoader
import com.example.voennoedelo.ads.GoogleAdsLoader
import com.example.voennoedelo.data.DataLayer
import com.example.voennoedelo.firebase.FirebaseConfigurator
import com.example.voennoedelo.metrika.MetrikaController
import com.squareup.picasso.Clear
import com.squareup.picasso.Picasso

import io.realm.Realm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoennoedeloApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // Extra processes of the same app would otherwise repeat every SDK and database
        // initialization below.
        if (isMainProcess()) {
            Realm.init(this)

            // Clearing and seeding share one coroutine, so seeding always starts after the clear
            // finishes; the block is queued on the main thread and runs after onCreate returns.
            CoroutineScope(Dispatchers.Main).launch {
                clearDatabase(true)
                createCategoriestAndSubcategoriesIfNotExist()
            }

            GoogleAdsLoader.initializeAds(this)
            AdsLoader.initializeAds(this)

            // Inside apply, this is the configurator, so the Application is passed explicitly;
            // Firebase is initialized before FCM.
            FirebaseConfigurator().apply {
                initializeFirebase(this@VoennoedeloApp)
                initializeFCM()
            }

            MetrikaController.activateMetrica(applicationContext, this)

            // Runs off the main thread; any exception is swallowed inside resolveBannerReplacing,
            // so startup never fails here.
            CoroutineScope(Dispatchers.IO).launch {
                resolveBannerReplacing()
            }

            // A Picasso failure is ignored so the rest of startup is unaffected.
            try {
                val picasso = Picasso.get()
                Clear.clearCache(picasso)
            } catch (e: Exception) {
            }
        }
    }

    private fun isMainProcess(): Boolean {
        val processName = getProcessName()

        // True only when the current process name equals the package name, which is the default
        // main process.
        return packageName == processName
    }

    private suspend fun createCategoriestAndSubcategoriesIfNotExist() {
        val dataLayer = DataLayer()
        // Subcategories are created before categories.
        dataLayer.getRealmClient().createSubcategoriesIfNotExist()
        dataLayer.getRealmClient().createCategoriesIfNotExist()
    }

    private suspend fun clearDatabase(safeOfflineNews: Boolean) {
        val dataLayer = DataLayer()
        dataLayer.getRealmClient().clearData(safeOfflineNews)
    }

    private suspend fun resolveBannerReplacing() {
        try {
            val adsGeoResolver = AdsGeoResolver()
            adsGeoResolver.trySetBannerReplacingState()
        } catch (e: Exception) {

        }
    }
}
