/*
 * Derives new NavOptions from existing ones by copying single-top, restore-state, the pop-up
 * target and the animations, then applying the caller's changes.
 */
package at.is24.mobile.nav.extensions

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

/**
 * Copies these options into a builder, applies [block] on top and builds the result.
 */
fun NavOptions.buildUpon(block: NavOptionsBuilder.() -> Unit): NavOptions {
  val other = this
  return navOptions {
    launchSingleTop = other.shouldLaunchSingleTop()
    restoreState = other.shouldRestoreState()
    val route = other.popUpToRoute
    // A pop-up route takes precedence over an id. An id of -1 means no target, so then nothing is
    // popped.
    if (route != null) {
      popUpTo(route) { NavOptionsLambda(other, 0).invoke(this) }
    } else if (other.popUpToId != -1) {
      popUpTo(other.popUpToId) { NavOptionsLambda(other, 1).invoke(this) }
    }
    anim { NavOptionsLambda(other, 2).invoke(this) }
    // block runs last, so anything it sets overrides the copied values.
    block()
  }
}
