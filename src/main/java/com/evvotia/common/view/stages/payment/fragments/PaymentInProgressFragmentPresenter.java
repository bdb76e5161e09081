/*
 * Presenter for the pending-payment screen. On first creation it reads the order id, aggregator
 * name and segment count from navigation data. A refresh asks the transaction-info command for the
 * order's status, and the success callback maps that status to the next screen. Timeouts and lost
 * connectivity lead to the unconfirmed-payment screen, while other errors go to setError. The
 * fragment must set the schedulers provider and order interactor after construction, and call
 * unsubscribeStatus when it is destroyed.
 */
package com.evvotia.common.view.stages.payment.fragments;

import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.domain.commands.CommandFactory;
import com.evvotia.common.domain.models.to50.TransactionStatusModel;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.mvp.BasePresenter;
import com.evvotia.common.mvp.BaseViewModel;
import com.evvotia.common.view.navigation.BookingConfirmationNavigationUnit;
import com.evvotia.common.view.navigation.FromMenuNavigationUnit;
import com.evvotia.common.view.navigation.PageOrdersFromPaymentNavigationUnit;
import com.evvotia.common.view.navigation.PaymentInProgressNavigationUnit;
import com.evvotia.common.view.navigation.PaymentReturnedNavigationUnit;
import com.evvotia.common.view.navigation.PaymentSuccessNavigationUnit;
import com.evvotia.common.view.navigation.PaymentUnConfirmedNavigationUnit;
import com.evvotia.common.view.navigation.PaymentUnSuccessNavigationUnit;
import com.evvotia.common.view.navigation.SearchNavigationUnit;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeoutException;

import rx.Subscription;
import rx.functions.Action1;

public class PaymentInProgressFragmentPresenter extends BasePresenter<PaymentInProgressFragmentStateModel, BaseViewModel> {

    public PaymentInProgressFragmentPresenter(CommandFactory commandFactory, AnalyticsService analyticsService) {
        this.commandFactory = commandFactory;
    }

    private CommandFactory commandFactory;
    private SchedulersProvider schedulersProvider;

    private OrderCachedInteractor orderCachedInteractor;

    /**
     * Filled from navigation data in onFirstCreate; they stay 0 and null when no data arrives.
     * Later in-progress and unconfirmed screens get all three, while the success and returned
     * screens get only segmentCount.
     */
    private long orderId;
    private String aggregatorName;
    private int segmentCount;

    /**
     * Handle of the running status request, kept so unsubscribeStatus can stop it.
     */
    private Subscription statusSubscription = null;
    private Disposable cancelBookingDisposable = null;

    @Override
    public void onFirstCreate() {
        super.onFirstCreate();
        if (getNavigation() != null) {
            // Looks up the data stored for the in-progress unit; the cast assumes it is that
            // unit's Data type.
            PaymentInProgressNavigationUnit.Data data = (PaymentInProgressNavigationUnit.Data) getNavigation().getData(new PaymentInProgressNavigationUnit());
            if (data != null) {
                orderId = data.orderId;
                aggregatorName = data.aggregatorName;
                segmentCount = data.segmentCount;
                // Pushes the state once the order fields are known; without data, nothing is sent
                // here.
                sendStateModel();
            }
        }
    }
    public void onRefreshClicked() {
        // The flags are sent before the request, so the view receives the loading state before any
        // result arrives.
        getStateModel().isLoadingTransactionInfo = true;
        getStateModel().paymentInProgress = true;
        getStateModel().backEnabled = false;
        sendStateModel();

        MTicketingApplication app = MTicketingApplication.INSTANCE;
        if (app!=null) {
            // With no connection, no request is made; the flow goes straight to the timeout path
            // and the unconfirmed screen.
            if (!getApp().getNetworkHelper().isConnected("PaymentInProgressFragmentPresenter")) {
                onTransactionInfoTimeout();
            } else {
                // Results come back through OnTransactionInfoSuccess or OnTransactionInfoError,
                // which turn them into the next screen.
                statusSubscription = commandFactory.getTransactionInfoCommand().checkTransactionsStatusNoTimeout(
                        new OnTransactionInfoSuccess(),
                        new OnTransactionInfoError(),
                        app,
                        orderId);
            }
        }
    }

    public void onShowMoiBiletyClicked() {
        if (getNavigation() != null) {
            PageOrdersFromPaymentNavigationUnit navigationUnit = new PageOrdersFromPaymentNavigationUnit();
            getNavigation().open(navigationUnit);
        }
    }

    /**
     * Chooses the next screen from the status. SUCCESSFUL goes to payment success, and
     * UNSUCCESSFUL to booking confirmation with the unsuccessful dialog. UNCONFIRMED and RETURNED
     * go to their own screens, and IN_PROGRESS to a fresh in-progress screen with the same order
     * data. Any other status opens nothing.
     */
    private void setTransactionStatus(TransactionStatusModel info) {
        getStateModel().paymentInProgress = false;
        getStateModel().isLoadingTransactionInfo = false;

        if (info.getStatus() == TransactionStatusModel.Status.SUCCESSFUL) {
            openPaymentSuccess(info);
        } else if (info.getStatus() == TransactionStatusModel.Status.UNSUCCESSFUL) {
            openBookingConfirmation();
        } else if (info.getStatus() == TransactionStatusModel.Status.UNCONFIRMED) {
            openPaymentUnConfirmed();
        } else if (info.getStatus() == TransactionStatusModel.Status.IN_PROGRESS) {
            openPaymentInProgress();
        } else if (info.getStatus() == TransactionStatusModel.Status.RETURNED) {
            openPaymentReturned();
        }
    }

    public class OnTransactionInfoError implements Action1<Throwable> {

        private OnTransactionInfoError() {}

        @Override
        public void call(Throwable throwable) {
            // A TimeoutException is handled like no connectivity and leads to the unconfirmed
            // screen. Any other error is reported through setError, and only paymentInProgress is
            // cleared before the state is sent.
            if (throwable instanceof TimeoutException) {
                onTransactionInfoTimeout();
            } else {
                setError(throwable);
                getStateModel().paymentInProgress = false;
                sendStateModel();
            }
        }

    }

    public class OnTransactionInfoSuccess implements Action1<TransactionStatusModel> {

        private OnTransactionInfoSuccess() {}

        @Override
        public void call(TransactionStatusModel info) {
            // The state is sent first; setTransactionStatus then clears the flags and navigates.
            sendStateModel();
            setTransactionStatus(info);
        }
    }

    public void onTransactionInfoTimeout() {
        getStateModel().paymentInProgress = false;
        getStateModel().isLoadingTransactionInfo = false;

        // Used whenever the status cannot be obtained, and carries orderId, aggregatorName and
        // segmentCount forward to the unconfirmed screen.
        openPaymentUnConfirmed();
    }

    private void openPaymentInProgress() {
        if (getNavigation() != null) {
            PaymentInProgressNavigationUnit pageIn = new PaymentInProgressNavigationUnit();
            // Opens a new copy of this screen with the same order data, so that screen's
            // onFirstCreate reads it and a later refresh queries the same order.
            pageIn.setNavigationData(new PaymentInProgressNavigationUnit.Data(orderId, aggregatorName, segmentCount));
            getNavigation().open(pageIn);
        }
    }

    private void openBookingConfirmation() {
        if (getNavigation() != null) {
            BookingConfirmationNavigationUnit.BookingConfirmationData data = new BookingConfirmationNavigationUnit.BookingConfirmationData();
            data.setThrowableError(null);
            data.setFromPaymentWithError(true);
            data.setShowUnsuccesfullDialog(true);

            BookingConfirmationNavigationUnit navigationUnit = new BookingConfirmationNavigationUnit();
            navigationUnit.setNavigationData(data);
            navigationUnit.setBackNavigation(true);
            getNavigation().open(navigationUnit);
            // close() follows open() only in this case; none of the other openers here closes the
            // current screen.
            getNavigation().close();
        }
    }

    private void openPaymentUnSuccess() {
        if (getNavigation() != null) {
            PaymentUnSuccessNavigationUnit navigationUnit = new PaymentUnSuccessNavigationUnit();
            getNavigation().open(navigationUnit);
        }
    }

    private void openPaymentUnConfirmed() {
        if (getNavigation() != null) {
            PaymentUnConfirmedNavigationUnit navigationUnit = new PaymentUnConfirmedNavigationUnit();
            navigationUnit.setNavigationData(new PaymentUnConfirmedNavigationUnit.Data(orderId, aggregatorName, segmentCount));
            getNavigation().open(navigationUnit);
        }
    }

    private void openPaymentSuccess(TransactionStatusModel info) {
        if (getNavigation() != null) {
            PaymentSuccessNavigationUnit navigationUnit = new PaymentSuccessNavigationUnit();
            // The success screen gets the discounted commission fee from the status result, plus
            // the segment count.
            navigationUnit.setNavigationData(new PaymentSuccessNavigationUnit.FeeData(info.discountedCommissionFee, segmentCount));
            getNavigation().open(navigationUnit);
        }
    }

    private void openPaymentReturned() {
        if (getNavigation() != null) {
            PaymentReturnedNavigationUnit navigationUnit = new PaymentReturnedNavigationUnit();
            navigationUnit.setNavigationData(new PaymentReturnedNavigationUnit.Data(segmentCount));
            getNavigation().open(navigationUnit);
        }
    }

    public void onClose() {
        if (getNavigation() != null) {
            FromMenuNavigationUnit<SearchNavigationUnit.NavigationData> searchNavigation = new SearchNavigationUnit();
            // Search is opened with clear-stack set, unlike the other screens opened here.
            searchNavigation.setClearStack(true);
            getNavigation().open(searchNavigation);
        }
    }

    /**
     * Called by the fragment right after the factory creates the presenter, since the constructor
     * does not take it.
     */
    public void setOrderInteractor(OrderCachedInteractor orderInteractor) {
        this.orderCachedInteractor = orderInteractor;
    }

    public void setSchedulersProvider(SchedulersProvider schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    public void unsubscribeStatus() {
        // The isUnsubscribed check makes repeated calls harmless, and a null handle means no
        // request was started.
        if (statusSubscription != null && !statusSubscription.isUnsubscribed()) {
            statusSubscription.unsubscribe();
        }
    }

    private void cancelBooking(long orderId) {
        cancelBookingDisposable = orderCachedInteractor.cancelBookOrder(orderId)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(resource -> new OnCancelBookingSuccess(),
                        throwable -> new OnCancelBookingError());
    }

    private void disposeCancelBooking() {
        // Guarded so a disposable that is absent or already disposed is left alone.
        if (cancelBookingDisposable != null && !cancelBookingDisposable.isDisposed()) {
            cancelBookingDisposable.dispose();
        }
    }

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
