package com.evvotia.common.model.data.storage.prefs;

import U5.c_2;
import U5.f_2;

import android.content.Context;

public final class ContactsFillerStorage_Factory implements c_2 {
    private final f_2 contextProvider;

    private ContactsFillerStorage_Factory(f_2 injectionProvider) {
        this.contextProvider = injectionProvider;
    }

    public static ContactsFillerStorage_Factory create(f_2 injectionProvider) {
        return new ContactsFillerStorage_Factory(injectionProvider);
    }

    /**
     * Builds the storage from a Context supplied directly, with no provider involved. get() also
     * goes through here, so both paths construct it the same way.
     */
    public static ContactsFillerStorage newInstance(Context context) {
        return new ContactsFillerStorage(context);
    }

    @Override
    public ContactsFillerStorage get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
