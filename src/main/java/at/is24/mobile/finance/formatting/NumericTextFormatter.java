/*
 * Declares no members, so implementing it requires no methods.
 */
package at.is24.mobile.finance.formatting;

public interface NumericTextFormatter {
}
