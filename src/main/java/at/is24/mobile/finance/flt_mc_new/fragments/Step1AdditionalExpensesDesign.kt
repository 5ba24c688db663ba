/*
 * Holds a single Float layout constant, RIGHT_COLUMN, set to 250.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

object Step1AdditionalExpensesDesign {
    const val RIGHT_COLUMN: Float = 250f
}
