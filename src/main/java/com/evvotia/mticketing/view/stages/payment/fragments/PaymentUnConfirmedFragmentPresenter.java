/*
 * Drives the screen shown when a payment's outcome is unconfirmed, and sends the user on to a
 * screen that matches the order's real transaction status. onFirstCreate copies the order id,
 * aggregator name and segment count from the navigation data, and onRefreshClicked then asks the
 * transaction-info command about that order. The answer comes back through the inner Action1
 * callbacks. Each outcome clears the loading and progress flags in the shared state model and
 * pushes them to the view with sendStateModel, and then opens a screen. Being offline and a
 * TimeoutException are handled the same way: this same screen is reopened.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import com.evvotia.mticketing.data.services.common.AnalyticsService;
import com.evvotia.mticketing.domain.commands.CommandFactory;
import com.evvotia.mticketing.domain.models.to50.TransactionStatusModel;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.utils.Utils;
import com.evvotia.mticketing.view.mvp.BasePresenter;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.navigation.BookingConfirmationNavigationUnit;
import com.evvotia.mticketing.view.navigation.PageContactsNavigationUnit;
import com.evvotia.mticketing.view.navigation.PaymentInProgressNavigationUnit;
import com.evvotia.mticketing.view.navigation.PaymentReturnedNavigationUnit;
import com.evvotia.mticketing.view.navigation.PaymentSuccessNavigationUnit;
import com.evvotia.mticketing.view.navigation.PaymentUnConfirmedNavigationUnit;
import com.evvotia.mticketing.view.navigation.PaymentUnSuccessNavigationUnit;
import com.evvotia.mticketing.view.navigation.SearchNavigationUnit;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeoutException;

import rx.Subscription;
import rx.functions.Action1;

public class PaymentUnConfirmedFragmentPresenter extends BasePresenter<PaymentUnConfirmedFragmentStateModel, BaseViewModel> {

    /**
     * Holds the pending status request from onRefreshClicked; each refresh replaces it, and
     * unsubscribeStatus ends it.
     */
    private Subscription statusSubscription = null;
    /**
     * Set by cancelBooking and released by either cancel-booking callback.
     */
    private Disposable cancelBookingDisposable = null;

    private final CommandFactory commandFactory;
    private final AnalyticsService analyticsService;

    /**
     * orderId, aggregatorName and segmentCount stay at 0, null and 0 unless onFirstCreate finds
     * navigation data.
     */
    private long orderId;
    private String aggregatorName;
    private int segmentCount;

    /**
     * Both are set through setters rather than the constructor, and cancelBooking dereferences
     * both, so the setters must run before it.
     */
    private OrderCachedInteractor orderCachedInteractor;
    private SchedulersProvider schedulersProvider;

    public PaymentUnConfirmedFragmentPresenter(CommandFactory commandFactory, AnalyticsService analyticsService) {
        this.commandFactory = commandFactory;
        this.analyticsService = analyticsService;
    }

    private void cancelBooking() {
        // The cancellation runs on the io scheduler and its result is delivered on the ui
        // scheduler.
        cancelBookingDisposable =  orderCachedInteractor
                .cancelBookOrder(orderId)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(resource -> new OnCancelBookingSuccess(),
                        throwable -> new OnCancelBookingError());
    }

    private void disposeCancelBooking() {
        // The guard lets this run twice, or before cancelBooking, without effect.
        if (cancelBookingDisposable != null && !cancelBookingDisposable.isDisposed())
            cancelBookingDisposable.dispose();
    }

    @SuppressWarnings("ConstantConditions")
    private void openBookingConfirmation() {
        // Like every open method here, this does nothing when there is no navigation, so the
        // transition is dropped.
        if (getNavigation() != null) {
            BookingConfirmationNavigationUnit navigationUnit = new BookingConfirmationNavigationUnit();
            BookingConfirmationNavigationUnit.BookingConfirmationData data = new BookingConfirmationNavigationUnit.BookingConfirmationData();
            // The flags tell the confirmation screen that it is reached from a failed payment and
            // should show the unsuccessful dialog.
            data.setThrowableError(null);
            data.setFromPaymentWithError(true);
            data.setShowUnsuccesfullDialog(true);
            navigationUnit.setNavigationData(data);
            navigationUnit.setBackNavigation(true);
            getNavigation().open(navigationUnit);
            // close runs after open, so this screen is closed once the confirmation screen has
            // been requested.
            getNavigation().close();
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void openPaymentInProgress() {
        if (getNavigation() != null) {
            PaymentInProgressNavigationUnit navigationUnit = new PaymentInProgressNavigationUnit();
            // The same three values are passed on, so that screen checks the same order.
            navigationUnit.setNavigationData(new PaymentInProgressNavigationUnit.Data(orderId, aggregatorName, segmentCount));
            getNavigation().open(navigationUnit);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void openPaymentReturned() {
        if (getNavigation() != null) {
            PaymentReturnedNavigationUnit navigationUnit = new PaymentReturnedNavigationUnit();
            navigationUnit.setNavigationData(new PaymentReturnedNavigationUnit.Data(segmentCount));
            getNavigation().open(navigationUnit);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void openPaymentSuccess(TransactionStatusModel transactionInfo) {
        if (getNavigation() != null) {
            PaymentSuccessNavigationUnit navigationUnit = new PaymentSuccessNavigationUnit();
            // A null discounted fee becomes 0.0; for example, a null fee with segmentCount 2 gives
            // FeeData(0.0, 2).
            PaymentSuccessNavigationUnit.FeeData feeData = new PaymentSuccessNavigationUnit.FeeData(
                    transactionInfo.discountedCommissionFee == null ? 0.0 : transactionInfo.discountedCommissionFee,
                    segmentCount);
            navigationUnit.setNavigationData(feeData);
            getNavigation().open(navigationUnit);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void openPaymentUnConfirmed() {
        if (getNavigation() != null) {
            PaymentUnConfirmedNavigationUnit navigationUnit = new PaymentUnConfirmedNavigationUnit();
            // Reopens this screen type with the current order data; it is used for an UNCONFIRMED
            // status and for the timeout and offline paths.
            navigationUnit.setNavigationData(new PaymentUnConfirmedNavigationUnit.Data(orderId, aggregatorName, segmentCount));
            getNavigation().open(navigationUnit);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void openPaymentUnSuccess() {
        if (getNavigation() != null)
            getNavigation().open(new PaymentUnSuccessNavigationUnit());
    }

    private void setTransactionStatus(TransactionStatusModel transactionStatus) {
        // The flags are cleared for every status, including one that matches no branch, where no
        // screen opens.
        getStateModel().paymentInProgress = false;
        getStateModel().isLoadingTransactionInfo = false;

        if (transactionStatus.getStatus() == TransactionStatusModel.Status.SUCCESSFUL) {
            openPaymentSuccess(transactionStatus);
        } else if (transactionStatus.getStatus() == TransactionStatusModel.Status.UNSUCCESSFUL) {
            // An UNSUCCESSFUL status leads to the booking confirmation, not to the unsuccess
            // screen.
            openBookingConfirmation();
        } else if (transactionStatus.getStatus() == TransactionStatusModel.Status.UNCONFIRMED) {
            openPaymentUnConfirmed();
        } else if (transactionStatus.getStatus() == TransactionStatusModel.Status.IN_PROGRESS) {
            openPaymentInProgress();
        } else if (transactionStatus.getStatus() == TransactionStatusModel.Status.RETURNED) {
            openPaymentReturned();
        }
    }

    @SuppressWarnings("ConstantConditions")
    public void onClose() {
        if (getNavigation() != null) {
            SearchNavigationUnit searchNavigationUnit = new SearchNavigationUnit();
            // Clearing the stack makes search the only screen, and the flag asks search to check
            // the nearest trip order.
            searchNavigationUnit.setClearStack(true);
            searchNavigationUnit.checkNearestTripOrder(true);
            getNavigation().open(searchNavigationUnit);
        }
    }

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        // Reset before the navigation data is read, so a recreated presenter never starts in
        // progress.
        getStateModel().paymentInProgress = false;

        if (getNavigation() != null) {
            // A fresh unit of the same type serves as the lookup key; the cast expects the stored
            // data to be PaymentUnConfirmedNavigationUnit.Data.
            PaymentUnConfirmedNavigationUnit.Data navigationData = (PaymentUnConfirmedNavigationUnit.Data) getNavigation().getData(new PaymentUnConfirmedNavigationUnit());
            if (navigationData != null) {
                orderId = navigationData.orderId;
                aggregatorName = navigationData.aggregatorName;
                segmentCount = navigationData.segmentCount;
            }
        }

        // The state is sent even when no navigation data was found.
        sendStateModel();
    }

    @SuppressWarnings("ConstantConditions")
    public void onHelpClicked() {
        if (getNavigation() != null) {
            PageContactsNavigationUnit navigationUnit = new PageContactsNavigationUnit();
            navigationUnit.setClearTop(false);
            navigationUnit.setNavigationData(new PageContactsNavigationUnit.Data(true, false));
            getNavigation().open(navigationUnit);
        }
    }

    public void onRefreshClicked() {
        // The flags are set and sent before the connectivity check, so the offline path shows
        // loading and then clears it at once.
        getStateModel().isLoadingTransactionInfo = true;
        getStateModel().paymentInProgress = true;
        getStateModel().backEnabled = false;
        sendStateModel();

        if (Utils.isOnline(getApp())) {
            // The returned Subscription is kept so that unsubscribeStatus can end the request.
            statusSubscription = commandFactory.getTransactionInfoCommand().checkTransactionsStatus(new OnTransactionInfoSuccess(), new OnTransactionInfoError(), getApp(), orderId);
        } else {
            onTransactionInfoTimeout();
        }
    }

    public void onTransactionInfoTimeout() {
        // Shared by the offline path and the TimeoutException path: it clears both flags, sends
        // the state, and then reopens this screen.
        getStateModel().paymentInProgress = false;
        getStateModel().isLoadingTransactionInfo = false;
        sendStateModel();
        openPaymentUnConfirmed();
    }

    public void setOrderInteractor(OrderCachedInteractor orderCachedInteractor) {
        this.orderCachedInteractor = orderCachedInteractor;
    }

    public void setSchedulersProvider(SchedulersProvider schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    public void unsubscribeStatus() {
        // Guarded, so calling it with no request, or twice, does nothing.
        if (statusSubscription != null && !statusSubscription.isUnsubscribed())
            statusSubscription.unsubscribe();
    }


    @SuppressWarnings("unused")
    public class OnTransactionInfoSuccess implements Action1<TransactionStatusModel> {
        private OnTransactionInfoSuccess() {}

        @Override
        public void call(TransactionStatusModel transactionInfo) {
            // The state is sent after setTransactionStatus clears the progress flags.
            setTransactionStatus(transactionInfo);
            sendStateModel();
        }
    }

    public class OnTransactionInfoError implements Action1<Throwable> {
        private OnTransactionInfoError() {}

        @Override
        public void call(Throwable throwable) {
            // A timeout is treated like being offline and reopens the unconfirmed screen.
            if (throwable instanceof TimeoutException) {
                onTransactionInfoTimeout();
            } else {
                // Any other error is stored with setError, and the progress flag is cleared before
                // the state is sent.
                setError(throwable);
                getStateModel().paymentInProgress = false;
                sendStateModel();
            }
        }
    }

    /**
     * Both cancel-booking callbacks only release the stored disposable.
     */
    public class OnCancelBookingSuccess implements Action1<Void> {
        private OnCancelBookingSuccess() {}

        @Override
        public void call(Void aVoid) {
            disposeCancelBooking();
        }
    }

    public class OnCancelBookingError implements Action1<Throwable> {
        private OnCancelBookingError() {}

        @Override
        public void call(Throwable throwable) {
            disposeCancelBooking();
        }
    }
}
