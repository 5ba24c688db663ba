package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.`ResultReceiver$1`
import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.domain.ValueEnum

enum class YesNoNotApplicableType(@StringRes override val resId: Int, override val restapiName: String) : ValueEnum, Parcelable {
    YES(R.string.yes, "YES"),
    NO(R.string.no, "NO"),
    /**
     * NOT_APPLICABLE is displayed with the "no information" text.
     */
    NOT_APPLICABLE(R.string.no_information, "NOT_APPLICABLE");

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.write(this)

    companion object {
        
@JvmField
        val CREATOR = `ResultReceiver$1`(25);

        // Writes the ordinal, so the declared order fixes the ints: YES 0, NO 1, NOT_APPLICABLE 2.
        private fun Parcel.write(yesNoNotApplicableType: YesNoNotApplicableType) = writeInt(yesNoNotApplicableType.ordinal)
    }
}
