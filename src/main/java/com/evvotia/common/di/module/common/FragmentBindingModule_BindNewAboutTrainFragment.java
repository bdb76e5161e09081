package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.stages.trains.fragments.AboutTrainFragment;

/**
 * Provides a binding for dependency injection in the about train fragment.
 */
public abstract class FragmentBindingModule_BindNewAboutTrainFragment {
  /**
   * Only a declaration holder. The private constructor rules out instances and outside subclasses.
   */
  private FragmentBindingModule_BindNewAboutTrainFragment() {}

  /**
   * The parameter is the nested Factory, and the return type widens it to AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AboutTrainFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface AboutTrainFragmentSubcomponent extends AndroidInjector<AboutTrainFragment> {
    @Override
    void inject(AboutTrainFragment instance);

    public interface Factory extends AndroidInjector.Factory<AboutTrainFragment> {
      @Override
      AndroidInjector<AboutTrainFragment> create(AboutTrainFragment instance);
    }
  }
}
