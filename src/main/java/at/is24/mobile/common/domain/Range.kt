/*
 * Holds a lower and an upper bound, either of which may be absent. Helpers put the bounds in
 * order, export them as JSON and pass them through a Parcel. Ranges names a list of them.
 */
package at.is24.mobile.common.domain

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

typealias Ranges = ArrayList<Range>

data class Range(val from: Double?, val to: Double?) : Parcelable {

    fun isEmpty() = from == null && to == null

    fun ordered(): Range {
        // Swaps the bounds only when both are set and reversed, so 10..8 becomes 8..10; otherwise
        // returns an equal copy.
        return if(from != null && to != null && to < from) this.copy(from = to, to = from)
        else copy()
    }

    // putOpt skips null values, so a missing bound leaves its key out of the object.
    fun toJson(): JSONObject = JSONObject().apply {
        putOpt(KEY_FROM, from)
        putOpt(KEY_TO, to)
    }

    companion object {
        const val KEY_FROM = "from"
        const val KEY_TO = "to"

        fun empty() = Range(null, null)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Range> {
            override fun createFromParcel(source: Parcel): Range {
                // Each bound is preceded by an int flag, where nonzero means a double follows.
                // Reads must mirror writeToParcel's from-then-to order.
                val min = if (source.readInt() != 0) source.readDouble() else null
                val max = if (source.readInt() != 0) source.readDouble() else null
                return Range(min, max)
            }
            override fun newArray(size: Int) = arrayOfNulls<Range>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (from == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(from)
        }
        if (to == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(to)
        }
    }
}
