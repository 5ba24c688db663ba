/*
 * Renders a developer screen for config values, with a filter text field above a scrolling list in
 * which each config is drawn by an item composable chosen from the runtime type of its default
 * value. The composable keeps no state of its own. Filter text and every edit leave through the
 * callback parameters, so the screen changes only when the caller passes in a new filter or config
 * list.
 */
package at.is24.mobile.android.config.devcompose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import at.is24.mobile.android.config.devcompose.items.BooleanConfigItem
import at.is24.mobile.android.config.devcompose.items.StringConfigItem
import at.is24.mobile.android.config.devcompose.items.VariantConfigItem
import at.is24.mobile.android.config.devcompose.models.ConfigFilter
import at.is24.mobile.android.config.devcompose.models.ConfigValue
import at.is24.mobile.config.dev.SecretTokenInfo

import com.valmelix.chameleon.Config
import com.valmelix.chameleon.VariantType

/**
 * The suppression covers the casts below. Generic type arguments are erased, so a cast such as
 * ConfigValue<*> to ConfigValue<Boolean> is not checked at runtime, and only the when on the
 * default value decides which type is assumed.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ConfigScreenContent(
    filter: ConfigFilter,
    configs: List<ConfigValue<*>>,
    secretTokenInfos: Set<SecretTokenInfo>,
    onFilterStringChanged: (String) -> Unit,
    onFilterTypesSelected: (String) -> Unit,
    updateStringConfig: (Config<String>, String) -> Unit,
    updateBooleanConfig: (Config<Boolean>, Boolean) -> Unit,
    updateVariantConfig: (Config<String>, String) -> Unit,
    updateLongConfig: (Config<String>, String) -> Unit,
) {
    Surface {
        Column {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                // This is a controlled field: typing only calls onFilterStringChanged, so the
                // shown text changes once the caller supplies a filter whose nameFilter holds the
                // new text.
                TextField(
                    value = filter.nameFilter,
                    onValueChange = onFilterStringChanged,
                    modifier = Modifier.fillMaxWidth(),
                )
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    filter.types.forEach { }
                }
            }
            LazyColumn {
                // The whole config list is composed inside one lazy item keyed by the list size,
                // so 12 configs give key 12, and any list of the same length reuses that key.
                item(key = configs.size) {
                    for (config in configs) {
                        Column {
                            // Dispatch is on the default's runtime type. Long and Double defaults
                            // are both edited as text through StringConfigItem, but Long edits go
                            // to updateLongConfig while Double edits go to updateStringConfig. Any
                            // other type, for example an Int default or a null default, reaches
                            // else and throws, which aborts composition of the screen.
                            when (config.config.default) {
                                is Boolean ->
                                    BooleanConfigItem(
                                        onChange = { updateBooleanConfig(config.config as Config<Boolean>, it) },
                                        value = config as ConfigValue<Boolean>,
                                    )
                                is String ->
                                    StringConfigItem(
                                        value = config as ConfigValue<String>,
                                        onChange = { updateStringConfig(config.config as Config<String>, it) },
                                    )
                                is Long ->
                                    StringConfigItem(
                                        value = config as ConfigValue<String>,
                                        onChange = { updateLongConfig(config.config as Config<String>, it) },
                                    )
                                is Double ->
                                    StringConfigItem(
                                        value = config as ConfigValue<String>,
                                        onChange = { updateStringConfig(config.config as Config<String>, it) },
                                    )
                                is VariantType ->
                                    VariantConfigItem(
                                        value = config as ConfigValue<String>,
                                        onChange = { updateVariantConfig(config.config as Config<String>, it) },
                                        valueOptions = config.valueOptions as List<String>?,
                                    )
                                else -> throw IllegalArgumentException("unknown value type: ${config.config.default}")
                            }
                            // The divider is drawn after every entry, including the last, with
                            // 16dp of padding above and below.
                            Divider(modifier = Modifier.padding(vertical = 16.dp))
                        }
                    }
                }
            }
        }
    }
}
