/*
 * Derives an OkHttpClient that adds an AuthenticatingInterceptor to the injected base client. Both
 * providers are read on every get() call, and each call builds a new client. The base client
 * itself is left unchanged.
 */
package at.is24.mobile.android.data;

import at.is24.mobile.auth.AuthenticatingInterceptor;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "cast",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideSsoAuthenticationOkHttpClientFactory implements
    Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<AuthenticatingInterceptor> authenticatingInterceptorProvider;

  public NetworkModule_ProvideSsoAuthenticationOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthenticatingInterceptor> authenticatingInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.authenticatingInterceptorProvider = authenticatingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    AuthenticatingInterceptor authenticatingInterceptor = authenticatingInterceptorProvider.get();
    // newBuilder() starts from the base client's settings and shares its connection pool and
    // dispatcher. addInterceptor appends the authenticator after any application interceptors the
    // base client already has, so those run first on each request.
    return okHttpClient.newBuilder()
        .addInterceptor(authenticatingInterceptor)
        .build();
  }
}
