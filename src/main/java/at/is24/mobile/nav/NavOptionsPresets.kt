/*
 * Holds shared NavOptions for moves between top-level destinations. The two variants are built
 * from the save-restore preset with buildUpon, so they keep its single-top flag and animations
 * unless they override them.
 */
package at.is24.mobile.nav

import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import at.is24.mobile.nav.extensions.buildUpon

import at.is24.android.R

object NavOptionsPresets {


    val TOP_LEVEL_TO_TOP_LEVEL_SAVE_RESTORE = navOptions {
        popUpTo("homescreen") {
            saveState = true
        }
        // Avoid multiple copies of the same destination when reselecting the same item
        launchSingleTop = true
        // Restore state when reselecting a previously selected item
        restoreState = true
        anim {
            enter = R.animator.nav_default_enter_anim
            exit = R.animator.nav_default_exit_anim
            popEnter = R.animator.nav_default_pop_enter_anim
            popExit = R.animator.nav_default_pop_exit_anim
        }
    }

    /**
     * Only restoreState changes here, so the popUpTo setup still saves the state of the popped
     * destinations.
     */
    val TOP_LEVEL_TO_TOP_LEVEL_SAVE_NO_RESTORE = TOP_LEVEL_TO_TOP_LEVEL_SAVE_RESTORE.buildUpon {
        restoreState = false
    }

    /**
     * This also resets the popUpTo setup, so the popped destinations' state is dropped and
     * homescreen stays on the stack.
     */
    val TOP_LEVEL_TO_TOP_LEVEL_NO_SAVE_NO_RESTORE = TOP_LEVEL_TO_TOP_LEVEL_SAVE_RESTORE.buildUpon {
        restoreState = false
        popUpTo("homescreen") {
            inclusive = false
            saveState = false
        }
    }

    /**
     * The builder is exposed as well as its result, so callers can build their own options from
     * it. Neither has a popUpTo setup or animations.
     */
    val DEFAULT_BUILDER = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(false)
    val DEFAULT = DEFAULT_BUILDER.build()
}
