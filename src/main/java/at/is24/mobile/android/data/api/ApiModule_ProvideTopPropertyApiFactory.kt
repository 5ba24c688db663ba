/*
 * Dagger factory for TopPropertyApi. On each get() it pulls a Retrofit.Builder and an
 * OkHttpClient, sets the base URL, and adds the Moshi converter that another factory produces,
 * then creates the service proxy. Unlike the other factories here, its constructor takes the
 * builder provider before the client provider.
 */
package at.is24.mobile.android.data.api

import at.is24.mobile.domain.targeting.ResultListAdTargetingConverter_Factory
import at.is24.mobile.resultlist.topproperty.TopPropertyApi

import at.is24.mobile.inject.DelegateFactory
import dagger.internal.Factory
import dagger.internal.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit.Builder
import retrofit2.converter.moshi.MoshiConverterFactory

internal class ApiModule_ProvideTopPropertyApiFactory(
  module: ApiModule,
  builderProvider: DelegateFactory<Builder>,
  clientProvider: Provider<OkHttpClient>,
  moshiFactoryProvider: ResultListAdTargetingConverter_Factory,
) : Factory<TopPropertyApi> {
  private val builderProvider: Provider<Builder> = builderProvider

  private val clientProvider: Provider<OkHttpClient> = clientProvider

  private val moshiFactoryProvider: ResultListAdTargetingConverter_Factory = moshiFactoryProvider

  override fun `get`(): TopPropertyApi {
    val builder: Builder = builderProvider.get()
    // The client is resolved inline after the builder, so any failure in the builder provider
    // happens before the client is requested.
    builder.callFactory(clientProvider.get())
    builder.baseUrl("https://www.listings.example")
    // The cast is unchecked, so a non-Moshi converter from this provider fails with
    // ClassCastException here.
    builder.addConverterFactory(moshiFactoryProvider.get() as MoshiConverterFactory)
    return builder.build().create(TopPropertyApi::class.java)
  }

  public companion object {
    @JvmStatic
    public fun create(
      module: ApiModule,
      builderProvider: DelegateFactory<Builder>,
      clientProvider: Provider<OkHttpClient>,
      moshiFactoryProvider: ResultListAdTargetingConverter_Factory,
    ): ApiModule_ProvideTopPropertyApiFactory =
        ApiModule_ProvideTopPropertyApiFactory(module, builderProvider, clientProvider,
        moshiFactoryProvider)
  }
}
