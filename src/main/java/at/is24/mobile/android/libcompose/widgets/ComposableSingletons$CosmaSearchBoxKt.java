/*
 * Creates, once at class load, one composable lambda around the shared INSTANCE content object, so
 * every reader of lambda_1 gets the same wrapper.
 */
package at.is24.mobile.android.libcompose.widgets;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$CosmaSearchBoxKt
{
  public static final ComposableLambdaImpl lambda_1;

  static
  {
    CosmaTextInputKt$CosmaTextInput$1$4 content = CosmaTextInputKt$CosmaTextInput$1$4.INSTANCE;
    lambda_1 = new ComposableLambdaImpl( 549889210, content, false );
  }
}
