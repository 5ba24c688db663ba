/*
 * Returns an expose by id, first from an in-memory cache of soft references and otherwise from the
 * API client, and maps the outcome to a repository result. The cache lookup and the network load
 * both run on the background dispatcher, and the cache write happens after switching back. Loading
 * errors are logged and rewrapped as ApiException, so getOrLoadExpose only has to tell a NOT_FOUND
 * reason apart from other failures.
 */
package at.is24.mobile.expose.data

import at.is24.mobile.common.services.ExposeRepository
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.api.ExposeApiClient
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.networking.api.ApiException.Reason
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class ExposeRepositoryImpl(
        private val dispatcherProvider: BackgroundDispatcherProvider,
        private val exposeApiClient: ExposeApiClient,
) : ExposeRepository {

    /**
     * Concurrent map of soft references: the garbage collector may clear an entry's expose under
     * memory pressure, and the key then stays until the next lookup for that id removes it.
     */
    val exposeCache = ConcurrentHashMap<ExposeId, SoftReference<Expose>>()

    /**
     * Get an [Expose] with given [ExposeId]. The [Expose] will be loaded over the network if the [ExposeId]
     * can't be found in the cache.
     */
    override suspend fun getOrLoadExpose(id: ExposeId): ExposeRepository.Result {
        return try {
            val expose = withContext(dispatcherProvider.backgroundDispatcher) {
                // A cleared soft reference is dropped from the cache
                val expose = exposeCache[id]?.let { reference ->
                    reference.get().also { if (it == null) exposeCache.remove(id) }
                }

                // A cache miss or a cleared reference falls through to the network load.
                expose ?: loadExposeFromApi(id)
            }

            // Written on every success, cache hits included, so a hit replaces its reference with
            // a fresh one to the same expose.
            exposeCache[id] = SoftReference(expose)

            ExposeRepository.Result.ExposeFound(expose)
        } catch (notFound: ApiException) {
            // For example, an ApiException with reason NOT_FOUND becomes NotFound, while one with
            // UNSPECIFIED becomes Error carrying that exception.
            if (notFound.reason == Reason.NOT_FOUND) {
                ExposeRepository.Result.NotFound
            } else {
                ExposeRepository.Result.Error(notFound)
            }
        } catch (cancellation: CancellationException) {
            // Rethrown ahead of the generic catch so coroutine cancellation is not turned into an
            // Error result.
            throw cancellation
        } catch (exception: Exception) {
            ExposeRepository.Result.Error(exception)
        }
    }

    private suspend fun loadExposeFromApi(id: ExposeId): Expose {
        val exposeId = id.value
        return try {
            exposeApiClient.loadExpose(exposeId)
        } catch (ae: ApiException) {
            Logger.e(ae, "Could not load Expose $exposeId because of ApiException")
            throw ae
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            Logger.e(exception, "Could not load Expose $exposeId")
            // Non-API failures get reason UNSPECIFIED, so getOrLoadExpose reports them as Error
            // rather than NotFound.
            throw ApiException("Could not load Expose", reason = Reason.UNSPECIFIED, cause = exception)
        }
    }
}
