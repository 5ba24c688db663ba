/*
 * Shows a given view for Failed results, with no label. setResult, clean and release do nothing,
 * so the holder never changes the view and returns the same one every time.
 */
package at.is24.android.advertisements

import android.view.View
import de.is24.mobile.advertisement.matryoshka.core.content.Failed
import de.is24.mobile.advertisement.matryoshka.core.content.Result
import de.is24.mobile.advertisement.matryoshka.view.holder.ResultViewHolder

class FailedViewHolder(private val emptyView: View) : ResultViewHolder {
  override fun canHandle(result: Result): Boolean {
    return result is Failed
  }

  override fun requireLabel(): Boolean {
    return false
  }

  override fun view(): View {
    return emptyView
  }

  override fun setResult(result: Result) {
  }

  override fun clean() {
  }

  override fun release() {
  }
}
