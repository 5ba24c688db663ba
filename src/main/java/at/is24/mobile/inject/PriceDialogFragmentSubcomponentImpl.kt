package at.is24.mobile.inject

import at.is24.mobile.searchform.SearchFormBaseViewModel
import at.is24.mobile.searchform.dialogs.PriceDialogFragment

import com.valmelix.chameleon.Chameleon

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

import javax.inject.Provider

/**
 * The injector for a PriceDialogFragment opened from the result list or the search form. The
 * fragment's own injector and its aggregation results come from that parent, the chameleon from the
 * application.
 */
class PriceDialogFragmentSubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val dispatchingAndroidInjectorProvider: Provider<DispatchingAndroidInjector<Any>>,
  @JvmField val aggregationResultProvider: Provider<SearchFormBaseViewModel>,
) : AndroidInjector<Any> {

  override fun inject(`input`: Any) {
    val fragment = input as PriceDialogFragment
    fragment.androidInjector = dispatchingAndroidInjectorProvider.get()
    fragment.chameleon = applicationComponentImpl.chameleonProvider.get() as Chameleon
    fragment.aggregationResultProvider = aggregationResultProvider.get()
  }
}
