package at.is24.mobile.expose.logic

/**
 * Root of all expose loading states; the sealed subclasses make when-checks exhaustive.
 */
sealed class ExposeLoadingState
