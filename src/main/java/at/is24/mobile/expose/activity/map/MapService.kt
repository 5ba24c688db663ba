/*
 * Decides how an expose's map is drawn: as an exact point, an approximate point, or a region
 * outline fetched from the shape service. getMapRenderDataForExpose reads the location criteria
 * from the expose and checks the user's contact feature allowance. It calls the shape client only
 * when neither point may be shown. The companion helper turns the fetched geometry into Google
 * Maps polygons. The method returns null when the expose has no location data at all or the shape
 * fetch does not succeed.
 */
package at.is24.mobile.expose.activity.map

import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.activity.map.data.GacShapeApiClient
import at.is24.mobile.expose.activity.map.data.Geometry
import at.is24.mobile.expose.activity.map.data.GeometryType
import at.is24.mobile.expose.activity.map.data.GoogleMapPolygon
import at.is24.mobile.expose.activity.map.data.MapRenderArea
import at.is24.mobile.expose.activity.map.data.MapRenderData
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiResult.Success
import at.is24.mobile.networking.api.exceptionOrNull
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker

import com.google.android.gms.maps.model.LatLng
import at.is24.mobile.domain.expose.type.LatLng as LatLngCriteria

class MapService(
  private val gacShapeApiClient: GacShapeApiClient,
  private val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
  private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {

  suspend fun getMapRenderDataForExpose(
    baseExpose: BaseExpose,
  ): MapRenderData? {
    val location = baseExpose.get<LatLngCriteria>(ExposeCriteria.LOCATION)
    val locationApproximate = baseExpose.get<LatLngCriteria>(ExposeCriteria.LOCATION_APPROXIMATE)

    // A postcode that is not a plain integer becomes null, so only numeric postcodes can trigger a
    // zip-code shape lookup.
    val postcode = baseExpose.get<String>(ExposeCriteria.OBJECT_POSTCODE)?.toIntOrNull()
    val gacId = baseExpose.get<String>(ExposeCriteria.GEOCODE_ID_FULL)

    // Any one of the four values is enough to go on; with none of them, the method logs and
    // returns null without a network call.
    when {
      location != null || postcode != null || gacId != null ||
        locationApproximate != null -> Unit
      else -> {
        Logger.w("No location info in this expose. Can not render Map! $baseExpose")
        return null
      }
    }

    // An exact point needs the location, a complete address, and a user who is not guarded by plus
    // features for contact.
    return if (location != null && baseExpose.hasCompleteAddress() &&
      !userFeatureAllowanceChecker.shouldGuardWithPlusFeatures(
        baseExpose.requiredFeaturesContact,
      )
    ) {
      MapRenderData(
        accurateLocation = location,
      )
    } else {
      // The approximate point requires the same allowance check, so a guarded user always falls
      // through to the shape lookup.
      if (locationApproximate != null && !userFeatureAllowanceChecker.shouldGuardWithPlusFeatures(
          baseExpose.requiredFeaturesContact,
        )
      ) {
        MapRenderData(
          approximateLocation = locationApproximate,
        )
      } else {
        // Region shape is preferred over the zip code shape
        val gacShapeResult = when {
          // With neither gacId nor postcode, for example when only a guarded location exists, the
          // result stays null and the error branch returns null.
          gacId != null -> gacShapeApiClient.getShapeForRegion(gacId)
          postcode != null -> gacShapeApiClient.getShapeForZipCode(postcode)
          else -> null
        }

        if (gacShapeResult is Success) {
          val geometry = gacShapeResult.value.geometry
          // A multipolygon is a list of polygons, each a list of rings, and is flattened so that
          // every ring becomes its own polygon; an unknown or null type still yields
          // MapRenderData, just with a null area.
          val polygons = when (geometry?.type) {
            GeometryType.MultiPolygon -> (geometry as Geometry.MultiPolygonGeometry).coordinates
              .flatMap { createGoogleMapPolygons(it) }

            GeometryType.Polygon -> createGoogleMapPolygons((geometry as Geometry.PolygonGeometry).coordinates)

            else -> {
              Logger.w("Unknown geometry type '${geometry?.type}'")
              null
            }
          }

          MapRenderData(
            area = polygons?.let { MapRenderArea(it) },
          )
        } else {
          // The safe call passes a null exception when no request was made.
          Logger.e(
            gacShapeResult?.exceptionOrNull(),
            "Could not fetch shape for Expose $baseExpose",
          )
          null
        }
      }
    }
  }

  companion object {

    /**
     * The Geometry is the array of arrays of coordinates [lng, lat], but we want to get [lat, lng]
     * **/
    private fun createGoogleMapPolygons(coordinates: List<List<List<Number>>>): ArrayList<GoogleMapPolygon> {
      return coordinates.mapTo(ArrayList(coordinates.size)) { coordinate ->
        GoogleMapPolygon().apply {
          coordinate.forEach {
            // Each point must hold at least two numbers, and any extra entries are ignored; for
            // example, [16.37, 48.21] becomes LatLng(48.21, 16.37).
            add(LatLng(it[1].toDouble(), it[0].toDouble()))
          }
        }
      }
    }
  }
}
