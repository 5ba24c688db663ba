/*
 * Hands out the AndroidInjector for a fragment hosted by the main activity, and the classId fixed
 * at construction decides which kind. Several slots reuse a merged injector class with its own
 * inner selector: slots 0 and 1 map to OfferFragmentSubcomponentImpl 0 and 1, slots 4 and 7 to
 * OfferExpertFragmentSubcomponentImpl 0 and 1, and slots 13, 6 and 10 to
 * SavedTabsFragmentSubcomponentImpl 0, 1 and 2. Slots 5 and 8 receive the activity's dispatching
 * injector wrapped in a Provider, so it is looked up only when that provider is read. Slot 14
 * assembles a whole search form subcomponent in place. It wires that subcomponent's dialog factory
 * providers and its view model factories before returning it.
 */
package at.is24.mobile.inject

import at.is24.mobile.config.dev.SearchFormFragmentSubcomponentImpl
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.finance.calculator.MortgageCalculatorViewModel_Factory
import at.is24.mobile.resultlist.ui.ResultListFragment
import at.is24.mobile.search.SearchFormModule
import at.is24.mobile.search.`SearchFormModule_ProvideViewModel_ProvideWhatSelectionViewModel$feature_search_form_releaseFactory`
import at.is24.mobile.searchform.SearchFormFragment
import at.is24.mobile.searchform.logic.SearchFormResultsUseCase_Factory

import com.valmelix.chameleon.Chameleon

import dagger.android.AndroidInjector
import dagger.internal.Provider

/**
 * The main activity's fragment slots. Each classId from 0 to 14 picks its own injector. Any other
 * value falls through to the final
 * branch. Each call returns a new object. Only branches 11 and 14 read the instance.
 */
@Suppress("UNCHECKED_CAST")
class OfferFragmentSubcomponentFactory(
    val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
    val mainActivityImplSubcomponentImpl: DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
    // Selects which of the merged factories this instance acts as.
    val classId: Int
) : AndroidInjector.Factory<Any> {

  /**
   * The outer selector is independent of the inner one. For example, classId 7 yields
   * OfferExpertFragmentSubcomponentImpl with selector 1, which injects an EditLoginDataFragment.
   */
  override fun create(instance: Any?): AndroidInjector<Any> {
    when (classId) {
      0 -> {
        return OfferFragmentSubcomponentImpl(
          applicationComponentImpl,
          mainActivityImplSubcomponentImpl,
          0
        )
      }
      1 -> {
        return OfferFragmentSubcomponentImpl(
          applicationComponentImpl,
          mainActivityImplSubcomponentImpl,
          1
        )
      }
      2 -> {
        return ShortlistFragmentSubcomponentImpl(applicationComponentImpl, mainActivityImplSubcomponentImpl)
      }
      3 -> {
        return ContactedFragmentSubcomponentImpl(applicationComponentImpl, mainActivityImplSubcomponentImpl)
      }
      4 -> {
        return OfferExpertFragmentSubcomponentImpl(
          applicationComponentImpl,
          mainActivityImplSubcomponentImpl,
          0
        )
      }
      5 -> {
        // The lambda defers the call to dispatchingAndroidInjectorOfObject until the login wall
        // injector asks for it.
        return LoginWallFragmentSubcomponentImpl(
          applicationComponentImpl,
          Provider { mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject() },
        )
      }
      6 -> {
        return SavedTabsFragmentSubcomponentImpl(
          applicationComponentImpl,
          mainActivityImplSubcomponentImpl,
          1
        )
      }
      7 -> {
        return OfferExpertFragmentSubcomponentImpl(
          applicationComponentImpl,
          mainActivityImplSubcomponentImpl,
          1
        )
      }
      8 -> {
        // The activity instance is passed directly, while the dispatching injector stays behind a
        // lazy Provider.
        return MyProfileFragmentSubcomponentImpl(
          applicationComponentImpl,
          mainActivityImplSubcomponentImpl.instance2,
          Provider { mainActivityImplSubcomponentImpl.dispatchingAndroidInjectorOfObject() },
        )
      }
      9 -> {
        return LastSeenFragmentSubcomponentImpl(applicationComponentImpl, mainActivityImplSubcomponentImpl)
      }
      10 -> {
        return SavedTabsFragmentSubcomponentImpl(
          applicationComponentImpl,
          mainActivityImplSubcomponentImpl,
          2
        )
      }
      11 -> {
        // A fragment that is not a ResultListFragment throws ClassCastException here, before the
        // module is created.
        val resultListFragment = instance as ResultListFragment
        // A fresh module is created per call and belongs to this one subcomponent.
        val module = SearchFormModule.ProvideViewModel()
        return ResultListFragmentSubcomponentImpl(
          applicationComponentImpl,
          mainActivityImplSubcomponentImpl,
          module,
          resultListFragment
        )
      }
      12 -> {
        return OfferMyListingsFragmentSubcomponentImpl(applicationComponentImpl, mainActivityImplSubcomponentImpl)
      }
      13 -> {
        return SavedTabsFragmentSubcomponentImpl(
          applicationComponentImpl,
          mainActivityImplSubcomponentImpl,
          0
        )
      }
      14 -> {
        // As in slot 11, the cast fails before anything is built if the fragment has another type.
        val searchFormFragment = instance as SearchFormFragment
        SearchFormModule.ProvideViewModel()
        // This module instance is the one both view model factories below share.
        val module = SearchFormModule.ProvideViewModel()
        // SearchFormFragmentSubcomponentImpl serves as the search form fragment's injector here.
        val subcomponent = SearchFormFragmentSubcomponentImpl()
        // The subcomponent's self reference and its parent references are filled before any
        // provider that receives the subcomponent is created.
        subcomponent.searchFormFragmentSubcomponentImpl = subcomponent
        subcomponent.applicationComponentImpl = applicationComponentImpl
        subcomponent.mainActivityImplSubcomponentImpl = mainActivityImplSubcomponentImpl
        subcomponent.searchFormFragment = searchFormFragment
        // Each provider gets the subcomponent itself, and its classId from 0 to 4 picks what it
        // supplies. The fields set just above must be assigned before these lines.
        subcomponent.whatDialogFragmentSubcomponentFactoryProvider = SearchFormDialogFragmentFactoryProvider(subcomponent, 0)
        subcomponent.whatSelectionTabFragmentSubcomponentFactoryProvider = SearchFormDialogFragmentFactoryProvider(subcomponent, 1)
        subcomponent.priceDialogFragmentSubcomponentFactoryProvider = SearchFormDialogFragmentFactoryProvider(subcomponent, 2)
        subcomponent.areaDialogFragmentSubcomponentFactoryProvider = SearchFormDialogFragmentFactoryProvider(subcomponent, 3)
        subcomponent.plotDialogFragmentSubcomponentFactoryProvider = SearchFormDialogFragmentFactoryProvider(subcomponent, 4)
        // The providers are read into locals once. The converter and exception converter providers
        // then go to both use case factories.
        val provideResultlistSearchApiProvider = applicationComponentImpl.provideResultlistSearchApiProvider
        val searchQueryToApiParameterConverterProvider = applicationComponentImpl.searchQueryToApiParameterConverterProvider
        val provideApiExceptionConverterProvider = applicationComponentImpl.provideApiExceptionConverterProvider
        // Selector 0 over the result list search API builds one use case factory.
        val resultListFactory = SearchFormResultsUseCase_Factory(
          provideResultlistSearchApiProvider,
          searchQueryToApiParameterConverterProvider,
          provideApiExceptionConverterProvider,
          0
        )
        val provideAggregationApiProvider = applicationComponentImpl.provideAggregationApiProvider
        // The same converters with selector 2 over the aggregation API build the second factory,
        // so the two differ only in API and selector.
        val aggregationFactory = SearchFormResultsUseCase_Factory(
          provideAggregationApiProvider,
          searchQueryToApiParameterConverterProvider,
          provideApiExceptionConverterProvider,
          2
        )
        // Generic casts are erased at runtime, so a provider of another type would fail only when
        // its value is used.
        val backgroundDispatcherProvider =
          applicationComponentImpl.backgroundDispatcherProvider as Provider<BackgroundDispatcherProvider>
        val chameleonProvider = applicationComponentImpl.chameleonProvider as Provider<Chameleon>
        val reportingServiceProvider = applicationComponentImpl.reportingServiceProvider
        // The dialog view model factory gets the module, both use case factories, the dispatcher,
        // Chameleon and reporting providers.
        subcomponent.searchFormDialogViewModelProvider = MortgageCalculatorViewModel_Factory(
          module,
          resultListFactory,
          aggregationFactory,
          backgroundDispatcherProvider,
          chameleonProvider,
          reportingServiceProvider
        )
        // The what-selection factory reuses the same module and dispatcher provider as the dialog
        // view model factory.
        subcomponent.whatSelectionViewModelProvider =
          `SearchFormModule_ProvideViewModel_ProvideWhatSelectionViewModel$feature_search_form_releaseFactory`(
            module,
            backgroundDispatcherProvider,
          )
        // The subcomponent is returned as the fragment's injector. Each create call therefore builds
        // a fresh subcomponent bound to that fragment.
        return subcomponent
      }
      else -> {
        // Any classId outside 0 to 14, including negative values, returns a
        // SavedSearchesFragmentSubcomponentImpl.
        return SavedSearchesFragmentSubcomponentImpl(applicationComponentImpl, mainActivityImplSubcomponentImpl)
      }
    }
  }
}
