package at.is24.android.advertisements

import android.content.Context

import androidx.fragment.app.FragmentActivity

import at.is24.android.advertisements.models.AdRequest
import at.is24.android.advertisements.models.FetchState
import at.is24.android.advertisements.models.GoogleModel

/** Loads ads for models: set up once per activity, then a request per set of options and a fetch per model. */
interface AdLoadingDriver {
    fun setupOnce(activity: FragmentActivity)

    fun createRequest(options: Options): AdRequest

    fun fetch(context: Context, model: GoogleModel, options: Options, callback: (FetchState) -> Unit)

    /** What a request is built for. */
    interface Options
}
