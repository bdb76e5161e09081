/*
 * Launches the booking confirmation screen with a serializable bundle of flags and ids in the
 * intent extras, and reads that bundle back on the receiving side. Callers set the data and the
 * back-navigation flag before calling navigate, and the confirmation screen then calls
 * getNavigationData.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivity
import java.io.Serializable

class BookingConfirmationNavigationUnit : NavigationUnit<BookingConfirmationNavigationUnit.BookingConfirmationData>() {

    /**
     * When true, navigate adds CLEAR_TOP and SINGLE_TOP, so an existing confirmation screen in the
     * stack is brought back and the activities above it are finished, rather than a new copy being
     * stacked.
     */
    private var isBackNavigation = false
    private var bookingConfirmationData: BookingConfirmationData = BookingConfirmationData()

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, BookingConfirmationActivity::class.java)
        if (isBackNavigation) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        intent.putExtra(BOOKING_EXTRA, bookingConfirmationData)
        navigation.activity.startActivity(intent)
    }

    fun setBackNavigation(backNavigation: Boolean) {
        this.isBackNavigation = backNavigation
    }

    fun setNavigationData(data: BookingConfirmationData) {
        bookingConfirmationData = data
    }

    /**
     * Reads the bundle from the current activity's launching intent and also stores it in this
     * unit, so a later navigate from the same unit resends it. The intent must carry the extra,
     * because a missing one makes the non-null cast fail.
     */
    override fun getNavigationData(navigation: Navigation): BookingConfirmationData {
        return (navigation.activity.intent.getSerializableExtra(BOOKING_EXTRA) as BookingConfirmationData).also {
            bookingConfirmationData = it
        }
    }

    class BookingConfirmationData : Serializable {
        var throwableError: Throwable? = null

        var showUnsuccesfullDialog: Boolean = false

        @JvmField
        var showPaymentErrorDialog: Boolean = false

        @JvmField
        var showTransactionInfoErrorDialog: Boolean = false

        @JvmField
        var paymentErrorResId: Int = 0

        var prepayOrderId: Long? = null

        var insuranceIdsNeedToCancel: List<Long>? = null

        var justCloseOnCancel: Boolean = false

        var isPreBooking: Boolean = false

        var isTransfer: Boolean = false

        var fromPaymentWithError = false
    }

    companion object {

        private const val BOOKING_EXTRA = "BOOKING_EXTRA"
    }
}
