/*
 * Dagger factory that derives an OkHttpClient from an injected base client. classId 0 adds a disk
 * cache under the application cache directory; any other value appends the authentication
 * interceptor. Each get call builds a new client from whatever the two providers return at that
 * moment.
 */
package at.is24.mobile.android.data;

import android.app.Application;

import at.is24.mobile.auth.AuthenticationInterceptor;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import kotlin.LazyKt__LazyKt;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideCachingOkHttpClientFactory implements Factory {
    // 0 adds a disk cache to the client, anything else adds the authentication interceptor.
    public final int classId;
    public final Provider appProvider;
    public final Provider okHttpClientProvider;
    public final NetworkModule module;

    /**
     * The third argument is stored as appProvider but must supply an Application when classId is 0
     * and an AuthenticationInterceptor otherwise; a mismatch surfaces only as a ClassCastException
     * inside getClient.
     */
    public NetworkModule_ProvideCachingOkHttpClientFactory(NetworkModule networkModule, Provider provider, Factory factory, int classId) {
        this.classId = classId;
        this.module = networkModule;
        this.okHttpClientProvider = provider;
        this.appProvider = factory;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Both branches delegate to getClient, which runs its own switch on classId.
        switch (this.classId) {
            case 0:
                return getClient();
            default:
                return getClient();
        }
    }

    public final OkHttpClient getClient() {
        int classId = this.classId;
        NetworkModule networkModule = this.module;
        Provider appProvider = this.appProvider;
        Provider okHttpClientProvider = this.okHttpClientProvider;
        switch (classId) {
            case 0: {
                OkHttpClient okHttpClient = (OkHttpClient) okHttpClientProvider.get();
                Application application = (Application) appProvider.get();
                // getClass only dereferences the module, so a null module throws
                // NullPointerException here before any client is built.
                networkModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(okHttpClient, "okHttpClient");
                LazyKt__LazyKt.checkNotNullParameter(application, "app");
                // Builder(okHttpClient) starts from a copy of the base client's settings, so the
                // returned client is a new instance.
                OkHttpClient.Builder builder = new OkHttpClient.Builder(okHttpClient);
                // 15728640 bytes is 15 × 1024 × 1024, a 15 MiB cap, kept in the "default"
                // subdirectory of the cache directory.
                builder.cache = new Cache(new File(application.getCacheDir(), "default"), 15728640);
                return new OkHttpClient(builder);
            }
            default: {
                OkHttpClient okHttpClient = (OkHttpClient) okHttpClientProvider.get();
                AuthenticationInterceptor authenticationInterceptor = (AuthenticationInterceptor) appProvider.get();
                networkModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(okHttpClient, "okHttpClient");
                LazyKt__LazyKt.checkNotNullParameter(authenticationInterceptor, "authenticatingInterceptor");
                OkHttpClient.Builder newBuilder = new OkHttpClient.Builder(okHttpClient);
                // Application interceptors run once per call, ahead of the base client's network
                // interceptors, so authentication applies before the request reaches the network.
                newBuilder.interceptors.add(authenticationInterceptor);
                return new OkHttpClient(newBuilder);
            }
        }
    }
}
