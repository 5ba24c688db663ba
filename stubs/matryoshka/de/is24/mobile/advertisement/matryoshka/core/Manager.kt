// Stand-in for the in-house ad library "matryoshka" (not served; ads are a service not rebuilt).
package de.is24.mobile.advertisement.matryoshka.core

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.is24.mobile.advertisement.matryoshka.core.content.Failed
import de.is24.mobile.advertisement.matryoshka.core.content.Result
import de.is24.mobile.advertisement.matryoshka.core.model.FetchState
import de.is24.mobile.advertisement.matryoshka.core.model.Model
import de.is24.mobile.advertisement.matryoshka.core.repository.BaseRepository
import de.is24.mobile.advertisement.matryoshka.view.holder.ResultViewHolderFactory

/** Every fetch returns no ad (Failed), so the app shows its own fallback. */
open class Manager : ViewModel() {
    var owner: LifecycleOwner? = null
    var repository: BaseRepository? = null
    var viewHolderFactory: ResultViewHolderFactory? = null

    fun fetch(model: Model, callback: (FetchState) -> Unit) {
        mainThread { callback(FetchState.Failed(Failed(model))) }
    }

    fun pull(model: Model, live: MutableLiveData<Result>) {
        mainThread { live.value = Failed(model) }
    }

    fun mainThread(block: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) block.run() else Handler(Looper.getMainLooper()).post(block)
    }
}
