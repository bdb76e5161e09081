/*
 * Supplies ContactsFillerStorage objects: get() pulls a Context from the stored provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.evvotia.mticketing.model.data.storage.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsFillerStorage_Factory implements Factory<ContactsFillerStorage> {
  private final Provider<Context> contextProvider;

  public ContactsFillerStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactsFillerStorage get() {
    return newInstance(contextProvider.get());
  }

  public static ContactsFillerStorage_Factory create(Provider<Context> contextProvider) {
    // Only wraps the provider; no Context is requested until get() runs on the returned factory.
    return new ContactsFillerStorage_Factory(contextProvider);
  }

  public static ContactsFillerStorage newInstance(Context context) {
    return new ContactsFillerStorage(context);
  }
}
