package at.is24.mobile.inject

import androidx.compose.ui.node.NodeChain
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import at.is24.mobile.onboarding.introduction.fragments.NotificationsStepFragment
import at.is24.mobile.onboarding.introduction.fragments.SearchStepFragment
import at.is24.mobile.onboarding.introduction.fragments.WelcomeStepFragment
import dagger.android.AndroidInjector

class SearchStepFragmentSubcomponentImpl(
    chain: NodeChain,
    private val classId: Int,
) : AndroidInjector<Any> {

    val introductionActivitySubcomponentImpl = chain

    // classId picks which onboarding step fragment gets its members injected
    override fun inject(instance: Any) {
        // Any classId other than 0 or 1 is treated as WelcomeStepFragment. An instance of any
        // other type then throws ClassCastException here.
        when (classId) {
            0 -> (instance as SearchStepFragment).apply {
                // androidInjector is assigned first. If viewModelProviderFactory() does not return
                // an InitializerViewModelFactory, the cast throws and leaves the fragment
                // half-injected.
                androidInjector = introductionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject()
                factory = introductionActivitySubcomponentImpl.viewModelProviderFactory() as InitializerViewModelFactory
            }

            1 -> (instance as NotificationsStepFragment).apply {
                androidInjector = introductionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject()
                factory = introductionActivitySubcomponentImpl.viewModelProviderFactory() as InitializerViewModelFactory
            }

            else -> (instance as WelcomeStepFragment).apply {
                androidInjector = introductionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject()
                factory = introductionActivitySubcomponentImpl.viewModelProviderFactory() as InitializerViewModelFactory
            }
        }
    }
}
