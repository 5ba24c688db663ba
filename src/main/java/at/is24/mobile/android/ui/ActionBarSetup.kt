package at.is24.mobile.android.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import at.is24.mobile.common.extensions.setSupportActionBarAsUp

/** Sets the toolbar as the activity's up-enabled action bar; a given onUp handles the up button. */
fun setSupportActionBarAsUp(activity: AppCompatActivity, toolbar: Toolbar, onUp: (() -> Unit)? = null) {
    activity.setSupportActionBarAsUp(toolbar)
    if (onUp != null) toolbar.setNavigationOnClickListener { onUp() }
}
