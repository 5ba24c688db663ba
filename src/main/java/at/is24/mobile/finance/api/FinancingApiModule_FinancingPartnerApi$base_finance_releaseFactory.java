/*
 * Dagger factory that builds the financing partner Retrofit API from an injected builder and HTTP
 * client, with the base URL taken from the shared web endpoint provider. Each get() call reads all
 * three providers and configures the builder with the client, a coroutine call adapter, a Moshi
 * converter and the base URL. It then builds Retrofit and creates the interface proxy.
 */
package at.is24.mobile.finance.api;

import at.is24.mobile.android.data.api.BaseEndpointModule_ProvideBaseWebEndpointFactory;
import at.is24.mobile.networking.json.MoshiFactory;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class FinancingApiModule_FinancingPartnerApi$base_finance_releaseFactory implements Factory<FinancingPartnerApi> {
  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<String> baseUrlProvider;

  /**
   * Only the builder and client can be injected.
   */
  public FinancingApiModule_FinancingPartnerApi$base_finance_releaseFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    // The base URL always comes from the shared web endpoint.
    this.baseUrlProvider = BaseEndpointModule_ProvideBaseWebEndpointFactory.InstanceHolder.INSTANCE;
  }

  @Override
  public FinancingPartnerApi get() {
    Retrofit.Builder builder = builderProvider.get();
    OkHttpClient client = clientProvider.get();
    // Retrofit rejects this value in baseUrl() if it is not a valid URL whose path ends in a
    // slash.
    String baseUrl = baseUrlProvider.get();
    return builder.client(client)
        .addCallAdapterFactory(CoroutineCallAdapterFactory.Companion.create())
        .addConverterFactory(MoshiFactory.INSTANCE.createFactory())
        .baseUrl(baseUrl)
        .build()
        .create(FinancingPartnerApi.class);
  }
}
