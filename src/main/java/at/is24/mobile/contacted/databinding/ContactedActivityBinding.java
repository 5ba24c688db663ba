/*
 * Gives typed access to the views of the contacted_activity layout. inflate creates the layout and
 * hands its root to bind, which casts the root and looks up the content container and toolbar by
 * id. The root frame is exposed both as rootView and as content.
 */
package at.is24.mobile.contacted.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

public final class ContactedActivityBinding implements ViewBinding {
    public final FrameLayout content;
    public final FrameLayout contentContainer;
    public final FrameLayout rootView;
    public final Toolbar toolbar;

    public ContactedActivityBinding(FrameLayout rootView, FrameLayout content, FrameLayout contentContainer, Toolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ContactedActivityBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a window or view hierarchy itself.
        return bind(inflater.inflate(R.layout.contacted_activity, null, false));
    }

    public static ContactedActivityBinding bind(View rootView) {
        // The root must be a FrameLayout or the cast throws; findViewById returns null when an id
        // is absent, leaving that field null rather than failing here.
        return new ContactedActivityBinding((FrameLayout) rootView, (FrameLayout) rootView, rootView.findViewById(R.id.content_container), rootView.findViewById(R.id.toolbar));
    }
}
