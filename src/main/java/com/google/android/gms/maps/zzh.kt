/*
 * zzh forwards map listener calls to Compose lambdas. Each constructor passes an interface
 * descriptor to its superclass zab and sets `$r8$classId`: 0 for my-location-button clicks, 1 for
 * long clicks, 2 for my-location clicks and 3 for point-of-interest clicks. zza handles only
 * transaction code 1. It reads the argument from parcelIn, calls the function held in the lambda's
 * f$0 reference, and writes a no-exception reply.
 */
package com.google.android.gms.maps

import android.location.Location
import android.os.Parcel
import com.google.android.gms.internal.base.zab
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PointOfInterest
import com.google.maps.android.compose.`MapClickListenersKt$$ExternalSyntheticLambda1`
import com.google.maps.android.compose.`MapClickListenersKt$$ExternalSyntheticLambda3`
import com.google.maps.android.compose.`MapClickListenersKt$$ExternalSyntheticLambda4`
import com.google.maps.android.compose.`MapClickListenersKt$$ExternalSyntheticLambda5`

class zzh : zab {
    @JvmField
    val `$r8$classId`: Int
    @JvmField
    val zza: Any

    constructor(callback: `MapClickListenersKt$$ExternalSyntheticLambda1`) : super("com.google.android.gms.maps.internal.IOnMapLongClickListener", 2) {
        this.`$r8$classId` = 1
        this.zza = callback
    }
    constructor(callback: `MapClickListenersKt$$ExternalSyntheticLambda3`) : super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener", 2) {
        this.`$r8$classId` = 0
        this.zza = callback
    }
    constructor(callback: `MapClickListenersKt$$ExternalSyntheticLambda4`) : super("com.google.android.gms.maps.internal.IOnMyLocationClickListener", 2) {
        this.`$r8$classId` = 2
        this.zza = callback
    }
    constructor(callback: `MapClickListenersKt$$ExternalSyntheticLambda5`) : super("com.google.android.gms.maps.internal.IOnPoiClickListener", 2) {
        this.`$r8$classId` = 3
        this.zza = callback
    }

    /**
     * Returns true only for code 1, meaning the transaction was handled. Any other code returns
     * false and writes nothing to parcelOut.
     */
    public override fun zza(
        code: Int, parcelIn: Parcel, parcelOut: Parcel): Boolean {
        val listener = this.zza

        var handled = false
        when (`$r8$classId`) {
            0 -> {
                if (code == 1) {
                    val lambda = listener
                    // The reference can hold null, and then the click is reported as not consumed.
                    val function = (lambda as `MapClickListenersKt$$ExternalSyntheticLambda3`).`f$0`.get() as Function0<*>?
                    handled = if (function != null) function.invoke() as Boolean else false
                    parcelOut.writeNoException()
                    // Writes 1 or 0 for whether the listener consumed the click. `handled` is then
                    // reset to true because it reports that the transaction was handled, not what
                    // the listener returned.
                    parcelOut.writeInt(if (handled) 1 else 0)
                    handled = true
                }
                return handled
            }
            1 -> {
                if (code == 1) {
                    // Reads the LatLng with LatLng.CREATOR before the listener is looked up, so
                    // the parcel is consumed even when no function is set.
                    val latLng: LatLng = zzc.zza(parcelIn, LatLng.CREATOR) as LatLng
                    zzc.zzd(parcelIn)
                    val lambda = listener
                    val function = (lambda as `MapClickListenersKt$$ExternalSyntheticLambda1`)
                        .`f$0`.get() as Function1<LatLng?, Unit?>?
                    if (function != null) {
                        // With no function set, the event is dropped, but the reply still reports
                        // success.
                        function.invoke(latLng)
                    }
                    parcelOut.writeNoException()
                    handled = true
                }
                return handled
            }
            2 -> {
                if (code == 1) {
                    val location: Location = zzc.zza(parcelIn, Location.CREATOR) as Location
                    zzc.zzd(parcelIn)
                    val lambda = listener
                    val function = (lambda as `MapClickListenersKt$$ExternalSyntheticLambda4`)
                        .`f$0`.get() as Function1<Location?, Unit?>?
                    if (function != null) {
                        // The Location argument is passed on as read, in the same way as the
                        // LatLng above.
                        function.invoke(location)
                    }
                    parcelOut.writeNoException()
                    handled = true
                }
                return handled
            }
            else -> {
                // Covers every id above 2, so only the point-of-interest constructor reaches this
                // branch.
                if (code == 1) {
                    val pointOfInterest: PointOfInterest = zzc.zza(parcelIn, PointOfInterest.CREATOR) as PointOfInterest
                    zzc.zzd(parcelIn)
                    val lambda = listener
                    val function = (lambda as `MapClickListenersKt$$ExternalSyntheticLambda5`)
                        .`f$0`.get() as Function1<PointOfInterest?, Unit?>?
                    if (function != null) {
                        // Delivers the PointOfInterest read from parcelIn. A null reference skips
                        // the call, and the reply is still written.
                        function.invoke(pointOfInterest)
                    }
                    parcelOut.writeNoException()
                    handled = true
                }
                return handled
            }
        }
    }
}
