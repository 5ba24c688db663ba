package com.tealium.core.settings

import com.tealium.core.Logger
import com.tealium.core.messaging.LibrarySettingsUpdatedListener

/**
 * [LibrarySettingsUpdatedListener] for the [Logger]. Only the instance created with [type] 0
 * applies [LibrarySettings.h] to [Logger.c].
 */
class LoggerSettingsListener(@JvmField val type: Int) : LibrarySettingsUpdatedListener {

    override fun onLibrarySettingsUpdated(settings: LibrarySettings) {
        // Any other type ignores updates, so Logger.c keeps its current value.
        if (type == 0) {
            Logger.c = settings.h
        }
    }

}
