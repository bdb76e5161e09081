package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for OrdersActivity
 */
public abstract class ActivityBindingModule_BindOrdersActivity {

    /**
     * With the constructor private and the class abstract, this holder cannot be created or
     * subclassed from outside.
     */
    private ActivityBindingModule_BindOrdersActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            OrdersActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface OrdersActivitySubcomponent extends AndroidInjector {
        /**
         * inject is declared on Object through the raw AndroidInjector, so OrdersActivity is not
         * enforced by the signature.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
