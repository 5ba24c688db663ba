/*
 * Keeps appended text in a StringBuilder, which toString returns, next to a private list of Span
 * sections.
 */
package at.is24.mobile.ui

class SimpleSpanBuilder {

    private val spanSections: ArrayList<Span> = arrayListOf()
    private val stringBuilder: StringBuilder = StringBuilder()

    override fun toString(): String = stringBuilder.toString()

    private class Span
}
