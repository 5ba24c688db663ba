/*
 * Creates one composable lambda when the class is initialized, wrapping the shared
 * BaseDeepLinkDelegate$2.INSTANCE$5 with a fixed numeric key.
 */
package at.is24.mobile.similar.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate$2;

public abstract class ComposableSingletons$SimilarPropertiesContentKt {
   public static final ComposableLambdaImpl lambda_1;

   static {
      BaseDeepLinkDelegate$2 content = BaseDeepLinkDelegate$2.INSTANCE$5;
      lambda_1 = new ComposableLambdaImpl(1775011228, content, false);
   }
}
