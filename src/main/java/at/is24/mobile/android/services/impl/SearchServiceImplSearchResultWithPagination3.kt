/*
 * Turns a search query into Firebase topic subscriptions and user properties, then reports a
 * search event. Audience data is built from the query once and the Firebase client is taken from
 * the handler's implementation. The criteria are then checked in order: area, region locations,
 * first real estate type, rooms, buy and rent, world, features and rent price, each subscribing to
 * the topics that match. After that, last-search user properties are written from the audience
 * data, and an event built from freshly created audience data is tracked.
 */
package at.is24.mobile.android.services.impl

import at.is24.mobile.android.services.reporting.FirebaseClientImpl
import at.is24.mobile.android.services.reporting.FirebaseUserPropertiesHandlerImpl
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.extensions.limit
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.FirebaseTopic
import at.is24.mobile.reporting.FirebaseUserProperty

fun SearchServiceImpl.searchResultWithPagination3(searchQuery: SearchQuery) {
    val firebaseSearchAudienceData = searchQuery.createSearchAudienceData()
    // The cast requires the injected handler to be a FirebaseUserPropertiesHandlerImpl, and any
    // other implementation throws here.
    val userPropertiesHandler = firebaseUserPropertiesHandler as FirebaseUserPropertiesHandlerImpl
    val firebaseClient = userPropertiesHandler.firebaseClient
    if (searchQuery.has(SearchCriteria.AREA_RANGE)) {
        // The !! expects get to return a value whenever has reported the criterion, and throws
        // otherwise.
        val areaRange: Range = searchQuery.get(SearchCriteria.AREA_RANGE)!!
        val to = areaRange.to
        if (to != null && to <= 40) {
            firebaseClient.subscribeToTopic(FirebaseTopic.AREA_UP_TO_40)
        }
        val from = areaRange.from
        // A lower bound in 40..60 counts only if the upper bound is open or below 60; otherwise
        // the upper bound alone decides. From 45 with no upper bound gives AREA_40_TO_60 only.
        if (from != null && from >= 40 && from <= 60 && (to == null || to < 60)) {
            firebaseClient.subscribeToTopic(FirebaseTopic.AREA_40_TO_60)
        } else if (to != null && to > 40 && to <= 60) {
            firebaseClient.subscribeToTopic(FirebaseTopic.AREA_40_TO_60)
        }
        if (from != null && from >= 60 && from <= 80 && (to == null || to < 80)) {
            firebaseClient.subscribeToTopic(FirebaseTopic.AREA_60_TO_80)
        } else if (to != null && to > 60 && to <= 80) {
            firebaseClient.subscribeToTopic(FirebaseTopic.AREA_60_TO_80)
        }
        // && binds tighter than ||, so either bound at 80 or above is enough.
        if (from != null && from >= 80 || to != null && to >= 80) {
            firebaseClient.subscribeToTopic(FirebaseTopic.AREA_80_PLUS)
        }
    }
    if (searchQuery.has(SearchCriteria.LOCATIONS)) {

        val locations: GeoHierarchies = searchQuery.require(SearchCriteria.LOCATIONS)

        // Each location of region type is tested on its own, and only the first matching state
        // pattern subscribes. An id matching none of them adds nothing.
        for (location in locations.locations) {
            if (location.isRegionType) {
                val id: String = location.id
                if (FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_BURGENLAND.matches(id)) {
                    firebaseClient.subscribeToTopic(FirebaseTopic.STATE_BURGENLAND)
                } else if (FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_CARINTHIA.matches(id)) {
                    firebaseClient.subscribeToTopic(FirebaseTopic.STATE_CARINTHIA)
                } else if (FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_LOWERAUSTRIA.matches(id)) {
                    firebaseClient.subscribeToTopic(FirebaseTopic.STATE_LOWERAUSTRIA)
                } else if (FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_UPPERAUSTRIA.matches(id)) {
                    firebaseClient.subscribeToTopic(FirebaseTopic.STATE_UPPERAUSTRIA)
                } else if (FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_SALZBURG.matches(id)) {
                    firebaseClient.subscribeToTopic(FirebaseTopic.STATE_SALZBURG)
                } else if (FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_STYRIA.matches(id)) {
                    firebaseClient.subscribeToTopic(FirebaseTopic.STATE_STYRIA)
                } else if (FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_TYROL.matches(id)) {
                    firebaseClient.subscribeToTopic(FirebaseTopic.STATE_TYROL)
                } else if (FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_VORARLBERG.matches(id)) {
                    firebaseClient.subscribeToTopic(FirebaseTopic.STATE_VORARLBERG)
                } else if (FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_VIENNA.matches(id)) {
                    firebaseClient.subscribeToTopic(FirebaseTopic.STATE_VIENNA)
                }
            }
        }
    }
    // Only the first type in the list is used, and an empty list skips this block.
    val realEstateType1 = searchQuery.realEstateTypes.firstOrNull()
    if (realEstateType1 != null) {
        // Aggregate types subscribe several topics, and any type not listed subscribes none.
        when (realEstateType1) {
            RealEstateType.APARTMENT_ALL -> {
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_APARTMENT)
            }
            RealEstateType.HOUSE_ALL -> {
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_HOUSE)
            }
            RealEstateType.PROPERTY_ALL -> {
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_PROPERTY)
            }
            RealEstateType.ROOM_ALL -> {
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_ROOM)
            }
            // RESIDENTIAL_ALL covers the apartment, house and property topics together.
            RealEstateType.RESIDENTIAL_ALL -> {
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_APARTMENT)
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_HOUSE)
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_PROPERTY)
            }
            // COMMERCIAL_ALL subscribes eight topics, including the property topic also used by
            // residential searches.
            RealEstateType.COMMERCIAL_ALL -> {
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_RETAIL)
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_OFFICE)
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_GASTRONOMY)
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_INDUSTRY)
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_HOTEL)
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_AGRICULTURE)
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_PROPERTY)
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_MISC)
            }
            RealEstateType.OFFICE -> {
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_OFFICE)
            }
            RealEstateType.RETAIL -> {
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_RETAIL)
            }
            RealEstateType.GASTRONOMY -> {
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_GASTRONOMY)
            }
            RealEstateType.INDUSTRY -> {
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_INDUSTRY)
            }
            RealEstateType.HOTEL -> {
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_HOTEL)
            }
            RealEstateType.AGRICULTURE -> {
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_AGRICULTURE)
            }
            RealEstateType.PROPERTY -> {
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_PROPERTY)
            }
            RealEstateType.OTHER -> {
                firebaseClient.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_MISC)
            }
            else -> {}
        }
    }
    if (searchQuery.has(SearchCriteria.ROOMS_RANGE)) {
        val roomsRange: Range = searchQuery.require(SearchCriteria.ROOMS_RANGE)
        val to = roomsRange.to
        val from = roomsRange.from
        // Traced cases: to 1 gives ROOMS_ONE. From 2 to 3 reaches the else and gives
        // ROOMS_TWO_TO_THREE, as does a range with both bounds null. From 1 with no upper bound
        // enters the middle branch but subscribes nothing. From 4 gives ROOMS_MORE_THAN_THREE.
        if (to != null && to <= 1) {
            firebaseClient.subscribeToTopic(FirebaseTopic.ROOMS_ONE)
        } else if (from != null && from !in 2.0..3.0 || to != null && to > 3) {
            if (from != null && from > 3 || to != null && to > 3) {
                firebaseClient.subscribeToTopic(FirebaseTopic.ROOMS_MORE_THAN_THREE)
            }
        } else {
            firebaseClient.subscribeToTopic(FirebaseTopic.ROOMS_TWO_TO_THREE)
        }
    }
    // When a query has both buy and rent, both topics are subscribed, and BUY_OR_RENT ends as
    // "rent" because the later write replaces "buy".
    if (searchQuery.hasBuy()) {
        firebaseClient.subscribeToTopic(FirebaseTopic.TRANSFER_TYPE_BUY)
        firebaseClient.setUserProperty(FirebaseUserProperty.BUY_OR_RENT, "buy")
    }
    if (searchQuery.hasRent()) {
        firebaseClient.subscribeToTopic(FirebaseTopic.TRANSFER_TYPE_RENT)
        firebaseClient.setUserProperty(FirebaseUserProperty.BUY_OR_RENT, "rent")
    }
    // The world comes from the first real estate type only; an empty list gives null and no
    // subscription.
    val realEstateType = searchQuery.realEstateTypes.firstOrNull()?.world
    when (realEstateType) {
        SearchWorld.COMMERCIAL -> {
            firebaseClient.subscribeToTopic(FirebaseTopic.USE_TYPE_COMMERCIAL)
        }
        SearchWorld.RESIDENTIAL -> {
            firebaseClient.subscribeToTopic(FirebaseTopic.USE_TYPE_RESIDENTIAL)
        }
        else -> {}
    }
    // Each feature criterion present in the query subscribes the topic it maps to in FEATURE_MAP.
    FirebaseUserPropertiesHandlerImpl.FEATURE_MAP.forEach { entry ->
        if (searchQuery.has(entry.key)) {
            firebaseClient.subscribeToTopic(entry.value)
        }
    }

    val priceRange: Range? = searchQuery[SearchCriteria.PRICE_RANGE]
    // Price buckets apply to rent searches only; a buy-only query with a price range subscribes no
    // price topic.
    if (priceRange != null && searchQuery.hasRent()) {
        val to = priceRange.to
        val from = priceRange.from
        if (to != null) {

            // Only the upper bound picks a bucket, and the first threshold it fits wins. For
            // example, to 1000 gives PRICERANGE_RENT_900_TO_1200.
            if (to <= 400) {
                firebaseClient.subscribeToTopic(FirebaseTopic.PRICERANGE_RENT_UP_TO_400)
            } else if (to <= 600) {
                firebaseClient.subscribeToTopic(FirebaseTopic.PRICERANGE_RENT_400_TO_600)
            } else if (to <= 900) {
                firebaseClient.subscribeToTopic(FirebaseTopic.PRICERANGE_RENT_600_TO_900)
            } else if (to <= 1200) {
                firebaseClient.subscribeToTopic(FirebaseTopic.PRICERANGE_RENT_900_TO_1200)
            } else if (to <= 1500) {
                firebaseClient.subscribeToTopic(FirebaseTopic.PRICERANGE_RENT_1200_TO_1500)
            }
        }

        // From 1600 with no upper bound skips the block above and lands here. To exactly 1500 gets
        // only the 1200–1500 bucket, since this check needs more than 1500.
        if (from != null && from >= 1500 || to != null && to > 1500) {
            firebaseClient.subscribeToTopic(FirebaseTopic.PRICERANGE_RENT_MORE_THAN_1500)
        }
    }

    // One "ls_et_<type>" user property per real estate type, telling whether the last search included it
    RealEstateType.values().filterNot { type ->
        type == RealEstateType.COMMERCIAL_ALL
    }.forEach { type ->
        val selected = firebaseSearchAudienceData.realEstateTypes.contains(type)
        // The name is the part of restapiName before the first underscore, or all of it if there
        // is none; a null restapiName becomes "ALL".
        val typeName = type.restapiName?.substringBefore("_") ?: "ALL"
        val name = limit(24, "ls_et_$typeName")
        val value = selected.toString()
        Logger.d("setUserProperty($name, \"$value\")")
        val limitedName = limit(24, name)
        FirebaseClientImpl.sanitize(value)
        // Unlike the other properties, this one is written through firebaseAnalytics directly,
        // with "true" or "false" as the value.
        firebaseClient.firebaseAnalytics.setUserProperty(limitedName, value)
    }
    // These two are always written, taking the values from the audience data built at the start.
    firebaseClient.setUserProperty(FirebaseUserProperty.LAST_SEARCH_TRANSFER_TYPE, firebaseSearchAudienceData.transferType)
    firebaseClient.setUserProperty(FirebaseUserProperty.LAST_SEARCH_WORLD, firebaseSearchAudienceData.useType)

    // A missing price clears the property rather than leaving it unchanged, so a value from an
    // earlier search does not stay.
    firebaseSearchAudienceData.priceTo.let { price ->
        if (price != null) firebaseClient.setUserProperty(FirebaseUserProperty.LAST_SEARCH_PRICE_TO, price)
        else firebaseClient.clearUserProperty(FirebaseUserProperty.LAST_SEARCH_PRICE_TO)
    }
    // The area lower bound follows the same set-or-clear rule as the price.
    firebaseSearchAudienceData.areaFrom.let { area ->
        if (area != null) firebaseClient.setUserProperty(FirebaseUserProperty.LAST_SEARCH_AREA_FROM, area)
        else firebaseClient.clearUserProperty(FirebaseUserProperty.LAST_SEARCH_AREA_FROM)
    }
    with(reporting) {
        // The event is built from a second createSearchAudienceData call, not from the object made
        // at the start.
        trackEvent(searchQuery.createSearchAudienceData().asFirebaseEvent())
    }
}
