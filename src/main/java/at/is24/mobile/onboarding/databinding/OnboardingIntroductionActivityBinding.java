/*
 * Inflates the introduction activity layout and keeps typed references to its pager, tab strip,
 * step buttons and divider. inflate builds the view tree and collects the children in one step,
 * and getRoot returns the ConstraintLayout root.
 */
package at.is24.mobile.onboarding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;

import at.is24.android.R;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class OnboardingIntroductionActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View divider;

    public final TextView nextStepButton;

    public final TextView previousStepButton;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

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

    public static OnboardingIntroductionActivityBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root is not yet in any
        // window; the caller has to add it, for example as the activity content.
        View root = inflater.inflate(R.layout.onboarding_introduction_activity, null, false);
        // The root must be a ConstraintLayout for the cast to succeed; child ids not present in
        // the layout give null fields.
        return new OnboardingIntroductionActivityBinding((ConstraintLayout) root, root.findViewById(R.id.divider),
            root.findViewById(R.id.next_step_button), root.findViewById(R.id.previous_step_button),
            root.findViewById(R.id.tab_layout), root.findViewById(R.id.viewPager));
    }
}
