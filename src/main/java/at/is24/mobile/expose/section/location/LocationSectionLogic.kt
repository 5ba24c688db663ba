/*
 * Builds the state for an expose's location section from the expose's data, the user's feature
 * allowance and the map service. The single suspend call, locationSectionState, gathers the
 * address, the region, the contact-button title and the map data, then returns them together as
 * one LocationSectionState.
 */
package at.is24.mobile.expose.section.location

import at.is24.android.R
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeHelper
import at.is24.mobile.expose.activity.map.MapService
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker

class LocationSectionLogic(
    private val mapService: MapService,
    private val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    private val resources: StringResourceLoader
) {

    suspend fun locationSectionState(expose: BaseExpose): LocationSectionState =
        with(expose) {
            val isEditorialProperty = isEditorialProperty()
            val shouldGuardWithPlusFeatures =
                userFeatureAllowanceChecker.shouldGuardWithPlusFeatures(
                    requiredFeaturesContact
                )

            // An editorial property guarded by plus features shows only addressLine2, or an empty
            // string when there is no address. In all other cases the full address string is
            // built, with the last flag false for editorial properties.
            val address =
                if (isEditorialProperty && shouldGuardWithPlusFeatures)
                    exposeAddress?.addressLine2.orEmpty()
                else
                    ExposeHelper.getAddressString(
                        exposeAddress,
                        resources,
                        !isEditorialProperty
                    )

            // The region is read only when the criterion exists and is cast to String; otherwise
            // the region stays null.
            val objectRegion = if (has(ExposeCriteria.OBJECT_REGION)) {
                require(ExposeCriteria.OBJECT_REGION) as String
            } else {
                null
            }

            // Without a complete address the button asks for the exact address; with one it asks
            // for more information.
            val askForExactAddressTextRes =
                if (!hasCompleteAddress()) {
                    R.string.expose_ask_for_exact_address
                } else {
                    R.string.expose_ask_for_more_information
                }
            // The map is shown only when the map service returns render data, and the contact
            // button is hidden for editorial properties.
            val mapRenderData = mapService.getMapRenderDataForExpose(expose)
            LocationSectionState(
                showMap = mapRenderData != null,
                showContactButton = !isEditorialProperty,
                contactButtonTitleResId = askForExactAddressTextRes,
                addressString = address,
                regionString = objectRegion,
                mapRenderData = mapRenderData
            )
        }
}
