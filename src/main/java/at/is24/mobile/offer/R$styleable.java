/*
 * Holds the OfferStepView styleable's three attribute ids as one array.
 */
package at.is24.mobile.offer;

public abstract class R$styleable {
    public static final int[] OfferStepView = {2130968782, 2130969778, 2130969854};
}
