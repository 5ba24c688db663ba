package at.is24.mobile.common

/**
 * A value together with the state of its loading; while loading, data may be absent.
 */
data class Resource<out T>(val status: Status, val data: T?) {
  enum class Status { Success, Loading }

  companion object {
    fun <T> success(data: T): Resource<T> = Resource(Status.Success, data)

    fun <T> loading(): Resource<T> = Resource(Status.Loading, null)
  }
}
