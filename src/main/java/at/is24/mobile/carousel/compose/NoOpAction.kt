/*
 * A no-argument callback that does nothing when invoked.
 */
package at.is24.mobile.carousel.compose

class NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
