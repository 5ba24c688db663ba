/*
 * Wraps the search form result binding. It caches the root view's resources and attaches a
 * debounced click handler to the submit button. That handler calls whatever clickListener is set
 * at the moment of the click.
 */
package at.is24.mobile.search.ui.result;

import android.content.res.Resources;

import at.is24.mobile.nav.ViewExtensionsKt;
import at.is24.mobile.search.databinding.SearchFormResultBinding;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultViewImpl {
    public final SearchFormResultBinding container;
    /**
     * May be null or replaced at any time; clicks made while it is null do nothing.
     */
    public Function0 clickListener;
    public final Resources resources;

    public SearchResultViewImpl(SearchFormResultBinding searchFormResultBinding) {
        this.container = searchFormResultBinding;
        Resources resources = searchFormResultBinding.getRoot().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        this.resources = resources;
        ButtonWithPressAnimation buttonWithPressAnimation = (ButtonWithPressAnimation) searchFormResultBinding.submitButton;
        Intrinsics.checkNotNullExpressionValue(buttonWithPressAnimation, "submitButton");
        ViewExtensionsKt.onDebouncedClick(buttonWithPressAnimation, view -> {
            if (clickListener != null) {
                clickListener.invoke();
            }
            // onDebouncedClick expects a lambda returning Unit, hence Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }
}
