/*
 * When the activity receives a new intent, copies the booking-confirmation navigation data into
 * the shared ViewModel: the error, the insurance ids to cancel and the payment-error flag. If
 * navigation or its data is null, the ViewModel stays unchanged.
 */
package com.evvotia.common.view.stages.bookingconfirmation.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.view.navigation.BookingConfirmationNavigationUnit
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel

class BookingConfirmationActivityPresenter : BasePresenter<BookingConfirmationActivityStateModel, BookingConfirmation_ViewModel>() {
    fun onNewIntent() {
        navigation
            ?.getData(BookingConfirmationNavigationUnit())
            ?.apply {
                viewModel.throwableError =
                    this.throwableError
                viewModel.insuranceIdsNeedToCancel =
                    this.insuranceIdsNeedToCancel
                viewModel.isFromPaymentWithError =
                    this.fromPaymentWithError
            }
    }
}
