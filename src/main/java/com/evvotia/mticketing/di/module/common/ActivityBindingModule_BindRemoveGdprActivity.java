package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for RemoveGdprActivity
 */
public abstract class ActivityBindingModule_BindRemoveGdprActivity {

    /**
     * The private constructor makes this a declaration-only holder for the binding method and the
     * subcomponent interface.
     */
    private ActivityBindingModule_BindRemoveGdprActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RemoveGdprActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface RemoveGdprActivitySubcomponent extends AndroidInjector {
        /**
         * inject accepts a plain Object via the raw AndroidInjector, so the RemoveGdprActivity
         * type is not enforced here.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
