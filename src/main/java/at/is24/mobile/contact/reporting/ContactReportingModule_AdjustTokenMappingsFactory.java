package at.is24.mobile.contact.reporting;

import androidx.startup.R$string;

import at.is24.mobile.config.adjust.AdjustTokenMapping;
import at.is24.mobile.reporting.adjust.AdjustToken;

import com.usercentrics.sdk.ui.R$dimen;

import dagger.internal.Factory;

import java.util.Objects;

public final class ContactReportingModule_AdjustTokenMappingsFactory implements Factory {
  public final R$dimen module;

  public ContactReportingModule_AdjustTokenMappingsFactory(R$dimen module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // A null module throws here, before any mapping is built.
    Objects.requireNonNull(module);
    // Pairs CONTACT_MAIL and CONTACT_PHONE with the AdjustToken of the same name. The set holds
    // only these two mappings.
    return R$string.setOf(new AdjustTokenMapping[]{
        new AdjustTokenMapping(ContactReportingData.CONTACT_MAIL, AdjustToken.CONTACT_MAIL),
        new AdjustTokenMapping(ContactReportingData.CONTACT_PHONE, AdjustToken.CONTACT_PHONE)});
  }
}
