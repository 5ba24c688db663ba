package at.is24.mobile.inject


import dagger.android.AndroidInjector
import dagger.internal.Provider

class IntroductionActivityFragmentFactoryProvider(
    val owner: IntroductionActivitySubcomponentImpl,
    // selects which factory this provider hands out
    val classId : Int
) : Provider<AndroidInjector.Factory<*>> {

    /**
     * The inner id is shifted: 0 gives factory 2, 1 gives 0, and any other value gives 1. Both
     * factories hang under the owner and the application component it holds.
     */
    override fun get(): AndroidInjector.Factory<*> {
        return when (classId) {
            0 -> {
                SearchStepFragmentSubcomponentFactory(owner.applicationComponentImpl, 
                    owner.introductionActivitySubcomponentImpl, 2)
            }
            1 -> {
                SearchStepFragmentSubcomponentFactory(owner.applicationComponentImpl, 
                    owner.introductionActivitySubcomponentImpl, 0)
            }
            else -> {
                SearchStepFragmentSubcomponentFactory(owner.applicationComponentImpl, 
                    owner.introductionActivitySubcomponentImpl, 1)
            }
        }
    }
}
