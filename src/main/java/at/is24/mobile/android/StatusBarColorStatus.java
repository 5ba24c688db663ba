package at.is24.mobile.android;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

public final class StatusBarColorStatus {
    /**
     * Holds a pair of (status bar is light, navigation bar is light), both false at start.
     */
    public static final MutableLiveData _statusBarIsLight;
    public static final MutableLiveData systemBarsAreLight;

    static {
        Boolean initial = Boolean.FALSE;
        Pair pair = new Pair(initial, initial);
        _statusBarIsLight = new MutableLiveData(pair);
        systemBarsAreLight = _statusBarIsLight;
    }

    public static MutableLiveData getSystemBarsAreLight() {
        return systemBarsAreLight;
    }

    public static void setSystemBarState(Boolean navigationBarIsLight, boolean statusBarIsLight) {
        MutableLiveData data = _statusBarIsLight;
        Boolean first = Boolean.valueOf(statusBarIsLight);
        // Without an explicit value the previous second state is kept, defaulting to false
        if (navigationBarIsLight == null) {
            Pair current = (Pair) systemBarsAreLight.getValue();
            Boolean previous = current != null ? (Boolean) current.second : null;
            navigationBarIsLight = previous == null ? Boolean.FALSE : previous;
        }
        // LiveData.setValue must run on the main thread.
        data.setValue(new Pair(first, navigationBarIsLight));
    }

    public static void setSystemBarState$default() {
        // Sets a light status bar and keeps the current navigation bar state.
        setSystemBarState(null, true);
    }
}
