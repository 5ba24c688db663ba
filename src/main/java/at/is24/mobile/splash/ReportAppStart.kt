/*
 * Tracks at most one app-start event based on the launch intent extras: a push event when an
 * openscreen key exists, nothing for search notifications, otherwise a launcher event.
 */
package at.is24.mobile.splash

import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.type.ReportingEventType
import at.is24.mobile.log.Logger

/**
 * App start reporting either with Push or Default
 */
internal fun SplashPresenter.reportAppStart(intentExtras: Map<String, Any?>) {
    val isFromPush = intentExtras.containsKey("openscreen")
    val isFromSearchNotification = intentExtras.containsKey("search.notification.source")
        || intentExtras.containsKey("search.notification.tag")

    // Order matters: extras holding both openscreen and a search notification key are reported as
    // a push start.
    when {
        isFromPush -> {
            // A null or non-string openscreen value falls back to the placeholder screen name.
            val screenName = intentExtras["openscreen"] as? String ?: "missing_screen_name"
            val event = ReportingEvent.createWithCustomTitleAndLabel(
                ReportingEventType.START_APP_PUSHNOTIFICATION,
                screenName,
                "user_reengagement",
            )
            event.addParam("ga_cd_deeplink_url", "openscreen://$screenName")
            appendPushTopicParametersToEvent(event, "user_reengagement")
            reporting.trackEvent(event)
            Logger.i("reportAppStart: openscreen://$screenName ")
        }
        // Search notification starts only log here, with no event tracked.
        isFromSearchNotification -> Logger.i("reportAppStart: intentStringExtras isFromPush, already tracked event during push")
        else -> {
            reporting.trackEvent(ReportingEvent.createFor(ReportingEventType.START_APP_LAUNCHER).apply {
                // The !! throws if START_APP_LAUNCHER has no action.
                addParam("ga_cd_appentry", ReportingEventType.START_APP_LAUNCHER.action!!)
            })
            Logger.i("reportAppStart: default START_APP_LAUNCHER ")
        }
    }
}
