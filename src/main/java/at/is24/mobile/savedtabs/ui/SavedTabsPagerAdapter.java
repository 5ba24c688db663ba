/*
 * Feeds ViewPager2 one fragment per SavedTabsPage entry; the page count and each position's
 * fragment both come from SavedTabsPage.getEntries.
 */
package at.is24.mobile.savedtabs.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import at.is24.mobile.savedtabs.SavedTabsFragment;
import at.is24.mobile.savedtabs.SavedTabsPage;

/**
 * Shows the SavedTabsPage entries, one page per entry in enum order.
 */
public final class SavedTabsPagerAdapter extends FragmentStateAdapter {

    /**
     * Position indexes the entries list directly, so it must lie between 0 and getItemCount minus
     * 1.
     */
    public static SavedTabsPage getTabsPageForPosition(int position) {
        return SavedTabsPage.getEntries().get(position);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        // FragmentStateAdapter calls this when a page's fragment must be created.
        return getTabsPageForPosition(position).getCreateFragment().invoke();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return SavedTabsPage.getEntries().size();
    }

    public SavedTabsPagerAdapter(SavedTabsFragment fragment) {
        super(fragment);
    }
}
