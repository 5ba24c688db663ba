package at.is24.mobile.networking.api

/**
 * Covariant T lets a Failure be used wherever any ApiResult is expected.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val value: T) : ApiResult<T>()
    data class Failure<T>(val exception: ApiException) : ApiResult<T>()
}
