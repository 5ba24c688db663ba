/*
 * Marks Parcelable REST API enums that carry a resource id and a name.
 */
package at.is24.mobile.domain

import android.os.Parcelable

interface ValueEnum : Parcelable, RestApiEnum {
    val resId: Int
    val name: String
}
