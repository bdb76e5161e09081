/*
 * Collects payment details through setters into one serializable PaymentData, then starts
 * PaymentActivity with it as an intent extra. On the receiving side, getNavigationData reads it
 * back under the same key. Each setter creates the PaymentData on first use, so setters may run in
 * any order before navigate. setNavigationData replaces the whole object instead.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.payment.activity.PaymentActivity
import java.io.Serializable

class PaymentNavigationUnit : NavigationUnit<PaymentNavigationUnit.PaymentData>() {
    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, PaymentActivity::class.java)
        // paymentData is passed as it stands, so it is null here if no setter ran or if
        // setNavigationData was given null.
        intent.putExtra(PAYMENT_EXTRA, paymentData)
        navigation.activity.startActivity(intent)
    }

    fun setAddInsurance(addInsurance: Boolean) {
        if (paymentData == null) {
            paymentData = PaymentData()
        }

        paymentData!!.addInsurance = addInsurance
    }

    fun setAggregatorName(aggregatorName: String?) {
        if (paymentData == null) {
            paymentData = PaymentData()
        }

        paymentData!!.aggregatorName = aggregatorName
    }

    /**
     * Ids are appended, not replaced: calls with [1, 2] and then [3] leave [1, 2, 3]. A null list
     * adds nothing but still creates the PaymentData.
     */
    fun setBookedInsuranceIds(ids: List<Int>?) {
        if (paymentData == null) {
            paymentData = PaymentData()
        }

        if (ids != null) {
            if (paymentData!!.bookedInsuranceIds == null) {
                paymentData!!.bookedInsuranceIds = ArrayList()
            }

            paymentData!!.bookedInsuranceIds!!.addAll(ids)
        }
    }

    fun setNavigationData(data: PaymentData?) {
        paymentData = data
    }

    override fun getNavigationData(navigation: Navigation): PaymentData {
        // Expects the activity to have been started with this extra holding a PaymentData.
        return navigation.activity.intent.getSerializableExtra(PAYMENT_EXTRA) as PaymentData
    }

    fun setOrderGUID(orderGUID: Long) {
        if (paymentData == null) {
            paymentData = PaymentData()
        }

        paymentData!!.orderGUID = orderGUID
    }

    fun setOrderId(orderId: Long) {
        if (paymentData == null) {
            paymentData = PaymentData()
        }

        paymentData!!.orderId = orderId
    }

    fun setRedirectionForm(redirectionForm: String) {
        if (paymentData == null) {
            paymentData = PaymentData()
        }

        paymentData!!.redirectionForm = redirectionForm
    }

    fun setTransactionId(transactionId: String?) {
        if (paymentData == null) {
            paymentData = PaymentData()
        }

        paymentData!!.transactionId = transactionId
    }

    /**
     * Shared by every setter and by navigate, and null until one of them fills it.
     */
    private var paymentData: PaymentData? = null

    /**
     * Until set, the redirection form is empty and both ids are zero.
     */
    class PaymentData : Serializable {
        var addInsurance = false
        var redirectionForm: String = ""
        var transactionId: String? = null
        var aggregatorName: String? = null
        var orderId = 0L
        var orderGUID = 0L
        var bookedInsuranceIds: MutableList<Int>? = null

    }

    companion object {
        private const val PAYMENT_EXTRA = "PAYMENT_EXTRA"
    }
}
