/*
 * Exposes a static Compose composition local, whose default value comes from the supplied factory
 * when no enclosing provider sets one.
 */
package at.is24.mobile.webview;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class LocalAuthenticationClientKt {
    public static final StaticProvidableCompositionLocal LocalAuthenticationClient = new StaticProvidableCompositionLocal(DefaultWebView$mainHandler$2.INSTANCE$1);
}
