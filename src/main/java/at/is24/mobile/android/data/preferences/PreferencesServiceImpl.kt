/*
 * Keeps app settings in three SharedPreferences stores: the app's default store, a private store
 * holding the contact details, and a private no-backup store for the push token and device ids.
 * When the default store still holds a push token, the constructor starts a coroutine that moves
 * the three push keys into the no-backup store. The push getters read only the no-backup store, so
 * they can return null until that move has finished.
 */
package at.is24.mobile.android.data.preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.core.content.edit

import at.is24.mobile.android.data.persistence.LocalContactDataDAO
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.coroutines.DefaultAppScopeProvider
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.profile.ui.ContactInformation
import at.is24.mobile.common.services.PreferencesService
import at.is24.mobile.log.Logger

import kotlinx.coroutines.launch

class PreferencesServiceImpl(
    private val context: Context,
    appScopeProvider: AppScopeProvider,
    cuckooClock: CuckooClock
) : PreferencesService {
    val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    val _iS24DefaultPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("is24.preferences.default", Context.MODE_PRIVATE)
    }

    val _iS24NoBackupPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("is24.preferences.nobackup", Context.MODE_PRIVATE)
    }

    init {
        // moves the push values from the default preferences to the no-backup preferences
        if (sharedPreferences.contains("push.token")) {
            // The move runs on the application scope, so the constructor returns before it ends.
            DefaultAppScopeProvider.applicationScope.launch {
                // Each key is moved even if it is absent; its null value is then written, which
                // removes that key from the no-backup store.
                migrateStringValueToNoBackupPref("push.token", sharedPreferences)
                migrateStringValueToNoBackupPref("push.deviceId", sharedPreferences)
                migrateStringValueToNoBackupPref("push.deviceIdJwt", sharedPreferences)
            }
        }
    }

    /**
     * The contact details kept on this device for contact requests, as the contact form stores
     * them (LocalContactDataDAO); empty where none is stored.
     */
    val contactInformation: ContactInformation
        get() = ContactInformation(
            firstName = _iS24DefaultPreferences.getString(LocalContactDataDAO.FIRST_NAME, null).orEmpty(),
            lastName = _iS24DefaultPreferences.getString(LocalContactDataDAO.LAST_NAME, null).orEmpty(),
            email = _iS24DefaultPreferences.getString(LocalContactDataDAO.EMAIL, null).orEmpty(),
            phone = _iS24DefaultPreferences.getString(LocalContactDataDAO.PHONE, null).orEmpty(),
        )

    override val pushToken: String? get() = _iS24NoBackupPreferences.getString("push.token", null)

    override val hashedDeviceIdTrustToken: String? get() = sharedPreferences.getString(TRUST_TOKEN, null)

    override var lastSearchFulfillmentId: String?
        get() = sharedPreferences.getString(LAST_SEARCH_FULFILLMENT_ID, null)
        set(value) = sharedPreferences.edit { putString(LAST_SEARCH_FULFILLMENT_ID, value) }

    override fun is24DeviceId(): String? = _iS24NoBackupPreferences.getString("push.deviceId", null)

    override fun is24DeviceIdJwt(): String? = _iS24NoBackupPreferences.getString("push.deviceIdJwt", null)

    /**
     * The edit extension applies asynchronously by default, so a read right after this call still
     * sees the new value in memory.
     */
    override fun saveHashedDeviceIdTrustToken(hashedDeviceIdTrustToken: String) =
        sharedPreferences.edit { putString(TRUST_TOKEN, hashedDeviceIdTrustToken) }

    /**
     * Reads the value first, then removes it from the source store and writes it to the no-backup
     * store, each step with a blocking commit.
     */
    private fun migrateStringValueToNoBackupPref(key: String, defaultPref: SharedPreferences) {
        val savedValue = defaultPref.getString(key, null)
        Logger.i("migrating key '$key' from is24Prefs to is24PrefsNoBackup")
        defaultPref.edit(commit = true) { remove(key) }
        _iS24NoBackupPreferences.edit(commit = true) { putString(key, savedValue) }
    }

    private companion object {
        const val LAST_SEARCH_FULFILLMENT_ID = "is24.preference.last_search_fullfillment_id"
        const val TRUST_TOKEN = "is24.preference.hashed_device_id_trust_token"
    }
}
