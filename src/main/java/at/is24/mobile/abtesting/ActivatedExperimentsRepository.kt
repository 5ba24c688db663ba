/*
 * Tracks which variant the user is in for each experiment, keyed by experiment key, and saves them
 * as JSON in private shared preferences. add checks the pair against the defined experiments and
 * drops any tracked experiment that uses the same custom dimension. It then stores the variant,
 * saves, and sets a Firebase user property. fromJson rebuilds the key map from saved JSON and
 * skips experiments that are no longer defined.
 */
package at.is24.mobile.abtesting

import android.app.Application
import android.content.Context
import at.is24.mobile.config.abtesting.Experiment
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.crash.CrashlyticsCrashReporting
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONException
import org.json.JSONObject

public class ActivatedExperimentsRepository(
    application: Application,
    internal val crashReporting: CrashlyticsCrashReporting,
    private val definedExperiments: Set<Experiment>,
    private val firebaseAnalytics: FirebaseAnalytics,
) {

    internal val preferences = application.getSharedPreferences("is24.preferences.experiments", Context.MODE_PRIVATE)

    // Dumb data structure that only uses variant values and experiment keys
    internal val _activatedExperiments = LinkedHashMap<String, String>()

    /**
     * Rebuilt on every read, so changes to the returned map never reach _activatedExperiments.
     * first throws if a stored key matches no defined experiment.
     */
    public val activatedExperiments: LinkedHashMap<Experiment, String>
        get() = _activatedExperiments.mapKeysTo(LinkedHashMap()) { (key, _) ->
            definedExperiments.first { it.key == key }
        }

    /**
     * Each call overwrites the "experiments" entry with the whole current map, and also sends the
     * variant values to crash reporting.
     */
    public fun save() {
        crashReporting.track("Experiments", _activatedExperiments.values.toString())
        preferences.edit().putString(
            "experiments",
            JSONObject().also {
                for ((key, value) in _activatedExperiments) {
                    try {
                        it.put(key, value)
                    } catch (e: JSONException) {
                        Logger.e(e, "Failed to write activated experiments $_activatedExperiments to json")
                    }
                }
            }.toString(),
        ).apply()
    }

    public fun add(experimentKey: String, variantKey: String) {
        val experiment = definedExperiments.firstOrNull { it.key == experimentKey }

        if (experiment == null) {
            Logger.e(IllegalStateException("You missed to define and/or provide this experiment '$experimentKey'"))
            return
        }

        if (!experiment.variants.contains(variantKey)) {
            Logger.e(
                IllegalStateException(
                    "You missed to define this variant '$variantKey' for experiment ${experiment.key}",
                ),
            )
            return
        }

        // If the experiment+variant are already being tracked there is no need to do something else
        if (activatedExperiments.containsKey(experiment) && activatedExperiments[experiment] == variantKey) return

        // A tracked experiment sharing the same custom dimension is dropped before the new variant is stored.
        val experimentCustomDimension = experiment.customDimension
        // This loops over a fresh copy from the getter, so removing from _activatedExperiments
        // inside the loop is allowed. The same experiment with an older variant shares its own
        // dimension, so it is removed here too.
        activatedExperiments.keys.forEach { existingExperiment ->
            if (existingExperiment.customDimension == experimentCustomDimension) {
                if (_activatedExperiments.remove(existingExperiment.key) != null) {
                    save()
                    Logger.d("Stopped tracking experiment ${existingExperiment.key}")
                }
            }
        }

        // A key that was removed and then added again moves to the end of the LinkedHashMap's
        // order.
        _activatedExperiments[experiment.key] = variantKey

        save()

        // The custom dimension becomes the property name, so "exp-home 2" turns into "exp_home_2".
        firebaseAnalytics.setUserProperty(experiment.customDimension.normalizeKey(), variantKey.normalizeValue())

        Logger.d("Started tracking experiment ${experiment.key}")
    }

    /**
     * This only returns a map and never changes _activatedExperiments. Keys keep the order of the
     * JSON object's keys() iterator, and malformed JSON throws JSONException.
     */
    @Throws(JSONException::class)
    public fun fromJson(json: String): LinkedHashMap<String, String> =
        JSONObject(json).let { jsonObject ->
            /* @formatter:off */
            jsonObject.keys().asSequence()
                .filter { key ->
                    definedExperiments.any { it.key == key }
                        .also { if (!it) Logger.d("Experiment $key has been removed. So no longer tracked.") }
                }
                .associateTo(LinkedHashMap()) { key ->
                    key to (jsonObject[key] as String)
                }
            /* @formatter:on */
        }
}

// Firebase user property names take at most 24 letters, digits or underscores; values at most 36 characters.
private fun String.normalizeKey(): String = replace(Regex("[^A-Za-z0-9_]"), "_").take(24)

private fun String.normalizeValue(): String = take(36)
