/*
 * Turns location-search use-case state callbacks into what the suggestions screen shows. The
 * loading and display callbacks turn location lists into list items through addDividers, which
 * puts a Divider between neighbouring locations of different type. The error callback clears the
 * list and shows a message instead. Every callback casts the contract view to
 * SuggestionsAndroidView and switches visibility on its list, container, empty view and error view
 * directly. The order matters because displaySuggestions makes the list visible, so any hiding has
 * to come after that call. The selection callback does nothing beyond its null check, and onSubmit
 * does nothing at all.
 */
package at.is24.mobile.locationsearch.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import at.is24.android.R;
import at.is24.mobile.domain.search.Location;
import at.is24.mobile.locationsearch.LocationSearchUseCase;
import at.is24.mobile.locationsearch.ui.view.SuggestionListItem;
import at.is24.mobile.locationsearch.ui.view.SuggestionsAndroidView;
import at.is24.mobile.nav.ViewExtensionsKt;
import at.is24.mobile.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestionsPresenter$UseCaseListener implements LocationSearchUseCase.Listener {
    public final LocationSearchContract$View$SuggestionsView suggestionsView;
    public final Resources resources;

    public SuggestionsPresenter$UseCaseListener(LocationSearchContract$View$SuggestionsView suggestionsView, Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.suggestionsView = suggestionsView;
        this.resources = resources;
    }

    /**
     * Returns a new list of items, each tagged with the query. With fewer than two locations,
     * every location becomes a plain item and no dividers are added. Otherwise each adjacent pair
     * adds the earlier location and, if the two types differ, a Divider; the last location is
     * appended at the end because it has no follower. Example: types A, A, B give [A1], [A2,
     * Divider], then B, which flattens to A1, A2, Divider, B.
     */
    public static ArrayList addDividers(String query, List list) {
        ArrayList items;
        if (list.size() < 2) {
            items = new ArrayList(list.size());
            for (Location location : (Iterable<Location>) list) {
                items.add(new SuggestionListItem.SuggestionItem(location, query));
            }
        } else {
            Iterator it = list.iterator();
            // The list has at least two elements here, so the empty-list result is never used;
            // null only marks that the pairs still need building.
            Object pairs = !it.hasNext() ? Collections.emptyList() : null;
            if (pairs == null) {
                ArrayList pairList = new ArrayList();
                Object previous = it.next();
                // each location is followed by a divider when the next one has a different type
                while (it.hasNext()) {
                    Object current = it.next();
                    Location previousLocation = (Location) previous;
                    Location currentLocation = (Location) current;
                    // filterNotNull removes the null slot when the types match, so each pair gives
                    // either one item or two.
                    pairList.add(ArraysKt.filterNotNull(new SuggestionListItem[]{
                            new SuggestionListItem.SuggestionItem(previousLocation, query),
                            previousLocation.getType() != currentLocation.getType() ? SuggestionListItem.Divider.INSTANCE : null
                    }));
                    previous = current;
                }
                pairs = pairList;
            }
            List flattened = CollectionsKt.flatten((Iterable) pairs);
            // The last location is added separately because the loop only ever emits the earlier
            // location of each pair.
            items = new ArrayList(CollectionsKt.plus(flattened,
                    new SuggestionListItem.SuggestionItem((Location) CollectionsKt.last(list), query)));
        }
        return items;
    }

    @Override
    public final void onLoadingSuggestions(LocationSearchUseCase.State.LoadingSuggestions loadingSuggestions) {
        Intrinsics.checkNotNullParameter(loadingSuggestions, "loadingSuggestions");
        // The screen counts as idle when there is no pending selection and the query is empty. In
        // that case nothing is listed, and the container is made INVISIBLE, so it stays in the
        // layout but is not shown. In every other case the locations carried by the loading state
        // are shown while the load runs.
        boolean isIdle = loadingSuggestions.getPendingSelection().isEmpty() && loadingSuggestions.getQuery().length() == 0;
        LocationSearchContract$View$SuggestionsView suggestionsView = this.suggestionsView;
        if (isIdle) {
            SuggestionsAndroidView suggestionsAndroidView = (SuggestionsAndroidView) suggestionsView;
            ViewExtensionsKt.gone(suggestionsAndroidView.getLocationSuggestions());
            ViewExtensionsKt.gone(suggestionsAndroidView.getEmptyViewContainer());
            suggestionsAndroidView.getSuggestionsListContainer().setVisibility(View.INVISIBLE);
        } else {
            ((SuggestionsAndroidView) suggestionsView).displaySuggestions(addDividers(loadingSuggestions.getQuery(), loadingSuggestions.getLocations()));
        }
    }

    @Override
    public final void onError(LocationSearchUseCase.State.Error error) {
        Intrinsics.checkNotNullParameter(error, "error");
        SuggestionsAndroidView suggestionsAndroidView = (SuggestionsAndroidView) this.suggestionsView;
        // Clearing the list goes through displaySuggestions, which also makes the list and
        // container visible. The lines below then hide the list again so that only the error text
        // remains.
        suggestionsAndroidView.displaySuggestions(Collections.emptyList());
        String message = this.resources.getString(R.string.location_search_error_msg);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        suggestionsAndroidView.getClass();
        ViewExtensionsKt.gone(suggestionsAndroidView.getEmptyViewContainer());
        ViewExtensionsKt.gone(suggestionsAndroidView.getLocationSuggestions());
        ViewExtensionsKt.visible(suggestionsAndroidView.getSuggestionsListContainer());
        TextView textView = (TextView) suggestionsAndroidView.errorView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(textView, "getValue(...)");
        ViewExtensionsKt.visible(textView);
        ((TextView) suggestionsAndroidView.errorView$delegate.getValue()).setText(message);
        ((TextView) suggestionsAndroidView.emptyViewLink$delegate.getValue())
                .setOnClickListener(view -> suggestionsAndroidView.listeners.notifyOnLinkToGermanAppClicked());
    }

    @Override
    public final void onSelected(Location location) {
        // A selection needs no change in the suggestions view; only the null check runs.
        Intrinsics.checkNotNullParameter(location, "selection");
    }

    public final void onSubmit(List list) {
    }

    @Override
    public final void onDisplaySuggestions(LocationSearchUseCase.State.DisplaySuggestions displaySuggestions) {
        Intrinsics.checkNotNullParameter(displaySuggestions, "displaySuggestions");
        String query = displaySuggestions.getQuery();
        List locations = displaySuggestions.getLocations();
        List selection = displaySuggestions.getSelection();
        // Suggestions whose id matches a selected location's id are left out. Example: locations
        // with ids 1, 2, 3 and a selection holding id 2 leave 1 and 3 to display. Each location is
        // compared against the whole selection.
        ArrayList unselectedLocations = new ArrayList();
        // keep only the locations that are not already selected
        for (Object obj : locations) {
            Location location = (Location) obj;
            Object match = null;
            for (Object candidate : selection) {
                if (Intrinsics.areEqual(((Location) candidate).getId(), location.getId())) {
                    match = candidate;
                    break;
                }
            }
            if (match == null) {
                unselectedLocations.add(obj);
            }
        }
        SuggestionsAndroidView suggestionsAndroidView = (SuggestionsAndroidView) this.suggestionsView;
        suggestionsAndroidView.displaySuggestions(addDividers(displaySuggestions.getQuery(), unselectedLocations));
        // The list jumps back to the top when the geo hierarchy changes or exactly one location is
        // selected.
        if (displaySuggestions.getHasGeoHierarchyChanged() || displaySuggestions.getSelection().size() == 1) {
            suggestionsAndroidView.getLocationSuggestions().scrollToPosition(0);
        }
        // This test uses the unfiltered locations. So when the use case returned locations but
        // every one is already selected, the list shows empty and the empty view does not appear.
        // With a non-empty query and no locations, the empty view shows a header built from the
        // query, the list is hidden and the error text is hidden.
        if (displaySuggestions.getQuery().length() != 0 && displaySuggestions.getLocations().isEmpty()) {
            String header = this.resources.getString(R.string.location_search_empty_view_header, query);
            Intrinsics.checkNotNullExpressionValue(header, "getString(...)");
            suggestionsAndroidView.getClass();
            ViewExtensionsKt.visible(suggestionsAndroidView.getEmptyViewContainer());
            ViewExtensionsKt.gone(suggestionsAndroidView.getLocationSuggestions());
            ViewExtensionsKt.visible(suggestionsAndroidView.getSuggestionsListContainer());
            ((TextView) suggestionsAndroidView.emptyViewHeader$delegate.getValue()).setText(StringUtils.INSTANCE.fromHtml(header, false));
            ((TextView) suggestionsAndroidView.emptyViewLink$delegate.getValue())
                    .setOnClickListener(view -> suggestionsAndroidView.listeners.notifyOnLinkToGermanAppClicked());
            TextView textView = (TextView) suggestionsAndroidView.errorView$delegate.getValue();
            Intrinsics.checkNotNullExpressionValue(textView, "getValue(...)");
            ViewExtensionsKt.gone(textView);
        } else {
            // Removing the link's click listener in this case stops a hidden empty view from still
            // reacting to taps.
            ViewExtensionsKt.gone(suggestionsAndroidView.getEmptyViewContainer());
            ((TextView) suggestionsAndroidView.emptyViewLink$delegate.getValue()).setOnClickListener(null);
        }
        // An empty query with no locations ends in the same idle layout as the loading callback.
        // This overrides the visibility that displaySuggestions set above.
        if (query.length() == 0 && displaySuggestions.getLocations().isEmpty()) {
            ViewExtensionsKt.gone(suggestionsAndroidView.getLocationSuggestions());
            ViewExtensionsKt.gone(suggestionsAndroidView.getEmptyViewContainer());
            suggestionsAndroidView.getSuggestionsListContainer().setVisibility(View.INVISIBLE);
        }
    }
}
