package at.is24.mobile.savedtabs.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import at.is24.mobile.controls.playground.ComposeControlsFragment;
import at.is24.mobile.controls.playground.ComposeFontStylesFragment;
import at.is24.mobile.controls.playground.CosmaControlsFragment;
import at.is24.mobile.controls.playground.OldschoolControlsFragment;
import at.is24.mobile.savedtabs.SavedTabsFragment;
import at.is24.mobile.savedtabs.SavedTabsPage;

/**
 * Serves two pagers chosen by the constructor. Class id 0 shows the SavedTabsPage entries, and id
 * 1 shows a fixed set of four control pages.
 */
public final class SavedTabsPagerAdapter extends FragmentStateAdapter {
    public final /* synthetic */ int $r8$classId;

    public SavedTabsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.$r8$classId = 1;
    }

    /**
     * The position indexes the SavedTabsPage entries. A value outside 0 to size minus 1 makes get
     * throw.
     */
    public static SavedTabsPage getTabsPageForPosition$feature_saved_release(int i) {
        return (SavedTabsPage) SavedTabsPage.getEntries().get(i);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        switch (this.$r8$classId) {
            case 0:
                return (Fragment) getTabsPageForPosition$feature_saved_release(i).getCreateFragment().invoke();
            default:
                // Position 0 gives Cosma, 1 Oldschool and 2 ComposeControls. Any other position,
                // including 3, gives ComposeFontStylesFragment.
                return i != 0 ? i != 1 ? i != 2 ? new ComposeFontStylesFragment() : new ComposeControlsFragment() : new OldschoolControlsFragment() : new CosmaControlsFragment();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.$r8$classId) {
            case 0:
                return SavedTabsPage.getEntries().size();
            default:
                // Must match the four cases handled in createFragment.
                return 4;
        }
    }

    public SavedTabsPagerAdapter(SavedTabsFragment fragment) {
        super(fragment);
        this.$r8$classId = 0;
    }
}
