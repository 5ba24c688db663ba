/*
 * Fills the injectable fields of three fragments under the main activity, chosen by classId: 0 is
 * the saved tabs fragment, 1 is the signed-out my-listings fragment and anything else is the plus
 * membership dialog. Each branch first installs the main activity's dispatching injector through
 * the Dagger members injector for the fragment's base class. It then sets the fragment's own
 * fields from application-scoped providers cast to concrete types. The signed-out branch builds
 * its presenter by hand from an OfferCoordinator and an OfferReporter.
 */
package at.is24.mobile.inject

import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector
import dagger.android.support.DaggerFragment_MembersInjector

import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.auth.okta.OktaAuthenticationClient
import at.is24.mobile.auth.okta.OktaLoginUseCase
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.deeplink.NavControllerDeeplinkHandler
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.offer.OfferCoordinator
import at.is24.mobile.offer.mylistings.signedout.OfferMyListingsSignedOutFragment
import at.is24.mobile.offer.mylistings.signedout.OfferMyListingsSignedOutPresenter
import at.is24.mobile.offer.reporting.OfferReporter
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.plus.PlusMembershipFragment
import at.is24.mobile.webview.JavascriptBridgesManager
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.savedtabs.SavedPromptUseCase
import at.is24.mobile.savedtabs.SavedTabsFragment
import at.is24.mobile.user.UserDataRepository
import at.is24.mobile.util.IntentHelper

import com.valmelix.chameleon.Chameleon

import dagger.android.AndroidInjector

import dagger.internal.Preconditions

/**
 * Both components are held; branch 0 reaches the application component both directly and through
 * mainActivityImplSubcomponentImpl.applicationComponentImpl.
 */
class SavedTabsFragmentSubcomponentImpl(
    val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
    val mainActivityImplSubcomponentImpl: DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
    val classId: Int,
) : AndroidInjector<Any> {

    override fun inject(instance: Any?) {
        when (classId) {
            0 -> {
                lateinit var fragment : SavedTabsFragment
                fragment = (instance as SavedTabsFragment)
                // DaggerFragment_MembersInjector only accepts a DaggerFragment, so
                // SavedTabsFragment must extend it; the plus dialog below uses the AppCompat
                // dialog variant instead.
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject())
                // A new SavedPromptUseCase is built on each injection around the search service
                // from the provider; the cast throws if the provider yields another type.
                fragment.promptUseCase = SavedPromptUseCase(mainActivityImplSubcomponentImpl.applicationComponentImpl.searchServiceImplProvider.get() as SearchService)
                // fetched from the providers but not used
                val searchService = applicationComponentImpl.searchServiceImplProvider.get() as SearchService
                val exposeService = applicationComponentImpl.provideExposeServiceProvider.get() as ExposeService
                // promptUseCase and applicationVersion are the only fields this branch assigns
                // besides the injector.
                fragment.applicationVersion = applicationComponentImpl.applicationVersionProvider.get() as ApplicationVersionProvider
            }
            1 -> {
                lateinit var fragment : OfferMyListingsSignedOutFragment
                fragment = (instance as OfferMyListingsSignedOutFragment)
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject())
                val navigator = applicationComponentImpl.navigatorProvider.get() as NavigatorImpl
                // instance2 is the activity held by the main activity subcomponent;
                // checkNotNullFromProvides throws a NullPointerException if it is null, before the
                // coordinator is built.
                val activity: MainActivityImpl = mainActivityImplSubcomponentImpl.instance2
                Preconditions.checkNotNullFromProvides(activity)
                Preconditions.checkNotNullFromProvides(activity)
                val chameleon = applicationComponentImpl.chameleonProvider.get() as Chameleon
                val intentHelper: IntentHelper = applicationComponentImpl.intentHelper()
                val loginUseCase: OktaLoginUseCase = applicationComponentImpl.oktaLoginUseCase()
                // The coordinator and reporter are built fresh on each injection, so each fragment
                // instance gets its own presenter chain while sharing whatever the providers
                // return.
                val coordinator = OfferCoordinator(navigator, activity, chameleon, intentHelper, loginUseCase)
                val reporting = applicationComponentImpl.reportingServiceProvider.get() as Reporting
                val reporter = OfferReporter(reporting)
                fragment.presenter = OfferMyListingsSignedOutPresenter(coordinator, reporter)
            }
            else -> {
                lateinit var fragment : PlusMembershipFragment
                fragment = (instance as PlusMembershipFragment)
                // PlusMembershipFragment is passed to the AppCompat dialog members injector, so it
                // must extend DaggerAppCompatDialogFragment.
                DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject())
                // Each field comes from its application provider and is cast to a concrete type; a
                // provider returning another type throws ClassCastException partway through,
                // leaving the earlier fields already set.
                fragment.authenticationClient = applicationComponentImpl.oktaAuthenticationClientProvider.get() as OktaAuthenticationClient
                fragment.jsBridgeManager = applicationComponentImpl.javascriptBridgesManagerProvider.get() as JavascriptBridgesManager
                fragment.userDataRepository = applicationComponentImpl.userDataRepositoryProvider.get() as UserDataRepository
                fragment.trackingPreference = applicationComponentImpl.userInfoTrackingPreferenceProvider.get() as UserInfoTrackingPreference
                fragment.deeplinkHandler = applicationComponentImpl.deepLinkHandlerProvider.get() as NavControllerDeeplinkHandler
                fragment.profileRepository = applicationComponentImpl.provideProfileRepositoryProvider.get() as ProfileRepositoryImpl
                // loginUseCase comes from a component method rather than a provider, the same
                // source the signed-out branch uses for its coordinator.
                fragment.loginUseCase = applicationComponentImpl.oktaLoginUseCase()
            }
        }
    }
}
