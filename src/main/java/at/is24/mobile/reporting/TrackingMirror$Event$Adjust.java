package at.is24.mobile.reporting;

import com.squareup.moshi.JsonScope;

/**
 * Stateless marker; pass INSTANCE wherever an Adjust event kind is needed.
 */
public final class TrackingMirror$Event$Adjust extends JsonScope {
    public static final TrackingMirror$Event$Adjust INSTANCE = new TrackingMirror$Event$Adjust();
}
