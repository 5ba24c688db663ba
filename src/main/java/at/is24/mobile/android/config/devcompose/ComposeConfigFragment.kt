/*
 * Shows the configuration screen inside a fragment and loads the shared ConfigViewModel with data
 * each time the fragment resumes. onCreateView wraps ConfigScreen in a ComposeView bound to model.
 * onResume sorts the initial configs, collects their types, seeds the filter with every type
 * selected and reads current values, then calls refresh to publish the list the screen observes.
 * The options menu can reset stored configs, or start restartIntent and end the process. model
 * must be assigned before onCreateView or onResume runs, since both read it.
 */
package at.is24.mobile.android.config.devcompose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import at.is24.android.R
import at.is24.mobile.android.config.devcompose.models.ConfigFilter
import at.is24.mobile.android.config.devcompose.models.ConfigValue
import com.valmelix.chameleon.Config
import kotlinx.coroutines.launch

class ComposeConfigFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        view.setContent {
            // ConfigScreen observes the model's LiveData, so later refresh calls redraw the screen
            // without rebuilding the view.
            ConfigScreen(model)
        }
        return view
    }

    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var model: ConfigViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }


    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the type selection is reset to all types and values
        // changed elsewhere are read again.
        model.viewModelScope.launch {
            val sortedConfigs: List<Config<Any>> = model.initialConfigs.sortedBy {
                // Every occurrence of the prefixes is removed, not only a leading one. For
                // example, "android_search_limit" and "global_search_alpha" are compared as
                // "search_limit" and "search_alpha", so the global one sorts first.
                it.key.replace("android_", "").replace("global_", "")
            }

            // The runtime class of each type object is collected, and the HashSet keeps only one
            // entry per class.
            model.configTypes = sortedConfigs.map { it.type.javaClass }.toHashSet()
            // This is a separate copy, so the filter starts with every type selected without
            // sharing the configTypes set.
            model.configTypesToFilter = HashSet(model.configTypes)
            model._configFilter.value = ConfigFilter("", model.configTypesToFilter, model.configTypes)
            model.configs = sortedConfigs

            // Configs whose value cannot be read or converted are left out
            val actualConfigs = sortedConfigs.mapNotNull {
                val value = model.chameleon.get(it)
                try {
                    ConfigValue(it, value.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            model.actualConfigs = actualConfigs
            model.refresh()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.devmode_fragment_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.chameleon_menu_deeplink -> {
            }

            R.id.chameleon_menu_userinfo -> {
            }

            R.id.chameleon_menu_reset -> {
                // Only the stored values are reset here, and the shown list is not refreshed, so
                // the screen shows the reset values only after the next onResume.
                model.chameleon.repository.resetConfigs()
            }

            R.id.chameleon_menu_restart -> {
                startActivity(model.restartIntent)
                // The process ends immediately after the start request.
                Runtime.getRuntime().exit(0)
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }


        // Returning true marks handled ids as consumed.
        return true
    }
}
