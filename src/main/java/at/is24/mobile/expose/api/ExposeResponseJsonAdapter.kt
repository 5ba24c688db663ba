/*
 * Converts the v3 expose response objects that Moshi decodes into the domain Expose, and provides
 * ToJson methods that only log. exposeFromJson creates one ExposeBuilder and first passes it to
 * minimalExposeFromJson, which fills the core fields: id, real-estate type, title, main areas and
 * prices, pictures, address, meta features and badges, contact, tours and attachments.
 * exposeFromJson then adds the detail sections (object, area, fittings, costs, location,
 * description, condition, object type) to the same builder and calls build. Small companion checks
 * treat null, empty strings and often 0.0 as missing, so those inputs leave a criterion unset
 * instead of storing a blank. Enum lookups that return null are skipped, and unknown badge names
 * are caught, so an unmapped value never stops the parse.
 */
package at.is24.mobile.expose.api

import at.is24.mobile.util.getEnumValue
import at.is24.mobile.util.parseEnumValueByRestApiName
import at.is24.mobile.common.format.ExposeFormatter

import at.is24.mobile.common.api.ExposeApi
import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.attachment.DocumentAttachment
import at.is24.mobile.domain.attachment.LinkAttachment
import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.type.BadgeType
import at.is24.mobile.domain.expose.type.BuildingCertificateType
import at.is24.mobile.domain.expose.type.ConditionAgeType
import at.is24.mobile.domain.expose.type.EnergyEfficiencyClass
import at.is24.mobile.domain.expose.type.FacilitiesType
import at.is24.mobile.domain.expose.type.FiringType
import at.is24.mobile.domain.expose.type.FloorType
import at.is24.mobile.domain.expose.type.HeatingType
import at.is24.mobile.domain.expose.type.InteriorQualityType
import at.is24.mobile.domain.expose.type.LatLng
import at.is24.mobile.domain.expose.type.ListingType
import at.is24.mobile.domain.expose.type.MarketingType
import at.is24.mobile.domain.expose.type.ObjectType
import at.is24.mobile.domain.expose.type.OutdoorSpace
import at.is24.mobile.domain.expose.type.ParkingSpaceType
import at.is24.mobile.domain.expose.type.RealEstateConditionType
import at.is24.mobile.domain.expose.type.RentalPeriodType
import at.is24.mobile.domain.expose.type.ServiceFeaturesType
import at.is24.mobile.domain.expose.type.ShapeOfRoofType
import at.is24.mobile.domain.expose.type.TextBadgeType
import at.is24.mobile.domain.expose.type.YesNoNotApplicableType
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.expose.api.dto.ExposeV3Response
import at.is24.mobile.expose.api.dto.ExposeV3ResponseChildren
import at.is24.mobile.log.Logger
import at.is24.mobile.domain.expose.type.RequiredFeature
import at.is24.mobile.domain.expose.type.RequiredFeatures
import at.is24.mobile.util.DateUtil
import at.is24.mobile.util.StringUtils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.EnumSet
import java.util.Locale

/**
 * Has no state of its own. Every helper lives in the companion object, so other code can call
 * minimalExposeFromJson or parseRealEstateType without an adapter instance. Each fromJson call
 * works on its own fresh ExposeBuilder, so calls do not share any partly built data.
 */
open class ExposeResponseJsonAdapter {

    /**
     * Moshi uses this method when an ExposeApi.ExposeList is requested. It first decodes the JSON
     * into ExposeV3ResponseChildren, then converts each child with exposeFromJson. The resulting
     * list therefore has the same size and order as entity.children, with no filtering.
     */
    @FromJson
    fun exposeChildrenFromJson(entity: ExposeV3ResponseChildren): ExposeApi.ExposeList {
        return ExposeApi.ExposeList(entity.children.map { exposeFromJson(it) })
    }

    /**
     * Builds a full Expose from one response. When the response is null, every section is skipped
     * and the method returns whatever the empty builder builds. All sections write into the same
     * builder, so each later block adds to the criteria that minimalExposeFromJson has already
     * set.
     */
    @FromJson
    fun exposeFromJson(response: ExposeV3Response?): Expose {
        val builder = ExposeBuilder()

        if (response != null) {

            // minimalExposeFromJson writes straight into this builder, and its return value is not
            // read here. When it stops early, because there is no expose id or no estate type, the
            // sections below still run on the partly filled builder.
            minimalExposeFromJson(builder, response)

            if (response.`object` != null) {

                if (isNotNullOrEmpty(response.`object`.availableFrom)) {
                    builder.add(ExposeCriteria.FREE_FROM, response.`object`.availableFrom!!)
                }

                if (isNotNullOrEmpty(response.`object`.realtorObjectID)) {
                    builder.add(ExposeCriteria.EXTERNAL_ID, response.`object`.realtorObjectID!!)
                }

                // monumentProtection and petsAllowed are checked only for null, so an explicit
                // false is stored as false. isRented and suitableAsHolidayHome are recorded only
                // as YES when true, so false and null both leave RENTED and
                // SUITABLE_AS_HOLIDAYHOME unset.
                if (response.`object`.monumentProtection != null) {
                    builder.add(ExposeCriteria.LISTED, response.`object`.monumentProtection)
                }

                if (response.`object`.petsAllowed != null) {
                    builder.add(ExposeCriteria.PETS_ALLOWED_BOOLEAN, response.`object`.petsAllowed)
                }

                if (response.`object`.isRented != null && response.`object`.isRented) {
                    builder.add(ExposeCriteria.RENTED, YesNoNotApplicableType.YES)
                }

                if (response.`object`.suitableAsHolidayHome != null && response.`object`.suitableAsHolidayHome) {
                    builder.add(ExposeCriteria.SUITABLE_AS_HOLIDAYHOME, YesNoNotApplicableType.YES)
                }

                // The rental period is stored only when both parts can be used. Example: a type
                // that getEnumValue maps, with period "3 months", gives 3.0 from
                // parseDoubleOptimistic and both criteria are added. Period "three" gives null, so
                // neither criterion is added. Type and duration are therefore never stored one
                // without the other.
                if (isNotNullOrEmpty(response.`object`.rentalPeriodType) && isNotNullOrEmpty(response.`object`.rentalPeriod)) {
                    val rentalPeriodtype = getEnumValue(RentalPeriodType::class.java, response.`object`.rentalPeriodType!!)
                    val rentalPeriod = parseDoubleOptimistic(response.`object`.rentalPeriod!!)
                    if (rentalPeriod != null && rentalPeriodtype != null) {
                        builder.add(ExposeCriteria.RENTAL_PERIOD_TYPE, rentalPeriodtype)
                        builder.add(ExposeCriteria.RENTAL_PERIOD_DURATION, rentalPeriod)
                    }
                }
            }

            response.project

            // Area
            if (response.area != null) {
                // Plot area
                if (isSetAndNotZero(response.area.plotArea)) {
                    // Throughout the area block, isSetAndNotZero treats 0.0 exactly like null. For
                    // example, plotArea 0.0 leaves PLOT_AREA unset, so a real zero cannot be
                    // recorded for any of these area and count fields.
                    builder.add(ExposeCriteria.PLOT_AREA, response.area.plotArea!!)
                }
                // Plot length
                if (isSetAndNotZero(response.area.plotLength)) {
                    builder.add(ExposeCriteria.PLOT_LENGTH, response.area.plotLength!!)
                }
                // Divisible office area. Bis (Mietfläche: dividierbar ab)
                if (isSetAndNotZero(response.area.divisibleOfficeArea)) {
                    builder.add(ExposeCriteria.DIVISIBLE_OFFICE_AREA, response.area.divisibleOfficeArea!!)
                }
                // Minimum divisible area
                if (isSetAndNotZero(response.area.divisibleMinimumArea)) {
                    builder.add(ExposeCriteria.MIN_DIVISIBLE_AREA, response.area.divisibleMinimumArea!!)
                }
                // Terrace area
                if (isSetAndNotZero(response.area.terraceArea)) {
                    builder.add(ExposeCriteria.TERRACE_AREA, response.area.terraceArea!!)
                }
                // Balcony area
                if (isSetAndNotZero(response.area.balconyArea)) {
                    builder.add(ExposeCriteria.BALCONY_AREA, response.area.balconyArea!!)
                }
                // Garden area
                if (isSetAndNotZero(response.area.gardenArea)) {
                    builder.add(ExposeCriteria.GARDEN_AREA, response.area.gardenArea!!)
                }
                // Cellar area
                if (isSetAndNotZero(response.area.cellarArea)) {
                    builder.add(ExposeCriteria.CELLAR_AREA, response.area.cellarArea!!)
                }
                // Attic area
                if (isSetAndNotZero(response.area.atticArea)) {
                    builder.add(ExposeCriteria.ATTIC_AREA, response.area.atticArea!!)
                }

                // Commercial space
                if (isSetAndNotZero(response.area.salesArea)) {
                    builder.add(ExposeCriteria.SELLING_AREA, response.area.salesArea!!)
                }
                if (isSetAndNotZero(response.area.salesfloorArea)) {
                    builder.add(ExposeCriteria.SHOP_AREA, response.area.salesfloorArea!!)
                }
                if (isSetAndNotZero(response.area.officeArea)) {
                    builder.add(ExposeCriteria.OFFICE_AREA, response.area.officeArea!!)
                }
                if (isSetAndNotZero(response.area.storageArea)) {
                    builder.add(ExposeCriteria.STORAGE_AREA, response.area.storageArea!!)
                }
                // Heatable area
                if (isSetAndNotZero(response.area.heatableArea)) {
                    builder.add(ExposeCriteria.HEATABLE_AREA, response.area.heatableArea!!)
                }
                // Open area (for commercial real estate)
                if (isSetAndNotZero(response.area.openArea)) {
                    builder.add(ExposeCriteria.OPEN_AREA, response.area.openArea!!)
                }
                // Outdoor spaces
                if (response.area.outdoorSpaces != null && !response.area.outdoorSpaces.isEmpty()) {
                    // Outdoor-space names that getEnumValue cannot map are dropped by mapNotNull.
                    // Only the raw list was checked for emptiness, so if no entry maps, an empty
                    // list is still added under OUTDOOR_SPACES. Two entries of which one maps give
                    // a one-element list.
                    builder.add(
                        ExposeCriteria.OUTDOOR_SPACES,
                        response.area.outdoorSpaces
                            .mapNotNull { getEnumValue(OutdoorSpace::class.java, it) },
                    )
                }

                // Balconies, terraces and loggias keep their own details
                // and additionally set the combined "has a balcony/terrace/loggia" flag
                if (isSetAndNotZero(response.area.numberOfBalconies)) {
                    // Each non-zero count of balconies, terraces or loggias also adds
                    // HAS_BALCONY_TERRACE_LOGGIA with the same value true. The flag can be written
                    // up to three times, always with an identical value.
                    builder.add(ExposeCriteria.HAS_BALCONY_TERRACE_LOGGIA, true)
                    builder.add(ExposeCriteria.NUMBER_OF_BALCONIES, response.area.numberOfBalconies!!)
                }
                if (isSetAndNotZero(response.area.numberOfTerrace)) {
                    builder.add(ExposeCriteria.HAS_BALCONY_TERRACE_LOGGIA, true)
                    builder.add(ExposeCriteria.NUMBER_OF_TERRACES, response.area.numberOfTerrace!!)
                }
                if (isSetAndNotZero(response.area.numberOfLoggia)) {
                    builder.add(ExposeCriteria.HAS_BALCONY_TERRACE_LOGGIA, true)
                    builder.add(ExposeCriteria.NUMBER_OF_LOGGIAS, response.area.numberOfLoggia!!)
                }

                // Number of bathrooms
                if (isSetAndNotZero(response.area.numberOfBathrooms)) {
                    builder.add(ExposeCriteria.NUMBER_OF_BATHROOMS, response.area.numberOfBathrooms!!)
                }

                // Number of bedrooms
                if (isSetAndNotZero(response.area.numberOfBedRooms)) {
                    builder.add(ExposeCriteria.NUMBER_OF_BEDROOMS, response.area.numberOfBedRooms!!)
                }

                // Number of seats
                if (isSetAndNotZero(response.area.numberOfSeats)) {
                    builder.add(ExposeCriteria.NUMBER_SEATS, response.area.numberOfSeats!!)
                }

                // Number of Beds
                if (isSetAndNotZero(response.area.numberOfBeds)) {
                    builder.add(ExposeCriteria.NUMBER_BEDS, response.area.numberOfBeds!!)
                }

                // Number of Conferencerooms
                if (isSetAndNotZero(response.area.numberOfConferenceRooms)) {
                    builder.add(ExposeCriteria.NUMBER_OF_CONFERENCEROOMS, response.area.numberOfConferenceRooms!!)
                }

                // Window facade length and area
                if (isSetAndNotZero(response.area.windowFacadeLength)) {
                    builder.add(ExposeCriteria.WINDOW_FACADE_LENGTH, response.area.windowFacadeLength!!)
                }

                if (isSetAndNotZero(response.area.windowFacadeArea)) {
                    builder.add(ExposeCriteria.WINDOW_FACADE_AREA, response.area.windowFacadeArea!!)
                }

                // Administration area
                if (isSetAndNotZero(response.area.administrationArea)) {
                    builder.add(ExposeCriteria.ADMINISTRATION_AREA, response.area.administrationArea!!)
                }

                // Miscellaneous area
                if (isSetAndNotZero(response.area.miscellaneousArea)) {
                    builder.add(ExposeCriteria.MISCELLANEOUS_AREA, response.area.miscellaneousArea!!)
                }

                // Number of toilets
                if (isSetAndNotZero(response.area.numberOfToilets)) {
                    builder.add(ExposeCriteria.NUMBER_OF_TOILETS, response.area.numberOfToilets!!)
                }

                // Rentable area
                if (isSetAndNotZero(response.area.rentableArea)) {
                    builder.add(ExposeCriteria.RENTABLE_AREA, response.area.rentableArea!!)
                }

                // Number of appartments
                if (isSetAndNotZero(response.area.numberOfAppartments)) {
                    builder.add(ExposeCriteria.NUMBER_OF_APARTMENTS, response.area.numberOfAppartments!!)
                }

                // Number of commercial units
                if (isSetAndNotZero(response.area.numberOfCommercialUnits)) {
                    builder.add(ExposeCriteria.NUMBER_OF_COMMERCIAL_UNITS, response.area.numberOfCommercialUnits!!)
                }

                //
                // Parking
                //
                if (response.area?.parking != null && !response.area.parking.isEmpty()) {
                    // A non-empty parking map sets PARKING_AVAILABLE to YES before any key is
                    // checked, so the flag is set even when no key maps to a ParkingSpaceType. For
                    // each key that maps, the type is added, followed by its rent and buy prices
                    // when present. The iteration order of the map decides the order of these
                    // adds.
                    builder.add(ExposeCriteria.PARKING_AVAILABLE, YesNoNotApplicableType.YES)
                    for ((key, value) in response.area.parking) {
                        val type: ParkingSpaceType? = getEnumValue(ParkingSpaceType::class.java, key)
                        if (type != null) {
                            builder.add(ExposeCriteria.PARKING_SPACE_TYPE, type)
                            if (value.rent != null) {
                                builder.add(ExposeCriteria.PARKING_SPACE_PRICE_RENT, value.rent)
                            }
                            if (value.buy != null) {
                                builder.add(ExposeCriteria.PARKING_SPACE_PRICE_BUY, value.buy)
                            }
                        }
                    }
                }
            }

            // Fittings
            if (response.fitting != null) {
                // Fitted kitchen (kitchenappliances)
                if (response.fitting.kitchen != null) {
                    // hasValue is an exact, case-sensitive lookup in the list. Only the literal
                    // "FITTED_KITCHEN" entry sets BUILT_IN_KITCHEN; any other kitchen values are
                    // ignored.
                    if (hasValue("FITTED_KITCHEN", response.fitting.kitchen)) {
                        builder.add(ExposeCriteria.BUILT_IN_KITCHEN, true)
                    }
                }

                // Elevator
                if (response.fitting.lift != null && !response.fitting.lift.isEmpty()) {
                    // The two lift flags are independent, so a list that contains both strings
                    // sets both LIFT and FREIGHT_LIFT.
                    if (hasValue("LIFT", response.fitting.lift)) {
                        builder.add(ExposeCriteria.LIFT, true)
                    }
                    if (hasValue("FREIGHT_LIFT", response.fitting.lift)) {
                        builder.add(ExposeCriteria.FREIGHT_LIFT, true)
                    }
                }

                // Quality of Interior.
                if (isNotNullOrEmpty(response.fitting.category)) {
                    // The category string goes through getEnumValue rather than the REST-API-name
                    // lookup used for the lists below. An unmapped category leaves
                    // INTERIOR_QUALITY unset.
                    val interiorQuality: InteriorQualityType? = getEnumValue(
                        InteriorQualityType::class.java,
                        response.fitting.category!!,
                    )
                    if (interiorQuality != null) {
                        builder.add(ExposeCriteria.INTERIOR_QUALITY, interiorQuality)
                    }
                }

                //
                // Commercial properties
                //

                if (isSetAndNotZero(response.fitting.hallHeight)) {
                    builder.add(ExposeCriteria.HALL_HEIGHT, response.fitting.hallHeight!!)
                }

                // A non-zero parking-space count also sets PARKING_AVAILABLE to YES, the same
                // value the area parking map sets, so either source alone is enough to mark
                // parking as available.
                if (isSetAndNotZero(response.fitting.numberOfParkingSpaces)) {
                    builder.add(ExposeCriteria.NUMBER_OF_PARKING_SPACES, response.fitting.numberOfParkingSpaces!!)
                    builder.add(ExposeCriteria.PARKING_AVAILABLE, YesNoNotApplicableType.YES)
                }
                // This single parkingSpace string adds one more PARKING_SPACE_TYPE next to any
                // types already taken from the area parking map.
                if (isNotNullOrEmpty(response.fitting.parkingSpace)) {
                    val parkingSpaceType: ParkingSpaceType? = getEnumValue(
                        ParkingSpaceType::class.java,
                        response.fitting.parkingSpace!!,
                    )
                    if (parkingSpaceType != null) {
                        builder.add(ExposeCriteria.PARKING_SPACE_TYPE, parkingSpaceType)
                    }
                }
                // Heating, firing, roof, floor and service lists are mapped by REST API name, not
                // by enum constant name, and unknown entries are dropped. As with outdoor spaces,
                // the resulting list is added even when no entry mapped and it ends up empty.
                if (response.fitting.heatingType != null && !response.fitting.heatingType.isEmpty()) {
                    builder.add(
                        ExposeCriteria.HEATING_TYPES,
                        response.fitting.heatingType
                            .mapNotNull { maybeHeatingType ->
                                parseEnumValueByRestApiName(
                                    HeatingType::class.java,
                                    maybeHeatingType,
                                )
                            },
                    )
                }
                if (response.fitting.firingType != null && !response.fitting.firingType.isEmpty()) {
                    builder.add(
                        ExposeCriteria.FIRING_TYPES,
                        response.fitting.firingType
                            .mapNotNull { maybeFiringType ->
                                parseEnumValueByRestApiName(
                                    FiringType::class.java,
                                    maybeFiringType,
                                )
                            },
                    )
                }

                if (response.fitting.shapeOfRoof != null && !response.fitting.shapeOfRoof.isEmpty()) {
                    builder.add(
                        ExposeCriteria.SHAPE_OF_ROOF,
                        response.fitting.shapeOfRoof
                            .mapNotNull { maybeShapeOfRoof ->
                                parseEnumValueByRestApiName(
                                    ShapeOfRoofType::class.java,
                                    maybeShapeOfRoof,
                                )
                            },
                    )
                }

                if (response.fitting.floor != null && !response.fitting.floor.isEmpty()) {
                    builder.add(
                        ExposeCriteria.FLOOR_TYPE,
                        response.fitting.floor
                            .mapNotNull { maybeFloorType -> parseEnumValueByRestApiName(FloorType::class.java, maybeFloorType) },
                    )
                }

                if (response.fitting.serviceFeature != null && !response.fitting.serviceFeature.isEmpty()) {
                    builder.add(
                        ExposeCriteria.SERVICE_FEATURES,
                        response.fitting.serviceFeature
                            .mapNotNull { serviceFeature -> parseEnumValueByRestApiName(ServiceFeaturesType::class.java, serviceFeature) },
                    )
                }
                //
                // disabled friendlyness
                //
                if (response.fitting?.accessibility != null && !response.fitting.accessibility.isEmpty()) {
                    // The three accessibility flags are set independently, each to YES only when
                    // its exact string is in the list. When a string is absent the criterion stays
                    // unset; it is never set to NO.
                    if (hasValue("HANDICAPPED_ACCESSIBLE", response.fitting.accessibility)) {
                        builder.add(ExposeCriteria.HANDICAPPED_ACCESSIBLE, YesNoNotApplicableType.YES)
                    }
                    if (hasValue("SUITABLE_FOR_WHEELCHAIRS", response.fitting.accessibility)) {
                        builder.add(ExposeCriteria.SUITABLE_FOR_WHEELCHAIRS, YesNoNotApplicableType.YES)
                    }
                    if (hasValue("SENIOR_CARE", response.fitting.accessibility)) {
                        builder.add(ExposeCriteria.SENIOR_CARE, YesNoNotApplicableType.YES)
                    }
                }
                //
                // Facilities
                //
                response.fitting?.facilities?.forEach { restApiName ->
                    var matchingFacilityType: FacilitiesType? = null
                    // Each facility name is mapped to a FacilitiesType, and that type itself names
                    // the ExposeCriteria to set to true. Names without a matching type are
                    // skipped. Which criteria can appear here is therefore decided by
                    // FacilitiesType, not by this adapter.
                    val type = parseEnumValueByRestApiName(FacilitiesType::class.java, restApiName)
                    if (type != null) {
                        matchingFacilityType = type
                    }

                    if (matchingFacilityType != null) {
                        builder.add(matchingFacilityType.exposeCriteria, true)
                    }
                }
            }

            // Price information

            if (response.priceInformation != null) {
                // The deposit note is stored unchanged, while priceNote and commissionNote go
                // through StringUtils.stripHtml before they are stored.
                if (isNotNullOrEmpty(response.priceInformation.depositNote)) {
                    builder.add(ExposeCriteria.DEPOSIT_NOTE, response.priceInformation.depositNote!!)
                }

                if (isNotNullOrEmpty(response.priceInformation.priceNote)) {
                    builder.add(
                        ExposeCriteria.MISC_COSTS_DESCRIPTION,
                        StringUtils.stripHtml(response.priceInformation.priceNote!!),
                    )
                }

                if (isNotNullOrEmpty(response.priceInformation.commissionNote)) {
                    builder.add(
                        ExposeCriteria.COMMISSION_NOTE,
                        StringUtils.stripHtml(response.priceInformation.commissionNote!!),
                    )
                }

                // HAS_COMMISSION is always written once a priceInformation object exists. It is
                // true only for an explicit true, and false for both false and null. Without
                // priceInformation it stays unset.
                if (isSetAndTrue(response.priceInformation.hasCommission)) {
                    builder.add(ExposeCriteria.HAS_COMMISSION, true)
                } else {
                    builder.add(ExposeCriteria.HAS_COMMISSION, false)
                }

                // These two fields use plain null checks, so false and 0.0 are kept. totalTax
                // below uses isSetAndNotZero instead, which drops 0.0.
                if (response.priceInformation.energyConsumptionContainsWarmWater != null) {
                    builder.add(
                        ExposeCriteria.ENERGY_CONSUMPTION_CONTAINS_WARM_WATER,
                        response.priceInformation.energyConsumptionContainsWarmWater,
                    )
                }

                if (response.priceInformation.taxRate != null) {
                    builder.add(ExposeCriteria.VAT, response.priceInformation.taxRate)
                }

                if (isSetAndNotZero(response.priceInformation.totalTax)) {
                    builder.add(ExposeCriteria.TURN_OVER_TAXES, response.priceInformation.totalTax!!)
                }

                //
                // Price information: Income
                //
                if (response.priceInformation.income != null) {
                    // Rental income is read only from income.rent.total. A missing rent object, a
                    // null total or a zero total adds nothing.
                    if (response.priceInformation.income.rent != null) {
                        if (isSetAndNotZero(response.priceInformation.income.rent.total)) {
                            builder.add(ExposeCriteria.RENTAL_INCOME, response.priceInformation.income.rent.total!!)
                        }
                    }
                }

                //
                // Price information: Costs
                //
                if (response.priceInformation?.costs != null) {
                    // Heating costs
                    if (response.priceInformation.costs.heatingCosts != null) {
                        // For each cost group only its total is used. A group that is missing, or
                        // whose total is null or 0.0, adds no criterion.
                        if (isSetAndNotZero(response.priceInformation.costs.heatingCosts.total)) {
                            builder.add(ExposeCriteria.HEATING_COSTS, response.priceInformation.costs.heatingCosts.total!!)
                        }
                    }

                    // Service charge
                    if (response.priceInformation.costs.operationalCosts != null) {
                        if (isSetAndNotZero(response.priceInformation.costs.operationalCosts.total)) {
                            builder.add(ExposeCriteria.SERVICE_CHARGE, response.priceInformation.costs.operationalCosts.total!!)
                        }
                    }

                    // Miscellaneous costs
                    if (response.priceInformation.costs.miscCosts != null) {
                        if (isSetAndNotZero(response.priceInformation.costs.miscCosts.total)) {
                            builder.add(ExposeCriteria.MISC_COSTS, response.priceInformation.costs.miscCosts.total!!)
                        }
                    }

                    // Total costs
                    if (response.priceInformation.costs.monthlyCosts != null) {
                        // TOTAL_COSTS comes from monthlyCosts.total. parsePriceInformationPrices
                        // checks the same field to decide whether TOTAL_RENT is added, so the two
                        // criteria depend on each other.
                        if (isSetAndNotZero(response.priceInformation.costs.monthlyCosts.total)) {
                            builder.add(ExposeCriteria.TOTAL_COSTS, response.priceInformation.costs.monthlyCosts.total!!)
                        }
                    }

                    // Compensation
                    if (response.priceInformation.costs.compensation != null) {
                        if (isSetAndNotZero(response.priceInformation.costs.compensation.total)) {
                            builder.add(ExposeCriteria.COMPENSATION, response.priceInformation.costs.compensation.total!!)
                        }
                    }

                    // Financial contribution
                    if (response.priceInformation.costs.financialContribution != null) {
                        // Kind 2 falls into the else branch of parseMiniPriceInformation and sets
                        // FINANCIAL_CONTRIBUTION. A total of 0.0 is skipped, matching the other
                        // cost totals.
                        response.priceInformation.costs.financialContribution.total?.let { result ->
                            if (result != 0.0) {
                                parseMiniPriceInformation(builder, 2)(result)
                            }
                        }
                    }
                }

                // The same call also runs inside minimalExposeFromJson with this response. Both
                // runs read identical data, so they add the same price-per-square-meter, rent and
                // deposit values.
                parsePriceInformationPrices(builder, response)
            }

            // Location
            if (response.localization != null) {
                // Floor and number of floors go through isSetAndNotZero, so a floor value of 0.0
                // counts as missing and FLOOR stays unset for it.
                if (response.localization.information != null) {
                    // Floor
                    if (isSetAndNotZero(response.localization.information.floor)) {
                        builder.add(ExposeCriteria.FLOOR, response.localization.information.floor!!)
                    }

                    // Number of Floors
                    if (isSetAndNotZero(response.localization.information.numberOfFloors)) {
                        builder.add(ExposeCriteria.NUMBER_OF_FLOORS, response.localization.information.numberOfFloors!!)
                    }

                    // Object Address
                    if (isNotNullOrEmpty(response.localization.information.apartmentNumber)) {
                        builder.add(ExposeCriteria.OBJECT_APARTMENT_NUMBER, response.localization.information.apartmentNumber!!)
                    }
                }

                // The approximate location needs both geo coordinates and a non-zero radius. The
                // point is copied with the radius converted to Float as the third argument.
                // Example: coordinates present and radius 500.0 give a LatLng carrying 500f. A
                // null or 0.0 radius adds nothing, even though the coordinates exist.
                if (response.localization.external?.geo != null) {
                    val geoLocation: LatLng? = getLocationFromGeo(response.localization.external.geo)
                    if (geoLocation != null) {
                        if (isSetAndNotZero(response.localization.external.radius)) {
                            builder.add(
                                ExposeCriteria.LOCATION_APPROXIMATE,
                                geoLocation.copy(
                                    geoLocation.latitude,
                                    geoLocation.longitude,
                                    response.localization.external.radius!!.toFloat(),
                                ),
                            )
                        }
                    }
                }
            }

            // Expose description
            if (response.description != null) {
                // The four description notes are stored as received, without the stripHtml step
                // that the title and the price notes go through.
                if (isNotNullOrEmpty(response.description.descriptionNote)) {
                    builder.add(ExposeCriteria.DESCRIPTION_NOTE, response.description.descriptionNote!!)
                }

                if (isNotNullOrEmpty(response.description.fittingNote)) {
                    builder.add(ExposeCriteria.FITTING_NOTE, response.description.fittingNote!!)
                }

                if (isNotNullOrEmpty(response.description.locationNote)) {
                    builder.add(ExposeCriteria.LOCATION_NOTE, response.description.locationNote!!)
                }

                if (isNotNullOrEmpty(response.description.miscellaneousNote)) {
                    builder.add(ExposeCriteria.OTHER_NOTE, response.description.miscellaneousNote!!)
                }
            }

            // Condition
            if (response.condition != null) {
                // Condition
                if (isNotNullOrEmpty(response.condition.type)) {
                    // An unmapped condition type or age value returns null from getEnumValue and
                    // leaves CONDITION or AGE unset.
                    val type: RealEstateConditionType? = getEnumValue(
                        RealEstateConditionType::class.java,
                        response.condition.type!!,
                    )
                    if (type != null) {
                        builder.add(ExposeCriteria.CONDITION, type)
                    }
                }

                // last modification
                if (isNotNullOrEmpty(response.condition.lastModification)) {
                    // lastModification and yearOfConstruction are stored as strings exactly as
                    // received, without any parsing.
                    builder.add(ExposeCriteria.LAST_REFURBISHMENT, response.condition.lastModification!!)
                }

                // Age
                if (isNotNullOrEmpty(response.condition.age)) {
                    val ageCondition: ConditionAgeType? = getEnumValue(
                        ConditionAgeType::class.java,
                        response.condition.age!!,
                    )
                    if (ageCondition != null) {
                        builder.add(ExposeCriteria.AGE, ageCondition)
                    }
                }

                // year of construction
                if (isNotNullOrEmpty(response.condition.yearOfConstruction)) {
                    builder.add(ExposeCriteria.CONSTRUCTION_YEAR, response.condition.yearOfConstruction!!)
                }

                // Energy certification
                if (response.condition?.energyCertification != null) {
                    // Energy consumption (on existing buildings)
                    if (isSetAndNotZero(response.condition.energyCertification.energyConsumptionValue)) {
                        // Energy consumption uses the numeric value directly, so 0.0 is dropped.
                        // Heating demand below arrives as text and has to be parsed first.
                        builder.add(
                            ExposeCriteria.ENERGY_CONSUMPTION,
                            response.condition.energyCertification.energyConsumptionValue!!,
                        )
                    }

                    // Heating demand (on new buildings)
                    if (isNotNullOrEmpty(response.condition.energyCertification.heatingDemand)) {
                        // parseDoubleOptimistic turns commas into dots and takes the first
                        // space-separated token. Example: "45,3 kWh" gives 45.3. A value that
                        // cannot be parsed leaves HEATING_DEMAND unset.
                        val heatingDemand = parseDoubleOptimistic(response.condition.energyCertification.heatingDemand!!)
                        if (heatingDemand != null) {
                            builder.add(ExposeCriteria.HEATING_DEMAND, heatingDemand)
                        }
                    }

                    // Validity of the energy certificate
                    if (isNotNullOrEmpty(response.condition.energyCertification.validTo)) {
                        // The date is reformatted only when DateUtil.parse succeeds. If it throws,
                        // or returns null so that the non-null assertion throws, the catch keeps
                        // the raw string. As a result, ENERGY_CERTIFICATE_VALID_TO is always added
                        // once validTo is non-empty, either reformatted or unchanged.
                        var date = response.condition.energyCertification.validTo!!
                        try {
                            // The output pattern is day.month.four-digit year, using the device's
                            // default locale. A new formatter is created on every call.
                            val fmIn: DateFormat = SimpleDateFormat(
                                "dd.MM.yyyy",
                                Locale.getDefault(),
                            )
                            date = fmIn.format(DateUtil.parse(date)!!)
                        } catch (e: Exception) {
                            // ignore and leave as is
                        }
                        builder.add(ExposeCriteria.ENERGY_CERTIFICATE_VALID_TO, date)
                    }

                    // Energy requirement
                    if (isNotNullOrEmpty(response.condition.energyCertification.energyRequirement)) {
                        builder.add(ExposeCriteria.ENERGY_REQUIREMENT, response.condition.energyCertification.energyRequirement!!)
                    }

                    // Energy efficiency factor
                    if (isNotNullOrEmpty(response.condition.energyCertification.totalEnergyEfficiencyFactor)) {
                        builder.add(
                            ExposeCriteria.ENERGY_EFFICIENCY_FACTOR,
                            response.condition.energyCertification.totalEnergyEfficiencyFactor!!,
                        )
                    }

                    // Heating demand class
                    if (isNotNullOrEmpty(response.condition.energyCertification.heatingDemandClass)) {
                        // Both energy classes go through
                        // EnergyEfficiencyClass.fromFreeRangeString, and a null result skips the
                        // criterion. The class and the efficiency factor can therefore be present
                        // independently of each other.
                        val eeclass: EnergyEfficiencyClass? = EnergyEfficiencyClass.fromFreeRangeString(
                            response.condition.energyCertification.heatingDemandClass,
                        )
                        if (eeclass != null) {
                            builder.add(ExposeCriteria.HEATING_DEMAND_CLASS, eeclass)
                        }
                    }

                    // Energy efficiency class
                    if (isNotNullOrEmpty(response.condition.energyCertification.totalEnergyEfficiencyFactorClass)) {
                        val eeclass: EnergyEfficiencyClass? = EnergyEfficiencyClass.fromFreeRangeString(
                            response.condition.energyCertification.totalEnergyEfficiencyFactorClass,
                        )
                        if (eeclass != null) {
                            builder.add(ExposeCriteria.ENERGY_EFFICIENCY_CLASS, eeclass)
                        }
                    }
                }

                // Building certificates are mapped by REST API name. Unknown names are dropped,
                // and the list is added even when it ends up empty.
                if (response.condition.buildingCertificates != null && !response.condition.buildingCertificates.isEmpty()) {
                    builder.add(
                        ExposeCriteria.BUILDING_CERTIFICATES,
                        response.condition.buildingCertificates
                            .mapNotNull { buildingCertificate ->
                                parseEnumValueByRestApiName(
                                    BuildingCertificateType::class.java,
                                    buildingCertificate,
                                )
                            },
                    )
                }
            }

            //
            // Type
            //
            if (response.type != null && isNotNullOrEmpty(response.type.estateDetailType)) {
                // Only estateDetailType decides OBJECT_TYPE, through a REST-API-name lookup.
                // estateType is handled separately by parseRealEstateType.
                val objectType: ObjectType? = parseEnumValueByRestApiName(ObjectType::class.java, response.type.estateDetailType)
                if (objectType != null) {
                    builder.add(ExposeCriteria.OBJECT_TYPE, objectType)
                }
            }

            // parseAttachments also runs at the end of minimalExposeFromJson. It assigns documents
            // and links as whole lists, so this second run replaces them with lists built from the
            // same attachments.
            parseAttachments(builder, response)
        }

        // build runs even when minimalExposeFromJson stopped early, so the caller always gets an
        // Expose object, never null.
        return builder.build()
    }

    /**
     * These ToJson methods let Moshi serialize ExposeList and Expose, but the output is only an
     * empty JSON string. Each call logs an IllegalStateException with the entity, so any
     * serialization of these types shows up in the error log.
     */
    @Deprecated("ExposeList is not highly defined.")
    @ToJson
    fun exposeListToJsonFakeConverterMethod(entity: ExposeApi.ExposeList): String {
        Logger.e(IllegalStateException("wanted to convert Expose to json"), "Illegal try to convert ExposeList to Json: $entity")
        return ""
    }

    @Deprecated(
        "Expose is not highly defined. Maybe we want to put it into the json-data, but then it would have to go via a different datastructure",
    )
    @ToJson
    fun exposeToJsonFakeConverterMethod(entity: Expose): String {
        Logger.e(IllegalStateException("wanted to convert Expose to json"), "Illegal try to convert Expose to Json: $entity")
        return ""
    }

    companion object {

        /**
         * Whitespace-only strings count as non-empty here; for example " " passes the check.
         */
        fun isNotNullOrEmpty(string: String?): Boolean {
            return string != null && string.isNotEmpty()
        }

        /**
         * Treats null the same as false, so callers only need to handle a single boolean.
         */
        fun isSetAndTrue(bool: Boolean?): Boolean {
            return bool != null && bool
        }

        /**
         * The comparison with 0.0 is exact, so any small non-zero value such as 0.001 counts as
         * set.
         */
        fun isSetAndNotZero(double: Double?): Boolean {
            return double != null && double != 0.0
        }

        /**
         * Returns false for a null or empty list. Otherwise it is an exact, case-sensitive
         * contains.
         */
        fun hasValue(value: String, values: List<String>?): Boolean {
            return values != null && values.isNotEmpty() && values.contains(value)
        }

        // Setter for a single price detail: 0 = original price, 1 = price reduction percent, 2 = financial contribution
        private fun parseMiniPriceInformation(builder: ExposeBuilder, kind: Int): (Double) -> Unit = { value ->
            when (kind) {
                // Returns a function instead of adding the value directly, and callers invoke it
                // at once. Example: parseMiniPriceInformation(builder, 0)(1200.0) adds
                // ORIGINAL_PRICE 1200.0. Any kind other than 0 or 1 ends in
                // FINANCIAL_CONTRIBUTION.
                0 -> builder.add(ExposeCriteria.ORIGINAL_PRICE, value)
                1 -> builder.add(ExposeCriteria.PRICE_REDUCTION_PERCENT, value)
                else -> builder.add(ExposeCriteria.FINANCIAL_CONTRIBUTION, value)
            }
        }

        /**
         * Fills the builder with the core fields and returns it. It returns null when meta or
         * exposeId is missing, or when parseRealEstateType yields null. The id is assigned before
         * the type check, so after a null return the builder may already hold the id.
         */
        fun minimalExposeFromJson(builder: ExposeBuilder, entity: ExposeV3Response): ExposeBuilder? {
            if (entity.meta == null || !isNotNullOrEmpty(entity.meta.exposeId)) {
                Logger.w("Property has no id: %s", entity)
                return null
            }

            builder.id = entity.meta.exposeId!!

            // RealEstateType
            val realEstateType = parseRealEstateType(entity) ?: return null
            builder.realEstateType = realEstateType

            //
            // Marketingtype / object type
            //
            if (entity.type != null) {
                // Marketing type
                if (entity.type.transferType != null) {
                    // transferType is matched with getEnumValue. An unmapped value leaves
                    // MARKETING_TYPE unset, but the rest of the type block still runs.
                    val marketingType: MarketingType? = getEnumValue(
                        MarketingType::class.java,
                        entity.type.transferType,
                    )
                    if (marketingType != null) {
                        builder.add(ExposeCriteria.MARKETING_TYPE, marketingType)
                    }
                }

                // Each of the three property attributes is recorded only when it is explicitly
                // true. A false or null value leaves the criterion unset rather than storing
                // false.
                if (entity.type.propertyTypeAttribute != null) {
                    if (isSetAndTrue(entity.type.propertyTypeAttribute.isDeveloperProject)) {
                        builder.add(ExposeCriteria.IS_DEVELOPER_PROJECT, true)
                    }
                }

                if (entity.type.propertyTypeAttribute != null) {
                    if (isSetAndTrue(entity.type.propertyTypeAttribute.isInvestmentProperty)) {
                        builder.add(ExposeCriteria.IS_INVESTMENT_PROPERTY, true)
                    }
                }

                if (entity.type.propertyTypeAttribute != null) {
                    if (isSetAndTrue(entity.type.propertyTypeAttribute.isEditorialProperty)) {
                        builder.add(ExposeCriteria.IS_EDITORIAL_PROPERTY, true)
                    }
                }
            }

            // Title
            if (entity.description != null && isNotNullOrEmpty(entity.description.title)) {
                // The title is cleaned in three steps: HTML is stripped, non-breaking spaces are
                // removed entirely, and runs of whitespace collapse to one space. Example:
                // "Nice\n\n  flat" becomes "Nice flat". A non-breaking space between two words
                // joins them, because it is removed rather than replaced. The result is not
                // trimmed.
                val value = StringUtils.stripHtml(entity.description.title!!)
                    .replace("\u00A0", "")
                    .replace("\\s+".toRegex(), " ")
                builder.add(ExposeCriteria.TITLE, value)
            } else {
                // A missing title only logs a warning. Parsing continues without TITLE, unlike a
                // missing id, which stops the method.
                Logger.w("Property has no title: %s", entity)
            }

            // Area
            if (entity.area != null) {
                // Living space
                if (isSetAndNotZero(entity.area.primaryArea)) {
                    // Living space falls back to the total area. Example: primaryArea 0.0 and
                    // totalArea 85.0 give both LIVING_SPACE 85.0 and TOTAL_AREA 85.0.
                    builder.add(ExposeCriteria.LIVING_SPACE, entity.area.primaryArea!!)
                } else if (isSetAndNotZero(entity.area.totalArea)) {
                    builder.add(ExposeCriteria.LIVING_SPACE, entity.area.totalArea!!)
                }
                // Total area
                if (isSetAndNotZero(entity.area.totalArea)) {
                    builder.add(ExposeCriteria.TOTAL_AREA, entity.area.totalArea!!)
                }
                // Divisible office area. Bis (Mietfläche: dividierbar ab)
                if (isSetAndNotZero(entity.area.divisibleOfficeArea)) {
                    builder.add(ExposeCriteria.DIVISIBLE_OFFICE_AREA, entity.area.divisibleOfficeArea!!)
                }
                // Number of rooms
                if (isSetAndNotZero(entity.area.numberOfRooms)) {
                    builder.add(ExposeCriteria.NUMBER_OF_ROOMS, entity.area.numberOfRooms!!)
                }
                // Number of rooms range
                if (entity.area.numberOfRoomsRange != null) {
                    // Both ends of the room range must be non-zero. From 2.0 to 4.0 gives
                    // DoubleRange(2.0, 4.0). A "to" value of null or 0.0 adds no range, even
                    // though "from" is set.
                    if (isSetAndNotZero(entity.area.numberOfRoomsRange.from)) {
                        if (isSetAndNotZero(entity.area.numberOfRoomsRange.to)) {
                            builder.add(
                                ExposeCriteria.NUMBER_OF_ROOMS_RANGE,
                                DoubleRange(
                                    entity.area.numberOfRoomsRange.from!!,
                                    entity.area.numberOfRoomsRange.to!!,
                                ),
                            )
                        }
                    }
                }
                // Floor space
                if (isSetAndNotZero(entity.area.effectiveArea)) {
                    builder.add(ExposeCriteria.USABLE_FLOOR_SPACE, entity.area.effectiveArea!!)
                }

                // Commercial space range
                if (isSetAndNotZero(entity.area.areaRangeFrom) && isSetAndNotZero(entity.area.areaRangeTo)) {
                    // The area range needs both bounds to be non-zero. A missing bound drops the
                    // whole range instead of storing an open one.
                    builder.add(
                        ExposeCriteria.AREA_RANGE,
                        DoubleRange(
                            entity.area.areaRangeFrom!!,
                            entity.area.areaRangeTo!!,
                        ),
                    )
                }
            }

            // Prices
            if (entity.priceInformation != null) {
                if (isSetAndNotZero(entity.priceInformation.primaryPrice)) {
                    builder.add(ExposeCriteria.PRICE, entity.priceInformation.primaryPrice!!)
                }

                if (isNotNullOrEmpty(entity.priceInformation.primaryPriceInformation)) {
                    builder.add(ExposeCriteria.PRICE_LABEL, entity.priceInformation.primaryPriceInformation!!)
                }

                // price range
                if (entity.priceInformation.prices?.priceRange != null) {
                    // Only the lower bound must be non-zero; the upper bound only has to be
                    // non-null. For example, from 100000.0 with to 0.0 still produces
                    // DoubleRange(100000.0, 0.0).
                    if (isSetAndNotZero(entity.priceInformation.prices.priceRange.from)) {
                        if (entity.priceInformation.prices.priceRange.to != null) {
                            builder.add(
                                ExposeCriteria.PRICE_RANGE,
                                DoubleRange(
                                    entity.priceInformation.prices.priceRange.from!!,
                                    entity.priceInformation.prices.priceRange.to,
                                ),
                            )
                        }
                    }
                }

                //
                // Price Information: Price reduction
                //
                if (entity.priceInformation.priceReduction != null) {
                    // Original price and reduction percent use kinds 0 and 1 of
                    // parseMiniPriceInformation. Each is skipped when null or 0.0, independently
                    // of the other.
                    entity.priceInformation.priceReduction.original?.let { result ->
                        if (result != 0.0) {
                            parseMiniPriceInformation(builder, 0)(result)
                        }
                    }

                    entity.priceInformation.priceReduction.percent?.let { result ->
                        if (result != 0.0) {
                            parseMiniPriceInformation(builder, 1)(result)
                        }
                    }
                }
            }

            // This runs even when entity.priceInformation is null; the function then finds no
            // prices and adds nothing.
            parsePriceInformationPrices(builder, entity)

            // Pictures
            val pictures = entity.pictures
            if (pictures != null && !pictures.isEmpty()) {
                // The first picture flagged as title picture wins. Example: with pictures A (not
                // flagged) and B (flagged), B's url is used; with no flagged picture, A's url is
                // used. A null url is turned into an empty string below.
                var titlePictureUrl: String? = null
                for (picture in pictures) {
                    if (picture.isTitlePicture) {
                        titlePictureUrl = picture.url
                        break
                    }
                }
                if (titlePictureUrl == null) {
                    // If no title picture was specified, use the first picture
                    titlePictureUrl = pictures[0].url
                }
                // TITLE_PICTURE is always built with isTitlePicture false and an empty caption,
                // whichever picture it came from.
                builder.add(
                    ExposeCriteria.TITLE_PICTURE,
                    MediaAttachment(url = titlePictureUrl.orEmpty(), isTitlePicture = false, caption = ""),
                )

                // Every picture is kept in response order, including the one used as the title
                // picture. The flag and the caption are copied from each DTO.
                builder.pictures = pictures.map {
                    MediaAttachment(
                        url = it.url.orEmpty(),
                        isTitlePicture = it.isTitlePicture,
                        caption = it.title,
                    )
                }.toList()
            }

            // Location
            if (entity.localization != null) {
                if (entity.localization.geoHierarchy != null) {
                    // GEOCODE_ID_FULL takes the last entry of geoHierarchy.
                    builder.add(ExposeCriteria.GEOCODE_ID_FULL, entity.localization.geoHierarchy.last())
                }
                // LOCATION holds the exact point and needs both lat and lon. This is separate from
                // LOCATION_APPROXIMATE, which exposeFromJson derives from the external geo data.
                val geoLocation: LatLng? = getLocationFromGeo(entity.localization.geo)
                if (geoLocation != null) {
                    builder.add(ExposeCriteria.LOCATION, geoLocation)
                }

                // Object Address
                if (entity.localization.address != null) {
                    if (isNotNullOrEmpty(entity.localization.address.street)) {
                        // Street, house number, city and region are each stored only when
                        // non-empty, so a partial address is kept field by field.
                        builder.add(ExposeCriteria.OBJECT_STREET, entity.localization.address.street!!)
                    }
                    if (isNotNullOrEmpty(entity.localization.address.streetNumber)) {
                        builder.add(ExposeCriteria.OBJECT_HOUSE_NUMBER, entity.localization.address.streetNumber!!)
                    }
                    if (isNotNullOrEmpty(entity.localization.address.city)) {
                        builder.add(ExposeCriteria.OBJECT_CITY, entity.localization.address.city!!)
                    }
                    // The postcode is kept only when ExposeFormatter.isNumbersOnly accepts it; otherwise
                    // OBJECT_POSTCODE is left unset.
                    if (isNotNullOrEmpty(entity.localization.address.zip) &&
                        ExposeFormatter.isNumbersOnly(entity.localization.address.zip)
                    ) {
                        builder.add(ExposeCriteria.OBJECT_POSTCODE, entity.localization.address.zip!!)
                    }
                    if (isNotNullOrEmpty(entity.localization.address.region)) {
                        builder.add(ExposeCriteria.OBJECT_REGION, entity.localization.address.region!!)
                    }
                }
            }

            // Meta
            val resultListTextBadges: MutableList<TextBadgeType> = ArrayList<TextBadgeType>()
            // Text badges are collected in these two lists while the badge names are walked. Each
            // list is added as one criterion after the meta block, and only when it is non-empty.
            val exposeTextBadges: MutableList<TextBadgeType> = ArrayList<TextBadgeType>()
            if (entity.meta != null) {
                if (entity.meta.account != null && isNotNullOrEmpty(entity.meta.account.cwid)) {
                    // The account id is stored only when both the account object and its cwid are
                    // present.
                    builder.add(ExposeCriteria.ACCOUNT_ID, entity.meta.account.cwid!!)
                }

                if (isSetAndTrue(entity.meta.privateInsertion)) {
                    builder.add(ExposeCriteria.PRIVATE_OFFER, true)
                }

                if (isSetAndTrue(entity.meta.hasChildren)) {
                    builder.add(ExposeCriteria.HAS_CHILDREN, true)
                }

                if (entity.meta.userRequirements != null) {
                    if (entity.meta.userRequirements.contact != null) {
                        val contact = entity.meta.userRequirements.contact
                        // loginRequired is true only for an explicit required == true; a null
                        // isLoginRequired or a null required gives false. Features without a name
                        // are dropped, and until is passed through unchanged. RequiredFeatures is
                        // set even when the feature list is empty.
                        val loginRequired = contact.isLoginRequired?.required == true
                        // Only features with a name are kept
                        val requiredFeatures = contact.features
                            ?.filter { isNotNullOrEmpty(it.name) }
                            ?.map { RequiredFeature(it.name!!, it.until) }
                            ?: emptyList()
                        builder.requiredFeaturesContact = RequiredFeatures(loginRequired, requiredFeatures)
                    }
                }

                // The parent id is stored only when it is a non-empty string.
                if (isNotNullOrEmpty(entity.meta.parentId)) {
                    builder.add(ExposeCriteria.PARENT_EXPOSE_ID, entity.meta.parentId!!)
                }

                // creation timestamp
                if (entity.meta.creation != null && isNotNullOrEmpty(entity.meta.creation.date)) {
                    // If a timestamp cannot be converted, the error is logged with the raw string
                    // and that criterion is skipped. The rest of the meta block still runs, so one
                    // bad date does not lose the other fields.
                    try {
                        builder.add(
                            ExposeCriteria.CREATION_TIMESTAMP,
                            DateUtil.convertIsoDateTimeStringToLongTimestamp(
                                entity.meta.creation.date!!,
                            ),
                        )
                    } catch (e: Exception) {
                        Logger.e(
                            e,
                            "could not parse entity.meta.creation.date '%s'",
                            entity.meta.creation.date,
                        )
                    }
                }

                // updated time stamp
                if (entity.meta.auditing != null && isNotNullOrEmpty(entity.meta.auditing.updatedAt)) {
                    try {
                        builder.add(
                            ExposeCriteria.UPDATED_TIMESTAMP,
                            DateUtil.convertIsoDateTimeStringToLongTimestamp(
                                entity.meta.auditing.updatedAt!!,
                            ),
                        )
                    } catch (e: Exception) {
                        Logger.e(
                            e,
                            "could not parse entity.meta.auditing.updatedAt '%s'",
                            entity.meta.auditing.updatedAt,
                        )
                    }
                }

                if (entity.meta.features != null) {
                    //
                    // basic listing / premium listing
                    //
                    if (entity.meta.features.basicListing != null) {
                        // Basic and premium flags are checked independently. When both are active,
                        // LISTING_TYPE is added twice, with PREMIUM added second.
                        if (isSetAndTrue(entity.meta.features.basicListing.active)) {
                            builder.add(ExposeCriteria.LISTING_TYPE, ListingType.BASIC)
                        }
                    }
                    if (entity.meta.features.premiumListing != null) {
                        if (isSetAndTrue(entity.meta.features.premiumListing.active)) {
                            builder.add(ExposeCriteria.LISTING_TYPE, ListingType.PREMIUM)
                        }
                    }

                    // Realtor logo on expose (feature)
                    if (entity.meta.features.logoOnExpose != null) {
                        // The realtor logo URLs for expose and result list are each stored only
                        // when non-empty.
                        if (isNotNullOrEmpty(entity.meta.features.logoOnExpose.url)) {
                            builder.add(ExposeCriteria.FEATURE_REALTOR_LOGO_EXPOSE, entity.meta.features.logoOnExpose.url!!)
                        }
                    }

                    // Realtor logo on result list (feature)
                    if (entity.meta.features.logoOnResultList != null) {
                        if (isNotNullOrEmpty(entity.meta.features.logoOnResultList.url)) {
                            builder.add(ExposeCriteria.FEATURE_REALTOR_LOGO_RESULT_LIST, entity.meta.features.logoOnResultList.url!!)
                        }
                    }

                    // brand bar text color (feature)
                    if (entity.meta.features.brandBar != null) {
                        if (entity.meta.features.brandBar.textColor != null) {
                            // The brand bar colors are checked only for null and stored without
                            // any validation or conversion.
                            builder.add(ExposeCriteria.FEATURE_BRAND_BAR_TEXT_COLOR, entity.meta.features.brandBar.textColor)
                        }
                    }

                    // brand bar background color (feature)
                    if (entity.meta.features.brandBar != null) {
                        if (entity.meta.features.brandBar.backgroundColor != null) {
                            builder.add(ExposeCriteria.FEATURE_BRAND_BAR_BACKGROUND_COLOR, entity.meta.features.brandBar.backgroundColor)
                        }
                    }

                    // Badges on expose
                    if (entity.meta.features.badgesOnExpose != null && !entity.meta.features.badgesOnExpose.isEmpty()) {
                        // Each name is first tried as a text badge for this expose's world. Only
                        // if that fails is it looked up with BadgeType.valueOf, which needs the
                        // exact constant name. An unknown name throws IllegalArgumentException,
                        // which is swallowed so the loop goes on with the next name.
                        for (element_name in entity.meta.features.badgesOnExpose) {
                            if (parseTextBadge(exposeTextBadges, element_name, entity)) {
                                continue
                            }

                            try {
                                builder.add(
                                    ExposeCriteria.FEATURE_BADGES_EXPOSE,
                                    BadgeType.valueOf(element_name),
                                )
                            } catch (ignore: IllegalArgumentException) {
                            }
                        }
                    }

                    // Badges on result list
                    if (entity.meta.features.badgesOnResultList != null && !entity.meta.features.badgesOnResultList.isEmpty()) {
                        for (element_name in entity.meta.features.badgesOnResultList) {
                            // The result-list badges follow the same order of lookups as the
                            // expose badges: text badge first, then BadgeType constant, and
                            // unknown names are skipped.
                            if (parseTextBadge(resultListTextBadges, element_name, entity)) {
                                continue
                            }

                            try {
                                builder.add(
                                    ExposeCriteria.FEATURE_BADGES_RESULT_LIST,
                                    BadgeType.valueOf(element_name),
                                )
                            } catch (ignore: IllegalArgumentException) {
                            }
                        }
                    }
                }

                // The score is stored as a Double only when both popularity and score are
                // non-null. A 0 score is kept, because no zero check applies here.
                entity.meta.popularity?.score?.toDouble()
                    ?.let { builder.add(ExposeCriteria.POPULARITY_SCORE, it) }
            }

            // The collected text-badge lists are added once each and only when non-empty, so an
            // empty list never reaches the builder.
            if (!exposeTextBadges.isEmpty()) {
                builder.add(ExposeCriteria.FEATURE_TEXT_BADGES_EXPOSE, exposeTextBadges)
            }

            if (!resultListTextBadges.isEmpty()) {
                builder.add(ExposeCriteria.FEATURE_TEXT_BADGES, resultListTextBadges)
            }

            // Contact
            if (entity.contact != null) {
                // Last name
                if (isNotNullOrEmpty(entity.contact.lastName)) {
                    // Last name, first name and salutation are each stored only when non-empty,
                    // independently of each other.
                    builder.add(ExposeCriteria.CONTACT_LASTNAME, entity.contact.lastName!!)
                }

                // First name
                if (isNotNullOrEmpty(entity.contact.firstName)) {
                    builder.add(ExposeCriteria.CONTACT_FIRSTNAME, entity.contact.firstName!!)
                }

                // Salutation
                if (isNotNullOrEmpty(entity.contact.salutation)) {
                    builder.add(ExposeCriteria.CONTACT_SALUTATION, entity.contact.salutation!!)
                }

                // Company
                if (entity.contact.company != null) {
                    // Company name and URL are checked separately, so a company without a URL
                    // still provides CONTACT_COMPANY.
                    if (isNotNullOrEmpty(entity.contact.company.name)) {
                        builder.add(ExposeCriteria.CONTACT_COMPANY, entity.contact.company.name!!)
                    }
                    if (isNotNullOrEmpty(entity.contact.company.url)) {
                        builder.add(ExposeCriteria.CONTACT_URL, entity.contact.company.url!!)
                    }
                }

                // Phone
                if (entity.contact.phone != null) {
                    if (isNotNullOrEmpty(entity.contact.phone.mobile)) {
                        // The mobile number is stored only when it differs from the main number.
                        // Example: if main and mobile hold the same string, only CONTACT_PHONE is
                        // set. If main is empty or different, CONTACT_CELL_PHONE is added as well.
                        if (entity.contact.phone.main.isNullOrEmpty() ||
                            entity.contact.phone.main != entity.contact.phone.mobile
                        ) {
                            builder.add(ExposeCriteria.CONTACT_CELL_PHONE, entity.contact.phone.mobile!!)
                        }
                    }

                    // CONTACT_PHONE takes the first non-empty value of main, privat and misc, in
                    // that order, so at most one of them is stored.
                    if (isNotNullOrEmpty(entity.contact.phone.main)) {
                        builder.add(ExposeCriteria.CONTACT_PHONE, entity.contact.phone.main!!)
                    } else if (isNotNullOrEmpty(entity.contact.phone.privat)) {
                        builder.add(ExposeCriteria.CONTACT_PHONE, entity.contact.phone.privat!!)
                    } else if (isNotNullOrEmpty(entity.contact.phone.misc)) {
                        builder.add(ExposeCriteria.CONTACT_PHONE, entity.contact.phone.misc!!)
                    }

                    if (isNotNullOrEmpty(entity.contact.phone.extension)) {
                        // Only extensions with at least 5 characters are kept
                        if (entity.contact.phone.extension!!.length >= 5) {
                            builder.add(ExposeCriteria.CONTACT_PHONE_EXTENSION, entity.contact.phone.extension)
                        }
                    }
                }

                // Contact picture
                if (entity.contact.contactPicture != null) {
                    // The contact picture is stored only as its URL string, not as a
                    // MediaAttachment.
                    if (isNotNullOrEmpty(entity.contact.contactPicture.url)) {
                        builder.add(ExposeCriteria.CONTACT_PICTURE, entity.contact.contactPicture.url!!)
                    }
                }
            }

            // Object
            if (entity.`object` != null) {
                // Video
                if (entity.`object`.tourOptions != null && !entity.`object`.tourOptions.isEmpty()) {
                    // Tour types are compared exactly. Types other than "VIDEO" and "VIRTUAL_TOUR"
                    // are ignored, and several tours of the same type each add their URL.
                    for (tour in entity.`object`.tourOptions) {
                        if (isNotNullOrEmpty(tour.type)) {
                            if (tour.type == "VIDEO") {
                                builder.add(ExposeCriteria.TOUR_VIDEO_URL, tour.url!!)
                            }
                            if (tour.type == "VIRTUAL_TOUR") {
                                builder.add(ExposeCriteria.TOUR_VIRTUAL_URL, tour.url!!)
                            }
                        }
                    }
                }
            }

            parseAttachments(builder, entity)

            return builder
        }

        /**
         * Looks for a TextBadgeType whose restapiName equals the given name and whose world fits
         * the expose. A type with no world fits any expose, and when the expose's world is
         * unknown, any type with that name fits. The first match is appended to textBadges and the
         * method returns true; otherwise it returns false and leaves the list unchanged. The world
         * is derived again with parseRealEstateType on every call.
         */
        fun parseTextBadge(textBadges: MutableList<TextBadgeType>, restApiName: String, response: ExposeV3Response): Boolean {
            var world: SearchWorld?
            val resultRealEstateInformationType = parseRealEstateType(response)
            world = resultRealEstateInformationType?.world

            var resultTextBadgeType: TextBadgeType? = null
            // EnumSet iterates in declaration order, so when several TextBadgeTypes share a REST
            // API name, the first declared one that fits is chosen.
            val it: Iterator<TextBadgeType> = EnumSet.allOf(TextBadgeType::class.java).iterator()
            while (it.hasNext()) {
                val _textBadgeType: TextBadgeType? = it.next()

                if (_textBadgeType != null &&
                    _textBadgeType.restapiName == restApiName &&
                    (
                        _textBadgeType.realEstateTypeWorld == world || world == null ||
                            _textBadgeType.realEstateTypeWorld == null
                        )
                ) {
                    resultTextBadgeType = _textBadgeType
                    break
                }
            }
            if (resultTextBadgeType != null) {
                textBadges.add(resultTextBadgeType)
                return true
            }
            return false
        }

        /**
         * Picks the RealEstateType for response.type.estateType, or returns null when estateType
         * is null. Example: if estateType matches one residential and one commercial type, useType
         * "COMMERCIAL" selects the commercial one, and any other useType selects the residential
         * one. If the only match is commercial and useType is null, the first-match fallback still
         * returns it. No match at all gives MISCELLANEOUS_LIVING.
         */
        fun parseRealEstateType(response: ExposeV3Response): RealEstateType? {
            //
            // Realestate type
            //

            if (response.type?.estateType != null) {
                val resultRealEstateType: RealEstateType?
                val resultRealEstateTypes: MutableList<RealEstateType> =
                    ArrayList<RealEstateType>()
                for (realEstateType in EnumSet.allOf(RealEstateType::class.java)) {
                    if (realEstateType.restapiName == response.type.estateType) {
                        resultRealEstateTypes.add(realEstateType)
                    }
                }

                // Any useType other than "COMMERCIAL", including null, is treated as RESIDENTIAL.
                val usageType = response.type.useType
                val world: SearchWorld =
                    if (usageType == "COMMERCIAL") {
                        SearchWorld.COMMERCIAL
                    } else if (usageType == "RESIDENTIAL") {
                        SearchWorld.RESIDENTIAL
                    } else {
                        // No specific usage type was send - use RESIDENTIAL
                        SearchWorld.RESIDENTIAL
                    }

                var filteredRealEstateType: RealEstateType? = null
                for (realEstateType in resultRealEstateTypes) {
                    if (realEstateType != null && realEstateType.world == world) {
                        filteredRealEstateType = realEstateType
                        break
                    }
                }

                // The fallback takes the first match in enum declaration order.
                // MISCELLANEOUS_LIVING is used only when no RealEstateType has this restapiName.
                if (filteredRealEstateType == null) {
                    filteredRealEstateType = if (!resultRealEstateTypes.isEmpty()) {
                        // No type of the requested world: fall back to any matching RealEstateType
                        resultRealEstateTypes.get(0)
                    } else {
                        RealEstateType.MISCELLANEOUS_LIVING
                    }
                }

                resultRealEstateType = filteredRealEstateType
                return resultRealEstateType
            } else {
                return null
            }
        }

        fun getLocationFromGeo(geo: ExposeV3Response.Localization.Geo?): LatLng? {
            return if (geo?.lat != null && geo.lon != null) LatLng(geo.lat.toDouble(), geo.lon.toDouble()) else null
        }

        /**
         * Converts commas to dots and parses the text before the first space. Examples: "1,5
         * years" gives 1.5, "abc" throws NumberFormatException and gives null, and a null input
         * makes the non-null assertion throw, which is caught and gives null. An empty string
         * leaves no tokens after dropLastWhile, so indexing [0] throws and the result is null.
         */
        fun parseDoubleOptimistic(input: String?): Double? {
            try {
                return input!!.replace(",", ".").split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].toDouble()
            } catch (e: Exception) {
                return null
            }
        }

        /**
         * Adds per-square-meter prices, rents and the deposit from priceInformation.prices. The
         * buy price is read before the rent price, so when both are non-zero PRICE_PER_SQM is
         * added twice, with the rent value second. PRICE_PER_SQM_CALCULATED is added only together
         * with a non-zero total.
         */
        fun parsePriceInformationPrices(builder: ExposeBuilder, response: ExposeV3Response) {
            if (response.priceInformation?.prices != null) {
                // Price per sqm
                if (response.priceInformation.prices.buyPerSquareMeter != null) {
                    if (isSetAndNotZero(response.priceInformation.prices.buyPerSquareMeter.total)) {
                        builder.add(ExposeCriteria.PRICE_PER_SQM, response.priceInformation.prices.buyPerSquareMeter.total!!)

                        if (isSetAndTrue(response.priceInformation.prices.buyPerSquareMeter.isCalculated)) {
                            builder.add(ExposeCriteria.PRICE_PER_SQM_CALCULATED, true)
                        }
                    }
                }
                if (response.priceInformation.prices.rentPerSquareMeter != null) {
                    if (isSetAndNotZero(response.priceInformation.prices.rentPerSquareMeter.total)) {
                        builder.add(ExposeCriteria.PRICE_PER_SQM, response.priceInformation.prices.rentPerSquareMeter.total!!)

                        if (isSetAndTrue(response.priceInformation.prices.rentPerSquareMeter.isCalculated)) {
                            builder.add(ExposeCriteria.PRICE_PER_SQM_CALCULATED, true)
                        }
                    }
                }

                //
                // Prices: mainRent, totalRent
                //
                if (response.priceInformation.prices.mainRent != null) {
                    // Base rent
                    if (isSetAndNotZero(response.priceInformation.prices.mainRent.net)) {
                        builder.add(ExposeCriteria.BASE_RENT, response.priceInformation.prices.mainRent.net!!)
                    }
                    // Total rent
                    if (response.priceInformation.prices.mainRent.total != null) {
                        // TOTAL_RENT is added only when monthlyCosts.total is null; mainRent.total
                        // itself is not zero-checked. Example: with monthlyCosts.total 0.0,
                        // TOTAL_COSTS is skipped as zero and TOTAL_RENT is skipped because the
                        // field is non-null, so neither criterion is set.
                        if (response.priceInformation.costs?.monthlyCosts?.total == null) {
                            builder.add(ExposeCriteria.TOTAL_RENT, response.priceInformation.prices.mainRent.total)
                        }
                    }
                }

                // Deposit
                if (response.priceInformation.prices.deposit != null) {
                    // The deposit is stored only when its total is non-zero.
                    if (isSetAndNotZero(response.priceInformation.prices.deposit.total)) {
                        builder.add(ExposeCriteria.DEPOSIT, response.priceInformation.prices.deposit.total!!)
                    }
                }
            }
        }

        /**
         * Documents are the attachments whose contentType contains "pdf", ignoring case, for
         * example "application/pdf". Links are the attachments whose type contains "links". Both
         * filters are independent, so one attachment can appear in both lists. Entries without a
         * non-empty url and title are dropped. With no attachments, the builder's lists are left
         * untouched.
         */
        fun parseAttachments(builder: ExposeBuilder, response: ExposeV3Response) {
            if (!response.attachments.isNullOrEmpty()) {
                builder.documents = response.attachments
                    .filter { it.contentType?.contains("pdf", ignoreCase = true) == true }
                    .mapNotNull { attachment ->
                        if (isNotNullOrEmpty(attachment.url) && isNotNullOrEmpty(attachment.title)) {
                            DocumentAttachment(attachment.url!!, attachment.title!!, attachment.contentType)
                        } else {
                            null
                        }
                    }

                builder.links = response.attachments
                    .filter { it.type?.contains("links", ignoreCase = true) == true }
                    .mapNotNull { linkAttachment ->
                        if (isNotNullOrEmpty(linkAttachment.url) && isNotNullOrEmpty(linkAttachment.title)) {
                            LinkAttachment(linkAttachment.url!!, linkAttachment.title!!, linkAttachment.contentType)
                        } else {
                            null
                        }
                    }
            }
        }
    }
}
