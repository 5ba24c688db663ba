/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

object Step2AskPropertyToggleHandler : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }
}
