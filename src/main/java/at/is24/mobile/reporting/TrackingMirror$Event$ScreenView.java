package at.is24.mobile.reporting;

import com.squareup.moshi.JsonScope;

/**
 * Stateless marker; pass INSTANCE wherever a screen-view event kind is needed.
 */
public final class TrackingMirror$Event$ScreenView extends JsonScope {
    public static final TrackingMirror$Event$ScreenView INSTANCE = new TrackingMirror$Event$ScreenView();
}
