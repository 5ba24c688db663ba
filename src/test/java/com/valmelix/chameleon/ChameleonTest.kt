/*
 * Checks Chameleon reading and writing configs through a SharedPreferences-backed
 * LocalConfigRepository wrapped in ExperimentAwareLocalConfigRepository. A value set through
 * Chameleon wins over the config's default until resetConfigs() clears the stored values. Enum
 * variants are saved as strings in the preferences. A stored string that maps to no variant is
 * passed to the error handler and reads as the default.
 */
package com.valmelix.chameleon

import android.app.Application

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4

import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.config.ScoutLongConfig
import at.is24.mobile.config.SimpleConfig
import at.is24.mobile.locationsearch.config.LocationSearchEntryExperiment

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ChameleonTest {
    private val local = LocalConfigRepository(ApplicationProvider.getApplicationContext<Application>())
    private val repository = ExperimentAwareLocalConfigRepository(local)
    private val errors = mutableListOf<NoSuchElementException>()
    /**
     * The wrapper is passed both as the repository and as the one element of the list argument.
     * Each NoSuchElementException given to the handler is collected in errors, so the last test
     * can count them.
     */
    private val chameleon = Chameleon(repository, listOf(repository), ErrorHandler { errors += it })

    @Test
    fun storedValuesWinOverDefaultsUntilReset() {
        assertEquals(false, chameleon[ScoutConfig.SLOW_IMAGE_LOADING])
        assertEquals(60L, chameleon[ScoutLongConfig.ACCOUNT_SYNC_INTERVAL_MINUTES])

        chameleon.set(ScoutConfig.SLOW_IMAGE_LOADING, true)
        chameleon.set(ScoutLongConfig.ACCOUNT_SYNC_INTERVAL_MINUTES, 15L)
        assertEquals(true, chameleon[ScoutConfig.SLOW_IMAGE_LOADING])
        assertEquals(15L, chameleon[ScoutLongConfig.ACCOUNT_SYNC_INTERVAL_MINUTES])
        // The subtitle shows the value now stored, 15, after the phone emoji, not the default 60.
        assertEquals("📱 15", chameleon.subTitle(ScoutLongConfig.ACCOUNT_SYNC_INTERVAL_MINUTES))

        repository.resetConfigs()
        assertEquals(false, chameleon[ScoutConfig.SLOW_IMAGE_LOADING])
        assertEquals(60L, chameleon[ScoutLongConfig.ACCOUNT_SYNC_INTERVAL_MINUTES])
    }

    @Test
    fun variantsAreStoredByNameAndUnknownNamesReadAsDefault() {
        val config = SimpleConfig("location_search_entry_filter_screen", "entry", LocalConfig.TYPE, LocationSearchEntryExperiment.Variant.HIDE)

        chameleon.set(config, LocationSearchEntryExperiment.Variant.SHOW)
        // SHOW is written under the config's key as the string "true", not as its enum name.
        assertEquals("true", local.sharedPreferences.getString(config.key, null))
        assertEquals(LocationSearchEntryExperiment.Variant.SHOW, chameleon[config])

        // a stored name that is no variant goes to the error handler and reads as the default
        local.sharedPreferences.edit().putString(config.key, "maybe").commit()
        assertEquals(LocationSearchEntryExperiment.Variant.HIDE, chameleon[config])
        // Only the one unreadable read is reported; the earlier successful reads added nothing to
        // errors.
        assertEquals(1, errors.size)
    }
}
