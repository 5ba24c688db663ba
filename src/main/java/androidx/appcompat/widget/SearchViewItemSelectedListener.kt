/*
 * Routes item-selection events to one of three owners picked by classId: a SearchView gets the
 * position, and a ListPopupWindow unhides its list selection. Any other id treats the owner as a
 * variant-type config holder that converts the selected string to an enum value, stores it and
 * redraws the subtitle.
 */
package androidx.appcompat.widget

import android.view.View
import android.widget.AdapterView

import at.is24.mobile.config.abtesting.FirebaseExperimentType
import at.is24.mobile.config.dev.viewholder.VariantTypeConfigViewHolder
import at.is24.mobile.log.Logger

import com.valmelix.chameleon.Config
import com.valmelix.chameleon.VariantType

import kotlin.io.ByteStreamsKt

// classId selects which owner, and so which behaviour, this listener serves.
class `SearchView$9`(@JvmField val owner: Any, @JvmField val classId: Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (classId) {
            0 -> (owner as SearchView).onItemSelected(position)
            // -1 is the invalid position, so the selection stays hidden in that case.
            1 -> if (position != -1) {
                (owner as ListPopupWindow).mDropDownList?.setListSelectionHidden(false)
            }
            else -> {
                val value = parent!!.getItemAtPosition(position) as String
                val holder = owner as VariantTypeConfigViewHolder
                @Suppress("UNCHECKED_CAST")
                val config = holder.title.tag as Config<VariantType>
                // If conversion or storing throws, the error is logged and the subtitle is not
                // redrawn.
                try {
                    val type = ByteStreamsKt.toEnum(config, value, holder.loggingHandler)
                    // Experiment configs report the key and the raw string before the value is
                    // stored.
                    if (config.type is FirebaseExperimentType) {
                        holder.onUpdateExperiments.invoke(config.key, value)
                    }
                    holder.chameleon.set(config, type)
                    holder.renderSubTitle(config)
                } catch (e: Exception) {
                    Logger.facade.e(
                        e,
                        "String $value cannot be converted to Variant Enum for config: ${config.key}. Consider clearing data."
                    )
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
