/*
 * Maps an outer classId from 0 to 18 onto a factory class and an inner id, so one provider class
 * can stand for every fragment factory the main activity subcomponent hands out. Each get call
 * builds a new factory from the same two components taken from impl, so nothing is cached here.
 * The inner ids do not follow the outer order, so the table has to be read entry by entry.
 */
package at.is24.mobile.inject

import dagger.android.AndroidInjector
import dagger.internal.Provider

class MainActivityFragmentFactoryProvider(
    val impl: DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
    // selects which factory this provider hands out
    val classId : Int
) : Provider<AndroidInjector.Factory<*>> {

    /**
     * Ids 4, 5, 14 and 15 go to MoreFragmentSubcomponentFactory and all others go to
     * OfferFragmentSubcomponentFactory.
     */
    override fun get(): AndroidInjector.Factory<*> {
        return when (classId) {
            // Outer 0 and outer 9 are the only entries whose inner id matches the outer one.
            0 -> {
                OfferFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 0)
            }
            1 -> {
                OfferFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 12)
            }
            2 -> {
                OfferFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 15)
            }
            3 -> {
                OfferFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 11)
            }
            // Inner id 3 makes that factory expect a SortingDialogFragment, so outer 4 serves the
            // sorting dialog.
            4 -> {
                MoreFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 3)
            }
            // Inner id 2 there means LocationSearchComposeFragment.
            5 -> {
                MoreFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 2)
            }
            6 -> {
                OfferFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 14)
            }
            7 -> {
                OfferFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 2)
            }
            8 -> {
                OfferFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 3)
            }
            9 -> {
                OfferFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 9)
            }
            10 -> {
                OfferFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 8)
            }
            11 -> {
                OfferFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 5)
            }
            12 -> {
                OfferFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 6)
            }
            13 -> {
                OfferFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 4)
            }
            // Outer 14 and 15 give inner 0 and 1, which there mean MoreFragment and
            // AccountSettingsFragment.
            14 -> {
                MoreFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 0)
            }
            15 -> {
                MoreFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 1)
            }
            16 -> {
                OfferFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 1)
            }
            17 -> {
                OfferFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 10)
            }
            else -> {
                // Outer 18 and any id outside 0 to 17, negative ones too, end here with inner id
                // 13.
                OfferFragmentSubcomponentFactory(impl.applicationComponentImpl, 
                    impl.mainActivityImplSubcomponentImpl, 13)
            }
        }
    }
}
