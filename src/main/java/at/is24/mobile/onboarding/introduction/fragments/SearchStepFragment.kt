/*
 * Runs the onboarding search step, where the user picks a location and sees how many search
 * results match it. Tapping the text field asks the shared view model to open a location search
 * with the current term. Observers on the view model's location name and result count update the
 * field, a loading indicator, the result text and the search button, which advances the host. Both
 * observers are removed again in onDestroyView.
 */
package at.is24.mobile.onboarding.introduction.fragments

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import at.is24.android.R
import at.is24.mobile.log.Logger
import at.is24.mobile.onboarding.databinding.FragmentPageSearchBinding
import at.is24.mobile.onboarding.navigation.NavigationCommand
import at.is24.mobile.common.extensions.viewBinding
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.nav.visible
import at.is24.mobile.util.asColorHexString
import at.is24.mobile.util.fromHtml

class SearchStepFragment : IntroductionStepFragment() {

    companion object

    val binding by viewBinding(FragmentPageSearchBinding::bind)

    override fun layoutId(): Int = R.layout.fragment_page_search

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.locationName.removeObservers(viewLifecycleOwner)
        viewModel.searchResultCount.removeObservers(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonSearch.onDebouncedClick { host.next() }

        binding.editTextSearch.onDebouncedClick {
            // do not send the hint over to the search location fragment
            val searchTerm = when {
                // The field can hold the hint string as real text (it is set when the location
                // name is empty), so that exact text is sent as an empty term.
                binding.editTextSearch.text.toString() == getString(R.string.onboarding_step2_edittext_hint) -> ""
                else                                                                                          -> binding.editTextSearch.text.toString()
            }

            viewModel.navigateTo(NavigationCommand.StartLocationSearch(searchTerm))
        }

        viewModel.locationName.observe(viewLifecycleOwner) { locationName ->
            if (locationName!!.isNotEmpty()) {
                // The loading indicator stays visible until the next result count arrives, because
                // that observer sets it invisible.
                binding.buttonSearchLoading.visible()
                binding.editTextSearch.setText(locationName)
            } else {
                binding.editTextSearch.setText(getString(R.string.onboarding_step2_edittext_hint))
            }
        }

        viewModel.searchResultCount.observe(viewLifecycleOwner) { searchHitCount ->
            Logger.d("onSearchResultCount: $searchHitCount")
            binding.buttonSearchLoading.visibility = View.INVISIBLE

            when {
                // A null count hides both the search button and the result text, so the user
                // cannot advance yet.
                searchHitCount == null -> {
                    binding.buttonSearch.visibility = View.INVISIBLE
                    binding.textSearchResult.visibility = View.INVISIBLE
                }

                else -> {
                    // Counts above zero use the result and search texts, while zero or any lower
                    // value uses the no-result texts.
                    if (searchHitCount > 0) {
                        // Resolves the theme's colorPrimaryVariant so its hex string can go with
                        // the count into the HTML result text. With no context, this text is left
                        // unchanged but the button text is still set.
                        this.context?.let { context ->
                            val typedValue = TypedValue()
                            context.theme.resolveAttribute(R.attr.colorPrimaryVariant, typedValue, true)
                            val color = typedValue.resourceId.asColorHexString(context)
                            binding.textSearchResult.setText(getString(R.string.onboarding_step2_search_result, color, searchHitCount).fromHtml())
                        }
                        binding.buttonSearch.setText(getString(R.string.onboarding_step2_button_search).fromHtml())
                    } else {
                        binding.textSearchResult.setText(getString(R.string.onboarding_step2_search__no_result).fromHtml())
                        binding.buttonSearch.setText(getString(R.string.onboarding_step2_button_search_no_results).fromHtml())
                    }

                    binding.textSearchResult.visible()

                    // Fades the result text to full opacity over 250 ms with an accelerating
                    // curve.
                    binding.textSearchResult.animate()
                        .setDuration(250)
                        .setInterpolator(AccelerateInterpolator())
                        .alpha(1f)
                        .start()

                    binding.buttonSearch.visible()
                }
            }
        }
    }
}
