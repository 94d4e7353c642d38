/*
 * Hosts the app's navigation graph behind a bottom navigation bar and starts ad consent gathering
 * at launch. onCreate reads a push post id from the launching intent into Flags.PUSH_ID, then
 * inflates the layout and binds the bottom bar to the NavController. The bar is hidden on the
 * material details screen, and tapping the active tab navigates to it again. Consent is requested
 * last, and its outcome is shared through Flags.CAN_SHOW_PERSONALIZE_ADS.
 */
package com.example.voennoedelo

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.example.voennoedelo.ads.GoogleAdsConsentManager
import com.example.voennoedelo.metrika.MetrikaController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.FormError

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContentView inflates the navigation host, so Flags.PUSH_ID is already set
        // when the graph's screens start.
        checkPushData()

        setContentView(R.layout.activity_main)

        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment
        ) as NavHostFragment
        val navController = navHostFragment.navController

        val bottomNav = findViewById<BottomNavigationView>(R.id.bottomNavigationView)

        bottomNav.setupWithNavController(navController)
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {
                // Every other destination shows the bar again, so leaving the details screen
                // restores it.
                R.id.materialDetailsFragment -> hideBottomNav(bottomNav)
                else -> showBottomNav(bottomNav)
            }
        }
        bottomNav.setOnItemReselectedListener { reselectItem ->
            when (reselectItem.itemId) {
                // Reselecting a tab, e.g. tapping News while on News, navigates to that tab's
                // destination again.
                R.id.newsListFragment -> navController.navigate(R.id.newsListFragment)
                R.id.articlesListFragment -> navController.navigate(R.id.articlesListFragment)
                R.id.savedMaterialsListFragment -> navController.navigate(R.id.savedMaterialsListFragment)
                R.id.settingsFragment -> navController.navigate(R.id.settingsFragment)
                else -> hideBottomNav(bottomNav)
            }
        }

        requestUserConsent()
    }

    private fun requestUserConsent() {
        val consentManager = GoogleAdsConsentManager.getInstance(this)

        consentManager.gatherConsent(this) { error: FormError? ->
            if (error == null) {
                // Consent gathering successful
                if (consentManager.canRequestAds) {
                    // The flag is only ever set to true here; on failure or when ads cannot be
                    // requested it keeps whatever value it already had.
                    Flags.CAN_SHOW_PERSONALIZE_ADS = true
                }
            } else {
                // Consent gathering failed
                Log.e("ConsentError", "Error gathering consent: ${error.message}")
            }
        }
    }

    private fun showBottomNav(bottomNavigationView: BottomNavigationView) {
        bottomNavigationView.visibility = View.VISIBLE
    }

    private fun hideBottomNav(bottomNavigationView: BottomNavigationView) {
        bottomNavigationView.visibility = View.GONE
    }

    private fun checkPushData() {
        // For a postId of "42", PUSH_ID becomes 42 and a push-opened report is sent. For "abc",
        // toInt throws, the catch turns it into null, and PUSH_ID becomes 0 with no report.
        // Missing extras or a missing key also give 0.
        val pushId = intent.extras?.let { bundle ->
            try {
                bundle.getString("postId")?.toInt()
            } catch (e: Exception) {
                null
            }
        }
        Flags.PUSH_ID = pushId ?: 0
        if (Flags.PUSH_ID != 0) MetrikaController.sendPushOpenedReport(Flags.PUSH_ID)
    }
}
