/*
 * Acts as a singleton no-argument function object whose invocation does nothing and returns Unit.
 */
package at.is24.mobile.expose.section

object SectionCarouselPresenterAction : () -> Unit {
    override fun invoke() = Unit
}
