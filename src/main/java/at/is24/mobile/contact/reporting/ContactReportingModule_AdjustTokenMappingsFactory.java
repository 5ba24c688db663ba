package at.is24.mobile.contact.reporting;

import at.is24.mobile.common.json.JsonModule_MoshiFactory;
import at.is24.mobile.reporting.AdjustTokenModule;

import dagger.internal.Factory;

import java.util.Objects;

public final class ContactReportingModule_AdjustTokenMappingsFactory implements Factory {
  public final AdjustTokenModule module;

  public ContactReportingModule_AdjustTokenMappingsFactory(AdjustTokenModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // A null module throws here, before any mapping is built.
    Objects.requireNonNull(module);
    // The contact mail and phone events map to the buy and rent tokens; JsonModule_MoshiFactory's
    // kind 2 builds that set.
    return new JsonModule_MoshiFactory(module, 2).get();
  }
}
