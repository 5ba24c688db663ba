package at.is24.mobile.contacted.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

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
}
