/*
 * Keeps config overrides in a private shared preferences file, plus a layer that checks experiment
 * variants. ExperimentConfigRepository delegates every read and write to LocalConfigRepository and
 * adds checks only in canHandle. Reads fall back to defaults when a key is missing.
 */
package com.valmelix.chameleon

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

import at.is24.mobile.config.abtesting.FirebaseExperimentType
import at.is24.mobile.log.Logger

import kotlin.NotImplementedError

class ExperimentConfigRepository(val factory: LocalConfigRepository) : ConfigRepository() {

    /**
     * A config is handled only if its key is stored locally. Experiment types also require the
     * stored string to be one of the experiment's variants, while other types are accepted as they
     * are.
     */
    override fun <T : Any> canHandle(config: Config<T>): Boolean {
        val expectedValues = factory.canHandle(config)
        if (!expectedValues) return false
        return when (config.type) {
            is FirebaseExperimentType -> {
                val experiment = (config.type as FirebaseExperimentType).experiment
                val key = config.key

                if (config.default is String) {
                    val currentVariantString = getString(config as Config<String>)
                    if (currentVariantString in experiment.variants) {
                        true
                    } else {
                        // wrong variant value in local shared prefs; remove the entry
                        factory.sharedPreferences.edit { remove(key) }
                        // The key is now gone, so the next call already fails the key check.
                        false
                    }
                } else {
                    // Experiment configs with a non-String default are not supported.
                    throw NotImplementedError()
                }
            }
            else -> true
        }
    }

    override fun getString(config: Config<String>): String = factory.getString(config)
    override fun getLong(config: Config<Long>): Long = factory.getLong(config)
    override fun getDouble(config: Config<Double>): Double = factory.getDouble(config)
    override fun isEnabled(config: Config<Boolean>): Boolean = factory.isEnabled(config)

    override fun set(config: Config<String>, value: String) = factory.set(config, value)

    override val isReady = true
}

class LocalConfigRepository(application: Application) : ConfigRepository() {

    @JvmField
    val sharedPreferences: SharedPreferences =
        application.getSharedPreferences("chameleon.preferences", Context.MODE_PRIVATE)

    override fun <T : Any> canHandle(config: Config<T>) = sharedPreferences.contains(config.key)

    override fun getString(config: Config<String>): String = sharedPreferences.getString(config.key, "")!!
    override fun getLong(config: Config<Long>): Long = sharedPreferences.getLong(config.key, 0L)
    /**
     * Doubles are stored as strings by the Double set overload. A missing key parses "0" to 0.0,
     * and a non-numeric string throws NumberFormatException.
     */
    override fun getDouble(config: Config<Double>): Double = sharedPreferences.getString(config.key, "0")!!.toDouble()
    /**
     * If the key holds a non-boolean value, the error is logged and false is returned.
     */
    override fun isEnabled(config: Config<Boolean>): Boolean = try {
        sharedPreferences.getBoolean(config.key, false)
    } catch (e: Exception) {
        Logger.e(e, "config not a Config<Boolean>")
        false
    }

    override val isReady = true

    override fun set(config: Config<String>, value: String) {
        sharedPreferences.edit { putString(config.key, value) }
    }

    override fun set(config: Config<*>, value: Boolean) = sharedPreferences.edit { putBoolean(config.key, value) }
    override fun set(config: Config<*>, value: Long) = sharedPreferences.edit { putLong(config.key, value) }
    override fun set(config: Config<*>, value: Double) = sharedPreferences.edit { putString(config.key, value.toString()) }
    /**
     * Removes every key in this preferences file, not only ones written here.
     */
    override fun resetConfigs() = sharedPreferences.edit { clear() }
}
