/*
 * Fills the fields of one of two fragment types, chosen by classId: 0 injects an
 * OfferExpertFragment and any other value injects an EditLoginDataFragment. Each branch first
 * gives the fragment the main activity subcomponent's dispatching injector, so the fragment's own
 * children can be injected later. It then sets the remaining fields from application-level
 * providers. The instance is cast without a type check, so a fragment that does not match the
 * classId throws ClassCastException. OfferFragmentSubcomponentFactory builds this class with 0 for
 * its slot 4 and with 1 for its slot 7.
 */
package at.is24.mobile.inject

import at.is24.mobile.deeplink.NavControllerDeeplinkHandler
import at.is24.mobile.webview.JavascriptBridgesManager
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.auth.okta.OktaAuthenticationClient
import com.valmelix.chameleon.Chameleon
import dagger.android.support.DaggerFragment_MembersInjector

import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.offer.OfferCoordinator
import at.is24.mobile.offer.expert.OfferExpertFragment
import at.is24.mobile.offer.reporting.OfferReporter
import at.is24.mobile.profile.ui.EditLoginDataFragment

import dagger.android.AndroidInjector

import dagger.internal.Preconditions

class OfferExpertFragmentSubcomponentImpl(
    val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
    val mainActivityImplSubcomponentImpl: DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
    // Selects which of the merged injectors this instance acts as.
    val classId: Int
) : AndroidInjector<Any> {

  override fun inject(instance: Any?) {
    when (classId) {
      0 -> {
        // A wrong fragment type fails here, before any field is assigned.
        val offerExpertFragment = instance as OfferExpertFragment

        DaggerFragment_MembersInjector.injectAndroidInjector(offerExpertFragment, mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject())
        // The provider's result is cast to NavigatorImpl, which OfferCoordinator receives.
        val navigator = applicationComponentImpl.navigatorProvider.get() as NavigatorImpl
        // The activity comes from the main activity subcomponent's instance2 field, the activity
        // that subcomponent holds.
        val mainActivity: MainActivityImpl = mainActivityImplSubcomponentImpl.instance2
        Preconditions.checkNotNullFromProvides(mainActivity)
        Preconditions.checkNotNullFromProvides(mainActivity)
        // A new OfferCoordinator is built on every inject call, so each fragment instance gets its
        // own coordinator around the shared navigator and the current activity.
        offerExpertFragment.offerNavigator =
            OfferCoordinator(
              navigator,
              mainActivity,
              applicationComponentImpl.chameleonProvider.get() as Chameleon,
              applicationComponentImpl.intentHelper(),
              applicationComponentImpl.oktaLoginUseCase()
            )
        // The reporter is likewise new per call and wraps whatever Reporting the provider returns.
        offerExpertFragment.reporter = OfferReporter(
          applicationComponentImpl.reportingServiceProvider.get() as Reporting
        )
      }
      else -> {
        // Every classId other than 0, including negative values, ends up in this branch.
        val editLoginDataFragment = instance as EditLoginDataFragment

        DaggerFragment_MembersInjector.injectAndroidInjector(editLoginDataFragment, mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject())
        // These four fields are read straight from application providers with no per-fragment
        // objects built.
        editLoginDataFragment.authenticationClient =
          applicationComponentImpl.oktaAuthenticationClientProvider.get() as OktaAuthenticationClient
        editLoginDataFragment.trackingPreference =
          applicationComponentImpl.userInfoTrackingPreferenceProvider.get() as UserInfoTrackingPreference
        editLoginDataFragment.jsBridgeManager =
          applicationComponentImpl.javascriptBridgesManagerProvider.get() as JavascriptBridgesManager
        editLoginDataFragment.deeplinkHandler =
          applicationComponentImpl.deepLinkHandlerProvider.get() as NavControllerDeeplinkHandler
      }
    }
  }
}
