/*
 * Supplies an empty set on each get() call, after first checking that the zzdde module passed in
 * is non-null.
 */
package at.is24.mobile.finance.reporting;

import com.google.android.gms.internal.ads.zzdde;

import dagger.internal.Factory;

import java.util.Objects;

import kotlin.collections.EmptySet;

public final class FinanceReportingModule_AdjustTokenMappingsFactory implements Factory {
  public final zzdde module;

  public FinanceReportingModule_AdjustTokenMappingsFactory(zzdde module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // A null module throws NullPointerException here, at the first get() call rather than at
    // construction.
    Objects.requireNonNull(module);
    // Kotlin's shared EmptySet singleton is returned, so every call hands back the same empty
    // instance.
    return EmptySet.INSTANCE;
  }
}
