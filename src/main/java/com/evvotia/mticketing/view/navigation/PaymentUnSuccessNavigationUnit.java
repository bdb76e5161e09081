/*
 * Calls removeOrdersByStatus(true) on the shared order cache, then opens the unsuccessful payment
 * screen without passing any data.
 */
package com.evvotia.mticketing.view.navigation;

import android.content.Intent;

import com.evvotia.mticketing.model.common.OrdersCacheService;
import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.stages.payment.activity.PaymentUnSuccessActivity;

public class PaymentUnSuccessNavigationUnit extends NavigationUnit {

    public PaymentUnSuccessNavigationUnit() {

    }

    @Override
    public void navigate(Navigation navigation) {
        // The cache update is made before startActivity, as in the other payment result units.
        OrdersCacheService.INSTANCE.removeOrdersByStatus(true);
        final Intent intent = new Intent(navigation.getActivity(), PaymentUnSuccessActivity.class);
        navigation.getActivity().startActivity(intent);
    }

}
