/*
 * Turns an integer classID into a new subcomponent factory and implements Dagger's Provider, so no
 * factory is built until get runs. Each get constructs one of three factory classes
 * (ConfigActivitySubcomponentFactory, TourViewerActivitySubcomponentFactory or
 * HomeFragmentSubcomponentFactory). It passes impl.applicationComponentImpl and a second id that
 * the chosen factory uses to pick its target type. Provider ids do not follow the factory ids:
 * provider id 22, for example, yields ConfigActivitySubcomponentFactory 0, whose create accepts
 * only a ConfigActivity.
 */
package at.is24.mobile.inject

import dagger.android.AndroidInjector
import dagger.internal.Provider

// Provides one of the subcomponent factories, picked by classID.
class SubcomponentFactoryProvider(
    val impl: DaggerApplicationComponent.ApplicationComponentImpl,
    val classID: Int,
) : Provider<AndroidInjector.Factory<*>> {
    /**
     * Every branch constructs a new factory, so two get calls return two distinct objects with
     * identical settings.
     */
    override fun get(): AndroidInjector.Factory<*> =
        when (classID) {
            // Traced through ConfigActivitySubcomponentFactory, factory id 10 casts to
            // ExposeChildrenActivity, so the injector this yields accepts only that activity.
            0 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                10
            )

            // TourViewerActivitySubcomponentFactory gets ids 4, 5, 6 and 0 from provider ids 1, 2,
            // 8 and 19. StepFragmentSubcomponentFactoryProvider supplies ids 1, 2 and 3 to the
            // same class.
            1 -> TourViewerActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                4
            )

            2 -> TourViewerActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                5
            )

            // Factory id 1 casts to AffordabilityFragment and builds
            // AffordabilityFragmentSubcomponentImpl.
            3 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                1
            )

            // HomeFragmentSubcomponentFactory receives ids 0 to 4, from provider ids 4, 16, 11, 15
            // and 28 respectively.
            4 -> HomeFragmentSubcomponentFactory(
                impl.applicationComponentImpl,
                0
            )

            // Factory id 4 expects a DeleteAccountWebViewActivity and builds
            // SimpleWebViewActivitySubcomponentImpl.
            5 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                4
            )

            6 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                13
            )

            7 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                15
            )

            8 -> TourViewerActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                6
            )

            9 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                19
            )

            10 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                17
            )

            11 -> HomeFragmentSubcomponentFactory(
                impl.applicationComponentImpl,
                2
            )

            12 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                18
            )

            13 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                23
            )

            14 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                25
            )

            15 -> HomeFragmentSubcomponentFactory(
                impl.applicationComponentImpl,
                3
            )

            16 -> HomeFragmentSubcomponentFactory(
                impl.applicationComponentImpl,
                1
            )

            17 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                20
            )

            18 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                11
            )

            19 -> TourViewerActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                0
            )

            20 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                12
            )

            21 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                16
            )

            22 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                0
            )

            23 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                3
            )

            24 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                24
            )

            25 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                21
            )

            26 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                2
            )

            27 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                14
            )

            // Any classID outside 0 to 28 and not 30, including negatives, falls to the else branch and gets
            // ConfigActivitySubcomponentFactory 22, which expects a
            // SearchNotificationDismissedReceiver.
            28 -> HomeFragmentSubcomponentFactory(
                impl.applicationComponentImpl,
                4
            )

            // This is the only branch whose provider id and factory id are equal; factory id 30
            // expects a DeepLinkReceiver.
            30 -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                30
            )

            else -> ConfigActivitySubcomponentFactory(
                impl.applicationComponentImpl,
                22
            )
        }
}
