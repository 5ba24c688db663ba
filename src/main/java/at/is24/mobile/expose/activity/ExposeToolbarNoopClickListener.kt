/*
 * A singleton click listener whose onClick does nothing for any view it is set on.
 */
package at.is24.mobile.expose.activity

import android.view.View

object ExposeToolbarNoopClickListener : View.OnClickListener {
    override fun onClick(view: View) = Unit
}
