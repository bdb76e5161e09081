package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.preloader.fragment.PreloadFragment;

/**
 * Provides a binding for dependency injection in the preload fragment.
 */
public abstract class FragmentBindingModule_BindPreloadFragment {
  /**
   * The private constructor keeps this abstract declaration holder from being instantiated.
   */
  private FragmentBindingModule_BindPreloadFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(PreloadFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface PreloadFragmentSubcomponent extends AndroidInjector<PreloadFragment> {
    /**
     * inject is typed to the preload fragment, so the compiler rejects any other instance.
     */
    @Override
    void inject(PreloadFragment instance);

    public interface Factory extends AndroidInjector.Factory<PreloadFragment> {
      @Override
      AndroidInjector<PreloadFragment> create(PreloadFragment instance);
    }
  }
}
