/*
 * Static facade over Glide: every method forwards to the Glide static method of the same name. The
 * with overloads narrow the returned request manager to GlideRequests, so callers get the app's
 * typed request builders. init, get and tearDown all act on the one process-wide Glide instance.
 */
package com.evvotia.common.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Entry point to {@link Glide} for this application.
 *
 * <p>Each method delegates to its counterpart in {@link Glide}.
 *
 * @see com.bumptech.glide.Glide
 */
@SuppressWarnings("unused")
public final class GlideApp {
  /**
   * Private, so the class is used only through its static methods.
   */
  private GlideApp() { }

  /**
   * @see com.bumptech.glide.Glide#with(android.content.Context)
   */
  public static GlideRequests with(Context context) {
    // The cast expects Glide to return a GlideRequests; any other RequestManager type would make
    // this line throw ClassCastException.
    return (GlideRequests) Glide.with(context);
  }

  /**
   * @see com.bumptech.glide.Glide#with(android.app.Activity)
   */
  @Deprecated
  public static GlideRequests with(Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * @see com.bumptech.glide.Glide#with(android.app.Fragment)
   */
  @Deprecated
  public static GlideRequests with(android.app.Fragment fragment) {
    // Takes the platform android.app.Fragment, not the androidx one; the argument's static type
    // decides which overload runs.
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * @see com.bumptech.glide.Glide#with(FragmentActivity)
   */
  public static GlideRequests with(FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  /**
   * @see com.bumptech.glide.Glide#with(Fragment)
   */
  public static GlideRequests with(Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  /**
   * @see com.bumptech.glide.Glide#with(View)
   */
  public static GlideRequests with(View view) {
    return (GlideRequests) Glide.with(view);
  }

  /**
   * @see com.bumptech.glide.Glide#get(Context)
   */
  public static Glide get(Context context) {
    return Glide.get(context);
  }

  /**
   * @see com.bumptech.glide.Glide#init(android.content.Context, com.bumptech.glide.GlideBuilder)
   */
  @SuppressLint("VisibleForTests")
  public static void init(Context context, GlideBuilder builder) {
    // Builds the shared Glide instance from the given builder, and later get or with calls use
    // that instance.
    Glide.init(context, builder);
  }

  /**
   * @see com.bumptech.glide.Glide#init(Glide)
   */
  @Deprecated
  @SuppressLint("VisibleForTests")
  public static void init(Glide glide) {
    Glide.init(glide);
  }

  /**
   * @see com.bumptech.glide.Glide#tearDown
   */
  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    // Releases the shared instance, so the next get or with call has to build a new one.
    Glide.tearDown();
  }

  /**
   * @see com.bumptech.glide.Glide#getPhotoCacheDir(Context)
   */
  @SuppressWarnings("deprecation")
  public static File getPhotoCacheDir(Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  /**
   * @see com.bumptech.glide.Glide#getPhotoCacheDir(Context, String)
   */
  @SuppressWarnings("deprecation")
  public static File getPhotoCacheDir(Context context, String cacheName) {
    // cacheName names a subdirectory of the app cache; the one-argument overload uses Glide's
    // default name.
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  /**
   * Forwards to Glide.enableHardwareBitmaps; the suppressed deprecation warning comes from that
   * Glide call.
   */
  @SuppressLint("VisibleForTests")
  @SuppressWarnings("deprecation")
  public static void enableHardwareBitmaps() {
    Glide.enableHardwareBitmaps();
  }
}
