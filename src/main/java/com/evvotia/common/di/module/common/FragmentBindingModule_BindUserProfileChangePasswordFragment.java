package com.evvotia.common.di.module.common;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileChangePasswordFragment;

import dagger.android.AndroidInjector;

/**
 * Module binds subcomponent and its factory
 */
public abstract class FragmentBindingModule_BindUserProfileChangePasswordFragment {

    /**
     * Private, so this abstract module can never be instantiated or subclassed from outside; it
     * only carries declarations.
     */
    private FragmentBindingModule_BindUserProfileChangePasswordFragment() {
    }

    /**
     * Method defines dependency (subcomponent) for which burden of member's injection is assumed.
     * This method is defined in the body of a module responsible for creating (scope) of this component
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UserProfileChangePasswordFragmentSubcomponent.Factory factory
    );

    /**
     * Fragment which we assume to be injected to. Also, we need to label subcomponent
     */
    @FragmentScope
    public interface UserProfileChangePasswordFragmentSubcomponent extends AndroidInjector<UserProfileChangePasswordFragment> {

        @Override
        void inject(UserProfileChangePasswordFragment fragment);

        /**
         * Interface to create subcomponent
         */
        interface Factory extends AndroidInjector.Factory<UserProfileChangePasswordFragment> {

            /**
             * Returns AndroidInjector, which the enclosing subcomponent extends, so a created
             * subcomponent always satisfies this return type.
             */
            @Override
            AndroidInjector<UserProfileChangePasswordFragment> create(UserProfileChangePasswordFragment fragment);
        }
    }
}
