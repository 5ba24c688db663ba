package at.is24.mobile.reporting.tealium

import com.tealium.core.messaging.Listener

/**
 * A Tealium listener bound to a [LibraryBasedTealiumAdapter].
 */
class LibraryBasedTealiumAdapterListener(private val adapter: LibraryBasedTealiumAdapter) : Listener
