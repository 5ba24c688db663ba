/*
 * Keeps the user profile as JSON in a preferences DataStore and refreshes it from the profile API
 * when the stored copy is stale or a reload is forced. Reads decode the stored JSON, and a
 * successful server fetch or a local save writes it back. Each write also updates the userProfile
 * state flow. That flow starts empty and is filled by a background load started on construction.
 */
package at.is24.mobile.profile.base

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.SafeCoroutineScope
import at.is24.mobile.domain.user.UserProfile
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.networking.json.MoshiJsonIo
import at.is24.mobile.profile.base.api.ProfileApiClient
import at.is24.mobile.user.UserDataRepository
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ProfileRepository(
    private val dataStore: DataStore<Preferences>,
    private val cuckooClock: CuckooClock,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
    private val jsonIo: MoshiJsonIo,
    private val apiClient: ProfileApiClient,
    private val userDataRepository: UserDataRepository,
) {
    private val serviceScope = SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher)

    private val userDataLocalStore: Flow<UserProfile?> = dataStore.data.map {
        jsonIo.fromJson(it[KEY_USER_PROFILE].orEmpty())
    }

    val userProfile = MutableStateFlow(UserProfile.EMPTY)

    init {
        Logger.d("initializing ProfileRepository")
        // Loads without forcing, so a fresh stored copy avoids a network call.
        serviceScope.launch {
            val profileFromStore = getCurrentUserProfile(false)
            userProfile.emit(profileFromStore)
        }
    }

    @Suppress("LongMethod")
    suspend fun getCurrentUserProfile(forceSync: Boolean): UserProfile {
        // A missing or undecodable stored profile falls back to EMPTY, whose lastServerSync
        // decides freshness below.
        val profileFromDisk = userDataLocalStore.firstOrNull() ?: UserProfile.EMPTY
        // If now is 12:00 the cutoff is 11:30, so a sync at 11:45 counts as fresh, while one at
        // 11:20 or none at all triggers a fetch.
        val anHourAgo = now().minusMinutes(30)

        // either force sync or the profile is missing or older than 30 minutes
        val isCacheAvailableAndFresh = profileFromDisk.lastServerSync?.isAfter(anHourAgo) == true
        if (isCacheAvailableAndFresh && !forceSync) {
            Logger.i("using local profile only because it is still fresh")
            return profileFromDisk
        } else {
            // Logged-out users get the stored copy even when it is stale or a sync was forced.
            if (!userDataRepository.isUserLoggedIn()) return profileFromDisk
            try {
                val profileFromServer = apiClient.getCurrentProfileDataForLoggedInUser()
                val mergedProfile = profileFromDisk.mergeWith(profileFromServer)
                    .copy(lastUpdated = now(), lastServerSync = now())
                saveInStore(mergedProfile)
                return mergedProfile
            } catch (exception: ApiException) {
                return profileFromDisk
            }
        }
    }

    fun now(): LocalDateTime = LocalDateTime.now()

    /**
     * Persists before publishing, so observers of userProfile only see a value that has been
     * written.
     */
    private suspend fun saveInStore(profile: UserProfile) {
        dataStore.edit { prefs -> prefs[KEY_USER_PROFILE] = jsonIo.toJson(profile) }
        userProfile.value = profile
    }

    /**
     * When logged in, the server's response replaces the input; an ApiException from the update is
     * not caught here.
     */
    suspend fun saveUserProfileData(updatedProfile: UserProfile): UserProfile {
        val updatedProfileWithServerSyncFlagSet =
            if (!userDataRepository.isUserLoggedIn()) updatedProfile
            else apiClient.updateProfileData(updatedProfile)
                .copy(lastServerSync = now())

        val savedProfile = updatedProfileWithServerSyncFlagSet.copy(lastUpdated = now())
        saveInStore(savedProfile)
        return savedProfile
    }

    /**
     * Result is discarded; a successful fetch still reaches observers through saveInStore.
     */
    fun forceReload() {
        serviceScope.launch {
            getCurrentUserProfile(true)
        }
    }

    companion object {
        val KEY_USER_PROFILE = stringPreferencesKey("userProfileSerialized")
    }
}
