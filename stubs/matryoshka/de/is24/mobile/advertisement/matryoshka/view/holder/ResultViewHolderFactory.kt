// Stand-in for the in-house ad library "matryoshka" (not served; ads are a service not rebuilt).
package de.is24.mobile.advertisement.matryoshka.view.holder

import de.is24.mobile.advertisement.matryoshka.core.content.Result

interface ResultViewHolderFactory {
    fun canHandle(result: Result): Boolean
    fun createFor(result: Result): ResultViewHolder
}
