// Stand-in for the in-house ad library "matryoshka" (not served; ads are a service not rebuilt).
package de.is24.mobile.advertisement.matryoshka.view.holder

import de.is24.mobile.advertisement.matryoshka.core.content.Result

/** Hands each result to the first factory that can handle it. */
class CompositeViewHolderFactory : ArrayList<ResultViewHolderFactory>(), ResultViewHolderFactory {
    override fun canHandle(result: Result): Boolean = any { it.canHandle(result) }
    override fun createFor(result: Result): ResultViewHolder = first { it.canHandle(result) }.createFor(result)
}
