package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.pages.tickets.fragments.NewTicketsFragment;

/**
 * Provides a binding for dependency injection in the tickets fragment.
 */
public abstract class FragmentBindingModule_BindNewTicketsFragment {
  /**
   * Holds declarations only. The private constructor means no instance is ever made.
   */
  private FragmentBindingModule_BindNewTicketsFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(NewTicketsFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface NewTicketsFragmentSubcomponent extends AndroidInjector<NewTicketsFragment> {
    /**
     * Accepts only a NewTicketsFragment. A wrong instance is caught by the compiler here.
     */
    @Override
    void inject(NewTicketsFragment instance);

    public interface Factory extends AndroidInjector.Factory<NewTicketsFragment> {
      @Override
      AndroidInjector<NewTicketsFragment> create(NewTicketsFragment instance);
    }
  }
}
