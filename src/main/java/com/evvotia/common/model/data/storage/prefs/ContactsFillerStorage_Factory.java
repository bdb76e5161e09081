/*
 * Builds ContactsFillerStorage for Dagger from a single Context dependency, fetched through the
 * stored provider at each get call rather than when create runs.
 */
package com.evvotia.common.model.data.storage.prefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ContactsFillerStorage_Factory implements Factory {
    private final Provider contextProvider;

    private ContactsFillerStorage_Factory(Provider injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    public static ContactsFillerStorage_Factory create(Provider injectionProvider) {
        return new ContactsFillerStorage_Factory(injectionProvider);
    }

    /**
     * Static, so a caller that already holds a Context can build the storage directly without
     * going through a provider.
     */
    public static ContactsFillerStorage newInstance(Context context) {
        return new ContactsFillerStorage(context);
    }

    @Override
    public ContactsFillerStorage get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
