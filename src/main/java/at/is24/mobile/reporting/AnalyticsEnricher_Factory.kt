/*
 * Builds one of four objects from five untyped provider slots: an AnalyticsEnricher, a
 * ContactNavigation, a ProfileRepositoryImpl or a FirebaseAnalyticsWrapper. The constructor that
 * was called fixes classId, and classId picks the object. Each get() call reads the slots its
 * branch needs and casts each value to the type that branch expects, so a slot filled with the
 * wrong kind of provider fails with ClassCastException only when get() runs. The slot names fit
 * binding 0 only; the other bindings reuse the slots by position.
 */
package at.is24.mobile.reporting

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import at.is24.mobile.abtesting.ActivatedExperimentsRepository
import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.expose.section.contact.ContactNavigation
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.language.UserLanguage
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.networking.json.MoshiJsonIo
import at.is24.mobile.profile.base.ProfileModule
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.base.api.ProfileApiClientImpl
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.reporting.customdataprovider.ReportingCustomDataProvider
import at.is24.mobile.reporting.firebase.FirebaseAnalyticsConverter
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.wrappers.FirebaseAnalyticsWrapper
import at.is24.mobile.user.UserDataRepository

import com.google.firebase.analytics.FirebaseAnalytics

import at.is24.mobile.inject.DelegateFactory
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.SetFactory

// One factory class serving four bindings, selected by classId.
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED_PARAMETER")
class AnalyticsEnricher_Factory private constructor(
    private val classId: Int,
    @JvmField val deviceIdProvider: Provider<*>,
    @JvmField val userLanguageProvider: Provider<*>,
    @JvmField val experimentsRepositoryProvider: Provider<*>,
    @JvmField val applicationVersionProvider: Provider<*>,
    @JvmField val customDataProvidersProvider: Provider<*>
) : Factory<Any> {

  /**
   * Binding 0 keeps every slot's meaning as named, and get() builds an AnalyticsEnricher from
   * them.
   */
  constructor (deviceIdProvider: Factory<*>,
    userLanguageProvider: Provider<*>, experimentsRepositoryProvider: Provider<*>,
    applicationVersionProvider: Provider<*>,
    customDataProvidersProvider: Provider<*>)
      : this(0, deviceIdProvider, userLanguageProvider, experimentsRepositoryProvider, applicationVersionProvider, customDataProvidersProvider)

  /**
   * Binding 1 builds ContactNavigation. The slots are reused positionally, so the experiments slot
   * holds Reporting, the version slot holds ContactReporter and the language slot holds
   * UserFeatureAllowanceChecker. The DelegateFactory in second place tells it from binding 0.
   */
  constructor (deviceIdProvider: Factory<*>,
    experimentsRepositoryProvider: DelegateFactory<*>, applicationVersionProvider: Provider<*>,
    userLanguageProvider: Provider<*>,
    customDataProvidersProvider: Provider<*>) : this(1,
      deviceIdProvider, userLanguageProvider, experimentsRepositoryProvider, applicationVersionProvider,
      customDataProvidersProvider)

  /**
   * Binding 2 builds a ProfileRepositoryImpl; module only selects this overload and is not stored.
   * The device-id slot holds the API client, the language slot UserDataRepository, the experiments
   * slot MoshiJsonIo, the version slot BackgroundDispatcherProvider and the custom-data slot the
   * DataStore.
   */
  constructor (module: ProfileModule, deviceIdProvider: Provider<*>,
    userLanguageProvider: Provider<*>, experimentsRepositoryProvider: Provider<*>,
    customDataProvidersProvider: Provider<*>,
    applicationVersionProvider: Provider<*>) : this(2, deviceIdProvider, userLanguageProvider,
      experimentsRepositoryProvider, applicationVersionProvider, customDataProvidersProvider)

  /**
   * Binding 3 builds a FirebaseAnalyticsWrapper; builder only selects this overload and is not
   * stored, and the SetFactory goes into the device-id slot as the parameter mapping set.
   */
  constructor (builder: ReportingModule,
    userLanguageProvider: Provider<*>, experimentsRepositoryProvider: Provider<*>,
    deviceIdProvider: SetFactory<*>, applicationVersionProvider: Provider<*>,
    customDataProvidersProvider: Provider<*>) : this(3, deviceIdProvider, userLanguageProvider,
      experimentsRepositoryProvider, applicationVersionProvider, customDataProvidersProvider)

  /**
   * Branches 0 to 2 return early; any other classId, which here means 3, falls through to the
   * FirebaseAnalyticsWrapper code after the when.
   */
  override fun get(): Any {
    when(this.classId){
      0 -> {
        val deviceId = this.deviceIdProvider.get() as TealiumDeviceId
        val userLanguage = this.userLanguageProvider.get() as UserLanguage
        val experimentsRepository = this.experimentsRepositoryProvider.get() as ActivatedExperimentsRepository
        val applicationVersion = this.applicationVersionProvider.get() as ApplicationVersionProvider
        // The element type is not checked at runtime, so a set of other elements passes this cast
        // and fails only where an element is used.
        val customDataProviders =
          this.customDataProvidersProvider.get() as Set<ReportingCustomDataProvider>
        return AnalyticsEnricher(deviceId, userLanguage, experimentsRepository, applicationVersion, customDataProviders)
      }
      1 -> {
        // The device-id slot serves as the navigator and the custom-data slot as CanHostLoginWall;
        // the other three slots follow the constructor's doc.
        val navigator = this.deviceIdProvider.get() as NoNavControllerNavigator
        val reporting = this.experimentsRepositoryProvider.get() as Reporting
        val contactReporter = this.applicationVersionProvider.get() as ContactReporter
        val userFeatureAllowanceChecker = this.userLanguageProvider.get() as UserFeatureAllowanceChecker
        val canHostLoginWall = this.customDataProvidersProvider.get() as CanHostLoginWall
        return ContactNavigation(navigator, reporting, contactReporter, userFeatureAllowanceChecker, canHostLoginWall)
      }
      2 -> {
        val profileApiClient = this.deviceIdProvider.get() as ProfileApiClientImpl
        val userDataRepository = this.userLanguageProvider.get() as UserDataRepository
        val jsonIo = this.experimentsRepositoryProvider.get() as MoshiJsonIo
        val dataStore = this.customDataProvidersProvider.get() as DataStore<Preferences>
        // Not injected: a new CuckooClock is built on every call.
        val module = CuckooClock()
        val backgroundDispatcherProvider = this.applicationVersionProvider.get() as BackgroundDispatcherProvider
        // The argument order differs from the slot order: dataStore is passed before jsonIo.
        return ProfileRepositoryImpl(profileApiClient, userDataRepository, dataStore, jsonIo, module, backgroundDispatcherProvider)
      }
    }
    // From here the slots hold binding 3 values: language slot FirebaseAnalytics, experiments slot
    // TrackingMirror, version slot UserInfoTrackingPreference and custom-data slot
    // AppScopeProvider.
    val firebaseAnalytics = this.userLanguageProvider.get() as FirebaseAnalytics
    // Not injected: the converter is a stateless object shared by every wrapper.
    val firebaseAnalyticsConverter = FirebaseAnalyticsConverter
    val trackingMirror = this.experimentsRepositoryProvider.get() as TrackingMirror
    // element type is erased at runtime; Set is covariant, so this fits any Set parameter
    val parameterMappingSet = this.deviceIdProvider.get() as Set<Nothing>
    val userInfoTrackingPreference = this.applicationVersionProvider.get() as UserInfoTrackingPreference
    val appScopeProvider = this.customDataProvidersProvider.get() as AppScopeProvider
    return FirebaseAnalyticsWrapper(
        firebaseAnalytics, firebaseAnalyticsConverter, trackingMirror, parameterMappingSet,
        userInfoTrackingPreference, appScopeProvider
      )
  }
}
