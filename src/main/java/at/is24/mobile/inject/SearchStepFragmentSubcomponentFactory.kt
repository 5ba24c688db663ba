/*
 * Creates a member injector for the onboarding step fragment chosen by classId, bound to the
 * introduction activity subcomponent. It passes classId through so the injector knows which
 * fragment type to inject.
 */
package at.is24.mobile.inject

import at.is24.mobile.onboarding.introduction.fragments.NotificationsStepFragment
import at.is24.mobile.onboarding.introduction.fragments.SearchStepFragment
import at.is24.mobile.onboarding.introduction.fragments.WelcomeStepFragment
import dagger.android.AndroidInjector

class SearchStepFragmentSubcomponentFactory(
    impl: DaggerApplicationComponent.ApplicationComponentImpl,
    chain: IntroductionActivitySubcomponentImpl,
    val classId: Int,
) : AndroidInjector.Factory<Any> {

    val introductionActivitySubcomponentImpl = chain

    // classId picks which onboarding step fragment this shared factory handles
    override fun create(instance: Any): AndroidInjector<Any> = when (classId) {
        // Each branch casts instance only to check its type and discards the result, so a mismatch
        // throws ClassCastException before the injector exists.
        0 -> SearchStepFragmentSubcomponentImpl(
            introductionActivitySubcomponentImpl.also { instance as SearchStepFragment },
            0,
        )

        1 -> SearchStepFragmentSubcomponentImpl(
            introductionActivitySubcomponentImpl.also { instance as NotificationsStepFragment },
            1,
        )

        else -> SearchStepFragmentSubcomponentImpl(
            introductionActivitySubcomponentImpl.also { instance as WelcomeStepFragment },
            2,
        )
    }
}
