/*
 * Builds analytics events either from ReportingData or from explicit fields, and exposes all of
 * their parameters as one merged map. The companion factories first validate the ReportingData and
 * then build the event through the secondary constructor. addParam and withLabel return copies,
 * but those copies keep the same mutable map as the instance they came from. The parameters
 * property merges that map with the optional start-event fields on every read.
 */
package at.is24.mobile.common.reporting

import at.is24.mobile.reporting.analytics.AnalyticsModule
import at.is24.mobile.reporting.analytics.AnalyticsProduct

data class ReportingEvent @JvmOverloads constructor(
    override val pageTitle: String = "",
    override val category: String? = null,
    override val action: String? = null,
    override val label: String? = null,
    private val _parameters: MutableMap<ReportingParameter, String> = mutableMapOf(),
    override val firebaseEventName: String? = null,
    val mandatoryParams: List<ReportingParameter> = emptyList(),
    val hasRealEstateType: Boolean = false,
    override val name: String? = null,
    override val product: AnalyticsProduct? = null,
    override val module: AnalyticsModule? = null,
    override val parameter1: String? = null,
    override val parameter2: String? = null,
    override val parameter3: String? = null,
    override val parameter4: String? = null,
    val categories: String? = null,
    val eventNames: List<ReportingParameter> = emptyList(),
    val value: String? = null,
    val bucketTrafficSource: String? = null,
    val mainLabel: String? = null,
    val subLabel: String? = null,
    val pushCampaign: String? = null,
    val screenName: String? = null,
    val campaign: String? = null,
    val obj_olaid: String? = null,
    val obj_ola: String? = null,
    val obj_olc: String? = null,
    val obj_olo: String? = null,
) : Reporting.AnalyticsEvent {

    /**
     * Takes category, action, Firebase name, product and parameter1 to parameter4 from the data. A
     * null mandatoryParams becomes an empty list, module is always null, and the map starts empty,
     * so parameters stays empty until a param or start field is set.
     */
    constructor(
        data: ReportingData,
        pageTitle: String = data.pageTitle,
        label: String? = data.label,
    ) : this(
        pageTitle = pageTitle,
        category = data.category,
        action = data.action,
        label = label,
        _parameters = mutableMapOf(),
        firebaseEventName = data.firebaseEventName,
        mandatoryParams = data.mandatoryParams.orEmpty(),
        hasRealEstateType = false,
        name = data.nameParam,
        product = data.product,
        module = null,
        parameter1 = data.parameter1,
        parameter2 = data.parameter2,
        parameter3 = data.parameter3,
        parameter4 = data.parameter4,
    )

    /**
     * The compiled defaults constructor as Java callers call it (no hasRealEstateType, a mask
     * last): a null map or list takes its default.
     */
    constructor(
        pageTitle: String, category: String?, action: String?, label: String?,
        parameters: MutableMap<ReportingParameter, String>?, firebaseEventName: String?,
        mandatoryParams: List<ReportingParameter>?, name: String?, product: AnalyticsProduct?,
        module: AnalyticsModule?, parameter1: String?, parameter2: String?, parameter3: String?,
        parameter4: String?, mask: Int,
    ) : this(
        pageTitle, category, action, label, parameters ?: mutableMapOf(), firebaseEventName,
        mandatoryParams.orEmpty(), false, name, product, module, parameter1, parameter2, parameter3, parameter4,
    )

    /**
     * Recomputed on each read as a snapshot of the added params plus the start fields. On a shared
     * key the start field wins, because the right side of + overrides. For example, value "x" with
     * eventNames [A, B] adds A→x and B→x, while a null value adds nothing for eventNames.
     */
    override val parameters: Map<ReportingParameter, String>
        get() = _parameters.toMap() + startParameters()

    /** The start-event fields that are set, each under its own name; each of [eventNames] carries [value]. */
    private fun startParameters(): Map<ReportingParameter, String> =
        listOf(
            "categories" to categories, "bucketTrafficSource" to bucketTrafficSource, "mainLabel" to mainLabel,
            "subLabel" to subLabel, "pushCampaign" to pushCampaign, "screenName" to screenName, "campaign" to campaign,
            "obj_olaid" to obj_olaid, "obj_ola" to obj_ola, "obj_olc" to obj_olc, "obj_olo" to obj_olo,
        ).mapNotNull { (key, v) -> v?.let { ReportingParameter(key) to it } }.toMap() +
            value?.let { v -> eventNames.associateWith { v } }.orEmpty()

    fun addParam(key: ReportingParameter, value: String): ReportingEvent {
        // Writes into this instance's own map, so the receiver changes as well as the result.
        _parameters[key] = value

        // The copy gets the very same map instance, so later additions made through either object
        // show up in both.
        return copy(_parameters = _parameters)
    }

    fun addParam(key: String, value: String): ReportingEvent = addParam(ReportingParameter(key), value)

    /**
     * Sets the label field and also stores the label as the evt_ga_label parameter. Because
     * addParam writes to the shared map, this instance gets that entry too.
     */
    fun withLabel(label: String): ReportingEvent {
        return copy(label = label)
            .addParam(ReportingParameter("evt_ga_label"), label)
    }

    companion object {

        fun checkValid(data: ReportingData) {
            // Throws IllegalArgumentException only when category, action and label are all null or
            // blank. For example, category "", action null and label " " fail, while action "tap"
            // alone passes.
            require(!data.category.isNullOrBlank() || !data.action.isNullOrBlank() || !data.label.isNullOrBlank()) {
                "ReportingData has invalid/missing data: $data"
            }
        }

        fun createFor(reportingData: ReportingData): ReportingEvent {
            checkValid(reportingData)

            return ReportingEvent(reportingData)
        }

        fun createWithCustomLabel(
            reportingData: ReportingData,
            label: String,
        ): ReportingEvent {
            // Checks the data's own label, not the custom one, so a blank custom label still
            // passes when category or action is set.
            checkValid(reportingData)

            return ReportingEvent(
                data = reportingData,
                pageTitle = reportingData.pageTitle,
                label = label,
            )
        }

        fun createWithCustomPageTitle(
            reportingData: ReportingData,
            pageTitle: String,
        ): ReportingEvent {
            // The custom title itself is not checked, so an empty title is accepted.
            checkValid(reportingData)

            return ReportingEvent(
                data = reportingData,
                pageTitle = pageTitle,
            )
        }
    }
}
