/*
 * Wraps a toolbar menu click listener so that one click passes through and later clicks return
 * false without reaching it. A callback posted to the main looper re-enables clicks after the
 * debounce interval.
 */
package at.is24.mobile.util;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Menu item click listener that ignores further clicks for 500 ms after a click has been handled.
 */
public final class DebouncingOnMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final Toolbar.OnMenuItemClickListener listener;
    public final long debounceInterval;
    public boolean enabled;

    public DebouncingOnMenuItemClickListener(final Toolbar.OnMenuItemClickListener listener) {
        this.listener = listener;
        this.debounceInterval = 500L;
        enabled = true;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The flag is cleared before delegating, so a click triggered re-entrantly from inside the
        // wrapped listener is also ignored.
        if (enabled) {
            enabled = false;
            // A new Handler is created per click, but it always runs on the main looper, so
            // enabled is reset on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(() -> enabled = true, debounceInterval);
            // A null wrapped listener still starts the debounce window but reports the click as
            // unhandled.
            return listener != null && listener.onMenuItemClick(item);
        } else {
            return false;
        }
    }
}
