/*
 * Maps the expose JSON payload onto a tree of read-only Kotlin data classes, which Moshi fills
 * through adapters generated at compile time. ExposeV3Response is the root, and each JSON
 * sub-object becomes a nested class. Range is shared by the room-count range and the price range.
 * No class here holds logic or state beyond its fields, so a parse is one pass that builds the
 * inner objects and hands them to their parents' constructors. Nearly every field is nullable with
 * a null default, so a missing key and an explicit null end up the same.
 */
package at.is24.mobile.expose.api.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import at.is24.mobile.domain.expose.type.ObjectStateType
import at.is24.mobile.domain.expose.type.ProjectStateType
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
@Keep
data class ExposeV3Response(
    @Json(name = "type") val type: Type? = null,
    @Json(name = "description") val description: Description? = null,
    @Json(name = "area") val area: Area? = null,
    @Json(name = "condition") val condition: Condition? = null,
    @Json(name = "priceInformation") val priceInformation: PriceInformation? = null,
    @Json(name = "pictures") val pictures: List<Picture>? = null,
    @Json(name = "attachments") val attachments: List<Attachment>? = null,
    @Json(name = "localization") val localization: Localization? = null,
    @Json(name = "contact") val contact: Contact? = null,
    @Json(name = "meta") val meta: Meta? = null,
    @Json(name = "object") val `object`: _Object? = null,
    @Json(name = "fitting") val fitting: Fitting? = null,
    @Json(name = "project") val project: Project? = null,
) {
    // Area, room and count figures of an expose, together with its parking map.
    @JsonClass(generateAdapter = true)
    data class Area(
        val primaryArea: Double? = null,
        val numberOfRoomsRange: Range? = null,
        val numberOfRooms: Double? = null,
        val totalArea: Double? = null,
        val plotArea: Double? = null,
        val plotLength: Double? = null,
        val atticArea: Double? = null,
        val terraceArea: Double? = null,
        val divisibleOfficeArea: Double? = null,
        val divisibleMinimumArea: Double? = null,
        val numberOfBalconies: Double? = null,
        val numberOfLoggia: Double? = null,
        val numberOfTerrace: Double? = null,
        val numberOfBathrooms: Double? = null,
        val numberOfBedRooms: Double? = null,
        val balconyArea: Double? = null,
        val gardenArea: Double? = null,
        val cellarArea: Double? = null,
        val effectiveArea: Double? = null,
        val salesArea: Double? = null,
        val salesfloorArea: Double? = null,
        val officeArea: Double? = null,
        val storageArea: Double? = null,
        val heatableArea: Double? = null,
        val openArea: Double? = null,
        val outdoorSpaces: List<String>? = null,
        val numberOfSeats: Double? = null,
        val numberOfBeds: Double? = null,
        val numberOfConferenceRooms: Double? = null,
        val windowFacadeLength: Double? = null,
        val windowFacadeArea: Double? = null,
        val administrationArea: Double? = null,
        val miscellaneousArea: Double? = null,
        val numberOfToilets: Double? = null,
        val numberOfAppartments: Double? = null,
        val numberOfCommercialUnits: Double? = null,
        val rentableArea: Double? = null,
        val areaRangeFrom: Double? = null,
        val areaRangeTo: Double? = null,
        val parking: Map<String, ParkingType>? = null,
    ) {
        // Value type of Area.parking, whose map keys come straight from the member names of the
        // JSON parking object: {"x": {"rent": 80, "count": 2}} becomes x → ParkingType(rent =
        // 80.0, buy = null, count = 2.0), with JSON integers read as Double.
        @JsonClass(generateAdapter = true)
        data class ParkingType(
          @Json(name = "rent") val rent: Double? = null,
          @Json(name = "buy") val buy: Double? = null,
          @Json(name = "count") val count: Double? = null
      )
    }

    /**
     * Each field of an attachment is stored as raw text; nothing here checks that url or
     * contentType is well formed.
     */
    @JsonClass(generateAdapter = true)
    data class Attachment(
      @Json(name = "url") val url: String? = null,
      @Json(name = "title") val title: String? = null,
      @Json(name = "contentType") val contentType: String? = null,
      @Json(name = "type") val type: String? = null
  )

    /**
     * lastModification, yearOfConstruction and age arrive as strings and are not parsed here, so a
     * year such as "1998" stays text and any numeric comparison needs conversion by the caller.
     */
    @JsonClass(generateAdapter = true)
    data class Condition(
        @Json(name = "lastModification") val lastModification: String? = null,
        @Json(name = "yearOfConstruction") val yearOfConstruction: String? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "energyCertification") val energyCertification: EnergyCertification? = null,
        @Json(name = "age") val age: String? = null,
        @Json(name = "buildingCertificates") val buildingCertificates: List<String>? = null,
    ) {
        /**
         * Only energyConsumptionValue is numeric. The demand, factor and class values stay
         * strings, and validTo is not read as a date.
         */
        @JsonClass(generateAdapter = true)
        data class EnergyCertification(
            @Json(name = "energyConsumptionValue") val energyConsumptionValue: Double? = null,
            @Json(name = "heatingDemand") val heatingDemand: String? = null,
            @Json(name = "validTo") val validTo: String? = null,
            @Json(name = "heatingDemandClass") val heatingDemandClass: String? = null,
            @Json(name = "totalEnergyEfficiencyFactorClass")
            val totalEnergyEfficiencyFactorClass: String? = null,
            @Json(name = "energyRequirement") val energyRequirement: String? = null,
            @Json(name = "totalEnergyEfficiencyFactor") val totalEnergyEfficiencyFactor: String? = null,
        )
    }

    /**
     * Company, phone and picture are separate optional objects, so a contact that sends only a
     * name leaves all three null.
     */
    @JsonClass(generateAdapter = true)
    data class Contact(
        @Json(name = "lastName") val lastName: String? = null,
        @Json(name = "firstName") val firstName: String? = null,
        @Json(name = "salutation") val salutation: String? = null,
        @Json(name = "company") val company: Company? = null,
        @Json(name = "phone") val phone: Phone? = null,
        @Json(name = "contactPicture") val contactPicture: ContactPicture? = null,
    ) {
        /**
         * Keeps the JSON nesting {"contactPicture": {"url": ...}} instead of flattening it, so the
         * URL is read as contactPicture?.url.
         */
        @JsonClass(generateAdapter = true)
        data class ContactPicture(@Json(name = "url") val url: String? = null)

        /**
         * Name and url are independent; either may be null while the other is set.
         */
        @JsonClass(generateAdapter = true)
        data class Company(
            @Json(name = "name") val name: String? = null,
            @Json(name = "url") val url: String? = null,
        )

        @JsonClass(generateAdapter = true)
        data class Phone(
            @Json(name = "mobile") val mobile: String? = null,
            @Json(name = "extension") val extension: String? = null,
            @Json(name = "main") val main: String? = null,
            @Json(name = "private") val privat: String? = null,
            @Json(name = "misc") val misc: String? = null,
        )
    }

    /**
     * Each note is read on its own and may be null or empty; nothing here trims or joins them.
     */
    @JsonClass(generateAdapter = true)
    data class Description(
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "descriptionNote")
        val descriptionNote: String? = null,
        @Json(name = "fittingNote")
        val fittingNote: String? = null,
        @Json(name = "locationNote")
        val locationNote: String? = null,
        @Json(name = "miscellaneousNote")
        val miscellaneousNote: String? = null,
    )

    /**
     * Mixes array-valued features with single values. A JSON string where a list is expected, or
     * the reverse, makes the generated adapter throw, and that fails the whole response, not just
     * this field.
     */
    @JsonClass(generateAdapter = true)
    data class Fitting(
        @Json(name = "kitchen")
        val kitchen: List<String>? = null,
        @Json(name = "facilities")
        val facilities: List<String>? = null,
        @Json(name = "firingType")
        val firingType: List<String>? = null,
        @Json(name = "heatingType")
        val heatingType: List<String>? = null,
        @Json(name = "accessibility")
        val accessibility: List<String>? = null,
        @Json(name = "serviceFeature")
        val serviceFeature: List<String>? = null,
        @Json(name = "lift")
        val lift: List<String>? = null,
        @Json(name = "category")
        val category: String? = null,
        @Json(name = "hallHeight")
        val hallHeight: Double? = null,
        @Json(name = "numberOfParkingSpaces")
        val numberOfParkingSpaces: Double? = null,
        @Json(name = "parkingSpace")
        val parkingSpace: String? = null,
        @Json(name = "furnishing")
        val furnishing: String? = null,
        @Json(name = "shapeOfRoof")
        val shapeOfRoof: List<String>? = null,
        @Json(name = "floor")
        val floor: List<String>? = null,
    )

    /**
     * Holds two locations: the listing's own geo point and address, and External, a separate point
     * with a radius. Either may be present without the other.
     */
    @JsonClass(generateAdapter = true)
    data class Localization(
        @Json(name = "geo") val geo: Geo? = null,
        @Json(name = "geoHierarchy") val geoHierarchy: List<String>? = null,
        @Json(name = "address") val address: Address? = null,
        @Json(name = "information") val information: Information? = null,
        @Json(name = "external") val external: External? = null,
    ) {

        // zip and streetNumber are strings, so leading zeros and suffixes such as 12a survive
        // parsing unchanged.
        @JsonClass(generateAdapter = true)
        data class Address(
            @Json(name = "street") val street: String? = null,
            @Json(name = "streetNumber") val streetNumber: String? = null,
            @Json(name = "city") val city: String? = null,
            @Json(name = "zip") val zip: String? = null,
            @Json(name = "region") val region: String? = null,
        )

        // Radius is stored as received; this class fixes no unit for it.
        @JsonClass(generateAdapter = true)
        data class External(
            @Json(name = "geo") val geo: Geo? = null,
            @Json(name = "radius") val radius: Double? = null,
        )

        // The constructor takes lon before lat, so a positional call Geo(16.37, 48.21) sets lon =
        // 16.37. Use named arguments to avoid swapping them.
        @JsonClass(generateAdapter = true)
        data class Geo(
            @Json(name = "lon") val lon: Double? = null,
            @Json(name = "lat") val lat: Double? = null,
        )

        // floor and numberOfFloors are Double, so a JSON 3 reads as 3.0 and callers needing a
        // whole number must convert; apartmentNumber stays text.
        @JsonClass(generateAdapter = true)
        data class Information(
            @Json(name = "floor") val floor: Double? = null,
            @Json(name = "numberOfFloors") val numberOfFloors: Double? = null,
            @Json(name = "apartmentNumber") val apartmentNumber: String? = null,
        )
    }


    /**
     * privateInsertion and hasChildren are Boolean?, so null (key absent) is distinct from an
     * explicit false, and deciding how null counts is left to callers.
     */
    @JsonClass(generateAdapter = true)
    data class Meta(
        @Json(name = "exposeId") val exposeId: String? = null,
        @Json(name = "parentId") val parentId: String? = null,
        @Json(name = "features") val features: Features? = null,
        @Json(name = "privateInsertion") val privateInsertion: Boolean? = null,
        @Json(name = "account") val account: Account? = null,
        @Json(name = "creation") val creation: Creation? = null,
        @Json(name = "auditing") val auditing: Auditing? = null,
        @Json(name = "userRequirements") val userRequirements: UserRequirements? = null,
        @Json(name = "hasChildren") val hasChildren: Boolean? = null,
        @Json(name = "popularity") val popularity: Popularity? = null,
    ) {

        /**
         * Carries only the cwid string, unparsed.
         */
        @JsonClass(generateAdapter = true)
        data class Account(
            @Json(name = "cwid") val cwid: String? = null,
        )
        /**
         * score is a plain Double with no range enforced here.
         */
        @JsonClass(generateAdapter = true)
        data class Popularity(
            @Json(name = "score") val score: Double? = null,
        )

        /**
         * The creation date stays a string; no date parsing happens in this class.
         */
        @JsonClass(generateAdapter = true)
        data class Creation(
            @Json(name = "date") val date: String? = null,
        )

        /**
         * updatedAt is likewise kept as raw text rather than a time type.
         */
        @JsonClass(generateAdapter = true)
        data class Auditing(
            @Json(name = "updatedAt") val updatedAt: String? = null,
        )

        @JsonClass(generateAdapter = true)
        data class Features(
            @Json(name = "BASIC_LISTING_ON_RESULTLIST") val basicListing: Listing? = null,
            @Json(name = "PREMIUM_LISTING_ON_RESULTLIST") val premiumListing: Listing? = null,
            @Json(name = "PRIVATE_INSERTION_PREMIUM") val privateInsertionPremium: Listing? = null,
            @Json(name = "PRIVATE_INSERTION_COMFORT") val privateInsertionComfort: Listing? = null,
            @Json(name = "PRIVATE_INSERTION_BASE") val privateInsertionBase: Listing? = null,
            @Json(name = "DEVELOPER_LIGHT_LISTING") val developerLightListing: Listing? = null,
            @Json(name = "LOGO_ON_RESULTLIST") val logoOnResultList: Logo? = null,
            @Json(name = "BRAND_BAR") val brandBar: BrandBar? = null,
            @Json(name = "LOGO_ON_EXPOSE") val logoOnExpose: Logo? = null,
            @Json(name = "BADGES_ON_RESULTLIST") val badgesOnResultList: List<String>? = null,
            @Json(name = "BADGES_ON_EXPOSE") val badgesOnExpose: List<String>? = null,
        ) {
            /**
             * active is Boolean?, so {} yields null and callers decide whether that means
             * inactive.
             */
            @JsonClass(generateAdapter = true)
            data class Listing(
                @Json(name = "active") val active: Boolean? = null,
            )

            /**
             * Holds only the logo URL, used for both the result-list and expose logos.
             */
            @JsonClass(generateAdapter = true)
            data class Logo(
                @Json(name = "url") val url: String? = null,
            )

            /**
             * Colours are kept as the raw strings from the JSON; nothing here parses them, so an
             * unreadable value only fails where a caller converts it.
             */
            @JsonClass(generateAdapter = true)
            data class BrandBar(
                @Json(name = "backgroundColor") val backgroundColor: String? = null,
                @Json(name = "textColor") val textColor: String? = null,
            )
        }

    /**
     * Nested inside Meta and reached as meta?.userRequirements?.contact.
     */
    @JsonClass(generateAdapter = true)
    data class UserRequirements(
      @Json(name = "contact") val contact: ContactUserRequirements? = null,
    ) {

      /**
       * The JSON key login is bound to isLoginRequired, which wraps a Required object rather than
       * holding a Boolean directly.
       */
      @JsonClass(generateAdapter = true)
      data class ContactUserRequirements(
        @Json(name = "login") val isLoginRequired: Required? = null,
        @Json(name = "features") val features: List<RequiredFeatures>? = null,
      ) {

        /**
         * required is non-null with default false: a missing key yields false, while an explicit
         * "required": null makes the generated adapter throw, as it does for any non-null
         * property.
         */
        @JsonClass(generateAdapter = true)
        data class Required(@Json(name = "required") val required: Boolean = false)

        /**
         * until is the only date here typed as LocalDateTime. Moshi has no built-in adapter for
         * java.time types, so the Moshi instance that parses this response must have one
         * registered for LocalDateTime, and that adapter sets the accepted text format.
         */
        @JsonClass(generateAdapter = true)
        data class RequiredFeatures(
          @Json(name = "name") val name: String? = null,
          @Json(name = "until") val until: LocalDateTime? = null,
        )
      }
    }
    }

  /**
   * isTitlePicture falls back to false when absent and, being a non-null Boolean, rejects an
   * explicit null. Nothing here makes sure exactly one picture in the list is the title picture.
   */
  @JsonClass(generateAdapter = true)
  data class Picture(
    @Json(name = "isTitlePicture") val isTitlePicture: Boolean = false,
    @Json(name = "url") val url: String? = null,
    @Json(name = "title") val title: String? = null,
  )

  /**
   * taxRate, totalTax and primaryPrice are read independently; this class derives none of them
   * from the others.
   */
  @JsonClass(generateAdapter = true)
  data class PriceInformation(
    @Json(name = "primaryPrice") val primaryPrice: Double? = null,
    @Json(name = "taxRate") val taxRate: Double? = null,
    @Json(name = "totalTax") val totalTax: Double? = null,
    @Json(name = "primaryPriceInformation") val primaryPriceInformation: String? = null,
    @Json(name = "hasCommission") val hasCommission: Boolean? = null,
    @Json(name = "energyConsumptionContainsWarmWater") val energyConsumptionContainsWarmWater: Boolean? = null,
    @Json(name = "commissionNote") val commissionNote: String? = null,
    @Json(name = "depositNote") val depositNote: String? = null,
    @Json(name = "priceNote") val priceNote: String? = null,
    @Json(name = "costs") val costs: Costs? = null,
    @Json(name = "prices") val prices: Prices? = null,
    @Json(name = "income") val income: Income? = null,
    @Json(name = "priceReduction") val priceReduction: PriceReduction? = null,
    ) {

        /**
         * Each cost kind is wrapped in TotalCosts, so a value needs two null-safe steps, for
         * example costs?.heatingCosts?.total.
         */
        @JsonClass(generateAdapter = true)
        data class Costs(
            @Json(name = "heatingCosts") val heatingCosts: TotalCosts? = null,
            @Json(name = "operationalCosts") val operationalCosts: TotalCosts? = null,
            @Json(name = "miscCosts") val miscCosts: TotalCosts? = null,
            @Json(name = "monthlyCosts") val monthlyCosts: TotalCosts? = null,
            @Json(name = "compensation") val compensation: TotalCosts? = null,
            @Json(name = "financialContribution") val financialContribution: TotalCosts? = null,
        ) {
            /**
             * Wrapper holding a single total, shared by every cost kind above.
             */
            @JsonClass(generateAdapter = true)
            data class TotalCosts(
                @Json(name = "total") val total: Double? = null,
            )
        }

        /**
         * Rental income is nested one level deeper, read as income?.rent?.total.
         */
        @JsonClass(generateAdapter = true)
        data class Income(
            @Json(name = "rent") val rent: Rent? = null,
        ) {
            /**
             * Only a total is carried; no net or breakdown is read.
             */
            @JsonClass(generateAdapter = true)
            data class Rent(
                @Json(name = "total") val total: Double? = null,
            )
        }

        /**
         * original and percent are read as given and not checked against primaryPrice or each
         * other.
         */
        @JsonClass(generateAdapter = true)
        data class PriceReduction(
            @Json(name = "original") val original: Double? = null,
            @Json(name = "percent") val percent: Double? = null,
        )

        /**
         * priceRange reuses the shared Range type also used by Area.numberOfRoomsRange.
         */
        @JsonClass(generateAdapter = true)
        data class Prices(
            @Json(name = "buyPerSquareMeter") val buyPerSquareMeter: TotalPrices? = null,
            @Json(name = "rentPerSquareMeter") val rentPerSquareMeter: TotalPrices? = null,
            @Json(name = "mainRent") val mainRent: TotalPrices? = null,
            @Json(name = "deposit") val deposit: TotalPrices? = null,
            @Json(name = "priceRange") val priceRange: Range? = null,
        ) {
            /**
             * total and net are separate fields with no relation enforced; isCalculated is just
             * the flag read from the JSON.
             */
            @JsonClass(generateAdapter = true)
            data class TotalPrices(
                @Json(name = "total") val total: Double? = null,
                @Json(name = "net") val net: Double? = null,
                @Json(name = "isCalculated") val isCalculated: Boolean? = null,
            )
        }
    }

    /**
     * ObjectStateType and ProjectStateType come from the domain package. Their conversion depends
     * on the adapters Moshi has for those types, and a value that adapter rejects fails the whole
     * parse.
     */
    @JsonClass(generateAdapter = true)
    data class Project(
        @Json(name = "objectState") val objectState: ObjectStateType? = null,
        @Json(name = "state") val state: ProjectStateType? = null,
    )

    /**
     * Either bound may be null, and nothing checks that from is not greater than to.
     */
    @JsonClass(generateAdapter = true)
    data class Range(
        @Json(name = "from") val from: Double? = null,
        @Json(name = "to") val to: Double? = null,
    )

    /**
     * All classification values stay as raw strings; nothing here maps them to enums.
     */
    @JsonClass(generateAdapter = true)
    data class Type(
        @Json(name = "estateType") val estateType: String? = null,
        @Json(name = "transferType") val transferType: String? = null,
        @Json(name = "estateDetailType") val estateDetailType: String? = null,
        @Json(name = "useType") val useType: String? = null,
        @Json(name = "propertyTypeAttribute") val propertyTypeAttribute: PropertyTypeAttribute? = null,
    ) {

        /**
         * Each flag is Boolean?, so an absent flag is null rather than false.
         */
        @JsonClass(generateAdapter = true)
        data class PropertyTypeAttribute(
            @Json(name = "isDeveloperProject") val isDeveloperProject: Boolean? = null,
            @Json(name = "isInvestmentProperty") val isInvestmentProperty: Boolean? = null,
            @Json(name = "isEditorialProperty") val isEditorialProperty: Boolean? = null,
        )
    }


    /**
     * availableFrom and rentalPeriod are raw strings, not dates or durations.
     */
    @JsonClass(generateAdapter = true)
    data class _Object(
        @Json(name = "availableFrom") val availableFrom: String? = null,
        @Json(name = "realtorObjectID") val realtorObjectID: String? = null,
        @Json(name = "monumentProtection") val monumentProtection: Boolean? = null,
        @Json(name = "petsAllowed") val petsAllowed: Boolean? = null,
        @Json(name = "isRented") val isRented: Boolean? = null,
        @Json(name = "suitableAsHolidayHome") val suitableAsHolidayHome: Boolean? = null,
        @Json(name = "rentalPeriod") val rentalPeriod: String? = null,
        @Json(name = "rentalPeriodType") val rentalPeriodType: String? = null,
        @Json(name = "tourOptions") val tourOptions: List<TourOption>? = null
    ) {

        /**
         * Each tour option pairs a URL with a free-text type; tourOptions keeps the order
         * received.
         */
        @JsonClass(generateAdapter = true)
        data class TourOption(
            @Json(name = "url") val url: String? = null,
            @Json(name = "type") val type: String? = null,
        )
    }
}
