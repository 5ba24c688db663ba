/*
 * A plain RecyclerView holder that the list view holders build on.
 */
package at.is24.mobile.expose.ui.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal open class BaseListViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView)
