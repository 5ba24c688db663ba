package at.is24.mobile.reporting;

import com.squareup.moshi.JsonScope;

import java.util.Map;

public interface TrackingMirror {

    void customEvent(String str, Map map);

    /**
     * The TrackingMirror$Event$* singletons are JsonScope subclasses, so they fit the jsonScope
     * parameter.
     */
    void event(JsonScope jsonScope, Map map, String str);
}
