package at.is24.mobile.user

import com.squareup.moshi.JsonClass

/**
 * No adapter is generated; values map to and from the constant names.
 */
@JsonClass(generateAdapter = false)
enum class Gender {
  FEMALE,
  MALE,
  OTHER,
}
