/*
 * Creates three composable lambdas once at class load, each wrapping a different shared content
 * instance under its own fixed integer key; callers read these static fields instead of building
 * new lambdas.
 */
package at.is24.mobile.android.libcompose.widgets;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$CosmaTextInputKt {
   public static final ComposableLambdaImpl lambda_1;
   public static final ComposableLambdaImpl lambda_2;
   public static final ComposableLambdaImpl lambda_3;

   static {
      CosmaTextInputKt$CosmaTextInput$1$4 content = CosmaTextInputKt$CosmaTextInput$1$4.INSTANCE$1;
      // The three keys are distinct, one per lambda.
      lambda_1 = new ComposableLambdaImpl(1996702454, content, false);
      CosmaTextInputKt$CosmaTextInput$1$4 content2 = CosmaTextInputKt$CosmaTextInput$1$4.INSTANCE$2;
      lambda_2 = new ComposableLambdaImpl(276981062, content2, false);
      CosmaTextInputKt$CosmaTextInput$1$4 content3 = CosmaTextInputKt$CosmaTextInput$1$4.INSTANCE$3;
      lambda_3 = new ComposableLambdaImpl(272793403, content3, false);
   }
}
