/*
 * Models a property search as a map from SearchCriteria to values, ordered by the criteria
 * comparator, plus fields kept beside it: real estate and transfer type sets, sorting and
 * saved-search metadata. Typed properties such as the ranges, locations and flags read and write
 * that same map through the two delegate classes, so each criterion ends up in the attributes.
 * Changes are normally made through copy, which builds a new query from this one and overrides
 * only the arguments given; the default helpers and withRealEstateType go through it. Equality and
 * hashing cover criteria, types, locations, saved-search id, channels and sorting, and
 * writeToParcel and Creator must keep the same field order.
 */
package at.is24.mobile.domain.search

import android.os.Parcel
import android.os.Parcelable
import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.common.domain.GeoCoordinates
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.MementoMap
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.domain.search.attribute.TransferType.Companion.minimalForm
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.domain.search.criteria.Sorting
import at.is24.mobile.domain.search.util.getSearchQueryTitle
import at.is24.mobile.log.Logger
import java.util.TreeMap
import kotlin.reflect.KProperty

class SearchQuery : MementoMap<SearchCriteria>(TreeMap<SearchCriteria, Any>(SearchCriteria.ATTRIBUTE_COMPARATOR)), Parcelable {

    /**
     * Set by empty() and carried over by copy, but not compared in equals or hashCode and not
     * written to the parcel.
     */
    var isEmptySearchQuery: Boolean = false

    var notificationType: NotificationType? = null

    var savedSearchId: String? = null

    var activeChannels: Set<Channel> = emptySet()

    var savedSearchName: String = ""

    var lastExecuted: Long = 0

    /**
     * Insertion order shows up in toString and the parcel, but equality of two queries does not
     * depend on it, because set equality ignores order.
     */
    val realEstateTypes = LinkedHashSet<RealEstateType>()

    val transferTypes = LinkedHashSet<TransferType>()

    /**
     * Starts at defaultSorting; toString leaves sorting out while it still equals that default.
     */
    var sorting: Sorting = defaultSorting

    /**
     * Stored in the attribute map under PRICE_RANGE, so it is compared, hashed and parcelled
     * together with the other attributes.
     */
    var priceRange: Range? by MapDelegate<Range?>(SearchCriteria.PRICE_RANGE)

    var roomsRange: Range? by MapDelegate<Range?>(SearchCriteria.ROOMS_RANGE)

    var areaRange: Range? by MapDelegate<Range?>(SearchCriteria.AREA_RANGE)

    var plotRange: Range? by MapDelegate<Range?>(SearchCriteria.PLOT_RANGE)

    var locations: GeoHierarchies? by MapDelegate<GeoHierarchies?>(SearchCriteria.LOCATIONS)

    /**
     * A flag: true exactly while PRICE_SQM_FLAG is a key in the attribute map.
     */
    var isPricePerSqm: Boolean by BooleanMapDelegate(SearchCriteria.PRICE_SQM_FLAG)

    var hasBalcony: Boolean by BooleanMapDelegate(SearchCriteria.BALCONY)

    var hasNoCommission: Boolean by BooleanMapDelegate(SearchCriteria.NO_COMMISSION)

    /**
     * LOCATIONS is skipped in the generic attribute comparison and in hashCode's attribute part,
     * because both compare the locations list on its own instead.
     */
    val ignoredAttributesForEquation: List<SearchCriteria> = listOf(SearchCriteria.LOCATIONS)

    fun copy(
        savedSearchId: String? = this.savedSearchId,
        notificationType: NotificationType? = null,
        activeChannels: Set<Channel>? = null,
        sorting: Sorting? = null,
        realEstateTypes: Set<RealEstateType>? = null,
        realEstateType: RealEstateType? = null,
        priceRange: Range? = null,
        roomsRange: Range? = null,
        areaRange: Range? = null,
        plotRange: Range? = null,
        locations: GeoHierarchies? = null,
        attributes: Map<SearchCriteria, Any?>? = null,
        isPricePerSqm: Boolean? = null,
        transferType: TransferType? = null,
        transferTypes: Set<TransferType>? = null,
        realEstateDetailTypes: Set<SearchCriteria>? = null,
    ): SearchQuery {
        // The new query's map is cleared first, so it holds only the values copied below.
        val query = SearchQuery()
        query._attributes.clear()
        // null values are not taken over
        for ((key, value) in this.attributes) {
            if (value != null) {
                query.put(key, value)
            }
        }
        // Given attributes are applied after this query's, so they win for the same key; null
        // entries are skipped, so this map cannot remove a criterion.
        attributes?.forEach { (key, value) ->
            if (value != null) {
                query.put(key, value)
            }
        }

        query.transferTypes.addAll(this.transferTypes)
        if (transferTypes != null || transferType != null) {
            // Passing both transferType and transferTypes throws IllegalArgumentException; with
            // neither, the copied types stay unchanged.
            require(transferTypes == null || transferType == null) {
                "Do not use BOTH transferType and transferTypes, what do you expect?"
            }
            val newTransferTypes = if (transferType != null) setOf(transferType) else transferTypes
            if (newTransferTypes != null) {
                query.transferTypes.clear()
                query.transferTypes.addAll(newTransferTypes)
            }
        }

        query.savedSearchId = savedSearchId
        // Name and last execution time stay only when the id is unchanged; copying with a new id,
        // for example from "a" to null, resets them to "" and 0.
        if (savedSearchId == this.savedSearchId) {
            query.savedSearchName = this.savedSearchName
            query.lastExecuted = this.lastExecuted
        }
        query.sorting = sorting ?: this.sorting
        query.isEmptySearchQuery = this.isEmptySearchQuery
        query.notificationType = notificationType ?: this.notificationType
        query.activeChannels = activeChannels ?: this.activeChannels

        require(realEstateTypes == null || realEstateType == null) {
            "Do not use BOTH realEstateTypes and realEstateType, what do you expect?"
        }
        // realEstateType wins as a single-element set; otherwise the given set or this query's set
        // is used, so an empty given set clears the types.
        query.realEstateTypes.clear()
        if (realEstateType != null) {
            query.realEstateTypes.add(realEstateType)
        } else {
            query.realEstateTypes.addAll(realEstateTypes ?: this.realEstateTypes)
        }

        // Null means "keep", so copy cannot clear a range, locations or the flag; set the property
        // on the result to do that.
        if (priceRange != null) {
            query.priceRange = priceRange
        }
        if (roomsRange != null) {
            query.roomsRange = roomsRange
        }
        if (areaRange != null) {
            query.areaRange = areaRange
        }
        if (plotRange != null) {
            query.plotRange = plotRange
        }
        if (locations != null) {
            query.locations = locations
        }
        if (isPricePerSqm != null) {
            query.isPricePerSqm = isPricePerSqm
        }
        // Given detail types replace all of the copy's, as CriteriaGroupType.asCriteriaUpdate does for a group.
        if (realEstateDetailTypes != null) {
            // Detail types are stored like flags, with the criterion as its own value.
            query.realEstateDetailTypes().forEach { query.remove(it) }
            realEstateDetailTypes.forEach { query.put(it, it) }
        }
        return query
    }

    /**
     * Returns this same instance when types are already set; COMMERCIAL gets COMMERCIAL_ALL, any
     * other world gets LIVING_ALL.
     */
    fun addDefaultRealEstateTypeIfNecessary(world: SearchWorld): SearchQuery = if (realEstateTypes.isEmpty())
        withRealEstateType(
            if (world == SearchWorld.COMMERCIAL) RealEstateType.COMMERCIAL_ALL else RealEstateType.LIVING_ALL
        )
    else this

    /**
     * Only RESIDENTIAL gets RENT and BUY; every other world gets the lease variants. A non-empty
     * set leaves this instance returned as is.
     */
    fun addDefaultTransferTypeIfNecessary(world: SearchWorld): SearchQuery = if (transferTypes.isEmpty()) {
        copy(transferTypes = if (world == SearchWorld.RESIDENTIAL) {
            setOf(TransferType.RENT, TransferType.BUY)
        } else {
            setOf(TransferType.RENT_LEASE, TransferType.BUY_LEASEHOLD)
        })
    } else this

    /**
     * Cheapest checks first: type sets, transfer types in minimalForm, then the locations lists,
     * with a missing GeoHierarchies treated as an empty list.
     */
    fun attributesEquals(otherSearchQuery: SearchQuery): Boolean {
        if (otherSearchQuery.realEstateTypes != realEstateTypes) {
            return false
        }
        if (otherSearchQuery.transferTypes.minimalForm != transferTypes.minimalForm) {
            return false
        }
        val otherLocations = otherSearchQuery.locations?.locations ?: emptyList()
        val thisLocations = locations?.locations ?: emptyList()
        if (otherLocations != thisLocations) {
            return false
        }

        // Run in both directions so that a key present only in the second query also makes the
        // result false.
        val thisWay = attributesEqualsBothWays(this, otherSearchQuery)
        val otherWay = attributesEqualsBothWays(otherSearchQuery, this)
        return thisWay && otherWay
    }

    /**
     * Only the keys of firstQuery are walked, so this alone is one-sided; a key that is missing or
     * has a different value in secondQuery gives false.
     */
    fun attributesEqualsBothWays(firstQuery: SearchQuery, secondQuery: SearchQuery): Boolean {
        val notInInterestedAttributes = ignoredAttributesForEquation

        for (searchCriteria in firstQuery.attributes.keys) {
            if (searchCriteria !in notInInterestedAttributes) {
                if (!secondQuery.has(searchCriteria)) {
                    return false
                }
                if (secondQuery.attributes[searchCriteria] != firstQuery.attributes[searchCriteria]) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Besides dropping the id, this also resets name and lastExecuted whenever the id was not
     * null, because copy keeps them only for an unchanged id.
     */
    fun clearSavedSearchMetaData() = copy(savedSearchId = null)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact class check means a subclass instance never equals a SearchQuery.
        if (other == null || SearchQuery::class.java != other.javaClass) {
            return false
        }
        val otherSearchQuery = other as? SearchQuery ?: return false
        val attributesEqual = attributesEquals(otherSearchQuery)
        // savedSearchName, lastExecuted, notificationType and isEmptySearchQuery play no part in
        // equality.
        val metaDataEqual = savedSearchId == otherSearchQuery.savedSearchId &&
            activeChannels == otherSearchQuery.activeChannels &&
            sorting == otherSearchQuery.sorting
        return attributesEqual && metaDataEqual
    }

    fun generatedTitle(resources: StringResourceLoader) = getSearchQueryTitle(resources, this)

    val androidNotificationID: Int
        get() = if (savedSearchId?.isEmpty() != false) {
            Logger.w("Must have an savedSearchId to be used in Android Notifications!")
            666
        } else {
            savedSearchId?.hashCode() ?: 0
        }

    /**
     * Splits KEYWORDS on commas and drops blank parts without trimming: "flat, ,garden" gives
     * [flat, garden], while "a, b" gives [a, " b"].
     */
    val keywords: ArrayList<String>
        get() = ArrayList(
            opt(SearchCriteria.KEYWORDS, "")
                .split(",")
                .filter(String::isNotBlank)
        )

    /**
     * An empty transfer set counts as buy, and in hasRent as rent too; hasBuySet is the variant
     * that requires BUY or BUY_LEASEHOLD to be present.
     */
    fun hasBuy(): Boolean =
        arrayOf(TransferType.BUY, TransferType.BUY_LEASEHOLD).any { it in transferTypes } || transferTypes.isEmpty()

    fun hasBuyAndRent(): Boolean = hasBuy() && hasRent()

    fun hasBuySet(): Boolean = arrayOf(TransferType.BUY, TransferType.BUY_LEASEHOLD).any { it in transferTypes }

    fun hasRent(): Boolean =
        arrayOf(TransferType.RENT, TransferType.RENT_LEASE, TransferType.TEMPORARY_RENT).any { it in transferTypes } ||
            transferTypes.isEmpty()

    /**
     * Uses the same fields equals compares, including minimalForm for transfer types and the
     * filtered attributes, so equal queries get equal hashes.
     */
    override fun hashCode(): Int {
        var result = 31 + (savedSearchId?.hashCode() ?: 0)
        result = 31 * result + activeChannels.hashCode()
        result = 31 * result + transferTypes.minimalForm.hashCode()
        result = 31 * result + realEstateTypes.hashCode()
        result = 31 * result + attributes.filterKeys { it !in ignoredAttributesForEquation }.hashCode()
        result = 31 * result + (locations?.locations ?: emptyList()).hashCode()
        result = 31 * result + sorting.hashCode()
        return result
    }

    // criteria of group 7 are the real estate detail types
    fun realEstateDetailTypes(): Set<SearchCriteria> =
        attributes.keys.filter { it.group == 7 }.toSet()

    fun withRealEstateType(vararg realEstateType: RealEstateType): SearchQuery =
        copy(realEstateTypes = setOf(*realEstateType))

    fun withRealEstateTypes(realEstateTypes: Iterable<RealEstateType>): SearchQuery =
            copy(realEstateTypes = realEstateTypes.toSet())

    override fun toString(): String {
        // Only fields that differ from their defaults are listed first, then every attribute as
        // key: value.
        return StringBuilder().apply {
            val highlights = ArrayList<String>()
            if (!savedSearchId.isNullOrEmpty()) {
                highlights.add("savedSearchId: $savedSearchId")
            }
            if (activeChannels.isNotEmpty()) {
                highlights.add("channels: $activeChannels")
            }
            if (realEstateTypes.isNotEmpty()) {
                highlights.add("realestateTypes: $realEstateTypes")
            }
            if (transferTypes.isNotEmpty()) {
                highlights.add("transferTypes: $transferTypes")
            }
            if (sorting != defaultSorting) {
                highlights.add("sorting: $sorting")
            }
            append("SearchQuery(")
            highlights.joinTo(this, "; ")
            attributes.keys.joinTo(this, separator = "; ", prefix = "; ") { "$it: ${get<Any>(it)}" }
            append(")")
        }.toString()
    }

    /**
     * Enums go out as ordinals, so the format depends on declaration order of RealEstateType,
     * TransferType, Sorting and SearchCriteria. Name, lastExecuted, notificationType, channels and
     * the empty flag are not written and come back with their defaults.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeIntArray(realEstateTypes.map { it.ordinal }.toIntArray())
        dest.writeIntArray(transferTypes.map { it.ordinal }.toIntArray())
        dest.writeString(savedSearchId)
        dest.writeInt(sorting.ordinal)
        dest.writeInt(attributes.size)
        for ((key, value) in attributes) {
            dest.writeInt(key.ordinal)
            // Each attribute is its criterion's ordinal followed by a payload chosen by valueType;
            // createFromParcel must read the payload for each type in the same way.
            when (key.valueType) {
                // flags carry no value
                Void::class.java -> Unit
                String::class.java -> dest.writeValue(value)
                GeoHierarchies::class.java -> dest.writeParcelable(value as GeoHierarchies, flags)
                GeoCoordinates::class.java -> dest.writeString((value as GeoCoordinates).asValue())
                // writeValue keeps a null bound, which the reader restores as Double?.
                Range::class.java -> {
                    val range = value as Range
                    dest.writeValue(range.from)
                    dest.writeValue(range.to)
                }
                DoubleRange::class.java -> {
                    val range = value as DoubleRange
                    dest.writeDouble(range.start)
                    dest.writeDouble(range.endInclusive)
                }
                else -> Logger.e("SearchQuery unknown value type: %s", key.valueType.toString())
            }
        }
    }

    /**
     * Zero: the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    class MapDelegate<T>(val criteria: SearchCriteria) {

        @Suppress("UNCHECKED_CAST")
        operator fun getValue(thisRef: SearchQuery, property: KProperty<*>): T = thisRef.get<T>(criteria) as T

        operator fun setValue(thisRef: SearchQuery, property: KProperty<*>, value: T) {
            thisRef.put(criteria, value)
        }
    }

    // a set flag is stored with its criteria as value
    class BooleanMapDelegate(val criteria: SearchCriteria) {

        /**
         * Any value under the key makes the flag true.
         */
        operator fun getValue(thisRef: SearchQuery, property: KProperty<*>): Boolean = thisRef.has(criteria)

        operator fun setValue(thisRef: SearchQuery, property: KProperty<*>, value: Boolean) {
            if (value) {
                thisRef.put(criteria, criteria)
            } else {
                thisRef.remove(criteria)
            }
        }
    }

    class Creator : Parcelable.Creator<SearchQuery> {

        override fun createFromParcel(parcel: Parcel): SearchQuery {
            val query = SearchQuery()
            // The reader follows writeToParcel's order: real estate types, transfer types, id,
            // sorting, then count and attributes.
            parcel.createIntArray()?.forEach { position ->
                query.realEstateTypes.add(RealEstateType.values()[position])
            }
            parcel.createIntArray()?.forEach { position ->
                query.transferTypes.add(TransferType.values()[position])
            }
            query.savedSearchId = parcel.readString()
            query.sorting = Sorting.values()[parcel.readInt()]
            repeat(parcel.readInt()) {
                val key = SearchCriteria.values()[parcel.readInt()]
                val value: Any? = when (key.valueType) {
                    // Flag criteria carry no payload and are restored with the criterion as value,
                    // as BooleanMapDelegate stores them.
                    Void::class.java -> key
                    String::class.java -> parcel.readValue(String::class.java.classLoader)
                    GeoHierarchies::class.java ->
                        parcel.readParcelable<GeoHierarchies>(GeoHierarchies::class.java.classLoader)
                    // Expects asValue's output to split on ";" into three doubles.
                    GeoCoordinates::class.java -> parcel.readString()?.split(";")?.let { GeoCoordinates(it[0].toDouble(), it[1].toDouble(), it[2].toDouble()) }
                    Range::class.java -> Range(
                        parcel.readValue(Double::class.java.classLoader) as Double?,
                        parcel.readValue(Double::class.java.classLoader) as Double?
                    )
                    DoubleRange::class.java -> DoubleRange(parcel.readDouble(), parcel.readDouble())
                    else -> null
                }
                // Unknown value types yield null here and are left out of the restored query.
                if (value != null) {
                    query.put(key, value)
                }
            }
            return query
        }

        override fun newArray(size: Int): Array<SearchQuery?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /** A query with no criteria, marked as the empty search. */
        @JvmStatic
        fun empty(): SearchQuery = SearchQuery().apply { isEmptySearchQuery = true }

        @JvmField
        val defaultSorting: Sorting = Sorting.DEFAULT

        @JvmField
        val CREATOR: Parcelable.Creator<SearchQuery> = Creator()
    }
}
