/*
 * Creates one composable lambda when the class is initialized, wrapping the shared
 * BaseDeepLinkDelegate$2.INSTANCE$4 with a fixed numeric key.
 */
package at.is24.mobile.shortlist.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate$2;

public abstract class ComposableSingletons$ShortlistContentKt {
   public static final ComposableLambdaImpl lambda_1;

   static {
      BaseDeepLinkDelegate$2 content = BaseDeepLinkDelegate$2.INSTANCE$4;
      lambda_1 = new ComposableLambdaImpl(1762044076, content, false);
   }
}
