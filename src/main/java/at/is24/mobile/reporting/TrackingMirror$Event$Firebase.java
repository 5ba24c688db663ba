package at.is24.mobile.reporting;

import com.squareup.moshi.JsonScope;

/**
 * Stateless marker; pass INSTANCE wherever a Firebase event kind is needed.
 */
public final class TrackingMirror$Event$Firebase extends JsonScope {
    public static final TrackingMirror$Event$Firebase INSTANCE = new TrackingMirror$Event$Firebase();
}
