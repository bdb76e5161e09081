/*
 * Reads the calledFromDrawer flag from a PagePromoActionsNavigationUnit's navigation data.
 * isFromDrawer reads it on demand, and onFirstCreate copies it into the state model when the
 * presenter is first created. When navigation or its data is missing, isFromDrawer falls back to
 * false and onFirstCreate leaves the state as it was.
 */
package com.evvotia.mticketing.view.pages.promo_actions.activity;

import com.evvotia.mticketing.view.mvp.BasePresenter;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.navigation.PagePromoActionsNavigationUnit;

public class PromoActionsListActivityPresenter extends BasePresenter<PromoActionsListActivityStateModel, BaseViewModel> {

    public boolean isFromDrawer() {
        if (getNavigation() != null) {
            PagePromoActionsNavigationUnit.PromoActionsNavigationData result =
                    getNavigation().getData(new PagePromoActionsNavigationUnit());

            // The instanceof test also rejects null, so missing navigation data yields false
            // instead of a NullPointerException.
            if (result instanceof PagePromoActionsNavigationUnit.PromoActionsNavigationData) {
                return (result).calledFromDrawer;
            } else return false;

        } else {
            return false;
        }
    }

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();

        PromoActionsListActivityStateModel newState = getStateModel();


        // If either object is missing, the state keeps its calledFromDrawer default of false.
        if ((getNavigation() != null) && (newState != null)) {


            PagePromoActionsNavigationUnit.PromoActionsNavigationData result = getNavigation().getData(new PagePromoActionsNavigationUnit());
            if (result instanceof PagePromoActionsNavigationUnit.PromoActionsNavigationData) {
                newState.calledFromDrawer = ((PagePromoActionsNavigationUnit.PromoActionsNavigationData) result).calledFromDrawer;
            }
        }
    }
}
