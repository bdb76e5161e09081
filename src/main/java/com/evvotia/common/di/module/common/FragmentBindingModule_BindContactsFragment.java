package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.pages.contacts.fragments.ContactsFragment;

/**
 * Provides a binding for dependency injection in the contacts fragment.
 */
public abstract class FragmentBindingModule_BindContactsFragment {
  /**
   * The private constructor keeps this abstract holder from ever being created or extended
   * elsewhere.
   */
  private FragmentBindingModule_BindContactsFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ContactsFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface ContactsFragmentSubcomponent extends AndroidInjector<ContactsFragment> {
    @Override
    void inject(ContactsFragment instance);

    public interface Factory extends AndroidInjector.Factory<ContactsFragment> {
      /**
       * create accepts a contacts fragment and returns the base AndroidInjector type rather than
       * ContactsFragmentSubcomponent.
       */
      @Override
      AndroidInjector<ContactsFragment> create(ContactsFragment instance);
    }
  }
}
