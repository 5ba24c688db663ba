/*
 * Queues reporting events and, once the user has first given vendor consent, sends each one to the
 * analytics enricher, Adjust and Firebase Analytics. `trackEvent` only emits into the replaying
 * `events` flow from the application scope. The `init` block waits for the first true value of
 * `vendorsUpdated`, waits a further five seconds, then collects the flow. Collection replays every
 * event emitted earlier and passes each one, in order, to `distributeEvent`. The `events` flow is
 * the only state shared between the emitting side and the distributing side.
 */
package at.is24.mobile.reporting

import android.os.Bundle
import at.is24.mobile.common.extensions.limit
import at.is24.mobile.common.extensions.withErrorLogger
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.Reporting.AnalyticsEvent
import at.is24.mobile.common.reporting.Reporting.Event
import at.is24.mobile.common.reporting.Reporting.FirebaseEvent
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.adjust.AdjustToken
import at.is24.mobile.reporting.criteo.CriteoProduct
import at.is24.mobile.reporting.firebase.FirebaseAnalyticsConverter
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.tcf.Vendor
import at.is24.mobile.reporting.wrappers.AdjustWrapper
import at.is24.mobile.reporting.wrappers.FacebookWrapper
import at.is24.mobile.reporting.wrappers.FirebaseAnalyticsWrapper
import at.is24.mobile.reporting.wrappers.General.partnerIdInternal
import at.is24.mobile.reporting.wrappers.TealiumAnalytics
import com.adjust.sdk.AdjustEvent
import dagger.Lazy
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

@Singleton
class ReportingService @Inject constructor(
  private val analyticsEnricher: AnalyticsEnricher,
  private val adjustWrapper: AdjustWrapper,
  internal val firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper,
  facebookWrapper: FacebookWrapper,
  trackingPreference: UserInfoTrackingPreference,
  lazyAnalytics: Lazy<Set<@JvmSuppressWildcards Analytics>>,
  appScopeProvider: AppScopeProvider,
) : Reporting {

  // resolved lazily on first use
  private val analytics by lazy { lazyAnalytics.get().toList() }

  /**
   * Because `replay` is `Int.MAX_VALUE`, every emitted event is kept, so the collector that starts
   * after consent still receives each event tracked before it subscribed.
   */
  internal val events = MutableSharedFlow<Event>(
    replay = Int.MAX_VALUE, // always replay
    onBufferOverflow = BufferOverflow.SUSPEND,
  )

  // The scope for emitting events and awaiting initial consent before starting to distribute them.
  private val eventLauncherScope = appScopeProvider.applicationScope.withErrorLogger(
    "Could not launch distribution of ReportingEvent",
  ) +
    CoroutineName("ReportingServiceScope")

  /**
   * Every event goes to the enricher with only the Tealium analytics. The Adjust and Firebase
   * branches are independent checks, so an event that is both an `AnalyticsEvent` and a
   * `FirebaseEvent` reaches both.
   */
  internal suspend fun distributeEvent(event: Event) {
    Logger.facade.d("distributing new Reporting event to wrappers: $event")
    analyticsEnricher.trackEvent(event, analytics.filterIsInstance<TealiumAnalytics>())

    // Adjust events are built only for `AnalyticsEvent`s and only while the Adjust vendor is
    // enabled at the moment of distribution.
    if (event is AnalyticsEvent && adjustWrapper.tracking.enabled(Vendor.Adjust)) {
      adjustWrapper.tokenMapping
        .filter { mapping ->
          val eventToMatch = mapping.from
          // `pageTitle` matches by suffix, and each other field of `mapping.from` acts as a
          // wildcard when null. For example, a mapping with `pageTitle` "detail" and every other
          // field null matches an event titled "expose.detail" with any category. Every matching
          // mapping that also passes `onlyWhen` sends its own Adjust event.
          with(event) {
            pageTitle.endsWith(eventToMatch.pageTitle) &&
              (eventToMatch.category == null || category == eventToMatch.category) &&
              (eventToMatch.action == null || action == eventToMatch.action) &&
              (eventToMatch.name == null || name == eventToMatch.name) &&
              (eventToMatch.product == null || product == eventToMatch.product) &&
              (eventToMatch.label == null || label == eventToMatch.label) &&
              (eventToMatch.parameter1 == null || parameter1 == eventToMatch.parameter1) &&
              (eventToMatch.parameter2 == null || parameter2 == eventToMatch.parameter2) &&
              (eventToMatch.parameter3 == null || parameter3 == eventToMatch.parameter3) &&
              (eventToMatch.parameter4 == null || parameter4 == eventToMatch.parameter4)
          }
        }
        .filter { mapping -> mapping.onlyWhen(event) }
        .forEach { mapping ->
          val adjustEvent = AdjustEvent(mapping.to.value)
          Logger.facade.d("tracking Adjust Event ${mapping.to.value} ${mapping.from} for $event")
          with(adjustEvent) {
            when (mapping.to) {
              AdjustToken.EXPOSE -> {
                // Token branches that read parameters require the event to be a `ReportingEvent`;
                // any other `AnalyticsEvent` type fails this cast.
                val reportingEvent = event as ReportingEvent
                addPartnerParameter("criteo_p", reportingEvent.parameters[ReportingParameter("obj_scoutid")])
                if (!partnerIdInternal.isNullOrEmpty()) {
                  // add the partner id if one is known
                  addPartnerParameter("criteo_partner_id", partnerIdInternal)
                }
                // A deeplink partner parameter is added only when the deeplink parameter is
                // present and non-empty.
                if (reportingEvent.parameters[ReportingParameter("ga_cd_deeplink_url")]?.isNotEmpty() == true) {
                  reportingEvent.parameters[ReportingParameter("ga_cd_deeplink_url")]?.let { deeplink ->
                    addPartnerParameter("criteo_deeplink", deeplink)

                    if (!partnerIdInternal.isNullOrEmpty()) {
                      // add the partner id if one is known
                      addPartnerParameter("criteo_partner_id", partnerIdInternal)
                    }
                  }
                }
              }
              AdjustToken.RESULT_LIST -> {
                // The comma-separated ids are split into a list, and a missing parameter yields an
                // empty list.
                val productIds = (event as ReportingEvent).parameters[ReportingParameter("obj_scoutids")]
                  ?.let { parameter ->
                    (parameter as String).split(",")
                  }
                  .orEmpty()
                // Builds a quoted, comma-separated array from at most the first three ids. For
                // "a,b,c,d", the loop breaks after index 2 because index + 1 reaches 3, giving
                // ["a","b","c"]. An empty list gives "[]".
                val vb = StringBuffer("[")
                val totalCount = productIds.size
                if (totalCount > 3) {
                  Logger.facade.w("Criteo View Listing should only have at most 3 product ids. The rest will be discarded.")
                }
                for (index in 0 until totalCount) {
                  vb.append(String.format(Locale.US, "\"%s\"", productIds[index]))
                  if (index + 1 == totalCount || index + 1 >= 3) { // max three products
                    break
                  }
                  vb.append(",")
                }
                vb.append("]")
                // The array is URL-encoded as UTF-8. If encoding throws, `criteo_p` is set with
                // null.
                val criteoP = try {
                  URLEncoder.encode(vb.toString(), "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                  Logger.facade.e(e, "error converting criteo product ids")
                  null
                }
                addPartnerParameter("criteo_p", criteoP)
                if (!partnerIdInternal.isNullOrEmpty()) {
                  // add the partner id if one is known
                  addPartnerParameter("criteo_partner_id", partnerIdInternal)
                }
              }
              AdjustToken.ADD_TO_SHORTLIST -> {
                val criteoP = createCriteoVBFromProducts(
                  listOf(
                    CriteoProduct((event as ReportingEvent).parameters[ReportingParameter("obj_scoutid")]),
                  ),
                )
                addPartnerParameter("criteo_p", criteoP)
                if (!partnerIdInternal.isNullOrEmpty()) {
                  // add the partner id if one is known
                  addPartnerParameter("criteo_partner_id", partnerIdInternal)
                }
              }
              AdjustToken.CONTACT_PHONE_BUY,
              AdjustToken.CONTACT_MAIL_BUY,
              AdjustToken.CONTACT_PHONE_RENT,
              AdjustToken.CONTACT_MAIL_RENT,
                -> {
                val criteoP = createCriteoVBFromProducts(
                  listOf(
                    CriteoProduct((event as ReportingEvent).parameters[ReportingParameter("obj_scoutid")]),
                  ),
                )
                // A new random transaction id is generated for every contact event that is sent.
                val transactionId = UUID.randomUUID().toString()
                addPartnerParameter("transaction_id", transactionId)
                addPartnerParameter("criteo_p", criteoP)
                addPartnerParameter("new_customer", "0")

                if (!partnerIdInternal.isNullOrEmpty()) {
                  // add the partner id if one is known
                  addPartnerParameter("criteo_partner_id", partnerIdInternal)
                }
              }
              else -> Logger.facade.d("injectCriteoPropertiesIfNecessary: not necessary for ${mapping.to}")
            }
          }
          // The event is sent through the Adjust SDK instance first, then mirrored with only the
          // token value and no parameters.
          adjustWrapper.instance.trackEvent(adjustEvent)
          adjustWrapper.mirror.event(TrackingMirror.Event.Adjust, emptyMap(), mapping.to.value)
        }
    }
    // Firebase logging needs a non-null event name and Firebase vendor consent at distribution
    // time.
    if (event is FirebaseEvent && event.firebaseEventName != null &&
      firebaseAnalyticsWrapper.tracking.enabled(Vendor.GoogleFirebase)
    ) {
      event.firebaseEventName?.let { eventName ->
        with(firebaseAnalyticsWrapper) {
          val convertedEventName = FirebaseAnalyticsConverter.convertName(eventName)
          // Each key uses its `parameterMapping` entry if one exists, otherwise the converted
          // name. If two keys map to the same name, `toMap` keeps the last one.
          val convertedParameters = event.parameters
            .map { parameter -> (parameterMapping[parameter.key.value] ?: FirebaseAnalyticsConverter.convertName(parameter.key.value)) to parameter.value }
            .toMap()
          val bundle = Bundle(convertedParameters.size)
          for ((key, value) in convertedParameters) {
            // Keys and values are cast to String. A null value is stored as an empty string, and a
            // non-null value is passed through `100.limit`.
            bundle.putString(key as String, (value as String?)?.let { 100.limit(it) } ?: "")
          }
          firebaseAnalytics.logEvent(convertedEventName, bundle)
          // The mirror receives the original parameter keys, not the converted ones, together with
          // the converted event name.
          mirror.event(TrackingMirror.Event.Firebase, event.parameters.mapKeys { entry -> entry.key.value }, convertedEventName)
        }
      }
    }
  }

  private suspend fun startDistributingReportingEvents() {
    Logger.facade.d("subscribing to reporting events")
    // `collect` suspends for as long as the scope is active. Events are distributed one at a time,
    // each after the previous `distributeEvent` returns.
    events.collect(::distributeEvent)
  }

  /**
   * This call does not suspend. Emission is launched in the scope, so events can be tracked before
   * distribution starts and wait in the replay buffer.
   */
  override fun trackEvent(event: Event) {
    Logger.facade.d("received (but not yet distributed) event $event")
    eventLauncherScope.launch { events.emit(event) }
  }

  init {
    Logger.facade.d("listening for tracking preference changes")
    // Facebook consent handling is started separately here and does not depend on the distribution
    // start below.
    facebookWrapper.watchVendorConsentAndEnableSdkEventually()

    // Wait for the first vendor consent, then give the analytics a moment to settle before distributing events.
    eventLauncherScope.launch {
      // Suspends until `vendorsUpdated` yields true for the first time; later values are ignored.
      trackingPreference.vendorsUpdated.first { it }
      Logger.facade.d("first vendor enabled, now we wait for ${analytics.size} to settle")
      // Waits `START_DISTRIBUTION_DELAY` milliseconds (5000, that is five seconds) before
      // collecting, so the analytics can settle.
      delay(START_DISTRIBUTION_DELAY)
      startDistributingReportingEvents()
    }
  }

  private companion object {
    private const val START_DISTRIBUTION_DELAY = 5000L
  }
}
