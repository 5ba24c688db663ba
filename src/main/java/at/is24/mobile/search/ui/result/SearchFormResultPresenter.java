/*
 * Forwards submit clicks from the search form's result area to the dispatcher as SubmitClicked
 * events carrying the query. The view is only stored between bind and unbind.
 */
package at.is24.mobile.search.ui.result;

import at.is24.mobile.domain.search.SearchQuery;
import at.is24.mobile.searchform.dispatching.SearchFormDispatcher;
import at.is24.mobile.searchform.dispatching.SearchFormInteractionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFormResultPresenter {
    public final SearchFormDispatcher dispatcher;
    public SearchResultViewImpl view;

    public SearchFormResultPresenter(SearchFormDispatcher searchFormDispatcher) {
        Intrinsics.checkNotNullParameter(searchFormDispatcher, "dispatcher");
        this.dispatcher = searchFormDispatcher;
    }

    public void bind(SearchResultViewImpl view) {
        this.view = view;
    }

    public void unbind() {
        // Drops the view reference so the presenter no longer holds it.
        this.view = null;
    }

    public void onSubmitClicked(SearchQuery searchQuery) {
        // Works whether or not a view is bound, as view is not read here.
        dispatcher.invoke(new SearchFormInteractionEvent.SubmitClicked(searchQuery));
    }
}
