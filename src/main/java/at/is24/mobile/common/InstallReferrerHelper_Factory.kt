/*
 * Builds one of ten kinds of object behind a single Dagger Factory type. The constructor fixes
 * classId, and get() switches on it, reads the four provider fields, casts each value and passes
 * the results to one constructor. The field names fit only branch 0. In the other branches the
 * same fields carry unrelated dependencies, so the branch, not the name, tells what a field holds.
 * Nothing is cached here, so every get() builds a new object and asks the providers it uses again,
 * while some branches hand a provider on unresolved and leave the lookup to the object they build.
 */
package at.is24.mobile.common

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkManager
import at.is24.mobile.abtesting.ABTestingModule
import at.is24.mobile.abtesting.ActivatedExperimentsRepository
import at.is24.mobile.android.data.api.ApiModule
import at.is24.mobile.android.services.reporting.FirebaseClientImpl
import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.api.fraud.FraudService_Factory
import at.is24.mobile.common.notification.CommonNotificationBuilderFactory
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.config.ConfigsModule_ConfigsFactory
import at.is24.mobile.config.abtesting.FirebaseExperimentType
import at.is24.mobile.contact.api.ContactApi
import at.is24.mobile.contact.api.ContactApiClient
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.targeting.ResultListAdTargetingConverter_Factory
import at.is24.mobile.expose.data.ExposeRepositoryImpl_Factory
import at.is24.mobile.home.HomeModule
import at.is24.mobile.language.UserLanguage
import at.is24.mobile.locationsearch.api.GacSearchApi
import at.is24.mobile.locationsearch.api.GacSearchApiClient
import at.is24.mobile.locationsearch.api.LocationDtoConverter
import at.is24.mobile.locationsearch.countries.CountriesRepository
import at.is24.mobile.locationsearch.ui.LocationSearchComposeViewModel
import at.is24.mobile.log.Logger
import at.is24.mobile.more.language.LanguageSelectDialogProvider
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.notification.reengage.UserReEngagementNotifier
import at.is24.mobile.notification.reengage.UserReEngagementPreferences
import at.is24.mobile.notification.reengage.UserReEngagementUseCase
import at.is24.mobile.notification.welcome.WelcomeNotificationNotifier
import at.is24.mobile.reporting.adjust.AdjustInstanceProvider
import at.is24.mobile.reporting.crash.CrashlyticsCrashReporting
import at.is24.mobile.reporting.firebase.FirebaseUserPropertiesHandler
import at.is24.mobile.reporting.iterable.IterableAuthHandler
import at.is24.mobile.reporting.iterable.IterableReporter
import at.is24.mobile.reporting.iterable.IterableSdkAdapter
import at.is24.mobile.reporting.wrappers.AdjustWrapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.Config
import at.is24.mobile.inject.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import dagger.internal.SetFactory
import okhttp3.OkHttpClient
import org.json.JSONException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Factory shared by several bindings; [classId] selects which object [get] builds
 * from the four held providers.
 */
class InstallReferrerHelper_Factory : Factory<Any> {
    /**
     * Branch selector for get(): 0 to 8 pick their own branch, and any other value, such as 9 or
     * -1, falls through to the IterableSdkAdapter branch.
     */
    @JvmField
    val classId: Int

    /**
     * Yields AdjustWrapper only when classId is 0; branch 1 reads FirebaseAnalytics from it,
     * branch 2 a Retrofit.Builder, branches 6 and 8 a Chameleon, and the final branch wraps it
     * unresolved in a Lazy.
     */
    @JvmField
    val adjustWrapperProvider: Provider<*>

    /**
     * Yields FirebaseClientImpl only when classId is 0; branch 6 passes it on as a WorkManager
     * provider without calling get().
     */
    @JvmField
    val firebaseClientProvider: Provider<*>

    /**
     * Despite the name, branch 1 reads an Application from it, branch 2 an ApiExceptionConverter,
     * and branch 8 passes it on uncalled.
     */
    @JvmField
    val backgroundDispatcherProvider: Provider<*>

    /**
     * Typed as Factory rather than Provider, so each constructor that fills it needs a Factory
     * subtype; branch 1 expects a Set of Config from it.
     */
    @JvmField
    val reportingProvider: Factory<*>

    /**
     * Caller supplies classId; Kotlin overload resolution picks this form over the next one by the
     * static types, since here the first argument is a Factory and the fourth is the dispatcher
     * slot.
     */
    constructor(
        backgroundDispatcherProvider: Factory<*>,
        firebaseClientProvider: Provider<*>,
        reportingProvider: Factory<*>,
        adjustWrapperProvider: Provider<*>,
        classId: Int,
    ) {
        this.classId = classId
        this.backgroundDispatcherProvider = backgroundDispatcherProvider
        this.firebaseClientProvider = firebaseClientProvider
        this.reportingProvider = reportingProvider
        this.adjustWrapperProvider = adjustWrapperProvider
    }

    /**
     * Same as the form above but with the dispatcher provider last, so arguments must follow this
     * order or the fields swap silently.
     */
    constructor(
        firebaseClientProvider: Provider<*>,
        reportingProvider: Factory<*>,
        adjustWrapperProvider: Provider<*>,
        backgroundDispatcherProvider: Provider<*>,
        classId: Int,
    ) {
        this.classId = classId
        this.firebaseClientProvider = firebaseClientProvider
        this.reportingProvider = reportingProvider
        this.adjustWrapperProvider = adjustWrapperProvider
        this.backgroundDispatcherProvider = backgroundDispatcherProvider
    }

    /**
     * Fixes classId 6, so the reporting slot must yield a UserReEngagementNotifier and the
     * firebase slot a WorkManager.
     */
    constructor(
        firebaseClientProvider: Provider<*>,
        backgroundDispatcherProvider: Factory<*>,
        reportingProvider: FraudService_Factory,
        adjustWrapperProvider: Provider<*>,
    ) {
        this.classId = 6
        this.firebaseClientProvider = firebaseClientProvider
        this.backgroundDispatcherProvider = backgroundDispatcherProvider
        this.reportingProvider = reportingProvider
        this.adjustWrapperProvider = adjustWrapperProvider
    }

    /**
     * Fixes classId 8, where the reporting slot yields the Application for AdjustInstanceProvider.
     */
    constructor(
        reportingProvider: InstanceFactory<*>,
        firebaseClientProvider: Provider<*>,
        adjustWrapperProvider: Provider<*>,
        backgroundDispatcherProvider: Provider<*>,
    ) {
        this.classId = 8
        this.reportingProvider = reportingProvider
        this.firebaseClientProvider = firebaseClientProvider
        this.adjustWrapperProvider = adjustWrapperProvider
        this.backgroundDispatcherProvider = backgroundDispatcherProvider
    }

    /**
     * Fixes classId 0, the InstallReferrerHelper branch, taking the reporting slot from a
     * DelegateFactory.
     */
    constructor(
        firebaseClientProvider: Provider<*>,
        adjustWrapperProvider: Provider<*>,
        reportingProvider: DelegateFactory<*>,
        backgroundDispatcherProvider: Provider<*>,
    ) {
        this.classId = 0
        this.firebaseClientProvider = firebaseClientProvider
        this.adjustWrapperProvider = adjustWrapperProvider
        this.reportingProvider = reportingProvider
        this.backgroundDispatcherProvider = backgroundDispatcherProvider
    }

    /**
     * Fixes classId 1; the module argument only selects this overload and is not stored.
     */
    constructor(
        module: ABTestingModule,
        backgroundDispatcherProvider: InstanceFactory<*>,
        firebaseClientProvider: Provider<*>,
        reportingProvider: SetFactory<*>,
        adjustWrapperProvider: Provider<*>,
    ) {
        this.classId = 1
        this.backgroundDispatcherProvider = backgroundDispatcherProvider
        this.firebaseClientProvider = firebaseClientProvider
        this.reportingProvider = reportingProvider
        this.adjustWrapperProvider = adjustWrapperProvider
    }

    /**
     * Fixes classId 3, building LocationSearchComposeViewModel; the module argument is not stored.
     */
    constructor(
        module: HomeModule,
        firebaseClientProvider: Provider<*>,
        backgroundDispatcherProvider: ExposeRepositoryImpl_Factory,
        reportingProvider: ConfigsModule_ConfigsFactory,
        adjustWrapperProvider: Provider<*>,
    ) {
        this.classId = 3
        this.firebaseClientProvider = firebaseClientProvider
        this.backgroundDispatcherProvider = backgroundDispatcherProvider
        this.reportingProvider = reportingProvider
        this.adjustWrapperProvider = adjustWrapperProvider
    }

    /**
     * Fixes classId 2, the ContactApiClient branch; the module argument is not stored.
     */
    constructor(
        module: ApiModule,
        adjustWrapperProvider: DelegateFactory<*>,
        firebaseClientProvider: Provider<*>,
        backgroundDispatcherProvider: DelegateFactory<*>,
        reportingProvider: ResultListAdTargetingConverter_Factory,
    ) {
        this.classId = 2
        this.adjustWrapperProvider = adjustWrapperProvider
        this.firebaseClientProvider = firebaseClientProvider
        this.backgroundDispatcherProvider = backgroundDispatcherProvider
        this.reportingProvider = reportingProvider
    }

    /**
     * Each branch casts provider values to its expected types and constructs one object, and a
     * provider yielding another type makes the cast throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        return when (classId) {
            0 -> {
                val firebaseClient = firebaseClientProvider.get() as FirebaseClientImpl
                val adjustWrapper = adjustWrapperProvider.get() as AdjustWrapper
                val reporting = reportingProvider.get() as Reporting
                val dispatcherProvider = backgroundDispatcherProvider.get() as BackgroundDispatcherProvider
                InstallReferrerHelper(firebaseClient, adjustWrapper, reporting, dispatcherProvider)
            }
            1 -> {
                val application = backgroundDispatcherProvider.get() as Application
                val crashReporting = firebaseClientProvider.get() as CrashlyticsCrashReporting
                val configs = reportingProvider.get() as Set<Config<*>>
                val firebaseAnalytics = adjustWrapperProvider.get() as FirebaseAnalytics
                // Keeps only configs whose type is FirebaseExperimentType and dedupes their
                // experiments: configs typed Firebase X, plain, Firebase X give the set {X}.
                val experiments = configs
                    .filter { it.type is FirebaseExperimentType }
                    .map { (it.type as FirebaseExperimentType).experiment }
                    .toSet()
                val repository =
                    ActivatedExperimentsRepository(application, crashReporting, experiments, firebaseAnalytics)
                val activatedExperiments = repository._activatedExperiments
                // A missing "experiments" key yields "{}", which parses to no entries.
                val json = repository.preferences.getString("experiments", "{}")!!
                // putAll runs only after fromJson returns, so on a JSONException the map keeps its
                // earlier contents and the repository is still returned.
                try {
                    activatedExperiments.putAll(repository.fromJson(json))
                } catch (e: JSONException) {
                    Logger.facade.e(e, "Failed to parse activated experiments json: $json")
                }
                Logger.facade.d("Activated experiments for tracking: $activatedExperiments")
                // Tracks the loaded values with crash reporting right after restoring them, so
                // reports carry the experiment state from startup.
                repository.crashReporting.track("Experiments", repository.activatedExperiments.values.toString())
                repository
            }
            2 -> {
                val builder = adjustWrapperProvider.get() as Retrofit.Builder
                val client = firebaseClientProvider.get() as OkHttpClient
                val apiExceptionConverter = backgroundDispatcherProvider.get() as ApiExceptionConverter
                val converterFactory = reportingProvider.get() as MoshiConverterFactory
                // Client, base URL and converter are all set on the injected builder before
                // build(), and the resulting Retrofit instance creates ContactApi.
                builder.client(client)
                builder.baseUrl("https://www.portal.example")
                builder.addConverterFactory(converterFactory)
                val contactApi = builder.build().create(ContactApi::class.java)
                ContactApiClient(contactApi, apiExceptionConverter)
            }
            3 -> {
                val apiClient = firebaseClientProvider.get() as GacSearchApiClient
                val countriesRepository = backgroundDispatcherProvider.get() as CountriesRepository
                val navigator = reportingProvider.get() as NoNavControllerNavigator
                val dispatcherProvider = adjustWrapperProvider.get() as BackgroundDispatcherProvider
                // The navigator goes in before countriesRepository, unlike the order in which the
                // providers are read.
                LocationSearchComposeViewModel(apiClient, navigator, countriesRepository, dispatcherProvider)
            }
            4 -> {
                val gacSearchApi = firebaseClientProvider.get() as GacSearchApi
                val apiExceptionConverter = reportingProvider.get() as ApiExceptionConverter
                val locationDtoConverter = adjustWrapperProvider.get() as LocationDtoConverter
                val dispatcherProvider = backgroundDispatcherProvider.get() as BackgroundDispatcherProvider
                GacSearchApiClient(gacSearchApi, apiExceptionConverter, locationDtoConverter, dispatcherProvider)
            }
            5 -> {
                val stringResourceLoader = backgroundDispatcherProvider.get() as StringResourceLoader
                val userLanguage = firebaseClientProvider.get() as UserLanguage
                val reporting = reportingProvider.get() as Reporting
                val userPropertiesHandler = adjustWrapperProvider.get() as FirebaseUserPropertiesHandler
                LanguageSelectDialogProvider(stringResourceLoader, userLanguage, reporting, userPropertiesHandler)
            }
            6 -> {
                val preferences = backgroundDispatcherProvider.get() as UserReEngagementPreferences
                val notifier = reportingProvider.get() as UserReEngagementNotifier
                val chameleon = adjustWrapperProvider.get() as Chameleon
                // WorkManager is passed as a provider, not resolved here, so the use case decides
                // when to fetch it.
                UserReEngagementUseCase(firebaseClientProvider.typed<WorkManager>(), preferences, notifier, chameleon)
            }
            7 -> {
                val application = firebaseClientProvider.get() as Application
                val reporting = reportingProvider.get() as Reporting
                val notificationManager = adjustWrapperProvider.get() as NotificationManager
                val notificationBuilderFactory =
                    backgroundDispatcherProvider.get() as CommonNotificationBuilderFactory
                // The notification builder factory comes from the slot named for the dispatcher.
                WelcomeNotificationNotifier(application, reporting, notificationManager, notificationBuilderFactory)
            }
            8 -> {
                val application = reportingProvider.get() as Application
                val versionProvider = firebaseClientProvider.get() as ApplicationVersionProvider
                val chameleon = adjustWrapperProvider.get() as Chameleon
                // The dispatcher slot is handed on through typed(), and its element type is
                // checked only when AdjustInstanceProvider calls get().
                AdjustInstanceProvider(application, versionProvider, chameleon, backgroundDispatcherProvider.typed())
            }
            else -> {
                // Any classId outside 0 to 8 lands here.
                val context = backgroundDispatcherProvider.get() as Context
                val authHandler = firebaseClientProvider.get() as IterableAuthHandler
                val iterableReporter = reportingProvider.get() as IterableReporter
                // DoubleCheck.lazy wraps the provider so the adapter resolves it on first use and
                // reuses that one instance afterwards.
                IterableSdkAdapter(context, authHandler, iterableReporter, DoubleCheck.lazy(adjustWrapperProvider.typed()))
            }
        }
    }

    /**
     * Unchecked cast with no runtime check, so a wrong element type fails only where the value is
     * later used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.typed(): Provider<T> = this as Provider<T>
}
