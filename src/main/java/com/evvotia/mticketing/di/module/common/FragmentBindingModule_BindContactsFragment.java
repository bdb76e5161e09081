/*
 * Declares ContactsFragmentSubcomponent, an AndroidInjector marked FragmentScope, together with
 * its Factory and an abstract method typed to expose that Factory as an AndroidInjector.Factory.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindContactsFragment {
    private FragmentBindingModule_BindContactsFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactsFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface ContactsFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        /**
         * create receives the instance to inject and returns the injector for it.
         */
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
