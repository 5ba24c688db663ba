/*
 * Builds the `Analytics` binding as a `TealiumAnalytics` instance, fetching its dependencies from
 * providers on each `get()` call. Two collaborators are not injected: a
 * `LibraryBasedTealiumAdapter` is newly created around the `Application`, and
 * `TealiumVisitorProfileConverter` is passed as a single object.
 */
package at.is24.mobile.reporting.wrappers

import android.app.Application

import at.is24.mobile.common.ApplicationVersion
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.reporting.Analytics
import at.is24.mobile.reporting.TrackingMirror
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.tealium.LibraryBasedTealiumAdapter
import at.is24.mobile.reporting.tealium.TealiumVisitorProfileConverter
import at.is24.mobile.resultlist.R.dimen

import com.valmelix.chameleon.Chameleon

import dagger.internal.Factory

import javax.inject.Provider

class `ReportingWrapperModule_TealiumAnalytics$base_reporting_releaseFactory`(
  private val `module`: dimen,
  private val appProvider: Provider<Application>,
  private val applicationVersionProvider: Provider<ApplicationVersion>,
  private val trackingPreferenceProvider: Provider<UserInfoTrackingPreference>,
  private val trackingMirrorProvider: Provider<TrackingMirror>,
  private val chameleonProvider: Provider<Chameleon>,
  private val appScopeProvider: Provider<AppScopeProvider>,
) : Factory<Analytics> {
  /**
   * The declared result is the `Analytics` interface, so consumers see only that type. Every call
   * constructs a new `TealiumAnalytics` and a new adapter. The argument order follows the
   * constructor: preference, version, mirror, chameleon, adapter, converter, scope.
   */
  override fun get(): Analytics {
    val app = appProvider.get()
    val applicationVersion = applicationVersionProvider.get()
    val trackingPreference = trackingPreferenceProvider.get()
    val trackingMirror = trackingMirrorProvider.get()
    val chameleon = chameleonProvider.get()
    val scopeProvider = appScopeProvider.get()
    return TealiumAnalytics(trackingPreference, applicationVersion, trackingMirror, chameleon,
        LibraryBasedTealiumAdapter(app), TealiumVisitorProfileConverter, scopeProvider)
  }
}
