/*
 * Provides a no-argument callback that writes a debug log entry each time it is invoked.
 */
package at.is24.mobile.expose.section.location

import at.is24.mobile.log.Logger

internal object LocationSectionMapLoadedLogger : () -> Unit {
    override fun invoke() {
        Logger.facade.d("Map loaded")
    }
}
