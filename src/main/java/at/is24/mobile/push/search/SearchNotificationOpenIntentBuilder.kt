/*
 * Builds navigation routes for opening a search notification, so that the tap is reported and the
 * notification dismissed before navigating. The inner ExposeResultRoute copies the route, deeplink
 * routes, bundle and navigation routes from a child route and delegates isTopLevelRoute to it. Its
 * secondary constructors build that child as either a result list or an expose route. Being an
 * inner class, each route uses the outer builder's Reporting and NotificationManager.
 */
package at.is24.mobile.push.search

import android.app.NotificationManager
import at.is24.mobile.android.appendPushTopicParametersToEvent
import at.is24.mobile.booting.BootingReportingEvent
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.nav.Navigation
import at.is24.mobile.resultlist.navigation.ResultListReferrer

class SearchNotificationOpenIntentBuilder(
    private val reporting: Reporting,
    private val notificationManager: NotificationManager,
) {
    /**
     * Wraps [childRoute] so that opening it from a notification reports the click
     * and dismisses the notification before navigating.
     */
    internal inner class ExposeResultRoute(
        private val childRoute: Navigation.Route,
        private val searchNotificationSource: SearchNotificationSource,
        private val notificationId: Int,
        private val reportingEventTitle: String?,
        private val notificationTag: String?,
        private val numberOfHits: Int?,
    ) : Navigation.Route(
        route = childRoute.route,
        additionalDeeplinkRoutes = childRoute.additionalDeeplinkRoutes,
        bundle = childRoute.bundle,
        additionalNavigationRoutes = childRoute.additionalNavigationRoutes,
    ) {

        /**
         * Read from the child on each access rather than copied at construction.
         */
        override val isTopLevelRoute: Boolean
            get() = childRoute.isTopLevelRoute

        override fun executeBeforeNavigation() {
            // A null count is reported as the text "unknown"; numberOfHits = 12 gives "12".
            val numOfHitsText = if (numberOfHits != null) "$numberOfHits" else "unknown"
            // The reporting title (resultlist or expose) fills both obj_olaid and obj_olo, while
            // the topic sets obj_ola and the obj_olc name, for example notification_pricedrop.
            val reportingEvent = BootingReportingEvent.START_APP_PUSHNOTIFICATION.copy(
                obj_olaid = reportingEventTitle,
                obj_ola = searchNotificationSource.topic,
                obj_olc = "notification_${searchNotificationSource.topic}",
                obj_olo = reportingEventTitle,
            )

            appendPushTopicParametersToEvent(reportingEvent, searchNotificationSource.topic)
            reportingEvent.addParam("obj_ozahl", numOfHitsText)
            reporting.trackEvent(reportingEvent)
            // A second, Firebase event carries the same hit count under a topic-specific name such
            // as notification_fulfillment_clicked.
            reporting.trackEvent(
                FirebaseReportingEvent(
                    "notification_${searchNotificationSource.topic}_clicked",
                ).addParam("obj_ozahl", numOfHitsText)
            )

            // -1 marks a route with no notification to dismiss; otherwise cancel needs the same
            // tag and id the notification was posted with.
            if (notificationId != -1) {
                notificationManager.cancel(notificationTag, notificationId)
            }
        }

        /**
         * Result-list variant: the reporting title is fixed to "resultlist" and the hit count
         * defaults to null, which is reported as unknown.
         */
        constructor(
            query: SearchQuery,
            resultListReferrer: ResultListReferrer,
            searchNotificationSource: SearchNotificationSource,
            notificationId: Int,
            notificationTag: String?,
            numberOfHits: Int? = null,
        ) : this(
            Navigation.Route.Resultlist.createRoute(query, resultListReferrer),
            searchNotificationSource,
            notificationId,
            "resultlist",
            notificationTag,
            numberOfHits,
        )

        /**
         * Expose variant: reports the title "expose" and always a hit count of 1 for the single
         * expose it opens.
         */
        constructor(
            referrer: ExposeReferrer,
            exposeId: ExposeId,
            openContact: Boolean,
            makeFavorite: Boolean,
            searchNotificationSource: SearchNotificationSource,
            notificationId: Int,
            notificationTag: String?,
        ) : this(
            Navigation.Route.Expose.createRoute(
                exposeId = exposeId,
                referrer = referrer,
                openContact = openContact,
                makeFavorite = makeFavorite,
            ),
            searchNotificationSource,
            notificationId,
            "expose",
            notificationTag,
            1,
        )
    }
}
