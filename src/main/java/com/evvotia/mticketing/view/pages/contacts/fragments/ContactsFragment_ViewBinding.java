/*
 * Looks up four views of ContactsFragment from its root view with ButterKnife and assigns them to
 * the fragment's fields, then clears those fields on unbind. Each lookup is optional, so an id
 * missing from the layout leaves that field null instead of failing.
 */
package com.evvotia.mticketing.view.pages.contacts.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.mticketing.R;

public final class ContactsFragment_ViewBinding implements Unbinder {
    private ContactsFragment target;

    public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
        this.target = target;

        target.llPostMessage = Utils.findOptionalViewAsType(source, R.id.llPostMessage, "field 'llPostMessage'", LinearLayout.class);
        target.llRateApp = Utils.findOptionalViewAsType(source, R.id.llRateApp, "field 'llRateApp'", LinearLayout.class);
        target.llRescue = Utils.findOptionalViewAsType(source, R.id.llRescue, "field 'llRescue'", LinearLayout.class);
        target.btnSearch = Utils.findOptionalViewAsType(source, R.id.main_search_button, "field 'btnSearch'", Button.class);
    }

    @Override
    public void unbind() {
        ContactsFragment target = this.target;
        // A second unbind throws, because the target reference is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llPostMessage = null;
        target.llRateApp = null;
        target.llRescue = null;
        target.btnSearch = null;
    }
}
