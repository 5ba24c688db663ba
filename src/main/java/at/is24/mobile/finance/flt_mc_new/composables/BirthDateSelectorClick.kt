/*
 * Wraps a no-argument callback as a function object that forwards each call unchanged.
 */
package at.is24.mobile.finance.flt_mc_new.composables

class BirthDateSelectorClick(private val onBirthDateSelectorClicked: () -> Unit) : () -> Unit {
    override fun invoke() = onBirthDateSelectorClicked()
}
