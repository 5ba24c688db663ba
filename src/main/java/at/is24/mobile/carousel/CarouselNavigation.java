/*
 * Navigates to the expose with the given id. Callers pass the tapped view, a referrer naming the
 * carousel the tap came from, and optional transition data.
 */
package at.is24.mobile.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.is24.mobile.expose.activity.ExposeReferrer;
import at.is24.mobile.expose.activity.TransitionElements;

public interface CarouselNavigation {

    void navigateToExpose(@NonNull String exposeId,
                          @NonNull View clickedView,
                          @NonNull ExposeReferrer referrer,
                          @Nullable TransitionElements transitionElements);
}
