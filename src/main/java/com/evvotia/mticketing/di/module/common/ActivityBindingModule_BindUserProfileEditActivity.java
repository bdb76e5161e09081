package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for UserProfileEditActivity
 */
public abstract class ActivityBindingModule_BindUserProfileEditActivity {

    /**
     * The private constructor blocks instantiation; the class serves purely as a container for the
     * binding and its subcomponent.
     */
    private ActivityBindingModule_BindUserProfileEditActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UserProfileEditActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface UserProfileEditActivitySubcomponent extends AndroidInjector {
        /**
         * inject takes any Object via the raw types, so UserProfileEditActivity is not checked
         * when compiling.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
