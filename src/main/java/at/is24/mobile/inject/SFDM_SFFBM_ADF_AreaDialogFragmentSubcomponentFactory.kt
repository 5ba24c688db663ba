/*
 * Creates injectors for dialogs opened from the search form. create() casts the instance to the
 * type tied to classId (0 is area, 1 is plot, anything else is what) and returns a
 * SFDM_SFFBM_ADF_AreaDialogFragmentSubcomponentImpl with the same case number, bound to the search
 * form subcomponent.
 */
package at.is24.mobile.inject

import at.is24.mobile.config.dev.SearchFormFragmentSubcomponentImpl
import at.is24.mobile.searchform.dialogs.AreaDialogFragment
import at.is24.mobile.searchform.dialogs.PlotDialogFragment
import at.is24.mobile.searchform.dialogs.what.WhatDialogFragment

import dagger.android.AndroidInjector

/**
 * Only the search form subcomponent is kept; the application and main activity components are
 * accepted and dropped.
 */
class SFDM_SFFBM_ADF_AreaDialogFragmentSubcomponentFactory(
    applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
    mainActivityImplSubcomponentImpl: DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
    val searchFormFragmentSubcomponentImpl: SearchFormFragmentSubcomponentImpl,
    val classId: Int,
) : AndroidInjector.Factory<Any> {
    override fun create(instance: Any?): AndroidInjector<Any> {
        when (classId) {
            0 -> {
                lateinit var fragment : AreaDialogFragment
                // A mismatched or null instance throws here, before any injector is built.
                fragment = (instance as AreaDialogFragment)
                return SFDM_SFFBM_ADF_AreaDialogFragmentSubcomponentImpl(
                    searchFormFragmentSubcomponentImpl, 0)
            }
            1 -> {
                lateinit var fragment : PlotDialogFragment
                fragment = (instance as PlotDialogFragment)
                return SFDM_SFFBM_ADF_AreaDialogFragmentSubcomponentImpl(
                    searchFormFragmentSubcomponentImpl, 1)
            }
            else -> {
                // classId 2, or any value other than 0 and 1, expects a WhatDialogFragment and
                // yields injector case 2.
                lateinit var fragment : WhatDialogFragment
                fragment = (instance as WhatDialogFragment)
                return SFDM_SFFBM_ADF_AreaDialogFragmentSubcomponentImpl(
                    searchFormFragmentSubcomponentImpl, 2)
            }
        }
    }
}
