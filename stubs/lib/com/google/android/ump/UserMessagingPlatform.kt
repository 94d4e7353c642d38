/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump), which no registry here
 * serves; only the members that the app calls. Consent and privacy options are required when the
 * device's country is in the EEA or the UK. A required form is a plain dialog that calls back when
 * it is closed; consent given there is kept in the app's preferences, as the SDK keeps it.
 */
package com.google.android.ump

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}

class ConsentInformation internal constructor() {
    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    internal var required = false
    internal var preferences: SharedPreferences? = null

    internal var consentGiven: Boolean
        get() = preferences?.getBoolean("consent_given", false) == true
        set(value) { preferences?.edit()?.putBoolean("consent_given", value)?.apply() }

    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus
        get() = if (required) PrivacyOptionsRequirementStatus.REQUIRED else PrivacyOptionsRequirementStatus.NOT_REQUIRED

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) {
        // Decides from the device locale's country and answers at once; the real SDK asks Google's
        // servers and calls back later.
        required = activity.resources.configuration.locales[0].country in EEA_AND_UK
        preferences = activity.getSharedPreferences("ump", Context.MODE_PRIVATE)
        onSuccess.onConsentInfoUpdateSuccess()
    }

    fun canRequestAds() = !required || consentGiven

    private companion object {
        val EEA_AND_UK = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IS", "IE", "IT",
            "LV", "LI", "LT", "LU", "MT", "NL", "NO", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB"
        )
    }
}

fun interface OnConsentFormDismissedListener {
    fun onConsentFormDismissed(error: FormError?)
}

object UserMessagingPlatform {
    private val consentInformation = ConsentInformation()

    @JvmStatic
    fun getConsentInformation(context: Context) = consentInformation

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: OnConsentFormDismissedListener) {
        if (!consentInformation.required || consentInformation.consentGiven) {
            listener.onConsentFormDismissed(null)
            return
        }
        // Any closing of this dialog is recorded as consent, while the real form records the
        // choice the user makes.
        showForm(activity, "Consent", "This app asks for your consent to use your data for ads.") {
            consentInformation.consentGiven = true
            listener.onConsentFormDismissed(null)
        }
    }

    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: OnConsentFormDismissedListener) {
        showForm(activity, "Privacy options", "Your consent choices for ads.") {
            listener.onConsentFormDismissed(null)
        }
    }

    private fun showForm(activity: Activity, title: String, message: String, onClosed: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onClosed() }
            .show()
    }
}
