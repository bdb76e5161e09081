/*
 * Converts payment options between the domain PaymentDataModel, the fromhessiantorefactor
 * PaymentData, and the api18 PaymentData request model. Payment types are mapped by enum name
 * through valueOf, which throws IllegalArgumentException when a name is missing from the target
 * enum. The object keeps no state, so each method stands alone.
 */
package com.evvotia.common.data.services.mappers

import com.google.gson.GsonBuilder
import com.evvotia.common.api18.model.ThreedsData
import com.evvotia.common.domain.models.PaymentDataModel
import com.evvotia.common.domain.models.fromhessiantorefactor.PaymentData
import com.evvotia.common.domain.models.fromhessiantorefactor.Price
import com.evvotia.common.domain.models.to50.AdditionalServices
import com.evvotia.common.mvp.common.defaultValueIfNull

object PaymentDataMapper {


    /**
     * Returns the first GOOGLE_PAY entry found, or null when the set is null or has none. HashSet
     * order is unspecified, so if there are several GOOGLE_PAY entries, any one of them may be
     * returned.
     */
    fun getGooglePayPaymentData(paymentDataModel: HashSet<PaymentDataModel>?): PaymentDataModel? {
        return paymentDataModel?.find { item -> item?.type == PaymentDataModel.Type.GOOGLE_PAY }
    }

    /**
     * Builds the api18 request. The method is mapped through map(type), and the promo code falls
     * back to defaultValueIfNull when it is absent. 3-D Secure data is attached only when it is
     * given. The refund service is added only when additionalServices is non-null, with
     * garantyOfRefund treated as false when it is null.
     */
    fun mapPaymentDataModel(
        paymentDataModel: PaymentDataModel, threedsData: ThreedsData?,
        additionalServices: AdditionalServices?
    ): com.evvotia.common.api18.model.PaymentData {
        val paymentData = com.evvotia.common.api18.model.PaymentData()
        paymentData.technicalBroker = paymentDataModel.aggregatorId
        paymentData.method = map(type = paymentDataModel.type)
        val gson = GsonBuilder().setPrettyPrinting().create()
        val prettyJson1 = gson.toJson(paymentDataModel.promoCode)
        paymentData.promocode = defaultValueIfNull(paymentDataModel.promoCode?.code)
        paymentData.samsungToken = paymentDataModel.samsungPayToken
        paymentData.googleToken = paymentDataModel.googlePayToken
        threedsData?.let { it1 -> paymentData.setThreedsData(it1) }
        additionalServices?.let {
            paymentData.addFeeRefundService(
                defaultValueIfNull(
                    additionalServices.garantyOfRefund,
                    false
                )
            )
        }
        return paymentData
    }

    /**
     * The type is matched by its name, so PaymentDataModel.Type must contain the same constant
     * name. The price comes from price.realPrice.
     */
    fun map(paymentData: PaymentData): PaymentDataModel {
        val paymentDataModel = PaymentDataModel(
            PaymentDataModel.Type.valueOf(paymentData.type.toString()), paymentData.agregatorId,
            paymentData.price.realPrice
        )
        paymentDataModel.isAddInsurance = paymentData.isAddInsurance
        return paymentDataModel
    }

    /**
     * A null list gives an empty set. Entries with a null type are skipped rather than failing.
     * Entries that are equal under PaymentDataModel's equals are kept only once.
     */
    fun map(paymentDataList: List<PaymentData>?): HashSet<PaymentDataModel> {
        val paymentDataSet = HashSet<PaymentDataModel>()
        if (paymentDataList != null) {
            for (paymentData in paymentDataList) {
                val paymentDataModel = paymentData.type?.let {
                    PaymentDataModel(
                        PaymentDataModel.Type.valueOf(it.toString()),
                        paymentData.agregatorId, paymentData.price.realPrice
                    )
                }
                paymentDataModel?.isAddInsurance = paymentData.isAddInsurance
                paymentDataModel?.let { paymentDataSet.add(it) }
            }
        }
        return paymentDataSet
    }

    fun map(paymentDataModel: PaymentDataModel): PaymentData {
        val paymentData = PaymentData()
        paymentData.agregatorId = paymentDataModel.aggregatorId
        paymentData.type = PaymentData.Type.valueOf(paymentDataModel.type.toString())
        paymentData.isAddInsurance = paymentDataModel.isAddInsurance
        // The currency is always "RUB", whatever the model held.
        paymentData.price = Price(paymentDataModel.price.toDouble(), "RUB")
        val gson = GsonBuilder().setPrettyPrinting().create()
        val prettyJson1 = gson.toJson(paymentDataModel.promoCode)
        paymentData.promoCode = paymentDataModel.promoCode
        paymentData.samsungToken = paymentDataModel.samsungPayToken
        return paymentData
    }

    /**
     * The six listed types map to the enum constant with the same name, and any other type becomes
     * CREDITCARD.
     */
    fun map(type: PaymentDataModel.Type): com.evvotia.common.api18.model.PaymentData.MethodEnum {
        return when (type) {
            PaymentDataModel.Type.CREDITCARD -> com.evvotia.common.api18.model.PaymentData.MethodEnum.CREDITCARD
            PaymentDataModel.Type.PAYPAL -> com.evvotia.common.api18.model.PaymentData.MethodEnum.PAYPAL
            PaymentDataModel.Type.APPLE_PAY -> com.evvotia.common.api18.model.PaymentData.MethodEnum.APPLE_PAY
            PaymentDataModel.Type.SAMSUNG_PAY -> com.evvotia.common.api18.model.PaymentData.MethodEnum.SAMSUNG_PAY
            PaymentDataModel.Type.GOOGLE_PAY -> com.evvotia.common.api18.model.PaymentData.MethodEnum.GOOGLE_PAY
            PaymentDataModel.Type.SBP_PAY -> com.evvotia.common.api18.model.PaymentData.MethodEnum.SBP_PAY
            else -> com.evvotia.common.api18.model.PaymentData.MethodEnum.CREDITCARD
        }
    }
}
