/*
 * Runs a first purchase from an emailed pay link through card payment and checks that the success
 * screen asks for a rating and that five stars lead to the store page. The order is booked
 * straight on the local backend, and the app is then started from the pay link. From there the
 * test steps through the search and confirmation screens to the card form. The gateway is marked
 * paid before its return URL is followed. Only then is the success screen awaited and the rating
 * dialog driven.
 */
package com.evvotia.common.account

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.evvotia.common.R
import com.evvotia.common.model.repository.SessionIdRepository
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivity
import com.evvotia.common.view.stages.bookingconfirmation.dialog.payment.PaymentBottomSheet
import com.evvotia.common.view.stages.payment.activity.PaymentSuccessActivity
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.splash.SplashActivity
import com.google.gson.JsonParser
import java.net.URI
import java.net.http.*
import java.time.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/** The first purchase asks for a rating; five stars lead to the store page. */
@RunWith(RobolectricTestRunner::class)
class RateDialogTest {
    @Test
    fun firstPurchaseAsksForRating() {
        val s = Stand()
        s.signIn("rate@example.org")
        // Sends with the signed-in user's token and the app's session id, as a POST when a body is
        // given, and returns the Location header when there is one, else the body, so one helper
        // serves both the train lookup and the order creation.
        fun call(path: String, body: String? = null) = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("${Stand.url}/$path"))
            .header("Authorization", "Bearer ${s.token()}").header("Session-Id", SessionIdRepository.getSessionUUID())
            .apply { body?.let { POST(HttpRequest.BodyPublishers.ofString(it)) } }.build(), HttpResponse.BodyHandlers.ofString())
            .run { headers().firstValue("Location").orElse(body()) }
        // an unpaid order (booked as in BookingJobsTest) opened from the mail's pay link
        val d = LocalDate.now(ZoneId.of("Europe/Moscow")).plusDays(7)
        // The first train of the first route, kept as a JSON element and pasted whole into the
        // order body.
        val train = JsonParser.parseString(call("trains/${d.monthValue}/${d.dayOfMonth}/available?from=2000000&to=2004000"))
            .asJsonObject["availableRoutes"].asJsonArray[0].asJsonObject["availableTrains"].asJsonArray[0].asJsonObject["train"]
        // The new order's id is the last segment of the Location path that the order POST returns.
        val order = call("orders/my", "{'customer':{'email':'rate@example.org'},'segments':[{'train':$train,'wagon':{'number':'01'}}],'passengers':" +
            "[{'lastName':'Ivanov','firstName':'Ivan','gender':'MALE','birthDate':'1990-01-01','document':{'number':'4510123456','type':'PASSPORT'}}]}").substringAfterLast('/')
        val link = "https://www.rail-booking.example/kupit-zhd-bilety/rzhd/train/buyticket?preOrderId=$order"
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        s.next(SearchActivity::class.java)
        val check = s.next(BookingConfirmationActivity::class.java)
        check.root().click(R.id.btnCardPayment)
        var web: WebView? = null
        s.until { web = check.supportFragmentManager.fragments.firstOrNull { it is PaymentBottomSheet }?.view?.findViewById(R.id.paymentWebView)
            web?.let { shadowOf(it).lastLoadDataWithBaseURL } != null }
        // The payment sheet loads the gateway page as HTML; the number after gateway/ is its
        // transaction, marked paid on the backend before the return URL is followed.
        Stand.server.markPaid(Regex("gateway/(\\d+)").find(shadowOf(web).lastLoadDataWithBaseURL.data)!!.groupValues[1].toLong())
        // Imitates the gateway redirecting to the app's return URL by calling the web view client
        // directly.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "ufs://test_url")
        val success = s.next(PaymentSuccessActivity::class.java)
        var rate: View? = null
        // The rating dialog is found on the success screen by its fragment tag, polled until its
        // view exists.
        s.until { rate = success.supportFragmentManager.findFragmentByTag("RATE_ME_PLEASE_DIALOG_TAG")?.view; rate != null }
        rate!!.click(R.id.star5)
        rate!!.click(R.id.button)
        // The store button appears only after the five-star rating has been sent.
        s.until { rate!!.findViewById<View>(R.id.rateBtn) != null }
        rate!!.click(R.id.rateBtn)
        // The store link must be the market details page for the app's id.
        assertEquals("market://details?id=com.evvotia.mticketing", shadowOf(success).nextStartedActivity.dataString)
    }
}
