/*
 * Forwards Glide's option, component-registration and manifest-parsing hooks to one GlideAppModule
 * built in the constructor, and excludes no other modules. It also supplies a factory, so every
 * RequestManager that Glide creates is a GlideRequests from the common view package.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.evvotia.common.view.GlideAppModule;

import java.util.Collections;
import java.util.Set;

/**
 * Glide's generated module for the app's GlideAppModule: it hands out GlideRequests, which
 * GlideApp.with casts to.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final GlideAppModule appGlideModule;

  /**
   * The context argument is not used; the delegate comes from its no-argument constructor.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new GlideAppModule();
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
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  @NonNull
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // Glide calls this lambda whenever it needs a request manager for a lifecycle, and it passes
    // all four arguments straight through.
    return (glide, lifecycle, treeNode, context) -> new com.evvotia.common.view.GlideRequests(glide, lifecycle, treeNode, context);
  }
}
