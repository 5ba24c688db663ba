/*
 * Adds a launch to CoroutineScope that takes only a suspend block and returns the new Job.
 */
package at.is24.mobile.lib.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

public interface ManagedCoroutineScope : CoroutineScope {

   public fun launch(block: suspend CoroutineScope.() -> Unit): Job
}
