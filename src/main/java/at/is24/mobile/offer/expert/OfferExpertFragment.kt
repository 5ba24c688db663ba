/*
 * A Dagger-injected screen shows an HTML-formatted expert description and a button that opens the
 * central registration URL through the injected OfferCoordinator. Injection completes before
 * onViewCreated, which fills the description and wires the button.
 */
package at.is24.mobile.offer.expert

import android.os.Bundle
import android.view.View
import at.is24.mobile.common.extensions.viewBinding
import at.is24.android.R
import at.is24.mobile.offer.OfferCoordinator
import at.is24.mobile.offer.databinding.OfferFragmentExpertBinding
import at.is24.mobile.offer.reporting.OfferReporter
import at.is24.mobile.util.StringUtils
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import at.is24.mobile.nav.onDebouncedClick

class OfferExpertFragment : DaggerFragment(R.layout.offer_fragment_expert) {

    private val binding by viewBinding(OfferFragmentExpertBinding::bind)

    @Inject
    lateinit var reporter: OfferReporter

    @Inject
    lateinit var offerNavigator: OfferCoordinator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.description.text = StringUtils.fromHtml(getString(R.string.offer_expert_description), false)

        // The debounced handler stops rapid repeated taps from opening the URL several times.
        binding.button.onDebouncedClick {
            offerNavigator.navigateToCentralRegistrationUrl(requireContext())
        }
    }
}
