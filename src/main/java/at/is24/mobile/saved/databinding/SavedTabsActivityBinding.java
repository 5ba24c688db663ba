package at.is24.mobile.saved.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import at.is24.mobile.savedtabs.ui.TabLayoutSaved;

/**
 * Binding for the saved tabs screen. A FrameLayout root holds a toolbar, TabLayoutSaved tabs, a
 * ViewPager2 and a separate content FrameLayout. getRoot always returns rootView, never content.
 */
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
}
