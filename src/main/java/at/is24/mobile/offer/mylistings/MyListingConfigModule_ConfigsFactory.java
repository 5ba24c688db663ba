/*
 * Provides a set holding every MyListingConfig value for injection. Each get() checks that the
 * module is non-null, then wraps a copy of the values() array in a Kotlin read-only set.
 */
package at.is24.mobile.offer.mylistings;

import dagger.internal.Factory;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.SetsKt;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyListingConfigModule_ConfigsFactory implements Factory<Set<MyListingConfig>> {
  public final MyListingConfigModule module;

  public MyListingConfigModule_ConfigsFactory(MyListingConfigModule module) {
    this.module = module;
  }

  @Override
  public Set<MyListingConfig> get() {
    Objects.requireNonNull(module);
    // every known config is provided
    MyListingConfig[] configs = MyListingConfig.values();
    // setOf keeps the order of values() when iterated, and the constants are distinct, so nothing
    // is dropped.
    return SetsKt.setOf(Arrays.copyOf(configs, configs.length));
  }
}
