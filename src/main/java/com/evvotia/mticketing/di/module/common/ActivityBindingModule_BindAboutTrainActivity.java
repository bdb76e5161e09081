package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for AboutTrainActivity
 */
public abstract class ActivityBindingModule_BindAboutTrainActivity {

    /**
     * The private constructor keeps this binding holder from being instantiated; it exists only to
     * declare the abstract binding and nested subcomponent.
     */
    private ActivityBindingModule_BindAboutTrainActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AboutTrainActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface AboutTrainActivitySubcomponent extends AndroidInjector {
        /**
         * Raw AndroidInjector types mean inject accepts any Object; nothing here checks that the
         * instance is an AboutTrainActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
