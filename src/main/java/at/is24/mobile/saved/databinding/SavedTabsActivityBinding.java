/*
 * Inflates and binds a tabbed screen. inflate creates the layout with no parent and hands its root
 * to bind. bind casts the root to FrameLayout and finds the tab layout, toolbar and view pager by
 * id. The root is stored twice, as rootView and as content.
 */
package at.is24.mobile.saved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import at.is24.mobile.savedtabs.ui.TabLayoutSaved;

import at.is24.android.R;

public final class SavedTabsActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final TabLayoutSaved tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    public SavedTabsActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
            @NonNull TabLayoutSaved tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.content = content;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static SavedTabsActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned view is detached, and the caller
        // must add it to a hierarchy.
        return bind(inflater.inflate(R.layout.saved_tabs_activity, null, false));
    }

    public static SavedTabsActivityBinding bind(View rootView) {
        // The findViewById results are not checked, so a layout missing one of these ids leaves a
        // null field; a root that is not a FrameLayout throws ClassCastException.
        return new SavedTabsActivityBinding((FrameLayout) rootView, (FrameLayout) rootView, rootView.findViewById(R.id.tab_layout), rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.view_pager));
    }
}
