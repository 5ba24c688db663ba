package at.is24.mobile.locationsearch.ui;

import android.content.res.Resources;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.locationsearch.LocationSearchUseCase;
import at.is24.mobile.nav.Navigator;

import kotlin.LazyKt__LazyKt;

/**
 * Presenter for the location suggestions; it only holds the use case, resources, navigator and
 * reporting it is built with.
 */
public final class SuggestionsPresenter {
    public final LocationSearchUseCase useCase;
    public final Resources resources;
    public final Navigator navigator;
    public final Reporting reporting;

    public SuggestionsPresenter(LocationSearchUseCase locationSearchUseCase, Resources resources, Navigator navigator, Reporting reporting) {
        // Every argument is null-checked before any field is set, so a null fails at construction.
        LazyKt__LazyKt.checkNotNullParameter(locationSearchUseCase, "useCase");
        LazyKt__LazyKt.checkNotNullParameter(resources, "resources");
        LazyKt__LazyKt.checkNotNullParameter(navigator, "navigator");
        LazyKt__LazyKt.checkNotNullParameter(reporting, "reporting");
        this.useCase = locationSearchUseCase;
        this.resources = resources;
        this.navigator = navigator;
        this.reporting = reporting;
    }
}
