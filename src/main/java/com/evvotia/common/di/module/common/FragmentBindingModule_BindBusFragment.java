package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.stages.search.mainform.fragments.bus.BusFragment;

/**
 * Provides a binding for dependency injection in the bus fragment.
 */
public abstract class FragmentBindingModule_BindBusFragment {
  /**
   * Never instantiated, since the constructor is private and the class is abstract. It only
   * carries the binding declarations.
   */
  private FragmentBindingModule_BindBusFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(BusFragmentSubcomponent.Factory factory);

  /**
   * inject takes only a bus fragment; the compiler rejects any other instance.
   */
  @FragmentScope
  public interface BusFragmentSubcomponent extends AndroidInjector<BusFragment> {
    @Override
    void inject(BusFragment instance);

    public interface Factory extends AndroidInjector.Factory<BusFragment> {
      @Override
      AndroidInjector<BusFragment> create(BusFragment instance);
    }
  }
}
