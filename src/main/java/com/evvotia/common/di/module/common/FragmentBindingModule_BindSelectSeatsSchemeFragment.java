package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeFragment;

/**
 * Provides a binding for dependency injection in the select seats scheme fragment.
 */
public abstract class FragmentBindingModule_BindSelectSeatsSchemeFragment {
  /**
   * The private constructor prevents instances and outside subclasses of this abstract holder.
   */
  private FragmentBindingModule_BindSelectSeatsSchemeFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SelectSeatsSchemeFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface SelectSeatsSchemeFragmentSubcomponent extends AndroidInjector<SelectSeatsSchemeFragment> {
    /**
     * inject is declared with the fragment type, so a wrong instance does not compile here.
     */
    @Override
    void inject(SelectSeatsSchemeFragment instance);

    public interface Factory extends AndroidInjector.Factory<SelectSeatsSchemeFragment> {
      @Override
      AndroidInjector<SelectSeatsSchemeFragment> create(SelectSeatsSchemeFragment instance);
    }
  }
}
