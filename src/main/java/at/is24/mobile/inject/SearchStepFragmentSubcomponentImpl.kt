/*
 * Injects the members of one of three onboarding step fragments, chosen by classId. Every branch
 * gives the fragment the activity subcomponent's dispatching injector and a ViewModelFactory that
 * yields the activity's IntroductionViewModel, so all three steps get their view model the same
 * way.
 */
package at.is24.mobile.inject

import dagger.android.support.DaggerFragment_MembersInjector

import at.is24.mobile.onboarding.introduction.IntroductionViewModel
import at.is24.mobile.onboarding.introduction.fragments.NotificationsStepFragment
import at.is24.mobile.onboarding.introduction.fragments.SearchStepFragment
import at.is24.mobile.onboarding.introduction.fragments.WelcomeStepFragment
import dagger.android.AndroidInjector

class SearchStepFragmentSubcomponentImpl(
    chain: IntroductionActivitySubcomponentImpl,
    private val classId: Int,
) : AndroidInjector<Any> {

    val introductionActivitySubcomponentImpl = chain

    // classId picks which onboarding step fragment gets its members injected
    override fun inject(instance: Any) {
        when (classId) {
            0 -> (instance as SearchStepFragment).apply {
                // androidInjector is assigned first, then the factory of the activity's
                // IntroductionViewModel.
                DaggerFragment_MembersInjector.injectAndroidInjector(this, introductionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject())
                // The provider lambda defers the lookup: viewModelProviderFactory() is asked for
                // IntroductionViewModel only when ViewModelFactory.create runs, and again on each
                // later call.
                factory = ViewModelFactory(javax.inject.Provider { introductionActivitySubcomponentImpl.viewModelProviderFactory().create(IntroductionViewModel::class.java) })
            }

            // Same two steps for NotificationsStepFragment; the classId values here match the
            // branches of SearchStepFragmentSubcomponentFactory.
            1 -> (instance as NotificationsStepFragment).apply {
                DaggerFragment_MembersInjector.injectAndroidInjector(this, introductionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject())
                factory = ViewModelFactory(javax.inject.Provider { introductionActivitySubcomponentImpl.viewModelProviderFactory().create(IntroductionViewModel::class.java) })
            }

            else -> (instance as WelcomeStepFragment).apply {
                // Any classId other than 0 or 1, such as 2, expects a WelcomeStepFragment, and any
                // other type throws ClassCastException.
                DaggerFragment_MembersInjector.injectAndroidInjector(this, introductionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject())
                factory = ViewModelFactory(javax.inject.Provider { introductionActivitySubcomponentImpl.viewModelProviderFactory().create(IntroductionViewModel::class.java) })
            }
        }
    }
}
