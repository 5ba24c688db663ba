/*
 * Holds a login flag together with the profile, which may be null.
 */
package at.is24.mobile.more.viewmodel

import at.is24.mobile.user.UserProfile

data class UserLoginState(val isLoggedIn: Boolean, val userProfile: UserProfile?)
