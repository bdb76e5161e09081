package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for AuthorizationCommonActivity
 */
public abstract class ActivityBindingModule_BindAuthorizationCommonActivity {

    /**
     * The private constructor blocks instantiation; the class serves only to carry the abstract
     * binding and its subcomponent interface.
     */
    private ActivityBindingModule_BindAuthorizationCommonActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AuthorizationCommonActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface AuthorizationCommonActivitySubcomponent extends AndroidInjector {
        /**
         * Raw AndroidInjector signature: inject receives a plain Object, so a wrong instance type
         * is not caught when compiling.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
