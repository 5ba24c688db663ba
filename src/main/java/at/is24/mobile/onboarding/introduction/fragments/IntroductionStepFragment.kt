/*
 * Base class for the introduction step pages. Each subclass supplies only a layout resource. This
 * class inflates that layout and tags its root view with the "position" argument. It also gives
 * subclasses the view model scoped to the hosting activity, built by the injected factory, so
 * every step in one activity shares a single instance.
 */
package at.is24.mobile.onboarding.introduction.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import at.is24.mobile.inject.ViewModelFactory
import at.is24.mobile.onboarding.introduction.IntroductionActivity
import at.is24.mobile.onboarding.introduction.IntroductionDispatcher
import at.is24.mobile.onboarding.introduction.IntroductionViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

abstract class IntroductionStepFragment : DaggerFragment() {

    internal val viewModel: IntroductionViewModel by activityViewModels { factory }

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Evaluated on each access, and throws when the fragment is not attached to an
     * IntroductionActivity, including while it is detached and activity is null.
     */
    internal val host: IntroductionDispatcher
        get() = (activity as? IntroductionActivity
                ?: throw IllegalArgumentException("IntroductionStepFragment needs an ViewPagerHost as it's activity"))
            .dispatcher

    abstract fun layoutId(): Int

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId(), container, false).apply {
            // requireArguments throws if the fragment was created without an arguments bundle; a
            // bundle lacking "position" yields tag 0.
            tag = requireArguments().getInt("position")
        }
}
