/*
 * Builds a `FirebaseAnalyticsWrapper` for Dagger by fetching each dependency from its provider on
 * every `get()` call and passing them all to the constructor. The converter is the one dependency
 * not passed in from outside; it comes from the shared instance holder of
 * `FirebaseAnalyticsConverter_Factory`.
 */
package at.is24.mobile.reporting.wrappers

import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.reporting.TrackingMirror
import at.is24.mobile.reporting.firebase.FirebaseAnalyticsConverter
import at.is24.mobile.reporting.firebase.FirebaseAnalyticsConverter_Factory
import at.is24.mobile.reporting.firebase.FirebaseParameterNameMapping
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.resultlist.R.dimen

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.internal.Factory

import javax.inject.Provider

class `ReportingWrapperModule_FirebaseAnalytics$base_reporting_releaseFactory`(
  private val `module`: dimen,
  private val firebaseAnalyticsProvider: Provider<FirebaseAnalytics>,
  private val trackingMirrorProvider: Provider<TrackingMirror>,
  private val parameterMappingSetProvider: Provider<Set<FirebaseParameterNameMapping>>,
  private val trackingPreferenceProvider: Provider<UserInfoTrackingPreference>,
  private val appScopeProvider: Provider<AppScopeProvider>,
) : Factory<FirebaseAnalyticsWrapper> {
  /**
   * This provider is taken from the converter factory's `InstanceHolder` rather than from a
   * constructor argument.
   */
  private val converterProvider: Provider<FirebaseAnalyticsConverter> =
      FirebaseAnalyticsConverter_Factory.InstanceHolder.INSTANCE

  /**
   * Each call creates a new wrapper from fresh provider lookups, so sharing of the dependencies
   * depends on their own bindings. The argument order must match the wrapper constructor:
   * analytics, converter, mirror, mappings, preference, scope.
   */
  override fun get(): FirebaseAnalyticsWrapper {
    val firebaseAnalytics = firebaseAnalyticsProvider.get()
    val converter = converterProvider.get()
    val trackingMirror = trackingMirrorProvider.get()
    val parameterMappingSet = parameterMappingSetProvider.get()
    val trackingPreference = trackingPreferenceProvider.get()
    val scopeProvider = appScopeProvider.get()
    return FirebaseAnalyticsWrapper(firebaseAnalytics, converter, trackingMirror, parameterMappingSet,
        trackingPreference, scopeProvider)
  }
}
