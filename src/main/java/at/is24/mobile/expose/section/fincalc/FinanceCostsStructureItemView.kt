/*
 * Shows one row of the cost breakdown: an indicator tinted in the item type's colour, a label
 * built from the type's string and an amount, and a preformatted value. The layout is inflated and
 * added as a child during construction. updateValues can be called again at any time to refresh
 * all three.
 */
package at.is24.mobile.expose.section.fincalc

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import at.is24.android.R
import at.is24.mobile.search.databinding.SearchFormFragmentBinding

import com.adcolony.sdk.o as ViewLookup

import retrofit2.KotlinExtensions

class FinanceCostsStructureItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    /**
     * The layout is added as a child by hand after inflating without attaching. Each required
     * child is looked up by id, and a missing one ends construction through missingView.
     */
    private val binding: SearchFormFragmentBinding =
        KotlinExtensions.getLayoutInflater(this).inflate(
            R.layout.expose_finance_costs_structure_item_view, this, false
        )
            .also {
                addView(it)
            }.let { root ->
                SearchFormFragmentBinding(
                    root as ConstraintLayout,
                    ViewLookup.findChildViewById(R.id.cost_item_indicator, root)
                        ?: root.missingView(R.id.cost_item_indicator),
                    ViewLookup.findChildViewById(R.id.cost_item_indicator_amount_label, root) as TextView?
                        ?: root.missingView(R.id.cost_item_indicator_amount_label),
                    ViewLookup.findChildViewById(R.id.cost_item_indicator_amount_value, root) as TextView?
                        ?: root.missingView(R.id.cost_item_indicator_amount_value),
                    ViewLookup.findChildViewById(R.id.cost_item_indicator_percent_label, root) as TextView?
                        ?: root.missingView(R.id.cost_item_indicator_percent_label)
                )
            }

    private fun View.missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }
    /**
     * amount is passed as the format argument of type.textRes, and formatted is shown as given, so
     * null leaves that text empty. The tint is rebuilt as a single-colour list on every call,
     * replacing any earlier one.
     */
    fun updateValues(type: CostStructureItemType, amount: Int, formatted: String?) {
        with(binding) {

            // allow dynamic tinting.
            submitButtonContainerShadow.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@FinanceCostsStructureItemView.context, type.colorRes
                )
            )
            (toolbar as TextView).text = this@FinanceCostsStructureItemView.context.getString(type.textRes, amount)
            (submitButtonContainer as TextView).text = formatted
        }
    }
}
