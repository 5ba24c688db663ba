/*
 * Serves config values from Firebase Remote Config. On construction it registers defaults for the
 * configs it can handle, then waits for initialization and a fetch-and-activate. The completion
 * callback logs the values, records experiment variants in the repository, marks the provider
 * ready and runs queued requests. Getters read Remote Config by key, so before the fetch completes
 * they see only defaults or earlier activated values.
 */
package at.is24.mobile.config.abtesting

import at.is24.mobile.abtesting.ActivatedExperimentsRepository
import at.is24.mobile.config.FirebaseConfig
import at.is24.mobile.log.Logger

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valmelix.chameleon.Config
import com.valmelix.chameleon.ConfigProvider
import com.valmelix.chameleon.VariantType

import com.valmelix.chameleon.valueType

class FirebaseConfigProvider(
    private val configs: Set<Config<Any>>,
    private val remoteConfig: FirebaseRemoteConfig,
    private val experimentsRepository: ActivatedExperimentsRepository,
) : ConfigProvider(), OnCompleteListener<Boolean> {

    private var hasFetched = false

    /**
     * Only configs that pass canHandle become defaults; any others are dropped, so Remote Config
     * never receives a default of an unsupported type.
     */
    private val defaults = configs
        .filter { canHandle(it) }
        .associate { it.key to it.default }

    init {
        // Defaults are set before the fetch chain, so reads made while the fetch is still running
        // fall back to these values.
        remoteConfig.setDefaultsAsync(defaults)
        // Wait for the local caches to load, then fetch and activate the remote values.
        remoteConfig.ensureInitialized()
            .onSuccessTask { remoteConfig.fetchAndActivate() }
            .addOnCompleteListener(this)
            .addOnFailureListener {
            }
    }

    /**
     * Runs on success and on failure alike, so isReady becomes true even after a failed fetch.
     */
    override fun onComplete(task: Task<Boolean>) {
        Logger.i("Set defaults for Firebase RemoteConfig:\n${prettyPrint(defaults)}")
        if (task.isSuccessful) {
            val all = remoteConfig.all
            val values = all.entries.associate { it.key to it.value.asString() }
            Logger.i("Firebase RemoteConfig values:\n${prettyPrint(values)}")
            val remoteValues = remoteConfig.all
            // An experiment needs FirebaseExperimentType and a VariantType default, and it is
            // recorded only if its key appears among the remote values.
            val experimentKeys = configs
                .filter { it.type is FirebaseExperimentType && it.default is VariantType }
                .map { it.key }
            Logger.d("These Firebase Experiments are available: $experimentKeys")
            val availableExperimentKeys = remoteValues.filterKeys { it in experimentKeys }
            availableExperimentKeys.forEach { (key, value) ->
                experimentsRepository.add(key, value.asString())
                Logger.d("activated Firebase experiment '$key' with value '${value.asString()}'")
            }
        } else {
            Logger.e("Failed to fetch remote configType")
        }
        hasFetched = true
        // hasFetched is set first, so requests replayed here see a ready provider; the loop runs
        // until the queue is empty.
        while (blockedRequests.isNotEmpty()) {
            blockedRequests.remove().invoke()
        }
    }

    override fun <T : Any> canHandle(config: Config<T>): Boolean {
        if (config.type !is FirebaseConfig &&
            config.type !is FirebaseExperimentType
        ) return false
        val type = config.valueType()
        return type in SUPPORTED_CLASSES
    }

    override fun getString(config: Config<String>): String = remoteConfig.getString(config.key)

    override fun isEnabled(config: Config<Boolean>): Boolean = remoteConfig.getBoolean(config.key)

    override fun getLong(config: Config<Long>): Long = remoteConfig.getLong(config.key)

    override fun getDouble(config: Config<Double>): Double = remoteConfig.getDouble(config.key)

    override val isReady: Boolean get() = hasFetched

    override val emoji: String = "🔥"

    private companion object {
        /**
         * Both boxed and primitive classes are listed because the value type may resolve to
         * either, for example java.lang.Boolean or boolean.
         */
        val SUPPORTED_CLASSES = setOf(
            String::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.java,
            Long::class.javaObjectType,
            Long::class.java,
            Double::class.javaObjectType,
            Double::class.java,
        )

        /**
         * Entries are sorted by key text, so {b=1, a=2} prints "a: 2\n\tb: 1".
         */
        fun <K, V> prettyPrint(map: Map<K, V>): String = map.entries
            .sortedBy { it.key.toString() }
            .joinToString("\n\t") { (k, v) -> "$k: $v" }
    }
}
