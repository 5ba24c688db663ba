/*
 * Work-time options, each pairing a display string resource with its API text value.
 */
package at.is24.mobile.finance.data

import androidx.annotation.StringRes

import at.is24.android.R

enum class WorkTime(@StringRes val resId: Int, val apiRepresentation: String) {
    FULL_TIME(R.string.finquest_worktimes_fulltime, "Vollzeit"),
    PART_TIME(R.string.finquest_worktimes_parttime, "Teilzeit")
}
