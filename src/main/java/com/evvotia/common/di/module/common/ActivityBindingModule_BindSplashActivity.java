/*
 * Sets up dagger.android injection for SplashActivity through an ActivityScope subcomponent whose
 * Factory is exposed as an AndroidInjector.Factory.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;
import com.evvotia.common.view.stages.splash.SplashActivity;

public abstract class ActivityBindingModule_BindSplashActivity {
	private ActivityBindingModule_BindSplashActivity() {
	}

	public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

	@ActivityScope
	public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
		@Override
		void inject(SplashActivity instance);

		/**
		 * create takes the splash activity instance and returns the injector that will inject it.
		 */
		public static interface Factory extends AndroidInjector.Factory<SplashActivity> {
			@Override
			AndroidInjector<SplashActivity> create(SplashActivity instance);
		}
	}
}
