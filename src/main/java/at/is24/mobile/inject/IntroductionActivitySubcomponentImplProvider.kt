package at.is24.mobile.inject

import androidx.compose.ui.node.NodeChain

import dagger.android.AndroidInjector
import dagger.internal.Provider

class IntroductionActivitySubcomponentImplProvider(
    val owner: NodeChain,
    // selects which factory this provider hands out
    val classId : Int
) : Provider<AndroidInjector.Factory<*>> {

    /**
     * The inner id is shifted: 0 gives factory 2, 1 gives 0, and any other value gives 1. Both
     * owner fields are cast, so each must hold the named type.
     */
    override fun get(): AndroidInjector.Factory<*> {
        return when (classId) {
            0 -> {
                SearchStepFragmentSubcomponentFactory(owner.innerCoordinator as DaggerApplicationComponent.ApplicationComponentImpl, 
                    owner.outerCoordinator as NodeChain, 2)
            }
            1 -> {
                SearchStepFragmentSubcomponentFactory(owner.innerCoordinator as DaggerApplicationComponent.ApplicationComponentImpl, 
                    owner.outerCoordinator as NodeChain, 0)
            }
            else -> {
                SearchStepFragmentSubcomponentFactory(owner.innerCoordinator as DaggerApplicationComponent.ApplicationComponentImpl, 
                    owner.outerCoordinator as NodeChain, 1)
            }
        }
    }
}
