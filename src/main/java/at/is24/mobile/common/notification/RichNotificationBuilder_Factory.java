/*
 * Dagger factory producing a RichNotificationBuilder from a Context, a
 * CommonNotificationBuilderFactory and a UrlToBitmapWrapper, all pulled from providers stored at
 * construction.
 */
package at.is24.mobile.common.notification;

import android.content.Context;

import at.is24.mobile.push.search.UrlToBitmapWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RichNotificationBuilder_Factory implements Factory {
   public final Provider<Context> contextProvider;
   public final Provider<CommonNotificationBuilderFactory> builderFactoryProvider;
   public final Provider<UrlToBitmapWrapper> urlToBitmapWrapperProvider;


   public RichNotificationBuilder_Factory(Provider<Context> contextProvider,
         Provider<CommonNotificationBuilderFactory> builderFactoryProvider,
         Provider<UrlToBitmapWrapper> urlToBitmapWrapperProvider) {
      this.contextProvider = contextProvider;
      this.builderFactoryProvider = builderFactoryProvider;
      this.urlToBitmapWrapperProvider = urlToBitmapWrapperProvider;
   }

   @Override
   public final Object get() {
      // The three providers are asked left to right in constructor-argument order on each call, so
      // every call creates a fresh builder. Whether the context or wrapper is shared depends only
      // on the providers' scoping.
      return new RichNotificationBuilder(contextProvider.get(), builderFactoryProvider.get(), urlToBitmapWrapperProvider.get());
   }
}
