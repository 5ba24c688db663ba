/*
 * Connects an introduction pager, whose pages 0 to 2 are the steps, to its previous and skip
 * buttons and moves it forward on request. The init block installs the adapter, turns off swiping
 * so the user moves between pages through these buttons and next(), and attaches a tab mediator
 * whose callback updates the previous button. Skip reports which step was skipped, then jumps to
 * page 2, or finalizes without saving when already there. next() finalizes with saving from page
 * 2.
 */
package at.is24.mobile.onboarding.introduction

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.onboarding.reporting.OnboardingReporter
import at.is24.mobile.onboarding.reporting.OnboardingReportingData
import at.is24.mobile.util.AnimationUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class IntroductionDispatcher(
    private val model: IntroductionViewModel,
    private val viewPager: ViewPager2,
    pagerTabs: TabLayout,
    private val skipButton: View,
    private val previousStepButton: View,
    private val adapter: IntroductionPagerAdapter,
) {

    /**
     * The button is faded in only for position 1. Any other position fades it out over 400 ms to
     * INVISIBLE, which keeps its layout space.
     */
    private fun updatePreviousButton(position: Int) {
        val animTimeMillis = 400
        if (position != 1) {
            AnimationUtil.fadeOut(previousStepButton, animTimeMillis, View.INVISIBLE)
        } else {
            AnimationUtil.fadeIn(previousStepButton)
        }
    }

    init {
        // The adapter must be set before the mediator's attach() below, which throws
        // IllegalStateException if the ViewPager2 has no adapter.
        viewPager.adapter = adapter
        // Two pages on each side stay created, so from any of pages 0 to 2 the other two are kept
        // alive.
        viewPager.offscreenPageLimit = 2
        viewPager.isUserInputEnabled = false

        // Update state of the previous button
        TabLayoutMediator(pagerTabs, viewPager) { _, index ->
            updatePreviousButton(index)
        }.attach()

        // Steps back one page with no lower bound check, and resets the location name in the model
        // on every step back.
        previousStepButton.onDebouncedClick {
            val newPosition = viewPager.currentItem - 1
            viewPager.currentItem = newPosition
            model._locationName.value = ""
        }

        // Example: on page 0 this tracks ONBOARDING_WELCOME_SKIP, then smooth-scrolls to page 2.
        // On page 2 it tracks ONBOARDING_PERMISSION_SKIP and calls finalizeAndNavigate(false). A
        // position outside 0..2 only logs an error and still jumps to page 2.
        skipButton.onDebouncedClick {
            val currentPosition = viewPager.currentItem
            val reporter: OnboardingReporter = model.reporter
            // Skip tracking is defined for the three introduction steps only
            if (currentPosition in 0..2) {
                val reporting: Reporting = reporter.reporting
                val event: FirebaseReportingEvent = when (currentPosition) {
                    0 -> OnboardingReportingData.ONBOARDING_WELCOME_SKIP
                    1 -> OnboardingReportingData.ONBOARDING_SEARCH_SKIP
                    else -> OnboardingReportingData.ONBOARDING_PERMISSION_SKIP
                }
                reporting.trackEvent(event)
            } else {
                Logger.e("trackSkip implemented for 3 steps only...")
            }

            // currentItem is read again here, but it has not changed since the tracking above.
            if (viewPager.currentItem != 2) {
                viewPager.setCurrentItem(2, true)
            } else {
                model.finalizeAndNavigate(false)
            }
        }
    }

    /**
     * From page 0 this goes to 1 and from 1 to 2. On page 2 it finalizes with saveSearchDirectly
     * true, unlike skip, which passes false.
     */
    fun next() {
        val currentPosition = viewPager.currentItem
        if (currentPosition == 2) {
            model.finalizeAndNavigate(saveSearchDirectly = true)
        } else {
            viewPager.currentItem = viewPager.currentItem + 1
        }
    }
}
