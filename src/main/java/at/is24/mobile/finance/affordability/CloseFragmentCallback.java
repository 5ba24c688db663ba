/*
 * Declares one callback, dismiss(), for closing whatever implements it.
 */
package at.is24.mobile.finance.affordability;

public interface CloseFragmentCallback {
    void dismiss();
}
