/*
 * Single-use snackbar event carrying integer content, optionally with integer button text and a
 * button click callback.
 */
package at.is24.mobile.more.viewmodel

import at.is24.mobile.lifecycle.SingleUseEvent

sealed class SnackBarNotification : SingleUseEvent<Int>() {
    data class TextAndButton(
        override val content: Int = 0,
        val buttonText: Int = 0,
        val buttonActionCallback: (() -> Unit)? = null,
    ) : SnackBarNotification()
}
