/*
 * Builds one of several objects, chosen by classId, from a single provider whose value is cast to
 * the type that branch needs. Id 0 wraps a SearchQueryToApiParameterConverter in a
 * ResultListAdTargetingConverter. The other ids build a Moshi converter factory, number text
 * helpers, a two-decimal text formatter or a login wall reporter. The create function and the
 * two-argument constructor fix classId at 1, so factories made that way yield a
 * MoshiConverterFactory.
 */
package at.is24.mobile.domain.targeting

import android.content.Context
import androidx.core.os.ConfigurationCompat
import at.is24.mobile.android.data.api.ApiModule
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.expose.section.finance.CommonNumberTextHelpers
import at.is24.mobile.finance.formatting.StandardTextFormatter
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallReporter
import at.is24.mobile.util.StringUtils
import com.squareup.moshi.Moshi
import dagger.internal.Factory
import dagger.internal.Provider
import retrofit2.converter.moshi.MoshiConverterFactory

class ResultListAdTargetingConverter_Factory(
  private val apiParamConverterProvider: Provider<*>,
  private val classId: Int
) : Factory<Any> {
  constructor(module: ApiModule, apiParamConverterProvider: Provider<*>) :
      this(apiParamConverterProvider, 1)

  // classId selects which of the bindings this factory builds
  public override fun `get`(): Any =
      when (classId) {
        0 -> ResultListAdTargetingConverter(
            apiParamConverterProvider.`get`() as SearchQueryToApiParameterConverter
        )
        1 -> {
          val moshi = apiParamConverterProvider.`get`() as Moshi
          MoshiConverterFactory.create(moshi)
        }
        2 -> {
          val context = apiParamConverterProvider.`get`() as Context
          CommonNumberTextHelpers(context.resources)
        }
        3 -> {
          val context = apiParamConverterProvider.`get`() as Context
          // Uses the first locale of the current configuration, and the !! throws if that list is
          // empty.
          val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]!!
          val decimalFormatter = StringUtils.getDecimalFormatterForLocale(locale)
          // Setting both the minimum and the maximum to 2 forces exactly two fraction digits, so 3
          // is formatted with two trailing zeros in the locale's decimal style.
          decimalFormatter.minimumFractionDigits = 2
          decimalFormatter.maximumFractionDigits = 2
          StandardTextFormatter(decimalFormatter)
        }
        else -> LoginWallReporter(apiParamConverterProvider.`get`() as Reporting)
      }

  public companion object {
    @JvmStatic
    public fun
        create(module: ApiModule, apiParamConverterProvider: Provider<*>):
        ResultListAdTargetingConverter_Factory =
        ResultListAdTargetingConverter_Factory(module, apiParamConverterProvider)
  }
}
