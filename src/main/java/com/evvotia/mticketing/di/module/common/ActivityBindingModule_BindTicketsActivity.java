package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for TicketsActivity
 */
@SuppressWarnings("unused")
public abstract class ActivityBindingModule_BindTicketsActivity {

    /**
     * The private constructor prevents creation; the abstract class exists solely to hold the
     * TicketsActivity binding declarations.
     */
    private ActivityBindingModule_BindTicketsActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TicketsActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface TicketsActivitySubcomponent extends AndroidInjector {
        /**
         * inject is declared on Object through raw types, so the compiler does not restrict it to
         * TicketsActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
