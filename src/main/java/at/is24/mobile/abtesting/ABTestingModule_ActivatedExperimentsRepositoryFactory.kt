/*
 * Builds one of two objects depending on classId, taking each dependency from a Provider and
 * casting it to the type that branch needs. For classId 0 it collects the experiments named by
 * Firebase experiment configs, creates the repository, fills its activated-experiment map from
 * JSON stored in preferences, and reports the result to logging and crash reporting. Any other
 * classId reads the same four providers by position to build the location search view model.
 */
package at.is24.mobile.abtesting

import android.app.Application

import at.is24.mobile.config.abtesting.FirebaseExperimentType
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.locationsearch.api.GacSearchApiClient
import at.is24.mobile.locationsearch.countries.CountriesRepository
import at.is24.mobile.locationsearch.ui.LocationSearchComposeViewModel
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigator
import at.is24.mobile.reporting.crash.CrashlyticsCrashReporting

import com.google.firebase.analytics.FirebaseAnalytics
import com.valmelix.chameleon.Config

import dagger.internal.Factory

import javax.inject.Provider

import org.json.JSONException

/**
 * Shared factory: [classId] 0 builds the [ActivatedExperimentsRepository],
 * any other value builds the [LocationSearchComposeViewModel].
 */
public class ABTestingModule_ActivatedExperimentsRepositoryFactory(
  private val `module`: Any,
  private val applicationProvider: Provider<*>,
  private val crashReportingProvider: Provider<*>,
  private val configsProvider: Provider<*>,
  private val firebaseAnalyticsProvider: Provider<*>,
  private val classId: Int,
) : Factory<Any> {
  override fun `get`(): Any {
    return when (classId) {
      0 -> {
        val application = applicationProvider.get() as Application
        val crashReporting = crashReportingProvider.get() as CrashlyticsCrashReporting
        @Suppress("UNCHECKED_CAST")
        val configs = configsProvider.get() as Set<Config<*, *>>
        val firebaseAnalytics = firebaseAnalyticsProvider.get() as FirebaseAnalytics

        // Only configs whose type is a FirebaseExperimentType contribute, and toSet drops
        // duplicate experiments.
        val experiments = configs
          .filter { it.type is FirebaseExperimentType }
          .map { (it.type as FirebaseExperimentType).experiment }
          .toSet()

        val repository = ActivatedExperimentsRepository(application, crashReporting, experiments, firebaseAnalytics)

        // restore previously activated experiments from preferences
        val map = repository._activatedExperiments
        // If no value is stored under "experiments", the default "{}" is read instead.
        val json = repository.preferences.getString("experiments", "{}")!!
        // A JSONException is logged with the raw text and swallowed, so the map keeps its earlier
        // contents and the repository is still returned.
        try {
          map.putAll(repository.fromJson(json))
        } catch (e: JSONException) {
          Logger.e(e, "Failed to parse activated experiments json: $json")
        }
        Logger.d("Activated experiments for tracking: $map")
        // Once restoring is done, the activated experiments' values go to crash reporting under
        // the "Experiments" key.
        repository.crashReporting.track("Experiments", repository.activatedExperiments.values.toString())
        repository
      }
      else -> {
        // The providers are read by position here: the application slot supplies the API client,
        // crash reporting the countries repository, configs the navigator and analytics the
        // dispatcher provider.
        val apiClient = applicationProvider.get() as GacSearchApiClient
        val countriesRepository = crashReportingProvider.get() as CountriesRepository
        val navigator = configsProvider.get() as Navigator
        val backgroundDispatcherProvider = firebaseAnalyticsProvider.get() as BackgroundDispatcherProvider
        LocationSearchComposeViewModel(backgroundDispatcherProvider, apiClient, countriesRepository, navigator)
      }
    }
  }
}
