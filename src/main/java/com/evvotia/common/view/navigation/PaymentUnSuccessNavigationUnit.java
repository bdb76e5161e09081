/*
 * Opens PaymentUnSuccessActivity with no extras, after calling removeOrdersByStatus(true) on the
 * shared OrdersCacheService. It is typed with Void because it carries no data, so it has neither a
 * setter nor a getNavigationData override.
 */
package com.evvotia.common.view.navigation;

import android.content.Intent;

import com.evvotia.common.model.common.OrdersCacheService;
import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;
import com.evvotia.common.view.stages.payment.activity.PaymentUnSuccessActivity;

public class PaymentUnSuccessNavigationUnit extends NavigationUnit<Void> {

    @Override
    public void navigate(Navigation navigation) {
        OrdersCacheService.INSTANCE.removeOrdersByStatus(true);
        Intent intent = new Intent(navigation.getActivity(), PaymentUnSuccessActivity.class);
        navigation.getActivity().startActivity(intent);
    }

}
