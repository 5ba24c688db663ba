/*
 * Click callback that ignores the clicked view and sends Retry to the empty-list holder's
 * callback.
 */
package at.is24.mobile.resultlist.ui.views.holder

import android.view.View

import at.is24.mobile.resultlist.ResultListInteraction

internal class EmptyListRetryClickHandler(private val holder: EmptyListStateViewHolder) : (View) -> Unit {
    override fun invoke(it: View) {
        holder.callback.invoke(ResultListInteraction.Retry)
    }
}
