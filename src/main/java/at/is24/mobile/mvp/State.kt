package at.is24.mobile.mvp

/**
 * Class which represents the different states that a screen can emit from a ViewModel
 * To make a state class which will be used in view model and view,
 * reflect it using this class.
 */
sealed class State {
    data class Loaded<T>(val data: T?) : State()
    /**
     * Every state carries optional data, so Error and Loading can still hold a value.
     */
    data class Error<T>(val data: T?, val exception: Throwable) : State()
    data class Loading<T>(val data: T?) : State()

    companion object
}
