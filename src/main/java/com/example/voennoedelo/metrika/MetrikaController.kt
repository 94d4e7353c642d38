/*
 * Activates AppMetrica analytics and reports push-notification openings as a named event.
 * activateMetrica stores whether activation succeeded, and sendPushOpenedReport sends nothing
 * while that flag is false, whether activation has not run yet or it threw.
 */
package com.example.voennoedelo.metrika

import android.app.Application
import android.content.Context

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

object MetrikaController {
    private val API_KEY = "YOUR_APPMETRICA_API_KEY"
    // Built on first use, inside activateMetrica's try: the builder throws on an invalid key.
    private val config: AppMetricaConfig by lazy { AppMetricaConfig.newConfigBuilder(API_KEY).build() }

    private val PUSH_OPENED = "Открытие Пуш-уведомления Android"

    private var metricaIsActivated = false

    fun activateMetrica(appContext: Context, application: Application) {
        metricaIsActivated = try {
            AppMetrica.activate(appContext, config)
            AppMetrica.enableActivityAutoTracking(application)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun sendPushOpenedReport(newsId: Int) {
        if (metricaIsActivated) {
            // For news id 42 this gives {"Id новости": "42"}, a JSON object that holds the id as a
            // string.
            val eventValue = "{\"Id новости\": " + "\"" + newsId + "\"}"
            AppMetrica.reportEvent(PUSH_OPENED, eventValue)
        }
    }
}
