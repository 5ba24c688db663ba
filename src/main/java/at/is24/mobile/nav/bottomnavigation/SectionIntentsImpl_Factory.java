package at.is24.mobile.nav.bottomnavigation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SectionIntentsImpl_Factory implements Factory<SectionIntentsImpl> {
  @Override
  public SectionIntentsImpl get() {
    return new SectionIntentsImpl();
  }

  // A single stateless factory serves every caller, including BottomNavigation_Factory. It still
  // builds a new SectionIntentsImpl on each get().
  public static final class InstanceHolder {
    public static final SectionIntentsImpl_Factory INSTANCE = new SectionIntentsImpl_Factory();
  }
}
