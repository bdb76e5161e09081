/*
 * Declares injection for TrainReviewActivity. An activity-scoped subcomponent performs it, and the
 * abstract method exposes its Factory as the AndroidInjector.Factory that dagger.android looks up
 * by activity class.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.stages.trainreviews.activity.TrainReviewActivity;

public abstract class ActivityBindingModule_BindTrainReviewActivity {
  private ActivityBindingModule_BindTrainReviewActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      TrainReviewActivitySubcomponent.Factory builder);

  /**
   * Scoped objects live once per subcomponent, and create makes one subcomponent per activity
   * instance.
   */
  @ActivityScope
  public interface TrainReviewActivitySubcomponent extends AndroidInjector<TrainReviewActivity> {
    @Override
    void inject(TrainReviewActivity instance);

    public static interface Factory extends AndroidInjector.Factory<TrainReviewActivity> {
      @Override
      AndroidInjector<TrainReviewActivity> create(TrainReviewActivity instance);
    }
  }
}
