/*
 * Describes the events that reporting tracks. Every Event carries a name, module, product, page
 * title and parameter map. AnalyticsEvent adds a category, action, label and four free parameters,
 * and through FirebaseEvent also a Firebase event name. OewaEvent stands apart and is not an
 * Event.
 */
package at.is24.mobile.common.reporting

import at.is24.mobile.reporting.analytics.AnalyticsModule
import at.is24.mobile.reporting.analytics.AnalyticsProduct

import java.io.Serializable

interface Reporting {

    fun trackEvent(event: Event)

    interface Event {
        val name: String?
        val module: AnalyticsModule?
        val product: AnalyticsProduct?
        val pageTitle: String
        val parameters: Map<ReportingParameter, String>
    }

    /**
     * Because it extends FirebaseEvent, every analytics event can also be sent under its Firebase
     * name.
     */
    interface AnalyticsEvent : Event, FirebaseEvent, Serializable {
        val category: String?
        val action: String?
        val label: String?
        val parameter1: String?
        val parameter2: String?
        val parameter3: String?
        val parameter4: String?
    }

    interface FirebaseEvent : Event, Serializable {
        val firebaseEventName: String?
    }

    interface OewaEvent {
        val oewaEventPath: String
        val parameters: Map<ReportingParameter, String>
        val pageTitle: String
    }
}
