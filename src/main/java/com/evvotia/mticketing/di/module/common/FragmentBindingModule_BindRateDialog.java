package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dagger.android.AndroidInjector;

/**
 * Module binds subcomponent and its factory
 */
public abstract class FragmentBindingModule_BindRateDialog {

    /**
     * Private, so this abstract module can never be instantiated or subclassed from outside.
     */
    private FragmentBindingModule_BindRateDialog() {
    }

    /**
     * Method defines dependency (subcomponent) for which burden of member's injection is assumed.
     * This method is defined in the body of a module responsible for creating (scope) of this component
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            RateDialogSubcomponent.Factory factory
    );

    /**
     * Fragment which we assume to be injected to. Also, we need to label subcomponent
     */
    @FragmentScope
    public interface RateDialogSubcomponent extends AndroidInjector {

        /**
         * Takes Object rather than a dialog type, so any instance type-checks here and a wrong one
         * is not caught at compile time.
         */
        @Override
        void inject(Object dialog);

        /**
         * Interface to create subcomponent
         */
        interface Factory extends AndroidInjector.Factory {

            @Override
            AndroidInjector create(Object dialog);
        }
    }
}
