package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;

/**
 * This is a separate binding from SelectSeatsActivity, with its own subcomponent. The private
 * constructor prevents instances.
 */
public abstract class ActivityBindingModule_BindSelectSeatsNewActivity {
	private ActivityBindingModule_BindSelectSeatsNewActivity() {
	}

	public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SelectSeatsNewActivitySubcomponent.Factory builder);

	/**
	 * Scoped objects are not shared with the SelectSeats subcomponent.
	 */
	@ActivityScope
	public interface SelectSeatsNewActivitySubcomponent extends AndroidInjector {
		@Override
		void inject(Object instance);

		public static interface Factory extends AndroidInjector.Factory {
			@Override
			AndroidInjector create(Object instance);
		}
	}
}
