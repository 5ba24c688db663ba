/*
 * Prepares one OfferMyListingsFragment in the main activity. inject sets the fragment's injector,
 * navigation and helper fields at once, but its view model is built only when the factory's single
 * provider runs; each such build makes a new offer API from the Retrofit builder and the SSO
 * OkHttpClient provider.
 */
package at.is24.mobile.inject

import androidx.lifecycle.ViewModel
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import at.is24.mobile.offer.OfferCoordinator
import at.is24.mobile.offer.`OfferModule_OfferApi$feature_offer_releaseFactory`
import at.is24.mobile.offer.api.OfferApiClient
import at.is24.mobile.offer.mylistings.signedin.OfferMyListingsFragment
import at.is24.mobile.offer.mylistings.signedin.OfferMyListingsViewModel
import at.is24.mobile.offer.reporting.OfferReporter

import com.google.common.collect.ImmutableMap
import com.valmelix.chameleon.Chameleon

import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector

import javax.inject.Provider

import okhttp3.OkHttpClient

/**
 * Injects an OfferMyListingsFragment of the main activity. The listings are read with the signed-in
 * (SSO) client.
 */
@Suppress("UNCHECKED_CAST")
class OfferMyListingsFragmentSubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val mainActivityImplSubcomponentImpl: DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
) : AndroidInjector<Any> {

  override fun inject(`input`: Any) {
    val fragment = input as OfferMyListingsFragment
    // Fetched once so the coordinator and fragment.chameleon get the same object.
    val chameleon = applicationComponentImpl.chameleonProvider.get() as Chameleon
    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject())
    // OfferCoordinator receives instance2 of the main activity subcomponent, along with the
    // application navigator.
    fragment.offerNavigation = OfferCoordinator(
      applicationComponentImpl.navigatorProvider.get() as NavigatorImpl,
      mainActivityImplSubcomponentImpl.instance2,
      chameleon,
      applicationComponentImpl.intentHelper(),
      applicationComponentImpl.oktaLoginUseCase(),
    )
    fragment.imageLoader = applicationComponentImpl.provideImageLoaderProvider.get() as GlideImageLoader
    fragment.reporter = OfferReporter(applicationComponentImpl.reportingServiceProvider.get() as Reporting)
    fragment.stringResourceLoader = applicationComponentImpl.stringResourceLoader()
    // The map holds only OfferMyListingsViewModel, so the factory has no provider for any other
    // view model class.
    val viewModels = ImmutableMap.of<Class<out ViewModel>, Provider<ViewModel>>(
      OfferMyListingsViewModel::class.java,
      Provider { offerMyListingsViewModel() },
    )
    // Each inject makes a new factory and map; the provider lambda calls offerMyListingsViewModel
    // on every get.
    fragment.factory = ViewModelBindingModule.AppViewModelFactory(viewModels)
    fragment.chameleon = chameleon
  }

  private fun offerMyListingsViewModel(): OfferMyListingsViewModel {
    // A new OfferModule factory object is made and read at once on each call; the provider cast
    // relies on the class-level UNCHECKED_CAST suppression.
    val offerApi = `OfferModule_OfferApi$feature_offer_releaseFactory`(
      applicationComponentImpl.provideRetrofitBuilderProvider,
      applicationComponentImpl.provideSsoAuthenticationOkHttpClientProvider as Provider<OkHttpClient>,
    ).get()
    // The exception converter goes into OfferApiClient, not into the view model.
    return OfferMyListingsViewModel(
      OfferApiClient(offerApi, applicationComponentImpl.provideApiExceptionConverterProvider.get() as ApiExceptionConverter),
      applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider,
      applicationComponentImpl.provideConnectivityObserverProvider.get() as ConnectivityObserver,
    )
  }
}
