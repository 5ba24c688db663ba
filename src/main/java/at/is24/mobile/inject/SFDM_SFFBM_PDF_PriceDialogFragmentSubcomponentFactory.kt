/*
 * Creates injectors for the price dialog and the what selection tab opened from the search form.
 * Instead of the subcomponent itself, it passes the injector javax Providers that wrap the search
 * form subcomponent's methods. Those methods therefore run whenever the injector calls get, not
 * when create() runs.
 */
package at.is24.mobile.inject

import at.is24.mobile.config.dev.SearchFormFragmentSubcomponentImpl
import at.is24.mobile.searchform.dialogs.PriceDialogFragment
import at.is24.mobile.searchform.dialogs.what.WhatSelectionTabFragment

import dagger.android.AndroidInjector

import javax.inject.Provider

/**
 * applicationComponentImpl is kept as a field because the price dialog injector takes it directly;
 * the main activity component is accepted and dropped.
 */
class SFDM_SFFBM_PDF_PriceDialogFragmentSubcomponentFactory(
    val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
    mainActivityImplSubcomponentImpl: DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
    val searchFormFragmentSubcomponentImpl: SearchFormFragmentSubcomponentImpl,
    val classId: Int,
) : AndroidInjector.Factory<Any> {
    override fun create(instance: Any?): AndroidInjector<Any> {
        when (classId) {
            0 -> {
                lateinit var fragment : PriceDialogFragment
                fragment = (instance as PriceDialogFragment)
                // The fragment cast only checks the type; the built injector receives no reference
                // to the instance.
                return PriceDialogFragmentSubcomponentImpl(
                    applicationComponentImpl,
                    Provider { searchFormFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject() },
                    Provider { searchFormFragmentSubcomponentImpl.aggregationResultProvider() },
                )
            }
            else -> {
                lateinit var fragment : WhatSelectionTabFragment
                fragment = (instance as WhatSelectionTabFragment)
                // classId 0 selects the price dialog; any other value expects a
                // WhatSelectionTabFragment, whose injector gets the dispatcher and
                // viewModelProviderFactory but no aggregation provider.
                return WhatSelectionTabFragmentSubcomponentImpl(
                    Provider { searchFormFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject() },
                    Provider { searchFormFragmentSubcomponentImpl.viewModelProviderFactory() },
                )
            }
        }
    }
}
