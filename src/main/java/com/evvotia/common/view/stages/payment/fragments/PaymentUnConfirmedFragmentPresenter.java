/*
 * Presenter for the unconfirmed-payment screen. onFirstCreate loads the order id, aggregator name
 * and segment count from navigation data. Refresh marks the state as loading and asks the
 * transaction info command for the order's status, or goes straight to the timeout path when
 * offline. The success callback maps the returned status to the next screen and forwards the
 * stored order data. A timeout reopens this same screen, and other errors stop the progress and
 * set the error. The fragment must call unsubscribeStatus when it is destroyed so no pending check
 * outlives it.
 */
package com.evvotia.common.view.stages.payment.fragments;

import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.domain.commands.CommandFactory;
import com.evvotia.common.domain.models.to50.TransactionStatusModel;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.mvp.BasePresenter;
import com.evvotia.common.mvp.BaseViewModel;
import com.evvotia.common.view.navigation.BookingConfirmationNavigationUnit;
import com.evvotia.common.view.navigation.PageContactsNavigationUnit;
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

public class PaymentUnConfirmedFragmentPresenter
	extends BasePresenter<PaymentUnConfirmedFragmentStateModel, BaseViewModel> {

	private SchedulersProvider schedulersProvider;

	/**
	 * Copied from navigation data in onFirstCreate; it stays 0, or null for the name, when no data
	 * was passed.
	 */
	private int segmentCount;

	private long orderId;
	private String aggregatorName;

	/**
	 * Holds the latest status check started by onRefreshClicked and is released by
	 * unsubscribeStatus.
	 */
	private Subscription statusSubscription = null;
	private Disposable cancelBookingDisposable = null;
	private OrderCachedInteractor orderCachedInteractor;
	private final CommandFactory commandFactory;
	private final AnalyticsService analyticsService;

	public PaymentUnConfirmedFragmentPresenter(CommandFactory commandFactory,
											   AnalyticsService analyticsService) {

		this.commandFactory = commandFactory;
		this.analyticsService = analyticsService;
	}

	private void cancelBooking() {

		// The handlers are only created here, their call() is not invoked.
		cancelBookingDisposable = orderCachedInteractor.cancelBookOrder(orderId)
				.subscribeOn(schedulersProvider.io())
				.observeOn(schedulersProvider.ui())
				.subscribe(resource -> new OnCancelBookingSuccess(),
						throwable -> new OnCancelBookingError());
	}

	private void disposeCancelBooking() {

		// The guard makes repeated calls harmless: a null or already disposed handle is left
		// alone.
		if (cancelBookingDisposable != null && !cancelBookingDisposable.isDisposed()) {
			cancelBookingDisposable.dispose();
		}
	}

	private void openBookingConfirmation() {

		if (getNavigation() != null) {
			BookingConfirmationNavigationUnit nav =
					new BookingConfirmationNavigationUnit();
			BookingConfirmationNavigationUnit.BookingConfirmationData data =
					new BookingConfirmationNavigationUnit.BookingConfirmationData();
			// The confirmation screen is told the user came from a failed payment and should see
			// the unsuccessful dialog, with no throwable attached.
			data.setThrowableError(null);
			data.setFromPaymentWithError(true);
			data.setShowUnsuccesfullDialog(true);
			nav.setNavigationData(data);
			nav.setBackNavigation(true);
			getNavigation().open(nav);
			// This screen closes after the confirmation screen opens, so Back from the
			// confirmation does not return to it.
			getNavigation().close();
		}
	}

	private void openPaymentInProgress() {

		if (getNavigation() != null) {
			PaymentInProgressNavigationUnit nav =
					new PaymentInProgressNavigationUnit();
			// The order id, aggregator name and segment count received in onFirstCreate are passed
			// on unchanged.
			nav.setNavigationData(new PaymentInProgressNavigationUnit.Data(orderId,
					aggregatorName, segmentCount));
			getNavigation().open(nav);
		}
	}

	private void openPaymentReturned() {

		if (getNavigation() != null) {
			PaymentReturnedNavigationUnit nav =
					new PaymentReturnedNavigationUnit();
			nav.setNavigationData(new PaymentReturnedNavigationUnit.Data(segmentCount));
			getNavigation().open(nav);
		}
	}

	private void openPaymentSuccess(TransactionStatusModel transactionStatus) {

		if (getNavigation() != null) {
			PaymentSuccessNavigationUnit nav =
					new PaymentSuccessNavigationUnit();
			nav.setNavigationData(new PaymentSuccessNavigationUnit.FeeData(
					transactionStatus.discountedCommissionFee == null ? 0 :
							transactionStatus.discountedCommissionFee, segmentCount));
			getNavigation().open(nav);
		}
	}

	private void openPaymentUnConfirmed() {

		if (getNavigation() != null) {
			PaymentUnConfirmedNavigationUnit nav =
					new PaymentUnConfirmedNavigationUnit();
			// Opens a fresh unconfirmed screen with the same order data; both the UNCONFIRMED
			// status and a timeout end here.
			nav.setNavigationData(new PaymentUnConfirmedNavigationUnit.Data(orderId,
					aggregatorName, segmentCount));
			getNavigation().open(nav);
		}
	}

	private void openPaymentUnSuccess() {

		if (getNavigation() != null) {
			// The unsuccessful screen receives no navigation data.
			PaymentUnSuccessNavigationUnit nav = new PaymentUnSuccessNavigationUnit();
			getNavigation().open(nav);
		}
	}

	/**
	 * Both loading flags are cleared before routing. For example SUCCESSFUL opens the success
	 * screen and RETURNED opens the returned screen with segmentCount. A status outside the five
	 * checked opens nothing but still leaves the flags cleared. The caller sends the state
	 * afterwards.
	 */
	private void setTransactionStatus(TransactionStatusModel transactionStatus) {

		getStateModel().paymentInProgress = false;
		PaymentUnConfirmedFragmentStateModel sm =
				(PaymentUnConfirmedFragmentStateModel)getStateModel();
		sm.isLoadingTransactionInfo = false;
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
	 * Used for Back: the stack is cleared and the search screen is asked to check for the nearest
	 * trip order.
	 */
	public void onClose() {

		if (getNavigation() != null) {
			SearchNavigationUnit nav = new SearchNavigationUnit();
			nav.setClearStack(true);
			nav.checkNearestTripOrder(true);
			getNavigation().open(nav);
		}
	}

	@Override public void onFirstCreate() {

		super.onFirstCreate();
		// The state is sent even without navigation data, so the fragment starts with the
		// preloader hidden.
		getStateModel().paymentInProgress = false;
		if (getNavigation() != null) {
			PaymentUnConfirmedNavigationUnit.Data data =
					getNavigation().getData(new PaymentUnConfirmedNavigationUnit());
			if (data != null) {
				orderId = data.orderId;
				aggregatorName = data.aggregatorName;
				segmentCount = data.segmentCount;
			}
		}
		sendStateModel();
	}

	public void onHelpClicked() {

		if (getNavigation() != null) {
			PageContactsNavigationUnit nav = new PageContactsNavigationUnit();
			nav.setClearTop(false);
			nav.setNavigationData(new PageContactsNavigationUnit.Data(true, false));
			getNavigation().open(nav);
		}
	}

	public void onRefreshClicked() {

		PaymentUnConfirmedFragmentStateModel sm =
				(PaymentUnConfirmedFragmentStateModel)getStateModel();
		// The state is sent before the request so the fragment shows the preloader and hides the
		// keyboard while the check runs; backEnabled is set to false as well.
		sm.isLoadingTransactionInfo = true;
		sm.paymentInProgress = true;
		sm.backEnabled = false;
		sendStateModel();
		// When the network helper reports no connection, no request is made and the screen goes
		// straight to the timeout path.
		if (getApp().getNetworkHelper().isConnected("PaymentUnConfirmedFragmentPresenter")) {
			statusSubscription =
					commandFactory.getTransactionInfoCommand().checkTransactionsStatus(
							new OnTransactionInfoSuccess(), new OnTransactionInfoError(),
							getApp(), orderId);
		} else {
			onTransactionInfoTimeout();
		}
	}

	/**
	 * The flags are cleared and sent first so the preloader is hidden before this screen is
	 * reopened.
	 */
	public void onTransactionInfoTimeout() {

		PaymentUnConfirmedFragmentStateModel sm =
				(PaymentUnConfirmedFragmentStateModel)getStateModel();
		sm.paymentInProgress = false;
		sm.isLoadingTransactionInfo = false;
		sendStateModel();
		openPaymentUnConfirmed();
	}

	public void setOrderInteractor(OrderCachedInteractor interactor) {

		this.orderCachedInteractor = interactor;
	}

	public void setSchedulersProvider(SchedulersProvider schedulersProvider) {

		this.schedulersProvider = schedulersProvider;
	}

	public void unsubscribeStatus() {

		// Skips a null or already unsubscribed subscription, so calling this from onDestroy is
		// harmless even when no refresh ran.
		if (statusSubscription != null && !statusSubscription.isUnsubscribed()) {
			statusSubscription.unsubscribe();
		}
	}

	/**
	 * The handlers are inner classes so they can reach the presenter's state and navigation; their
	 * private constructors limit creation to the presenter.
	 */
	public class OnCancelBookingError implements Action1<Throwable> {

		private OnCancelBookingError() {}

		@Override
		public void call(Throwable throwable) {

			// The message is built but not output anywhere.
			new StringBuilder().append("OnCancelBookingError::call: ").append(throwable.getMessage());
			disposeCancelBooking();
		}
	}

	public class OnCancelBookingSuccess implements Action1<Void> {

		private OnCancelBookingSuccess() {}

		@Override
		public void call(Void aVoid) {

			disposeCancelBooking();
		}
	}

	public class OnTransactionInfoError implements Action1<Throwable> {

		private OnTransactionInfoError() {}

		@Override public void call(Throwable throwable) {

			// The message is built but not output anywhere.
			new StringBuilder().append(getClass().getName()).append(" ").append(throwable.getLocalizedMessage());
			// A timeout is handled the same way as being offline. Any other error is stored with
			// setError and stops the preloader, while isLoadingTransactionInfo keeps its true
			// value from the refresh.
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

		@Override public void call(TransactionStatusModel transactionStatus) {

			// Navigation to the next screen happens before the cleared flags are sent to the view.
			setTransactionStatus(transactionStatus);
			sendStateModel();
		}
	}
}
