package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.ActivityScope;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for TrainReviewActivity
 */
public abstract class ActivityBindingModule_BindTrainReviewActivity {

    /**
     * A private constructor keeps this holder from being instantiated or subclassed outside its
     * own declarations.
     */
    private ActivityBindingModule_BindTrainReviewActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            TrainReviewActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface TrainReviewActivitySubcomponent extends AndroidInjector {
        /**
         * Raw AndroidInjector types mean inject accepts any Object and cannot confirm a
         * TrainReviewActivity at compile time.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
