/*
 * Sets up one IntroductionActivity: inject gives it a dispatching injector for its three step
 * fragments, a ViewModelProvider.Factory that serves FinancePromoViewModel from the application
 * component and IntroductionViewModel from this class, a pager adapter and an onboarding
 * coordinator. The three fragment providers and the view model provider are fields made once per
 * instance, while the injector map and the factory are rebuilt on each call of their methods.
 */
package at.is24.mobile.inject

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.common.navigation.coordinators.OnboardingCoordinator
import at.is24.mobile.common.navigation.coordinators.SaveSearchCoordinator
import at.is24.mobile.common.notification.NotificationSettings
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.finance.promo.FinancePromoViewModel
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.onboarding.introduction.IntroductionActivity
import at.is24.mobile.onboarding.introduction.IntroductionPagerAdapter
import at.is24.mobile.onboarding.introduction.IntroductionViewModel
import at.is24.mobile.onboarding.introduction.fragments.NotificationsStepFragment
import at.is24.mobile.onboarding.introduction.fragments.SearchStepFragment
import at.is24.mobile.onboarding.introduction.fragments.WelcomeStepFragment
import at.is24.mobile.onboarding.reporting.OnboardingReporter
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter

import com.google.common.collect.ImmutableMap

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory

import javax.inject.Provider

/**
 * The injector for one IntroductionActivity. It owns the injector factories of the three step
 * fragments and the activity's IntroductionViewModel; everything else comes from
 * applicationComponentImpl.
 */
class IntroductionActivitySubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val instance: IntroductionActivity,
) : AndroidInjector<Any> {

  /**
   * Points at this instance; IntroductionActivityFragmentFactoryProvider reads it back as
   * owner.introductionActivitySubcomponentImpl.
   */
  @JvmField val introductionActivitySubcomponentImpl: IntroductionActivitySubcomponentImpl = this

  // IntroductionActivityFragmentFactoryProvider shifts its id: 1 gives the search step's factory,
  // 2 the notifications step's and 0 the welcome step's.
  @JvmField val searchStepFragmentSubcomponentFactoryProvider = IntroductionActivityFragmentFactoryProvider(this, 1)

  /**
   * In the provider's when, id 2 falls to the else branch and so gets
   * SearchStepFragmentSubcomponentFactory with inner id 1.
   */
  @JvmField val notificationsStepFragmentSubcomponentFactoryProvider = IntroductionActivityFragmentFactoryProvider(this, 2)

  /**
   * Id 0 gives SearchStepFragmentSubcomponentFactory with inner id 2; the id 1 field above gets
   * inner id 0.
   */
  @JvmField val welcomeStepFragmentSubcomponentFactoryProvider = IntroductionActivityFragmentFactoryProvider(this, 0)

  // Each get() builds a new view model; the view model store keeps the first one.
  @JvmField val introductionViewModelProvider: Provider<IntroductionViewModel> = Provider {
    // One Reporting instance feeds both OnboardingReporter and FirebaseScreenViewReporter.
    val reporting = applicationComponentImpl.reportingServiceProvider.get() as Reporting
    IntroductionViewModel(
      OnboardingReporter(reporting),
      applicationComponentImpl.searchServiceImplProvider.get() as SearchService,
      NotificationSettings(applicationComponentImpl.provideApplicationContextProvider.get() as Context),
      applicationComponentImpl.saveSearchCoordinatorProvider.get() as SaveSearchCoordinator,
      applicationComponentImpl.providePreferencesServiceProvider.get() as PreferencesServiceImpl,
      FirebaseScreenViewReporter(reporting),
      applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider,
    )
  }

  /**
   * The application's entries plus the three step fragments'; a new map on every call.
   */
  fun dispatchingAndroidInjectorOfObject(): DispatchingAndroidInjector<Any> {
    val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Provider<AndroidInjector.Factory<*>>>(40)
    // The application entries go in first; buildOrThrow throws IllegalArgumentException if any
    // step fragment class is already among them.
    builder.putAll(applicationComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
    builder.put(SearchStepFragment::class.java, searchStepFragmentSubcomponentFactoryProvider)
    builder.put(NotificationsStepFragment::class.java, notificationsStepFragmentSubcomponentFactoryProvider)
    builder.put(WelcomeStepFragment::class.java, welcomeStepFragmentSubcomponentFactoryProvider)
    // The empty second map means no injector factories are looked up by class name string.
    return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), ImmutableMap.of())
  }

  /**
   * The two-entry map is keyed by view model class; the cast to MutableMap only changes the static
   * type, so the map stays immutable and the factory must only read from it.
   */
  @Suppress("UNCHECKED_CAST")
  fun viewModelProviderFactory(): ViewModelProvider.Factory =
    ViewModelBindingModule_ProvideViewModelFactoryFactory.provideViewModelFactory(
      applicationComponentImpl.viewModelBindingModule,
      ImmutableMap.of<Class<*>, Any>(
        FinancePromoViewModel::class.java, applicationComponentImpl.`provideViewModel$base_finance_releaseProvider`,
        IntroductionViewModel::class.java, introductionViewModelProvider,
      ) as MutableMap<Class<out ViewModel>, Provider<ViewModel>>,
    )

  /**
   * Each call gives the activity a new injector and a new factory; the factory's
   * IntroductionViewModel comes from the shared introductionViewModelProvider.
   */
  override fun inject(`input`: Any) {
    val activity = input as IntroductionActivity
    activity.androidInjector = dispatchingAndroidInjectorOfObject()
    activity.factory = viewModelProviderFactory()
    // The adapter is built from the activity's own fragment manager and lifecycle.
    activity.adapter = IntroductionPagerAdapter(activity.supportFragmentManager, activity.lifecycle)
    activity.onboardingCoordinator =
      OnboardingCoordinator(applicationComponentImpl.navigatorProvider.get() as NavigatorImpl)
  }
}
