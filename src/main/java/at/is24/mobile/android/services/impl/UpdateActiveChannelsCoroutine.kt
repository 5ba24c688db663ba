/*
 * Runs the service's cache sync as a suspendable invocation object.
 */
package at.is24.mobile.android.services.impl

class UpdateActiveChannelsCoroutine(private val impl: SearchServiceImpl) {
  suspend operator fun invoke() {
    impl.syncCache()
  }
}
