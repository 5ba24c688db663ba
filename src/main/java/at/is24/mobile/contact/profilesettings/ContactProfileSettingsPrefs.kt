package at.is24.mobile.contact.profilesettings

import android.content.Context
import android.content.SharedPreferences
import at.is24.mobile.user.UserDataRepository

/** The app's default preferences file, where the settings were kept before the profile held them. */
internal fun Context.legacySharedPreferences(): SharedPreferences =
    getSharedPreferences("is24.preferences.default", Context.MODE_PRIVATE)

/** The homeowner flag is saved in the profile, so the switch is offered to signed-in users only. */
internal fun shouldShowHomeOwnerSwitch(userDataRepository: UserDataRepository): Boolean =
    userDataRepository.isUserLoggedIn()
