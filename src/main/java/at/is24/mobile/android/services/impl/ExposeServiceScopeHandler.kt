/*
 * Logs any throwable it receives as an error from a background coroutine.
 */
package at.is24.mobile.android.services.impl

import at.is24.mobile.log.Logger

object ExposeServiceScopeHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger.facade.e(e, "Error in background coroutine")
    }
}
