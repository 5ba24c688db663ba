/*
 * Base screen for activities that sit under the bottom navigation bar. On create it registers a
 * back callback: the bottom navigation handles the press first, and otherwise this screen is
 * removed from its section's back stack and finished. Before creation it watches for delayed deep
 * link results and navigates to each one once.
 */
package at.is24.mobile.nav.bottomnavigation

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import at.is24.mobile.deeplink.BranchIoListenerHandleReferringParamsAndContinue1
import at.is24.mobile.deeplink.BranchIoWrapper
import at.is24.mobile.deeplink.DeepLinkDispatchResultNavigationCommand
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.DelayedDeepLinkProvider
import at.is24.mobile.nav.NavigatingActivity

abstract class BottomNavigableActivity : NavigatingActivity() {

    /**
     * Section this screen belongs to; it decides which back stack the back press trims and which
     * tab is styled as active.
     */
    abstract val routerSection: RouterSection

    lateinit var bottomNavigation: BottomNavigation
    lateinit var delayedDeepLinkProvider: DelayedDeepLinkProvider

    abstract fun navigate(intent: Intent)

    open fun handleBackPressed() {
        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this) {
            if (!bottomNavigation.onBackPressed(this@BottomNavigableActivity)) {
                bottomNavigation.goBackInSection(this@BottomNavigableActivity, routerSection, intent)
                // Finishing comes after goBackInSection, so the stored back stack no longer holds
                // this screen's intent when the previous activity resumes.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleBackPressed()
    }

    /**
     * Final, so subclasses cannot skip the observer. Each cast throws ClassCastException if the
     * provider or the update has another type.
     */
    final override fun onPreCreate() {
        (delayedDeepLinkProvider as BranchIoWrapper).deepLinkResultUpdate.observe(this) { update ->
            val wrapper = (update as BranchIoListenerHandleReferringParamsAndContinue1).wrapper
            val navCommand = wrapper.deepLinkResult?.let { DeepLinkDispatchResultNavigationCommand(it) }
            // The stored result is consumed so it is handled only once
            wrapper.deepLinkResult = null
            if (navCommand != null) {
                Logger.i("Detected delayed deep link command -> navigating to $navCommand")
                navCommand.navigateFrom(this)
                // This screen is finished after the deep link target starts, so back does not
                // return to it.
                finish()
            }
        }
    }
}
