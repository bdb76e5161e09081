/*
 * Wires PromoActionDetailsActivity into dagger.android. An activity-scoped subcomponent injects
 * the activity. bindAndroidInjectorFactory returns that subcomponent's Factory under the generic
 * AndroidInjector.Factory type, which the framework uses to pick an injector by activity class.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.pages.promo_actions.activity.details.PromoActionDetailsActivity;

public abstract class ActivityBindingModule_BindPromoActionDetailsActivity {
  private ActivityBindingModule_BindPromoActionDetailsActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      PromoActionDetailsActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface PromoActionDetailsActivitySubcomponent
      extends AndroidInjector<PromoActionDetailsActivity> {
    @Override
    void inject(PromoActionDetailsActivity instance);

    /**
     * Every create call starts a fresh subcomponent for the given activity.
     */
    public static interface Factory extends AndroidInjector.Factory<PromoActionDetailsActivity> {
      @Override
      AndroidInjector<PromoActionDetailsActivity> create(PromoActionDetailsActivity instance);
    }
  }
}
