/*
 * Supplies one shared coroutine scope on Dispatchers.Default. Its error callback only logs the
 * throwable as a hint, so callers must still handle their own failures.
 */
package at.is24.mobile.coroutines

import at.is24.mobile.log.Logger
import at.is24.mobile.coroutines.SafeCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

object DefaultAppScopeProvider : AppScopeProvider {

    override val applicationScope: CoroutineScope =
        SafeCoroutineScope(Dispatchers.Default, "DefaultAppScope") { throwable ->
            Logger.facade.e(
                throwable,
                "Error in DefaultAppScope. You MUST handle this where the scope is used! "
                    + "This message is just a hint that some error handling logic is missing.",
            )
        }
}
