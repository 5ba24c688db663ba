/*
 * Click callback that ignores the clicked view and sends an AquiseBoostClicked interaction with
 * the boost's cwid and profilePageUrl to the holder's action listener.
 */
package at.is24.mobile.resultlist.ui.views.holder

import android.view.View

import at.is24.mobile.expose.ExposeCardInteraction
import at.is24.mobile.resultlist.ui.ResultListItem

internal class AquiseBoostClickHandler(
        private val holder: AquiseBoostViewHolder,
        private val boost: ResultListItem.AquiseBoost
) : (View) -> Unit {
    override fun invoke(it: View) {
        holder.actionListener.invoke(ExposeCardInteraction.AquiseBoostClicked(boost.cwid, boost.profilePageUrl))
    }
}
