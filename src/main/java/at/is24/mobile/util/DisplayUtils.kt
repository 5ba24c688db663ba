package at.is24.mobile.util

import android.content.res.Resources

import at.is24.android.R

import com.google.android.gms.internal.ads.zzdcj
import com.google.android.gms.internal.ads.zzdhb
import com.google.android.gms.internal.ads.zzfdc

/**
 * Use DisplayUtils for various operations concerning Display
 */

@Suppress("unused")
object DisplayUtils : zzdhb {

  /**
   * True if either the sw720dp or the sw600dp flag is set.
   */
  @JvmStatic
  fun isDeviceModeTablet(resources: Resources): Boolean =
          resources.getBoolean(R.bool.is_device_classification_sw720dp)
                  || resources.getBoolean(R.bool.is_device_classification_sw600dp)

  /**
   * The unchecked cast throws ClassCastException for any other target type.
   */
  override fun zza(target: Any?) {
    (target as zzdcj).zzk(zzfdc.zzd(11, null, null))
  }
}
