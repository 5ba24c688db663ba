/*
 * Single-String callback that ignores its argument and does nothing at all.
 */
package at.is24.mobile.finance.flt_mc_new.composables

val NoOpStringCallbackOne = { _: String -> }
