package at.is24.mobile.contact.reporting;

import at.is24.mobile.reporting.AdjustTokenModule;

import dagger.internal.Factory;

import java.util.Collections;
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
    // The contact mail and phone events are mapped per buy/rent label (CONTACT_MAIL_BUY/_RENT,
    // CONTACT_PHONE_BUY/_RENT) by JsonModule_MoshiFactory kind 2, which the component adds to the
    // same set; the unsplit CONTACT_MAIL/CONTACT_PHONE pair this module once mapped exists no
    // more, so it contributes no mapping of its own.
    return Collections.emptySet();
  }
}
