/*
 * Keeps process-wide live data on whether the system bars are light, as a pair of status bar flag
 * then navigation bar flag, starting at (false, false). Both public fields point to the same
 * MutableLiveData, so observers of either see every update. Setters use setValue, which LiveData
 * allows only on the main thread.
 */
package at.is24.mobile.android;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

public final class StatusBarColorStatus {
    public static final MutableLiveData<Pair<Boolean, Boolean>> _statusBarIsLight;
    public static final MutableLiveData<Pair<Boolean, Boolean>> systemBarsAreLight;

    static {
        Boolean initial = Boolean.FALSE;
        Pair<Boolean, Boolean> pair = new Pair<>(initial, initial);
        _statusBarIsLight = new MutableLiveData<>(pair);
        systemBarsAreLight = _statusBarIsLight;
    }

    public static MutableLiveData<Pair<Boolean, Boolean>> getSystemBarsAreLight() {
        return systemBarsAreLight;
    }

    /**
     * The status flag is always replaced, and a null navigation flag keeps the stored second
     * value. Example: with (false, true) stored, setSystemBarState(null, true) posts (true, true).
     */
    public static void setSystemBarState(Boolean navigationBarIsLight, boolean statusBarIsLight) {
        MutableLiveData<Pair<Boolean, Boolean>> data = _statusBarIsLight;
        Boolean first = Boolean.valueOf(statusBarIsLight);
        // Without an explicit value the previous second state is kept, defaulting to false
        if (navigationBarIsLight == null) {
            Pair<Boolean, Boolean> current = systemBarsAreLight.getValue();
            Boolean previous = current != null ? current.getSecond() : null;
            navigationBarIsLight = previous == null ? Boolean.FALSE : previous;
        }
        data.setValue(new Pair<>(first, navigationBarIsLight));
    }

    /**
     * Marks the status bar light and leaves the navigation bar flag as stored.
     */
    public static void setSystemBarState() {
        setSystemBarState(null, true);
    }
}
