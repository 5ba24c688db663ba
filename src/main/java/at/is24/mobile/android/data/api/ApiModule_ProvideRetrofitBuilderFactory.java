/*
 * Supplies three network objects from one ApiModule and a single provider, chosen by classId: 0 a
 * Retrofit builder on an OkHttp client, 1 an ApiExceptionConverter over a connection manager, and
 * any other value a HeaderInterceptor. The provider is read as a different type in each case, so
 * it must be wired to match the classId. Case 0 delegates to the static provideRetrofitBuilder,
 * which can also be called directly.
 */
package at.is24.mobile.android.data.api;

import android.os.Build;

import androidx.compose.ui.Modifier$_CC;

import at.is24.mobile.common.api.AndroidConnectionManager;
import at.is24.mobile.common.http.HeaderInterceptor;
import at.is24.mobile.networking.api.ApiExceptionConverter;
import at.is24.mobile.networking.http.AcceptLanguageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.LazyKt__LazyKt;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit$Builder;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ApiModule_ProvideRetrofitBuilderFactory implements Factory {
    public final int classId;
    public final ApiModule module;
    public final Provider clientProvider;

    public ApiModule_ProvideRetrofitBuilderFactory(ApiModule apiModule, Provider provider, int i) {
        this.classId = i;
        this.module = apiModule;
        this.clientProvider = provider;
    }

    /**
     * Returns a fresh builder with only the call factory and an RxJava2 call adapter set; a base
     * URL and any converters still have to be added before build(), and Retrofit rejects a build
     * without a base URL.
     */
    public static Retrofit$Builder provideRetrofitBuilder(ApiModule apiModule, OkHttpClient okHttpClient) {
        apiModule.getClass();
        LazyKt__LazyKt.checkNotNullParameter(okHttpClient, "client");
        Retrofit$Builder builder = new Retrofit$Builder();
        builder.callFactory = okHttpClient;
        RxJava2CallAdapterFactory factory = new RxJava2CallAdapterFactory();
        // Lets service methods return RxJava 2 types.
        builder.callAdapterFactories.add(factory);
        return builder;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = this.classId;
        Provider provider = this.clientProvider;
        ApiModule apiModule = this.module;
        switch (i) {
            case 0:
                return provideRetrofitBuilder(apiModule, (OkHttpClient) provider.get());
            case 1:
                AndroidConnectionManager connectionManager = (AndroidConnectionManager) provider.get();
                apiModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(connectionManager, "connectionManager");
                return new ApiExceptionConverter(connectionManager);
            default:
                AcceptLanguageProvider acceptLanguageProvider = (AcceptLanguageProvider) provider.get();
                apiModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(acceptLanguageProvider, "acceptLanguageProvider");
                // user agent: app name, version code and Android SDK level
                String userAgent = Modifier$_CC.m("ImmoScout24_33700_", Build.VERSION.SDK_INT, "_._");
                // A new interceptor is built on every get(), pairing the user-agent text with the
                // language provider.
                return new HeaderInterceptor(userAgent, acceptLanguageProvider);
        }
    }
}
