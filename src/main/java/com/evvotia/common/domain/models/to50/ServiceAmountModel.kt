/*
 * Keeps one price breakdown and fills it in three ways: map overwrites it from an API
 * ServiceAmount or a BaggageTicket, copy takes values from another model, and add sums a meal or
 * baggage ticket onto what is already held. Each sum wraps its Double values in BigDecimal, adds
 * them, and converts the result back to Double. A null argument to any method leaves the model as
 * it was.
 */
package com.evvotia.common.domain.models.to50

import com.evvotia.common.api18.model.BaggageTicket
import com.evvotia.common.api18.model.MealTicket
import com.evvotia.common.api18.model.ServiceAmount
import com.evvotia.common.mvp.common.defaultValueIfNull
import java.io.Serializable
import java.math.BigDecimal

class ServiceAmountModel: Serializable{
    var amount: Double? = null
    var fee: Double? = null
    var totalFee: Double? = null
    var discount: Double? = null
    var guaranteedFeeRefundService: Double? = null
    var total: Double? = null

    fun add(mealTicket: MealTicket?) {
        if (mealTicket != null) {
            // A null field starts from whatever defaultValueIfNull returns. The ticket's amount
            // only goes into amount and total.
            amount = (BigDecimal((amount.defaultValueIfNull())) + BigDecimal(mealTicket.amount.toDouble())).toDouble()
            fee = (BigDecimal(fee.defaultValueIfNull()) + BigDecimal(mealTicket.fee.toDouble())).toDouble()
            // totalFee grows by the same ticket fee as fee, so the two stay equal when the model
            // is built only by adds from zero.
            totalFee = (BigDecimal(totalFee.defaultValueIfNull()) + BigDecimal(mealTicket.fee.toDouble())).toDouble()
            // total grows by amount plus fee. For example, a 100 meal with a 5 fee raises total by
            // 105.
            total = (BigDecimal(total.defaultValueIfNull()) + BigDecimal(mealTicket.amount.toDouble()) + BigDecimal(mealTicket.fee.toDouble())).toDouble()
        }
    }

    /**
     * Copies all six fields. The parameter shares its name with the class, so inside the block
     * that name refers to the argument.
     */
    fun copy(ServiceAmountModel: ServiceAmountModel?) {
        if (ServiceAmountModel != null){
            amount = ServiceAmountModel.amount
            fee = ServiceAmountModel.fee
            totalFee = ServiceAmountModel.totalFee
            discount = ServiceAmountModel.discount
            guaranteedFeeRefundService = ServiceAmountModel.guaranteedFeeRefundService
            total = ServiceAmountModel.total
        }
    }

    fun map(serviceAmount: ServiceAmount?) {
        if (serviceAmount != null){
            amount = serviceAmount.amount
            fee = serviceAmount.fee
            totalFee = serviceAmount.totalFee
            discount = serviceAmount.discount
            guaranteedFeeRefundService = serviceAmount.guaranteedFeeRefundService
            total = serviceAmount.total
        }
    }

    /**
     * Overwrites amount, fee, totalFee and total, but not discount or guaranteedFeeRefundService,
     * which keep their old values.
     */
    fun map(baggageTicket: BaggageTicket?) {
        if (baggageTicket != null){
            amount = baggageTicket.amount.toDouble()
            fee = baggageTicket.fee.toDouble()
            totalFee = baggageTicket.fee.toDouble()
            // With amount 100 and fee 5, total becomes 105.
            total = (BigDecimal(baggageTicket.amount.toDouble()) + BigDecimal(baggageTicket.fee.toDouble())).toDouble()
        }
    }

    /**
     * Like add(MealTicket), this never touches discount or guaranteedFeeRefundService.
     */
    fun add(baggageTicket: BaggageTicket?) {
        if (baggageTicket != null){
            amount = (BigDecimal(amount.defaultValueIfNull()) + BigDecimal(baggageTicket.amount.toDouble())).toDouble()
            fee = (BigDecimal(fee.defaultValueIfNull()) + BigDecimal(baggageTicket.fee.toDouble())).toDouble()
            this.totalFee = (BigDecimal(totalFee.defaultValueIfNull()) + BigDecimal(baggageTicket.fee.toDouble())).toDouble()
            total = (BigDecimal(total.defaultValueIfNull()) + BigDecimal(baggageTicket.amount.toDouble()) + BigDecimal(baggageTicket.fee.toDouble())).toDouble()
        }
    }
}
