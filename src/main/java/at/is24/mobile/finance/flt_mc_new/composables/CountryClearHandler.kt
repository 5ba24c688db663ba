/*
 * Clears the country selection by calling the selection callback with null on every invocation.
 */
package at.is24.mobile.finance.flt_mc_new.composables

class CountryClearHandler(private val onCountrySelected: (String?) -> Unit) : () -> Unit {
    override fun invoke() = onCountrySelected(null)
}
