/*
 * Injects dependencies into several activities, dialog fragments, a loading fragment and two
 * receivers, choosing the target by a class id fixed at construction. inject casts the input to
 * the type its id expects and hands it to one private method. That method reads providers and
 * helpers from the shared application component and writes them into the instance's fields. The
 * class keeps nothing besides that component reference and the id, so one instance can serve any
 * number of inputs of its type. A wrong input type throws ClassCastException at the cast in
 * inject.
 */
package at.is24.mobile.inject

import at.is24.mobile.abtesting.ActivatedExperimentsRepository
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.android.ui.activity.KillScreenActivity
import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.api.fraud.FraudService
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.config.ConfigsModule_ConfigsFactory
import at.is24.mobile.contact.calling.CallPopupEmailDialogFragment
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.deeplink.DeepLinkReceiver
import at.is24.mobile.deeplink.DeepLinkReporterImpl
import at.is24.mobile.expose.ui.FraudDialogFragment
import at.is24.mobile.more.ConfigActivity
import at.is24.mobile.more.FeedbackActivity
import at.is24.mobile.more.LicenseTextActivity
import at.is24.mobile.more.NotificationSettingsActivity
import at.is24.mobile.more.TrackingInfoActivity
import at.is24.mobile.offer.reporting.OfferReporter
import at.is24.mobile.push.search.fulfillment.SearchNotificationDismissedReceiver
import at.is24.mobile.reporting.consent.UsercentricConsentController
import at.is24.mobile.resultlist.regionaldeeplink.RegionalDeeplinkApi
import at.is24.mobile.resultlist.regionaldeeplink.RegionalDeeplinkToSearchQueryConverter
import at.is24.mobile.resultlist.regionaldeeplink.RegionalUrlDeeplinkApiClient
import at.is24.mobile.resultlist.regionaldeeplink.RegionalUrlDeeplinkLoadingFragment
import at.is24.mobile.user.UserDataRepository

import com.google.common.collect.ImmutableSet
import com.valmelix.chameleon.Chameleon

import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector

/**
 * classId is a val, so every call to inject on one instance expects the same input type.
 */
@Suppress("UNCHECKED_CAST")
class ConfigActivitySubcomponentImpl(
  val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  val classId: Int
) : AndroidInjector<Any> {
  /**
   * The marker argument is ignored; this constructor always sets classId to 11, so the instance
   * only injects a RegionalUrlDeeplinkLoadingFragment.
   */
  constructor(
    applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
    marker: Any
  ) : this(applicationComponentImpl, 11)

  override fun inject(`input`: Any) {
    // classId selects which of the merged injectors this instance acts as
    when (classId) {
      0 -> injectConfigActivity(input as ConfigActivity)
      1 -> injectCallPopupEmailDialogFragment(input as CallPopupEmailDialogFragment)
      2 -> injectFraudDialogFragment(input as FraudDialogFragment)
      3 -> injectFraudDialogFragment(input as FraudDialogFragment)
      4 -> injectFraudDialogFragment(input as FraudDialogFragment)
      5 -> injectFraudDialogFragment(input as FraudDialogFragment)
      6 -> injectFraudDialogFragment(input as FraudDialogFragment)
      7 -> injectFeedbackActivity(input as FeedbackActivity)
      8 -> injectKillScreenActivity(input as KillScreenActivity)
      9 -> injectLicenseTextActivity(input as LicenseTextActivity)
      10 -> injectNotificationSettingsActivity(input as NotificationSettingsActivity)
      // Instances built with the secondary constructor land here, because it fixes classId at 11.
      11 -> injectRegionalUrlDeeplinkLoadingFragment(input as
          RegionalUrlDeeplinkLoadingFragment)
      // Any other id (13 and outside 0..14), negatives included, falls to the last branch and is cast to
      // TrackingInfoActivity.
      12 -> injectSearchNotificationDismissedReceiver(input as SearchNotificationDismissedReceiver)
      14 -> injectDeepLinkReceiver(input as DeepLinkReceiver)
      else -> injectTrackingInfoActivity(input as TrackingInfoActivity)
    }
  }


  /**
   * Fills six fields. configs is a new ImmutableSet copied from the module's configs on every
   * injection, which drops duplicate entries and keeps first-seen order. The other values come
   * from providers and are cast to concrete types, and a mismatch throws ClassCastException.
   */
  private fun injectConfigActivity(instance: ConfigActivity): Unit {
    // The injector comes from a method call on the component each time, not from a field cached in
    // this class.
    instance.androidInjector =
        applicationComponentImpl.dispatchingAndroidInjectorOfObject()
    instance.activatedExperimentsRepository = applicationComponentImpl.activatedExperimentsRepositoryProvider.get() as
        ActivatedExperimentsRepository
    instance.configs = ImmutableSet.copyOf(ConfigsModule_ConfigsFactory.configs(applicationComponentImpl.configsModule))
    instance.userDataRepository = applicationComponentImpl.userDataRepositoryProvider.get() as
        UserDataRepository
    instance.preferencesService = applicationComponentImpl.providePreferencesServiceProvider.get() as
        PreferencesServiceImpl
    instance.chameleon = applicationComponentImpl.chameleonProvider.get() as Chameleon
  }

  /**
   * Sets only the preferences service, cast to PreferencesServiceImpl; this fragment receives no
   * injector from this class.
   */
  private fun injectCallPopupEmailDialogFragment(instance: CallPopupEmailDialogFragment): Unit {
    instance.preferencesService = applicationComponentImpl.providePreferencesServiceProvider.get() as
        PreferencesServiceImpl
  }

  /**
   * Reached from five ids, 2 through 6, and sets only fraudService.
   */
  private fun injectFraudDialogFragment(instance: FraudDialogFragment): Unit {
    instance.fraudService = applicationComponentImpl.fraudServiceProvider.get() as FraudService
  }

  /**
   * Sets six fields. intentHelper comes from a method call on the component rather than from a
   * provider, so it is whatever that method returns at each injection.
   */
  private fun injectFeedbackActivity(instance: FeedbackActivity): Unit {
    instance.androidInjector =
        applicationComponentImpl.dispatchingAndroidInjectorOfObject()
    instance.applicationVersion = applicationComponentImpl.applicationVersionProvider.get() as
        ApplicationVersionProvider
    instance.intentHelper = applicationComponentImpl.intentHelper()
    // Each get() on reportingServiceProvider is a separate call, so whether instances share a
    // Reporting depends on that provider.
    instance.reporting = applicationComponentImpl.reportingServiceProvider.get() as Reporting
    instance.chameleon = applicationComponentImpl.chameleonProvider.get() as Chameleon
    instance.preferencesService = applicationComponentImpl.providePreferencesServiceProvider.get() as
        PreferencesServiceImpl
  }

  private fun injectKillScreenActivity(instance: KillScreenActivity): Unit {
    instance.androidInjector =
        applicationComponentImpl.dispatchingAndroidInjectorOfObject()
    instance.chameleon = applicationComponentImpl.chameleonProvider.get() as Chameleon
  }

  private fun injectLicenseTextActivity(instance: LicenseTextActivity): Unit {
    instance.androidInjector =
        applicationComponentImpl.dispatchingAndroidInjectorOfObject()
  }

  private fun injectNotificationSettingsActivity(instance: NotificationSettingsActivity): Unit {
    instance.androidInjector =
        applicationComponentImpl.dispatchingAndroidInjectorOfObject()
    instance.preferencesService = applicationComponentImpl.providePreferencesServiceProvider.get() as
        PreferencesServiceImpl
    // Each injection builds a new OfferReporter from the current reporting instance, so
    // activities never share a reporter.
    instance.notificationSettingsReporter = OfferReporter(applicationComponentImpl.reportingServiceProvider.get() as Reporting)
  }

  /**
   * Sets the injector through DaggerFragment_MembersInjector rather than a direct field write. It
   * then sets the API client, the deep link reporter and the background dispatcher provider. Each
   * provider result is cast, and the cast throws ClassCastException if the provider holds another
   * type.
   */
  private fun injectRegionalUrlDeeplinkLoadingFragment(instance: RegionalUrlDeeplinkLoadingFragment):
      Unit {
    DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject())
    // A new API client and a new converter are built on every injection. Only the API object comes
    // from a provider.
    instance.apiClient = RegionalUrlDeeplinkApiClient(applicationComponentImpl.provideRegionalDeeplinkApiProvider.get() as RegionalDeeplinkApi,
        RegionalDeeplinkToSearchQueryConverter())
    instance.deepLinkReporter = applicationComponentImpl.provideDeepLinkReporterProvider.get() as
        DeepLinkReporterImpl
    instance.backgroundDispatcherProvider = applicationComponentImpl.backgroundDispatcherProvider.get() as
        BackgroundDispatcherProvider
  }

  /**
   * Unlike the activities here, the receivers get only reporting and no injector.
   */
  private fun injectSearchNotificationDismissedReceiver(instance: SearchNotificationDismissedReceiver):
      Unit {
    instance.reporting = applicationComponentImpl.reportingServiceProvider.get() as Reporting
  }

  private fun injectDeepLinkReceiver(instance: DeepLinkReceiver): Unit {
    instance.reporting = applicationComponentImpl.reportingServiceProvider.get() as Reporting
  }

  /**
   * Sets the injector and the consent controller, and the controller must be a
   * UsercentricConsentController or the cast throws.
   */
  private fun injectTrackingInfoActivity(instance: TrackingInfoActivity): Unit {
    instance.androidInjector =
        applicationComponentImpl.dispatchingAndroidInjectorOfObject()
    instance.consentController = applicationComponentImpl.provideConsentServiceProvider.get() as
        UsercentricConsentController
  }
}
