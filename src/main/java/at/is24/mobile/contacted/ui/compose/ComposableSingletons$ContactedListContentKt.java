/*
 * Holds one shared composable lambda, created once with a fixed key around an existing Scaffold
 * singleton lambda, so callers reuse this instance instead of building a new one.
 */
package at.is24.mobile.contacted.ui.compose;

import androidx.compose.material.ComposableSingletons$ScaffoldKt$lambda_7$1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$ContactedListContentKt {
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(-943258151, ComposableSingletons$ScaffoldKt$lambda_7$1.INSTANCE$10, false);
}
