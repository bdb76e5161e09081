/*
 * Declares the fragment-scoped injector for SysInfoFragment: its Factory builds an AndroidInjector
 * from a SysInfoFragment instance, and the abstract binding method offers that Factory under the
 * raw AndroidInjector.Factory type.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.pages.sysinfo.fragment.SysInfoFragment;

public abstract class FragmentBindingModule_BindSysInfoFragment {

    /**
     * Private so the holder class is never constructed; only its nested declarations are used.
     */
    private FragmentBindingModule_BindSysInfoFragment() {
    }

    public abstract AndroidInjector.Factory
    bindAndroidInjectorFactory(SysInfoFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface SysInfoFragmentSubcomponent extends AndroidInjector<SysInfoFragment> {
        /**
         * The parameter is typed, so only a SysInfoFragment compiles here.
         */
        @Override
        void inject(SysInfoFragment instance);

        interface Factory extends AndroidInjector.Factory<SysInfoFragment> {
            @Override
            AndroidInjector<SysInfoFragment> create(SysInfoFragment instance);
        }
    }
}
