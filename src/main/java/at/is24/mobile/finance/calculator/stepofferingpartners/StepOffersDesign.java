/*
 * Fixed layout values: padding 16 and checkmark height 30.
 */
package at.is24.mobile.finance.calculator.stepofferingpartners;

public abstract class StepOffersDesign {
  public static final float PADDING = ((float) 16);

  public static final float CHECKMARK_HEIGHT = ((float) 30);
}
