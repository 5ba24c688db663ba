/*
 * Builds, on each get(), a new AndroidInjector factory for a dialog fragment reached from the
 * result list. It picks the factory class and the case number it passes on from classId. Each
 * factory gets the application, main activity and result list subcomponents, so the injectors it
 * later creates draw their values from the result list's scope. The case number given to
 * RoomsDialogFragmentSubcomponentFactory decides which fragment type its create() casts to:
 * classId 0 gives case 3, 3 gives 1, 4 gives 0 and any other value gives 2.
 */
package at.is24.mobile.inject

import dagger.android.AndroidInjector
import dagger.internal.Provider

class ResultListFragmentSubcomponentProvider(
    val resultListFragmentSubcomponentImpl: ResultListFragmentSubcomponentImpl,
    val classId: Int,
) : Provider<AndroidInjector.Factory<*>> {
    override fun get(): AndroidInjector.Factory<*> {
        // Nothing is cached, so every call to get() builds a new factory object.
        when (classId) {
            0 -> {
                return RoomsDialogFragmentSubcomponentFactory(
                    resultListFragmentSubcomponentImpl.applicationComponentImpl,
                    resultListFragmentSubcomponentImpl.mainActivityImplSubcomponentImpl,
                    resultListFragmentSubcomponentImpl, 3)
            }
            // Cases 1 and 2 both build the price dialog factory and differ only in the case number
            // they pass on.
            1 -> {
                return ISFFBM_PDF_PriceDialogFragmentSubcomponentFactory(
                    resultListFragmentSubcomponentImpl.applicationComponentImpl,
                    resultListFragmentSubcomponentImpl.mainActivityImplSubcomponentImpl,
                    resultListFragmentSubcomponentImpl, 1)
            }
            2 -> {
                return ISFFBM_PDF_PriceDialogFragmentSubcomponentFactory(
                    resultListFragmentSubcomponentImpl.applicationComponentImpl,
                    resultListFragmentSubcomponentImpl.mainActivityImplSubcomponentImpl,
                    resultListFragmentSubcomponentImpl, 0)
            }
            3 -> {
                return RoomsDialogFragmentSubcomponentFactory(
                    resultListFragmentSubcomponentImpl.applicationComponentImpl,
                    resultListFragmentSubcomponentImpl.mainActivityImplSubcomponentImpl,
                    resultListFragmentSubcomponentImpl, 1)
            }
            4 -> {
                return RoomsDialogFragmentSubcomponentFactory(
                    resultListFragmentSubcomponentImpl.applicationComponentImpl,
                    resultListFragmentSubcomponentImpl.mainActivityImplSubcomponentImpl,
                    resultListFragmentSubcomponentImpl, 0)
            }
            else -> {
                // Any classId outside 0 to 4, negatives included, ends up here and gets case 2 of
                // the rooms factory, which that factory ties to the plot dialog.
                return RoomsDialogFragmentSubcomponentFactory(
                    resultListFragmentSubcomponentImpl.applicationComponentImpl,
                    resultListFragmentSubcomponentImpl.mainActivityImplSubcomponentImpl,
                    resultListFragmentSubcomponentImpl, 2)
            }
        }
    }
}
