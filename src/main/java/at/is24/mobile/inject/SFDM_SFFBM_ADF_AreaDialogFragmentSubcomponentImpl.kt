/*
 * Injects area, plot and what dialogs from the search form subcomponent, choosing the fields to
 * set by classId, which must match the case the factory used to check the instance. Area and plot
 * get the search form's dispatching injector and aggregation result provider. The what dialog gets
 * the injector and a ViewModelFactory whose Provider asks the search form's
 * viewModelProviderFactory for a WhatSelectionViewModel.
 */
package at.is24.mobile.inject

import at.is24.mobile.searchform.dialogs.what.WhatSelectionViewModel

import at.is24.mobile.config.dev.SearchFormFragmentSubcomponentImpl
import at.is24.mobile.searchform.dialogs.AreaDialogFragment
import at.is24.mobile.searchform.dialogs.PlotDialogFragment
import at.is24.mobile.searchform.dialogs.what.WhatDialogFragment

import dagger.android.AndroidInjector

class SFDM_SFFBM_ADF_AreaDialogFragmentSubcomponentImpl(
    val searchFormFragmentSubcomponentImpl: SearchFormFragmentSubcomponentImpl,
    val classId: Int,
) : AndroidInjector<Any> {
    /**
     * Any classId other than 0 and 1, negatives included, takes the else branch and expects a
     * WhatDialogFragment.
     */
    override fun inject(instance: Any?) {
        when (classId) {
            0 -> {
                lateinit var fragment : AreaDialogFragment
                fragment = (instance as AreaDialogFragment)
                // androidInjector is set first in every branch so that children of the dialog are
                // injected through the search form's dispatcher.
                fragment.androidInjector = searchFormFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject()
                fragment.aggregationResultProvider = searchFormFragmentSubcomponentImpl.aggregationResultProvider()
            }
            1 -> {
                lateinit var fragment : PlotDialogFragment
                fragment = (instance as PlotDialogFragment)
                // The plot dialog receives exactly the same two values as the area dialog; only
                // the cast differs.
                fragment.androidInjector = searchFormFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject() 
                fragment.aggregationResultProvider = searchFormFragmentSubcomponentImpl.aggregationResultProvider()
            }
            else -> {
                lateinit var fragment : WhatDialogFragment
                fragment = (instance as WhatDialogFragment)
                fragment.androidInjector = searchFormFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject()
                // The dialog's factory hands out the search form's what-selection view model.
                fragment.factory = ViewModelFactory(javax.inject.Provider { searchFormFragmentSubcomponentImpl.viewModelProviderFactory().create(WhatSelectionViewModel::class.java) })
            }
        }
    }
}
