package at.is24.mobile.expose.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Enter and exit animations of an activity transition, parcelable so it can be persisted.
 */
@Parcelize
data class PendingTransition(val enterAnimation: Int, val exitAnimation: Int) : Parcelable
