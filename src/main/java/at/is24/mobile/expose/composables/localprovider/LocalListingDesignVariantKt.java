/*
 * Creates one static composition local when the class loads, with its default value taken from the
 * shared INSTANCE$9 object. Composables read the value that the nearest provider supplies, or that
 * default when no provider is present.
 */
package at.is24.mobile.expose.composables.localprovider;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import at.is24.mobile.expose.activity.ExposeSnackbarView$retryListener$1;

public abstract class LocalListingDesignVariantKt {
    public static final StaticProvidableCompositionLocal LocalListingDesignVariant;

    static {
        ExposeSnackbarView$retryListener$1 exposeSnackbarView$retryListener$1 = ExposeSnackbarView$retryListener$1.INSTANCE$9;
        LocalListingDesignVariant = new StaticProvidableCompositionLocal(exposeSnackbarView$retryListener$1);
    }
}
