/*
 * Dagger factory for PsaSearchApi. It sets the OkHttpClient and base URL on the provided
 * Retrofit.Builder, and builds a private Moshi with a PsaPageResponseJsonAdapter and
 * LocalDateTimeAdapter. The page-size provider is read on every get() and passed into that
 * adapter, so each created service parses pages using the size current at creation time.
 */
package at.is24.mobile.android.data.api

import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.expose.api.PsaPageResponseJsonAdapter
import at.is24.mobile.networking.json.LocalDateTimeAdapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import at.is24.mobile.inject.DelegateFactory
import dagger.internal.Factory
import dagger.internal.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit.Builder
import retrofit2.converter.moshi.MoshiConverterFactory

internal class ApiModule_ProvidePsaSearchApiFactory(
  module: ApiModule,
  clientProvider: Provider<OkHttpClient>,
  builderProvider: DelegateFactory<Builder>,
  searchPageSizeProvider: Provider<Int>,
) : Factory<PsaSearchApi> {
  private val clientProvider: Provider<OkHttpClient> = clientProvider

  private val builderProvider: Provider<Builder> = builderProvider

  private val searchPageSizeProvider: Provider<Int> = searchPageSizeProvider

  override fun `get`(): PsaSearchApi {
    val client: OkHttpClient = clientProvider.get()
    val builder: Builder = builderProvider.get()
    builder.callFactory(client)
    builder.baseUrl("https://www.listings.example")
    val moshi: Moshi = Moshi.Builder().apply {
        // The search page size is fixed into the adapter instance here. Later changes to the
        // provided value affect only services created by later get() calls.
        val arrayOfObjects: Array<Any> = arrayOf(
                PsaPageResponseJsonAdapter(searchPageSizeProvider.get()))
        // The smart cast chooses add(JsonAdapter.Factory) for factories and add(Any) for objects
        // that carry annotated conversion methods, even though both branches look the same.
        arrayOfObjects.forEach { adapter ->
            if (adapter is JsonAdapter.Factory) add(adapter) else add(adapter)
        }
        // Registered after the page adapter, so for any type both could handle, the page adapter
        // is consulted first.
        add(LocalDateTimeAdapter)
    }.build()
    builder.addConverterFactory(MoshiConverterFactory.create(moshi))
    return builder.build().create(PsaSearchApi::class.java)
  }

  public companion object {
    @JvmStatic
    public fun create(
      module: ApiModule,
      clientProvider: Provider<OkHttpClient>,
      builderProvider: DelegateFactory<Builder>,
      searchPageSizeProvider: Provider<Int>,
    ): ApiModule_ProvidePsaSearchApiFactory =
        ApiModule_ProvidePsaSearchApiFactory(module, clientProvider, builderProvider,
        searchPageSizeProvider)
  }
}
