/*
 * Binds the injector for SelectSeatsNewActivity, which has its own subcomponent separate from the
 * one for SelectSeatsActivity. The subcomponent is activity-scoped, and its Factory is exposed to
 * dagger.android as an AndroidInjector.Factory.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.stages.seats.activity.SelectSeatsNewActivity;

public abstract class ActivityBindingModule_BindSelectSeatsNewActivity {
	private ActivityBindingModule_BindSelectSeatsNewActivity() {
	}

	/**
	 * The parameter type picks which subcomponent factory backs this binding.
	 */
	public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SelectSeatsNewActivitySubcomponent.Factory builder);

	@ActivityScope
	public interface SelectSeatsNewActivitySubcomponent extends AndroidInjector<SelectSeatsNewActivity> {
		@Override
		void inject(SelectSeatsNewActivity instance);

		public static interface Factory extends AndroidInjector.Factory<SelectSeatsNewActivity> {
			@Override
			AndroidInjector<SelectSeatsNewActivity> create(SelectSeatsNewActivity instance);
		}
	}
}
