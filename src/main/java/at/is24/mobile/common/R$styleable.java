/*
 * Holds the attribute-id array for the ExtendedTextInputLayout styleable.
 */
package at.is24.mobile.common;

public abstract class R$styleable {
    public static final int[] ExtendedTextInputLayout = {2130970014};
}
