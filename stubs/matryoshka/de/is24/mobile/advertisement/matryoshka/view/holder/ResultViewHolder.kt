// Stand-in for the in-house ad library "matryoshka" (not served; ads are a service not rebuilt).
package de.is24.mobile.advertisement.matryoshka.view.holder

import android.view.View
import de.is24.mobile.advertisement.matryoshka.core.content.Result

interface ResultViewHolder {
    fun canHandle(result: Result): Boolean
    fun setResult(result: Result)
    fun view(): View?
    fun requireLabel(): Boolean
    fun clean()
    fun release()
}
