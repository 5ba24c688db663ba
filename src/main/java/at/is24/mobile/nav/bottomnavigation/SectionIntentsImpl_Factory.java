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
    return SectionIntentsImpl.INSTANCE;
  }

  // A single stateless factory serves every caller, including BottomNavigation_Factory. Each get()
  // returns the one SectionIntentsImpl object.
  public static final class InstanceHolder {
    public static final SectionIntentsImpl_Factory INSTANCE = new SectionIntentsImpl_Factory();
  }
}
