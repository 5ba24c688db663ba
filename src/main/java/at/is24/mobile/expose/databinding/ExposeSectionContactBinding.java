/*
 * Pairs a FrameLayout root with an inner FrameLayout container and an integer $r8$classId tag.
 * getRoot returns the root whatever the tag is.
 */
package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ExposeSectionContactBinding implements ViewBinding {
    public final int $r8$classId;
    public final FrameLayout container;
    public final FrameLayout rootView;

    public ExposeSectionContactBinding(FrameLayout frameLayout, FrameLayout container, int classId) {
        this.$r8$classId = classId;
        this.rootView = frameLayout;
        this.container = container;
    }

    public final View getRoot() {
        return this.rootView;
    }
}
