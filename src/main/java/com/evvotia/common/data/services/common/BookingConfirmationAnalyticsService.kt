/*
 * Reports booking-confirmation analytics: the next click as "add_payment_info", and a completed
 * transaction as an AppMetrica e-commerce purchase. trackTransactionSuccess builds one cart item
 * per segment from the state model's route view model. Segment 0 uses the outbound amount; later
 * segments use the return amount and have their cities swapped. The items are wrapped in an order
 * keyed by the order id. The order payload carries the transaction id held by
 * PaymentCallbackRedirectionInfoMapper, so that value has to be set before this call for it to be
 * reported.
 */
package com.evvotia.common.data.services.common

import android.content.Context
import com.evvotia.common.data.services.mappers.PaymentCallbackRedirectionInfoMapper
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.stages.bookingconfirmation.fragments.BookingConfirmationFragmentStateModel
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import io.appmetrica.analytics.ecommerce.ECommerceAmount
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommerceOrder
import io.appmetrica.analytics.ecommerce.ECommercePrice
import io.appmetrica.analytics.ecommerce.ECommerceProduct
import io.appmetrica.analytics.ecommerce.ECommerceReferrer
import io.appmetrica.analytics.ecommerce.ECommerceScreen
import java.util.Arrays

class BookingConfirmationAnalyticsService(context: Context, ufsInPreferencesDataStorage: UfsInPreferencesDataStorage) : AnalyticsService(context, ufsInPreferencesDataStorage) {

    fun trackNextClick() {
        val map = HashMap<String, Any>()
        map.put("success", true)
        trackAppMetrica("add_payment_info", map)
    }

    fun trackTransactionSuccess(stateModel: BookingConfirmationFragmentStateModel, segmentCount: Int, viewModel: BookingConfirmation_ViewModel) {
        val routeViewModel = stateModel.viewModel
        // Nothing is reported when the route view model is null.
        routeViewModel?.let { routeVM ->
            val list: MutableList<ECommerceCartItem> = ArrayList()
            for (i in 0 until segmentCount) {
                // A null details list or a null entry skips that segment instead of ending the
                // loop.
                val categoryOriject = routeVM.tripDetailsViewModelList?.get(i) ?: continue
                // For i greater than 0, from and to are swapped. For example, a second segment
                // with cityFrom "Moscow" and cityTo "Kazan" gives directionFrom "KAZAN" and
                // directionTo "MOSCOW".
                val directionFrom: String = (if (i == 0) categoryOriject.cityFrom?.uppercase() else categoryOriject.cityTo?.uppercase()).defaultValueIfNull()
                val directionTo: String = (if (i == 0) categoryOriject.cityTo?.uppercase() else categoryOriject.cityFrom?.uppercase()).defaultValueIfNull()
                // Train name without its last character
                val trainNumber = categoryOriject.trainName.defaultValueIfNull().dropLast(1)

                // Amounts are in roubles. Segment 0 takes the outbound total and every later
                // segment takes the return total; a null total falls back to the default value.
                val price = ECommercePrice(ECommerceAmount(if (i == 0) routeVM.thereAmounts.total.total.defaultValueIfNull() else routeVM.backAmounts.total.total.defaultValueIfNull(), "RUB"))
                val categoryPath: List<String> = Arrays.asList("ЖД", directionFrom, directionTo)
                // The product name keeps the unswapped cities, while the category path and
                // referrer screen use the direction pair. Quantity is the passenger count, or the
                // default value when passengers is null.
                val item = ECommerceCartItem(ECommerceProduct(trainNumber).setName(categoryOriject.cityFrom?.uppercase() + " - " + categoryOriject.cityTo?.uppercase()).setCategoriesPath(categoryPath).setActualPrice(price).setPromocodes(listOf(viewModel.promoCodeChecked?.promocode)),
                        ECommercePrice(ECommerceAmount(if (i == 0) routeVM.thereAmounts.total.total.defaultValueIfNull() else routeVM.backAmounts.total.total.defaultValueIfNull(), "RUB")), routeVM.passengers?.size.defaultValueIfNull().toLong())
                        .setReferrer(
                                ECommerceReferrer()
                                        .setScreen(
                                                ECommerceScreen()
                                                        .setName("$directionFrom - $directionTo")
                                                        .setCategoriesPath(listOf("ЖД", directionFrom, directionTo))
                                        )
                        )
                list.add(item)
            }
            // An empty list means no segment had details, and in that case no purchase event is
            // sent.
            if (!list.isEmpty()) {
                val order = ECommerceOrder(routeVM.orderId.toString(), list)
                val payload: MutableMap<String, String> = mutableMapOf()
                payload["transaction_id"] = PaymentCallbackRedirectionInfoMapper.idTrans
                order.setPayload(payload)
                val event = ECommerceEvent.purchaseEvent(order)
                trackAppMetricaEcom(event)
            }
        }
    }

}
