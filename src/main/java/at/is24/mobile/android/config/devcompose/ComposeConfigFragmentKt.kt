/*
 * Connects ConfigViewModel's LiveData to ConfigScreenContent and turns the UI callbacks into view
 * model updates. Filter callbacks build a new ConfigFilter, post it and call refresh. Update
 * callbacks go through updateConfig, which stores the value and also refreshes. When either
 * observed value changes, the screen recomposes.
 */
@file:JvmName("ComposeConfigFragmentKt")

package at.is24.mobile.android.config.devcompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import at.is24.mobile.android.config.devcompose.models.ConfigFilter
import com.valmelix.chameleon.Config

@Composable
fun ConfigScreen(viewModel: ConfigViewModel) {
    // The list is empty until the first refresh posts a value.
    val configValues by viewModel.shownConfigs.observeAsState(emptyList())
    val configFilter by viewModel._configFilter.observeAsState(ConfigFilter("", emptySet()))

    ConfigScreenContent(
        filter = configFilter,
        configs = configValues,
        secretTokenInfos = viewModel.secretTokens,
        onFilterStringChanged = { filter ->
            viewModel.filterString = filter
            val oldFilter = viewModel._configFilter.value
            val newFilter = ConfigFilter(filter, oldFilter?.typesFilter ?: emptySet(), viewModel.configTypes)
            viewModel._configFilter.value = newFilter
            viewModel.refresh()
        },
        onFilterTypesSelected = { event ->
            val filter = viewModel.filterString
            val oldFilter = viewModel._configFilter.value
            val newFilter = ConfigFilter(filter, oldFilter?.typesFilter ?: emptySet(), viewModel.configTypes)
            viewModel._configFilter.value = newFilter
            viewModel.refresh()
        },
        updateBooleanConfig = { config: Config<Boolean>, newValue: Boolean -> viewModel.updateConfig(config, newValue) },
        updateVariantConfig = { config: Config<String>, newValue: String -> viewModel.updateConfig(config, newValue) },
        updateStringConfig = { config: Config<String>, newValue: String -> viewModel.updateConfig(config, newValue) },
        updateLongConfig = { config: Config<String>, newValue: String ->
            viewModel.updateConfig(
                config,
                newValue
            )
        }
    )
}
