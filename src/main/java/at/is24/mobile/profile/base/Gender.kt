/*
 * Gender options, each holding the string resource id of its display label.
 */
package at.is24.mobile.profile.base

import androidx.annotation.StringRes
import at.is24.android.R

internal enum class Gender(@StringRes val resId: Int) {
    FEMALE(R.string.profile_gender_female),
    MALE(R.string.profile_gender_male),
    OTHER(R.string.profile_gender_other)
}
