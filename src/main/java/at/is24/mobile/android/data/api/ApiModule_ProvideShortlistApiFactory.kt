/*
 * Builds one of four Retrofit service interfaces, chosen by classId: 0 ShortlistApi, 1
 * AggregationApi, 2 AquiseBoostApi, and any other value ExposeStatisticsApi. Each branch sets the
 * OkHttpClient, the base URL and a converter on a Retrofit.Builder from builderProvider, then
 * creates the service. Here the converter is not built locally. It comes from moshiFactoryProvider
 * and is cast to MoshiConverterFactory, so all four services use whatever JSON configuration that
 * provider returns.
 */
package at.is24.mobile.android.data.api

import at.is24.mobile.android.api.shortlist.ShortlistApi
import at.is24.mobile.domain.targeting.ResultListAdTargetingConverter_Factory
import at.is24.mobile.expose.api.ExposeStatisticsApi
import at.is24.mobile.resultlist.aquiseboost.AquiseBoostApi
import at.is24.mobile.search.aggregation.AggregationApi

import at.is24.mobile.inject.DelegateFactory
import dagger.internal.Factory
import dagger.internal.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The module parameter is accepted but not stored or used.
 */
class ApiModule_ProvideShortlistApiFactory(
    `module`: ApiModule,
    val builderProvider: DelegateFactory<*>,
    val clientProvider: Provider<*>,
    val moshiFactoryProvider: ResultListAdTargetingConverter_Factory,  // type MoshiConverterFactory
    val classId: Int,
) : Factory<Any> {

  /**
   * This constructor fixes classId to 3, which goes to the else branch and so yields
   * ExposeStatisticsApi. Its parameters put clientProvider before builderProvider, the reverse of
   * the primary constructor, so positional callers must follow this order.
   */
  public constructor(
      `module`: ApiModule,
      clientProvider: Provider<*>,
      builderProvider: DelegateFactory<*>,
      moshiFactoryProvider: ResultListAdTargetingConverter_Factory,
  ) : this(`module`, builderProvider, clientProvider, moshiFactoryProvider, 3)

  /**
   * Each call reads all three providers and builds a new Retrofit instance, so no service proxy is
   * shared between calls.
   */
  override fun get(): Any {
    when (classId) {
      0 -> {
        val builder = builderProvider.get() as Retrofit.Builder
        val okHttpClient = clientProvider.get() as OkHttpClient
        // If moshiFactoryProvider yields anything other than a MoshiConverterFactory, this cast
        // throws ClassCastException before any request is set up.
        val moshiConverterFactory = moshiFactoryProvider.get() as MoshiConverterFactory
        builder.callFactory(okHttpClient)
        builder.baseUrl("https://www.property-portal.example")
        builder.addConverterFactory(moshiConverterFactory)
        return builder.build().create(ShortlistApi::class.java)
      }

      1 -> {
        val builder = builderProvider.get() as Retrofit.Builder
        val okHttpClient = clientProvider.get() as OkHttpClient
        val moshiConverterFactory = moshiFactoryProvider.get() as MoshiConverterFactory
        builder.callFactory(okHttpClient)
        builder.baseUrl("https://www.property-portal.example")
        builder.addConverterFactory(moshiConverterFactory)
        return builder.build().create(AggregationApi::class.java)
      }

      2 -> {
        val builder = builderProvider.get() as Retrofit.Builder
        val okHttpClient = clientProvider.get() as OkHttpClient
        val moshiConverterFactory = moshiFactoryProvider.get() as MoshiConverterFactory
        builder.callFactory(okHttpClient)
        builder.baseUrl("https://www.property-portal.example")
        builder.addConverterFactory(moshiConverterFactory)
        return builder.build().create(AquiseBoostApi::class.java)
      }

      else -> {
        // Any classId other than 0, 1 and 2 lands here, including the 3 that the secondary
        // constructor supplies. This branch reads the client before the builder.
        val okHttpClient = clientProvider.get() as OkHttpClient
        val builder = builderProvider.get() as Retrofit.Builder
        val moshiConverterFactory = moshiFactoryProvider.get() as MoshiConverterFactory
        builder.callFactory(okHttpClient)
        builder.baseUrl("https://www.property-portal.example")
        builder.addConverterFactory(moshiConverterFactory)
        return builder.build().create(ExposeStatisticsApi::class.java)
      }
    }
  }
}
