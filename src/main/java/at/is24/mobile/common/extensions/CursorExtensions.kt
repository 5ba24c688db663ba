/*
 * Exposes a cursor's rows lazily as a sequence that repeatedly yields the same, moving cursor.
 */
package at.is24.mobile.common.extensions

import android.database.Cursor

fun Cursor.asSequence(): Sequence<Cursor> = generateSequence(if (moveToFirst()) this else null) { if (moveToNext()) this else null }
