package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for BookingConfirmationActivity
 */
public abstract class ActivityBindingModule_BindBookingConfirmationActivity {

    /**
     * The private constructor leaves this as a pure declaration holder; no instance of it is ever
     * made.
     */
    private ActivityBindingModule_BindBookingConfirmationActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BookingConfirmationActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface BookingConfirmationActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            /**
             * Built on raw types, so create takes any Object and the returned injector carries no
             * element type for BookingConfirmationActivity.
             */
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
