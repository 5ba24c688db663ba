/*
 * Supplies the contact feature's set of Chameleon configs: the homeowner switch config and
 * SEND_CONTACT_REQUEST_TO_API, combined by R$string.setOf.
 */
package at.is24.mobile.contact.config;

import androidx.startup.R$string;

import com.google.android.gms.measurement.internal.zzcq;
import com.valmelix.chameleon.Config;

import dagger.internal.Factory;

import java.util.Objects;
import java.util.Set;

public final class ContactConfigModule_ConfigsFactory implements Factory {
  public final zzcq module;

  public ContactConfigModule_ConfigsFactory(zzcq module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return configs(module);
  }

  public static Set<Config<Object>> configs(zzcq instance) {
    // The module is only null-checked and plays no other part, so every call returns a set built
    // from the same two configs.
    Objects.requireNonNull(instance);
    return R$string.setOf(new Config[]{ContactHomeownerSwitchConfig.INSTANCE,
        ContactConfigKt.SEND_CONTACT_REQUEST_TO_API});
  }
}
