/*
 * Two account kinds, read by constant name without a generated adapter.
 */
package at.is24.mobile.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AccountType {
  PRIVATE,
  REALTOR,
}
