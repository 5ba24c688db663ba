/*
 * Binds a FinancingForecast to a two-argument Compose function. The caller-supplied classId
 * decides whether invoking it draws FinanceCostsStructureChart or FinanceCostsStructureWidget.
 * Both branches pass updateChangedFlags(9) and ignore the incoming flags.
 */
package at.is24.mobile.expose.section.fincalc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import at.is24.mobile.finance.data.FinancingForecast

import kotlin.jvm.internal.Lambda

class FinanceCostsStructureContentLambda : Lambda<Unit>, (Composer, Int) -> Unit {
  private val forecast: FinancingForecast
  // 0 re-runs the chart, anything else re-runs the widget.
  private val classId: Int

  /**
   * The changed argument is not stored; only forecast and classId are kept.
   */
  constructor(forecast: FinancingForecast, @Suppress("UNUSED_PARAMETER") changed: Int, classId: Int) : super(2) {
    this.classId = classId
    this.forecast = forecast
  }

  override operator fun invoke(it: Composer, changed: Int) {
    when (classId) {
      0 -> {
        FinanceCostsStructureChart(forecast, it, updateChangedFlags(9))
      }

      else -> {
        FinanceCostsStructureWidget(forecast, it, updateChangedFlags(9))
      }
    }
  }
}
