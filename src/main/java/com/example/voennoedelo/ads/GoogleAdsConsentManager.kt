/*
 * Wraps the User Messaging Platform consent state for the app. gatherConsent first refreshes the
 * consent status, then shows the form only when the platform says one is required, and reports a
 * single error or null to the caller. canRequestAds and isPrivacyOptionsRequired read the stored
 * status on every access, so they reflect the latest update. getInstance builds one manager per
 * process with double-checked locking.
 */
package com.example.voennoedelo.ads

import android.app.Activity
import android.content.Context

import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * The consent SDK's entry point for the app, one per process.
 */
class GoogleAdsConsentManager private constructor(context: Context) {

    /**
     * Fetched once at construction; the getters below query it live each time.
     */
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Updates the consent information, then shows the consent form if it is required. The listener
     * gets the error of either step, or null.
     */
    fun gatherConsent(activity: Activity, onConsentGatheringCompleteListener: (FormError?) -> Unit) {
        // There are two callbacks: success goes on to the form step, while failure reports the
        // update error and skips the form.
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                // When no form is required, the listener still runs, with null.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentGatheringCompleteListener(formError)
                }
            },
            { requestConsentError -> onConsentGatheringCompleteListener(requestConsentError) }
        )
    }

    /**
     * Reopens the consent choices; the listener runs when the form closes, with its error or null.
     */
    fun showPrivacyOptionsForm(activity: Activity, onConsentFormDismissedListener: (FormError?) -> Unit) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
            onConsentFormDismissedListener(formError)
        }
    }

    companion object {
        @Volatile
        private var instance: GoogleAdsConsentManager? = null

        /**
         * The first check skips the lock once an instance exists; the second, inside synchronized,
         * stops two threads from both creating one. Only the first caller's context is used.
         */
        fun getInstance(context: Context): GoogleAdsConsentManager =
            instance ?: synchronized(this) {
                instance ?: GoogleAdsConsentManager(context).also { instance = it }
            }
    }
}
