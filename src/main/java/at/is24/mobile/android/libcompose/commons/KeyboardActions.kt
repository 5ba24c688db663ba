package at.is24.mobile.android.libcompose.commons

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/**
 * Provides keyboard actions that hide the software keyboard on Done
 * and then invoke the optional [keyboardCallback].
 **/
@Composable
fun closeKeyboardAction(
  keyboardCallback: (() -> Unit)? = null
): KeyboardActions {
  val keyboardController = LocalSoftwareKeyboardController.current
  return KeyboardActions(
    onDone = remember<KeyboardActionScope.() -> Unit>(keyboardController, keyboardCallback) {
      {
        // Hiding comes before the callback. With no keyboard controller, the callback still runs.
        keyboardController?.hide()
        keyboardCallback?.invoke()
      }
    }
  )
}

/**
 * Provides keyboard actions that clear the focus on Done and move it in [focusDirection] on Next.
 **/
@Composable
fun focusKeyboardActions(
  focusDirection: FocusDirection = FocusDirection.Down
): KeyboardActions {
  val focusManager = LocalFocusManager.current
  // These lambdas are not remembered, so each composition builds new ones.
  return KeyboardActions(
    onDone = { focusManager.clearFocus() },
    onNext = { focusManager.moveFocus(focusDirection) }
  )
}
