/*
 * Lists the service features a listing can offer, pairing each with a display string and an API
 * name spelled like the constant. Instances cross a Parcel as their name: writeToParcel stores it,
 * and the CREATOR's valueOf turns it back into the same constant.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.domain.ValueEnum

enum class ServiceFeaturesType(@StringRes override val resId: Int, override val restapiName: String) :
    ValueEnum, Parcelable {
    ASSISTED_LIVING(R.string.service_feature_assisted_living, "ASSISTED_LIVING"),
    CATERING(R.string.service_feature_catering, "CATERING"),
    CLEANING(R.string.service_feature_cleaning, "CLEANING"),
    SHOPPING_SERVICE(R.string.service_feature_shopping_service, "SHOPPING_SERVICE"),
    GUARD_SERVICE(R.string.service_feature_guard_service, "GUARD_SERVICE"),
    PROP_MGMT_SMARTPHONE_APP(R.string.service_feature_prop_mgmt_smartphone_app, "PROP_MGMT_SMARTPHONE_APP");

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceFeaturesType> {
            // A null string fails on !!, and a name not among the six constants makes valueOf
            // throw.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ServiceFeaturesType>(size)
        }
    }
}
