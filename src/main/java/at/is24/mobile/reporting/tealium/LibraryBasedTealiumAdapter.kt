/*
 * Holds a slot for the shared Tealium instance and a visitor-profile stream that replays the
 * latest profile to each new collector.
 */
package at.is24.mobile.reporting.tealium

import android.app.Application
import com.tealium.core.Tealium
import com.tealium.visitorservice.VisitorProfile
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A wrapper around the Tealium library.
 */
class LibraryBasedTealiumAdapter(val application: Application) {

    internal var tealiumInstance: Tealium? = null

    /**
     * A replay of one means a late subscriber at once receives the most recently emitted profile.
     */
    private val _visitorProfileUpdates: MutableSharedFlow<VisitorProfile> = MutableSharedFlow(replay = 1)
    val visitorProfileUpdates: SharedFlow<VisitorProfile> = _visitorProfileUpdates.asSharedFlow()
}
