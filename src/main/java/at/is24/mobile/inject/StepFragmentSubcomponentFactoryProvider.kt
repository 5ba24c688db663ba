package at.is24.mobile.inject

import dagger.android.AndroidInjector
import dagger.internal.Provider

// Provides one of the subcomponent factories, picked by classID.
class StepFragmentSubcomponentFactoryProvider(
    val impl: DaggerApplicationComponent.ApplicationComponentImpl,
    val classID: Int,
) : Provider<AndroidInjector.Factory<*>> {
    /**
     * Ids 0 to 3 map to ConfigActivitySubcomponentFactory 26 to 29. Id 3 gives 29, which has no
     * case of its own, so it lands in that factory's else branch (Step2AskPropertyFragment). Any
     * other id beyond 5 gets TourViewer 3, except 7, which gives 31 (FinancePromoFragment).
     */
    override fun get(): AndroidInjector.Factory<*> =
        when (classID) {
            0 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                26
            )

            1 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                28
            )

            2 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                27
            )

            3 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                29
            )

            4 -> TourViewerActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                1
            )

            5 -> TourViewerActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                2
            )

            7 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                31
            )

            else -> TourViewerActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                3
            )
        }
}
