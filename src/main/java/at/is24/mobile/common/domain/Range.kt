package at.is24.mobile.common.domain

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.`ResultReceiver$1`

import org.json.JSONObject

typealias Ranges = ArrayList<Range>

data class Range(val from: Double?, val to: Double?) : Parcelable {

    fun isEmpty() = from == null && to == null

    fun ordered(): Range {
        // Swaps only when both bounds are set and reversed, e.g. (10, 8) becomes (8, 10).
        return if(from != null && to != null && to < from) this.copy(from = to, to = from)
        else copy()
    }

    // putOpt skips nulls, so an absent bound leaves its key out.
    fun toJson(): JSONObject = JSONObject().apply {
        putOpt(KEY_FROM, from)
        putOpt(KEY_TO, to)
    }

    companion object {
        const val KEY_FROM = "from"
        const val KEY_TO = "to"

        fun empty() = Range(null, null)

        @JvmField
        val CREATOR = `ResultReceiver$1`(14)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each bound gets a 1/0 presence flag so nulls survive parcelling; reading must follow
        // this order.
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
