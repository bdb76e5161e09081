package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.ActivityScope;

/**
 * This class only declares a binding for the Splash subcomponent factory and is never
 * instantiated.
 */
public abstract class ActivityBindingModule_BindSplashActivity {
	private ActivityBindingModule_BindSplashActivity() {
	}

	public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

	/**
	 * ActivityScope objects live for one subcomponent, created per injected instance.
	 */
	@ActivityScope
	public interface SplashActivitySubcomponent extends AndroidInjector {
		@Override
		void inject(Object instance);

		public static interface Factory extends AndroidInjector.Factory {
			@Override
			AndroidInjector create(Object instance);
		}
	}
}
