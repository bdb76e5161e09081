/*
 * Binds OrdersActivity into dagger.android. An activity-scoped subcomponent injects it, and the
 * abstract binding method returns its Factory as an AndroidInjector.Factory.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.pages.orders.activity.OrdersActivity;

public abstract class ActivityBindingModule_BindOrdersActivity {
  /**
   * The private constructor rules out instances and subclasses, so only the nested types and the
   * binding method matter.
   */
  private ActivityBindingModule_BindOrdersActivity() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      OrdersActivitySubcomponent.Factory builder);

  @ActivityScope
  public interface OrdersActivitySubcomponent extends AndroidInjector<OrdersActivity> {
    @Override
    void inject(OrdersActivity instance);

    public static interface Factory extends AndroidInjector.Factory<OrdersActivity> {
      @Override
      AndroidInjector<OrdersActivity> create(OrdersActivity instance);
    }
  }
}
