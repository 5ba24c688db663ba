package at.is24.mobile.config.dev

import android.view.LayoutInflater
import at.is24.android.R
import at.is24.mobile.abtesting.ActivatedExperimentsRepository
import at.is24.mobile.user.UserDataRepository
import com.google.android.material.chip.Chip
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.Config
import com.valmelix.chameleon.ConfigType
import java.util.Locale

/**
 * The config screen's presenter: filters the configs by text and type and fills the fragment's list
 * and type chips.
 */
class ConfigScreenPresenter : ConfigTypesView.Listener {
    var activatedExperimentsRepository: ActivatedExperimentsRepository? = null
    var view: ConfigFragment? = null
    var configTypesToFilter: HashSet<Class<out ConfigType>> = hashSetOf()
    var typesView: ConfigTypesAndroidView? = null
    var filterText: String = ""
    var keyInfos: Set<SecretTokenInfo> = emptySet()
    var userDataRepository: UserDataRepository? = null
    var previousSelectedConfigTypes: ArrayList<String>? = null
    var configList: List<Config<*>> = emptyList()
    var chameleon: Chameleon? = null
    var configTypes: Set<Class<out ConfigType>> = emptySet()

    /**
     * Whether the given string contains the filter text, ignoring case.
     */
    fun lowerCaseContains(s: String): Boolean {
        // Lowercasing both sides with Locale.US keeps matching independent of the device locale,
        // where case mapping of letters like "I" can differ. An empty filter matches every string.
        // For example, filter "api" matches "DEV_API_URL".
        return s.lowercase(Locale.US).contains(filterText.lowercase(Locale.US), ignoreCase = false)
    }

    /**
     * Does nothing until the chameleon, fragment, types view and experiments repository are all
     * set. The list adapter and the type chips are rebuilt from scratch on every call.
     */
    fun refreshScreen() {
        val chameleon = chameleon ?: return
        val view = view ?: return
        val typesView = typesView ?: return
        val experimentRepository = activatedExperimentsRepository ?: return

        // A config passes if its key or description contains the filter text. It must also match a
        // selected type, unless no type is selected, in which case every type passes.
        val filteredConfigs = configList.filter { config ->
            lowerCaseContains(config.key) || lowerCaseContains(config.description)
        }.filter { config ->
            configTypesToFilter.isEmpty() || configTypesToFilter.contains(config.type.javaClass)
        }

        view.binding.chameleonList.adapter = ConfigAdapter(
            chameleon,
            ArrayList(filteredConfigs),
            experimentRepository::save,
            keyInfos,
            view::copyToClipboard,
        )

        // The chips are recreated to mirror the current selection in configTypesToFilter.
        val items = configTypes.map { type -> ConfigTypeViewItem(type, configTypesToFilter.contains(type)) }
        val chips = typesView.chips
        // Clearing first keeps repeated refreshes from stacking duplicate chips.
        chips.removeAllViews()
        val inflater = LayoutInflater.from(chips.context)
        for (item in items) {
            // attachToRoot is false, so the chip joins the group only once, through addView below.
            val chip = inflater.inflate(R.layout.devmode_item_type_chip, chips, false) as Chip
            // Strips every "Config" and "Type" from the class name. For example,
            // "BooleanConfigType" becomes "Boolean".
            chip.text = item.type.simpleName.replace("Config", "").replace("Type", "")
            // The checked state is set before the listener is attached. Restoring the selection
            // therefore does not fire toggleConfigTypeFilter and trigger another refresh.
            chip.isChecked = item.isSelected
            chip.setOnCheckedChangeListener(ConfigTypeCheckedChangeListener(typesView, 0, item))
            chips.addView(chip)
        }
    }

    /**
     * Flips membership of the type in the filter set, so toggling the same item twice restores the
     * previous filter. The screen refreshes either way.
     */
    override fun toggleConfigTypeFilter(configViewItem: ConfigTypeViewItem) {
        val configType = configViewItem.type
        if (configTypesToFilter.contains(configType)) {
            configTypesToFilter.remove(configType)
        } else {
            configTypesToFilter.add(configType)
        }
        refreshScreen()
    }
}
