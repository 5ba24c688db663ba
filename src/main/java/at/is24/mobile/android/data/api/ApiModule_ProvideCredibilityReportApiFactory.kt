/*
 * Dagger factory that builds a CredibilityReportApi. It takes the shared OkHttpClient and a
 * Retrofit.Builder from providers, sets the base URL, and attaches a Moshi converter supplied by
 * another factory. Each get() resolves those providers and creates a new Retrofit service proxy.
 * The companion create method is the entry point used to construct the factory.
 */
package at.is24.mobile.android.data.api

import at.is24.mobile.domain.targeting.ResultListAdTargetingConverter_Factory
import at.is24.mobile.expose.api.CredibilityReportApi

import at.is24.mobile.inject.DelegateFactory
import dagger.internal.Factory
import dagger.internal.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit.Builder
import retrofit2.converter.moshi.MoshiConverterFactory

internal class ApiModule_ProvideCredibilityReportApiFactory(
  module: ApiModule,
  clientProvider: Provider<OkHttpClient>,
  builderProvider: DelegateFactory<Builder>,
  moshiFactoryProvider: ResultListAdTargetingConverter_Factory,
) : Factory<CredibilityReportApi> {
  private val clientProvider: Provider<OkHttpClient> = clientProvider

  private val builderProvider: Provider<Builder> = builderProvider

  private val moshiFactoryProvider: ResultListAdTargetingConverter_Factory = moshiFactoryProvider

  /**
   * All three dependencies are resolved on every call, so whether objects are shared depends on
   * how the providers are scoped.
   */
  override fun `get`(): CredibilityReportApi {
    val client: OkHttpClient = clientProvider.get()
    val builder: Builder = builderProvider.get()
    builder.callFactory(client)
    builder.baseUrl("https://www.listings.example")
    // The converter factory's result is cast unchecked. If it returns anything other than a
    // MoshiConverterFactory, this throws ClassCastException before any Retrofit instance is built.
    builder.addConverterFactory(moshiFactoryProvider.get() as MoshiConverterFactory)
    // The call factory, base URL and converter must all be set before build(), because Retrofit
    // rejects a builder that has no base URL.
    return builder.build().create(CredibilityReportApi::class.java)
  }

  public companion object {
    @JvmStatic
    public fun create(
      module: ApiModule,
      clientProvider: Provider<OkHttpClient>,
      builderProvider: DelegateFactory<Builder>,
      moshiFactoryProvider: ResultListAdTargetingConverter_Factory,
    ): ApiModule_ProvideCredibilityReportApiFactory =
        ApiModule_ProvideCredibilityReportApiFactory(module, clientProvider, builderProvider,
        moshiFactoryProvider)
  }
}
