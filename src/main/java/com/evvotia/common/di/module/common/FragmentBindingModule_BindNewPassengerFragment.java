package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment;

/**
 * Provides a binding for dependency injection in the new passenger fragment.
 */
public abstract class FragmentBindingModule_BindNewPassengerFragment {
  /**
   * The private constructor plus the abstract modifier mean this type is never instantiated.
   */
  private FragmentBindingModule_BindNewPassengerFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(NewPassengerFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface NewPassengerFragmentSubcomponent extends AndroidInjector<NewPassengerFragment> {
    @Override
    void inject(NewPassengerFragment instance);

    public interface Factory extends AndroidInjector.Factory<NewPassengerFragment> {
      /**
       * Returns plain AndroidInjector, so callers see only the base interface, not
       * NewPassengerFragmentSubcomponent.
       */
      @Override
      AndroidInjector<NewPassengerFragment> create(NewPassengerFragment instance);
    }
  }
}
