/*
 * Checks that the object handed to create is the fragment type its classId expects, then returns a
 * MoreFragmentSubcomponentImpl carrying the matching id, which picks the injection branch there.
 * Ids 0 to 2 pass through unchanged; any other id, negative ones included, is treated as 3 and
 * expects a SortingDialogFragment.
 */
package at.is24.mobile.inject

import at.is24.mobile.locationsearch.ui.LocationSearchComposeFragment
import at.is24.mobile.more.MoreFragment
import at.is24.mobile.more.subscreens.AccountSettingsFragment
import at.is24.mobile.resultlist.ui.dialog.SortingDialogFragment

import dagger.android.AndroidInjector

class MoreFragmentSubcomponentFactory(
    applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
    val mainActivityImplSubcomponentImpl: DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
    // selects which of the merged factories this instance acts as
    val classId : Int
) : AndroidInjector.Factory<Any> {
    override fun create(instance: Any): AndroidInjector<Any> {
        return when (classId) {
            0 -> {
                // A wrong type throws ClassCastException here, before any injector is built.
                instance as MoreFragment
                MoreFragmentSubcomponentImpl(mainActivityImplSubcomponentImpl, 0)
            }
            1 -> {
                instance as AccountSettingsFragment
                MoreFragmentSubcomponentImpl(mainActivityImplSubcomponentImpl, 1)
            }
            2 -> {
                instance as LocationSearchComposeFragment
                MoreFragmentSubcomponentImpl(mainActivityImplSubcomponentImpl, 2)
            }
            else -> {
                instance as SortingDialogFragment
                MoreFragmentSubcomponentImpl(mainActivityImplSubcomponentImpl, 3)
            }
        }
    }
}
