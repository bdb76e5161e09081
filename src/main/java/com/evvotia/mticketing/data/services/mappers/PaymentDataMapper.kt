/*
 * Converts payment data between the domain PaymentDataModel, the older fromhessiantorefactor
 * PaymentData and the api18 request PaymentData. Payment types are converted by enum name through
 * valueOf, so a name missing from the target enum throws IllegalArgumentException. The api18
 * method enum is the exception: it uses an explicit table with a CREDITCARD fallback.
 */
package com.evvotia.mticketing.data.services.mappers

import com.google.gson.GsonBuilder
import com.evvotia.mticketing.api18.model.ThreedsData
import com.evvotia.mticketing.domain.models.PaymentDataModel
import com.evvotia.mticketing.domain.models.PaymentDataModel.Type
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.PaymentData
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.Price
import com.evvotia.mticketing.domain.models.to50.AdditionalServices
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull

object PaymentDataMapper {
    /**
     * Returns the first GOOGLE_PAY entry. It returns null when there is none or when the set
     * itself is null.
     */
    fun getGooglePayPaymentData(paymentDataModel: HashSet<PaymentDataModel>?): PaymentDataModel? {
        return paymentDataModel?.find { paymentData -> paymentData.type == Type.GOOGLE_PAY }
    }

    /**
     * The price stored is price.realPrice, and isAddInsurance is copied after construction.
     */
    fun map(paymentData: PaymentData): PaymentDataModel {
        return PaymentDataModel(PaymentDataModel.Type.valueOf(paymentData.type.toString()), paymentData.agregatorId, paymentData.price.realPrice).apply {
            isAddInsurance = paymentData.isAddInsurance
        }
    }

    /**
     * Builds the request object from the model. The method enum comes from the map(type) overload
     * below.
     */
    fun mapPaymentDataModel(paymentDataModel: PaymentDataModel, threedsData: ThreedsData?, additionalServices: AdditionalServices?): com.evvotia.mticketing.api18.model.PaymentData {
        val paymentData = com.evvotia.mticketing.api18.model.PaymentData()
        paymentData.technicalBroker = paymentDataModel.aggregatorId
        paymentData.method = map(paymentDataModel.type)
        val builder = GsonBuilder()
        val gson = builder.setPrettyPrinting().create()

        if (paymentDataModel.promoCode != null) {
            "${javaClass.name} ${gson.toJson(paymentDataModel.promoCode)}"
        }

        paymentData.promocode = paymentDataModel.promoCode?.code.defaultValueIfNull()
        paymentData.samsungToken = paymentDataModel.samsungPayToken
        paymentData.googleToken = paymentDataModel.googlePayToken

        // threedsData and the refund service are set only when their arguments are non-null.
        // Otherwise the request keeps whatever the api18 constructor sets.
        if (threedsData != null)
            paymentData.threedsData = threedsData

        if (additionalServices != null) {
            // The refund fee flag comes from garantyOfRefund, passed through
            // defaultValueIfNull(false).
            paymentData.addFeeRefundService(additionalServices.garantyOfRefund.defaultValueIfNull(false))
        }

        return paymentData
    }

    /**
     * A null list gives an empty set, and entries with a null type are skipped. Because the result
     * is a HashSet, models that compare equal collapse into one entry.
     */
    fun map(paymentDataList: List<PaymentData>?): HashSet<PaymentDataModel> {
        val paymentDataModelHashSet = hashSetOf<PaymentDataModel>()
        paymentDataList?.forEach { paymentData ->
            paymentData.type?.let {
                paymentDataModelHashSet.add(PaymentDataModel(PaymentDataModel.Type.valueOf(paymentData.type.toString()), paymentData.agregatorId, paymentData.price.realPrice).apply {
                    isAddInsurance = paymentData.isAddInsurance
                })
            }
        }

        return paymentDataModelHashSet
    }

    fun map(paymentDataModel: PaymentDataModel): PaymentData {
        return PaymentData().apply {
            agregatorId = paymentDataModel.aggregatorId
            type = PaymentData.Type.valueOf(paymentDataModel.type.toString())
            isAddInsurance = paymentDataModel.isAddInsurance
            // The price is always wrapped with the currency "RUB", whatever currency the model
            // came from.
            price = Price(paymentDataModel.price, "RUB")

            val builder = GsonBuilder()
            val gson = builder.setPrettyPrinting().create()
            "${this@PaymentDataMapper.javaClass.name} ${gson.toJson(paymentDataModel.promoCode)}"

            promoCode = paymentDataModel.promoCode
            samsungToken = paymentDataModel.samsungPayToken
        }
    }

    /**
     * Any type without its own branch is sent as CREDITCARD.
     */
    fun map(type: PaymentDataModel.Type): com.evvotia.mticketing.api18.model.PaymentData.MethodEnum {
        return when (type) {
            Type.CREDITCARD -> com.evvotia.mticketing.api18.model.PaymentData.MethodEnum.CREDITCARD
            Type.PAYPAL -> com.evvotia.mticketing.api18.model.PaymentData.MethodEnum.PAYPAL
            Type.APPLE_PAY -> com.evvotia.mticketing.api18.model.PaymentData.MethodEnum.APPLE_PAY
            Type.SAMSUNG_PAY -> com.evvotia.mticketing.api18.model.PaymentData.MethodEnum.SAMSUNG_PAY
            Type.GOOGLE_PAY -> com.evvotia.mticketing.api18.model.PaymentData.MethodEnum.GOOGLE_PAY
            Type.SBP_PAY -> com.evvotia.mticketing.api18.model.PaymentData.MethodEnum.SBP_PAY
            else -> {
                com.evvotia.mticketing.api18.model.PaymentData.MethodEnum.CREDITCARD
            }
        }
    }


}
