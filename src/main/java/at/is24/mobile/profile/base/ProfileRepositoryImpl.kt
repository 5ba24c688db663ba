/*
 * Keeps the user profile as JSON in a DataStore preference and publishes it through a StateFlow,
 * syncing with the server when the stored copy is stale. Construction launches a background load
 * whose result seeds the flow. getCurrentUserProfile reads the stored copy, then either returns it
 * or fetches, merges, timestamps and saves the remote version. Each save goes through saveInStore,
 * which writes the store before updating the flow.
 */
package at.is24.mobile.profile.base

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import at.is24.mobile.common.CuckooClock
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.SafeCoroutineScope
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.networking.json.MoshiJsonIo
import at.is24.mobile.profile.base.api.ProfileApiClient
import at.is24.mobile.user.UserDataRepository
import at.is24.mobile.user.UserProfile

import java.time.LocalDateTime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ProfileRepositoryImpl(
    private val apiClient: ProfileApiClient,
    val userDataRepository: UserDataRepository,
    private val dataStore: DataStore<Preferences>,
    private val jsonIo: MoshiJsonIo,
    private val cuckooClock: CuckooClock,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {
    /**
     * Exceptions from coroutines launched here are only logged, so failures in the init load or
     * forceReload never reach callers.
     */
    private val serviceScope = SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher) {
        Logger.e(it, "Error in ProfileRepositoryScope")
    }

    private val userDataLocalStore: Flow<UserProfile?> = dataStore.data
        .map {
            // A missing key maps to null, which getCurrentUserProfile turns into
            // UserProfile.EMPTY.
            it[KEY_USER_PROFILE]?.let { json -> jsonIo.fromJson(UserProfile::class.java, json) }
        }

    /**
     * Holds EMPTY until the init load emits, so early collectors see EMPTY first.
     */
    private val _userProfile = MutableStateFlow(UserProfile.EMPTY)

    /** the single source of truth for user data, which triggers the loading of it internally */
    val userProfile: StateFlow<UserProfile> = _userProfile

    init {
        Logger.d("initializing ProfileRepository")

        serviceScope.launch {
            _userProfile.emit(getCurrentUserProfile())
        }
    }

    fun forceReload() {
        serviceScope.launch {
            // The returned profile is discarded; subscribers see a change only when the merge path
            // reaches saveInStore.
            getCurrentUserProfile(forceRefresh = true)
        }
    }

    suspend fun getCurrentUserProfile(forceRefresh: Boolean = false): UserProfile {
        val localProfile = userDataLocalStore.firstOrNull() ?: UserProfile.EMPTY
        val serverVersionRevalidationTime = now().minusMinutes(30)
        // Example: synced at 10:00, now 10:20, cutoff 9:50, so it counts as fresh; a null
        // lastServerSync always counts as stale.
        val profileIsFresh = localProfile.lastServerSync?.isAfter(serverVersionRevalidationTime) ?: false
        if (profileIsFresh && !forceRefresh) {
            Logger.i("using local profile only because it is still fresh")
            return localProfile
        }

        // Logged-out users get the stored copy without any network call.
        if (!userDataRepository.isUserLoggedIn()) {
            return localProfile
        }

        val remoteVersion: UserProfile
        try {
            remoteVersion = apiClient.getCurrentProfileDataForLoggedInUser()
        } catch (error: ApiException) {
            return localProfile
        }

        try {
            val synchronizedProfile = localProfile
                .mergeWith(remoteVersion)
                .copy(lastServerSync = now(), lastLocalUpdate = now())

            saveInStore(synchronizedProfile)
            return synchronizedProfile
        } catch (error: ApiException) {
            return localProfile
        }
    }

    fun now(): LocalDateTime = LocalDateTime.now()

    suspend fun saveInStore(profile: UserProfile) {
        dataStore.edit { preferences ->
            preferences[KEY_USER_PROFILE] = jsonIo.toJson(profile)
        }
        // Runs only after the edit completes, so a failed write leaves the flow on the previous
        // profile.
        _userProfile.value = profile
    }

    suspend fun saveUserProfileData(newProfileData: UserProfile): UserProfile {
        val partiallyUpdatedProfile =
            if (!userDataRepository.isUserLoggedIn()) {
                newProfileData
            } else {
                // The server response replaces the input, and an ApiException from here propagates
                // to the caller.
                apiClient.updateProfileData(newProfileData).copy(lastServerSync = now())
            }

        // lastLocalUpdate is always stamped, but lastServerSync only when the server was called.
        val fullyUpdatedProfile = partiallyUpdatedProfile.copy(lastLocalUpdate = now())

        saveInStore(fullyUpdatedProfile)
        return fullyUpdatedProfile
    }

    companion object {
        val KEY_USER_PROFILE = stringPreferencesKey("userProfileSerialized")
    }
}
