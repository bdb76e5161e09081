package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for SplashActivity
 */
public abstract class ActivityBindingModule_BindSplashActivity {

    /**
     * This class is never instantiated; the private constructor limits it to declaring the binding
     * and its subcomponent.
     */
    private ActivityBindingModule_BindSplashActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SplashActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface SplashActivitySubcomponent extends AndroidInjector {
        /**
         * On the raw AndroidInjector, inject takes any Object, so a non-SplashActivity argument
         * still compiles.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
