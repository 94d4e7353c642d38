/*
 * Starts Firebase and subscribes this device to the "voenka" messaging topic once a registration
 * token is obtained. initializeFirebase must run before initializeFCM, because
 * FirebaseMessaging.getInstance needs the default FirebaseApp.
 */
package com.example.voennoedelo.firebase

import android.content.Context
import android.util.Log

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

class FirebaseConfigurator {
    private val TAG = "Firebase"

    fun initializeFirebase(context: Context) {
        FirebaseApp.initializeApp(context)
    }

    fun initializeFCM() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) {
                // A failed token fetch ends here, with no subscription and no log.
                return@addOnCompleteListener
            }
            FirebaseMessaging.getInstance().subscribeToTopic("voenka")
                .addOnCompleteListener { subscriptionTask ->
                    if (!subscriptionTask.isSuccessful) {
                        Log.d("Firebase TOPIC", "SUBSCRIBE FAILED")
                    }
                }
        }
    }
}
