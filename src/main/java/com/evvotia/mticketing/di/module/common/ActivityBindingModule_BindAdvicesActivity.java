package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for AdvicesActivity
 */
public abstract class ActivityBindingModule_BindAdvicesActivity {

    /**
     * The constructor is private, so this abstract class can neither be created nor extended from
     * outside its own body.
     */
    private ActivityBindingModule_BindAdvicesActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AdvicesActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface AdvicesActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            /**
             * Because the types are raw, create accepts any Object and returns an untyped
             * AndroidInjector.
             */
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
