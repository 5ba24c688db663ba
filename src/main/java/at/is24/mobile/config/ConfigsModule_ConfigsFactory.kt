/*
 * Dagger factory whose get builds or fetches one object, chosen by the kind value given at
 * construction. For kind 0 the module field holds a ConfigsModule, and the full config set is
 * returned. For kinds 1, 2 and 4 to 9 it holds a Provider, and the object that Provider supplies
 * is returned as is, read from, or passed into a new wrapper. Kinds 3 and 10 build objects with no
 * dependencies, and any other kind returns the IterableApi instance. Nothing is cached here, so
 * each get call for a constructing kind returns a new object.
 */
package at.is24.mobile.config

import android.net.ConnectivityManager

import at.is24.mobile.android.LEAK_CANARY_CONFIG
import at.is24.mobile.android.MainActivity
import at.is24.mobile.android.data.NetworkLoggingConfig
import at.is24.mobile.auth.navigation.SimpleLoginNavigator
import at.is24.mobile.booting.FirebaseRemoteConfigInitializer
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.common.navigation.coordinators.ExposeCoordinator
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.config.abtesting.FirebaseConfigProvider
import at.is24.mobile.contact.config.SEND_CONTACT_REQUEST_TO_API
import at.is24.mobile.expose.ui.ExposeCriteriaMapper
import at.is24.mobile.finance.SEND_FINANCE_LEADS_TO_API
import at.is24.mobile.locationsearch.api.LocationDtoConverterImpl
import at.is24.mobile.locationsearch.config.LOCATION_SEARCH_ENTRY_ON_FILTER_SCREEN
import at.is24.mobile.more.MoreSectionConfig
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.offer.mylistings.MyListingConfig
import at.is24.mobile.reporting.ReportingConfigs
import at.is24.mobile.reporting.logging.REPORTING_CRASH_LOGS_MIN_LOG_LEVEL
import at.is24.mobile.reporting.logging.REPORTING_LOG_OUTPUT_CONFIG
import at.is24.mobile.searchform.logic.SHOW_AFFORDABILITY_TOOLTIP

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.iterable.iterableapi.IterableApi
import com.okta.oidc.clients.web.WebAuthClient
import com.valmelix.chameleon.Config

import dagger.internal.Factory

import dagger.internal.Preconditions

import javax.inject.Provider

/**
 * The module must match kind: a ConfigsModule for 0, a Provider for 1, 2 and 4 to 9, and it is not
 * read for 3, 10 or other values.
 */
class ConfigsModule_ConfigsFactory(val module: Any, private val kind: Int) : Factory<Any> {
  // The first argument is not used; the factory becomes the module
  constructor(o: Any?, factory: Factory<*>, kind: Int) : this(factory, kind)

  override fun get(): Any? {
    val reference: Any = when (kind) {
      0 -> configs(module as ConfigsModule)
      1 -> {
        // checkNotNullFromProvides throws if the provider returns null, so a missing navigator
        // fails here rather than later.
        val navigator = (module as Provider<*>).get() as SimpleLoginNavigator
        Preconditions.checkNotNullFromProvides(navigator)
        navigator
      }
      2 -> {
        val activity = (module as Provider<*>).get() as MainActivity
        Preconditions.checkNotNullFromProvides(activity)
        activity
      }
      3 -> LocationDtoConverterImpl()
      // sessionClient is read from the provided WebAuthClient on every get, not stored.
      4 -> ((module as Provider<*>).get() as WebAuthClient).sessionClient
      5 -> FirebaseRemoteConfigInitializer((module as Provider<*>).get() as FirebaseRemoteConfig)
      6 -> AndroidConnectionManager((module as Provider<*>).get() as ConnectivityManager)
      7 -> ExposeCoordinator((module as Provider<*>).get() as NoNavControllerNavigator)
      // The single provided FirebaseConfigProvider is wrapped in a one-element list.
      8 -> listOf((module as Provider<*>).get() as FirebaseConfigProvider)
      9 -> ExposeCriteriaMapper((module as Provider<*>).get() as StringResourceLoader)
      10 -> NavigatorImpl()
      else -> IterableApi.getInstance()
    }

    return reference
  }

  companion object {
    /**
     * Collects every known config into one set: all entries of four enums, the standalone configs,
     * and all MyListingConfig entries.
     */
    @JvmStatic
    fun configs(module: ConfigsModule): Set<Config<*>> {
      // setOf keeps insertion order and drops any config that equals one already added, so a value
      // listed twice appears only once.
      return setOf<Config<*>>(
        *ScoutLongConfig.values(),
        *ScoutConfig.values(),
        *ScoutStringConfig.values(),
        *MoreSectionConfig.values(),
        LEAK_CANARY_CONFIG,
        LOCATION_SEARCH_ENTRY_ON_FILTER_SCREEN,
        SEND_FINANCE_LEADS_TO_API,
        SEND_CONTACT_REQUEST_TO_API,
        SHOW_AFFORDABILITY_TOOLTIP,
        NetworkLoggingConfig,
        REPORTING_LOG_OUTPUT_CONFIG,
        REPORTING_CRASH_LOGS_MIN_LOG_LEVEL,
        ReportingConfigs.TRACKING_MIRROR,
        ReportingConfigs.TRACKING_VERIFICATION_ID,
        *MyListingConfig.values(),
      )
    }
  }
}
