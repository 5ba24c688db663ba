/*
 * Installs a toolbar as the activity's support action bar and then configures that bar, optionally
 * with up navigation turned on.
 */
package at.is24.mobile.common.extensions

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

fun AppCompatActivity.setSupportActionBar(toolbar: Toolbar?, block: ActionBar.() -> Unit) {
    delegate.setSupportActionBar(toolbar)
    // The block runs only if an action bar exists once the toolbar has been set.
    this.supportActionBar?.block()
}

fun AppCompatActivity.setSupportActionBarAsUp(toolbar: Toolbar?) {
    this.setSupportActionBar(toolbar) {
        setDisplayHomeAsUpEnabled(true)
        setHomeButtonEnabled(true)
    }
}

fun AppCompatActivity.setSupportActionBarAsUp(toolbar: Toolbar?, function: (ActionBar) -> Unit) {
    setSupportActionBarAsUp(toolbar)
    // The extra function runs after the home button and up indicator are already enabled.
    this.supportActionBar?.let(function)
}
