/*
 * Binds the injector for AdvicesActivity. An activity-scoped subcomponent injects the activity,
 * and the abstract binding method exposes its Factory as an AndroidInjector.Factory.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.pages.advice.activity.AdvicesActivity;

public abstract class ActivityBindingModule_BindAdvicesActivity {
	private ActivityBindingModule_BindAdvicesActivity() {
	}

	public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AdvicesActivitySubcomponent.Factory builder);

	@ActivityScope
	public interface AdvicesActivitySubcomponent extends AndroidInjector<AdvicesActivity> {
		@Override
		void inject(AdvicesActivity instance);

		/**
		 * create takes the activity itself, so the subcomponent is built for that one instance
		 * before inject runs on it.
		 */
		public static interface Factory extends AndroidInjector.Factory<AdvicesActivity> {
			@Override
			AndroidInjector<AdvicesActivity> create(AdvicesActivity instance);
		}
	}
}
