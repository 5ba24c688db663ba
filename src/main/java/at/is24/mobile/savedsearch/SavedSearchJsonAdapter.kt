/*
 * Moshi adapter methods that write enums as their restapiName strings and read them back by
 * matching restapiName against each enum's entries.
 */
package at.is24.mobile.savedsearch

import at.is24.mobile.domain.RestApiEnum
import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.NotificationInterval
import at.is24.mobile.domain.search.NotificationType
import at.is24.mobile.domain.search.criteria.SearchCriteria

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class SavedSearchJsonAdapter {

  @ToJson
  fun restApiEnum(apiEnum: RestApiEnum): String? {
    return apiEnum.restapiName
  }

  /**
   * A separate overload that returns a non-null String for NotificationType.
   */
  @ToJson
  fun restApiEnum(apiEnum: NotificationType): String {
    return apiEnum.restapiName
  }

  /**
   * Searches the entries one by one. A string that no entry matches yields null instead of
   * failing, so an unknown channel name reads as null.
   */
  @FromJson
  fun channel(restapiName: String): Channel? {
    return Channel.entries.firstOrNull { it.restapiName == restapiName }
  }

  @FromJson
  fun notificationType(restapiName: String): NotificationType? {
    return NotificationType.entries.firstOrNull { it.restapiName == restapiName }
  }

  @FromJson
  fun notificationInterval(restapiName: String): NotificationInterval? {
    return NotificationInterval.entries.firstOrNull { it.restapiName == restapiName }
  }

  @FromJson
  fun searchCriteria(restapiName: String): SearchCriteria? {
    return SearchCriteria.entries.firstOrNull { it.restapiName == restapiName }
  }
}
