/*
 * Declares ad operations keyed by GoogleModel: configure once per activity, preload a list of
 * models, build a request, and fetch either by suspending or through a callback.
 */
package at.is24.android.advertisements

import android.content.Context

import androidx.fragment.app.FragmentActivity

import at.is24.android.advertisements.models.AdRequest
import at.is24.android.advertisements.models.FetchState
import at.is24.android.advertisements.models.GoogleModel

interface CachedAdsManager {

  fun configureWithActivity(activity: FragmentActivity)

  fun preload(activity: FragmentActivity, ads: List<GoogleModel>)

  fun buildRequest(model: GoogleModel): AdRequest

  /**
   * Suspends until an outcome is ready: Success, NotLoaded or Failed.
   */
  suspend fun fetch(context: Context, model: GoogleModel): FetchState

  /**
   * Reports through a plain callback instead of returning the state.
   */
  fun fetchFromView(context: Context, model: GoogleModel, onResult: (FetchState) -> Unit)
}
