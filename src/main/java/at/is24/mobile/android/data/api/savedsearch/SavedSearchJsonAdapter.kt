/*
 * Lets Moshi write domain enums as their restapiName strings and read those strings back by a
 * linear search over each enum's values. Its annotated methods take effect only once an instance
 * is added to a Moshi builder.
 */
package at.is24.mobile.android.data.api.savedsearch

import at.is24.mobile.domain.RestApiEnum
import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.NotificationInterval
import at.is24.mobile.domain.search.NotificationType
import at.is24.mobile.domain.search.criteria.SearchCriteria

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

open class SavedSearchJsonAdapter {
    /**
     * Writes the enum as its restapiName, and a null name is emitted as JSON null.
     */
    @ToJson
    fun restApiEnum(apiEnum: NotificationType): String? {
        return apiEnum.restapiName
    }

    @ToJson
    fun restApiEnum(apiEnum: RestApiEnum): String? {
        return apiEnum.restapiName
    }

    // Unknown names map to null instead of failing the parse
    @FromJson
    fun notificationType(restapiName: String?): NotificationType? {
        return NotificationType.values().find { it.restapiName == restapiName }
    }

    @FromJson
    fun notificationInterval(restapiName: String?): NotificationInterval? {
        return NotificationInterval.values().find { it.restapiName == restapiName }
    }

    @FromJson
    fun channel(restapiName: String?): Channel? {
        return Channel.values().find { it.restapiName == restapiName }
    }

    /**
     * A null input matches the first value whose restapiName is null, if one exists, and otherwise
     * yields null.
     */
    @FromJson
    fun searchCriteria(restapiName: String?): SearchCriteria? {
        return SearchCriteria.values().find { it.restapiName == restapiName }
    }

    companion object
}
