package at.is24.mobile.onboarding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the onboarding activity's views: a pager of step pages, its tabs, and the previous and
 * next buttons.
 */
public final class OnboardingIntroductionActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View divider;

    public final TextView nextStepButton;

    public final TextView previousStepButton;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * Arguments follow field order. The two step buttons share a type, so swapping them compiles.
     */
    public OnboardingIntroductionActivityBinding(ConstraintLayout rootView, View divider,
            TextView nextStepButton, TextView previousStepButton, TabLayout tabLayout,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.divider = divider;
        this.nextStepButton = nextStepButton;
        this.previousStepButton = previousStepButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
