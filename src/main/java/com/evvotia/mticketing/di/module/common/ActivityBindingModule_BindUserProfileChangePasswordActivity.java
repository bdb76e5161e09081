package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dc.AndroidInjector;

/**
 * Used for binding injector for UserProfileChangePasswordActivity
 */
public abstract class ActivityBindingModule_BindUserProfileChangePasswordActivity {

    /**
     * The private constructor means this class only groups the binding method and subcomponent for
     * the change-password screen.
     */
    private ActivityBindingModule_BindUserProfileChangePasswordActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UserProfileChangePasswordActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface UserProfileChangePasswordActivitySubcomponent extends AndroidInjector {
        /**
         * Raw AndroidInjector signature: inject accepts a plain Object, so passing a wrong type is
         * not caught for UserProfileChangePasswordActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
