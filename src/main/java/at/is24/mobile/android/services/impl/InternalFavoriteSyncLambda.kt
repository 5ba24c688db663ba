package at.is24.mobile.android.services.impl

/** Coroutine body launched by `internalFavoriteSync`: runs the favorite list synchronization. */
internal class InternalFavoriteSyncLambda(
    val impl: ExposeServiceImpl,
) {

    suspend operator fun invoke() {
        // Failures are not caught here and propagate to the launching scope.
        impl.performFavoriteListSynchronization()
    }
}
