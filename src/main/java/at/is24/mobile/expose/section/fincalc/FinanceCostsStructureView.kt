/*
 * Inflates the finance cost-structure layout into this LinearLayout and looks up its chart, three
 * cost items and the monthly mortgage text. If any of those views is absent, construction fails
 * with a NullPointerException naming the missing resource. The found views are wrapped in a
 * binding that lives as long as this view. A currency formatter is built once, from the context's
 * primary locale. humanReadablePrice formats amounts with that formatter.
 */
package at.is24.mobile.expose.section.fincalc

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import at.is24.android.R
import at.is24.mobile.controls.databinding.ControlsEmptyListStateBinding
import at.is24.mobile.util.CurrencyFormat
import at.is24.mobile.util.StringUtils

import com.adcolony.sdk.o

import kotlin.io.getPrimaryLocale

import retrofit2.layoutInflater

class FinanceCostsStructureView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private val binding: ControlsEmptyListStateBinding

    private val currencyFormat: CurrencyFormat

    init {
        // attachToRoot is false, so the inflated tree is attached exactly once, by the addView on
        // the next line; passing true as well would let both steps act on it.
        val view = layoutInflater.inflate(R.layout.expose_finance_costs_structure_view, this, false)
        addView(view)

        // fails the same way a generated view binding does when a child view is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup is cast to a nullable type and falls back to missingView, so a layout that
        // lacks an id fails here at construction rather than later on first use.
        val chart = o.findChildViewById(R.id.cost_structure_chart, view) as FinanceCostsStructureChartView?
            ?: missingView(R.id.cost_structure_chart)
        val additionalCosts = o.findChildViewById(R.id.cost_structure_item_additional_costs, view) as FinanceCostsStructureItemView?
            ?: missingView(R.id.cost_structure_item_additional_costs)
        val interests = o.findChildViewById(R.id.cost_structure_item_interests, view) as FinanceCostsStructureItemView?
            ?: missingView(R.id.cost_structure_item_interests)
        val purchasePrice = o.findChildViewById(R.id.cost_structure_item_purchase_price, view) as FinanceCostsStructureItemView?
            ?: missingView(R.id.cost_structure_item_purchase_price)
        val mortgagePerMonth = o.findChildViewById(R.id.textMortgagePerMonth, view) as TextView?
            ?: missingView(R.id.textMortgagePerMonth)

        binding = ControlsEmptyListStateBinding(view as LinearLayout, chart, additionalCosts, interests, purchasePrice, mortgagePerMonth)
        // The locale is read only in init, so a locale change after construction does not reach
        // humanReadablePrice.
        currencyFormat = StringUtils.getCurrencyFormatterForLocale(context.getPrimaryLocale())
    }

    fun humanReadablePrice(price: Double): String = currencyFormat.formatWithSign(context.resources, price, true)
}
