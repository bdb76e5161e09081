/*
 * Builds Google Pay API JSON requests for a card payment in rubles, routed to a payment gateway,
 * and turns the returned payment data into a Base64 token string. The mutable gateway and
 * gatewayMerchantId fields are read each time a request is built, so they must be set before
 * possiblyShowGooglePayButton or getPaymentDataRequest is called. Every private property getter
 * builds new JSON on each read. The readiness request sends only the card networks and auth
 * methods. The payment request adds merchant info, the gateway tokenization specification and the
 * transaction totals.
 */
package com.evvotia.common.model.common

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.gson.JsonParser
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import rx.Single

class GooglePayService(val paymentsClient: PaymentsClient) {
    companion object {
        val API_VERSION = "apiVersion"
        val API_VERSION_MINOR = "apiVersionMinor"
        val TYPE = "type"
        val PARAMETERS = "parameters"
        val GATEWAY = "gateway"
        val GATEWAY_MERCHANT_ID = "gatewayMerchantId"
        val PAN_ONLY = "PAN_ONLY"
        val CRYPTOGRAM_3DS = "CRYPTOGRAM_3DS"
        val ALLOWED_AUTH_METHODS = "allowedAuthMethods"
        val ALLOWED_CARD_NETWORKS = "allowedCardNetworks"
        val BILLING_ADDRESS_REQUIRED = "billingAddressRequired"
        val BILLING_ADDRESS_PARAMETERS = "billingAddressParameters"
        val FORMAT = "format"
        val TOKENIZATION_SPECIFICATION = "tokenizationSpecification"
        val ALLOWED_PAYMENT_METHODS = "allowedPaymentMethods"
        val TOTAL_PRICE = "totalPrice"
        val TOTAL_PRICE_STATUS = "totalPriceStatus"
        val COUNTRY_CODE = "countryCode"
        val CURRENCY_CODE = "currencyCode"
        val CHECKOUT_OPTION = "checkoutOption"
        val MERCHANT_NAME = "merchantName"
        val TRANSACTION_INFO = "transactionInfo"
        val TOTAL_PRICE_LABEL = "totalPriceLabel"
        val DISPLAY_ITEMS = "displayItems"
        val MERCHANT_INFO = "merchantInfo"
        val SHIPPING_ADDRESS_REQUIRED = "shippingAddressRequired"
        val PHONE_NUMBER_REQUIRED = "phoneNumberRequired"
        val PAYMENT_METHOD_DATA = "paymentMethodData"
        val TOKENIZATION_DATA = "tokenizationData"
        val TOKEN = "token"
    }

    /**
     * An empty default for gateway or gatewayMerchantId makes possiblyShowGooglePayButton emit
     * false without asking the payments client.
     */
    var gateway: String = ""
    var gatewayMerchantId: String = ""

    /**
     * A computed getter, so each read yields a new array and callers that mutate it do not affect
     * later requests.
     */
    private val allowedCardAuthMethods: JSONArray
        get() = JSONArray().put(PAN_ONLY).put(CRYPTOGRAM_3DS)

    private val allowedCardNetworks: JSONArray
        get() = JSONArray().put("VISA").put("MASTERCARD")

    /**
     * A new object on every read, so cardPaymentMethod can add its tokenization key without that
     * key leaking into isReadyToPayRequest, which reuses this getter.
     */
    private val baseCardPaymentMethod: JSONObject
        @Throws(JSONException::class)
        get() {
            val cardPaymentMethod = JSONObject()
            cardPaymentMethod.put(TYPE, "CARD")

            val parameters = JSONObject()
            parameters.put(ALLOWED_AUTH_METHODS, allowedCardAuthMethods)
            parameters.put(ALLOWED_CARD_NETWORKS, allowedCardNetworks)

            cardPaymentMethod.put(PARAMETERS, parameters)

            return cardPaymentMethod
        }

    /**
     * Both request builders start from this version pair and then add their own keys to the new
     * object.
     */
    private val baseRequest: JSONObject
        @Throws(JSONException::class)
        get() = JSONObject().put(API_VERSION, 2).put(API_VERSION_MINOR, 0)

    private val cardPaymentMethod: JSONObject
        @Throws(JSONException::class)
        get() {
            val cardPaymentMethod = baseCardPaymentMethod
            cardPaymentMethod.put(TOKENIZATION_SPECIFICATION, getGatewayTokenizationSpecification())

            return cardPaymentMethod
        }

    @Throws(JSONException::class)
    private fun getDisplayItems(price: String): JSONArray {
        val array = JSONArray()
        val orderItem = JSONObject()
        orderItem.put("label", "ЖД Билеты")
        orderItem.put("type", "SUBTOTAL")
        orderItem.put("price", price)
        array.put(orderItem)
        return array
    }

    @Throws(JSONException::class)
    private fun getGatewayTokenizationSpecification(): JSONObject {
        // The anonymous JSONObject subclasses fill themselves in init blocks, reading gateway and
        // gatewayMerchantId at call time; empty values are written as they are.
        return object : JSONObject() {
            init {
                put(TYPE, "PAYMENT_GATEWAY")

                put(PARAMETERS, object : JSONObject() {
                    init {
                        put(GATEWAY, gateway)
                        put(GATEWAY_MERCHANT_ID, gatewayMerchantId)
                    }
                })
            }
        }
    }

    @get:Throws(JSONException::class)
    private val merchantInfo: JSONObject
        get() = JSONObject().put(MERCHANT_NAME, "Оплата билетов")

    /**
     * The same price string is both the total and the price of the single SUBTOTAL display item,
     * so the item list always sums to the total, e.g. "1500.00" appears twice.
     */
    @Throws(JSONException::class)
    private fun getTransactionInfo(price: String): JSONObject {
        val transactionInfo = JSONObject()
        transactionInfo.put(DISPLAY_ITEMS, getDisplayItems(price))
        transactionInfo.put(TOTAL_PRICE_STATUS, "FINAL")
        transactionInfo.put(TOTAL_PRICE, price)
        transactionInfo.put(COUNTRY_CODE, "RU")
        transactionInfo.put(CURRENCY_CODE, "RUB")
        transactionInfo.put(CHECKOUT_OPTION, "COMPLETE_IMMEDIATE_PURCHASE")
        transactionInfo.put(TOTAL_PRICE_LABEL, "Итого:")
        return transactionInfo
    }

    /**
     * Returns null instead of throwing when JSON building fails; possiblyShowGooglePayButton
     * treats null as a reason not to query the client.
     */
    val isReadyToPayRequest: JSONObject?
        get() {
            var request: JSONObject? = null
            try {
                request = baseRequest
                request!!.put(ALLOWED_PAYMENT_METHODS, JSONArray().put(baseCardPaymentMethod))
            } catch (e: JSONException) {
                request = null
            }

            return request
        }

    /**
     * Returns the full request for the payment sheet, or null when any JSONException is raised
     * while it is assembled.
     */
    fun getPaymentDataRequest(price: String): JSONObject? {
        var paymentDataRequest: JSONObject? = null
        try {
            paymentDataRequest = baseRequest
            if (paymentDataRequest != null) {
                paymentDataRequest.put(MERCHANT_INFO, merchantInfo)
                paymentDataRequest.put(ALLOWED_PAYMENT_METHODS, JSONArray().put(cardPaymentMethod))
                paymentDataRequest.put(TRANSACTION_INFO, getTransactionInfo(price))
            }
        } catch (e: JSONException) {
            paymentDataRequest = null
        }
        return paymentDataRequest
    }

    /**
     * Walks paymentMethodData, then tokenizationData, then token, and returns an empty string when
     * any of these keys is missing. A member present with another JSON type makes the Gson
     * accessors throw instead.
     */
    fun getToken(paymentData: PaymentData): String {
        val jsonParser = JsonParser()

        val paymentMethodData = jsonParser.parse(paymentData.toJson()).asJsonObject

        if (paymentMethodData != null
            && paymentMethodData.has(PAYMENT_METHOD_DATA)
        ) {
            val cardInfo = paymentMethodData.getAsJsonObject(PAYMENT_METHOD_DATA)
            if (cardInfo != null
                && cardInfo.has(TOKENIZATION_DATA)
            ) {
                val tokenizationData = cardInfo.getAsJsonObject(TOKENIZATION_DATA)
                if (tokenizationData != null && tokenizationData.has(TOKEN)) {
                    val token = tokenizationData.getAsJsonPrimitive(TOKEN)

                    if (token != null) {
                        // The token value is itself JSON text: it is parsed again, reserialized by
                        // Gson, encoded as UTF-8 bytes and Base64-encoded with NO_WRAP, so the
                        // result has no line breaks. Text that is not valid JSON makes the parse
                        // throw.
                        return Base64.encodeToString(jsonParser.parse(token.asString).toString().toByteArray(), Base64.NO_WRAP)
                    }
                }
            }
        }
        return ""
    }

    /**
     * A case-insensitive substring test, so a gateway of "PayOnline" or "payonline-test" gives
     * true and an empty gateway gives false.
     */
    fun isPayOnline(): Boolean {
        return if (gateway.isNotEmpty())
            gateway.contains("payonline", ignoreCase = true)
        else
            false
    }

    /**
     * Emits through onSuccess only and never calls onError, so both failure and not-ready reach
     * subscribers as false.
     */
    fun possiblyShowGooglePayButton(): Single<Boolean> {
        return Single.create { subscriber ->
            if (gateway.isEmpty() || gatewayMerchantId.isEmpty()) {
                subscriber.onSuccess(false)
                return@create
            }

            val json = isReadyToPayRequest ?: return@create

            // The JSON is passed as a string because IsReadyToPayRequest.fromJson parses text, not
            // a JSONObject.
            val request = IsReadyToPayRequest.fromJson(json.toString())

            val readyToPayTask: Task<Boolean> = paymentsClient.isReadyToPay(request)
            // The client call is asynchronous, so the Single emits only when this listener runs. A
            // failed task is mapped to false rather than passed on as an error.
            readyToPayTask.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    subscriber.onSuccess(task.result)
                } else {
                    subscriber.onSuccess(false)
                }
            }
        }
    }
}
