/*
 * getOrLoadExpose reports its outcome as a sealed Result, so callers can handle found, not-found
 * and failure exhaustively, with a failure's Throwable carried in Error.
 */
package at.is24.mobile.common.services

import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeId

interface ExposeRepository {
    suspend fun getOrLoadExpose(id: ExposeId): Result

    sealed class Result {
        data class ExposeFound(val expose: Expose) : Result()
        data object NotFound : Result()
        data class Error(val exception: Throwable) : Result()
    }
}
