/*
 * Binds an injector for UserProfileChangePasswordActivity. The abstract method takes the nested
 * subcomponent's Factory and exposes it as a general AndroidInjector.Factory. The activity-scoped
 * subcomponent's Factory builds an injector from an activity instance, and inject then fills that
 * same activity.
 */
package com.evvotia.common.di.module.common;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileChangePasswordActivity;

import dagger.android.AndroidInjector;

/**
 * Used for binding injector for UserProfileChangePasswordActivity
 */
public abstract class ActivityBindingModule_BindUserProfileChangePasswordActivity {

    /**
     * The class is abstract and its only constructor is private, so no instance or outside
     * subclass can exist and only its declarations are used.
     */
    private ActivityBindingModule_BindUserProfileChangePasswordActivity() {
    }

    /**
     * Binds the factory of the subcomponent which holds the injector.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            UserProfileChangePasswordActivitySubcomponent.Factory builder);

    /**
     * Subcomponent holding the injector.
     */
    @ActivityScope
    public interface UserProfileChangePasswordActivitySubcomponent extends AndroidInjector<UserProfileChangePasswordActivity> {
        /**
         * Narrows inject from AndroidInjector to the concrete activity type, so this injector
         * accepts only UserProfileChangePasswordActivity.
         */
        @Override
        void inject(UserProfileChangePasswordActivity instance);

        /**
         * Receives the activity instance and returns the injector for it. That injector's inject
         * is then called with the same activity.
         */
        interface Factory extends AndroidInjector.Factory<UserProfileChangePasswordActivity> {
            @Override
            AndroidInjector<UserProfileChangePasswordActivity> create(UserProfileChangePasswordActivity instance);
        }
    }
}
