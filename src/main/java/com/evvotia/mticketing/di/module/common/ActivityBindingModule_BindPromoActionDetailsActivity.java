package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for PromoActionDetailsActivity
 */
public abstract class ActivityBindingModule_BindPromoActionDetailsActivity {

    /**
     * Because the constructor is private, this holder exists only for its abstract binding and
     * nested subcomponent declaration.
     */
    private ActivityBindingModule_BindPromoActionDetailsActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PromoActionDetailsActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface PromoActionDetailsActivitySubcomponent extends AndroidInjector {
        /**
         * Raw AndroidInjector: inject takes any Object, so nothing in these signatures limits it
         * to a PromoActionDetailsActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
