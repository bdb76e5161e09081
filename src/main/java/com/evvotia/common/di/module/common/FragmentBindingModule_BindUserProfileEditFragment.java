/*
 * Declares the fragment-scoped injector for UserProfileEditFragment; its Factory accepts the
 * fragment and returns the matching AndroidInjector, and the abstract binding method presents that
 * Factory as a raw AndroidInjector.Factory.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileEditFragment;

public abstract class FragmentBindingModule_BindUserProfileEditFragment {
    /**
     * Private and on an abstract class, so the holder can never be instantiated; it exists only
     * for its declarations.
     */
    private FragmentBindingModule_BindUserProfileEditFragment() {
    }

    public abstract AndroidInjector.Factory
    bindAndroidInjectorFactory(UserProfileEditFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface UserProfileEditFragmentSubcomponent extends AndroidInjector<UserProfileEditFragment> {
        /**
         * The parameter is typed, so only a UserProfileEditFragment compiles here.
         */
        @Override
        void inject(UserProfileEditFragment instance);

        interface Factory extends AndroidInjector.Factory<UserProfileEditFragment> {
            @Override
            AndroidInjector<UserProfileEditFragment> create(UserProfileEditFragment instance);
        }
    }
}
