package at.is24.mobile.locationsearch.ui.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.FastScroller$2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.is24.android.R;
import at.is24.mobile.home.HomeActivity$observe$1;
import at.is24.mobile.locationsearch.ui.LocationSearchContract$View$SuggestionsView;
import at.is24.mobile.util.StringUtils;

import java.util.List;

import kotlin.LazyKt__LazyKt;
import kotlin.SynchronizedLazyImpl;
import kotlin.text.Regex;

import retrofit2.KotlinExtensions;

/**
 * Android implementation of the suggestions view. Each child view is looked up lazily on first
 * access, and each lookup is made once.
 */
public final class SuggestionsAndroidView implements LocationSearchContract$View$SuggestionsView {
    public final SynchronizedLazyImpl locationSuggestions$delegate;
    public final SynchronizedLazyImpl suggestionsListContainer$delegate;
    public final SynchronizedLazyImpl errorView$delegate;
    public final SynchronizedLazyImpl emptyViewContainer$delegate;
    public final SynchronizedLazyImpl emptyViewHeader$delegate;
    public final SynchronizedLazyImpl emptyViewLink$delegate;
    public final InputAndroidView$Listeners listeners;
    public final SuggestionsListAdapter suggestionsListAdapter;

    public SuggestionsAndroidView(FrameLayout frameLayout) {
        this.locationSuggestions$delegate = LazyKt__LazyKt.lazy(new InputAndroidView$inputView$2(frameLayout, 7));
        this.suggestionsListContainer$delegate = LazyKt__LazyKt.lazy(new InputAndroidView$inputView$2(frameLayout, 8));
        this.errorView$delegate = LazyKt__LazyKt.lazy(new InputAndroidView$inputView$2(frameLayout, 6));
        this.emptyViewContainer$delegate = LazyKt__LazyKt.lazy(new InputAndroidView$inputView$2(frameLayout, 3));
        this.emptyViewHeader$delegate = LazyKt__LazyKt.lazy(new InputAndroidView$inputView$2(frameLayout, 4));
        // The empty view body is read only once in this constructor, so it is not kept as a field.
        SynchronizedLazyImpl emptyViewBodyDelegate = LazyKt__LazyKt.lazy(new InputAndroidView$inputView$2(frameLayout, 2));
        this.emptyViewLink$delegate = LazyKt__LazyKt.lazy(new InputAndroidView$inputView$2(frameLayout, 5));
        this.listeners = new InputAndroidView$Listeners(1);
        this.suggestionsListAdapter = new SuggestionsListAdapter(new HomeActivity$observe$1(this, 21));
        Context context = frameLayout.getContext();
        LazyKt__LazyKt.checkNotNull(context);
        // Resolves the suggestions list during construction, so it must already be inside
        // frameLayout.
        getLocationSuggestions().setLayoutManager(new LinearLayoutManager(1));
        getLocationSuggestions().setAdapter(this.suggestionsListAdapter);
        // No item animator, so list updates aren't animated.
        getLocationSuggestions().setItemAnimator(null);
        getLocationSuggestions().addOnScrollListener(new FastScroller$2(this, 4));
        TextView textView = (TextView) emptyViewBodyDelegate.getValue();
        int i = R.string.location_search_empty_view_body;
        Regex regex = StringUtils.REGEX_NUMBER;
        String string = context.getResources().getString(i);
        LazyKt__LazyKt.checkNotNullExpressionValue(string, "getString(...)");
        // The body text is set once from an HTML string resource, and no later call changes it.
        textView.setText(StringUtils.fromHtml(string, false));
    }

    public final ViewGroup getEmptyViewContainer() {
        return (ViewGroup) this.emptyViewContainer$delegate.getValue();
    }

    public final RecyclerView getLocationSuggestions() {
        return (RecyclerView) this.locationSuggestions$delegate.getValue();
    }

    public final ViewGroup getSuggestionsListContainer() {
        return (ViewGroup) this.suggestionsListContainer$delegate.getValue();
    }

    /**
     * Always makes the container and the list visible before submitting. A caller that wants them
     * hidden has to hide them again afterwards.
     */
    public final void displaySuggestions(List list) {
        KotlinExtensions.visible(getSuggestionsListContainer());
        KotlinExtensions.visible(getLocationSuggestions());
        this.suggestionsListAdapter.submitList(list);
    }
}
