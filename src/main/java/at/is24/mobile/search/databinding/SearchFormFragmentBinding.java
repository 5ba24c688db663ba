/*
 * One binding type serves several layouts, told apart by classId. Each constructor fills the same
 * five fields with views of different types, and getRoot chooses the root by that id. Ids 0 and 2
 * return rootView cast to ConstraintLayout, and ids 3 to 5 return it cast to LinearLayout. Any
 * other id returns submitButtonContainerShadow instead. What a field holds depends on the
 * constructor used: with id 3, toolbar holds a ButtonWithPressAnimation and
 * submitButtonContainerShadow holds a ProgressBar.
 */
package at.is24.mobile.search.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;

public final class SearchFormFragmentBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class is wrapped.
    public final int classId;

    /**
     * Also serves as the root returned by getRoot for any id other than 0, 2, 3, 4 and 5.
     */
    @NonNull
    public final View submitButtonContainerShadow;
    /**
     * The getters cast this field without a null check, and casting null yields null, so a null
     * root makes getRoot return null for ids 0 and 2 to 5.
     */
    @Nullable
    public final ViewGroup rootView;

    @NonNull
    public final View recyclerView;

    /**
     * Typed as Object, so a reader has to cast it back to whatever the chosen constructor stored,
     * such as a TextView for id 2 or 3.
     */
    @NonNull
    public final Object submitButtonContainer;

    @NonNull
    public final View toolbar;

    /**
     * Fixes classId at 2, so getRoot returns the ConstraintLayout passed in here.
     */
    public SearchFormFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View submitButtonContainerShadow,
            @NonNull TextView recyclerView, @NonNull TextView submitButtonContainer, @NonNull TextView toolbar) {
        this.classId = 2;
        this.rootView = rootView;
        this.submitButtonContainerShadow = submitButtonContainerShadow;
        this.recyclerView = recyclerView;
        this.submitButtonContainer = submitButtonContainer;
        this.toolbar = toolbar;
    }

    /**
     * Fixes classId at 3; getRoot then casts rootView to LinearLayout, which matches the
     * LinearLayout passed in here.
     */
    public SearchFormFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView submitButtonContainer,
            @NonNull RecyclerView recyclerView, @NonNull ProgressBar submitButtonContainerShadow,
            @NonNull ButtonWithPressAnimation toolbar) {
        this.classId = 3;
        this.rootView = rootView;
        this.submitButtonContainer = submitButtonContainer;
        this.recyclerView = recyclerView;
        this.submitButtonContainerShadow = submitButtonContainerShadow;
        this.toolbar = toolbar;
    }

    /**
     * The caller picks classId, so a root of the wrong type throws ClassCastException in getRoot;
     * for example, a LinearLayout root with id 0 fails the ConstraintLayout cast.
     */
    public SearchFormFragmentBinding(@NonNull View submitButtonContainerShadow, @NonNull ViewGroup rootView,
            @NonNull TextView recyclerView, @NonNull View submitButtonContainer, @NonNull View toolbar,
            int classId) {
        this.classId = classId;
        this.submitButtonContainerShadow = submitButtonContainerShadow;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.submitButtonContainer = submitButtonContainer;
        this.toolbar = toolbar;
    }

    /**
     * The shadow may be null here, and getRoot returns the shadow for ids outside 0 and 2 to 5, so
     * such an id with a null shadow gives a null root.
     */
    public SearchFormFragmentBinding(@NonNull ViewGroup rootView, @NonNull View recyclerView,
            @NonNull Object submitButtonContainer, @Nullable View submitButtonContainerShadow,
            @Nullable View toolbar, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.submitButtonContainer = submitButtonContainer;
        this.submitButtonContainerShadow = submitButtonContainerShadow;
        this.toolbar = toolbar;
    }

    @Nullable
    public ConstraintLayout getConstraintRoot() {
        // Both branches perform the same cast, so every id gets rootView cast to ConstraintLayout.
        return switch (classId) {
            case 0 -> (ConstraintLayout) rootView;
            default -> (ConstraintLayout) rootView;
        };
    }

    @Override
    @NonNull
    public View getRoot() {
        // Example: classId 4 goes through getLinearRoot, while classId 1 falls to the default
        // branch and returns the shadow view.
        return switch (classId) {
            case 0 -> getConstraintRoot();
            case 2 -> getConstraintRoot();
            case 3 -> getLinearRoot();
            case 4 -> getLinearRoot();
            case 5 -> getLinearRoot();
            default -> submitButtonContainerShadow;
        };
    }

    @NonNull
    public LinearLayout getLinearRoot() {
        return switch (classId) {
            case 3 -> (LinearLayout) rootView;
            case 4 -> (LinearLayout) rootView;
            default -> (LinearLayout) rootView;
        };
    }
}
