/*
 * Supplies the three onboarding pages to a ViewPager2: welcome at position 0, search at 1 and
 * notifications at 2. FragmentStateAdapter calls createFragment when a page is needed and uses
 * getItemCount to bound the positions, so the two methods must agree on the page count. Each
 * fragment receives its own position in its arguments.
 */
package at.is24.mobile.onboarding.introduction;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import at.is24.mobile.onboarding.introduction.fragments.NotificationsStepFragment;
import at.is24.mobile.onboarding.introduction.fragments.SearchStepFragment;
import at.is24.mobile.onboarding.introduction.fragments.WelcomeStepFragment;

/**
 * Pager adapter for the fragments displayed on the ViewPager
 */
public final class IntroductionPagerAdapter extends FragmentStateAdapter {

    /**
     * The FragmentManager and Lifecycle go straight to FragmentStateAdapter, which uses them to
     * add, save and restore the page fragments.
     */
    public IntroductionPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0: {
                WelcomeStepFragment welcomeStepFragment = new WelcomeStepFragment();
                Bundle bundle = new Bundle();
                // Stores the index under the key "position" so the fragment can read it from
                // getArguments; on this branch it is always 0.
                bundle.putInt("position", position);
                welcomeStepFragment.setArguments(bundle);
                return welcomeStepFragment;
            }
            case 1: {
                SearchStepFragment searchStepFragment = new SearchStepFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                searchStepFragment.setArguments(bundle);
                return searchStepFragment;
            }
            case 2: {
                NotificationsStepFragment notificationsStepFragment = new NotificationsStepFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                notificationsStepFragment.setArguments(bundle);
                return notificationsStepFragment;
            }
        }
        // this adapter was wired to display 3 fragments in the viewpager.
        // if you add another fragment in the adapter, you should add it to the check above and update getItemCount()
        throw new IllegalStateException("IntroductionPagerAdapter not made for that much pages...");
    }

    /**
     * Fixed at 3, matching the three cases in createFragment; any position from 3 upward reaches
     * the exception there.
     */
    @Override
    public final int getItemCount() {
        return 3;
    }
}
