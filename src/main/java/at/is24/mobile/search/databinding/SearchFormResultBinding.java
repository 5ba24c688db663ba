/*
 * Wraps one of several layouts, chosen by classId, with a root view and a submit button view
 * supplied by the caller. getRoot casts rootView to the type expected for that id.
 */
package at.is24.mobile.search.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.expose.ui.ExposeExpandableTextView;

public final class SearchFormResultBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class is wrapped.
    public final int classId;

    @Nullable
    public final View rootView;

    @NonNull
    public final View submitButton;

    public SearchFormResultBinding(@NonNull View rootView, @NonNull View submitButton, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.submitButton = submitButton;
    }

    @Nullable
    public FrameLayout getFrameRoot() {
        // Both branches return the same cast, so classId has no effect on what this returns.
        View rootView = this.rootView;
        if (this.classId != 0) {
            return (FrameLayout) rootView;
        }
        return (FrameLayout) rootView;
    }

    @Override
    public View getRoot() {
        // Ids 0, 1 and any id outside 0 to 5 give a FrameLayout, id 2 a TextView, id 3 an
        // ExposeExpandableTextView, id 4 a LinearLayout and id 5 the plain view; a root of the
        // wrong type throws ClassCastException.
        switch (classId) {
            case 0:
                return getFrameRoot();
            case 1:
                return getFrameRoot();
            case 2:
                return (TextView) rootView;
            case 3:
                return (ExposeExpandableTextView) rootView;
            case 4:
                return (LinearLayout) rootView;
            case 5:
                return rootView;
            default:
                return getFrameRoot();
        }
    }
}
