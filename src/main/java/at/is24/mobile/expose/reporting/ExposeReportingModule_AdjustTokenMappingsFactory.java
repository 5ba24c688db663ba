/*
 * Dagger factory returning a one-element set that maps the EXPOSE_VIEW reporting event to the
 * EXPOSE Adjust token.
 */
package at.is24.mobile.expose.reporting;

import kotlin.collections.SetsKt;

import at.is24.mobile.common.reporting.ReportingEvent;
import at.is24.mobile.config.adjust.AdjustTokenMapping;
import at.is24.mobile.reporting.adjust.AdjustToken;

import dagger.internal.Factory;

import java.util.Objects;

public final class ExposeReportingModule_AdjustTokenMappingsFactory implements Factory {
  public final ExposeReportingModule module;

  public ExposeReportingModule_AdjustTokenMappingsFactory(ExposeReportingModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Fails fast with NullPointerException when the factory was built with a null module.
    Objects.requireNonNull(module);
    ReportingEvent event = BaseExposeReportingData.EXPOSE_VIEW;
    AdjustToken token = AdjustToken.EXPOSE;
    // Each call returns a newly built set.
    return SetsKt.setOf(new AdjustTokenMapping(event, token));
  }
}
