/*
 * Hands GoogleSimpleNativeContent results to a GoogleSimpleNativeAdViewHolder built from the
 * activity.
 */
package at.is24.android.advertisements

import androidx.fragment.app.FragmentActivity
import de.is24.mobile.advertisement.matryoshka.core.content.Result
import de.is24.mobile.advertisement.matryoshka.google.platform.GoogleSimpleNativeAdViewHolder
import de.is24.mobile.advertisement.matryoshka.google.platform.GoogleSimpleNativeContent
import de.is24.mobile.advertisement.matryoshka.view.holder.ResultViewHolder
import de.is24.mobile.advertisement.matryoshka.view.holder.ResultViewHolderFactory

class NativeViewHolderFactory(private val activity: FragmentActivity) :
  ResultViewHolderFactory {

  override fun canHandle(result: Result): Boolean {
    return result is GoogleSimpleNativeContent
  }

  /**
   * Unlike the failed-result factory, each call creates a new holder, and this method does not
   * check the result's type.
   */
  override fun createFor(result: Result): ResultViewHolder {
    return GoogleSimpleNativeAdViewHolder(activity)
  }
}
