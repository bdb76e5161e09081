/*
 * Drives the payment-in-progress screen. It reads the order id, aggregator name and segment count
 * from navigation data, checks the order's transaction status on request, and routes to the screen
 * that matches the returned status. onFirstCreate has to run before onRefreshClicked, because the
 * status request uses the stored orderId. A refresh sets the loading flags in the shared state
 * model. OnTransactionInfoSuccess then navigates by status, while OnTransactionInfoError falls
 * back to the unconfirmed screen on a timeout or records the error. The fragment calls
 * unsubscribeStatus on destroy to end any outstanding request.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import com.evvotia.mticketing.MTicketingApplication;
import com.evvotia.mticketing.data.services.common.AnalyticsService;
import com.evvotia.mticketing.domain.commands.CommandFactory;
import com.evvotia.mticketing.domain.models.to50.TransactionStatusModel;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor;
import com.evvotia.mticketing.utils.Utils;
import com.evvotia.mticketing.view.mvp.BasePresenter;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.navigation.BookingConfirmationNavigationUnit;
import com.evvotia.mticketing.view.navigation.PageOrdersFromPaymentNavigationUnit;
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

public class PaymentInProgressFragmentPresenter
        extends BasePresenter<PaymentInProgressFragmentStateModel, BaseViewModel> {
    private OrderCachedInteractor orderCachedInteractor;
    private SchedulersProvider schedulersProvider;
    /**
     * Supplies the transaction info command used by onRefreshClicked. It is the only dependency
     * kept from the constructor.
     */
    private CommandFactory commandFactory;

    /**
     * Copied from navigation data in onFirstCreate and passed unchanged to the in-progress and
     * unconfirmed screens. segmentCount also goes to the returned and success screens.
     */
    private long orderId;
    private int segmentCount;
    private String aggregatorName;

    /**
     * Kept so that unsubscribeStatus can end the status request. Each online refresh replaces it.
     */
    private Subscription statusSubscription = null;
    private Disposable cancelBookingDisposable = null;

    public PaymentInProgressFragmentPresenter(
            CommandFactory commandFactory,
            AnalyticsService analyticsService) {
        super();
        this.commandFactory = commandFactory;
    }

    private void cancelBooking(
            long orderId) {
        // The callbacks are only instantiated here, never invoked
        cancelBookingDisposable = orderCachedInteractor
                .cancelBookOrder(orderId)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(resource -> new OnCancelBookingSuccess(), error -> new OnCancelBookingError());
    }

    private void disposeCancelBooking() {
        if (cancelBookingDisposable != null && !cancelBookingDisposable.isDisposed()) {
            cancelBookingDisposable.dispose();
        }
    }

    /**
     * Sends the user to booking confirmation, marked as coming from a failed payment, with the
     * unsuccessful dialog shown and back navigation set. Only this route closes the current
     * navigation after opening the new unit; every other route in this class just opens one.
     */
    private void openBookingConfirmation() {
        if (getNavigation() != null) {
            BookingConfirmationNavigationUnit unit = new BookingConfirmationNavigationUnit();
            BookingConfirmationNavigationUnit.BookingConfirmationData data =
                    new BookingConfirmationNavigationUnit.BookingConfirmationData();
            data.setThrowableError(null);
            data.setFromPaymentWithError(true);
            data.setShowUnsuccesfullDialog(true);
            unit.setNavigationData(data);
            unit.setBackNavigation(true);
            getNavigation().open(unit);
            getNavigation().close();
        }
    }

    /**
     * Used for an IN_PROGRESS status. It reopens this same screen and carries the current orderId,
     * aggregatorName and segmentCount into the new instance.
     */
    private void openPaymentInProgress() {
        if (getNavigation() != null) {
            PaymentInProgressNavigationUnit unit = new PaymentInProgressNavigationUnit();
            PaymentInProgressNavigationUnit.Data data = new PaymentInProgressNavigationUnit.Data(
                    orderId, aggregatorName, segmentCount);
            unit.setNavigationData(data);
            getNavigation().open(unit);
        }
    }

    private void openPaymentReturned() {
        if (getNavigation() != null) {
            PaymentReturnedNavigationUnit unit = new PaymentReturnedNavigationUnit();
            PaymentReturnedNavigationUnit.Data data = new PaymentReturnedNavigationUnit.Data(segmentCount);
            unit.setNavigationData(data);
            getNavigation().open(unit);
        }
    }

    /**
     * Passes the status's discountedCommissionFee and the stored segmentCount to the success
     * screen. transactionStatus must not be null.
     */
    private void openPaymentSuccess(
            TransactionStatusModel transactionStatus) {
        if (getNavigation() != null) {
            PaymentSuccessNavigationUnit unit = new PaymentSuccessNavigationUnit();
            PaymentSuccessNavigationUnit.FeeData data = new PaymentSuccessNavigationUnit.FeeData(
                    transactionStatus.discountedCommissionFee, segmentCount);
            unit.setNavigationData(data);
            getNavigation().open(unit);
        }
    }

    private void openPaymentUnConfirmed() {
        if (getNavigation() != null) {
            PaymentUnConfirmedNavigationUnit unit = new PaymentUnConfirmedNavigationUnit();
            PaymentUnConfirmedNavigationUnit.Data data = new PaymentUnConfirmedNavigationUnit.Data(
                    orderId, aggregatorName, segmentCount);
            unit.setNavigationData(data);
            getNavigation().open(unit);
        }
    }

    private void openPaymentUnSuccess() {
        if (getNavigation() != null) {
            PaymentUnSuccessNavigationUnit unit = new PaymentUnSuccessNavigationUnit();
            getNavigation().open(unit);
        }
    }

    /**
     * Clears both loading flags, then picks a route by status. SUCCESSFUL goes to the success
     * screen and UNSUCCESSFUL to booking confirmation. UNCONFIRMED, IN_PROGRESS and RETURNED each
     * go to their matching screens. Any other status opens nothing.
     */
    private void setTransactionStatus(
            TransactionStatusModel transactionStatus) {
        ((PaymentInProgressFragmentStateModel) getStateModel()).paymentInProgress = false;
        ((PaymentInProgressFragmentStateModel) getStateModel()).isLoadingTransactionInfo = false;
        if (transactionStatus.getStatus() == TransactionStatusModel.Status.SUCCESSFUL) {
            openPaymentSuccess(transactionStatus);
        } else if (transactionStatus.getStatus() == TransactionStatusModel.Status.UNSUCCESSFUL) {
            openBookingConfirmation();
        } else if (transactionStatus.getStatus() == TransactionStatusModel.Status.UNCONFIRMED) {
            openPaymentUnConfirmed();
        } else if (transactionStatus.getStatus() == TransactionStatusModel.Status.IN_PROGRESS) {
            openPaymentInProgress();
        } else if (transactionStatus.getStatus() == TransactionStatusModel.Status.RETURNED) {
            openPaymentReturned();
        }
    }

    /**
     * Leaves the payment flow by opening search with its clear-stack flag set.
     */
    public void onClose() {
        if (getNavigation() != null) {
            SearchNavigationUnit toSearch = new SearchNavigationUnit();
            toSearch.setClearStack(true);
            getNavigation().open(toSearch);
        }
    }

    /**
     * Reads the navigation data addressed to this screen. If none is found, orderId stays 0,
     * aggregatorName stays null and segmentCount stays 0, and no state is sent.
     */
    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        if (getNavigation() != null) {
            PaymentInProgressNavigationUnit.Data data = (PaymentInProgressNavigationUnit.Data) getNavigation()
                    .getData(new PaymentInProgressNavigationUnit());
            if (data != null) {
                orderId = data.orderId;
                aggregatorName = data.aggregatorName;
                segmentCount = data.segmentCount;
                sendStateModel();
            }
        }
    }

    /**
     * The flags are set and sent before the request starts, so the view shows loading at once.
     */
    public void onRefreshClicked() {
        // Indicate in progress
        ((PaymentInProgressFragmentStateModel) getStateModel()).isLoadingTransactionInfo = true;
        ((PaymentInProgressFragmentStateModel) getStateModel()).paymentInProgress = true;
        ((PaymentInProgressFragmentStateModel) getStateModel()).backEnabled = false;
        sendStateModel();

        MTicketingApplication app = MTicketingApplication.INSTANCE;
        if (app != null) {
            // When offline, no request is made and the screen goes straight to the unconfirmed
            // route. When online, the status check runs for orderId without a timeout and reports
            // through OnTransactionInfoSuccess or OnTransactionInfoError.
            if (Utils.isOnline(app)) {
                statusSubscription = commandFactory
                        .getTransactionInfoCommand()
                        .checkTransactionsStatusNoTimeout(
                                new OnTransactionInfoSuccess(),
                                new OnTransactionInfoError(),
                                app,
                                orderId);
            } else {
                onTransactionInfoTimeout();
            }
        }
    }

    /**
     * Opens the orders page reached from payment. Unlike the failure route, it does not close the
     * current navigation.
     */
    public void onShowMoiBiletyClicked() {
        if (getNavigation() != null) {
            getNavigation().open(new PageOrdersFromPaymentNavigationUnit());
        }
    }

    /**
     * Treats a timed-out or offline status check as unconfirmed: it clears both loading flags and
     * opens the unconfirmed screen with the stored order data.
     */
    public void onTransactionInfoTimeout() {
        ((PaymentInProgressFragmentStateModel) getStateModel()).paymentInProgress = false;
        ((PaymentInProgressFragmentStateModel) getStateModel()).isLoadingTransactionInfo = false;
        openPaymentUnConfirmed();
    }

    public void setOrderInteractor(
            OrderCachedInteractor orderInteractor) {
        this.orderCachedInteractor = orderInteractor;
    }

    public void setSchedulersProvider(
            SchedulersProvider provider) {
        schedulersProvider = provider;
    }

    /**
     * Does nothing when no request has started or the request has already ended. Called from the
     * fragment's onDestroy.
     */
    public void unsubscribeStatus() {
        if (statusSubscription != null && !statusSubscription.isUnsubscribed()) {
            statusSubscription.unsubscribe();
        }
    }

    /**
     * Both cancel-booking callbacks dispose cancelBookingDisposable when called, after an error or
     * a success.
     */
    public class OnCancelBookingError
            implements Action1<Throwable> {
        private OnCancelBookingError() {
            super();
        }

        @Override
        public void call(Throwable error) {
            StringBuilder sb = new StringBuilder();
            sb.append("OnCancelBookingError::call: ");
            sb.append(error.getMessage());
            disposeCancelBooking();
        }
    }

    public class OnCancelBookingSuccess
            implements Action1<Void> {
        private OnCancelBookingSuccess() {
            super();
        }

        @Override
        public void call(Void ignore) {
            disposeCancelBooking();
        }
    }

    /**
     * Splits failures in two. A TimeoutException takes the unconfirmed route, the same as an
     * offline refresh. Any other error is stored with setError, paymentInProgress is cleared, and
     * the state is sent so the view can show the error.
     */
    public class OnTransactionInfoError
            implements Action1<Throwable> {
        private OnTransactionInfoError() {
            super();
        }

        @Override
        public void call(Throwable error) {
            StringBuilder sb = new StringBuilder();
            sb.append(getClass().getName());
            sb.append(" ");
            sb.append(error.getLocalizedMessage());
            if (error instanceof TimeoutException) {
                onTransactionInfoTimeout();
            } else {
                setError(error);
                ((PaymentInProgressFragmentStateModel) getStateModel()).paymentInProgress = false;
                sendStateModel();
            }
        }
    }

    /**
     * Sends the current state, then hands the status to setTransactionStatus, which clears the
     * loading flags and navigates.
     */
    public class OnTransactionInfoSuccess
            implements Action1<TransactionStatusModel> {
        private OnTransactionInfoSuccess() {
            super();
        }

        @Override
        public void call(TransactionStatusModel transactionStatus) {
            sendStateModel();
            setTransactionStatus(transactionStatus);
        }
    }
}
