/*
 * Creates the injector for a price dialog or a what-selection tab, chosen by classId: 0 gives the
 * price dialog and every other value gives the tab. Both branches only check the instance's type.
 * They hand the subcomponent lambdas that call into the result-list subcomponent, so those calls
 * run only when the subcomponent asks a Provider for a value, not when create runs.
 */
package at.is24.mobile.inject

import at.is24.mobile.searchform.dialogs.PriceDialogFragment
import at.is24.mobile.searchform.dialogs.what.WhatSelectionTabFragment

import dagger.android.AndroidInjector

import javax.inject.Provider

class ISFFBM_PDF_PriceDialogFragmentSubcomponentFactory(
    val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
    mainActivityImplSubcomponentImpl: DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
    val resultListFragmentSubcomponentImpl: ResultListFragmentSubcomponentImpl,
    // selects which of the merged factories this instance acts as
    val classId : Int
) : AndroidInjector.Factory<Any> {
    override fun create(instance: Any): AndroidInjector<Any> {
        return when (classId) {
            0 -> {
                instance as PriceDialogFragment
                // Only this branch also needs the application component.
                PriceDialogFragmentSubcomponentImpl(
                    applicationComponentImpl,
                    Provider { resultListFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject() },
                    Provider { resultListFragmentSubcomponentImpl.aggregationResultProvider() },
                )
            }
            else -> {
                instance as WhatSelectionTabFragment
                WhatSelectionTabFragmentSubcomponentImpl(
                    Provider { resultListFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject() },
                    Provider { resultListFragmentSubcomponentImpl.viewModelProviderFactory() },
                )
            }
        }
    }
}
