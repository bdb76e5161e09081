/*
 * Starts PassengersActivity with an optional PassengerData payload, and getNavigationData reads it
 * back on that screen. Callers set the payload and the back-navigation switch before navigate.
 * Both are plain fields of the unit, so a reused unit keeps earlier values.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.domain.models.PassengerPassage
import com.evvotia.common.domain.models.to50.TransferTrainsModel
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.passengers.activity.PassengersActivity
import java.io.Serializable

class PassengerPassagesNavigationUnit : NavigationUnit<PassengerPassagesNavigationUnit.PassengerData>() {

    private var passengerData: PassengerData? = null
    private var isBackNavigation = false
    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, PassengersActivity::class.java)
        // For back navigation, these flags bring an existing PassengersActivity in the task to the
        // top. They clear the screens above it and reuse that instance instead of stacking a new
        // one.
        if (isBackNavigation) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // A null payload is stored as a null extra, which getNavigationData then returns as null.
        intent.putExtra(PASSENGER_DATA_EXTRA, passengerData)
        navigation.activity.startActivity(intent)
    }

    fun setBackNavigation(backNavigation: Boolean) {
        isBackNavigation = backNavigation
    }

    fun setNavigationData(data: PassengerData?) {
        passengerData = data
    }

    override fun getNavigationData(navigation: Navigation): PassengerData? {
        val `object` = navigation.activity.intent.getSerializableExtra(PASSENGER_DATA_EXTRA)
        // Returns null instead of throwing when the extra is missing or of another type.
        return if (`object` is PassengerData) `object` else null
    }

    class PassengerData : Serializable {
        var passengerPassageList: List<PassengerPassage>? = null
        var paymentErrorResId: Int = 0
        var isTransfer: Boolean = false
        var isPreBooking: Boolean = false
        var segmentIdAfterEditRoute: Int = 0
        var transferTrainsModel: TransferTrainsModel? = null
        var showTransactionInfoErrorDialog: Boolean = false
        var showTransactionInfoTimeoutDialog: Boolean = false
        var showPaymentErrorDialog: Boolean = false
        var showConnectionErrorDialog: Boolean = false
        var showPaymentCanceled: Boolean = false
        /**
         * Every field, including the throwable, has to serialize when the intent is written, so
         * the list elements and the transfer model must be Serializable too.
         */
        var throwableError: Throwable? = null

    }

    companion object {
        private const val PASSENGER_DATA_EXTRA = "PASSENGER_DATA_EXTRA"
    }
}
