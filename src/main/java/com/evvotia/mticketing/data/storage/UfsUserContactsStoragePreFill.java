/*
 * Builds the contacts storage through the parent constructor, then checks whether an e-mail is
 * stored and, if not, whether a phone is; neither branch runs statements of its own.
 */
package com.evvotia.mticketing.data.storage;

import android.content.Context;
import android.text.TextUtils;

/**
 * Хранилище контактных данных пользователя.
 */
public class UfsUserContactsStoragePreFill extends UfsUserContactsStorage {

    /**
     * @param context контекст приложения.
     */
    public UfsUserContactsStoragePreFill(Context context) {
        super(context);

        if (TextUtils.isEmpty(getEmail())) {
            if(!TextUtils.isEmpty(getPhone())){}
        }
    }
}
