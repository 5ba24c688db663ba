/*
 * Wraps an OnBackPressedDispatcher and forwards onBackPressed calls straight to it.
 */
package at.is24.mobile.expose.ui

import androidx.activity.OnBackPressedDispatcher

public class BackPressedDispatcher(
    public val onBackPressedDispatcher: OnBackPressedDispatcher,
) {
    fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }
}
