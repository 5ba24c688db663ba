package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import at.is24.mobile.common.image.IS24GlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The class that Glide's annotation processor generates for the app's module (the build runs no
 * annotation processor): Glide looks it up by this name and hands its options and components to
 * IS24GlideModule.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final IS24GlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new IS24GlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }
}
