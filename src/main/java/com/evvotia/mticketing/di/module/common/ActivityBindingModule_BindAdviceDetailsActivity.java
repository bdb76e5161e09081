package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for AdviceDetailsActivity
 */
public abstract class ActivityBindingModule_BindAdviceDetailsActivity {

    /**
     * The private constructor means this class is only a holder for the binding method and
     * subcomponent, never an object.
     */
    private ActivityBindingModule_BindAdviceDetailsActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AdviceDetailsActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface AdviceDetailsActivitySubcomponent extends AndroidInjector {
        /**
         * Declared on raw types, so inject takes any Object and the compiler cannot confirm it
         * receives an AdviceDetailsActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
