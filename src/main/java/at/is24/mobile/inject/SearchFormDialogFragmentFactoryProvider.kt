/*
 * Picks one of two dialog fragment subcomponent factories from the classId fixed at construction,
 * and builds a new one on every get() call. Each factory gets the search form subcomponent's
 * application, main activity and search form references plus a small id. This lets one provider
 * class serve five bindings.
 */
package at.is24.mobile.inject

import at.is24.mobile.config.dev.SearchFormFragmentSubcomponentImpl
import dagger.android.AndroidInjector
import dagger.internal.Provider

/**
 * subcomponent is only read for its three references and nothing is cached, so repeated get()
 * calls return distinct factory objects.
 */
class SearchFormDialogFragmentFactoryProvider(
    private val subcomponent: SearchFormFragmentSubcomponentImpl,
    private val classId: Int,
) : Provider<AndroidInjector.Factory<*>> {

    // classId picks which dialog fragment subcomponent factory this shared provider builds
    override fun get(): AndroidInjector.Factory<*> = when (classId) {
        // The three subcomponent fields are cast on every call. If one holds another type, get()
        // throws ClassCastException.
        0 -> SFDM_SFFBM_ADF_AreaDialogFragmentSubcomponentFactory(
            subcomponent.applicationComponentImpl as DaggerApplicationComponent.ApplicationComponentImpl,
            subcomponent.mainActivityImplSubcomponentImpl as DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
            subcomponent.searchFormFragmentSubcomponentImpl as SearchFormFragmentSubcomponentImpl,
            2,
        )

        // classId 1 and 2 both build the price dialog factory and differ only in the id passed, 1
        // versus 0.
        1 -> SFDM_SFFBM_PDF_PriceDialogFragmentSubcomponentFactory(
            subcomponent.applicationComponentImpl as DaggerApplicationComponent.ApplicationComponentImpl,
            subcomponent.mainActivityImplSubcomponentImpl as DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
            subcomponent.searchFormFragmentSubcomponentImpl as SearchFormFragmentSubcomponentImpl,
            1,
        )

        2 -> SFDM_SFFBM_PDF_PriceDialogFragmentSubcomponentFactory(
            subcomponent.applicationComponentImpl as DaggerApplicationComponent.ApplicationComponentImpl,
            subcomponent.mainActivityImplSubcomponentImpl as DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
            subcomponent.searchFormFragmentSubcomponentImpl as SearchFormFragmentSubcomponentImpl,
            0,
        )

        // classId 3 and every unmatched value, such as 4 or -1, build the area dialog factory with
        // ids 0 and 1; an unknown classId is never rejected.
        3 -> SFDM_SFFBM_ADF_AreaDialogFragmentSubcomponentFactory(
            subcomponent.applicationComponentImpl as DaggerApplicationComponent.ApplicationComponentImpl,
            subcomponent.mainActivityImplSubcomponentImpl as DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
            subcomponent.searchFormFragmentSubcomponentImpl as SearchFormFragmentSubcomponentImpl,
            0,
        )

        else -> SFDM_SFFBM_ADF_AreaDialogFragmentSubcomponentFactory(
            subcomponent.applicationComponentImpl as DaggerApplicationComponent.ApplicationComponentImpl,
            subcomponent.mainActivityImplSubcomponentImpl as DaggerApplicationComponent.MainActivityImplSubcomponentImpl,
            subcomponent.searchFormFragmentSubcomponentImpl as SearchFormFragmentSubcomponentImpl,
            1,
        )
    }
}
