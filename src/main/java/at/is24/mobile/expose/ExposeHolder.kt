package at.is24.mobile.expose

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeId

/**
 * expose may be null; exposeId is never null, so the holder always names its expose.
 */
data class ExposeHolder(val expose: BaseExpose?, val exposeId: ExposeId) {
    /** True once the listing itself is loaded, not only its id. */
    val isComplete: Boolean
        get() = expose != null
}
