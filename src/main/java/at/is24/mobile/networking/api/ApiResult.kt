/*
 * Models an API call outcome as either a value or an ApiException. The extension helpers return
 * the exception, fall back to a default, or rethrow.
 */
package at.is24.mobile.networking.api

sealed class ApiResult<out T> {
    data class Success<T>(val value: T) : ApiResult<T>()
    data class Failure<T>(val exception: ApiException) : ApiResult<T>()
}

fun <T> ApiResult<T>.exceptionOrNull(): ApiException? = (this as? ApiResult.Failure)?.exception

fun <T> ApiResult<T>.valueOrDefault(defaultValue: T): T = when (this) {
  is ApiResult.Success -> value
  is ApiResult.Failure -> defaultValue
}

@Throws(ApiException::class)
fun <T> ApiResult<T>.valueOrThrowApiException(): T = when (this) {
  is ApiResult.Success -> value
  is ApiResult.Failure -> throw exception
}
