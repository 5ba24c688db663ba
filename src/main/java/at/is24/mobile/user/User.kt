/*
 * Plain value pair of userName and ssoId with generated equality.
 */
package at.is24.mobile.user

data class User(
  val userName: String,
  val ssoId: String,
)
