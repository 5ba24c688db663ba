/*
 * Holds one composable lambda, built once when the class loads from a shared Scaffold lambda
 * instance, so every use refers to the same object.
 */
package at.is24.mobile.lastseen;

import androidx.compose.material.ComposableSingletons$ScaffoldKt$lambda_7$1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$LastSeenContentKt {
    public static final ComposableLambdaImpl lambda_1;

    static {
        ComposableSingletons$ScaffoldKt$lambda_7$1
                lambda =
                ComposableSingletons$ScaffoldKt$lambda_7$1.INSTANCE$26;
        lambda_1 =
                new ComposableLambdaImpl(
                        -922983632, lambda, false);
    }
}
