package at.is24.mobile.nav

import android.app.Activity
import androidx.fragment.app.FragmentActivity

/**
 * Something that can run navigation commands from an activity.
 */
interface Navigator {
  fun navigate(command: Command)

  fun navigate(function: (Activity) -> Unit)

  interface Command {
    fun navigateFrom(activity: FragmentActivity)
  }
}
