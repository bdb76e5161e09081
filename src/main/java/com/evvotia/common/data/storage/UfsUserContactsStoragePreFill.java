/*
 * Contact storage built from a Context; after the parent constructor it reads the stored email,
 * and the phone when the email is empty.
 */
package com.evvotia.common.data.storage;

import android.content.Context;
import android.text.TextUtils;

public class UfsUserContactsStoragePreFill extends UfsUserContactsStorage {

	public UfsUserContactsStoragePreFill(Context context) {
		super(context);
		if (TextUtils.isEmpty(getEmail())) {
			TextUtils.isEmpty(getPhone());
		}
	}
}
