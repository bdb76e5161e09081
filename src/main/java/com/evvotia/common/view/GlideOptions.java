/*
 * Typed request options for Glide loads. It extends RequestOptions and overrides each chaining
 * setter so the result is typed as GlideOptions, which keeps chains on this type without casts at
 * call sites. Most static factories start a chain from a fresh instance. The six shortcuts for the
 * fixed transformations and for no animation instead build one shared instance on first use and
 * return it afterwards. Those shared instances are made with autoClone, so a caller that keeps
 * chaining on one gets a changed copy, and the cached object stays as first built. Every override
 * only casts the parent's result, so behaviour, validation and exceptions come from
 * RequestOptions.
 */
package com.evvotia.common.view;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Request options of this application. Every option method returns {@link GlideOptions}, so
 * calls can be chained.
 *
 * @see RequestOptions
 */
@SuppressWarnings({"unused", "deprecation"})
public final class GlideOptions extends RequestOptions implements Cloneable {

  // These back the no-argument shortcut factories: each stays null until its factory's first call
  // and stays set afterwards.
  private static GlideOptions fitCenterOptions;
  private static GlideOptions centerInsideOptions;
  private static GlideOptions centerCropOptions;
  private static GlideOptions circleCropOptions;
  private static GlideOptions noTransformationOptions;
  private static GlideOptions noAnimationOptions;

  /**
   * @see #diskCacheStrategy(DiskCacheStrategy)
   */
  public static GlideOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
    // Each Of factory returns a new instance, so changing it never affects options held by another
    // caller.
    return new GlideOptions().diskCacheStrategy(strategy);
  }

  /**
   * @see #signature(Key)
   */
  public static GlideOptions signatureOf(Key signature) {
    return new GlideOptions().signature(signature);
  }

  /**
   * @see #skipMemoryCache(boolean)
   */
  public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
    return new GlideOptions().skipMemoryCache(skipMemoryCache);
  }

  /**
   * @see #override(int, int)
   */
  public static GlideOptions overrideOf(int width, int height) {
    // Fixes the decode size instead of using the target's measured size; overrideOf(200, 100) asks
    // for a 200 by 100 pixel result.
    return new GlideOptions().override(width, height);
  }

  /**
   * @see #override(int)
   */
  public static GlideOptions overrideOf(int size) {
    // One value is used for both dimensions, so overrideOf(64) acts like overrideOf(64, 64).
    return new GlideOptions().override(size);
  }

  /**
   * @see #sizeMultiplier(float)
   */
  public static GlideOptions sizeMultiplierOf(float sizeMultiplier) {
    // RequestOptions rejects values outside 0 to 1 with IllegalArgumentException; 0.5 applied to a
    // 200 by 100 view loads a 100 by 50 image.
    return new GlideOptions().sizeMultiplier(sizeMultiplier);
  }

  /**
   * @see #priority(Priority)
   */
  public static GlideOptions priorityOf(Priority priority) {
    return new GlideOptions().priority(priority);
  }

  /**
   * @see #placeholder(Drawable)
   */
  public static GlideOptions placeholderOf(Drawable drawable) {
    // The placeholder is shown while the load runs; errorOf sets what is shown if the load fails.
    return new GlideOptions().placeholder(drawable);
  }

  /**
   * @see #placeholder(int)
   */
  public static GlideOptions placeholderOf(int resourceId) {
    return new GlideOptions().placeholder(resourceId);
  }

  /**
   * @see #error(Drawable)
   */
  public static GlideOptions errorOf(Drawable drawable) {
    return new GlideOptions().error(drawable);
  }

  /**
   * @see #error(int)
   */
  public static GlideOptions errorOf(int resourceId) {
    return new GlideOptions().error(resourceId);
  }

  /**
   * @see #dontAnimate()
   */
  public static GlideOptions noAnimation() {
    // The first call builds and stores the instance, and later calls return that same object;
    // dontAnimate makes results appear without a transition.
    if (noAnimationOptions == null) {
      noAnimationOptions = new GlideOptions().dontAnimate().autoClone();
    }
    return noAnimationOptions;
  }

  /**
   * @see #timeout(int)
   */
  public static GlideOptions timeoutOf(int timeout) {
    // Glide reads this timeout in milliseconds.
    return new GlideOptions().timeout(timeout);
  }

  /**
   * @see #encodeQuality(int)
   */
  public static GlideOptions encodeQualityOf(int quality) {
    return new GlideOptions().encodeQuality(quality);
  }

  /**
   * @see #format(DecodeFormat)
   */
  public static GlideOptions formatOf(DecodeFormat format) {
    return new GlideOptions().format(format);
  }

  /**
   * @see #frame(long)
   */
  public static GlideOptions frameOf(long frameTimeMicros) {
    // Picks the video frame at the given time in microseconds; frameOf(2_000_000) requests the
    // frame two seconds in.
    return new GlideOptions().frame(frameTimeMicros);
  }

  /**
   * @see #downsample(DownsampleStrategy)
   */
  public static GlideOptions downsampleOf(DownsampleStrategy strategy) {
    return new GlideOptions().downsample(strategy);
  }

  /**
   * @see #transform(Transformation)
   */
  public static GlideOptions bitmapTransform(Transformation<Bitmap> transformation) {
    return new GlideOptions().transform(transformation);
  }

  /**
   * @see #decode(Class)
   */
  public static GlideOptions decodeTypeOf(Class<?> resourceClass) {
    return new GlideOptions().decode(resourceClass);
  }

  /**
   * @see #set(Option, Object)
   */
  public static <T> GlideOptions option(Option<T> option, T value) {
    // The shared type T ties the value to the option, so a mismatched pair fails at compile time.
    return new GlideOptions().set(option, value);
  }

  /**
   * @see #encodeFormat(Bitmap.CompressFormat)
   */
  public static GlideOptions encodeFormatOf(Bitmap.CompressFormat compressFormat) {
    return new GlideOptions().encodeFormat(compressFormat);
  }

  /**
   * @see #centerCrop()
   */
  public static GlideOptions centerCropTransform() {
    if (centerCropOptions == null) {
      // autoClone makes any later setter call work on a copy; without it, a caller chaining on
      // centerCropTransform() would change the options every other caller receives.
      centerCropOptions = new GlideOptions().centerCrop().autoClone();
    }
    return centerCropOptions;
  }

  /**
   * @see #fitCenter()
   */
  public static GlideOptions fitCenterTransform() {
    if (fitCenterOptions == null) {
      fitCenterOptions = new GlideOptions().fitCenter().autoClone();
    }
    return fitCenterOptions;
  }

  /**
   * @see #centerInside()
   */
  public static GlideOptions centerInsideTransform() {
    if (centerInsideOptions == null) {
      centerInsideOptions = new GlideOptions().centerInside().autoClone();
    }
    return centerInsideOptions;
  }

  /**
   * @see #circleCrop()
   */
  public static GlideOptions circleCropTransform() {
    if (circleCropOptions == null) {
      circleCropOptions = new GlideOptions().circleCrop().autoClone();
    }
    return circleCropOptions;
  }

  /**
   * @see #dontTransform()
   */
  public static GlideOptions noTransformation() {
    if (noTransformationOptions == null) {
      noTransformationOptions = new GlideOptions().dontTransform().autoClone();
    }
    return noTransformationOptions;
  }

  /** See {@link RequestOptions#optionalTransform(Transformation)}. */
  @Override
  public GlideOptions optionalTransform(
      Transformation<Bitmap> thing) {
    // Optional variant: resource types with no matching transformation are left unchanged, whereas
    // transform(...) throws for them.
    return (GlideOptions) super.optionalTransform(thing);
  }

  /** See {@link RequestOptions#optionalTransform(Class, Transformation)}. */
  @Override
  public <Y> GlideOptions optionalTransform(
      Class<Y> ignored, Transformation<Y> thing) {
    // The Class argument selects the resource type the transformation applies to.
    return (GlideOptions) super.optionalTransform(ignored, thing);
  }

  /** See {@link RequestOptions#transform(Transformation)}. */
  @Override
  public GlideOptions transform(Transformation<Bitmap> thing) {
    return (GlideOptions) super.transform(thing);
  }

  /** See {@link RequestOptions#transform(Class, Transformation)}. */
  @Override
  public <Y> GlideOptions transform(Class<Y> ignored, Transformation<Y> thing) {
    return (GlideOptions) super.transform(ignored, thing);
  }

  /** See {@link RequestOptions#transform(Transformation[])}. */
  @Override
  @SafeVarargs
  public final GlideOptions transform(Transformation<Bitmap>... transformations) {
    // Several transformations are applied one after another in the order given; @SafeVarargs on an
    // instance method requires it to be final.
    return (GlideOptions) super.transform(transformations);
  }

  /**
   * @deprecated use <code>transform(someTransformation)</code>.
   */
  @Deprecated
  @Override
  @SafeVarargs
  public final GlideOptions transforms(Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.transforms(transformations);
  }

  /** See {@link RequestOptions#optionalCenterCrop()}. */
  @Override
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  /** See {@link RequestOptions#centerCrop()}. */
  @Override
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  /** See {@link RequestOptions#optionalFitCenter()}. */
  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  /** See {@link RequestOptions#fitCenter()}. */
  @Override
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  /** See {@link RequestOptions#optionalCenterInside()}. */
  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  /** See {@link RequestOptions#centerInside()}. */
  @Override
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  /** See {@link RequestOptions#optionalCircleCrop()}. */
  @Override
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  /** See {@link RequestOptions#circleCrop()}. */
  @Override
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  /** See {@link RequestOptions#dontTransform()}. */
  @Override
  public GlideOptions dontTransform() {
    // Removes the transformations set earlier in the chain.
    return (GlideOptions) super.dontTransform();
  }

  /** See {@link RequestOptions#dontAnimate()}. */
  @Override
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  /** See {@link RequestOptions#apply(BaseRequestOptions)}. */
  @Override
  public GlideOptions apply(BaseRequestOptions<?> o) {
    // Merges the other options into this one; where both set the same setting, the value from o
    // wins.
    return (GlideOptions) super.apply(o);
  }


  /** See {@link RequestOptions#lock()}. */
  @Override
  public GlideOptions lock() {
    // After lock, setter calls throw IllegalStateException, unless autoClone was used, in which
    // case they act on a copy.
    return (GlideOptions) super.lock();
  }

  /** See {@link RequestOptions#autoClone()}. */
  @Override
  public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }

  /** See {@link RequestOptions#sizeMultiplier(float)}. */
  @Override
  public GlideOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  /** See {@link RequestOptions#useUnlimitedSourceGeneratorsPool(boolean)}. */
  @Override
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  /** See {@link RequestOptions#useAnimationPool(boolean)}. */
  @Override
  public GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  /** See {@link RequestOptions#onlyRetrieveFromCache(boolean)}. */
  @Override
  public GlideOptions onlyRetrieveFromCache(boolean flag) {
    // With true, the load fails instead of fetching the source when the resource is not cached.
    return (GlideOptions) super.onlyRetrieveFromCache(flag);
  }

  /** See {@link RequestOptions#diskCacheStrategy(DiskCacheStrategy)}. */
  @Override
  public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  /** See {@link RequestOptions#priority(Priority)}. */
  @Override
  public GlideOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  /** See {@link RequestOptions#placeholder(Drawable)}. */
  @Override
  public GlideOptions placeholder(Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  /** See {@link RequestOptions#placeholder(int)}. */
  @Override
  public GlideOptions placeholder(int id) {
    return (GlideOptions) super.placeholder(id);
  }

  /** See {@link RequestOptions#fallback(Drawable)}. */
  @Override
  public GlideOptions fallback(Drawable drawable) {
    // Shown when the requested model is null, in place of the error drawable.
    return (GlideOptions) super.fallback(drawable);
  }

  /** See {@link RequestOptions#fallback(int)}. */
  @Override
  public GlideOptions fallback(int id) {
    return (GlideOptions) super.fallback(id);
  }

  /** See {@link RequestOptions#error(Drawable)}. */
  @Override
  public GlideOptions error(Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  /** See {@link RequestOptions#error(int)}. */
  @Override
  public GlideOptions error(int id) {
    return (GlideOptions) super.error(id);
  }

  /** See {@link RequestOptions#theme(Resources.Theme)}. */
  @Override
  public GlideOptions theme(Resources.Theme theme) {
    // The theme is used when drawable resources are resolved for this load.
    return (GlideOptions) super.theme(theme);
  }

  /** See {@link RequestOptions#skipMemoryCache(boolean)}. */
  @Override
  public GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  /** See {@link RequestOptions#override(int, int)}. */
  @Override
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  /** See {@link RequestOptions#override(int)}. */
  @Override
  public GlideOptions override(int size) {
    return (GlideOptions) super.override(size);
  }

  /** See {@link RequestOptions#signature(Key)}. */
  @Override
  public GlideOptions signature(Key key) {
    // The key becomes part of the cache key, so changing it makes earlier cached results miss.
    return (GlideOptions) super.signature(key);
  }

  /** See {@link RequestOptions#timeout(int)}. */
  @Override
  public GlideOptions timeout(int timeout) {
    return (GlideOptions) super.timeout(timeout);
  }

  /** See {@link RequestOptions#encodeQuality(int)}. */
  @Override
  public GlideOptions encodeQuality(int quality) {
    // Passed as the Bitmap.compress quality when Glide encodes a bitmap, so 0 to 100 is
    // meaningful.
    return (GlideOptions) super.encodeQuality(quality);
  }

  /** See {@link RequestOptions#encodeFormat(Bitmap.CompressFormat)}. */
  @Override
  public GlideOptions encodeFormat(Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  /** See {@link RequestOptions#frame(long)}. */
  @Override
  public GlideOptions frame(long frame) {
    return (GlideOptions) super.frame(frame);
  }

  /** See {@link RequestOptions#format(DecodeFormat)}. */
  @Override
  public GlideOptions format(DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  /** See {@link RequestOptions#disallowHardwareConfig()}. */
  @Override
  public GlideOptions disallowHardwareConfig() {
    // Stops Glide from decoding into Bitmap.Config.HARDWARE bitmaps for this load.
    return (GlideOptions) super.disallowHardwareConfig();
  }

  /** See {@link RequestOptions#downsample(DownsampleStrategy)}. */
  @Override
  public GlideOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  /** See {@link RequestOptions#decode(Class)}. */
  @Override
  public GlideOptions decode(Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  /** See {@link RequestOptions#set(Option, Object)}. */
  @Override
  public <Y> GlideOptions set(Option<Y> option, Y y) {
    return (GlideOptions) super.set(option, y);
  }

  /**
   * @see java.lang.Object#clone()
   */
  @Override
  public GlideOptions clone() {
    // Returns an unlocked copy that can be changed freely; the cast needs the copy to have this
    // object's runtime class.
    return (GlideOptions) super.clone();
  }
}
