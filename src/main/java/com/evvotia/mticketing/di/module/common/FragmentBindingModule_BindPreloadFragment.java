package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dagger.android.AndroidInjector;

/**
 * Module binds subcomponent and its factory
 */
public abstract class FragmentBindingModule_BindPreloadFragment {

    /**
     * Private, so this abstract module can never be instantiated or subclassed from outside; it
     * only holds declarations.
     */
    private FragmentBindingModule_BindPreloadFragment() {
    }

    /**
     * Method defines dependency (subcomponent) for which burden of member's injection is assumed.
     * This method is defined in the body of a module responsible for creating (scope) of this component
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PreloadFragmentSubcomponent.Factory factory
    );

    /**
     * Fragment which we assume to be injected to. Also, we need to label subcomponent
     */
    @FragmentScope
    public interface PreloadFragmentSubcomponent extends AndroidInjector {

        /**
         * The parameter is Object, so any instance type-checks here and a wrong target is not
         * caught at compile time.
         */
        @Override
        void inject(Object fragment);

        /**
         * Interface to create subcomponent
         */
        interface Factory extends AndroidInjector.Factory {

            @Override
            AndroidInjector create(Object fragment);
        }
    }
}
