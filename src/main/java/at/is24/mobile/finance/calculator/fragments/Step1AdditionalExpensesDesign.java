/*
 * One fixed width value, 250, used for the right column.
 */
package at.is24.mobile.finance.calculator.fragments;

public abstract class Step1AdditionalExpensesDesign {
  public static final float RIGHT_COLUMN = ((float) 250);
}
