/*
 * Holds one shared composable lambda, created once when the class loads, that wraps the Separator
 * lambda instance so callers reuse the same object.
 */
package at.is24.mobile.more;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$MoreContentComposableKt {

    public static final ComposableLambdaImpl lambda_1;

    static {
        MoreContentComposableKt$Separator$1 separatorLambda = MoreContentComposableKt$Separator$1.INSTANCE;
        lambda_1 = new ComposableLambdaImpl(46915877, separatorLambda, false);
    }
}
