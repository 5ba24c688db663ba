/*
 * Runs the first onboarding step: the rent and buy buttons store the chosen search type in the
 * shared view model and then advance the host.
 */
package at.is24.mobile.onboarding.introduction.fragments

import android.os.Bundle
import android.view.View
import at.is24.android.R
import at.is24.mobile.onboarding.databinding.FragmentPageWelcomeBinding
import at.is24.mobile.common.extensions.viewBinding

class WelcomeStepFragment : IntroductionStepFragment() {

    companion object

    private val binding by viewBinding(FragmentPageWelcomeBinding::bind)

    override fun layoutId(): Int = R.layout.fragment_page_welcome

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonRent.setOnClickListener {
            // The search type is set before host.next(), so the following step can read the choice
            // already made.
            viewModel.setSearchTypeBuy(false)
            host.next()
        }

        binding.buttonBuy.setOnClickListener {
            viewModel.setSearchTypeBuy(true)
            host.next()
        }
    }
}
