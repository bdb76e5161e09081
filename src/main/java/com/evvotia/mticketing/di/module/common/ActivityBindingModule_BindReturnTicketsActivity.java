package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for ReturnTicketsActivity
 */
@SuppressWarnings("unused")
public abstract class ActivityBindingModule_BindReturnTicketsActivity {

    /**
     * The private constructor leaves no way to build or externally extend this class; it only
     * carries binding declarations.
     */
    private ActivityBindingModule_BindReturnTicketsActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ReturnTicketsActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface ReturnTicketsActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            /**
             * Raw types throughout: create takes any Object and returns an untyped injector, so
             * ReturnTicketsActivity is not checked.
             */
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
