/*
 * Supplies the view holder used for Failed ad results.
 */
package at.is24.android.advertisements

import android.view.View
import androidx.fragment.app.FragmentActivity
import de.is24.mobile.advertisement.matryoshka.core.content.Failed
import de.is24.mobile.advertisement.matryoshka.core.content.Result
import de.is24.mobile.advertisement.matryoshka.view.holder.ResultViewHolder
import de.is24.mobile.advertisement.matryoshka.view.holder.ResultViewHolderFactory

class FailedViewHolderFactory(private val activity: FragmentActivity) : ResultViewHolderFactory {
  private var viewHolder: FailedViewHolder? = null

  /**
   * The holder is built once, on first use, around a View set to GONE, so a failed ad takes no
   * layout space. The same holder is returned for every later result, whatever its type.
   */
  override fun createFor(result: Result): ResultViewHolder {
    if (viewHolder == null) {
      viewHolder = FailedViewHolder(View(activity).apply { visibility = View.GONE })
    }
    return viewHolder!!
  }

  override fun canHandle(result: Result): Boolean {
    return result is Failed
  }
}
