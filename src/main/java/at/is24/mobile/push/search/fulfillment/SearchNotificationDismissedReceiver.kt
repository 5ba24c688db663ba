/*
 * Tracks a fulfillment-dismissed event when the swipe-to-dismiss broadcast arrives. The system
 * creates this receiver, so onReceive first fills the reporting field through the application's
 * Dagger AndroidInjector and then tracks the event. Each step is wrapped on its own, so failures
 * are logged and not thrown.
 */
package at.is24.mobile.push.search.fulfillment

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.log.Logger
import at.is24.mobile.push.PushReportingData
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import javax.inject.Inject

internal class SearchNotificationDismissedReceiver : BroadcastReceiver() {
    @Inject
    lateinit var reporting: Reporting

    override fun onReceive(context: Context, intent: Intent) {
        try {
            injectFromApplication(context, intent)
        } catch (e: Exception) {
            Logger.facade.e(e, "could not inject for a DaggerBroadcastReceiver")
        }
        // If injection failed, the lateinit reporting is still unset, and reading it throws, which
        // this catch logs.
        try {
            reporting.trackEvent(PushReportingData.NOTIFICATION_FULFILLMENT_DISMISSED)
        } catch (e: Exception) {
            Logger.facade.e(e, "while processing dismiss intent! intent = %s", intent)
        }
    }

    fun injectFromApplication(context: Context, intent: Intent) {
        val application = context.applicationContext as Application
        // The application class must implement HasAndroidInjector, or this throws and onReceive's
        // first catch logs the error.
        if (application !is HasAndroidInjector) {
            throw RuntimeException(
                application.javaClass.canonicalName + " does not implement " + HasAndroidInjector::class.java.canonicalName,
            )
        }
        val androidInjector = (application as HasAndroidInjector).androidInjector()
        Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", application.javaClass)
        androidInjector.inject(this)
    }

    companion object {
        /**
         * Builds an explicit intent for this receiver, which is used as the notification's
         * swipe-to-dismiss action.
         */
        fun createDismissIntent(context: Context, query: SearchQuery): Intent =
            Intent(context, SearchNotificationDismissedReceiver::class.java)
    }
}
