/*
 * Feeds one RemoteMessage per push type into FirebaseMessagingService and, for each type, checks
 * the notification's channel and the screen a tap on it opens; afterwards a new FCM token must
 * show up among the backend's device records. Each case pairs a type and a JSON payload with the
 * expected channel and target, which is an activity class name, a URL, or null for the
 * promo-details path that is traced step by step. Notifications are cleared before every case, so
 * await sees only the one just posted. The TaskStacks shadow from OrdersJobsTest is installed for
 * the task stacks that Splash builds.
 */
package com.evvotia.common.push

import android.app.NotificationManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R
import com.evvotia.common.orders.OrdersJobsTest
import com.evvotia.common.screenshot
import com.evvotia.common.data.services.web.FirebaseMessagingService
import com.evvotia.common.view.pages.orders.activity.OrdersActivity
import com.evvotia.common.view.pages.promo_actions.activity.PromoActionsListActivity
import com.evvotia.common.view.pages.promo_actions.activity.details.PromoActionDetailsActivity
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.splash.SplashActivity
import com.evvotia.common.view.stages.trains.activity.TrainsActivity
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [OrdersJobsTest.TaskStacks::class])
class RemotePushTest {

    /** Each push type shows its notification, whose tap opens its screen (through Splash, where it starts one); a new token reaches the backend. */
    @Test
    fun eachPushTypeShowsItsNotificationAndOpensItsScreen() {
        val server = BackendServer()
        val app = appOn(server)
        try {
            // The service is created once and reused for every case and for the token.
            val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
            val manager = app.getSystemService(NotificationManager::class.java)!!
            val lucky = """{"luckyId":"7","departureDate":"05.03.2031","fromStationName":"МОСКВА","toStationName":"САНКТ-ПЕТЕРБУРГ","trainNumber":"002А","anyPlacesCount":"2"}"""
            val cases = listOf<Array<String?>>(
                arrayOf("BROWSER", """{"url":"example.org/poll"}""", "actions_surveys_channel_id", "http://example.org/poll"),
                arrayOf("PROMO_ACTION", """{"alias":"train10"}""", "actions_news_channel_id", null),
                arrayOf("PROMO_ACTIONS", "{}", "actions_news_channel_id", PromoActionsListActivity::class.java.name),
                arrayOf("LUCKY_NOTIFICATION", JSONObject().put("data", lucky).toString(), "actions_lucky_channel_id", TrainsActivity::class.java.name),
                arrayOf("PAYMENT_SUCCESS", """{"orderId":42}""", "success_buy_id", OrdersActivity::class.java.name),
                arrayOf("MAIN_SCREEN", "{}", "actions_news_channel_id", SearchActivity::class.java.name))
            // Destructuring an Array uses component1 to component4, so every row needs at least
            // four entries.
            for ((type, payload, channel, screen) in cases) {
                // singleOrNull stays null while two notifications exist, so a leftover one from
                // the last case would make await time out.
                manager.cancelAll()
                service.onMessageReceived(RemoteMessage.Builder("fcm").addData("type", type).addData("payload", payload).build())
                val shown = await("$type notification") { shadowOf(manager).allNotifications.singleOrNull() }
                // The type is the assertion message, so a failure names its case.
                assertEquals(type, channel, shown.channelId)

                shown.contentIntent.send()
                // started() drains the started intents, and the newest is taken as the tap's
                // target.
                val top = await("$type tap") { started().firstOrNull() }
                if (screen == null) {
                    // Splash opens the details by a TaskStackBuilder and sends its push event; the details are drawn once loaded.
                    assertEquals("train10", top.getStringExtra("action_alias"))
                    val details = openedFrom(top)
                    assertEquals(PromoActionDetailsActivity::class.java.name, details.component?.className)
                    // The probe waits until the details list has rows, is laid out and the
                    // preloader has gone, so the screenshot shows the loaded page.
                    startAndAwait(details, "promo details") { d ->
                        val rows = d.findViewById<RecyclerView>(R.id.rvPromoDetails)!!
                        d.takeIf { (rows.adapter?.itemCount ?: 0) > 0 && rows.isLaidOut && !app.preloadController.isPreloaderShown((d as FragmentActivity).supportFragmentManager) }
                            ?.also { it.screenshot("PromoActionDetailsActivity-push") }
                    }
                    // The push event reaches the server asynchronously, so it is polled for after
                    // the screen rather than checked at once.
                    await("promo push event") { server.events()["PushPromoAction"] }
                    continue
                }
                // A tap may land on Splash, which then starts the real screen, or go straight to
                // the target; both cases end with the intent of the screen that was opened.
                val opened = if (top.component?.className == SplashActivity::class.java.name) openedFrom(top) else top
                // An intent with no component falls back to its data string, as the BROWSER case
                // does.
                assertEquals(type, screen, opened.component?.className ?: opened.dataString)
            }

            // The token is found by its value among all device records, whatever key the backend
            // files it under.
            service.onNewToken("fcm-token-1")
            await("token at the backend") { server.devices().values.firstOrNull { it.get("token")?.asString == "fcm-token-1" } }
        } finally {
            server.stop()
        }
    }
}
