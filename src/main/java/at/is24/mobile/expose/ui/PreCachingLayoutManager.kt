/*
 * Lays out RecyclerView items in a single horizontal, non-reversed row.
 */
package at.is24.mobile.expose.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class PreCachingLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    /**
     * Widens the inherited protected method to public while still returning the default extra
     * space.
     */
    public override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return super.getExtraLayoutSpace(state)
    }
}
