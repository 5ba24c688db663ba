/*
 * Turns one Expose into a CarouselItem. It reads optional criteria from the expose, formats each
 * with ExposeFormatter and the string resources, and drops whatever is missing. The converter
 * keeps no state between calls. exposeService supplies the read flag, and
 * userFeatureAllowanceChecker decides how much of the address is shown.
 */
package at.is24.mobile.carousel

import at.is24.mobile.common.format.ExposeFormatter

import at.is24.android.R
import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeHelper
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker

import kotlinx.collections.immutable.toImmutableList

class CarouselItemConverter(val resources: StringResourceLoader, val exposeService: ExposeService, val userFeatureAllowanceChecker: UserFeatureAllowanceChecker) {
    fun exposeToCarouselItem(expose: Expose): CarouselItem {
        var area: String?
        var imageUrl: String?
        var secondLine: String?
        var rooms: String?
        val id = expose.id
        val isNew = expose.isNew
        val criteria = ExposeCriteria.TITLE_PICTURE
        if (expose.has(criteria)) {
            // The cast assumes the title picture criterion holds a MediaAttachment.
            imageUrl = (expose.require(criteria) as MediaAttachment).url
        } else {
            imageUrl = null
        }
        val price = ExposeFormatter.getFormattedPrice(this.resources, expose, true)
        // Area falls back from living space to total area. Only developer projects that carry an
        // area range show that range instead.
        if (!expose.isDeveloperProject() || !expose.has(ExposeCriteria.AREA_RANGE)) {
            var space = expose.get(ExposeCriteria.LIVING_SPACE) as Double?
            if (space == null) {
                space = expose.get(ExposeCriteria.TOTAL_AREA) as Double?
            }
            area = ExposeFormatter.getFormattedAreaWithDecimals(resources, space)
        } else {
            area = ExposeFormatter.getFormattedAreaRange(resources, expose.require(ExposeCriteria.AREA_RANGE) as DoubleRange)
        }
        val criteria2 = ExposeCriteria.NUMBER_OF_ROOMS_RANGE
        // A rooms range wins over a single room count, which may be any Number and is converted to
        // Double. With neither, rooms stays null and no rooms label is built.
        if (expose.has(criteria2)) {
            rooms = ExposeFormatter.getFormattedRoomsRange(resources, expose.require(criteria2) as DoubleRange, false)
        } else {
            val criteria3 = ExposeCriteria.NUMBER_OF_ROOMS
            if (expose.has(criteria3)) {
                rooms = ExposeFormatter.getFormattedRooms(resources, (expose.require(criteria3) as Number).toDouble(), false)
            } else {
                rooms = null
            }
        }
        if (rooms != null) {
            // The formatted room value is joined to the localized rooms label by one space.
            secondLine = rooms + " " + resources.getString(R.string.expose_lbl_number_rooms)
        } else {
            secondLine = null
        }
        // Null area or rooms entries are dropped, so attributes holds zero, one or two labels,
        // with area first.
        val attributes = listOf(area, secondLine).filterNotNull().toImmutableList()
        var addressLine: String
        // Listings whose contact needs plus features only show the second address line.
        if (this.userFeatureAllowanceChecker.shouldGuardWithPlusFeatures(expose.requiredFeaturesContact)) {
            val exposeAddress = expose.exposeAddress
            // A missing address or missing second line gives an empty string rather than null.
            addressLine = exposeAddress?.addressLine2 ?: ""
        } else {
            addressLine = ExposeHelper.getAddressString(expose.exposeAddress, resources)
        }
        // Each call asks exposeService for the read state. The raw id is wrapped in ExposeId both
        // for the item and for that lookup, and sectionTag is always "unknown" from this
        // converter.
        return CarouselItem(
            id = ExposeId(id),
            pictureUrl = imageUrl,
            addressLine = addressLine,
            infoLine = price,
            attributes = attributes,
            realtorLogoUrl = expose.get(ExposeCriteria.FEATURE_REALTOR_LOGO_RESULT_LIST) as String?,
            isMarkedRead = exposeService.hasReadStatus(ExposeId(id)),
            isNew = isNew,
            isPrivateListing = expose.isPrivateListing(),
            sectionTag = "unknown"
        )
    }
}
