/*
 * Checks Google Play Services, then fetches and activates remote config. The callback-based task
 * chain becomes a suspending call because its listeners complete a deferred that the caller
 * awaits.
 */
package at.is24.mobile.splash

import java.io.IOException

import kotlinx.coroutines.CompletableDeferred

class InitFirebaseRemoteConfigCoroutine(private val presenter: SplashPresenter) {

    suspend fun run() {
        presenter.firebaseClient.checkGooglePlayServices(presenter.applicationContext, null)
        val firebaseRemoteConfig = presenter.firebaseRemoteConfig
        val completableDeferred = CompletableDeferred<Unit>()

        // fetch with a minimum interval of one hour, then activate
        firebaseRemoteConfig.remoteConfig
            .fetch(3600L)
            .onSuccessTask { firebaseRemoteConfig.remoteConfig.activate() }
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    completableDeferred.complete(Unit)
                } else {
                    // A task that fails without an exception still fails the await, using a
                    // generic IOException.
                    completableDeferred.completeExceptionally(
                        task.exception ?: IOException("Can't fetch remote config data!")
                    )
                }
            }.addOnFailureListener { exception ->
                completableDeferred.completeExceptionally(exception)
            }

        // Throws whichever failure completed the deferred first, because later completions from
        // the other listener are ignored.
        completableDeferred.await()
    }
}
