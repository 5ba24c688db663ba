/*
 * Drives the bottom tab bar. It styles each tab as active or inactive for the host activity's
 * section, and on a tab tap it rebuilds that section's stored back stack of intents. It also shows
 * or hides small prompt markers on tabs. setupNavigation must run first, because it stores the
 * activity that the other members read. Prompt visibility comes from per-section use case flows
 * and from login changes, all collected only while the activity is started.
 */
package at.is24.mobile.nav.bottomnavigation

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.is24.android.R
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.nav.bottomnavigation.prompt.SectionPromptInteractor
import at.is24.mobile.nav.bottomnavigation.prompt.SectionPromptListener
import at.is24.mobile.savedtabs.SavedPromptUseCase
import at.is24.mobile.user.UserDataRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import retrofit2.KotlinExtensions

class BottomNavigation(
        private val navigationRouter: BottomNavigationRouter,
        private val sectionPromptInteractor: SectionPromptInteractor,
        private val userDataRepository: UserDataRepository,
        private val sectionIntents: SectionIntentsImpl,
        private val reporting: Reporting,
) : View.OnClickListener, SectionPromptListener {

    /**
     * Set only by setupNavigation; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: BottomNavigableActivity

    fun setupNavigation(activity: BottomNavigableActivity) {
        this.activity = activity
        val activeSection = activity.routerSection

        RouterSection.values().forEach { section ->
            activity.findViewById<TextView>(section.tabResId).apply {
                setOnClickListener(this@BottomNavigation)
                val isActive = section == activeSection
                // The tag records whether this tab is the active one; onClick reads it to detect a
                // tap on the current tab.
                tag = isActive

                if (isActive) {
                    val activeTabColor = ContextCompat.getColor(activity, R.color.brand_charcoal)
                    setTextColor(activeTabColor)
                    setTypeface(typeface, Typeface.BOLD)
                    if (section.alternateActiveIcon != null) {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(0, section.alternateActiveIcon!!, 0, 0)
                    }
                    // compoundDrawables[1] is the top drawable set through the (0, icon, 0, 0)
                    // call. mutate keeps the tint from reaching other users of the same drawable.
                    KotlinExtensions.setColorFilterModeSrcIn(compoundDrawables[1].mutate(), activeTabColor)
                } else {
                    val inactiveTabColor = ContextCompat.getColor(activity, R.color.brand_dim_gray)
                    setTextColor(inactiveTabColor)
                    KotlinExtensions.setColorFilterModeSrcIn(compoundDrawables[1].mutate(), inactiveTabColor)
                }
            }
        }

        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each prompt flow is produced on the background dispatcher inside the STARTED
                // block. It is cancelled on stop and collected again on start.
                sectionPromptInteractor.sectionPromptUseCases.forEach { (section, useCase) ->
                    (useCase as SavedPromptUseCase)
                            .observeVisibility()
                            .flowOn(sectionPromptInteractor.backgroundDispatcherProvider.backgroundDispatcher)
                            .onEach { visible -> sectionPrompt(section, visible) }
                            .launchIn(this)
                }
                // drop(1) skips the first emitted value, so only later changes count. The filter
                // passes only true, so logging in shows the SAVED prompt and logging out leaves it
                // as it is.
                launch {
                    userDataRepository
                            .userLoginStateChanges()
                            .drop(1)
                            .filter { it }
                            .collectLatest { sectionPrompt(RouterSection.SAVED, it) }
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Only tab views get this listener in setupNavigation, so a section always matches; any
        // other view would make first throw.
        val clickedSection = RouterSection.values().first { it.tabResId == v.id }
        val clickedTab = clickedSection.trackingEventLabel

        reporting.trackEvent(
                ReportingEvent(
                        currentPage = activity.routerSection.trackingEventLabel,
                        eventType = "navigation",
                        clickSource = clickedTab,
                        previousPage = activity.routerSection.trackingEventLabel,
                        trackingEventLabel = clickedSection.trackingEventLabel.replace("_", "") + "_icon_navbar_clicked",
                ),
        )

        // Only the first two sections have a prompt use case; the looked-up value is not used further
        when (clickedSection.ordinal) {
            0, 1 -> sectionPromptInteractor.sectionPromptUseCases[clickedSection]
        }
        // A view without a tag counts as a tap on an inactive tab.
        val isClickForSameTab = v.tag as Boolean? ?: false
        val backStack = navigationRouter.getBackStack(clickedSection)

        // Tapping the active tab when its stack holds at most one intent does nothing. With a
        // deeper stack the code goes on, and the next check clears it back to the root.
        if (isClickForSameTab && backStack.size <= 1) return
        val activity = activity

        if (activity.routerSection == clickedSection) {
            backStack.clear()
        }

        // An empty stack is restarted from the section's root intent.
        if (backStack.isEmpty()) {
            backStack += navigationRouter.sectionIntents.getSectionRootIntent(clickedSection, activity)
        }

        val navigationIntents = backStack.toTypedArray()
        // Marks the bottom activity of the rebuilt stack, so a back press on it goes to the SEARCH
        // root (see onBackPressed).
        navigationIntents[0].putExtra("extra.navigateBackHome", true)

        // startActivities launches the intents in order with the last on top, which restores the
        // section's history. Zero transitions turn off the switch animation.
        activity.startActivities(navigationIntents)
        activity.overridePendingTransition(0, 0)
    }

    override fun onSectionPromptVisible(section: RouterSection, promptRes: Int) {
        // Only the filter prompt swaps the tab icon; onSectionPromptInvisible puts the section's
        // normal icon back.
        if (promptRes == R.string.navigation_filter_prompt) {
            activity.findViewById<TextView>(section.tabResId).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_bn_filter_fab, 0, 0)
        }
        sectionPrompt(section, true)
    }

    override fun onSectionPromptInvisible(section: RouterSection) {
        sectionPrompt(section, false)
        activity.findViewById<TextView>(section.tabResId).setCompoundDrawablesRelativeWithIntrinsicBounds(0, section.icon, 0, 0)
    }

    private fun sectionPrompt(routerSection: RouterSection, visible: Boolean) {
        activity.findViewById<View>(routerSection.tabPromptResId).isVisible = visible
    }

    /**
     * The intent is stored in the section's back stack before starting it, so a later tab tap can
     * rebuild the history.
     */
    fun startActivityInSection(activity: Activity, section: RouterSection, intent: Intent) {
        navigationRouter.addIntentToBackStack(activity, section, intent)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    fun goBackInSection(activity: BottomNavigableActivity, section: RouterSection, fromIntent: Intent) {
        val backStack = navigationRouter.getBackStack(section)

        // filterEquals ignores extras, so the top entry is popped when action, data, type, class
        // and categories match. A mismatch leaves the stack unchanged.
        if (backStack.isNotEmpty() && backStack.last.filterEquals(fromIntent)) {
            backStack.pollLast()
        }

        activity.overridePendingTransition(0, 0)
    }

    /**
     * Returns true when it has handled the press. That happens when the activity was started as
     * the bottom of a rebuilt stack: it opens the SEARCH root and finishes. Otherwise it returns
     * false, and the caller pops the stack and finishes.
     */
    fun onBackPressed(activity: BottomNavigableActivity): Boolean {
        if (activity.intent.getBooleanExtra("extra.navigateBackHome", false)) {
            activity.startActivity(sectionIntents.getSectionRootIntent(RouterSection.SEARCH, activity))
            activity.finish()
            activity.overridePendingTransition(0, 0)
            return true
        }

        return false
    }
}
