/*
 * Wraps a GacSearchApi in suspend calls that return domain Location values or plain strings.
 * Lookups by id and nationality lists map the API results directly, with no dispatcher switch or
 * error handling. Related-location lookups and free-text search run on the background dispatcher
 * and rethrow failures as whatever ApiExceptionConverter returns. CancellationException passes
 * through unchanged so coroutine cancellation still works. Search results that lack a type or
 * label, have an unknown type, or have no usable id are logged as warnings and dropped; the rest
 * are wrapped in GeoHierarchies.
 */
package at.is24.mobile.locationsearch.api

import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.Location
import at.is24.mobile.language.LanguageType
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.util.StringUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

public class GacSearchApiClient(
    public val gacSearchApi: GacSearchApi,
    public val apiExceptionConverter: ApiExceptionConverter,
    public val locationDtoConverter: LocationDtoConverter,
    public val backgroundDispatcherProvider: BackgroundDispatcherProvider
) {

    /**
     * Each DTO's geoId becomes the id with no validation, unlike searchForLocations, and API
     * exceptions reach the caller unconverted.
     */
    public suspend fun getLocationsForIds(locationIds: List<String>): List<Location> =
        gacSearchApi.getGeoEntities(locationIds.toTypedArray()).map { locationDto ->
            Location(
                id = locationDto.geoId,
                label = locationDto.label,
                type = locationDto.type
            )
        }

    /**
     * Only ENGLISH selects the en field; every other LanguageType falls back to de.
     */
    public suspend fun getNationalitiesForLanguage(languageType: LanguageType): List<String> = gacSearchApi
        .getNationalities()
        .map { if (languageType == LanguageType.ENGLISH) it.en else it.de }

    public suspend fun getRelatedLocations(location: String): GacSearchApi.RelatedLocationsResponse {
        return try {
            withContext(backgroundDispatcherProvider.backgroundDispatcher) {
                gacSearchApi.getRelatedLocations(location)
            }
        } catch (e: CancellationException) {
            // This catch must stay ahead of the generic Exception catch, or cancellation would be
            // turned into an API error.
            throw e
        } catch (e: Exception) {
            // Every other Exception is rethrown as the converter's result.
            throw apiExceptionConverter.convert("could not load GAC related suggestions for region '$location'", e)
        }
    }

    public suspend fun searchForLocations(input: String): GeoHierarchies =
        withContext(backgroundDispatcherProvider.backgroundDispatcher) {
            val errorMessage = "Cannot load GAC suggestions for input '$input'"
            val ignoredExceptions = listOf(CancellationException::class.java)

            val gacResult: ApiResult<GacSearchApi.GacSearchResponse> = try {
                ApiResult.Success(gacSearchApi.searchForLocations(input))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // ignored exception types are converted without being logged
                if (ignoredExceptions.none { it.isAssignableFrom(e.javaClass) }) {
                    // The original exception is wrapped in a new Throwable and logged with the
                    // same message that goes to the converter.
                    Logger.facade.e(Throwable(e), errorMessage)
                }
                // Every other failure is converted and rethrown below.
                ApiResult.Failure(apiExceptionConverter.convert(errorMessage, e))
            }

            // The wrapper only separates the logging from the rethrow, so callers get the
            // converter's exception for every failure but cancellation.
            val gacResponse = when (gacResult) {
                is ApiResult.Success -> gacResult.value
                is ApiResult.Failure -> throw gacResult.exception
            }

            // Each DTO is checked in this order: type and label are present, the type names a
            // Location.Type constant, and an id exists for that type. Any failed check logs a
            // warning and maps the DTO to null, so it is dropped.
            gacResponse.locations
                .mapNotNull { locationDto ->
                    if (StringUtils.isNullOrEmpty(locationDto.type) || StringUtils.isNullOrEmpty(locationDto.label)) {
                        Logger.facade.w("missing values in this $locationDto")
                        return@mapNotNull null
                    }
                    // The match uses the exact, case-sensitive enum name, so "Postcode" would not
                    // match postcode and the DTO would be dropped.
                    val type = locationDto.type?.let { typeName ->
                        Location.Type.values().firstOrNull { it.name == typeName }
                    }
                    if (type == null) {
                        Logger.facade.w("invalid type '${locationDto.type}'")
                        return@mapNotNull null
                    }
                    // The id comes from a different DTO field depending on the type.
                    when (type) {
                        Location.Type.postcode, Location.Type.postcodeWithQuarter ->
                            if (StringUtils.isNumeric(locationDto.zipCode)) {
                                // For example, type "postcode" with zipCode "1010" yields a
                                // Location whose id is "1010", while zipCode "A1" is dropped.
                                Location(
                                    id = locationDto.zipCode!!,
                                    label = locationDto.label,
                                    type = type
                                )
                            } else {
                                Logger.facade.w("invalid zipCode '${locationDto.zipCode}'")
                                null
                            }
                        Location.Type.customArea ->
                            if (!locationDto.shapeId.isNullOrEmpty()) {
                                // A customArea only needs a non-empty shapeId; unlike zip codes
                                // and region ids, it is not checked to be numeric.
                                Location(
                                    id = locationDto.shapeId,
                                    label = locationDto.label,
                                    type = type
                                )
                            } else {
                                Logger.facade.w("invalid shapeId '${locationDto.shapeId}' for this type '$type'")
                                null
                            }
                        else ->
                            if (StringUtils.isNumeric(locationDto.regionId) && !locationDto.regionId.isNullOrEmpty()) {
                                Location(
                                    id = locationDto.regionId,
                                    label = locationDto.label,
                                    type = type
                                )
                            } else {
                                Logger.facade.w("invalid regionId '${locationDto.regionId}' for this type '$type'")
                                null
                            }
                    }
                }
                .let(::GeoHierarchies)
        }
}
