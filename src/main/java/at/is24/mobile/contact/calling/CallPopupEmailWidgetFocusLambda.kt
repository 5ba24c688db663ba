/*
 * Handles a toggle change: it first requests focus through the focusRequester, then stores the new
 * checked value in the shared sendEmail state.
 */
package at.is24.mobile.contact.calling

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

class CallPopupEmailWidgetFocusLambda(
   val focusRequester: FocusRequester,
   val sendEmail: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
  override operator fun invoke(checked: Boolean) {
    focusRequester.requestFocus()
    sendEmail.value = checked
  }
}
