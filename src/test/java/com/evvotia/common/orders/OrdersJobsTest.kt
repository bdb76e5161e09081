/*
 * Drives the app end to end under Robolectric against one backend server per JVM, covering the
 * orders list, an order's ticket screen and its actions, ticket returns and the fast-buy widget,
 * plus a few direct checks of a formatter, an adapter and a view. Flow tests start the app through
 * its launcher intent, and next turns each intent the app starts into a built activity kept in
 * shown, so screens must be awaited in the order the app starts them. Orders are created over HTTP
 * by call and paidOrder with the signed-in user's token, so signIn has to run before them. waitFor
 * polls the main looper for asynchronous results, and close tears down screens and process-wide
 * caches after every test.
 */
package com.evvotia.common.orders

import com.evvotia.common.screenshot
import com.evvotia.common.type
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Instrumentation
import android.appwidget.AppWidgetManager
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.useBackend
import com.evvotia.common.R
import com.evvotia.common.domain.models.PreBookingOrderItemInfo
import com.evvotia.common.domain.models.PreBookingOrderItemInfo.StatusOrderItemEnum
import com.evvotia.common.model.common.OrdersCacheService
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.repository.SessionIdRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivity
import com.evvotia.common.view.pages.orders.activity.OrdersActivity
import com.evvotia.common.view.pages.orders.adapters.RViewModel
import com.evvotia.common.view.pages.orders.adapters.OrdersListAdapter
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.entity.weather.ui.WeatherUiEntity
import com.evvotia.common.view.pages.orders.fragments.OrdersTabFragment
import com.evvotia.common.view.pages.return_tickets.activity.ReturnTicketsActivity
import com.evvotia.common.view.pages.tickets.activity.TicketsActivity
import com.evvotia.common.view.pages.tickets.dialogs.ActionsDialogFragment
import com.evvotia.common.view.pages.tickets.dialogs.ElRegSheetFragment
import com.evvotia.common.view.pages.tickets.fragments.NewTicketsFragment
import com.evvotia.common.view.pages.tickets.viewmodel.TicketsActivityViewModel
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel
import com.evvotia.common.view.stages.splash.SplashActivity
import com.evvotia.common.view.stages.trainroute.activity.TrainRouteActivity
import com.evvotia.common.view.views.OrderTicketTemplate
import com.evvotia.common.view.views.fast_buy_widget.DatePickerActivity
import com.evvotia.common.view.views.fast_buy_widget.FastBuyOrdersListService
import com.evvotia.common.view.views.fast_buy_widget.FastBuyState
import com.evvotia.common.view.views.fast_buy_widget.FastBuyWidgetProvider
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.util.ReflectionHelpers.getField
import stubs.backend.BackendServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar

/** The orders list, an order's tickets, returning a ticket and the home-screen widget, from the app's start on the stand-in backend (one a JVM: app singletons keep the first app's services). */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(shadows = [OrdersJobsTest.TaskStacks::class])
class OrdersJobsTest {
    /**
     * Held in the companion so every test instance shares one running server; whatever start(0)
     * returns becomes the port in the base URL.
     */
    companion object {
        val server = BackendServer()
        val url = "http://127.0.0.1:${server.start(0)}/api18"
    }

    /** Records the activities a TaskStackBuilder starts, as Robolectric does those started one at a time. */
    @Implements(Instrumentation::class)
    class TaskStacks : ShadowInstrumentation() {
        @Implementation
        protected fun execStartActivitiesAsUser(c: Context, t: IBinder?, b: IBinder?, a: Activity?, i: Array<Intent>, o: Bundle?, u: Int): Int {
            // Hands the whole intent array to execStartActivities, so each intent joins the
            // started-activity queue that next drains. The result code is always reported as 0.
            execStartActivities(c, t, b, a, i, o)
            return 0
        }
    }

    /**
     * Runs at construction, which JUnit does once per test method, so every test points the app at
     * the shared server before any helper uses app.
     */
    private val app = (RuntimeEnvironment.getApplication() as MTicketingApplication).apply {
        useBackend(url)
    }
    /**
     * Maps each activity built by next to its controller, so end, lifecycle cycling and recreate
     * can drive it later.
     */
    private val shown = HashMap<Activity, ActivityController<*>>()

    /**
     * Polls up to 300 rounds: each advances the main looper by 100 ms of simulated time, checks
     * found, then sleeps 20 ms of real time for background threads. After about 30 s simulated and
     * 6 s real it returns null, which callers turn into a failure with !!.
     */
    private fun <T> waitFor(found: () -> T?): T? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** The next activity of [type] the app starts, shown; a new task clearing the old one ends those shown. */
    private fun <A : Activity> next(type: Class<A>): A {
        // Drains the started-intent queue until an intent's component names type; any unmatched
        // intents pulled off before it are dropped and no longer visible to later calls.
        val intent = waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name } }!!
        // The infix and binds tighter than !=, so this tests the clear-task bit; when it is set,
        // every shown screen is ended first, as the system would clear the old task.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) end()
        // setup takes the activity through create, start and resume; the controller is recorded
        // before the screenshot is taken.
        return Robolectric.buildActivity(type, intent).setup().also { shown[it.get()] = it }.get().also { it.screenshot() }
    }

    /**
     * Takes every recorded screen through pause, stop and destroy, then forgets them all, so a
     * second call has nothing left to end.
     */
    private fun end() = shown.values.forEach { it.pause().stop().destroy() }.also { shown.clear() }

    /** Screens end, process-wide order caches empty, as in a new process. */
    @After
    fun close() {
        // Screens are ended before the caches are cleared, so no live screen reloads from them.
        end()
        app.ordersRepository.postRemoveAll()
        OrdersCacheService.postRemoveAll()
        FastBuyState.setActiveList(null)
        // Runs any main-looper work the calls above queued, so the next test starts with empty
        // caches and no active widget list.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Expects the splash screen and then the search form, in that order, because next discards
     * intents that do not match.
     */
    private fun launch(): SearchActivity {
        app.startActivity(app.packageManager.getLaunchIntentForPackage(app.packageName))
        next(SplashActivity::class.java)
        return next(SearchActivity::class.java)
    }

    /**
     * The !! fails the test at once when the id is not in the view tree.
     */
    private fun View.press(id: Int) = findViewById<View>(id)!!.performClick()
    private fun Activity.press(id: Int) = window.decorView.press(id)

    /**
     * Stays null until the tickets view model holds an order, which callers poll as the sign that
     * the order has loaded.
     */
    private fun orderOf(t: TicketsActivity) = (t.presenter.viewModel as TicketsActivityViewModel).order?.orderId

    private fun nearestTrip(search: SearchActivity): TicketsActivity {
        // The card counts as ready only once it has a click listener; tapping earlier would open
        // nothing.
        waitFor { search.findViewById<View>(R.id.order_nearest_trip)!!.takeIf { it.hasOnClickListeners() } }!!.also { it.screenshot("SearchActivity-nearest") }.performClick()
        // Waits for the order id before returning, but returns the screen even if the wait times
        // out.
        return next(TicketsActivity::class.java).also { waitFor { orderOf(it) } }
    }

    private fun actions(t: TicketsActivity): View {
        // Any sheet left from an earlier call is dismissed first, so the lookup below can only
        // find the new one.
        t.supportFragmentManager.fragments.filterIsInstance<ActionsDialogFragment>().forEach { it.dismiss() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button takes one tap a second
        t.press(R.id.actions_button)
        // Returns the sheet's root view once the fragment has created it.
        return waitFor { t.supportFragmentManager.fragments.filterIsInstance<ActionsDialogFragment>().firstOrNull()?.view }!!
    }

    /** Signs [email] in with the one-time code the stand-in prints. */
    private fun signIn(email: String) {
        // stdout is redirected while the code is requested, so the line the server prints lands in
        // console.
        val out = System.out
        val console = ByteArrayOutputStream().also { System.setOut(PrintStream(it, true)) }
        // blockingLast waits for the request stream to finish; stdout is restored right after,
        // even before the code is parsed.
        app.authorizationInteractor.getAuthorizationCode(email, false, true).blockingLast().also { System.setOut(out) }
        app.authorizationInteractor.postAuthorizationCode(email, Regex("$email: (\\d+)").find("$console")!!.groupValues[1]).blockingLast()
    }

    private fun call(method: String, path: String, body: String? = null): String {
        // The cast to Resource.Success fails when no user is signed in, so call works only after
        // signIn.
        val token = (app.authorizationRepository.getAuthInfo().blockingFirst() as Resource.Success).data!!.token
        // Sends the app's own session id next to the bearer token, so the server sees the same
        // session the app uses.
        val b = HttpRequest.newBuilder(URI.create("$url/$path")).header("Authorization", "Bearer $token").header("Session-Id", SessionIdRepository.getSessionUUID())
        // Every method, GET included, gets a body publisher; a null body is sent as an empty
        // string.
        b.method(method, HttpRequest.BodyPublishers.ofString(body ?: ""))
        val r = HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString())
        // Returns the Location header when there is one, otherwise the body; creating an order
        // answers with a location whose last segment is the id.
        return r.headers().firstValue("Location").orElse(r.body())
    }

    /** Books [people] seats [days] ahead and pays them unless not [pay]: the order id. */
    private fun paidOrder(days: Long = 7, people: Int = 1, from: String = "2000000", to: String = "2004000", pay: Boolean = true): Long {
        // The trip date is taken in the Europe/Moscow zone, and its month and day form the
        // availability path.
        val d = LocalDate.now(ZoneId.of("Europe/Moscow")).plusDays(days)
        // Picks the first train of the first route, whatever the server lists first.
        val train = JsonParser.parseString(call("GET", "trains/${d.monthValue}/${d.dayOfMonth}/available?from=$from&to=$to"))
            .asJsonObject["availableRoutes"].asJsonArray[0].asJsonObject["availableTrains"].asJsonArray[0].asJsonObject["train"]
        // take(people) caps the passengers at the two listed surnames, so any people above 2 still
        // books two.
        val who = listOf("Иванов", "Петров").take(people).joinToString {
            "{'lastName':'$it','firstName':'Иван','gender':'MALE','birthDate':'1990-01-01','document':{'number':'4510123456','type':'PASSPORT'}}" }
        // Keeps the text after the last slash of the returned location as the order id.
        val order = call("POST", "orders/my", "{'customer':{'email':'guest@example.org'},'segments':[{'train':$train,'wagon':{'number':'01'}}],'passengers':[$who]}")
            .substringAfterLast('/')
        // Reads the number from the idtrans element of the init-payment reply and tells the server
        // that transaction is paid; with pay false the order stays unpaid.
        if (pay) server.markPaid(Regex("<idtrans>(\\d+)<").find(call("POST", "orders/my/$order/init-payment", "{'method':'CREDITCARD'}"))!!.groupValues[1].toLong())
        return order.toLong()
    }

    @Test
    fun myOrders() {
        val search = launch()
        val drawer = search.findViewById<RecyclerView>(R.id.left_drawer)!!
        // Finds the drawer row by its title text, not its position, and clicks it.
        val openOrders = { (0 until drawer.childCount).map { drawer.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.drawer_title)?.text == search.getString(R.string.drawer_item_orders) }.performClick() }
        // Picks the tab fragment whose presenter isActive matches the flag: true for the tab the
        // current orders show in, false for the other.
        fun tab(o: OrdersActivity, active: Boolean) = o.supportFragmentManager.fragments.filterIsInstance<OrdersTabFragment>().first { it.presenter.isActive == active }
        // Keeps only order rows, dropping any other item types in the adapter.
        fun shown(t: OrdersTabFragment) = t.getOrdersAdapter(Scenario.ONLY_TICKET).items.filterIsInstance<RViewModel.ROrderViewModel>()
        openOrders()
        // Before sign-in, opening orders leads to the authorization screen instead.
        next(AuthorizationCommonActivity::class.java)

        signIn("traveller@example.org")
        openOrders()
        val empty = tab(next(OrdersActivity::class.java), true).requireView().findViewById<View>(R.id.llEmptyText)!!
        // With no orders yet, the active tab shows its empty text.
        assertEquals(View.VISIBLE, waitFor { empty.visibility.takeIf { it == View.VISIBLE } })
        empty.rootView.screenshot("OrdersActivity-empty")

        // Back on the search form, the nearest trip card shows the soonest trip.
        val ids = (7L..10L).map { paidOrder(it) }
        // Twelve days ahead, later than all four paid trips, and never paid.
        val unpaid = paidOrder(12, pay = false)
        // Takes the search screen through stop and restart, so it loads again after the orders
        // were created over HTTP.
        shown[search]!!.pause().stop().restart().start().resume()
        // ids[0] is the trip 7 days ahead, the soonest of those booked.
        assertEquals(ids[0], orderOf(nearestTrip(search)))
        // Only the unpaid order is offered for payment, in the form's pre-order block.
        assertEquals(listOf(unpaid), waitFor { SearchViewModel.instance.nearestPrePayOrders?.map { it.orderId }?.takeIf { it.isNotEmpty() } })
        // Tapped there, it opens with its status, which it keeps when the system rebuilds the screen.
        waitFor { search.findViewById<ViewGroup>(R.id.llPrePayOrders)!!.takeIf { it.childCount > 0 }?.getChildAt(0) }!!.performClick()
        // Waits for the status text on the tickets page to be visible and non-empty.
        fun status(t: TicketsActivity) = waitFor { t.supportFragmentManager.fragments.filterIsInstance<NewTicketsFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.tvOrderStatus)?.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }
        val booked = next(TicketsActivity::class.java).also { assertEquals(unpaid, waitFor { orderOf(it) }); assertNotNull(status(it)) }
        // recreate yields a new activity instance; the status must show on it too.
        assertNotNull(status(shown[booked]!!.recreate().get() as TicketsActivity))

        openOrders()
        val orders = next(OrdersActivity::class.java)
        val current = tab(orders, true)
        // At first only three of the four paid orders are listed; the unpaid one is not among
        // them.
        assertEquals(3, waitFor { shown(current).size.takeIf { it == 3 } })
        orders.screenshot("OrdersActivity-list")
        val list = current.requireView().findViewById<RecyclerView>(R.id.rvOrders)!!
        // Expands the list when it is collapsed, so its rows can be laid out.
        if (list.visibility != View.VISIBLE) current.requireView().press(R.id.lfOrdersCollapser)
        // Scrolls to the last adapter position, where the show-more row sits, so its view exists
        // to be clicked.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { list.findViewById<View>(R.id.tvShowMore) }!!.performClick()
        // After show-more the set of ids is exactly the four paid orders.
        assertEquals(ids.toSet(), waitFor { shown(current).map { it.orderViewModel.orderId }.toSet().takeIf { it.size == 4 } })
        // The other tab holds no orders.
        assertEquals(0, shown(tab(orders, false)).size)

        // An order's adapter position can differ from its index in shown, since other item types
        // are filtered out of shown.
        val first = current.getOrdersAdapter(Scenario.ONLY_TICKET).items.indexOf(shown(current)[0])
        list.scrollToPosition(first)
        waitFor { list.findViewHolderForAdapterPosition(first) }!!.itemView.performClick()
        // Tapping the first order row opens that order.
        assertEquals(shown(current)[0].orderViewModel.orderId, waitFor { orderOf(next(TicketsActivity::class.java)) })
    }

    @Test
    fun orderDetails() {
        // Signed in first, because paidOrder calls the server with the user's token.
        signIn("reader@example.org")
        val id = paidOrder()
        val tickets = nearestTrip(launch())
        // With a single paid order, the nearest-trip card opens it.
        assertEquals(id, orderOf(tickets))
        val page = tickets.supportFragmentManager.fragments.filterIsInstance<NewTicketsFragment>().first().requireView()

        // E-registration is on; switched off on the server, the ticket comes back without it.
        val rv = page.findViewById<RecyclerView>(R.id.rvTickets)!!
        // Waits until the e-registration label is clickable, i.e. bound to a loaded ticket.
        val elReg = waitFor { rv.findViewById<TextView>(R.id.tvElReg)?.takeIf { it.hasOnClickListeners() } }!!
        assertEquals(tickets.getString(R.string.tickets_electronic_registration), elReg.text)
        tickets.screenshot("TicketsActivity-order")
        elReg.performClick()
        waitFor { tickets.supportFragmentManager.fragments.filterIsInstance<ElRegSheetFragment>().firstOrNull()?.view }!!
            .also { tickets.screenshot("TicketsActivity-elreg") }.findViewById<View>(R.id.tvChangeElRegState)!!.performClick()
        val off = tickets.getString(R.string.tickets_registration_n_a)
        // The reloaded ticket reads as registration not available.
        assertEquals(off, waitFor { rv.findViewById<TextView>(R.id.tvElReg)!!.text.toString().takeIf { it == off } })

        page.press(R.id.ibCopyNumber)
        // The copy button puts a non-blank number on the clipboard.
        assertTrue(app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.isNotBlank())
        page.press(R.id.fl_train_route)
        // The route button opens the train route screen.
        next(TrainRouteActivity::class.java)

        // Actions: the receipts (OFD links), the ticket saved into the download folder, the return.
        val sheet = actions(tickets).also { tickets.screenshot("TicketsActivity-actions") }
        sheet.press(R.id.llReceipts)
        waitFor { sheet.findViewById<RecyclerView>(R.id.rvReceipts)!!.findViewById<View>(R.id.tvReceiptName) }!!.also { tickets.screenshot("TicketsActivity-receipts") }.performClick()
        assertEquals("${url.removeSuffix("/api18")}/pages/receipt/$id/purchase", waitFor { shadowOf(app).nextStartedActivity }!!.dataString)

        actions(tickets).press(R.id.llETicket)
        // Files saved from the actions sheet are looked for in this subfolder of the public
        // Downloads directory.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "UFS_Tickets")
        // The first saved file must be non-empty and contain the text "ticket/".
        assertTrue(waitFor { folder.listFiles()?.firstOrNull()?.takeIf { it.length() > 0 } }!!.readText().contains("ticket/"))
        // Saving also opens the downloads view.
        assertEquals("android.intent.action.VIEW_DOWNLOADS", waitFor { shadowOf(app).nextStartedActivity }!!.action)
        actions(tickets).press(R.id.llServisSbor)
        // The service-charge file is told apart by its SERVICE_CHARGE name prefix.
        assertTrue(waitFor { folder.listFiles()?.firstOrNull { it.name.startsWith("SERVICE_CHARGE") && it.length() > 0 } }!!.readText().contains("Сервисный сбор"))
        assertEquals("android.intent.action.VIEW_DOWNLOADS", waitFor { shadowOf(app).nextStartedActivity }!!.action)

        actions(tickets).press(R.id.llReturnTicket)
        // The return action opens the return screen.
        next(ReturnTicketsActivity::class.java)

        // The order-details link opens the same order over the orders list, both loaded anew.
        app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("rzdticketapp://e-ticket/orderDetails?idTrans=$id"), app, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // The link goes through the splash screen, which opens the orders list and then the order,
        // in that order.
        next(SplashActivity::class.java)
        val orders = next(OrdersActivity::class.java)
        val linked = next(TicketsActivity::class.java)
        assertEquals(id, waitFor { orderOf(linked) })
        assertEquals(1, linked.findViewById<ViewPager>(R.id.content_pager)!!.adapter!!.count) // one way: one page
        linked.screenshot("TicketsActivity-link")
        val list = orders.supportFragmentManager.fragments.filterIsInstance<OrdersTabFragment>().first { it.presenter.isActive }.getOrdersAdapter(Scenario.ONLY_TICKET)
        // The linked order is the only order row in the active tab's list.
        assertEquals(listOf(id), waitFor { list.items.filterIsInstance<RViewModel.ROrderViewModel>().map { it.orderViewModel.orderId }.takeIf { it.isNotEmpty() } })
        orders.screenshot("OrdersActivity-link")
    }

    /** A transfer of whole hours shows those hours in the orders list, not an empty time. */
    @Test
    fun transferTimeOfWholeHours() {
        // 2 × 3600 × 1000 = 7,200,000 ms, exactly two hours, which must format as "2 часа".
        assertEquals("2 часа", MvpStringFormatter.formatTimeToTransit(2 * 3600 * 1000L))
    }

    /** Weather for two orders in one map redraws both their rows. */
    @Test
    fun weatherForSeveralOrders() {
        // Built directly, with no activity or screen behind it.
        val adapter = OrdersListAdapter(null, true)
        // Two orders with transaction ids "1" and "2" and an empty weather map.
        adapter.setAdapterItems(Scenario.ONLY_TICKET, listOf("1", "2").map { OrderViewModel().apply { transactionId = it } }, true, false, weather = hashMapOf(), buyPrebooking = null)
        val changed = ArrayList<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Records every changed position the adapter reports.
            override fun onItemRangeChanged(start: Int, count: Int) { changed += start until start + count }
        })
        // The keys 1L and 2L match the two transaction ids.
        adapter.showWeather(hashMapOf(1L to WeatherUiEntity(departureTemperature = 5), 2L to WeatherUiEntity(departureTemperature = 7)))
        // Each of the two rows must be reported changed once, at positions 1 and 2.
        assertEquals(listOf(1, 2), changed)
    }

    /** A pre-booking item's status label reads its own status: not paid, or refunded. */
    @Test
    fun preBookingStatusLabels() {
        val item = OrderTicketTemplate(app)
        // Pairs each status with the string its label must read.
        for ((status, label) in listOf(StatusOrderItemEnum.NOTPAYMENT to R.string.prebooking_notpayment_text, StatusOrderItemEnum.REFUND to R.string.prebooking_refund_text)) {
            item.setStatus(Scenario.ONLY_PRE_BOOKING, PreBookingOrderItemInfo().also { it.status = status }, false)
            // The label must match exactly, so a status showing another status's text fails.
            assertEquals(app.getString(label), item.findViewById<TextView>(R.id.tvStatus)!!.text.toString())
        }
    }

    @Test
    fun returnATicket() {
        signIn("returner@example.org")
        // Two passengers, so the order has two tickets to choose from.
        val id = paidOrder(people = 2)
        actions(nearestTrip(launch())).findViewById<View>(R.id.llReturnTicket)!!.performClick()
        val screen = next(ReturnTicketsActivity::class.java)
        val model = screen.presenter.viewModel
        // Waits until both tickets are loaded and keeps their blank ids for the server call below.
        val blanks = waitFor { model.tickets?.takeIf { it.size == 2 } }!!.map { it.blankId }
        val rows = screen.findViewById<ViewGroup>(R.id.llPassengersBlock)!!
        // mapNotNull skips rows that have no passenger checkbox.
        val boxes = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<CheckBox>(R.id.cbCheckPassenger) }
        val button = screen.findViewById<TextView>(R.id.btnGetRefund)!!
        // The same document number paidOrder books the passengers with.
        screen.findViewById<EditText>(R.id.etDocumentNumber)!!.type("4510123456")

        // The first ticket was returned elsewhere meanwhile: the server refuses, its reason is shown.
        call("POST", "orders/my/$id/refund", "{'blankIds':[${blanks[0]}]}")
        boxes[0].performClick()
        button.performClick()
        // The error must mention the ticket being returned.
        assertTrue(waitFor { model.refundTicketsError?.takeIf { it.isNotEmpty() } }!!.contains("возвращён"))

        // The second: the amount (price less the fee), its line in the price details, then the refund.
        boxes[0].performClick()
        boxes[1].performClick()
        button.performClick()
        // The first press on the second ticket only fetches the amount.
        val amount = waitFor { model.refundAmount.values.firstOrNull() }!!
        // The total must be the service amount less 200, e.g. 1500 gives 1300, within 0.001.
        assertEquals(amount.tickets.services[0].amount.amount - 200, amount.total.total, 0.001)
        screen.screenshot("ReturnTicketsActivity-amount")
        screen.press(R.id.ivPriceDetails)
        val details = waitFor { screen.supportFragmentManager.findFragmentByTag("PriceDetailsDialog")?.view }!!.also { screen.screenshot("ReturnTicketsActivity-details") }
        // The price details list exactly one line.
        assertEquals(1, details.findViewById<RecyclerView>(R.id.rvPriceDetails)!!.adapter!!.itemCount)
        // A second press with the amount shown makes the refund.
        button.performClick()
        // Success is the success-dialog flag turning true.
        assertEquals(true, waitFor { model.showSuccessDialog.first.takeIf { it } })
    }

    /** A tap on the widget, a row's fill-in merged in, reaches a new provider as the system delivers it. */
    private fun tap(action: String, fillIn: Intent? = null) = FastBuyWidgetProvider().onReceive(app,
        Intent(app, FastBuyWidgetProvider::class.java).setAction(action).apply { fillIn?.let { fillIn(it, 0) } })

    /** The fill-in intent a widget row sets on view [id], as the launcher reads it. */
    private fun fillIn(row: RemoteViews, id: Int) = getField<List<Any>>(row, "mActions")
        .first { it.javaClass.simpleName == "SetOnClickResponse" && getField<Int>(it, "mViewId") == id }
        .let { getField<Intent>(getField(it, "mResponse"), "mFillIntent") }

    @Test
    fun widget() {
        val search = launch()
        // Registers a widget instance of the provider, so the list service has an id to serve.
        val widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(FastBuyWidgetProvider::class.java, R.layout.fast_buy_main)
        tap(FastBuyWidgetProvider.REFRESH_ORDERS)
        // Refreshing while signed out leads to the authorization screen.
        next(AuthorizationCommonActivity::class.java)

        signIn("widget@example.org")
        // Booked in the reverse direction of paidOrder's default stations.
        val id = paidOrder(from = "2004000", to = "2000000")
        // Takes the search screen through stop and restart, so it loads again with the new order.
        shown[search]!!.pause().stop().restart().start().resume()
        nearestTrip(search)
        tap(FastBuyWidgetProvider.REFRESH_ORDERS)
        // As a list host does once told the data changed: the count, then each row.
        val rows = Robolectric.buildService(FastBuyOrdersListService::class.java).create().get()
            .onGetViewFactory(Intent(app, FastBuyOrdersListService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        // Each round refreshes the factory, reads the count, then asks for row 0 until it comes
        // back as an order row.
        val row = waitFor { rows.onDataSetChanged(); rows.count; rows.getViewAt(0).takeIf { it.layoutId == R.layout.fast_buy_order_list_item } }!!
        assertEquals(1, rows.count)
        // Inflates the row into a FrameLayout and lays it out 320 px wide; a height spec of 0 is
        // UNSPECIFIED, so the row takes its own height.
        val view = row.apply(app, FrameLayout(app)).apply { measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 320, measuredHeight) }
        view.screenshot("FastBuyOrderRow")
        // The cities read in travel order: departure, then arrival.
        assertEquals(listOf("Санкт-Петербург", "Москва"), listOf(R.id.departure_city, R.id.arrival_city).map { view.findViewById<TextView>(it)!!.text.toString() })

        // The fill-in set on the row's ticket view opens the order.
        tap(FastBuyWidgetProvider.OPEN_ORDER, fillIn(row, R.id.ticket_short))
        assertEquals(id, waitFor { orderOf(next(TicketsActivity::class.java)) })

        // Repeat the trip: the date picker, then the search form for the same cities on the date picked.
        tap(FastBuyWidgetProvider.OPEN_ORDER, fillIn(row, R.id.repeat_trip))
        // The fill-in set on the repeat-trip view opens the date picker instead.
        next(DatePickerActivity::class.java)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Twenty days from today on the local calendar.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 20) }
        picker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        // Confirming the picked date opens the search form.
        picker.getButton(BUTTON_POSITIVE).performClick()
        val form = next(SearchActivity::class.java).let { s -> listOf(R.id.originTextView, R.id.destinationTextView, R.id.chooseDateView).map { s.findViewById<TextView>(it)!! } }
        val expected = listOf("Санкт-Петербург", "Москва", "${day[Calendar.DAY_OF_MONTH]}")
        // Compares each field's text up to its first space, so a date text starting "25 " yields
        // "25", against the cities and the picked day.
        assertEquals(expected, waitFor { form.map { it.text.toString().substringBefore(" ") }.takeIf { it == expected } })
    }
}
