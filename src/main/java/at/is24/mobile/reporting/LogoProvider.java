/*
 * Holds a single Drawable, set once at construction and read directly through its public final
 * field.
 */
package at.is24.mobile.reporting;

import android.graphics.drawable.Drawable;

public final class LogoProvider {
    public final Drawable drawable;

    public LogoProvider(Drawable drawable) {
        this.drawable = drawable;
    }
}
