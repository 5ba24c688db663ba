/*
 * Wraps a FrameLayout that contains the suggestions list, its container, an error text and an
 * empty-state panel with a header, a body and a link. Each view is looked up by id on first use.
 * The constructor, however, resolves the RecyclerView right away to attach its layout manager,
 * adapter and scroll listener, and it fills in the body text of the empty view. Item taps go from
 * the adapter to the shared listeners. displaySuggestions shows the container and the list and
 * then hands the items to the adapter. The presenter's use-case listener reads the delegates and
 * listeners directly to toggle visibility.
 */
package at.is24.mobile.locationsearch.ui.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.is24.android.R;
import at.is24.mobile.locationsearch.ui.LocationSearchContract$View$SuggestionsView;
import at.is24.mobile.nav.ViewExtensionsKt;
import at.is24.mobile.util.StringUtils;
import at.is24.mobile.util.UiHelper;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class SuggestionsAndroidView implements LocationSearchContract$View$SuggestionsView {
    /**
     * Each Lazy runs findViewById once, on its first getValue, and returns the cached view after
     * that.
     */
    public final Lazy locationSuggestions$delegate;
    public final Lazy suggestionsListContainer$delegate;
    public final Lazy errorView$delegate;
    public final Lazy emptyViewContainer$delegate;
    public final Lazy emptyViewHeader$delegate;
    public final Lazy emptyViewLink$delegate;
    public final InputAndroidView.Listeners listeners;
    public final SuggestionsListAdapter suggestionsListAdapter;

    public SuggestionsAndroidView(FrameLayout frameLayout) {
        this.locationSuggestions$delegate = LazyKt.lazy(() -> frameLayout.findViewById(R.id.location_search_result_rv));
        this.suggestionsListContainer$delegate = LazyKt.lazy(() -> frameLayout.findViewById(R.id.location_search_suggestions_container));
        this.errorView$delegate = LazyKt.lazy(() -> frameLayout.findViewById(R.id.location_search_error_view));
        this.emptyViewContainer$delegate = LazyKt.lazy(() -> frameLayout.findViewById(R.id.location_search_empty_view));
        this.emptyViewHeader$delegate = LazyKt.lazy(() -> frameLayout.findViewById(R.id.location_search_empty_view_header));
        // The body view is needed only in this constructor, so its Lazy stays a local variable
        // instead of a field.
        Lazy emptyViewBodyDelegate = LazyKt.lazy(() -> frameLayout.findViewById(R.id.location_search_empty_view_body));
        this.emptyViewLink$delegate = LazyKt.lazy(() -> frameLayout.findViewById(R.id.location_search_empty_view_link));
        this.listeners = new InputAndroidView.Listeners();
        // The adapter's click callback forwards the tapped location to the listeners. It returns
        // Unit because the adapter takes a Kotlin function.
        this.suggestionsListAdapter = new SuggestionsListAdapter(location -> {
            listeners.notifyOnSuggestionClicked(location);
            return Unit.INSTANCE;
        });
        Context context = frameLayout.getContext();
        getLocationSuggestions().setLayoutManager(new LinearLayoutManager(context));
        getLocationSuggestions().setAdapter(this.suggestionsListAdapter);
        // A null item animator turns off RecyclerView's item animations when new lists are
        // submitted.
        getLocationSuggestions().setItemAnimator(null);
        // Scrolling the suggestions puts the keyboard away.
        getLocationSuggestions().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the start of a user drag hides the keyboard. Scrolls started in code, such
                // as scrollToPosition, go through other states.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    UiHelper.hideSoftKeyboard(recyclerView);
                }
            }
        });
        TextView textView = (TextView) emptyViewBodyDelegate.getValue();
        String string = context.getResources().getString(R.string.location_search_empty_view_body);
        textView.setText(StringUtils.INSTANCE.fromHtml(string, false));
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
     * Both the container and the list are made visible before the items are submitted. A caller
     * that wants either of them hidden has to change visibility after this call.
     */
    public final void displaySuggestions(List list) {
        ViewExtensionsKt.visible(getSuggestionsListContainer());
        ViewExtensionsKt.visible(getLocationSuggestions());
        this.suggestionsListAdapter.submitList(list);
    }
}
