/*
 * Declares a single init hook that takes the FragmentActivity to prepare.
 */
package at.is24.android.advertisements

import androidx.fragment.app.FragmentActivity

interface AdvertisementInitialiser {
  fun init(activity: FragmentActivity)
}
