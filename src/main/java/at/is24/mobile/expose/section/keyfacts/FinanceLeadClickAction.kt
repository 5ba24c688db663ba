/*
 * Wraps a no-argument click callback as a function object that just calls it.
 */
package at.is24.mobile.expose.section.keyfacts

class FinanceLeadClickAction(private val onFinanceLeadClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        onFinanceLeadClicked()
    }
}
