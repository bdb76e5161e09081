/*
 * Declares BusFragmentSubcomponent, a FragmentScope AndroidInjector with its own Factory, and an
 * abstract method that accepts that Factory and yields an AndroidInjector.Factory of unknown type
 * argument.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindBusFragment {
    private FragmentBindingModule_BindBusFragment() {
    }

    /**
     * Only the signature links the subcomponent Factory to the general factory type.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BusFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface BusFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
