/*
 * Turns a search query into Firebase topic subscriptions and analytics user properties, then
 * reports the search as an analytics event. One invoke walks the query in a fixed order. Area,
 * state regions, first real estate type, rooms, buy/rent, search world, features and rent price
 * each add topics. Audience data built from the query then drives the per-type "ls_et_"
 * properties, the last-search properties and the final event sent through impl.reporting. Every
 * Firebase call uses the client held by the user properties handler. Nothing here unsubscribes
 * from topics joined for earlier queries.
 */
package at.is24.mobile.search.services

import at.is24.mobile.android.services.reporting.FirebaseClientImpl
import at.is24.mobile.android.services.reporting.FirebaseUserPropertiesHandlerImpl
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.extensions.limit
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.FirebaseTopic
import at.is24.mobile.reporting.FirebaseUserProperty
import at.is24.mobile.search.FirebaseSearchAudienceData
import com.squareup.moshi.JsonScope
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspend function type with a CoroutineScope receiver, so an instance can be passed
 * where such a block is expected; the scope argument itself is never read.
 */
private class SearchServiceImplSearchResultWithPagination3(
    private val impl: SearchServiceImpl,
    private val query: SearchQuery,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the service holds any other handler
        // implementation, because the Firebase client is reached only through this concrete type.
        val handler = impl.firebaseUserPropertiesHandler as FirebaseUserPropertiesHandlerImpl
        val query = query
        val firebase = handler.firebaseClient

        // The area bands overlap and are checked one after another, so one range can join several
        // topics. From 45 with no upper bound joins only AREA_40_TO_60. From 50 to 70 fails both
        // 40–60 tests, because 70 is neither below nor at 60, and joins only AREA_60_TO_80 through
        // its upper bound.
        if (query.has(SearchCriteria.AREA_RANGE)) {
            // has is checked first, and !! throws if get still yields null.
            val range: Range = query.get(SearchCriteria.AREA_RANGE)!!
            val to = range.to
            val from = range.from

            // up to 40
            if ((to != null) && (to <= 40.0)) {
                firebase.subscribeToTopic(FirebaseTopic.AREA_UP_TO_40)
            }

            // 40 to 60
            if ((from != null) && (from >= 40.0) && (from <= 60.0)
                && (to == null || to < 60.0)
            ) {
                firebase.subscribeToTopic(FirebaseTopic.AREA_40_TO_60)
            } else if ((to != null) && (to > 40.0) && (to <= 60.0)) {
                firebase.subscribeToTopic(FirebaseTopic.AREA_40_TO_60)
            }

            // 60 to 80
            if ((from != null) && (from >= 60.0) && (from <= 80.0)
                && (to == null || to < 80.0)
            ) {
                firebase.subscribeToTopic(FirebaseTopic.AREA_60_TO_80)
            } else if ((to != null) && (to > 60.0) && (to <= 80.0)) {
                firebase.subscribeToTopic(FirebaseTopic.AREA_60_TO_80)
            }

            // from 80 on
            if (
                ((from != null) && (from >= 80.0)) || ((to != null) && (to >= 80.0))
            ) {
                // Either bound at or above 80 is enough, so from 30 to 90 joins this topic on top
                // of any band matched above.
                firebase.subscribeToTopic(FirebaseTopic.AREA_80_PLUS)
            }
        }

        // state / region
        if (query.has(SearchCriteria.LOCATIONS)) {
            val regions: List<Location> = query.require(SearchCriteria.LOCATIONS).locations

            // Only region-type locations are tested. The first matching state pattern wins, so
            // each location adds at most one state topic, while several locations can add several
            // states; an id that matches no pattern adds nothing.
            regions.forEach { loc ->
                if (loc.isRegionType) {
                    val id = loc.id

                    when {
                        FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_BURGENLAND.matches(id) -> {
                            firebase.subscribeToTopic(FirebaseTopic.STATE_BURGENLAND)
                        }

                        FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_CARINTHIA.matches(id) -> {
                            firebase.subscribeToTopic(FirebaseTopic.STATE_CARINTHIA)
                        }

                        FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_LOWERAUSTRIA.matches(id) -> {
                            firebase.subscribeToTopic(FirebaseTopic.STATE_LOWERAUSTRIA)
                        }

                        FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_UPPERAUSTRIA.matches(id) -> {
                            firebase.subscribeToTopic(FirebaseTopic.STATE_UPPERAUSTRIA)
                        }

                        FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_SALZBURG.matches(id) -> {
                            firebase.subscribeToTopic(FirebaseTopic.STATE_SALZBURG)
                        }

                        FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_STYRIA.matches(id) -> {
                            firebase.subscribeToTopic(FirebaseTopic.STATE_STYRIA)
                        }

                        FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_TYROL.matches(id) -> {
                            firebase.subscribeToTopic(FirebaseTopic.STATE_TYROL)
                        }

                        FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_VORARLBERG.matches(id) -> {
                            firebase.subscribeToTopic(FirebaseTopic.STATE_VORARLBERG)
                        }

                        FirebaseUserPropertiesHandlerImpl.REGEX_REGIONID_STATE_VIENNA.matches(id) -> {
                            firebase.subscribeToTopic(FirebaseTopic.STATE_VIENNA)
                        }

                        else -> {}
                    }
                }
            }
        }
        // Only the first listed type picks the estate-type topic here and the use-type topic
        // further down; an empty list falls to else in both places and adds nothing.
        val esTypes = query.realEstateTypes
        when (esTypes.firstOrNull()) {
            RealEstateType.APARTMENT_ALL -> {
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_APARTMENT)
            }

            RealEstateType.APARTMENT_BUY -> {
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_APARTMENT)
            }

            RealEstateType.APARTMENT_RENT -> {
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_APARTMENT)
            }

            // COMMERCIAL_ALL fans out to every commercial type topic, whereas ALL covers
            // apartment, house and property only.
            RealEstateType.COMMERCIAL_ALL -> {
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_RETAIL)
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_OFFICE)
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_GASTRONOMY)
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_INDUSTRY)
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_HOTEL)
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_AGRICULTURE)
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_PROPERTY)
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_MISC)
            }

            RealEstateType.HOUSE_ALL -> {
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_HOUSE)
            }

            RealEstateType.HOUSE_BUY -> {
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_HOUSE)
            }

            RealEstateType.HOUSE_RENT -> {
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_HOUSE)
            }

            RealEstateType.HOUSESHARE -> {
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_ROOM)
            }

            RealEstateType.OFFICE -> {
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_OFFICE)
            }

            RealEstateType.RETAIL -> {
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_RETAIL)
            }

            RealEstateType.GASTRONOMY -> {
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_GASTRONOMY)
            }

            RealEstateType.INDUSTRY -> {
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_INDUSTRY)
            }

            RealEstateType.HOTEL -> {
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_HOTEL)
            }

            RealEstateType.AGRICULTURE -> {
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_AGRICULTURE)
            }

            RealEstateType.PROPERTY_ALL -> {
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_PROPERTY)
            }

            RealEstateType.MISC -> {
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_MISC)
            }

            RealEstateType.ALL -> {
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_APARTMENT)
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_HOUSE)
                firebase.subscribeToTopic(FirebaseTopic.ESTATE_TYPE_PROPERTY)
            }

            else -> {}
        }

        // The when stops at its first true branch. To 1 gives ROOMS_ONE, and from 2 to 3 gives
        // ROOMS_TWO_TO_THREE. A range with both bounds null also lands in ROOMS_TWO_TO_THREE. From
        // null to 5 fails the second branch and reaches the last one, giving
        // ROOMS_MORE_THAN_THREE.
        if (query.has(SearchCriteria.ROOMS_RANGE)) {
            val range = query.require(SearchCriteria.ROOMS_RANGE)
            val to = range.to
            val from = range.from

            when {
                (to != null) && (to <= 1.0) -> firebase.subscribeToTopic(FirebaseTopic.ROOMS_ONE)
                ((from == null) || ((from >= 2.0) && (from <= 3.0)))
                    && ((to == null) || (to <= 3.0)) -> firebase.subscribeToTopic(FirebaseTopic.ROOMS_TWO_TO_THREE)

                (from != null) && from > 3.0 -> firebase.subscribeToTopic(FirebaseTopic.ROOMS_MORE_THAN_THREE)
                (to != null) && to > 3.0 -> firebase.subscribeToTopic(FirebaseTopic.ROOMS_MORE_THAN_THREE)

                else -> {}
            }
        }

        // A query that is both buy and rent joins both topics, and BUY_OR_RENT ends as "rent"
        // because that call runs second.
        if (query.hasBuy()) {
            firebase.subscribeToTopic(FirebaseTopic.TRANSFER_TYPE_BUY)
            firebase.setUserProperty(FirebaseUserProperty.BUY_OR_RENT, "buy")
        }
        if (query.hasRent()) {
            firebase.subscribeToTopic(FirebaseTopic.TRANSFER_TYPE_RENT)
            firebase.setUserProperty(FirebaseUserProperty.BUY_OR_RENT, "rent")
        }
        // Uses the world of the first type only; a null type or any other world adds no use-type
        // topic.
        when (esTypes.firstOrNull()?.world) {
            SearchWorld.COMMERCIAL -> {
                firebase.subscribeToTopic(FirebaseTopic.USE_TYPE_COMMERCIAL)
            }

            SearchWorld.RESIDENTIAL -> {
                firebase.subscribeToTopic(FirebaseTopic.USE_TYPE_RESIDENTIAL)
            }

            else -> {}
        }

        // features
        FirebaseUserPropertiesHandlerImpl.FEATURE_MAP.forEach { map ->
            if (query.has(map.key)) {
                // Each FEATURE_MAP entry pairs a search criterion with a topic, and the topic is
                // joined only when the query has that criterion.
                firebase.subscribeToTopic(map.value)
            }
        }

        // rent range
        if ((query.has(SearchCriteria.PRICE_RANGE)) && (query.hasRent())) {
            // Runs only for rent queries, so buy prices get no price topic. The first when picks
            // the lowest band whose limit is at or above the upper bound, so to 500 gives
            // PRICERANGE_RENT_400_TO_600. The second when is independent: from 1500 or more, or to
            // above 1500, adds MORE_THAN_1500. To 2000 therefore gets only that topic.
            val range: Range = query[SearchCriteria.PRICE_RANGE]!!
            var to = range.to
            var from = range.from

            when {
                (to != null) && (to <= 400) -> firebase.subscribeToTopic(FirebaseTopic.PRICERANGE_RENT_UP_TO_400)
                (to != null) && (to <= 600) -> firebase.subscribeToTopic(FirebaseTopic.PRICERANGE_RENT_400_TO_600)
                (to != null) && (to <= 900) -> firebase.subscribeToTopic(FirebaseTopic.PRICERANGE_RENT_600_TO_900)
                (to != null) && (to <= 1200) -> firebase.subscribeToTopic(FirebaseTopic.PRICERANGE_RENT_900_TO_1200)
                (to != null) && (to <= 1500) -> firebase.subscribeToTopic(FirebaseTopic.PRICERANGE_RENT_1200_TO_1500)
            }
            when {
                (from != null) && (from >= 1500) -> firebase.subscribeToTopic(FirebaseTopic.PRICERANGE_RENT_MORE_THAN_1500)
                (to != null) && (to > 1500) -> firebase.subscribeToTopic(FirebaseTopic.PRICERANGE_RENT_MORE_THAN_1500)
            }
        }

        // one "ls_et_" user property per real estate type, telling whether it was searched for
        val data: FirebaseSearchAudienceData = JsonScope.createSearchAudienceData(query)
        // Every enum value except COMMERCIAL_ALL gets a "true" or "false" property saying whether
        // data.realEstateTypes contains it. The key uses restapiName up to its first underscore,
        // or "ALL" when it is null. Types sharing that prefix write the same key, and the one
        // later in values() order is written last. Firebase Analytics caps user property names at
        // 24 characters.
        val searchedTypes = data.realEstateTypes
        RealEstateType.values()
            .filter { it != RealEstateType.COMMERCIAL_ALL }
            .forEach { type ->
                val contains = searchedTypes.contains(type)
                val restapiName = type.restapiName ?: "ALL"
                val key = limit(24, "ls_et_" + restapiName.substringBefore("_"))
                val value = contains.toString()
                Logger.facade.d("setUserProperty($key, \"$value\")")
                val limitedKey = limit(24, key)
                FirebaseClientImpl.sanitize(value)
                // Writes to firebaseAnalytics directly with a key built at runtime, not through a
                // FirebaseUserProperty constant.
                firebase.firebaseAnalytics.setUserProperty(limitedKey, value)
            }

        firebase.setUserProperty(FirebaseUserProperty.LAST_SEARCH_TRANSFER_TYPE, data.transferType)
        firebase.setUserProperty(FirebaseUserProperty.LAST_SEARCH_WORLD, data.useType)
        val priceTo = data.priceTo
        // The price and area properties are cleared when absent, so a value from an earlier search
        // does not stay on the user.
        if (priceTo != null) {
            firebase.setUserProperty(FirebaseUserProperty.LAST_SEARCH_PRICE_TO, priceTo.toString())
        } else {
            firebase.clearUserProperty(FirebaseUserProperty.LAST_SEARCH_PRICE_TO)
        }
        val areaFrom = data.areaFrom
        if (areaFrom != null) {
            firebase.setUserProperty(FirebaseUserProperty.LAST_SEARCH_AREA_FROM, areaFrom.toString())
        } else {
            firebase.clearUserProperty(FirebaseUserProperty.LAST_SEARCH_AREA_FROM)
        }

        // The event is built after all topics and properties are set and is handed to
        // impl.reporting as the last step.
        val event: FirebaseReportingEvent = JsonScope.createSearchAudienceData(query).asFirebaseEvent()
        impl.reporting.trackEvent(event)
    }
}
