package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for UserProfileFragment
 */
@SuppressWarnings("unused")
public abstract class ActivityBindingModule_BindUserProfileFragment {

    /**
     * The private constructor keeps this holder uninstantiable. Unlike its activity siblings, its
     * subcomponent carries FragmentScope instead of ActivityScope.
     */
    private ActivityBindingModule_BindUserProfileFragment() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ActivityBindingModule_BindUserProfileFragment.UserProfileFragmentSubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @FragmentScope
    public interface UserProfileFragmentSubcomponent extends AndroidInjector {
        /**
         * Raw types let inject accept any Object, so the fragment type is not enforced by these
         * signatures.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
