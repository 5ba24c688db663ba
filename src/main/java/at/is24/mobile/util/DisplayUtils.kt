/*
 * Decides from boolean resources whether the device counts as a tablet.
 */
package at.is24.mobile.util

import android.content.res.Resources

import at.is24.android.R

/**
 * Use DisplayUtils for various operations concerning Display
 */

@Suppress("unused")
object DisplayUtils {

  /**
   * Returns true when either the sw720dp or the sw600dp classification flag is true.
   */
  @JvmStatic
  fun isDeviceModeTablet(resources: Resources): Boolean =
          resources.getBoolean(R.bool.is_device_classification_sw720dp)
                  || resources.getBoolean(R.bool.is_device_classification_sw600dp)
}
