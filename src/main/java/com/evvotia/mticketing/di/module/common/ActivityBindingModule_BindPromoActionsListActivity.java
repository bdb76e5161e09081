package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for PromoActionsListActivity
 */
@SuppressWarnings("unused")
public abstract class ActivityBindingModule_BindPromoActionsListActivity {

    /**
     * The private constructor stops instantiation; the unused-warning suppression above does not
     * change that this class is never constructed.
     */
    private ActivityBindingModule_BindPromoActionsListActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PromoActionsListActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface PromoActionsListActivitySubcomponent extends AndroidInjector {
        /**
         * Declared with raw types, so inject receives any Object rather than a
         * PromoActionsListActivity checked when compiling.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
