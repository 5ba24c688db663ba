package at.is24.mobile.reporting;

import com.squareup.moshi.JsonScope;

/**
 * Stateless marker; pass INSTANCE wherever a Tealium event kind is needed.
 */
public final class TrackingMirror$Event$Tealium extends JsonScope {
    public static final TrackingMirror$Event$Tealium INSTANCE = new TrackingMirror$Event$Tealium();
}
