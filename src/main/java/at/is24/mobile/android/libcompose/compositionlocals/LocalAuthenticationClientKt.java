/*
 * Holds one static composition local for the authentication client, created at class load. Its
 * default value comes from the given factory.
 */
package at.is24.mobile.android.libcompose.compositionlocals;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.paging.PagingData$1;

public abstract class LocalAuthenticationClientKt {
    public static final StaticProvidableCompositionLocal LocalAuthenticationClient;

    static {
        PagingData$1 defaultFactory = PagingData$1.INSTANCE$12;
        // A static local recomposes the whole subtree under a provider when the provided value
        // changes, instead of tracking individual reads.
        LocalAuthenticationClient = new StaticProvidableCompositionLocal(defaultFactory);
    }
}
