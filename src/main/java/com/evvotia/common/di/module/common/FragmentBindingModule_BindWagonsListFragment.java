/*
 * Binds WagonsListFragment to a fragment-scoped injector, whose Factory produces the
 * AndroidInjector for a given fragment and is handed out by the abstract binding method as a raw
 * AndroidInjector.Factory.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.stages.wagons.fragments.WagonsListFragment;

public abstract class FragmentBindingModule_BindWagonsListFragment {
    private FragmentBindingModule_BindWagonsListFragment() {
    }

    public abstract AndroidInjector.Factory
    bindAndroidInjectorFactory(WagonsListFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface WagonsListFragmentSubcomponent extends AndroidInjector<WagonsListFragment> {
        /**
         * The parameter is typed, so only a WagonsListFragment compiles here.
         */
        @Override
        void inject(WagonsListFragment instance);

        /**
         * create accepts only WagonsListFragment instances and returns an injector typed to that
         * same fragment class.
         */
        interface Factory extends AndroidInjector.Factory<WagonsListFragment> {
            @Override
            AndroidInjector<WagonsListFragment> create(WagonsListFragment instance);
        }
    }
}
