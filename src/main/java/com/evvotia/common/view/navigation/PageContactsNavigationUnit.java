/*
 * Opens ContactsActivity with an optional serializable Data holding two flags, back button and
 * send message. navigate closes the current screen unless it is a search, booking confirmation or
 * orders activity. It then starts the contacts screen with whatever setNavigationData stored, and
 * that screen reads it back with getNavigationData. getIntentForRate builds a ready Intent with
 * both flags on, without starting it.
 */
package com.evvotia.common.view.navigation;

import android.app.Activity;
import android.content.Intent;

import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;
import com.evvotia.common.view.pages.contacts.activity.ContactsActivity;
import com.evvotia.common.view.pages.orders.activity.OrdersActivity;
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivity;
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity;
import com.evvotia.common.view.stages.search.tablet.TabletSearchActivity;

import java.io.Serializable;

public class PageContactsNavigationUnit extends NavigationUnit {

    private static final String DATA_EXTRA = "DATA_EXTRA";

    /**
     * Read by navigate. It is true by default, so CLEAR_TOP is set unless setClearTop(false) was
     * called.
     */
    boolean clearTop = true;

    private Data data;

    /**
     * Returns null for a null activity; the caller starts the returned intent itself.
     */
    public Intent getIntentForRate(Activity activity) {
        if(activity == null) return null;
        Intent intent = new Intent(activity, ContactsActivity.class);
        intent.putExtra(DATA_EXTRA, new Data(true, true));
        return intent;
    }

    @Override
    public void navigate(Navigation navigation) {
        if (!(navigation.getActivity() instanceof SearchActivity) &&
                !(navigation.getActivity() instanceof TabletSearchActivity) &&
                !(navigation.getActivity() instanceof BookingConfirmationActivity) &&
                !(navigation.getActivity() instanceof OrdersActivity))
            navigation.close();
        Intent intent = new Intent(navigation.getActivity(), ContactsActivity.class);
        if (clearTop) intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Null when setNavigationData was not called, and getNavigationData then returns null on
        // the contacts side.
        intent.putExtra(DATA_EXTRA, data);

        navigation.getActivity().startActivity(intent);
    }

    public void setClearTop(boolean clearTop) {
        this.clearTop = clearTop;
    }

    public void setNavigationData(Data data) {
        this.data = data;
    }

    @Override
    public Data getNavigationData(Navigation navigation) {
        return (Data) navigation.getActivity().getIntent().getSerializableExtra(DATA_EXTRA);
    }

    /**
     * Serializable so it can travel as an Intent extra; both flags are fixed at construction.
     */
    public static class Data implements Serializable {

        private boolean backButton;
        private boolean sendMessage;

        public Data(boolean backButton, boolean sendMessage) {
            this.backButton = backButton;
            this.sendMessage = sendMessage;
        }

        public boolean isBackButton() {
            return backButton;
        }

        public boolean isSendMessage() {
            return sendMessage;
        }
    }
}
