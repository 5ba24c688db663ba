package at.is24.mobile.common

/**
 * Loading, loaded or failed state of a value that a screen shows.
 */
sealed class State<out T> {
  data object Loading : State<Nothing>()

  data class Success<T>(val data: T) : State<T>()

  data class Error(val throwable: Throwable) : State<Nothing>()

  companion object {
    fun error(throwable: Throwable): State<Nothing> = Error(throwable)
  }
}
