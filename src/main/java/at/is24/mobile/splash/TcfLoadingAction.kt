package at.is24.mobile.splash

/**
 * Shows the TCF loading state on the given view.
 */
internal class TcfLoadingAction(
    view: SplashView,
    private val isFirstStart: Boolean
) {
    private val view: SplashView = view

    /**
     * Runs displayTCFLoading directly, with no suspension point of its own.
     */
    suspend operator fun invoke() {
        view.displayTCFLoading(isFirstStart)
    }
}
