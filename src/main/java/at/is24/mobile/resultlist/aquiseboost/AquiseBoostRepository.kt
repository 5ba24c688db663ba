/*
 * Looks up the acquisition boost state for a search query. The query is turned into API parameters
 * and sent through AquiseBoostApi. The call's outcome is wrapped in an ApiResult and handed back
 * as a plain nullable value, so callers never see an exception except cancellation.
 */
package at.is24.mobile.resultlist.aquiseboost

import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.networking.api.valueOrDefault
import kotlin.coroutines.cancellation.CancellationException

class AquiseBoostRepository(
  private val api: AquiseBoostApi,
  private val converter: SearchQueryToApiParameterConverter,
  private val apiExceptionConverter: ApiExceptionConverter,
) {

  suspend fun getAquiseBoostStateForSearchQuery(query: SearchQuery): AquiseBoostState? {
    val queryMap = converter.convertToApiParameterMap(query)
    val message = "Could not get AquiseBoost state for $query"
    // Every Throwable except cancellation is logged and turned into a Failure rather than passed on to the caller.
    val apiResult: ApiResult<AquiseBoostState> = try {
      val result = api.aquiseConfigForSearchParams(queryMap)
      ApiResult.Success(result)
    } catch (e: CancellationException) {
      throw e
    } catch (t: Throwable) {
      Logger.e(Throwable(t), message)
      ApiResult.Failure(apiExceptionConverter.convert(message, t))
    }
    // The converted failure is dropped at this point. The caller only gets the state, or the null
    // default, and cannot tell why it is missing.
    return apiResult.valueOrDefault(null)
  }

}
