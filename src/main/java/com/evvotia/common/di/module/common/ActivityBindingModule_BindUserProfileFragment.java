/*
 * Registers injection for UserProfileFragment. Unlike the activity bindings beside it, this
 * subcomponent uses FragmentScope, so scoped objects live once per fragment instance. Its Factory
 * is exposed as an AndroidInjector.Factory.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileFragment;

public abstract class ActivityBindingModule_BindUserProfileFragment {
  private ActivityBindingModule_BindUserProfileFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      UserProfileFragmentSubcomponent.Factory builder);

  @FragmentScope
  public interface UserProfileFragmentSubcomponent extends AndroidInjector<UserProfileFragment> {
    @Override
    void inject(UserProfileFragment instance);

    /**
     * create receives the fragment itself and returns the injector used for it.
     */
    public static interface Factory extends AndroidInjector.Factory<UserProfileFragment> {
      @Override
      AndroidInjector<UserProfileFragment> create(UserProfileFragment instance);
    }
  }
}
