/*
 * Builds one of six Retrofit service interfaces, chosen by classId: 0 GacSearchApi, 1
 * RegionalDeeplinkApi, 2 SavedSearchApi, 3 GacShapesApi, 4 FinancingPartnerApi, and any other
 * value ProfileApi. Each get() call takes a Retrofit.Builder from builderProvider and an
 * OkHttpClient from clientProvider. It sets the client as call factory and sets the base URL. It
 * then builds a Moshi instance with adapters specific to that service, wraps it in a
 * MoshiConverterFactory and creates the service. Branch 3 hands the work to the companion
 * gacShapesApi, which takes the base URL as a parameter.
 */
package at.is24.mobile.android.data.api

import at.is24.mobile.android.data.api.adapter.ForceStringToBooleanAdapter
import at.is24.mobile.expose.activity.map.data.GacShapesApi
import at.is24.mobile.expose.activity.map.data.Geometry
import at.is24.mobile.finance.api.FinancingPartnerApi
import at.is24.mobile.locationsearch.api.GacSearchApi
import at.is24.mobile.locationsearch.api.RelatedLocationAdapter
import at.is24.mobile.networking.json.LocalDateTimeAdapter
import at.is24.mobile.profile.base.api.FeatureResponseJsonConverter
import at.is24.mobile.profile.base.api.ProfileApi
import at.is24.mobile.resultlist.regionaldeeplink.RegionalDeeplinkApi
import at.is24.mobile.resultlist.regionaldeeplink.RegionalDeeplinkSortingAdapter
import at.is24.mobile.savedsearch.SavedSearchApi
import at.is24.mobile.savedsearch.SavedSearchJsonAdapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import at.is24.mobile.inject.DelegateFactory
import dagger.internal.Factory
import dagger.internal.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * classId is fixed at construction and picks the branch in get(). Both providers are read and cast
 * on every call, so they must yield a Retrofit.Builder and an OkHttpClient, or the cast throws
 * ClassCastException.
 */
class ApiModule_ProvideGacSearchApiFactory(
    val classId: Int,
    val builderProvider: DelegateFactory<*>,
    val clientProvider: Provider<*>,
) : Factory<Any> {

  // The module instance is not needed by any of the provided APIs.
  public constructor(
      `module`: Any,
      builderProvider: DelegateFactory<*>,
      clientProvider: Provider<*>,
      classId: Int,
  ) : this(classId, builderProvider, clientProvider)

  /**
   * Nothing is cached, so each call builds a new Retrofit instance and a new service proxy. The
   * builder from the provider is changed in place, and converter factories added to a builder
   * accumulate.
   */
  override fun get(): Any {
    when (classId) {
      0 -> {
        val builder = builderProvider.get() as Retrofit.Builder
        val okHttpClient = clientProvider.get() as OkHttpClient
        builder.callFactory(okHttpClient)
        builder.baseUrl("https://www.property-portal.example")
        val moshiBuilder = Moshi.Builder()
        // Moshi consults adapters in the order they were added, so RelatedLocationAdapter takes
        // precedence over LocalDateTimeAdapter for any type both can handle.
        val moshiAdapters =
            arrayOf<Any>(RelatedLocationAdapter())
        // Factories are registered as such, everything else as an adapter object.
        for (elem in moshiAdapters) {
          if (elem is JsonAdapter.Factory) {
            moshiBuilder.add(elem)
          } else {
            moshiBuilder.add(elem)
          }
        }
        // LocalDateTimeAdapter is passed as an object reference without a constructor call, and
        // every branch except 1 registers it last.
        moshiBuilder.add(LocalDateTimeAdapter)
        val moshi = moshiBuilder.build()
        val moshiConverterFactory = MoshiConverterFactory.create(moshi)
        builder.addConverterFactory(moshiConverterFactory)
        // Retrofit.build() requires the base URL, which is set before this point, and create()
        // returns a proxy that issues calls through the OkHttpClient.
        return builder.build().create(GacSearchApi::class.java)
      }

      1 -> {
        val builder = builderProvider.get() as Retrofit.Builder
        val okHttpClient = clientProvider.get() as OkHttpClient
        val moshiBuilder = Moshi.Builder()
        // Branch 1 registers RegionalDeeplinkSortingAdapter and ForceStringToBooleanAdapter but no
        // LocalDateTimeAdapter.
        moshiBuilder.add(RegionalDeeplinkSortingAdapter())
        moshiBuilder.add(ForceStringToBooleanAdapter())
        // With the null fallback, a SpotType string that matches no enum constant decodes to null
        // instead of throwing JsonDataException, so the SpotType field should accept null.
        moshiBuilder.add(
            RegionalDeeplinkApi.SpotType::class.java,
            EnumJsonAdapter.create(RegionalDeeplinkApi.SpotType::class.java).withUnknownFallback(null))
        val moshi = moshiBuilder.build()
        val moshiConverterFactory = MoshiConverterFactory.create(moshi)
        // Retrofit reads the builder settings only in build(), so configuring the client after
        // creating the Moshi instance gives the same result as the order used in the other
        // branches.
        builder.callFactory(okHttpClient)
        builder.baseUrl("https://www.property-portal.example")
        builder.addConverterFactory(moshiConverterFactory)
        return builder.build().create(RegionalDeeplinkApi::class.java)
      }

      2 -> {
        val builder = builderProvider.get() as Retrofit.Builder
        val okHttpClient = clientProvider.get() as OkHttpClient
        builder.callFactory(okHttpClient)
        builder.baseUrl("https://www.property-portal.example")
        val moshiBuilder = Moshi.Builder()
        val moshiAdapters =
            arrayOf<Any>(SavedSearchJsonAdapter())
        for (elem in moshiAdapters) {
          if (elem is JsonAdapter.Factory) {
            moshiBuilder.add(elem)
          } else {
            moshiBuilder.add(elem)
          }
        }
        moshiBuilder.add(LocalDateTimeAdapter)
        val moshi = moshiBuilder.build()
        val moshiConverterFactory = MoshiConverterFactory.create(moshi)
        builder.addConverterFactory(moshiConverterFactory)
        return builder.build().create(SavedSearchApi::class.java)
      }

      // The base URL passed here is the same one the other branches set directly.
      3 -> {
        return gacShapesApi(
            builderProvider.get() as Retrofit.Builder,
            clientProvider.get() as OkHttpClient,
            "https://www.property-portal.example")
      }

      4 -> {
        val builder = builderProvider.get() as Retrofit.Builder
        val okHttpClient = clientProvider.get() as OkHttpClient
        builder.callFactory(okHttpClient)
        val moshiBuilder = Moshi.Builder()
        // KotlinJsonAdapterFactory builds adapters for Kotlin classes by reflection, and it is
        // consulted before LocalDateTimeAdapter because it is added first.
        val elem: Any = KotlinJsonAdapterFactory()
        if (elem is JsonAdapter.Factory) {
          moshiBuilder.add(elem)
        } else {
          moshiBuilder.add(elem)
        }
        moshiBuilder.add(LocalDateTimeAdapter)
        val moshi = moshiBuilder.build()
        val moshiConverterFactory = MoshiConverterFactory.create(moshi)
        builder.addConverterFactory(moshiConverterFactory)
        // Setting the base URL after the converter is fine, since any order before build() works.
        builder.baseUrl("https://www.property-portal.example")
        return builder.build().create(FinancingPartnerApi::class.java)
      }

      else -> {
        val builder = builderProvider.get() as Retrofit.Builder
        val okHttpClient = clientProvider.get() as OkHttpClient
        builder.callFactory(okHttpClient)
        builder.baseUrl("https://www.property-portal.example")
        val moshiBuilder = Moshi.Builder()
        val moshiAdapters =
            arrayOf<Any>(FeatureResponseJsonConverter)
        for (elem in moshiAdapters) {
          if (elem is JsonAdapter.Factory) {
            moshiBuilder.add(elem)
          } else {
            moshiBuilder.add(elem)
          }
        }
        moshiBuilder.add(LocalDateTimeAdapter)
        val moshi = moshiBuilder.build()
        val moshiConverterFactory = MoshiConverterFactory.create(moshi)
        builder.addConverterFactory(moshiConverterFactory)
        return builder.build().create(ProfileApi::class.java)
      }
    }
  }

  /**
   * gacShapesApi sets the client, a Moshi converter for polymorphic Geometry and the given base
   * URL on the builder, then creates GacShapesApi.
   */
  companion object {
    @JvmStatic
    internal fun gacShapesApi(
        builder: Retrofit.Builder,
        client: OkHttpClient,
        baseUrl: String,
    ): GacShapesApi {
      builder.callFactory(client)
      // Geometries are deserialized by their "Polygon" / "MultiPolygon" label.
      val moshiAdapters =
          arrayOf<Any>(
              PolymorphicJsonAdapterFactory.of(Geometry::class.java, "type")
                  .withSubtype(Geometry.PolygonGeometry::class.java, "Polygon")
                  .withSubtype(Geometry.MultiPolygonGeometry::class.java, "MultiPolygon"))
      val moshiBuilder = Moshi.Builder()
      for (elem in moshiAdapters) {
        if (elem is JsonAdapter.Factory) {
          moshiBuilder.add(elem)
        } else {
          moshiBuilder.add(elem)
        }
      }
      // LocalDateTimeAdapter is added after the polymorphic factory, so the factory is asked first
      // for every type but only answers for Geometry.
      moshiBuilder.add(LocalDateTimeAdapter)
      val moshi = moshiBuilder.build()
      builder.addConverterFactory(MoshiConverterFactory.create(moshi))
      builder.baseUrl(baseUrl)
      return builder.build().create(GacShapesApi::class.java)
    }
  }
}
