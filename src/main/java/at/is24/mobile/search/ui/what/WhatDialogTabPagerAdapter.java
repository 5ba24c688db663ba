/*
 * Pages the "what" dialog by search world, with one tab per SearchWorld constant in enum order.
 * Each tab is a WhatSelectionTabFragment whose arguments bundle carries its world. Pages are held
 * in the host fragment's child fragment manager and follow its lifecycle.
 */
package at.is24.mobile.search.ui.what;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import at.is24.mobile.domain.search.SearchWorld;

import kotlin.LazyKt__LazyKt;
import kotlin.collections.ArraysKt___ArraysKt;

public final class WhatDialogTabPagerAdapter extends FragmentStateAdapter {
    public final Resources resources;

    public WhatDialogTabPagerAdapter(Resources resources, Fragment fragment) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        LazyKt__LazyKt.checkNotNullParameter(fragment, "fragment");
        this.resources = resources;
    }

    @Override
    public final Fragment createFragment(int i) {
        // A position past the end of the enum falls back to RESIDENTIAL instead of throwing.
        // getItemCount equals the constant count, so pager positions stay inside the enum.
        SearchWorld searchWorld = (SearchWorld) ArraysKt___ArraysKt.getOrNull(i, SearchWorld.values());
        if (searchWorld == null) {
            searchWorld = SearchWorld.RESIDENTIAL;
        }
        WhatSelectionTabFragment.Companion.getClass();
        LazyKt__LazyKt.checkNotNullParameter(searchWorld, "world");
        WhatSelectionTabFragment whatSelectionTabFragment = new WhatSelectionTabFragment();
        Bundle bundle = new Bundle();
        // The world is stored in the arguments bundle rather than in a field, so it survives the
        // fragment being recreated from saved state.
        WhatSelectionTabFragment.world$delegate.setValue(
                bundle, WhatSelectionTabFragment$Companion.$$delegatedProperties[0], searchWorld);
        whatSelectionTabFragment.setArguments(bundle);
        return whatSelectionTabFragment;
    }

    @Override
    public final int getItemCount() {
        return SearchWorld.values().length;
    }
}
