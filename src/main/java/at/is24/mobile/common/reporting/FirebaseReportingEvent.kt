/*
 * Holds one Firebase analytics event: its name, its parameters and a page title. The module, name
 * and product properties are always null. The event is immutable, so addParam returns a new copy
 * with the entry added or replaced and leaves the original untouched. Two secondary constructors
 * accept nullable parameters and page title and fill in an empty map or string for null.
 */
package at.is24.mobile.common.reporting

import at.is24.mobile.reporting.analytics.AnalyticsModule
import at.is24.mobile.reporting.analytics.AnalyticsProduct

/**
 * Generic implementation of Reporting.FirebaseEvent.
 */
data class FirebaseReportingEvent (
    override val firebaseEventName: String,
    override val parameters: Map<ReportingParameter, String> = emptyMap(),
    override val pageTitle: String = ""
) : Reporting.FirebaseEvent {
    /**
     * The compiled defaults constructor as Java callers call it: a null part takes its default.
     */
    constructor(mask: Int, firebaseEventName: String, parameters: Map<ReportingParameter, String>?, pageTitle: String?) :
        this(firebaseEventName, parameters ?: emptyMap(), pageTitle ?: "")

    /**
     * Same as the constructor above, with the mask moved to the end; every argument is forwarded
     * unchanged.
     */
    constructor(firebaseEventName: String, parameters: Map<ReportingParameter, String>?, pageTitle: String?, mask: Int) :
        this(mask, firebaseEventName, parameters, pageTitle)

    /**
     * This and the next two overrides always return null, so only the Firebase fields carry data.
     */
    override val module: AnalyticsModule?
        get() = null

    override val name: String?
        get() = null

    override val product: AnalyticsProduct?
        get() = null

    /**
     * toMutableMap makes a new map, so an existing key is overwritten only in the copy; adding key
     * k with "b" over {k="a"} gives {k="b"}.
     */
    fun addParam(key: ReportingParameter, value: String): FirebaseReportingEvent {
        return copy(
            parameters = parameters.toMutableMap().apply {
                this[key] = value
            }
        )
    }

    /**
     * Wraps the raw key in ReportingParameter and delegates to the overload above.
     */
    fun addParam(key: String, value: String): FirebaseReportingEvent = addParam(ReportingParameter(key), value)
}
