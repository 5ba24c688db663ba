/*
 * Shows one welcome line whose text depends on the Greeting.
 */
package at.is24.mobile.home.sections

import android.widget.TextView
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import at.is24.android.R
import at.is24.mobile.home.welcome.Greeting

@Composable
internal fun WelcomeSection(greeting: Greeting) {
    // The layout's root must be a TextView, or the cast throws.
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context)
                .inflate(R.layout.home_section_welcome, null, false) as TextView
        },
        update = {
            val isNewVisitor = !greeting.isReturning && !greeting.isLoggedIn
            if (isNewVisitor) {
                it.setText(R.string.home_welcome_label)
            } else {
                // Any returning or logged-in user lands here. For example, isReturning false with
                // isLoggedIn true is not a new visitor.
                it.setText(R.string.home_welcome_label_returning)
            }
        },
    )
}
