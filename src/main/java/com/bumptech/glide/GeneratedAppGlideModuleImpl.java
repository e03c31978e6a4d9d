package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

import app.glide.ImageGlideModule;
import app.image.GlideRequestsFactory;

/**
 * The class Glide 4.11 looks up by name at start-up (what its annotation processor would
 * generate): it hands on to the app's module and makes Glide build the app's GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final ImageGlideModule appGlideModule;

  /**
   * Glide calls this constructor with a Context, but the app module is built without it.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new ImageGlideModule();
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
    // The app module decides whether modules declared in the manifest are also loaded.
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // No module class is excluded.
    return Collections.emptySet();
  }

  @NonNull
  @Override
  GlideRequestsFactory getRequestManagerFactory() {
    return new GlideRequestsFactory();
  }
}
