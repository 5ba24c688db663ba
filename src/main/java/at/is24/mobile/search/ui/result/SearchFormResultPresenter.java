package at.is24.mobile.search.ui.result;

import at.is24.mobile.search.dispatching.SearchFormDispatcher;

import kotlin.LazyKt__LazyKt;

public final class SearchFormResultPresenter {
    public final SearchFormDispatcher dispatcher;
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public SearchResultViewImpl view;

    public SearchFormResultPresenter(SearchFormDispatcher searchFormDispatcher) {
        LazyKt__LazyKt.checkNotNullParameter(searchFormDispatcher, "dispatcher");
        this.dispatcher = searchFormDispatcher;
    }
}
