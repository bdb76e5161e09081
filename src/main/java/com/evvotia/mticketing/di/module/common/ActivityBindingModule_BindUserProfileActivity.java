package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for UserProfileActivity
 */
public abstract class ActivityBindingModule_BindUserProfileActivity {

    /**
     * The private constructor marks this as a declaration holder only; no instance is created.
     */
    private ActivityBindingModule_BindUserProfileActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UserProfileActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface UserProfileActivitySubcomponent extends AndroidInjector {
        /**
         * Because the types are raw, inject receives any Object; the UserProfileActivity type is
         * not enforced by the signature.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
