/*
 * Notification opt-in step. Its two buttons report the user's choice to the shared view model, and
 * it builds the description text from two observed LiveData values. Each emission is cached in a
 * field, so whichever value arrives second can render using both.
 */
package at.is24.mobile.onboarding.introduction.fragments

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import at.is24.mobile.common.extensions.viewBinding
import at.is24.android.R
import at.is24.mobile.onboarding.databinding.FragmentPageNotificationsBinding
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.nav.visible

class NotificationsStepFragment : IntroductionStepFragment() {

    override fun layoutId(): Int = R.layout.fragment_page_notifications

    private val binding by viewBinding(FragmentPageNotificationsBinding::bind)

    /**
     * Both stay null until their LiveData first emits; a null count is treated as zero when the
     * text is chosen.
     */
    private var resultCount: Int? = null
    private var locationName: String? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the two observers registered in onViewCreated for this view's lifecycle owner.
        viewModel.locationName.removeObservers(viewLifecycleOwner)
        viewModel.searchResultCount.removeObservers(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the underline flag while keeping the button's existing paint flags.
        binding.buttonMaybeLaterEnableNotifications.paintFlags = binding.buttonMaybeLaterEnableNotifications.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.buttonMaybeLaterEnableNotifications.onDebouncedClick {
            viewModel.onNotificationConfirmationButtonClicked(wantsNotifications = false)
        }
        binding.buttonYes.onDebouncedClick {
            // INVISIBLE hides the Yes button but keeps its layout space, so the progress indicator
            // appears without the layout shifting.
            binding.progressIndicator.visible()
            binding.buttonYes.visibility = View.INVISIBLE
            viewModel.onNotificationConfirmationButtonClicked(wantsNotifications = true)
        }
        viewModel.locationName.observe(viewLifecycleOwner) {
            locationName = it
            updateDescriptionText()
        }
        viewModel.searchResultCount.observe(viewLifecycleOwner) {
            resultCount = it
            updateDescriptionText()
        }
    }

    private fun updateDescriptionText() {
        // The text stays unchanged until a location name arrives. With a name and a count of 3,
        // the name is inserted into the description; with a count of 0 or no count yet, the
        // no-results text is used.
        locationName?.let {
            binding.textDescription.text = if ((resultCount ?: 0) > 0) {
                getString(R.string.onboarding_3_description, it)
            } else {
                getString(R.string.onboarding_3_description_no_results)
            }
        }
    }

}
