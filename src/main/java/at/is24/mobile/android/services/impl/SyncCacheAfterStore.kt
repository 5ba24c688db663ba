/*
 * Wraps a call to the service's cache sync as a suspendable invocation.
 */
package at.is24.mobile.android.services.impl

class SyncCacheAfterStore(
  private val impl: SearchServiceImpl,
) {
  suspend operator fun invoke() {
    impl.syncCache()
  }
}
