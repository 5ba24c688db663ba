package at.is24.mobile.nav

import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavOptions

import com.google.android.gms.common.api.zza

data class RouteWithNavOptions(val route: String, val navOptions: NavOptions?) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Route is written before navOptions, so the CREATOR must read the two fields back in that
        // same order.
        out.writeString(route)
        out.writeValue(navOptions)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = zza(7)
    }
}
