/*
 * Gives SelectSeatsSchemeNewFragment its own fragment-scoped injector: the nested Factory takes
 * the fragment and returns the AndroidInjector whose inject fills it, and the abstract binding
 * method exposes that Factory as the raw AndroidInjector.Factory type.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeNewFragment;

public abstract class FragmentBindingModule_BindSelectSeatsSchemeNewFragment {
    /**
     * A private constructor on an abstract class means no instance can exist; the class only holds
     * declarations.
     */
    private FragmentBindingModule_BindSelectSeatsSchemeNewFragment(){}

    public abstract AndroidInjector.Factory
    bindAndroidInjectorFactory(SelectSeatsSchemeNewFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface SelectSeatsSchemeNewFragmentSubcomponent extends AndroidInjector<SelectSeatsSchemeNewFragment> {
        /**
         * inject takes the fragment type, so the compiler limits which instance is passed in.
         */
        @Override
        void inject(SelectSeatsSchemeNewFragment instance);

        interface Factory extends AndroidInjector.Factory<SelectSeatsSchemeNewFragment> {
            @Override
            AndroidInjector<SelectSeatsSchemeNewFragment> create(SelectSeatsSchemeNewFragment instance);
        }
    }
}
