/*
 * Hosts a two-page pager whose tabs come from SavedTabsPage, so a tab's position is its enum
 * ordinal. onViewCreated attaches the adapter and tab titles, picks the opening page and starts a
 * lifecycle-bound collector that keeps a count badge on the saved-search tab. onSaveInstanceState
 * writes the current page under the same startPageIndex key that onViewCreated reads back after
 * recreation.
 */
package at.is24.mobile.savedtabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.is24.android.R
import at.is24.mobile.android.StatusBarColorStatus
import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.common.extensions.applySafeNavigationBarsPaddingsHorizontal
import at.is24.mobile.common.extensions.getDeeplinkUri
import at.is24.mobile.common.extensions.viewBinding
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigation.Route.Saved.startPageIndex
import at.is24.mobile.nav.bottomnavigation.prompt.SectionPromptUseCase.PromptResult
import at.is24.mobile.saved.databinding.SavedTabsFragmentBinding
import at.is24.mobile.savedtabs.ui.SavedTabsPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SavedTabsFragment : DaggerFragment() {

    /**
     * The binding is tied to the fragment's view, so it is only usable between view creation and
     * view destruction.
     */
    private val binding: SavedTabsFragmentBinding by viewBinding(SavedTabsFragmentBinding::bind)

    @Inject lateinit var promptUseCase: SavedPromptUseCase

    @Inject lateinit var applicationVersion: ApplicationVersionProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.saved_tabs_fragment, container, false)

    override fun onResume() {
        super.onResume()
        StatusBarColorStatus.setSystemBarState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The current page is stored so that a recreated fragment reopens on it rather than on the
        // argument or default page. A fragment on the back stack has no view left to read.
        if (view != null) outState.startPageIndex = binding.viewPager.currentItem
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.container.applySafeNavigationBarsPaddingsHorizontal()

        binding.viewPager.adapter = SavedTabsPagerAdapter(this)

        // Position i is looked up as the i-th enum entry, so the pager adapter must produce its
        // pages in the same order.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val page = SavedTabsPage.entries[position]
            tab.text = getString(page.titleResId)
        }.attach()

        // Deeplink wins over the saved state, which wins over the arguments.
        val deeplinkUri = getDeeplinkUri()
        // For example, a deeplink ending in "myprofile/shortlist" contains "shortlist" and opens
        // page 1. With no deeplink and no saved state, an argument of 1 opens page 1. With no
        // deeplink, no saved state and an argument of -1, page 0 opens.
        val startPageIndex = when {
            deeplinkUri != null &&
                listOf("shortlist", "myprofile/shortlist").any { deeplinkUri.contains(it) } -> {
                val page = SavedTabsPage.SHORTLIST
                Logger.d("NAV - getStartPageIndex from deeplink url: ${page.ordinal}")
                page.ordinal
            }
            savedInstanceState != null -> {
                Logger.d("NAV - getStartPageIndex from savedInstanceState: ${savedInstanceState.startPageIndex}")
                savedInstanceState.startPageIndex
            }
            // A value of -1 marks the argument as unset and falls through to the default.
            requireArguments().startPageIndex != -1 -> {
                Logger.d("NAV - getStartPageIndex from arguments: ${requireArguments().startPageIndex}")
                requireArguments().startPageIndex
            }
            else -> {
                val page = SavedTabsPage.SAVED_SEARCH
                Logger.d("NAV - getStartPageIndex default: $page")
                page.ordinal
            }
        }
        // The jump waits until just before the next draw, after the adapter's pages are laid out,
        // and it happens without a scroll animation.
        binding.viewPager.doOnPreDraw {
            binding.viewPager.setCurrentItem(startPageIndex, false)
        }

        // Throws if the injected version provider is missing.
        applicationVersion

        // repeatOnLifecycle stops collecting when the fragment drops below STARTED and starts
        // again on the next start. collectLatest then drops any handling that is still running
        // when a newer result arrives.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                promptUseCase.observeVisibility().collectLatest { promptResult ->
                    val tab = binding.tabLayout.getTabAt(SavedTabsPage.SAVED_SEARCH.ordinal)
                    // Only a numeric result keeps a badge. Any other result removes it.
                    if (promptResult is PromptResult.Numeric) {
                        tab?.orCreateBadge?.run {
                            number = promptResult.number
                            // A count above the cap is shown as an overflow, so 150 shows as 99+.
                            maxNumber = PROMPT_MAX_NUMBER
                            // A count of zero hides the badge but does not remove it.
                            setVisible(number > 0)
                        }
                    } else {
                        tab?.removeBadge()
                    }
                }
            }
        }
    }

    private companion object {

        const val PROMPT_MAX_NUMBER = 99
    }
}
