package at.is24.mobile.contact.reporting;

import at.is24.mobile.config.adjust.AdjustTokenMapping;
import at.is24.mobile.reporting.AdjustTokenModule;
import at.is24.mobile.reporting.adjust.AdjustToken;

import dagger.internal.Factory;

import java.util.Objects;

import kotlin.collections.SetsKt;

public final class ContactReportingModule_AdjustTokenMappingsFactory implements Factory {
  public final AdjustTokenModule module;

  public ContactReportingModule_AdjustTokenMappingsFactory(AdjustTokenModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // A null module throws here, before any mapping is built.
    Objects.requireNonNull(module);
    // Pairs CONTACT_MAIL and CONTACT_PHONE with the AdjustToken of the same name. The set holds
    // only these two mappings.
    return SetsKt.setOf(new AdjustTokenMapping[]{
        new AdjustTokenMapping(ContactReportingData.CONTACT_MAIL, AdjustToken.CONTACT_MAIL),
        new AdjustTokenMapping(ContactReportingData.CONTACT_PHONE, AdjustToken.CONTACT_PHONE)});
  }
}
