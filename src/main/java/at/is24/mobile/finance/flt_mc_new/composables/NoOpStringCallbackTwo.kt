/*
 * A second single-String callback that likewise ignores its argument entirely.
 */
package at.is24.mobile.finance.flt_mc_new.composables

val NoOpStringCallbackTwo = { _: String -> }
