/*
 * Gives WagonsListNewFragment a fragment-scoped injector of its own, separate from the one for
 * WagonsListFragment; the Factory makes the AndroidInjector from the fragment instance and the
 * binding method exposes it as a raw AndroidInjector.Factory.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.stages.wagons.fragments.WagonsListNewFragment;

public abstract class FragmentBindingModule_BindWagonsListNewFragment {
    /**
     * No instance of this holder is ever made; the private constructor blocks creation.
     */
    private FragmentBindingModule_BindWagonsListNewFragment(){}

    public abstract AndroidInjector.Factory
    bindAndroidInjectorFactory(WagonsListNewFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface WagonsListNewFragmentSubcomponent extends AndroidInjector<WagonsListNewFragment> {
        /**
         * The parameter is typed, so only a WagonsListNewFragment compiles here.
         */
        @Override
        void inject(WagonsListNewFragment instance);

        interface Factory extends AndroidInjector.Factory<WagonsListNewFragment> {
            @Override
            AndroidInjector<WagonsListNewFragment> create(WagonsListNewFragment instance);
        }
    }
}
