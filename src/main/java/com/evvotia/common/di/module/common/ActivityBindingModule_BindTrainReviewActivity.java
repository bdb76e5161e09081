package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;

/**
 * This class is never instantiated. It maps the TrainReview subcomponent factory to an injector
 * factory.
 */
public abstract class ActivityBindingModule_BindTrainReviewActivity {
  private ActivityBindingModule_BindTrainReviewActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      TrainReviewActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings are shared within one created subcomponent.
   */
  @ActivityScope
  public interface TrainReviewActivitySubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public static interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
