/*
 * Serves several bindings from one Factory class, chosen by the variant passed at construction,
 * and asks the single provider again on every get(). Variant 0 wraps the provided Reporting in a
 * ShortlistReporter. Variant 1 returns the provided SimilarPropertiesActivity itself after a null
 * check. Every other value builds a SimilarPropertiesReporter.
 */
package at.is24.mobile.shortlist.reporting;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.similar.reporting.SimilarPropertiesReporter;
import at.is24.mobile.similar.ui.SimilarPropertiesActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("nullness")
public final class ShortlistReporter_Factory implements Factory {
  // Selects which of the merged bindings this factory provides.
  public final int variant;
  /**
   * The type of what this provider supplies depends on variant: a Reporting for any value other
   * than 1, and a SimilarPropertiesActivity for 1. A mismatch fails with ClassCastException inside
   * get().
   */
  public final Provider reportingProvider;

  public ShortlistReporter_Factory(Provider reportingProvider, int variant) {
    this.variant = variant;
    this.reportingProvider = reportingProvider;
  }

  @Override
  public final Object get() {
    switch (variant) {
      case 0:
        // A new reporter is built on each call; nothing is cached here, so callers wanting one
        // shared instance must scope it themselves.
        return new ShortlistReporter((Reporting) this.reportingProvider.get());
      case 1: {
        SimilarPropertiesActivity activity = (SimilarPropertiesActivity) this.reportingProvider.get();
        Intrinsics.checkNotNullParameter(activity, "activity");
        return activity;
      }
      default:
        return new SimilarPropertiesReporter((Reporting) this.reportingProvider.get());
    }
  }
}
