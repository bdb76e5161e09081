/*
 * Presenter for the screen shown when a payment comes back, turning its user actions into
 * navigation. On first creation it copies the segment count from the screen's navigation data into
 * the state model and pushes it out with sendStateModel. Each action method does nothing when no
 * navigation is attached. Otherwise it opens one navigation unit: the search screen with a cleared
 * stack, the contacts page, or the passenger page with back navigation.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import android.content.Context;

import com.evvotia.mticketing.data.services.common.AnalyticsService;
import com.evvotia.mticketing.domain.commands.CommandFactory;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.view.mvp.BasePresenter;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.navigation.FromMenuNavigationUnit;
import com.evvotia.mticketing.view.navigation.PageContactsNavigationUnit;
import com.evvotia.mticketing.view.navigation.PassengerPassagesNavigationUnit;
import com.evvotia.mticketing.view.navigation.PaymentReturnedNavigationUnit;
import com.evvotia.mticketing.view.navigation.SearchNavigationUnit;

public class PaymentReturnedFragmentPresenter extends BasePresenter<PaymentReturnedFragmentStateModel, BaseViewModel> {

    private SchedulersProvider schedulersProvider;

    public PaymentReturnedFragmentPresenter(CommandFactory commandFactory,
                                            AnalyticsService analyticsService) {
        super();
    }

    /**
     * Clearing the stack makes the search screen the only one left, so going back from it does not
     * return here; the context argument is not read.
     */
    public void onClose(Context context) {
        if (getNavigation() != null) {
            FromMenuNavigationUnit<SearchNavigationUnit.NavigationData> searchUnit = new SearchNavigationUnit();
            searchUnit.setClearStack(true);
            getNavigation().open(searchUnit);
        }
    }

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        // Достаем segmentCount из полученного NavigationData и кладем его в stateModel
        if (getNavigation() != null) {
            PaymentReturnedNavigationUnit.Data navigationData = getNavigation().getData(new PaymentReturnedNavigationUnit());
            // Without data, the state model keeps its previous segmentCount (0 for a fresh model)
            // and no state is sent.
            if (navigationData != null) {
                getStateModel().segmentCount = navigationData.getSegmentCount();
                sendStateModel();
            }
        }
    }

    public void onHelpClicked() {
        if (getNavigation() != null) {
            final PageContactsNavigationUnit unit = new PageContactsNavigationUnit();
            // Unlike onClose, this opens the contacts page on top without clearing the stack,
            // passing the two data flags exactly as given.
            unit.setClearTop(false);
            unit.setNavigationData(new PageContactsNavigationUnit.Data(true, false));
            getNavigation().open(unit);
        }
    }

    public void setSchedulersProvider(SchedulersProvider schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    public void onTryAgain() {
        if (getNavigation() != null) {
            // Переходим на страницу пассажиров с обратной навигацией
            final PassengerPassagesNavigationUnit unit = new PassengerPassagesNavigationUnit();
            unit.setBackNavigation(true);
            getNavigation().open(unit);
        }
    }
}
