package at.is24.mobile.resultlist.regionaldeeplink

import androidx.core.math.MathUtils
import at.is24.mobile.domain.search.criteria.Sorting
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class RegionalDeeplinkSortingAdapter {
  @FromJson
  fun fromJson(json: String): Sorting =
      MathUtils.parseEnumValueByRestApiName(Sorting::class.java, json, Sorting.DEFAULT)

  @ToJson
  fun toJson(sorting: Sorting): String = sorting.restapiName
}
