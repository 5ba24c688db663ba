/*
 * Exposes a LifecycleCoroutineScope as a CoroutineScope with the same context, and adds a launcher
 * that restarts work each time the lifecycle starts.
 */
package at.is24.mobile.coroutines.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LifecycleManagedCoroutineScope(
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val lifecycle: Lifecycle,
) : CoroutineScope {
    override val coroutineContext: CoroutineContext = lifecycleCoroutineScope.coroutineContext

    /**
     * The block is cancelled below STARTED and rerun from scratch on return; the Job ends at
     * DESTROYED.
     */
    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job = lifecycleCoroutineScope.launch { lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { block() } }
}
