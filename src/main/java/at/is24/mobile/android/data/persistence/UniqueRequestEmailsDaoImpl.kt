/*
 * Holds a handle to the default shared preferences file, opened at construction.
 */
package at.is24.mobile.android.data.persistence

import android.content.Context

class UniqueRequestEmailsDaoImpl(context: Context) {
    val is24Prefs = context.getSharedPreferences("is24.preferences.default", Context.MODE_PRIVATE)
}
