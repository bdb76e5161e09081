/*
 * Builds the Google Pay JSON requests for a ticket purchase, checks whether the device can pay,
 * and pulls the payment token out of the result. Private helpers each build one JSON fragment, and
 * two public methods put them together into the readiness request and the full payment request.
 * The mutable gateway and merchant-id fields are shared state. They gate the readiness check and
 * are copied into the tokenization block, so callers set them before building a payment request.
 * The returned PaymentData then goes through getToken, which yields a Base64 form of the gateway
 * token.
 */
package com.evvotia.mticketing.model.common

import android.util.Base64
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.gson.JsonParser
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import rx.Single

class GooglePayService(val paymentsClient: PaymentsClient) {
    /**
     * Both values must be non-empty, or possiblyShowGooglePayButton reports false without calling
     * the payments client.
     */
    var gateway = ""
    var gatewayMerchantId = ""

    private fun getAllowedCardAuthMethods(): JSONArray = JSONArray().put(PAN_ONLY).put(CRYPTOGRAM_3DS)

    private fun getAllowedCardNetworks(): JSONArray = JSONArray().put("VISA").put("MASTERCARD")

    /**
     * Holds the card type, auth methods and networks but no tokenization block. The readiness
     * request uses it alone, so that request does not depend on the gateway fields.
     */
    private fun getBaseCardPaymentMethod(): JSONObject {
        val cardPaymentMethod = JSONObject()
        cardPaymentMethod.put(TYPE, "CARD")

        val parameters = JSONObject()
        parameters.put(ALLOWED_AUTH_METHODS, getAllowedCardAuthMethods())
        parameters.put(ALLOWED_CARD_NETWORKS, getAllowedCardNetworks())

        cardPaymentMethod.put(PARAMETERS, parameters)
        return cardPaymentMethod
    }

    private fun getBaseRequest(): JSONObject = JSONObject().put(API_VERSION, 2).put(API_VERSION_MINOR, 0)

    /**
     * Adds the gateway tokenization block to a fresh base card method; only the payment request
     * uses this form.
     */
    private fun getCardPaymentMethod() = getBaseCardPaymentMethod().apply { put(TOKENIZATION_SPECIFICATION, getGatewayTokenizationSpecification()) }

    /**
     * Builds one SUBTOTAL line whose price is the same string used as the total, so the two always
     * match.
     */
    private fun getDisplayItems(price: String): JSONArray {
        val array = JSONArray()
        val item = JSONObject()
        item.put("label", "ЖД Билеты")
        item.put("type", "SUBTOTAL")
        item.put("price", price)
        array.put(item)
        return array
    }

    /**
     * The init blocks fill the anonymous JSONObject subclasses at construction. The gateway values
     * are read at call time, not when the service is created.
     */
    private fun getGatewayTokenizationSpecification(): JSONObject {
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

    private fun getMerchantInfo(): JSONObject? = JSONObject().put(MERCHANT_NAME, "Оплата билетов")

    /**
     * A FINAL status combined with COMPLETE_IMMEDIATE_PURCHASE marks the amount as fixed, with no
     * later checkout step.
     */
    private fun getTransactionInfo(price: String): JSONObject {
        return JSONObject().apply {
            put(DISPLAY_ITEMS, getDisplayItems(price))
            put(TOTAL_PRICE_STATUS, "FINAL")
            put(TOTAL_PRICE, price)
            put(COUNTRY_CODE, "RU")
            put(CURRENCY_CODE, "RUB")
            put(CHECKOUT_OPTION, "COMPLETE_IMMEDIATE_PURCHASE")
            put(TOTAL_PRICE_LABEL, "Итого:")
        }
    }

    /**
     * Any JSONException raised while building the request becomes a null result.
     */
    fun getIsReadyToPayRequest(): JSONObject? = try {
        getBaseRequest().apply { put(ALLOWED_PAYMENT_METHODS, JSONArray().put(getBaseCardPaymentMethod())) }
    } catch (e: JSONException) {
        null
    }

    /**
     * The price string is passed through unchanged into the transaction info. A JSONException
     * yields null instead of a partial request.
     */
    fun getPaymentDataRequest(price: String): JSONObject? = try {
        getBaseRequest()?.apply {
            put(MERCHANT_INFO, getMerchantInfo())
            put(ALLOWED_PAYMENT_METHODS, JSONArray().put(getCardPaymentMethod()))
            put(TRANSACTION_INFO, getTransactionInfo(price))
        }
    } catch (e: JSONException) {
        null
    }

    /**
     * Falls back to an empty string when the response has no token at the expected path.
     */
    fun getToken(paymentData: PaymentData): String {
        paymentData.toJson().parseForBase64Token()?.let { return it }
        return ""
    }

    /**
     * Walks paymentMethodData → tokenizationData → token with Gson, checking each level before
     * going deeper, and returns null as soon as one is absent.
     */
    private fun String.parseForBase64Token(): String? {
        val paymentMethodData = JsonParser().parse(this).asJsonObject
        if (paymentMethodData != null && paymentMethodData.has(PAYMENT_METHOD_DATA)) {
            val tokenizationData = paymentMethodData.getAsJsonObject(PAYMENT_METHOD_DATA)
            if (tokenizationData != null && tokenizationData.has(TOKENIZATION_DATA)) {
                val tokenData = tokenizationData.getAsJsonObject(TOKENIZATION_DATA)
                if (tokenData != null && tokenData.has(TOKEN)) {
                    val tokenJsonPrimitive = tokenData.getAsJsonPrimitive(TOKEN)
                    if (tokenJsonPrimitive != null) {
                        // The token is itself JSON text. Re-parsing and re-serializing it gives
                        // Gson's compact form. Its UTF-8 bytes are then Base64-encoded with
                        // NO_WRAP, so the result has no line breaks.
                        return Base64.encodeToString(JsonParser().parse(tokenJsonPrimitive.asString).toString().toByteArray(), Base64.NO_WRAP)
                    }
                }
            }
        }
        return null
    }

    /**
     * Does a case-insensitive substring check. For example, "PayOnline" or "xpayonlinex" give
     * true, and an empty gateway gives false.
     */
    fun isPayOnline() = gateway.takeIf { it.isNotEmpty() }?.contains("payonline", ignoreCase = true) ?: false

    /**
     * Emits false at once when either gateway field is empty. Otherwise it asks the payments
     * client and emits the task's Boolean result on success, or false on failure. Each of these
     * paths ends in onSuccess, never in an error.
     */
    fun possiblyShowGooglePayButton(): Single<Boolean> {
        return Single.create { subscriber ->
            if (gateway.isEmpty() || gatewayMerchantId.isEmpty()) {
                subscriber.onSuccess(false)
            } else {
                getIsReadyToPayRequest()?.let { isReadyToPayJson ->
                    val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
                    val readyToPay = paymentsClient.isReadyToPay(request)
                    readyToPay.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            subscriber.onSuccess(task.result)
                        } else {
                            subscriber.onSuccess(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the key names and enum strings used both to build the request JSON and to read the
     * payment response.
     */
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
}
