/*
 * Lets dagger.android inject an AdviceDetailsActivity. The nested subcomponent performs the
 * injection, and bindAndroidInjectorFactory maps its Factory to the generic
 * AndroidInjector.Factory type that the framework resolves per activity class.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.pages.advice.activity.AdviceDetailsActivity;

public abstract class ActivityBindingModule_BindAdviceDetailsActivity {
  /**
   * The private constructor prevents subclassing, so the class only holds the binding and the
   * subcomponent.
   */
  private ActivityBindingModule_BindAdviceDetailsActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AdviceDetailsActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface AdviceDetailsActivitySubcomponent extends AndroidInjector<AdviceDetailsActivity> {
    @Override
    void inject(AdviceDetailsActivity instance);

    public static interface Factory extends AndroidInjector.Factory<AdviceDetailsActivity> {
      @Override
      AndroidInjector<AdviceDetailsActivity> create(AdviceDetailsActivity instance);
    }
  }
}
