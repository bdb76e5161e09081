package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.stages.passengers.fragments.PassengersListFragment;

/**
 * Provides a binding for dependency injection in the passengers list fragment.
 */
public abstract class FragmentBindingModule_BindPassengersListFragment {
  /**
   * Only declarations live here. The private constructor forbids instances and outside subclasses.
   */
  private FragmentBindingModule_BindPassengersListFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(PassengersListFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface PassengersListFragmentSubcomponent extends AndroidInjector<PassengersListFragment> {
    @Override
    void inject(PassengersListFragment instance);

    public interface Factory extends AndroidInjector.Factory<PassengersListFragment> {
      /**
       * Returns base AndroidInjector for the list fragment, not the list fragment subcomponent type.
       */
      @Override
      AndroidInjector<PassengersListFragment> create(PassengersListFragment instance);
    }
  }
}
