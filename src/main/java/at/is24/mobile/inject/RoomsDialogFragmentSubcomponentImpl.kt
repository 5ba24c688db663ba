/*
 * Fills the injectable fields of one of four search dialog fragments, chosen by classId: 0 is
 * rooms, 1 is area, 2 is plot and anything else is what. Every value is read from the result list
 * subcomponent it holds. Each branch first sets the fragment's androidInjector, then sets either a
 * view model factory or an aggregation result provider.
 */
package at.is24.mobile.inject

import at.is24.mobile.searchform.SearchFormBaseViewModel
import at.is24.mobile.searchform.dialogs.what.WhatSelectionViewModel

import at.is24.mobile.searchform.dialogs.AreaDialogFragment
import at.is24.mobile.searchform.dialogs.PlotDialogFragment
import at.is24.mobile.searchform.dialogs.RoomsDialogFragment
import at.is24.mobile.searchform.dialogs.what.WhatDialogFragment

import dagger.android.AndroidInjector

class RoomsDialogFragmentSubcomponentImpl(
    val resultListFragmentSubcomponentImpl: ResultListFragmentSubcomponentImpl,
    val classId: Int,
) : AndroidInjector<Any> {


    /**
     * inject must receive the same fragment type that the factory checked for this classId, or the
     * cast throws.
     */
    override fun inject(instance: Any?) {
        when (classId) {
            0 -> {
                lateinit var fragment : RoomsDialogFragment
                fragment = (instance as RoomsDialogFragment)
                // The result list's dispatching injector is handed to the dialog so that fragments
                // below it are injected from the same scope.
                fragment.androidInjector = resultListFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject()
                // The dialog's factory hands out the result list's search form view model.
                fragment.factory = ViewModelFactory(javax.inject.Provider { resultListFragmentSubcomponentImpl.viewModelProviderFactory().create(SearchFormBaseViewModel::class.java) })
            }
            1 -> {
                lateinit var fragment : AreaDialogFragment
                fragment = (instance as AreaDialogFragment)
                fragment.androidInjector = resultListFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject() 
                // Area and plot dialogs are injected the same way apart from the cast, both taking
                // aggregationResultProvider() from the result list component.
                fragment.aggregationResultProvider = resultListFragmentSubcomponentImpl.aggregationResultProvider()
            }
            2 -> {
                lateinit var fragment : PlotDialogFragment
                fragment = (instance as PlotDialogFragment)
                fragment.androidInjector = resultListFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject() 
                fragment.aggregationResultProvider = resultListFragmentSubcomponentImpl.aggregationResultProvider()
            }
            else -> {
                lateinit var fragment : WhatDialogFragment
                fragment = (instance as WhatDialogFragment)
                fragment.androidInjector = resultListFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject()
                // The lambda is wrapped in a javax Provider, so viewModelProviderFactory() is
                // reached each time that Provider's get is called, not during injection.
                fragment.factory = ViewModelFactory(javax.inject.Provider { resultListFragmentSubcomponentImpl.viewModelProviderFactory().create(WhatSelectionViewModel::class.java) })
            }
        }
    }
}
