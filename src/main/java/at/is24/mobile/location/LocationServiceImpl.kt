package at.is24.mobile.location

import at.is24.mobile.domain.search.Location
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.locationsearch.api.GacSearchApiClient
import at.is24.mobile.util.cache.TimedCache

class LocationServiceImpl(
    val gacSearchApiClient: GacSearchApiClient,

    cuckooClock: CuckooClock,
) : LocationService {

    val cache: TimedCache<String, Location> = TimedCache(LocationService.cacheTimeout, cuckooClock)

    /**
     * Results list api locations first, then cached ones, not in input order. Ids the api does not
     * return are left out. A cached id listed twice appears twice.
     */
    suspend fun getLocationsForIds(locationIds: List<String>): List<Location> {
        val locations = mutableListOf<Location>()
        locationIds.forEach {
            val location = cache[it]
            if (location != null) {
                locations.add(location)
            }
        }
        // only ids without a cached location are requested from the api
        val locationsNotYetInCache = locationIds.filter { locationId ->
            locations.none { location -> location.id == locationId }
        }
        // Skips the api call when every id is cached or the input is empty.
        val locationsFromBff = if (locationsNotYetInCache.isEmpty()) {
            emptyList()
        } else {
            gacSearchApiClient.getLocationsForIds(locationsNotYetInCache)
        }

        locationsFromBff.forEach { cache.set(it.id, it) }

        return locationsFromBff + locations
    }
}
