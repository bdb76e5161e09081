/*
 * Follows a Lucky request from creation, through a push and the app's launch of TrainsActivity, to
 * booking and card payment, then checks that the backend stores the paid order id on that request.
 * The request id goes from the backend list into the push data, then into StaticData.luckyId when
 * the activity starts, and after payment back to the backend's Lucky record. The steps must run in
 * this order, because the id has to be set before the order is booked.
 */
package com.evvotia.common.booking

import android.app.NotificationManager
import com.evvotia.common.StaticData
import com.evvotia.common.data.services.web.FirebaseMessagingService
import com.evvotia.common.push.started
import com.evvotia.common.view.stages.payment.activity.PaymentSuccessActivity
import com.evvotia.common.view.stages.trains.activity.TrainsActivity
import com.google.firebase.messaging.RemoteMessage
import java.time.format.DateTimeFormatter
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A booking begun from a Lucky push and paid is linked at the backend to that Lucky request. */
@RunWith(RobolectricTestRunner::class)
class LuckyLinkTest {
    @Test
    fun paidOrderFromLuckyPushIsLinkedToTheRequest() {
        val s = BookingStand()
        s.signIn("lucky@example.org")
        s.send("POST", "trains/lucky", """{"fromStationCode":"2000000","toStationCode":"2004000","departureDate":"${s.day}","anyPlacesCount":1}""")
        // single() fails the test unless exactly one Lucky request exists, so the id read is the
        // one just posted.
        val lucky = s.json("trains/lucky").asJsonObject["values"].asJsonArray.single().asJsonObject["id"].asLong

        // Every push field is a string, and the whole object is nested as a JSON string under
        // payload.data, the way the service receives it.
        val push = JSONObject().put("luckyId", "$lucky").put("departureDate", s.day.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
            .put("fromStationName", "МОСКВА").put("toStationName", "САНКТ-ПЕТЕРБУРГ").put("trainNumber", "").put("anyPlacesCount", "1")
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("fcm")
            .addData("type", "LUCKY_NOTIFICATION").addData("payload", JSONObject().put("data", push.toString()).toString()).build())
        val manager = s.app.getSystemService(NotificationManager::class.java)!!
        started()
        // singleOrNull stays null for zero or several notifications, so the wait lasts until
        // exactly one is posted, and sending its content intent acts as the tap.
        s.waitFor { shadowOf(manager).allNotifications.singleOrNull() }!!.contentIntent.send()
        val top = s.waitFor { started().firstOrNull() }!!
        assertEquals(TrainsActivity::class.java.name, top.component?.className)
        s.start(TrainsActivity::class.java, top)
        // Compared as text because the push carried the id as a string.
        assertEquals("$lucky", s.waitFor { StaticData.luckyId })

        val order = s.bookedOrder()
        val conf = s.checkFromLink(order)
        assertEquals(order, s.orderOf(conf))
        val (web, transaction) = s.cardForm(conf)
        // No orderId before payment, so the value checked at the end can only come from the paid
        // flow.
        assertNull(s.server.lucky()[lucky]!!["orderId"])
        assertTrue(s.server.markPaid(transaction))
        s.gatewayReturns(web)
        assertNotNull(s.waitFor(20) { s.started(PaymentSuccessActivity::class.java) })
        assertEquals(order, s.waitFor { s.server.lucky()[lucky]!!["orderId"]?.asLong })
        s.server.stop()
    }
}
