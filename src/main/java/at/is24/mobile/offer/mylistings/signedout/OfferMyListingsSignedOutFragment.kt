/*
 * Shows the signed-out state of the listings screen: it renders the HTML description, sends
 * debounced button taps to the injected presenter's login handling, and sets the four step
 * indicators. The step list is built lazily from the view binding, so it must first be read in or
 * after onViewCreated, once the view exists.
 */
package at.is24.mobile.offer.mylistings.signedout

import android.os.Bundle
import android.view.View

import at.is24.mobile.common.extensions.viewBinding

import at.is24.android.R
import at.is24.mobile.offer.controls.OfferStepView
import at.is24.mobile.offer.databinding.OfferFragmentMylistingsSignedOutBinding
import at.is24.mobile.util.StringUtils

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import at.is24.mobile.nav.onDebouncedClick

class OfferMyListingsSignedOutFragment : DaggerFragment(R.layout.offer_fragment_mylistings_signed_out) {

    val binding: OfferFragmentMylistingsSignedOutBinding by viewBinding(OfferFragmentMylistingsSignedOutBinding::bind)

    @Inject
    lateinit var presenter: OfferMyListingsSignedOutPresenter

    /**
     * The list order defines the step order. The indexOf lookup below depends on each step
     * appearing exactly once.
     */
    private val stepViews by lazy {
        listOf(
            binding.step1,
            binding.step2,
            binding.step3,
            binding.step4
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.description.text =
            StringUtils.fromHtml(getString(R.string.offer_mylistings_signed_out_description), false)

        binding.button.onDebouncedClick {
            presenter.onLoginClicked()
        }

        // steps before the first one are checked, the first one is highlighted
        binding.step1.run {
            // With step1 the current index is 0, so index 0 becomes HIGHLIGHTED and 1 to 3 become
            // DEFAULT. Using step3 instead would give 0 and 1 CHECKED, 2 HIGHLIGHTED and 3
            // DEFAULT.
            val current = stepViews.indexOf(this)
            stepViews.forEachIndexed { index, offerStepView ->
                offerStepView.state = when {
                    index < current -> OfferStepView.State.CHECKED
                    index > current -> OfferStepView.State.DEFAULT
                    else -> OfferStepView.State.HIGHLIGHTED
                }
            }
        }
    }
}
