/*
 * Wraps a MortgageCalculatorLightViewModel in a two-argument function that Compose calls with a
 * Composer and change flags to draw FinanceCalculatorWidget. The constructor used decides which of
 * two call modes is stored in classId, and invoke branches on it.
 */
package at.is24.mobile.expose.section.fincalc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import at.is24.mobile.finance.calculator.MortgageCalculatorLightViewModel

import kotlin.jvm.internal.Lambda

class FinanceCalculatorWidgetLambda : Lambda<Unit>, (Composer, Int) -> Unit {
  // 0 re-runs the widget when its scope recomposes, anything else renders it as content.
  private val classId: Int
  private val model: MortgageCalculatorLightViewModel

  constructor(model: MortgageCalculatorLightViewModel) : super(2) {
    this.classId = 1
    this.model = model
  }

  // The second argument only selects the recompose variant.
  constructor(model: MortgageCalculatorLightViewModel, @Suppress("UNUSED_PARAMETER") variant: Int) : super(2) {
    this.classId = 0
    this.model = model
  }

  override operator fun invoke(it: Composer, changed: Int) {
    when (classId) {
      0 -> {
        FinanceCalculatorWidget(model, it, updateChangedFlags(9))
      }

      else -> {
        // Skips only when the masked flags equal 2 and the composer is skipping. For example,
        // changed=2 skips if skipping, while changed=3 masks to 3 and always renders.
        if ((changed and 0xb) != 2 || !it.skipping) {
          FinanceCalculatorWidget(model, it, 8)
        } else {
          it.skipToGroupEnd()
        }
      }
    }
  }
}
