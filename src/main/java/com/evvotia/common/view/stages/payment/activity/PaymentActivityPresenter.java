/*
 * Fills PaymentActivity's state on first creation. It reads PaymentNavigationUnit data from the
 * navigation, sets readyToAddFragment so the activity adds its fragment, and copies booked
 * insurance ids when data is present. The state is then sent whether or not any of this happened.
 */
package com.evvotia.common.view.stages.payment.activity;

import com.evvotia.common.domain.commands.CommandFactory;
import com.evvotia.common.mvp.BasePresenter;
import com.evvotia.common.mvp.BaseViewModel;
import com.evvotia.common.view.navigation.PaymentNavigationUnit;

public class PaymentActivityPresenter extends BasePresenter<PaymentActivityStateModel, BaseViewModel> {

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        // With no navigation, readyToAddFragment is not touched, and the later sendStateModel can
        // leave the activity without a fragment.
        if(getNavigation()!=null) {
            PaymentNavigationUnit.PaymentData data = getNavigation().getData(new PaymentNavigationUnit());
            getStateModel().setReadyToAddFragment(true);
            // If the data is null the screen still becomes ready, just without insurance ids.
            if(data!=null){
                getStateModel().setBookedInsuranceIds(data.getBookedInsuranceIds());
            }
        }
        sendStateModel();
    }

    private CommandFactory commandFactory;
    public PaymentActivityPresenter(CommandFactory commandFactory) {
        this.commandFactory = commandFactory;
    }


}
