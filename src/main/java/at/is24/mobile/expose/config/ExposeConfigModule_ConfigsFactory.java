/*
 * Provides a set of two Config singletons for the expose feature, and get simply forwards the
 * stored module to configs.
 */
package at.is24.mobile.expose.config;

import kotlin.collections.SetsKt;

import com.valmelix.chameleon.Config;

import dagger.internal.Factory;

import java.util.Objects;
import java.util.Set;

public final class ExposeConfigModule_ConfigsFactory implements Factory {
  public final ExposeConfigModule module;

  public ExposeConfigModule_ConfigsFactory(ExposeConfigModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return configs(module);
  }

  public static Set<Config<Object>> configs(ExposeConfigModule instance) {
    // A null module throws NullPointerException here, even though the set built below does not
    // depend on the module.
    Objects.requireNonNull(instance);
    // Kotlin's setOf returns a read-only set that iterates in array order. The raw Set cast makes
    // it fit the declared Set<Config<Object>> return type.
    return (Set) SetsKt.setOf(new Config[]{ExposeFinanceEntryShowNewConfig.INSTANCE,
        ExposeContactCallButtonSizeConfig.INSTANCE});
  }
}
