/*
 * Converts a domain Expose into a Listing, a flat value object of display-ready fields. The
 * companion factory from is the only constructor path shown. It reads each field once from the
 * Expose, through named properties, ExposeCriteria lookups or helper predicates, and stores the
 * results. Attachment lists are narrowed to one attachment type and turned into immutable lists,
 * so a Listing holds no mutable collection from its source.
 */
package at.is24.mobile.expose

import at.is24.mobile.common.format.ExposeFormatter

import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.domain.ExposePublishingState
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.attachment.DocumentAttachment
import at.is24.mobile.domain.attachment.LinkAttachment
import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.domain.expose.Address
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.type.ListingType
import at.is24.mobile.domain.expose.type.MarketingType
import at.is24.mobile.domain.expose.type.PricePerSqm
import at.is24.mobile.expose.data.PriceDropValues
import at.is24.mobile.domain.expose.type.RequiredFeatures

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * As a data class, equals, hashCode, copy and toString cover every constructor property, private
 * ones included. contactFullName is declared in the body, so it is left out of equality and is
 * recomputed whenever copy builds a new instance.
 */
data class Listing(
    val id: ExposeId,
    private val realEstateType: RealEstateType,

    val state: ExposePublishingState,
    val listingType: ListingType,

    val realtorCompanyLogo: String?,
    val contactCompany: String?,
    val contactPicture: String?,
    private val contactFirstname: String?,
    private val contactLastname: String?,

    private val titlePicture: MediaAttachment?,
    val pictures: ImmutableList<MediaAttachment>,

    val price: Double?,
    val pricePerSqm: PricePerSqm?,
    val priceRange: DoubleRange?,
    val isPricePerSqm: Boolean,
    val isPriceOnRequest: Boolean,
    val priceDrop: PriceDropValues?,

    private val documents: ImmutableList<DocumentAttachment>,
    private val links: ImmutableList<LinkAttachment>,
    private val requiredFeaturesContact: RequiredFeatures?,
    private val marketingType: MarketingType?,
    private val hasCommission: Boolean?,

    val rooms: Double?,
    val roomsRange: DoubleRange?,
    val area: Double?,
    val areaRange: DoubleRange?,
    val livingSpace: Double?,
    val gardenArea: Double?,
    private val plot: Double?,

    private val realtorId: String?,
    private val updatedTimestamp: Double?,
    val exposeAddress: Address?,

    val hasBrandBar: Boolean,
    val isEditorialProperty: Boolean,
    val isDeveloperProject: Boolean,
    val hasChildListings: Boolean,
    private val hasParentListing: Boolean,
    private val isPrivateListing: Boolean,
    val featureBrandBarTextColor: String?,
    val featureBrandBarBackgroundColor: String?,
    val featureBadgesResultList: ImmutableList<*>?,
    val isNew: Boolean,
    val isPrivate: Boolean,

    val hasVideo: Boolean,
    val hasVirtualTour: Boolean,
) {
    // A missing name part becomes empty, and trim removes the space left over. For example, a null
    // first name and a last name of "Lee" give " Lee", then "Lee"; two null names give an empty
    // string.
    val contactFullName: String = "${contactFirstname.orEmpty()} ${contactLastname.orEmpty()}".trim()

    // Holds the single factory that maps an Expose field by field onto the constructor.
    companion object {
        // The suppression covers a complexity rule triggered by this long mapping.
        // filterIsInstance drops every picture, document or link element that is not of the
        // expected attachment type, so these lists can be shorter than their source. A missing
        // listing type falls back to ListingType.DEFAULT, and a missing HAS_CHILDREN flag falls
        // back to false. hasBrandBar is true when either brand-bar colour is present. isPrivate
        // and the private isPrivateListing both come from isPrivateListing(). A null badge list
        // stays null and is not replaced by an empty list.
        @Suppress("CyclomaticComplexMethod")
        fun from(expose: Expose): Listing = Listing(
            id = ExposeId(expose.id),
            realEstateType = expose.realEstateType,

            state = expose.state,
            listingType = expose.opt(ExposeCriteria.LISTING_TYPE, ListingType.DEFAULT),

            realtorCompanyLogo = expose[ExposeCriteria.FEATURE_REALTOR_LOGO_RESULT_LIST],
            contactCompany = expose[ExposeCriteria.CONTACT_COMPANY],
            contactFirstname = expose[ExposeCriteria.CONTACT_FIRSTNAME],
            contactLastname = expose[ExposeCriteria.CONTACT_LASTNAME],
            contactPicture = expose[ExposeCriteria.CONTACT_PICTURE],

            titlePicture = expose[ExposeCriteria.TITLE_PICTURE],
            pictures = expose.pictures.filterIsInstance<MediaAttachment>().toImmutableList(),

            price = expose.price,
            pricePerSqm = expose.getPricePerSqm(),
            priceRange = expose.priceRange,
            isPricePerSqm = expose.isPricePerSqm(),
            isPriceOnRequest = expose.isPriceOnRequest(),
            priceDrop = ExposeFormatter.getPriceDrop(expose),

            documents = expose.documents.filterIsInstance<DocumentAttachment>().toImmutableList(),
            links = expose.links.filterIsInstance<LinkAttachment>().toImmutableList(),
            requiredFeaturesContact = expose.requiredFeaturesContact,
            marketingType = expose.marketingType,
            hasCommission = expose.hasCommission,

            rooms = expose.rooms,
            roomsRange = expose.roomsRange,
            area = expose.area,
            areaRange = expose.areaRange,
            livingSpace = expose.livingSpace,
            gardenArea = expose[ExposeCriteria.GARDEN_AREA],
            plot = expose.plot,

            realtorId = expose.realtorId,
            updatedTimestamp = expose.updatedTimestamp,

            exposeAddress = expose.exposeAddress,
            hasBrandBar = expose.has(ExposeCriteria.FEATURE_BRAND_BAR_BACKGROUND_COLOR) ||
                expose.has(ExposeCriteria.FEATURE_BRAND_BAR_TEXT_COLOR),
            isEditorialProperty = expose.isEditorialProperty(),
            isDeveloperProject = expose.isDeveloperProject(),
            hasChildListings = expose[ExposeCriteria.HAS_CHILDREN] ?: false,
            hasParentListing = expose.isDeveloperProjectChild(),
            isPrivateListing = expose.isPrivateListing(),
            featureBrandBarTextColor = expose[ExposeCriteria.FEATURE_BRAND_BAR_TEXT_COLOR],
            featureBrandBarBackgroundColor = expose[ExposeCriteria.FEATURE_BRAND_BAR_BACKGROUND_COLOR],
            featureBadgesResultList = expose.featureBadgesResultList?.toImmutableList(),

            isNew = expose.isNew,
            isPrivate = expose.isPrivateListing(),
            hasVideo = expose.has(ExposeCriteria.TOUR_VIDEO_URL),
            hasVirtualTour = expose.has(ExposeCriteria.TOUR_VIRTUAL_URL),
        )
    }
}
