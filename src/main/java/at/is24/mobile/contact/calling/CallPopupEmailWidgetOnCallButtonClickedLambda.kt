/*
 * Handles a call button click: it passes the current email, send and save choices on only when the
 * button state is enabled and no validation error is set.
 */
package at.is24.mobile.contact.calling

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import at.is24.mobile.domain.validation.ValidationError

class CallPopupEmailWidgetOnCallButtonClickedLambda(
   val onForwardMailBeforeCall: (email: String, sendEmail: Boolean, saveChoice: Boolean) -> Unit,
   val callButtonEnabled: State<Boolean>,
   val error: MutableState<ValidationError?>,
   val email: MutableState<String?>,
   val sendEmail: MutableState<Boolean>,
   val saveChoice: MutableState<Boolean>,
) : Function0<Unit> {
  override operator fun invoke() {
    // If either check fails, the click does nothing; a null email is passed on as an empty string.
    if (callButtonEnabled.value && error.value == null) {
      onForwardMailBeforeCall(email.value.orEmpty(), sendEmail.value, saveChoice.value)
    }
  }
}
