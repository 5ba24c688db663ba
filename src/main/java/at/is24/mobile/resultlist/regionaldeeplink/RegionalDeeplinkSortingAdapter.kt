/*
 * Lets Moshi read Sorting values from restapiName strings and write them back the same way.
 */
package at.is24.mobile.resultlist.regionaldeeplink

import at.is24.mobile.domain.search.criteria.Sorting
import at.is24.mobile.util.parseEnumValueByRestApiName
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class RegionalDeeplinkSortingAdapter {
  /**
   * Passes Sorting.DEFAULT to the lookup; !! throws if it still returns null.
   */
  @FromJson
  fun fromJson(json: String): Sorting =
      parseEnumValueByRestApiName(Sorting::class.java, json, Sorting.DEFAULT)!!

  @ToJson
  fun toJson(sorting: Sorting): String = sorting.restapiName
}
