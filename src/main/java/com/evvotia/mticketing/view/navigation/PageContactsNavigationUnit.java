/*
 * Opens the Contacts screen with an optional Data extra holding back-button and send-message
 * flags, which that screen reads back through getNavigationData. Before starting it, the current
 * Activity is finished unless it is a search, orders or payment-result screen. getIntentForRate
 * builds a ready Intent with both flags on, for callers that start it themselves.
 */
package com.evvotia.mticketing.view.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.pages.contacts.activity.ContactsActivity;
import com.evvotia.mticketing.view.pages.orders.activity.OrdersActivity;
import com.evvotia.mticketing.view.stages.payment.activity.PaymentReturnedActivity;
import com.evvotia.mticketing.view.stages.payment.activity.PaymentUnConfirmedActivity;
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity;
import com.evvotia.mticketing.view.stages.search.tablet.TabletSearchActivity;

import java.io.Serializable;

public class PageContactsNavigationUnit extends NavigationUnit {
    private static final String DATA_EXTRA = "DATA_EXTRA";
    /**
     * Null unless setNavigationData was called, in which case navigate puts a null extra and
     * getNavigationData returns null.
     */
    private Data data;
	/**
	 * Package-private and true by default; setClearTop(false) leaves the Intent without
	 * FLAG_ACTIVITY_CLEAR_TOP.
	 */
	boolean clearTop = true;

	public Intent getIntentForRate(Activity activity) {
		// Returns null rather than failing when there is no Activity to build the Intent from.
		if (activity == null) {
			return null;
		}
		final Intent i = new Intent(activity, ContactsActivity.class);
		// Both flags are set to true here, independent of the data field.
		i.putExtra(DATA_EXTRA, new Data(true, true));
		return i;
	}
	
    @SuppressLint( "WrongConstant" )
    @Override
    public void navigate( Navigation navigation ) {
    	// These five screens stay on the stack, so Back returns to them; any other caller is
    	// finished before Contacts opens.
    	if (!(navigation.getActivity() instanceof SearchActivity)
    		&& !( navigation.getActivity() instanceof TabletSearchActivity)
    && !( navigation.getActivity() instanceof PaymentReturnedActivity)
    && !( navigation.getActivity() instanceof PaymentUnConfirmedActivity)
		&& !( navigation.getActivity() instanceof OrdersActivity)) {
		    navigation.close();
	    }
	    Intent intent = new Intent( navigation.getActivity(), ContactsActivity.class );
	    if (clearTop)
	        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
	    intent.putExtra( DATA_EXTRA, data );
        navigation.getActivity().startActivity( intent );
    }

	public void setClearTop( boolean clearTop ) {
		this.clearTop = clearTop;
	}

    public void setNavigationData(Data data) {
        this.data = data;
    }

    @Override
    public Data getNavigationData( Navigation navigation ) {
        // Reads the extra that navigate or getIntentForRate attached, so it gives null when none
        // was set.
        return (Data) navigation.getActivity().getIntent().getSerializableExtra( DATA_EXTRA );
    }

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
