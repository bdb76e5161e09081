package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the bus fragment.
 */
public abstract class FragmentBindingModule_BindBusFragment {
  /**
   * Never instantiated, since the constructor is private and the class is abstract. It only
   * carries the binding declarations.
   */
  private FragmentBindingModule_BindBusFragment() {}

  public abstract b_2.b_3 bindAndroidInjectorFactory(BusFragmentSubcomponent.Factory factory);

  /**
   * inject takes Object, so the compiler accepts any instance here, not only a bus fragment.
   */
  @FragmentScope
  public interface BusFragmentSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      @Override
      b_2 create(Object instance);
    }
  }
}
