/*
 * Creates the per-fragment injector for the rooms, area, plot and what dialogs. create() checks
 * that the instance has the type its classId expects, then returns a
 * RoomsDialogFragmentSubcomponentImpl with the same case number, so that injector's inject() later
 * sets the matching fields.
 */
package at.is24.mobile.inject

import at.is24.mobile.searchform.dialogs.AreaDialogFragment
import at.is24.mobile.searchform.dialogs.PlotDialogFragment
import at.is24.mobile.searchform.dialogs.RoomsDialogFragment
import at.is24.mobile.searchform.dialogs.what.WhatDialogFragment

import dagger.android.AndroidInjector

/**
 * The application and main activity components are accepted but not stored; only the result list
 * subcomponent is kept and handed to the injector.
 */
class RoomsDialogFragmentSubcomponentFactory(
    applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
    mainActivityImplSubcomponentImpl: DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
    val resultListFragmentSubcomponentImpl: ResultListFragmentSubcomponentImpl,
    val classId: Int,
) : AndroidInjector.Factory<Any> {
    override fun create(instance: Any?): AndroidInjector<Any> {
        when (classId) {
            0 -> {
                lateinit var fragment : RoomsDialogFragment
                // The cast throws ClassCastException when the instance has another type, and a
                // null instance also fails because the target type is non-null; the fragment
                // itself is not passed on.
                fragment = (instance as RoomsDialogFragment)
                return RoomsDialogFragmentSubcomponentImpl(resultListFragmentSubcomponentImpl, 0)
            }
            1 -> {
                lateinit var fragment : AreaDialogFragment
                fragment = (instance as AreaDialogFragment)
                return RoomsDialogFragmentSubcomponentImpl(resultListFragmentSubcomponentImpl, 1)
            }
            2 -> {
                lateinit var fragment : PlotDialogFragment
                fragment = (instance as PlotDialogFragment)
                return RoomsDialogFragmentSubcomponentImpl(resultListFragmentSubcomponentImpl, 2)
            }
            else -> {
                lateinit var fragment : WhatDialogFragment
                // Any classId other than 0, 1 or 2 expects a WhatDialogFragment and gives injector
                // case 3.
                fragment = (instance as WhatDialogFragment)
                return RoomsDialogFragmentSubcomponentImpl(resultListFragmentSubcomponentImpl, 3)
            }
        }
    }
}
