/*
 * Sizes shared by this step's layout: horizontal padding and checkmark height.
 */
package at.is24.mobile.finance.flt_mc_new.step_offering_partners

import androidx.compose.ui.unit.dp

object StepOffersDesign {
  val PADDING = 16.dp

  val CHECKMARK_HEIGHT = 30.dp
}
