/*
 * Turns JSON strings into AppMetrica analytics payloads: either a plain attribute map, or one of
 * five e-commerce events chosen by event name. Both public entry points wrap all parsing in
 * try/catch and return null on any exception, so callers get null rather than an error. The
 * e-commerce path decodes the JSON into a search, trip or order model. It then builds product,
 * screen, cart item and order, reusing one origin-destination name and a three-part category path.
 * Every amount is tagged with the RUB currency code.
 */
package com.evvotia.common.model.common.bus.appmetrica

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evvotia.common.model.common.bus.appmetrica.models.BusOrderEventDataModel
import com.evvotia.common.model.common.bus.appmetrica.models.BusSearchEventDataModel
import com.evvotia.common.model.common.bus.appmetrica.models.BusTripEventDataModel

import io.appmetrica.analytics.ecommerce.ECommerceAmount
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommerceOrder
import io.appmetrica.analytics.ecommerce.ECommercePrice
import io.appmetrica.analytics.ecommerce.ECommerceProduct
import io.appmetrica.analytics.ecommerce.ECommerceReferrer
import io.appmetrica.analytics.ecommerce.ECommerceScreen

class AppMetricaHelper {
    companion object {
        /**
         * Parses a JSON object into a map of key to Gson JsonElement without its "type" key, so
         * {"type":"click","id":5} yields only id mapped to JsonPrimitive 5. Values are not
         * unwrapped. Malformed or non-object JSON throws inside the try and yields null.
         */
        fun createAppMetricaEventFromJson(json: String): Map<String, Any>? {
            try {
                val jsonObject = Gson().fromJson(json, JsonObject::class.java)
                // asMap is a mutable view backed by jsonObject, so remove also drops "type" from
                // the parsed object. If there is no "type" key, nothing is removed.
                return jsonObject.asMap().apply { remove("type") }
            } catch (e: Exception) {
                e.toString()
            }
            return null
        }

        /**
         * Returns null both for unknown event names and for any exception thrown while decoding or
         * building, such as malformed JSON.
         */
        fun createAppMetricaEcommerceEvent(eventName: String, jsonEventData: String): ECommerceEvent? {
            try {
                return buildEcommerceEvent(
                    eventName = eventName,
                    jsonEventData = jsonEventData
                )
            } catch (e: Exception) {
                e.toString()
            }
            return null
        }

        /**
         * Dispatches on the exact, case-sensitive event name. Each branch decodes jsonEventData
         * into the model its event needs, so the JSON fields must match that model.
         */
        private fun buildEcommerceEvent(eventName: String, jsonEventData: String): ECommerceEvent? {
            when (eventName) {
                "showScreenEvent" -> {
                    val data = Gson().fromJson(jsonEventData, BusSearchEventDataModel::class.java)
                    // The screen name joins origin and destination with a hyphen: origin "A" and
                    // destination "B" give "A-B". The categories path is the fixed first category
                    // followed by "A" and "B".
                    val screen = ECommerceScreen().setName(data.originBusStopName + "-" + data.destinationBusStopName)
                    return ECommerceEvent.showScreenEvent(
                        screen.setCategoriesPath(listOf("Автобус", data.originBusStopName, data.destinationBusStopName))
                    )
                }
                "showProductCardEvent" -> {
                    val data = Gson().fromJson(jsonEventData, BusTripEventDataModel::class.java)
                    // Product-card, cart, checkout and purchase events all build their product
                    // with getECommerceProduct, so SKU, name and category path stay the same
                    // across them.
                    val product = getECommerceProduct(data)
                    val screen = ECommerceScreen().setName(data.originBusStopName + "-" + data.destinationBusStopName)
                    return ECommerceEvent.showProductCardEvent(
                        product,
                        screen.setCategoriesPath(listOf("Автобус", data.originBusStopName, data.destinationBusStopName))
                    )
                }
                "addCartItemEvent" -> {
                    val data = Gson().fromJson(jsonEventData, BusTripEventDataModel::class.java)
                    val product = getECommerceProduct(data)
                    // The cart item uses the model's price, and countPlaces as its quantity. The
                    // product built above also carries data.price as its actual price.
                    val productPrice = ECommercePrice(ECommerceAmount(data.price, "RUB"))
                    val screen = ECommerceScreen().setName(data.originBusStopName + "-" + data.destinationBusStopName)
                    val item = ECommerceCartItem(product, productPrice, data.countPlaces).setReferrer(
                        ECommerceReferrer().setScreen(
                            screen.setCategoriesPath(
                                listOf(
                                    "Автобус",
                                    data.originBusStopName,
                                    data.destinationBusStopName
                                )
                            )
                        )
                    )
                    return ECommerceEvent.addCartItemEvent(item)
                }
                "beginCheckoutEvent" -> {
                    // Checkout and purchase decode the order model, the only model read for
                    // orderId.
                    val data = Gson().fromJson(jsonEventData, BusOrderEventDataModel::class.java)
                    val product = getECommerceProduct(data)
                    val productPrice = ECommercePrice(ECommerceAmount(data.price, "RUB"))
                    val screen = ECommerceScreen().setName(data.originBusStopName + "-" + data.destinationBusStopName)
                    val item = ECommerceCartItem(product, productPrice, data.countPlaces).setReferrer(
                        ECommerceReferrer().setScreen(
                            screen.setCategoriesPath(
                                listOf(
                                    "Автобус",
                                    data.originBusStopName,
                                    data.destinationBusStopName
                                )
                            )
                        )
                    )
                    // The order wraps exactly one cart item, and the text from orderId's toString
                    // becomes the order identifier.
                    val order = ECommerceOrder(data.orderId.toString(), listOf(item))
                    return ECommerceEvent.beginCheckoutEvent(order)
                }
                "purchaseEvent" -> {
                    val data = Gson().fromJson(jsonEventData, BusOrderEventDataModel::class.java)
                    val product = getECommerceProduct(data)
                    val productPrice = ECommercePrice(ECommerceAmount(data.price, "RUB"))
                    val screen = ECommerceScreen().setName(data.originBusStopName + "-" + data.destinationBusStopName)
                    val item = ECommerceCartItem(product, productPrice, data.countPlaces).setReferrer(
                        ECommerceReferrer().setScreen(
                            screen.setCategoriesPath(
                                listOf(
                                    "Автобус",
                                    data.originBusStopName,
                                    data.destinationBusStopName
                                )
                            )
                        )
                    )
                    // Built the same way as the checkout order; only the event factory differs, so
                    // keeping both branches alike keeps checkout and purchase reports consistent.
                    val order = ECommerceOrder(data.orderId.toString(), listOf(item))
                    return ECommerceEvent.purchaseEvent(order)
                }
            }
            // Reached only for event names that match none of the branches above.
            return null
        }

        /**
         * The SKU is raceId, so every order for the same race reports as one product. Name,
         * categories and actual price follow the same origin-destination and RUB rules as the
         * screen and cart item.
         */
        private fun getECommerceProduct(data: BusOrderEventDataModel): ECommerceProduct {
            return ECommerceProduct(data.raceId)
                .setName(data.originBusStopName + "-" + data.destinationBusStopName)
                .setCategoriesPath(listOf("Автобус", data.originBusStopName, data.destinationBusStopName))
                .setActualPrice(ECommercePrice(ECommerceAmount(data.price, "RUB")))
        }

        /**
         * Same product shape as the order overload, read from the trip model, so view and
         * add-to-cart events report the same SKU as checkout and purchase.
         */
        private fun getECommerceProduct(data: BusTripEventDataModel): ECommerceProduct {
            return ECommerceProduct(data.raceId)
                .setName(data.originBusStopName + "-" + data.destinationBusStopName)
                .setCategoriesPath(listOf("Автобус", data.originBusStopName, data.destinationBusStopName))
                .setActualPrice(ECommercePrice(ECommerceAmount(data.price, "RUB")))
        }
    }
}
