/*
 * Turns a reporting event into one flat string map of tracking parameters and sends it to each
 * Tealium target as either a screen view or an event. trackEvent first calls
 * extractEventParameters, which layers fixed app and device values, event fields, activated
 * experiments, custom data providers, leftover event parameters and real estate defaults. Later
 * layers overwrite earlier ones, except the leftover event parameters, which only fill gaps. It
 * then checks mandatory parameters and picks the view or event path. Both paths log the map and
 * dispatch only to targets whose Tealium state is Initialized.
 */
package at.is24.mobile.reporting

import at.is24.mobile.abtesting.ActivatedExperimentsRepository
import at.is24.mobile.common.ApplicationVersion
import at.is24.mobile.common.reporting.Reporting.AnalyticsEvent
import at.is24.mobile.common.reporting.Reporting.Event
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.common.reporting.ReportingViewEvent
import at.is24.mobile.language.UserLanguage
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.customdataprovider.ReportingCustomDataProvider
import at.is24.mobile.reporting.tealium.TealiumVisitorIdState.Initialized
import at.is24.mobile.reporting.wrappers.TealiumAnalytics
import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView
import java.util.Locale

/**
 * Keeps no mutable state of its own, so every call rebuilds the parameter map from the injected
 * sources and sends whatever experiments and providers report at that moment.
 */
public class AnalyticsEnricher(
    private val deviceId: TealiumDeviceId,
    private val userLanguage: UserLanguage,
    private val experimentsRepository: ActivatedExperimentsRepository,
    private val applicationVersion: ApplicationVersion,
    private val customDataProviders: Set<@JvmSuppressWildcards ReportingCustomDataProvider>,
) {

    /**
     * The order of writes decides which value survives. For example, svc_module_name starts as
     * "android" and is replaced by event.module?.id when that is non-empty. Experiment or provider
     * entries then replace any earlier key with the same name.
     */
    private suspend fun extractEventParameters(event: Event): Map<String, String> {
        val combinedParameters = mutableMapOf<ReportingParameter, String?>()

        combinedParameters[ReportingParameter("psn_usr_language")] =
            userLanguage.appLanguageType.restapiName.lowercase(Locale.getDefault())
        combinedParameters[ReportingParameter("svc_module_name")] = "android"
        combinedParameters[ReportingParameter("psn_usr_appid")] = deviceId.deviceId
        combinedParameters[ReportingParameter("psn_usr_appversion")] = applicationVersion.name()
        combinedParameters.addIfNotNullOrEmpty(ReportingParameter("pag_pagetitle"), event.pageTitle)
        combinedParameters.addIfNotNullOrEmpty(ReportingParameter("event_name"), event.name)
        combinedParameters.addIfNotNullOrEmpty(ReportingParameter("event_product"), event.product?.id)
        combinedParameters.addIfNotNullOrEmpty(ReportingParameter("svc_module_name"), event.module?.id)

        if (event is AnalyticsEvent) {
            combinedParameters.addIfNotNullOrEmpty(ReportingParameter("evt_ga_category"), event.category)
            combinedParameters.addIfNotNullOrEmpty(ReportingParameter("evt_ga_action"), event.action)
            combinedParameters.addIfNotNullOrEmpty(ReportingParameter("evt_ga_label"), event.label)
            combinedParameters.addIfNotNullOrEmpty(ReportingParameter("event_parameter_1"), event.parameter1)
            combinedParameters.addIfNotNullOrEmpty(ReportingParameter("event_parameter_2"), event.parameter2)
            combinedParameters.addIfNotNullOrEmpty(ReportingParameter("event_parameter_3"), event.parameter3)
            combinedParameters.addIfNotNullOrEmpty(ReportingParameter("event_parameter_4"), event.parameter4)
        }

        // experiments
        experimentsRepository.activatedExperiments
            .mapKeys { ReportingParameter(it.key.customDimension) }
            .let(combinedParameters::putAll)

        // Providers run in the Set's iteration order, so when two return the same key, the later
        // one wins.
        customDataProviders.forEach { customDataProvider ->
            val customData = customDataProvider.getCustomData()
            combinedParameters.putAll(customData)
        }

        // process custom event parameters that are not set yet
        val customReportingParameters = event.parameters.filter {
            it.key.value != "param"
        }.map {
            ReportingParameter(it.key.value) to event.parameters[it.key]
        }.filter {
            !combinedParameters.containsKey(it.first) && it.second != null
        }
        for (reportingParameter in customReportingParameters) {
            // The !! cannot throw because null values were filtered out just above.
            combinedParameters[reportingParameter.first] = reportingParameter.second!!
        }

        // real estate type defaults
        if (event is ReportingEvent) {
            if (event.hasRealEstateType) {
                // rawParams receives only the defaults that were needed, and these then overwrite
                // any value earlier layers gave those keys. Example: parameters holding only
                // obj_etyp="FLAT,HOUSE" give etyp "FLAT" and ttyp "RENT", and rawParams becomes
                // {obj_ttyp=RENT, obj_utyp=RESIDENTIAL, obj_ityp=FLAT_RENT}. obj_etyp keeps what
                // the earlier steps set.
                val rawParams = mutableMapOf<ReportingParameter, String>().apply {
                    val etyp = setOrDefault(this, event.parameters, ReportingParameter("obj_etyp"), "ALL")
                    val ttyp = setOrDefault(this, event.parameters, ReportingParameter("obj_ttyp"), "RENT")
                    setOrDefault(this, event.parameters, ReportingParameter("obj_utyp"), "RESIDENTIAL")
                    setOrDefault(this, event.parameters, ReportingParameter("obj_ityp"), "${etyp}_$ttyp")
                }

                rawParams.forEach {
                    val reportingParameter = it.key
                    val value = it.value
                    combinedParameters.addIfNotNullOrEmpty(reportingParameter, value)
                }
            }
        }

        // remove ReportingParameter and nullable
        return combinedParameters.asStringMap()
    }

    private fun MutableMap<ReportingParameter, String?>.addIfNotNullOrEmpty(parameter: ReportingParameter, value: String?) {
        // Both null and "" skip the write, so an empty event field never erases a value set
        // earlier.
        if (value.isNullOrEmpty()) return
        else this[parameter] = value
    }

    // Returns the first value of the event parameter, or stores and returns the default when it is missing.
    private fun setOrDefault(
        output: MutableMap<ReportingParameter, String>,
        parameters: Map<ReportingParameter, String>,
        key: ReportingParameter,
        default: String,
    ): String {
        // Only the part before the first comma counts, so "RENT,BUY" yields "RENT". A value
        // starting with a comma yields "" and falls back to the default.
        val firstValue = parameters[key]?.split(",")?.first()
        return when {
            firstValue.isNullOrEmpty() -> default.also { output[key] = it }
            else -> firstValue
        }
    }

    /**
     * When an AnalyticsEvent lacks a mandatory parameter name among the final keys, require throws
     * IllegalArgumentException before anything is logged or sent. A value supplied by any layer
     * satisfies the check. Dispatch then follows these steps: a ReportingViewEvent is checked
     * first and always goes out as a view; an analytics event with category, action or label goes
     * out as an event; one with none of them is warned about and sent as a view; any other event
     * is not sent.
     */
    @SuppressWarnings("LongMethod")
    suspend fun trackEvent(event: Event, targets: List<TealiumAnalytics>) {
        val enrichedParameters = extractEventParameters(event)
        val isAnalyticEvent = event is AnalyticsEvent

        if (isAnalyticEvent) {
            // Relies on every AnalyticsEvent also being a ReportingEvent.
            val mandatoryParams = (event as ReportingEvent).mandatoryParams
            mandatoryParams.forEach { requiredParameter ->
                require(enrichedParameters.containsKey(requiredParameter.value)) {
                    "Unable to track: missing mandatory parameter $requiredParameter for event with params: $enrichedParameters"
                }
            }
        }

        when {
            event is ReportingViewEvent -> trackView(generateEventId(event), targets, enrichedParameters)
            isAnalyticEvent && (event as ReportingEvent).run {
                category != null || action != null || label != null || label != null
            } -> trackAnalytics(event, targets, enrichedParameters)

            isAnalyticEvent -> {
                val msg = "$event must be converted to ViewEvent"
                val e = IllegalArgumentException("using AnalyticsEvent instead of ViewEvent for tracking view ($event)")
                Logger.w(e, msg)
                trackView(generateEventId(event), targets, enrichedParameters)
            }
        }
    }

    /**
     * Always tracks under the fixed name "event", so category, action and label reach Tealium only
     * as evt_ga_* entries in the map. Targets that are not yet Initialized are skipped, not
     * queued.
     */
    private fun trackAnalytics(
        event: Event,
        targets: List<TealiumAnalytics>,
        enrichedParameters: Map<String, String>
    ) {
        logEvent("event", enrichedParameters, isScreen = false)
        targets.onEach { target ->
            // only track once Tealium is initialized
            if (target._tealiumState.value is Initialized) {
                // The mirror is notified before tracking, even when tealiumInstance is null and
                // nothing is tracked.
                target.mirror.event(TrackingMirror.Event.Tealium, enrichedParameters, "")
                target.tealiumAdapter.tealiumInstance?.track(
                    TealiumEvent(
                        "event",
                        enrichedParameters,
                    ),
                )
            }
        }
    }

    /**
     * Entries with null values are dropped, and keys become their plain string names.
     */
    private fun Map<ReportingParameter, String?>.asStringMap(): Map<String, String> =
        mapNotNull { (key, value) -> value?.let { key.value to it } }.toMap()

    private companion object {
        // Example: category "search", action "filter" and label "" give "search_filter". With all
        // three null or empty and pageTitle "home", it gives "pag_home".
        fun generateEventId(event: Event): String {
            val elements = mutableListOf<String>()
            if (event is AnalyticsEvent) {
                event.category.let { if (!it.isNullOrEmpty()) elements.add(it) }
                event.action.let { if (!it.isNullOrEmpty()) elements.add(it) }
                event.label.let { if (!it.isNullOrEmpty()) elements.add(it) }
            }
            if (elements.isEmpty()) return "pag_${event.pageTitle}" // Only page was tracked
            return elements.joinToString(separator = "_")
        }

        fun trackView(viewId: String, targets: List<TealiumAnalytics>, enrichedParameters: Map<String, String>) {
            // generateEventId returns "pag_" for an empty page title, so such views are silently
            // skipped, as are blank ids.
            if (viewId.isBlank() || viewId == "pag_") return
            logEvent(viewId, enrichedParameters, true)

            targets.forEach { target ->
                // only track once Tealium is initialized
                if (target._tealiumState.value is Initialized) {
                    // Unlike the event path, which passes "", the mirror receives the view id
                    // here.
                    target.mirror.event(TrackingMirror.Event.ScreenView, enrichedParameters, viewId)
                    target.tealiumAdapter.tealiumInstance?.track(
                        TealiumView(
                            viewId,
                            enrichedParameters,
                        ),
                    )
                }
            }
        }

        // The parameter list is rendered by List.toString, e.g. "Tracking Screen: pag_home with
        // parameters=[\n  a: 1, \n  b: 2]".
        fun logEvent(eventName: String, params: Map<out String, String?>, isScreen: Boolean) {
            Logger.d(run {
                val translatedEventName = if (isScreen) "Screen" else "Event"
                "Tracking $translatedEventName: $eventName with parameters=${
                    params.map { (key, value) ->
                        "\n  $key: $value"
                    }
                }"
            })
        }
    }
}
