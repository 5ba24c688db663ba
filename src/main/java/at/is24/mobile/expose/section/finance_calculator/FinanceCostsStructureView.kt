/*
 * Container view for the cost structure section. Its one helper turns a price into display text:
 * the value is rounded, then formatted with a currency formatter for the device's primary locale,
 * then placed into the euro suffix string.
 */
package at.is24.mobile.expose.section.finance_calculator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.os.ConfigurationCompat

import at.is24.android.R
import at.is24.mobile.common.extensions.round
import at.is24.mobile.expose.databinding.ExposeFinanceCostsStructureViewBinding
import at.is24.mobile.util.StringUtils

internal class FinanceCostsStructureView(context: Context, attrs: AttributeSet?) :
  LinearLayout(context, attrs, 0) {
  private val binding = ExposeFinanceCostsStructureViewBinding.inflate(
    LayoutInflater.from(context),
    this,
    true
  )
  /**
   * Uses the first locale of the current configuration; the `!!` throws if that entry is null.
   */
  private val currencyFormat = StringUtils.getCurrencyFormatterForLocale(
    ConfigurationCompat.getLocales(context.resources.configuration)[0]!!
  )

  /**
   * If round() yields null, 0 is formatted instead, so the method always returns a string.
   */
  fun humanReadablePrice(price: Double) =
    context.getString(R.string.suffix_euro, currencyFormat.format(price.round() ?: 0))
}
