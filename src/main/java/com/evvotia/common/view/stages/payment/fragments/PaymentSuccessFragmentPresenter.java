/*
 * Drives the payment-success fragment. On first creation it copies the segment count and
 * pre-booking flag from navigation data into the state model. It then chains two Rx subscriptions:
 * one stores the selected trains and wagons, and one reports the booking result to analytics. User
 * actions either toggle the how-to-use dialog flag and resend the state model, or open a
 * navigation unit for search, orders or help. A private SharedPreferences flag records whether a
 * first successful purchase has been marked, and every navigation call is guarded because
 * getNavigation() may return null.
 */
package com.evvotia.common.view.stages.payment.fragments;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.domain.commands.CommandFactory;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.mvp.BasePresenter;
import com.evvotia.common.mvp.BaseViewModel;
import com.evvotia.common.view.navigation.PageHelpNavigationUnit;
import com.evvotia.common.view.navigation.PageOrdersFromPaymentNavigationUnit;
import com.evvotia.common.view.navigation.PaymentSuccessNavigationUnit;
import com.evvotia.common.view.navigation.SearchNavigationUnit;
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentSuccessFragmentPresenter
        extends BasePresenter<PaymentSuccessFragmentStateModel, BaseViewModel> {

    private CommandFactory commandFactory;
    private SchedulersProvider schedulersProvider;
    private AnalyticsService analyticsService;

    public PaymentSuccessFragmentPresenter(CommandFactory commandFactory,
                                           AnalyticsService analyticsService) {
        this.commandFactory = commandFactory;
        this.analyticsService = analyticsService;
    }

    public void setSchedulersProvider(SchedulersProvider schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * The return-route flag is set even when no navigation is available. Search then opens with a
     * cleared stack and a nearest-trip check, and this screen is closed.
     */
    public void buyBackTickets() {

        commandFactory.getUserSearchParamsService().setRouteBack(true);

        if (getNavigation() != null) {
            SearchNavigationUnit searchNavigationUnit = new SearchNavigationUnit();
            searchNavigationUnit.setClearStack(true);
            searchNavigationUnit.checkNearestTripOrder(true);
            getNavigation().open(searchNavigationUnit);
            getNavigation().close();
        }
    }

    public void onShowMoiBiletyClicked() {

        // The orders repository is emptied before the orders page opens. The search view model is
        // also told to check the nearest trip, but only when navigation exists.
        MTicketingApplication.getInstance().getOrdersRepository().removeAll();

        if (getNavigation() != null) {
            SearchViewModel.Companion.getInstance().setCheckNearestTrip(true);
            getNavigation().open(new PageOrdersFromPaymentNavigationUnit());
        }
    }

    /**
     * A null context or null preferences counts as not completed. The stored value defaults to
     * false until setFirstSuccessBuyCompleted has written true under the same file and key.
     */
    public boolean isFirstSuccessBuyCompleted(Context context) {

        if (context == null) return false;

        SharedPreferences sp = context.getSharedPreferences("PAYMENT_SUCCSESS_PREF", Context.MODE_PRIVATE);

        if (sp == null) return false;

        return sp.getBoolean("PAYMENT_SUCCSESS", false);
    }

    public void setFirstSuccessBuyCompleted(Context context) {

        if (context == null) return;

        SharedPreferences sp = context.getSharedPreferences("PAYMENT_SUCCSESS_PREF", Context.MODE_PRIVATE);

        if (sp == null) return;

        SharedPreferences.Editor speAddProfile = sp.edit();

        if (speAddProfile != null) {
            speAddProfile.putBoolean("PAYMENT_SUCCSESS", true).apply();
            speAddProfile.commit();
        }
    }

    /**
     * Opens search with a cleared stack and a nearest-trip check, but unlike buyBackTickets it
     * neither sets the return-route flag nor closes this screen.
     */
    public void onClose(Context context) {

        if(getNavigation() != null) {

            final SearchNavigationUnit searchNavigationUnit = new SearchNavigationUnit();
            searchNavigationUnit.setClearStack(true);
            searchNavigationUnit.checkNearestTripOrder(true);
            getNavigation().open(searchNavigationUnit);
        }
    }

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();

        if (getNavigation() != null) {
            PaymentSuccessNavigationUnit.FeeData  paymentSuccessNavigationUnit =
                    (PaymentSuccessNavigationUnit.FeeData) getNavigation().getData(new PaymentSuccessNavigationUnit());
            // Without FeeData navigation data, segmentCount and isPreBooking keep their defaults
            // of 0 and null, and no state is sent here.
            if (paymentSuccessNavigationUnit != null) {
                getStateModel().segmentCount = paymentSuccessNavigationUnit.getSegmentCount();
                getStateModel().isPreBooking = paymentSuccessNavigationUnit.getPreBooking();
                sendStateModel();
            }
        }

        // The booking-result subscription is started inside the trains-and-wagons callback, so
        // each emission there opens a new inner subscription. The tracked result therefore sees
        // the state model after trains and wagons have been stored. Both streams work on the io
        // scheduler and deliver on the main thread, and errors are only printed.
        commandFactory.getUserSearchParamsCommand50().getSelectedTrainsAndWagonsObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (pair != null) {
                        if (pair.first != null) {
                            getStateModel().trains = pair.first;
                        }
                        if (pair.second != null) {
                            getStateModel().wagons = pair.second;
                        }
                    }
                    commandFactory.getBookingResultCommand().getResultObservable()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                if (result != null) {
                                    getApp().paymentSuccessAnalyticsService.trackPaymentAppMetrica(result, getStateModel());
                                }
                            }, Throwable::printStackTrace);
        }, Throwable::printStackTrace);
        // This runs right after the subscriptions are set up. The callbacks above are delivered
        // later through the main-thread scheduler, so this call sees the state model before
        // trains, wagons or the result have arrived.
        getApp().paymentSuccessAnalyticsService.trackPaymentAppmetrica(getStateModel());
    }

    public void onHowToUseClicked() {
        // The flag only asks for the dialog through the state model. onHowToUseDialogDismissed
        // resets it, so that later sendStateModel calls do not request the dialog again.
        getStateModel().showHowToUseDialog = true;
        sendStateModel();
    }

    public void onHowToUseDialogDismissed() {
        getStateModel().showHowToUseDialog = false;
        sendStateModel();
    }

    public void onHowToUsePreorderClicked() {
        if(getNavigation() != null) {
            final PageHelpNavigationUnit pageHelpNavigationUnit = new PageHelpNavigationUnit();
            pageHelpNavigationUnit.setNavigationData(new PageHelpNavigationUnit.Data(true, 18));
            getNavigation().open(pageHelpNavigationUnit);
        }
    }
}
