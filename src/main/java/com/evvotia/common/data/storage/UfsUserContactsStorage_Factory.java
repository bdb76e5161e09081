/*
 * Dagger factory for UfsUserContactsStorage: create wraps a Context provider, and each get call
 * asks that provider for a Context and builds a new storage through newInstance.
 */
package com.evvotia.common.data.storage;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class UfsUserContactsStorage_Factory implements Factory<UfsUserContactsStorage> {
	/**
	 * This is a raw Provider, so get casts its value to Context.
	 */
	private final Provider contextProvider;

	private UfsUserContactsStorage_Factory(Provider contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public UfsUserContactsStorage get() {
		return newInstance((Context) contextProvider.get());
	}

	public static UfsUserContactsStorage newInstance(Context context) {
		return new UfsUserContactsStorage(context);
	}

	public static UfsUserContactsStorage_Factory create(Provider contextProvider) {
		return new UfsUserContactsStorage_Factory(contextProvider);
	}

}
