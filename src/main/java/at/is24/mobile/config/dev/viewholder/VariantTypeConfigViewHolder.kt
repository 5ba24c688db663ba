/*
 * Lets a developer pick the variant of an enum-typed config from a spinner and write it to
 * Chameleon. onBind lists the variant names of the config's enum constants, selects the stored one
 * and only then attaches the listener. The listener maps the picked position back to a constant,
 * stores it when it differs from the current value, redraws the subtitle and calls
 * onUpdateExperiments. The subtitle is Chameleon's subtitle, with an added experiment label for
 * Firebase experiment configs.
 */
package at.is24.mobile.config.dev.viewholder

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import at.is24.android.R
import at.is24.mobile.config.abtesting.FirebaseExperimentType
import at.is24.mobile.log.Logger

import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.Config
import com.valmelix.chameleon.VariantType
import com.valmelix.chameleon.valueType
import kotlinx.coroutines.CoroutineExceptionHandler

internal class VariantTypeConfigViewHolder(
    view: View,
    private val chameleon: Chameleon,
    private val onUpdateExperiments: () -> Unit
) : ConfigViewHolder(view) {
    private val title: TextView = itemView.findViewById(R.id.chameleon_title)
    private val subtitle: TextView = itemView.findViewById(R.id.chameleon_subtitle)
    private val spinner: Spinner = itemView.findViewById(R.id.chameleon_spinner)
    private val loggingHandler = CoroutineExceptionHandler { _, throwable -> Logger.e(throwable) }
    private val itemSelectListener = object : AdapterView.OnItemSelectedListener {
        @Suppress("UNCHECKED_CAST")
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val config = title.tag as Config<VariantType>
            // Positions follow the same enumConstants order onBind used for the item names, so
            // position 1 is the second constant; a non-enum type or an out-of-range position
            // returns with no change.
            val selected = config.valueType().enumConstants?.getOrNull(position) as? VariantType ?: return
            // binding also selects the current variant; only react to real changes
            if (chameleon.get(config) == selected) return
            chameleon.set(config, selected)
            config.renderSubTitle()
            onUpdateExperiments()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    override fun onBind(config: Config<*>) {
        title.tag = config
        title.text = config.description
        // The stored value is cast to VariantType, so the config must hold one.
        val selectedVariantType = (chameleon.get(config) as VariantType)

        val enumType = config.valueType()

        // A type that is not an enum has null enumConstants and yields an empty item list.
        val items = enumType.enumConstants
            ?.map { it as VariantType }
            ?.map { it.variantName }
            ?: emptyList()

        val arrayAdapter = ArrayAdapter(itemView.context, android.R.layout.simple_spinner_item, items)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        spinner.adapter = arrayAdapter
        // Passing false skips the selection animation; the equality check in onItemSelected covers
        // a later selection event for this same value.
        spinner.setSelection(items.indexOf(selectedVariantType.variantName), false)
        spinner.onItemSelectedListener = itemSelectListener

        config.renderSubTitle()
    }

    private fun Config<*>.renderSubTitle() {
        val variantType = type.let {
            when (it) {
                is FirebaseExperimentType -> {
                    // replace removes every occurrence of the text, so a customDimension of
                    // "ga_cd_test_42" gives "42".
                    it.experiment.customDimension.replace("ga_cd_test_", "")
                }
                else -> ""
            }
        }

        // Without an experiment label the subtitle is Chameleon's text alone; otherwise the label
        // is appended after a separator.
        subtitle.text = if (variantType.isEmpty()) {
            chameleon.subTitle(this)
        } else {
            "${chameleon.subTitle(this)} | 🌌 $variantType"
        }
    }

}
