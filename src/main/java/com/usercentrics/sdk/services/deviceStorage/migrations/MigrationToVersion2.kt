/*
 * Rewrites device storage entries according to variant: it deletes the cache or location timestamp
 * key, or moves the legacy "settings" and "tcf" entries under keys suffixed with the settings id.
 * That id is parsed from the stored settings JSON and must be found before the TCF data can move.
 * The TCF data is merged with the additional consent string read from the callback store, and the
 * id is recorded under "actual_tcf".
 */
package com.usercentrics.sdk.services.deviceStorage.migrations

import com.usercentrics.sdk.core.json.json
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Storage migrations selected by [variant]: 0 does nothing, 1 removes the cache, 2 removes the
 * location timestamp, any other value migrates old versions to the unified new format with tcfData.
 */
internal class MigrationToVersion2(
    storageHolder: StorageHolder,
    version: Int,
    @JvmField val variant: Int
) : Migration(storageHolder, version) {

    override fun migrate() {
        when (variant) {
            0 -> Unit
            1 -> storageHolder.storage.deleteKey("cache")
            2 -> storageHolder.storage.deleteKey("locationTimeStamp")
            else -> {
                val sharedPreferences = storageHolder.storage
                val legacySettings = getLegacySetting()
                var settingsId: String? = null

                // A missing or blank settings value leaves every key untouched.
                if (!legacySettings.isNullOrBlank()) {
                    settingsId = getSettingsId(legacySettings)
                    if (!settingsId.isNullOrBlank()) {
                        sharedPreferences.put("settings-$settingsId", legacySettings)
                        sharedPreferences.deleteKey("settings")
                    } else {
                        // A blank id is reset to null, so the TCF step is skipped and "settings"
                        // stays in place.
                        settingsId = null
                    }
                }

                if (settingsId != null) {
                    val legacyTCF = sharedPreferences.getString("tcf", null)
                    if (!legacyTCF.isNullOrBlank()) {
                        val storedTCFData = json.decodeFromString<StorageTCF>(legacyTCF)
                        val addtlConsentString = getTCFAddtlConsent()
                        // copy keeps every other TCF field and replaces only addtlConsentString.
                        val unifiedTCFData = storedTCFData.copy(addtlConsentString = addtlConsentString)
                        val unifiedTcfDataJson = json.encodeToString(unifiedTCFData)
                        sharedPreferences.put("tcf-$settingsId", unifiedTcfDataJson)
                        sharedPreferences.put("actual_tcf", settingsId)
                        // The old key is removed only after both new keys have been written.
                        sharedPreferences.deleteKey("tcf")
                    }
                }
            }
        }
    }

    private fun getLegacySetting(): String? = storageHolder.storage.getString("settings", null)

    /**
     * For example, {"id":"abc"} yields "abc", while an object without "id" yields null.
     */
    private fun getSettingsId(legacySettings: String?): String? =
        json.decodeFromString<JsonObject>(legacySettings ?: "")
            .get("id")?.jsonPrimitive?.content

    /**
     * An absent consent string is stored as an empty string.
     */
    private fun getTCFAddtlConsent(): String = storageHolder
        .callback
        .getString("IABTCF_AddtlConsent", "")
}
