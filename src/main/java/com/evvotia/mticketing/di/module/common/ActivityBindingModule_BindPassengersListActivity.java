package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for PassengersListActivity
 */
public abstract class ActivityBindingModule_BindPassengersListActivity {

    /**
     * The private constructor ensures this class only carries the binding declaration and
     * subcomponent, never an instance.
     */
    private ActivityBindingModule_BindPassengersListActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PassengersListActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface PassengersListActivitySubcomponent extends AndroidInjector {
        /**
         * Raw types let inject accept any Object; passing something other than a
         * PassengersListActivity is not rejected when compiling.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
