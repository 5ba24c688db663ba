/*
 * Creates the member injector chosen by classId on top of the application component. classId 0
 * builds the tour viewer's own subcomponent and 1 to 5 map finance calculator step fragments onto
 * a shared loading fragment injector. Any other value maps onto a shared config activity injector.
 */
package at.is24.mobile.inject

import androidx.paging.PagingConfig
import at.is24.mobile.expose.activity.tour.TourViewerActivity
import at.is24.mobile.finance.calculator.fragments.Step3IncomeExpensesFragment
import at.is24.mobile.finance.calculator.fragments.Step4LocationFragment
import at.is24.mobile.finance.calculator.fragments.Step5LoadOffersFragment
import at.is24.mobile.finance.calculator.fragments.Step5NoOffersFragment
import at.is24.mobile.finance.calculator.fragments.Step6ContactDetailsFragment
import at.is24.mobile.more.TrackingInfoActivity

import dagger.android.AndroidInjector

class TourViewerActivitySubcomponentFactory(
    impl: DaggerApplicationComponent.ApplicationComponentImpl,
    val classId: Int,
) : AndroidInjector.Factory<Any> {

    val applicationComponentImpl = impl

    // classId picks which activity or fragment this shared factory handles
    override fun create(instance: Any): AndroidInjector<Any> = when (classId) {
        // Unlike the other branches, this one keeps the cast activity and passes it on with a
        // PagingConfig whose page size is 29.
        0 -> {
            val activity = instance as TourViewerActivity
            // Branch 0 builds the tour viewer subcomponent.
            TourViewerActivitySubcomponentImpl(applicationComponentImpl, PagingConfig(29), activity)
        }

        // Branches 1 to 5 pass an id of classId plus 4; for example, classId 3 for
        // Step5LoadOffersFragment gives 7. The cast only checks the type, and its result is
        // discarded.
        1 -> Step0LoadingFragmentSubcomponentImpl(
            applicationComponentImpl.also { instance as Step3IncomeExpensesFragment },
            5,
        )

        2 -> Step0LoadingFragmentSubcomponentImpl(
            applicationComponentImpl.also { instance as Step4LocationFragment },
            6,
        )

        3 -> Step0LoadingFragmentSubcomponentImpl(
            applicationComponentImpl.also { instance as Step5LoadOffersFragment },
            7,
        )

        4 -> Step0LoadingFragmentSubcomponentImpl(
            applicationComponentImpl.also { instance as Step5NoOffersFragment },
            8,
        )

        // Any value above 5 or below 0 falls to the else branch, which expects a
        // TrackingInfoActivity and passes id 13.
        5 -> Step0LoadingFragmentSubcomponentImpl(
            applicationComponentImpl.also { instance as Step6ContactDetailsFragment },
            9,
        )

        else -> ConfigActivitySubcomponentImpl(
            applicationComponentImpl.also { instance as TrackingInfoActivity },
            13,
        )
    }
}
