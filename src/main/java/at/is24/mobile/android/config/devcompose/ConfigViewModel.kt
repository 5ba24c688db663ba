/*
 * Holds the state of the config screen: the injected configs, their current values as ConfigValue
 * entries, and the text and type filters. refresh derives shownConfigs from actualConfigs by
 * requiring both a case-insensitive text match on key or description and a type match.
 * updateConfig writes through chameleon, replaces the entry with the same key and then refreshes.
 * Fields are public vars set from outside, so refresh must follow any change to actualConfigs,
 * filterString or configTypesToFilter for the screen to show it.
 */
package at.is24.mobile.android.config.devcompose

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import at.is24.mobile.abtesting.ActivatedExperimentsRepository
import at.is24.mobile.android.config.devcompose.models.ConfigFilter
import at.is24.mobile.android.config.devcompose.models.ConfigValue
import at.is24.mobile.config.dev.SecretTokenInfo
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.user.UserDataRepository
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.Config
import com.valmelix.chameleon.ConfigType
import java.util.Locale

@Suppress("UNCHECKED_CAST")
class ConfigViewModel(
    val restartIntent: Intent,
    val chameleon: Chameleon,
    val secretTokens: Set<SecretTokenInfo>,
    configs: Set<Config<*>>,
    userDataRepository: UserDataRepository,
    activatedExperimentsRepository: ActivatedExperimentsRepository,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {
    /**
     * This cast is unchecked, so element types are not verified here.
     */
    val initialConfigs = configs as Set<Config<Any>>
    var configs: List<Config<*>>? = null
    val _shownConfigs: MutableLiveData<List<ConfigValue<*>>> = MutableLiveData()
    val _configFilter: MutableLiveData<ConfigFilter> = MutableLiveData()
    /**
     * This is the same object as _shownConfigs.
     */
    val shownConfigs: MutableLiveData<List<ConfigValue<*>>> = _shownConfigs
    var actualConfigs: List<ConfigValue<*>> = emptyList()

    var configTypes: Set<Class<ConfigType>> = emptySet()

    var configTypesToFilter: Set<Class<out ConfigType>> = mutableSetOf()
    var filterString: String = ""

    /**
     * Lowercasing with Locale.US keeps matching independent of the device locale. An empty
     * filterString matches every string, because contains("") is true.
     */
    fun String.lowerCaseContains(): Boolean {
        return this.lowercase(Locale.US).contains(filterString.lowercase(Locale.US), false)
    }

    fun refresh() {
        val shown: List<ConfigValue<*>> = actualConfigs.filter {
            val textFilterMatches = it.config.key.lowerCaseContains()
                    || it.config.description.lowerCaseContains()
            // An empty set matches every type. Otherwise a config passes only if the runtime class
            // of its type object is in the set.
            val typeFilterMatches = configTypesToFilter.isEmpty() || configTypesToFilter.contains(it.config.type.javaClass as Class<out ConfigType>)
            textFilterMatches && typeFilterMatches
        }
        _shownConfigs.value = shown
    }

    fun <T : Any> updateConfig(config: Config<T>, newValue: T) {
        // The value is stored before the local list is updated.
        chameleon.set(config, newValue)
        val oldValue = actualConfigs.find { it.config.key == config.key }
        val newList = actualConfigs.toMutableList()

        if (oldValue != null) {
            // find returns the first entry with that key, so only that entry is removed.
            newList.remove(oldValue)
        }

        // The value is kept as text, so a Boolean true becomes "true".
        val newConfigValue = ConfigValue(config, newValue.toString())
        // The updated entry is appended at the end, so it loses its sorted position until onResume
        // rebuilds the list.
        newList += newConfigValue
        actualConfigs = newList
        refresh()
    }
}
