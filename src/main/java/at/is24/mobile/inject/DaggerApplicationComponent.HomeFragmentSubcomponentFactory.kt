/*
 * Builds the injector for one of five target types, chosen by the classId fixed at construction.
 * Each branch first casts the incoming object to the type it expects, so a mismatched object fails
 * with ClassCastException before any injector exists. It then passes the shared application
 * component into a new subcomponent.
 */
package at.is24.mobile.inject


import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.expose.ExposeModule
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.home.HomeFragment
import at.is24.mobile.home.HomeModule
import at.is24.mobile.onboarding.introduction.IntroductionActivity
import at.is24.mobile.push.PushListenerService


import dagger.android.AndroidInjector


class HomeFragmentSubcomponentFactory(
    val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
    // selects which of the merged factories this instance acts as
    val classId : Int
) : AndroidInjector.Factory<Any> {
    override fun create(instance: Any): AndroidInjector<Any> {
        return when (classId) {
            0 -> {
                HomeFragmentSubcomponentImpl(applicationComponentImpl, HomeModule(0), instance as HomeFragment)
            }
            1 -> {
                ExposeActivitySubcomponentImpl(applicationComponentImpl, ExposeModule(), instance as ExposeActivity)
            }
            2 -> {
                IntroductionActivitySubcomponentImpl(applicationComponentImpl, instance as IntroductionActivity)
            }
            3 -> {
                DaggerApplicationComponent.MainActivityImplSubcomponentImpl(applicationComponentImpl, HomeModule(18), instance as MainActivityImpl)
            }
            else -> {
                // The cast only checks the type; the service is not passed on. Any classId outside
                // 0 to 3 lands here.
                instance as PushListenerService
                PushListenerServiceSubcomponentImpl(applicationComponentImpl)
            }
        }
    }
}
