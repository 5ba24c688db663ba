/*
 * Keeps two contact settings, homeowner and one-click contact, both in local preferences and in
 * the user profile from the profile repository. Writes go to preferences at once and then to the
 * profile in a background coroutine. Reads try the profile first and fall back to preferences.
 * Each method keeps its own job and cancels the previous one, so only the newest write and the
 * newest read keep running.
 */
package at.is24.mobile.contact.profilesettings

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.user.UserProfile
import at.is24.mobile.profile.base.ProfileRepositoryImpl

import at.is24.mobile.coroutines.SafeCoroutineScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Manages user/profile interactions.
 */
class ContactProfileSettingsService(
    context: Context,
    private val profileRepository: ProfileRepositoryImpl,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {

    private val prefs: SharedPreferences by lazy { context.legacySharedPreferences() }
    /**
     * Holds the latest profile save, so a newer call can cancel it if it is still running.
     */
    private var updateInProfileJob: Job? = null
    private var checkStateJob: Job? = null
    private val serviceScope: CoroutineScope =
        SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher)

    /**
     * Preferences are written before the profile save starts, so the fallback in
     * areSettingsChecked already sees the new values even if the save is slow or cancelled.
     */
    fun updateSettingsCheckedStates(isHomeowner: Boolean, isOneClickContactEnabled: Boolean) {
        prefs.edit {
            putBoolean("BASE_CONTACT_SETTINGS_IS_HOMEOWNER_CHECKED", isHomeowner)
            putBoolean("BASE_CONTACT_SETTINGS_IS_ONE_CLICK_CONTACT_CHECKED", isOneClickContactEnabled)
        }
        updateInProfileJob?.cancel()
        updateInProfileJob = serviceScope.launch {
            // Both flags are copied onto the profile as loaded, so its other fields stay as they
            // were, and then saved.
            val userProfile =
                profileRepository.getCurrentUserProfile(false)
                    .copy(isHomeowner = isHomeowner, oneClickRequestEnabled = isOneClickContactEnabled)
            profileRepository.saveUserProfileData(userProfile)
        }
    }

    fun areSettingsChecked(callback: (ContactProfileSetting) -> Unit) {
        // If an earlier check is still running, it is cancelled and its callback never fires.
        checkStateJob?.cancel()
        checkStateJob = serviceScope.launch {
            // Falls back to the locally stored states when the profile cannot be loaded in time
            val userProfile: UserProfile = withTimeoutOrNull(2000) {
                profileRepository.getCurrentUserProfile(false)
            } ?: UserProfile.EMPTY.copy(
                isHomeowner = prefs.getBoolean("BASE_CONTACT_SETTINGS_IS_HOMEOWNER_CHECKED", false),
                oneClickRequestEnabled = prefs.getBoolean("BASE_CONTACT_SETTINGS_IS_ONE_CLICK_CONTACT_CHECKED", false),
            )
            // The callback always runs on the main thread. A missing flag in the loaded profile is
            // reported as false.
            withContext(Dispatchers.Main) {
                callback.invoke(
                    ContactProfileSetting(
                        userProfile.isHomeowner ?: false,
                        userProfile.oneClickRequestEnabled ?: false,
                    )
                )
            }
        }
    }

}
