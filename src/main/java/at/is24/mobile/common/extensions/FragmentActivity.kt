/*
 * Hides the soft keyboard for the focused view. It returns false when nothing has focus and
 * otherwise returns the input manager's result.
 */
package at.is24.mobile.common.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.FragmentActivity

fun FragmentActivity.hideKeyboard(): Boolean {
    return currentFocus?.let {
        val inputManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(it.windowToken, 0)
    } ?: false
}
