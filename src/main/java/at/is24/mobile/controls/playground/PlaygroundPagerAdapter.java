/*
 * Supplies the four pages of the controls playground pager and names their tabs from a string
 * array.
 */
package at.is24.mobile.controls.playground;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import at.is24.android.R;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class PlaygroundPagerAdapter extends FragmentStateAdapter {
    public PlaygroundPagerAdapter(ControlsPlaygroundActivity controlsPlaygroundActivity) {
        super(controlsPlaygroundActivity);
        Intrinsics.checkNotNullParameter(controlsPlaygroundActivity, "activity");
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        // Maps positions 0 to the Cosma controls, 1 to the oldschool controls and 2 to the Compose
        // controls, while any other position, in practice 3, gets the font styles page.
        if (position == 0) {
            return new CosmaControlsFragment();
        }
        if (position == 1) {
            return new OldschoolControlsFragment();
        }
        if (position != 2) {
            return new ComposeFontStylesFragment();
        }
        return new ComposeControlsFragment();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Must match both the pages createFragment builds and the length of
        // controls_playground_tabs, or configureTab indexes past the array end and throws.
        return 4;
    }

    /**
     * Names the tab of each page, in the order createFragment builds them.
     */
    public final void configureTab(TabLayout.Tab tab, int position) {
        // Reads the array through the tab view's resources on each call, so the titles follow the
        // current configuration.
        tab.setText(tab.view.getResources().getStringArray(R.array.controls_playground_tabs)[position]);
    }
}
