/*
 * Wires a ContactFormFragment that is hosted by a ContactActivity. inject gives the fragment the
 * activity subcomponent's dispatching injector, a connectivity observer and a factory keyed by
 * view model class. The two view model builders run only when their Provider is called, and each
 * builds a new instance. Both read the hosting activity from the parent subcomponent's instance
 * field, and the activity fills several constructor slots. The fragment is therefore tied to the
 * ContactActivity this subcomponent's parent was created for.
 */
package at.is24.mobile.inject

import androidx.lifecycle.ViewModel
import at.is24.mobile.common.navigation.coordinators.ProfileCoordinator
import at.is24.mobile.contact.ContactActivity
import at.is24.mobile.contact.ContactFormFragment
import at.is24.mobile.contact.ContactFormStandaloneViewModel
import at.is24.mobile.contact.ExposeCallerImpl
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contact.editorialproperties.EditorialPropertyUseCase
import at.is24.mobile.contact.realtor.PropertyProviderViewModel
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker

import com.google.common.collect.ImmutableMap
import com.valmelix.chameleon.Chameleon

import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector

import javax.inject.Provider

/**
 * Injects the contact form a ContactActivity hosts. The activity is the
 * form's navigator and login wall host; both view models come from one map-backed factory.
 */
class ContactFormFragmentSubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val contactActivitySubcomponentImpl: ContactActivitySubcomponentImpl,
) : AndroidInjector<Any> {

  override fun inject(`input`: Any) {
    // A non-ContactFormFragment argument throws ClassCastException before any field is set.
    val fragment = input as ContactFormFragment
    // The activity subcomponent builds a new map on this call, holding the application's entries
    // plus the ContactFormFragment entry.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
      fragment,
      contactActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject(),
    )
    fragment.connectivityObserver = applicationComponentImpl.provideConnectivityObserverProvider.get() as ConnectivityObserver
    // The map has exactly two keys. Each Provider calls its builder method, so every request for
    // one of these classes assembles a new view model.
    fragment.factory = ViewModelBindingModule.AppViewModelFactory(
      ImmutableMap.of<Class<out ViewModel>, Provider<ViewModel>>(
        ContactFormStandaloneViewModel::class.java,
        Provider { contactFormStandaloneViewModel() },
        PropertyProviderViewModel::class.java,
        Provider { propertyProviderViewModel() },
      ),
    )
  }

  private fun contactFormStandaloneViewModel(): ContactFormStandaloneViewModel {
    // The same activity object is passed twice below, for two distinct constructor parameters.
    val activity = contactActivitySubcomponentImpl.instance
    return ContactFormStandaloneViewModel(
      applicationComponentImpl.contactReporter(),
      applicationComponentImpl.contactRequestServiceProvider.get() as ContactRequestService,
      applicationComponentImpl.chameleonProvider.get() as Chameleon,
      applicationComponentImpl.userFeatureAllowanceCheckerImplProvider.get() as UserFeatureAllowanceChecker,
      activity,
      activity,
      applicationComponentImpl.profileCoordinatorProvider.get() as ProfileCoordinator,
      applicationComponentImpl.stringResourceLoader(),
      applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider,
    )
  }

  private fun propertyProviderViewModel(): PropertyProviderViewModel {
    val activity = contactActivitySubcomponentImpl.instance
    // Fetched once, so the view model and the EditorialPropertyUseCase below receive the same
    // checker instance.
    val userFeatureAllowanceChecker =
      applicationComponentImpl.userFeatureAllowanceCheckerImplProvider.get() as UserFeatureAllowanceChecker
    // The referrer is read through the ContactActivity companion's extension on the activity's
    // intent, at the time the view model is built. The activity's supportFragmentManager is handed
    // over as well.
    return PropertyProviderViewModel(
      applicationComponentImpl.exposeCallerProvider.get() as ExposeCallerImpl,
      userFeatureAllowanceChecker,
      activity,
      with(ContactActivity) { activity.intent.referrer },
      activity.supportFragmentManager,
      EditorialPropertyUseCase(userFeatureAllowanceChecker, applicationComponentImpl.navigatorProvider.get() as NavigatorImpl),
      activity,
    )
  }
}
