/*
 * Dagger factory for ExposeApi. It configures the provided Retrofit.Builder with the OkHttpClient
 * and base URL, then builds a dedicated Moshi instance for the converter. That instance holds
 * ExposeResponseJsonAdapter and LocalDateTimeAdapter. The Chameleon provider is resolved but its
 * value is not used. A new Moshi and a new Retrofit service proxy are created on every get().
 */
package at.is24.mobile.android.data.api

import at.is24.mobile.common.api.ExposeApi
import at.is24.mobile.expose.api.ExposeResponseJsonAdapter
import at.is24.mobile.networking.json.LocalDateTimeAdapter

import com.valmelix.chameleon.Chameleon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import at.is24.mobile.inject.DelegateFactory
import dagger.internal.Factory
import dagger.internal.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit.Builder
import retrofit2.converter.moshi.MoshiConverterFactory

internal class ApiModule_ProvideExposeApiFactory(
  module: ApiModule,
  clientProvider: Provider<OkHttpClient>,
  builderProvider: DelegateFactory<Builder>,
  chameleonProvider: Provider<Chameleon>,
) : Factory<ExposeApi> {
  private val clientProvider: Provider<OkHttpClient> = clientProvider

  private val builderProvider: Provider<Builder> = builderProvider

  private val chameleonProvider: Provider<Chameleon> = chameleonProvider

  override fun `get`(): ExposeApi {
    val client: OkHttpClient = clientProvider.get()
    val builder: Builder = builderProvider.get()
    // resolved for the module method, which does not use it further
    chameleonProvider.get()
    builder.callFactory(client)
    builder.baseUrl("https://www.listings.example")
    // Adapters added to a Moshi.Builder are tried before its built-in ones, so these custom
    // adapters take priority over default reflection or codegen handling of the same types.
    val moshi: Moshi = Moshi.Builder().apply {
        val arrayOfObjects: Array<Any> = arrayOf(ExposeResponseJsonAdapter())
        // Both branches call add, but the smart cast picks the overload. Factories go to
        // add(JsonAdapter.Factory), and any other object goes to add(Any), which registers its
        // annotated ToJson and FromJson methods.
        arrayOfObjects.forEach { adapter ->
            if (adapter is JsonAdapter.Factory) add(adapter) else add(adapter)
        }
        add(LocalDateTimeAdapter)
    }.build()
    // The converter is built from this local Moshi rather than a shared one, so only the adapters
    // registered above plus Moshi's built-ins apply to ExposeApi bodies.
    builder.addConverterFactory(MoshiConverterFactory.create(moshi))
    return builder.build().create(ExposeApi::class.java)
  }

  public companion object {
    @JvmStatic
    public fun create(
      module: ApiModule,
      clientProvider: Provider<OkHttpClient>,
      builderProvider: DelegateFactory<Builder>,
      chameleonProvider: Provider<Chameleon>,
    ): ApiModule_ProvideExposeApiFactory =
        ApiModule_ProvideExposeApiFactory(module, clientProvider, builderProvider,
        chameleonProvider)
  }
}
