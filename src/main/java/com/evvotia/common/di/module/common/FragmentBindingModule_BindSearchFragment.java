package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragment;

/**
 * Provides a binding for dependency injection in the search fragment.
 */
public abstract class FragmentBindingModule_BindSearchFragment {
  /**
   * Cannot be instantiated or extended outside itself because the constructor is private.
   */
  private FragmentBindingModule_BindSearchFragment() {}

  /**
   * Widens SearchFragmentSubcomponent.Factory to AndroidInjector.Factory. The parameter type alone picks the
   * subcomponent.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SearchFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    @Override
    void inject(SearchFragment instance);

    public interface Factory extends AndroidInjector.Factory<SearchFragment> {
      @Override
      AndroidInjector<SearchFragment> create(SearchFragment instance);
    }
  }
}
