package at.is24.mobile.controls.playground;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.LazyKt__LazyKt;

public final class PlaygroundPagerAdapter extends FragmentStateAdapter {
    public PlaygroundPagerAdapter(ControlsPlaygroundActivity controlsPlaygroundActivity) {
        super(controlsPlaygroundActivity);
        LazyKt__LazyKt.checkNotNullParameter(controlsPlaygroundActivity, "activity");
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        if (i == 0) {
            return new CosmaControlsFragment();
        }
        if (i == 1) {
            OldschoolControlsFragment.Companion.getClass();
            return new OldschoolControlsFragment();
        }
        if (i != 2) {
            return new ComposeFontStylesFragment();
        }
        return new ComposeControlsFragment();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return 4;
    }
}
