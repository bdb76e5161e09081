package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for PreferencesActivity
 */
public abstract class ActivityBindingModule_BindPreferencesActivity {

    /**
     * The private constructor prevents instantiation; the abstract class only groups the binding
     * method and the subcomponent it binds.
     */
    private ActivityBindingModule_BindPreferencesActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PreferencesActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface PreferencesActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            /**
             * create is typed on raw Object, so the compiler will not tie the factory to
             * PreferencesActivity instances.
             */
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
