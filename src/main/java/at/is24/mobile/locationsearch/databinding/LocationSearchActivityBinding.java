/*
 * View binding for the location search screen that pairs the root FrameLayout with a content
 * FrameLayout; the constructor stores both unchecked and getRoot returns the first.
 */
package at.is24.mobile.locationsearch.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LocationSearchActivityBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout content;

    public LocationSearchActivityBinding(
            FrameLayout rootView,
            FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
