/*
 * Creates one static composition local when the class loads, with its default value taken from the
 * shared INSTANCE$10 object. Composables read the value from the nearest provider, or that default
 * when none is present.
 */
package at.is24.mobile.expose.composables.localprovider;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import at.is24.mobile.expose.activity.ExposeSnackbarView$retryListener$1;

public abstract class LocalUserFeaturesKt {
    public static final StaticProvidableCompositionLocal LocalUserFeatures;

    static {
        ExposeSnackbarView$retryListener$1 exposeSnackbarView$retryListener$1 = ExposeSnackbarView$retryListener$1.INSTANCE$10;
        LocalUserFeatures = new StaticProvidableCompositionLocal(exposeSnackbarView$retryListener$1);
    }
}
