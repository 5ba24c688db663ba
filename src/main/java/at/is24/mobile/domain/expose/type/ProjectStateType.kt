/*
 * Lists the project states a listing can report, each tied to a display string; no constant passes
 * a restapiName, so every one keeps the null default.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.domain.ValueEnum
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProjectStateType(@StringRes override val resId: Int, override val restapiName: String? = null) :
    ValueEnum, Parcelable {
    BUILDING(R.string.expose_type_projectstate_building),
    FINISHED(R.string.expose_type_projectstate_finished),
    PLANNING(R.string.expose_type_projectstate_planning);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        
@JvmField
        val CREATOR = object : Parcelable.Creator<ProjectStateType> {
            // Reads back the constant name written by writeToParcel; a null string throws on !!,
            // and an unknown name makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ProjectStateType>(size)
        }
    }
}
