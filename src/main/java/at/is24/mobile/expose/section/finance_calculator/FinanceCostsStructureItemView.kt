/*
 * Shows one legend row of the cost structure: a dot tinted with the cost type's color, a
 * percentage label and a formatted amount. updateValues fills all three in a single call.
 */
package at.is24.mobile.expose.section.finance_calculator

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import at.is24.mobile.expose.databinding.ExposeFinanceCostsStructureItemViewBinding

internal class FinanceCostsStructureItemView(context: Context, attrs: AttributeSet?) :
  LinearLayout(context, attrs, 0) {

  /**
   * Passing true attaches the inflated layout as a child of this LinearLayout.
   */
  private val binding = ExposeFinanceCostsStructureItemViewBinding.inflate(
    LayoutInflater.from(context),
    this,
    true
  )

  fun updateValues(type: CostStructureItemType, percentage: Int, amount: String?) {
    binding.costItemIndicator.backgroundTintList = ColorStateList.valueOf(
      ContextCompat.getColor(context, type.colorRes)
    )
    // Uses the type's text resource as a format string with the percentage as its argument.
    binding.costItemIndicatorPercentLabel.text = context.getString(type.textRes, percentage)
    // A null amount leaves the value empty.
    binding.costItemIndicatorAmountValue.text = amount
  }
}
