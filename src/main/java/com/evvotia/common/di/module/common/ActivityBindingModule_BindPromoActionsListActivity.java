/*
 * Declares injection for PromoActionsListActivity. The nested subcomponent, scoped to the
 * activity, runs inject, and the abstract binding method offers its Factory to dagger.android as
 * an AndroidInjector.Factory.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.pages.promo_actions.activity.PromoActionsListActivity;

public abstract class ActivityBindingModule_BindPromoActionsListActivity {
  private ActivityBindingModule_BindPromoActionsListActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      PromoActionsListActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface PromoActionsListActivitySubcomponent
      extends AndroidInjector<PromoActionsListActivity> {
    /**
     * Narrows the inherited inject to PromoActionsListActivity, so only that type is accepted.
     */
    @Override
    void inject(PromoActionsListActivity instance);

    public static interface Factory extends AndroidInjector.Factory<PromoActionsListActivity> {
      @Override
      AndroidInjector<PromoActionsListActivity> create(PromoActionsListActivity instance);
    }
  }
}
