/*
 * Gender options, each tied to the string resource that labels it.
 */
package at.is24.mobile.domain.user

import androidx.annotation.StringRes
import at.is24.android.R

enum class Gender(@StringRes val resId: Int) {
    FEMALE(R.string.profile_gender_female),

    MALE(R.string.profile_gender_male),

    OTHER(R.string.profile_gender_other),
}
