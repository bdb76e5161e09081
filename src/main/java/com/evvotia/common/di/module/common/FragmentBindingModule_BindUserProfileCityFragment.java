/*
 * Provides UserProfileCityFragment with a fragment-scoped injector: the nested Factory turns a
 * fragment instance into the AndroidInjector that injects it, and the binding method exposes the
 * Factory through the raw AndroidInjector.Factory type.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileCityFragment;

public abstract class FragmentBindingModule_BindUserProfileCityFragment {
    private FragmentBindingModule_BindUserProfileCityFragment() {
    }

    public abstract AndroidInjector.Factory
    bindAndroidInjectorFactory(UserProfileCityFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface UserProfileCityFragmentSubcomponent extends AndroidInjector<UserProfileCityFragment> {
        /**
         * The parameter is typed, so only a UserProfileCityFragment compiles here.
         */
        @Override
        void inject(UserProfileCityFragment instance);

        /**
         * create receives the UserProfileCityFragment itself and returns an injector typed to that
         * fragment only.
         */
        interface Factory extends AndroidInjector.Factory<UserProfileCityFragment> {
            @Override
            AndroidInjector<UserProfileCityFragment> create(UserProfileCityFragment instance);
        }
    }
}
