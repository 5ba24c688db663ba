/*
 * Holds the use case, resources, navigator and reporting that the suggestions screen depends on,
 * and rejects null for each of them in the constructor. The class has no behaviour of its own. Its
 * nested listener types each take a subset of these same dependencies, and each of those listeners
 * does the actual work.
 */
package at.is24.mobile.locationsearch.ui;

import android.content.res.Resources;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.locationsearch.LocationSearchUseCase;
import at.is24.mobile.nav.Navigator;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionsPresenter {
    public final LocationSearchUseCase useCase;
    public final Resources resources;
    public final Navigator navigator;
    public final Reporting reporting;

    public SuggestionsPresenter(LocationSearchUseCase locationSearchUseCase, Resources resources, Navigator navigator, Reporting reporting) {
        Intrinsics.checkNotNullParameter(locationSearchUseCase, "useCase");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(reporting, "reporting");
        this.useCase = locationSearchUseCase;
        this.resources = resources;
        this.navigator = navigator;
        this.reporting = reporting;
    }
}
