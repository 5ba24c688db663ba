/*
 * Creates one shared composable lambda at class initialization, wrapping a singleton instance
 * under a fixed integer key with the flag false.
 */
package at.is24.mobile.expose.section.contactform;

import androidx.compose.material.ComposableSingletons$ScaffoldKt$lambda_7$1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$BlurredWallContactFormKt {
    public static final ComposableLambdaImpl lambda_1;

    static {
        ComposableSingletons$ScaffoldKt$lambda_7$1 composableSingletons$ScaffoldKt$lambda_7$1 = ComposableSingletons$ScaffoldKt$lambda_7$1.INSTANCE$17;
        lambda_1 = new ComposableLambdaImpl(-1412056901, composableSingletons$ScaffoldKt$lambda_7$1, false);
    }
}
