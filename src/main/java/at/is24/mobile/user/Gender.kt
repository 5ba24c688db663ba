package at.is24.mobile.user

import androidx.annotation.StringRes
import at.is24.android.R
import com.squareup.moshi.JsonClass

/**
 * No adapter is generated; values map to and from the constant names. resId is the profile label.
 */
@JsonClass(generateAdapter = false)
enum class Gender(@StringRes val resId: Int) {
  FEMALE(R.string.profile_gender_female),
  MALE(R.string.profile_gender_male),
  OTHER(R.string.profile_gender_other),
}
