/*
 * Abstracts a view that can be enabled, clicked and labelled, and exposes resources for building
 * its text.
 */
package at.is24.mobile.search.ui.result

import android.content.res.Resources

@JvmDefaultWithoutCompatibility
interface SearchResultView {
    fun setEnabled(enabled: Boolean)
    fun onClickListener(listener: () -> Unit)
    fun setText(text: String)
    val resources: Resources
}
