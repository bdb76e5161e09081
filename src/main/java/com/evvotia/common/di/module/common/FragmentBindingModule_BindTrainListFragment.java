/*
 * Sets up a fragment-scoped injector for TrainsListFragment, whose Factory creates an
 * AndroidInjector from the fragment instance and is bound through the abstract method as a raw
 * AndroidInjector.Factory.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.stages.trains.fragments.TrainsListFragment;

public abstract class FragmentBindingModule_BindTrainListFragment {
    private FragmentBindingModule_BindTrainListFragment() {
    }

    /**
     * Factory extends AndroidInjector.Factory, so it can be returned here as that supertype.
     */
    public abstract AndroidInjector.Factory
    bindAndroidInjectorFactory(TrainsListFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface TrainsListFragmentSubcomponent extends AndroidInjector<TrainsListFragment> {
        /**
         * Accepts only a TrainsListFragment and fills the dependencies of that instance within the
         * fragment scope.
         */
        @Override
        void inject(TrainsListFragment instance);

        interface Factory extends AndroidInjector.Factory<TrainsListFragment> {
            @Override
            AndroidInjector<TrainsListFragment> create(TrainsListFragment instance);
        }
    }
}
