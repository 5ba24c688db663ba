package at.is24.mobile.expose.section.keyfacts

import android.view.View

/** Click handler that forwards to the view's listener. */
class FinanceLeadClick2(val owner: InlineFinanceLeadEntryView) : (View) -> Unit {
  /**
   * Does nothing while no listener is set.
   */
  override fun invoke(view: View) {
    owner.viewListener?.onFinanceLeadClicked()
  }
}
