/*
 * Copies the booking confirmation navigation payload (error, insurance ids to cancel, payment
 * error flag) into the shared view model when the activity gets a new intent.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.activity

import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.navigation.BookingConfirmationNavigationUnit
import com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel

class BookingConfirmationActivityPresenter : BasePresenter<BookingConfirmationActivityStateModel, BookingConfirmation_ViewModel>() {
    fun onNewIntent() {
        val navigation: Navigation? = navigation
        navigation?.let {
            // If there is no navigation or no data for this unit, the view model keeps its
            // previous values.
            it.getData(BookingConfirmationNavigationUnit())?.let { data ->
                viewModel.throwableError = data.throwableError
                viewModel.insuranceIdsNeedToCancel = data.insuranceIdsNeedToCancel
                viewModel.fromPaymentWithError = data.fromPaymentWithError
            }
        }
    }
}
