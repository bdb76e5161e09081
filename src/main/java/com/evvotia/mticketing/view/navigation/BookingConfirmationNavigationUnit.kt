/*
 * Opens the booking-confirmation screen, optionally going back to an existing one with data.
 * Callers set the back-navigation flag and the holder before navigate. Only when the flag is true
 * does the intent carry the holder and the clear-top and single-top flags. The confirmation screen
 * reads the holder back through getNavigationData.
 */
package com.evvotia.mticketing.view.navigation

import android.content.Intent
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.stages.bookingconfirmation.activity.BookingConfirmationActivity
import java.io.Serializable
import kotlin.jvm.JvmField

class BookingConfirmationNavigationUnit : NavigationUnit<BookingConfirmationNavigationUnit.BookingConfirmationData>() {

    private var bookingConfirmationData: BookingConfirmationData? = null
    private var isBackNavigation = false

    companion object {
        private const val BOOKING_EXTRA = "BOOKING_EXTRA"
    }

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, BookingConfirmationActivity::class.java)
        // With CLEAR_TOP plus SINGLE_TOP, an existing confirmation screen in the task is kept and
        // the screens above it are finished. The intent then reaches it through onNewIntent.
        if (isBackNavigation) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(BOOKING_EXTRA, bookingConfirmationData)
        }
        navigation.activity.startActivity(intent)
    }

    fun setBackNavigation(backNavigation: Boolean) {
       this.isBackNavigation = backNavigation
    }

    fun setNavigationData(data: BookingConfirmationData) {
        bookingConfirmationData = data
    }

    /**
     * Yields null when the extra is absent, as on a forward launch. An extra of another type fails
     * the cast.
     */
    override fun getNavigationData(navigation: Navigation): BookingConfirmationData? {
        return navigation.activity
            .intent.getSerializableExtra(BOOKING_EXTRA) as BookingConfirmationData?
    }

    class BookingConfirmationData : Serializable {
        @JvmField var paymentErrorResId = 0
        @JvmField var showPaymentErrorDialog = false
        @JvmField var showTransactionInfoErrorDialog = false
        var insuranceIdsNeedToCancel: List<Long>? = null
        var fromPaymentWithError = false
        var showUnsuccesfullDialog = false
        var throwableError: Throwable? = null
    }
}
