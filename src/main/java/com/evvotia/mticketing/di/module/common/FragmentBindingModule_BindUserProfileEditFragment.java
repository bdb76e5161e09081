package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dagger.android.AndroidInjector;

/**
 * Module binds subcomponent and its factory
 */
public abstract class FragmentBindingModule_BindUserProfileEditFragment {

    /**
     * Private, so this abstract module can never be instantiated or subclassed from outside; it
     * only carries declarations.
     */
    private FragmentBindingModule_BindUserProfileEditFragment() {
    }

    /**
     * Method defines dependency (subcomponent) for which burden of member's injection is assumed.
     * This method is defined in the body of a module responsible for creating (scope) of this component
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UserProfileEditFragmentSubcomponent.Factory factory
    );

    /**
     * Fragment which we assume to be injected to. Also, we need to label subcomponent
     */
    @FragmentScope
    public interface UserProfileEditFragmentSubcomponent extends AndroidInjector {

        @Override
        void inject(Object fragment);

        /**
         * Interface to create subcomponent
         */
        interface Factory extends AndroidInjector.Factory {

            /**
             * Returns AndroidInjector, which the enclosing subcomponent extends, so a created subcomponent
             * satisfies this return type.
             */
            @Override
            AndroidInjector create(Object fragment);
        }
    }
}
