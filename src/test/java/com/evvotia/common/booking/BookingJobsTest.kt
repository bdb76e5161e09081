/*
 * Runs the whole app under Robolectric against a local BackendServer and checks the
 * saved-passenger, booking, extras, payment and pay-later flows from end to end. BookingStand
 * starts the server, points the app at it, launches from the launcher intent, and then supplies
 * the steps the tests chain together. Its waitFor polls the main looper against real time, because
 * backend answers arrive from other threads. Screens are reached in pairs: started takes the next
 * intent the app asked for, and start builds it, so screens must be opened in the order the app
 * launches them. The HTTP helpers read and change backend state with the app's own session id and
 * token, which lets assertions compare the screens with stored orders. Each test builds its own
 * stand and stops its server when it ends.
 */
package com.evvotia.common.booking

import com.evvotia.common.screenshot
import com.evvotia.common.search.tapLink
import com.evvotia.common.type
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.*
import androidx.fragment.app.*
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.useBackend
import com.evvotia.common.R
import com.evvotia.common.databinding.DialogBaggageSpecViewBinding
import com.evvotia.common.domain.models.to50.BaggageWagonModel
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.repository.SessionIdRepository
import com.evvotia.common.utils.sbp.SBPUtils
import com.evvotia.common.utils.sbp.SbpBank
import com.evvotia.common.view.stages.bookingconfirmation.adapters.SbpAppItem
import com.evvotia.common.view.navigation.PageOrdersNavigationUnit
import com.evvotia.common.view.pages.orders.activity.OrdersActivity
import com.evvotia.common.view.pages.orders.fragments.OrdersTabFragment
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivity
import com.evvotia.common.view.stages.bookingconfirmation.dialog.payment.PaymentBottomSheet
import com.evvotia.common.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.OrderAdditionalServicesViewModel
import com.evvotia.common.view.stages.passengers.activity.*
import com.evvotia.common.view.stages.passengers.fragments.PassengersFragment
import com.evvotia.common.view.stages.payment.activity.PaymentSuccessActivity
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.seats.activity.SelectSeatsActivity
import com.evvotia.common.view.stages.splash.SplashActivity
import com.evvotia.common.view.stages.trains.activity.TrainsActivity
import com.evvotia.common.view.stages.wagons.activity.WagonsActivity
import com.evvotia.common.view.views.SeatView
import com.evvotia.common.view.views.countries.activity.CountryActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.*
import java.net.URI
import java.net.http.*
import java.time.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The app started from its launcher against the stand-in backend; the booking screens' common steps. */
class BookingStand {
    /**
     * One server per stand; each test calls stop on it as its last step.
     */
    val server = BackendServer()
    /**
     * start(0) binds any free port and returns it; both the app and the request helpers go to this
     * base path.
     */
    val url = "http://127.0.0.1:${server.start(0)}/api18"
    /**
     * The application comes from Robolectric; useBackend and the interactors, repositories and
     * DAOs below are all reached through it.
     */
    val app = RuntimeEnvironment.getApplication() as MTicketingApplication
    /**
     * A week after today on the Moscow clock; oddPricedSeats searches forward from it, and
     * passengersForTrip books it by default.
     */
    val day = LocalDate.now(ZoneId.of("Europe/Moscow")).plusDays(7)
    /**
     * The live SearchActivity controller. start destroys the previous one when a new one is built,
     * so at most one search screen stays alive.
     */
    private var search: org.robolectric.android.controller.ActivityController<*>? = null
    /**
     * Every controller that start has built, kept so that recreated can find an activity's
     * controller by identity.
     */
    private val shown = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    init {
        // The backend address is set before the splash activity is built.
        app.useBackend(url)
        start(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Waits for the splash to ask for SearchActivity and removes that intent from the queue
        // without building it, so later open calls only see intents started after this one.
        started(SearchActivity::class.java)
    }

    /** Runs the main looper until [found] answers (Rx works on real threads, so the limit is real time). */
    fun <T> waitFor(seconds: Long = 10, found: () -> T?): T? {
        // The deadline is wall-clock time. Idling the looper moves only Robolectric's clock, so
        // background work needs real time to finish.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            // Advances the paused main looper by 50 ms and runs what fell due. The 20 ms sleep
            // below then gives other threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            found()?.let { return it }
            Thread.sleep(20)
        }
        // Returns null on timeout. Callers either force it with !! to fail, or use assertNull to
        // show that nothing happened in time. Predicates written as takeIf { it } turn false into
        // null, so polling goes on until the condition holds.
        return null
    }

    /**
     * Pulls intents off the started-activity queue until one matches the class and, if given,
     * carries the extra. Intents before the match are dropped and later ones stay queued; with no
     * match, every intent is consumed on each poll, for up to 20 seconds.
     */
    fun started(type: Class<*>, extra: String? = null) = waitFor(20) {
        // generateSequence stops when nextStartedActivity returns null, and firstOrNull stops
        // reading at the first match. For a queue of Trains followed by Search with the extra,
        // started(Search, extra) drops Trains and returns the Search intent.
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name && (extra == null || it.hasExtra(extra)) }
    }

    /**
     * The controller is built with the exact intent the app started. setup then takes it through
     * create, start and resume, and the activity is screenshotted.
     */
    fun <A : Activity> start(type: Class<A>, intent: Intent): A = Robolectric.buildActivity(type, intent).also {
        // When a SearchActivity is built, also runs first, pausing, stopping and destroying the
        // old search controller, and only then is the new one stored.
        if (type == SearchActivity::class.java) search = it.also { search?.pause()?.stop()?.destroy() }
    }.also { shown += it }.setup().get().also { it.screenshot() }

    /** [a] destroyed and rebuilt by the system, as on a rotation: the new one. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> recreated(a: A): A = shown.first { it.get() === a }.recreate().get() as A

    /**
     * Fails with a NullPointerException if the app does not ask for the screen within 20 seconds.
     */
    fun <A : Activity> open(type: Class<A>, extra: String? = null): A = start(type, started(type, extra)!!)

    /**
     * A VIEW intent carrying the link, sent explicitly to SplashActivity, as a deep link would
     * arrive.
     */
    fun launch(link: String) = start(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashActivity::class.java))

    /**
     * Types each (view id, text) pair, in order, into the EditText with that id.
     */
    fun type(a: Activity, vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> a.v<EditText>(id).type(text) }

    /**
     * Fills the passenger form with the given names and document number, plus a fixed birth date
     * and phone, marks the passenger male, and taps save. Invalid input leaves the form open, with
     * its errors shown.
     */
    fun save(form: Activity, last: String, first: String, middle: String, doc: String) {
        type(form, R.id.tietLastName to last, R.id.tietFirstName to first, R.id.tietMiddleName to middle, R.id.tietBirthDate to "02.02.1980",
            R.id.tietDocumentNumber to doc, R.id.tietContactPhoneEdit to "+79990001122")
        form.v<CompoundButton>(R.id.cbMale).isChecked = true
        form.v<View>(R.id.btnSave).performClick()
    }

    /**
     * Searches the activity's fragments and one level of their child fragments for the tag. It
     * returns the fragment's view or, for a dialog with no view, the decor view of the dialog's
     * window, and throws if nothing turns up within 10 seconds.
     */
    fun sheet(a: FragmentActivity, tag: String): View = waitFor {
        a.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.firstOrNull { it.tag == tag }
            ?.let { it.view ?: (it as? DialogFragment)?.dialog?.window?.decorView }
    }!!

    fun back(from: Activity, to: Activity) {
        // The result is only read after the app finishes the child screen.
        waitFor { from.isFinishing.takeIf { it } }
        // Delivers the child's result code and intent to the parent as the answer to its last
        // startActivityForResult. That request is consumed here, so `to` must have started `from`
        // for a result.
        shadowOf(to).receiveResult(shadowOf(to).nextStartedActivityForResult.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }

    /**
     * Lays out each adapter position in turn and returns the first non-null pick, retrying until
     * the rows load. It throws if none matches within 10 seconds.
     */
    fun <T> row(rv: RecyclerView, pick: (View) -> T?): T = waitFor { (0 until (rv.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { pick(rv.at(it)) } }!!

    /**
     * Signs in through the app's interactor. The six-digit code is read from standard output,
     * which is captured while the code is requested and then restored.
     */
    fun signIn(email: String) {
        val out = System.out
        val console = ByteArrayOutputStream()
        System.setOut(PrintStream(console, true))
        // blockingLast waits for the request stream to complete before the capture stops.
        app.authorizationInteractor.getAuthorizationCode(email, false, true).blockingLast()
        System.setOut(out)
        // Takes the six digits printed after "email: ". Sending them back stores the token that
        // request later attaches.
        app.authorizationInteractor.postAuthorizationCode(email, Regex("$email: (\\d{6})").find(console.toString())!!.groupValues[1]).blockingLast()
    }

    /**
     * Goes through request, so it carries the app's current session and token.
     */
    fun send(method: String, path: String, body: String? = null) = request(url, method, path, body)

    fun json(path: String) = JsonParser.parseString(send("GET", path).body())

    fun order(id: Long) = json("orders/my/$id").asJsonObject

    /**
     * The status of the order's first item, read fresh from the backend on every call.
     */
    fun status(id: Long) = order(id)["items"].asJsonArray[0].asJsonObject["status"].asString

    /**
     * Books an order straight through the API for one fixed passenger, in car 01 of the first
     * train on day. The new id is the last path segment of the Location header: a Location ending
     * in orders/my/42 gives 42.
     */
    fun bookedOrder(): Long {
        val t = trainsOn(url, day)[0]["train"].asJsonObject
        return send("POST", "orders/my", """{"customer":{"email":"a@b.ru"},"segments":[{"train":{"number":"${t["number"].asString}","departure":${t.orderEnd("departure")},
            "arrival":${t.orderEnd("arrival")}},"wagon":{"number":"01"}}],"passengers":[{"lastName":"Петров","firstName":"Пётр","gender":"MALE",
            "birthDate":"1985-05-05","document":{"number":"4510654321","type":"PASSPORT"}}]}""").headers().firstValue("Location").get().substringAfterLast('/').toLong()
    }

    /** From [day] on, the first day whose first train with reserved cars has free seats in each of them whose price and fee add up to a
     *  double a hair under its hundredths (2288.49 makes 228848.999…), with those seats' numbers; a seat's price goes with its number. */
    fun oddPricedSeats(): Pair<LocalDate, Set<Int>> = generateSequence(day) { it.plusDays(1) }.take(30).firstNotNullOf { d ->
        val t = trainsOn(url, d).first { it["wagonTypes"].asJsonArray.any { w -> w.asJsonObject["type"].asString == "RESERVED" } }["train"].asJsonObject
        // For each reserved car of the day's first train that has reserved cars, keeps the seat
        // groups whose price plus fee lies just under a hundredth. Scaled by 100, truncation then
        // gives less than rounding: 228848.999 truncates to 228848 but rounds to 228849. An exact
        // 1000.25 gives 100025 both ways and is dropped.
        val cars = carsOn(url, d, t, "RESERVED").map { c -> c["availableSeats"].asJsonArray.map { it.asJsonObject }
                .filter { g -> (g["ticketPrice"].asDouble + g["commissionFee"].asDouble).let { (it * 100).toInt() < Math.round(it * 100) } }
                .flatMap { g -> g["numbers"].asJsonArray.map { it.asString.toInt() } } }
        // A day counts only if every car has at least one such group; the seat numbers of all cars
        // are merged into one set. firstNotNullOf throws if none of the 30 days qualifies, and
        // first throws on a day with no reserved train.
        cars.flatten().toSet().takeIf { cars.all { it.isNotEmpty() } }?.let { d to it }
    }

    /**
     * The booking-confirmation fragment sits in the activity's R.id.content container.
     */
    fun check(a: Activity) = (a as FragmentActivity).supportFragmentManager.findFragmentById(R.id.content) as BookingConfirmationFragment

    /**
     * Polls until the confirmation's view model holds an order id, which may take a backend round
     * trip.
     */
    fun orderOf(a: Activity) = waitFor { check(a).presenter.stateModel.viewModel?.orderId }

    fun checkFromLink(id: Long): FragmentActivity {
        // count drains every intent still queued, so the started calls below see only what this
        // link triggers.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        launch("https://www.rail-booking.example/kupit-zhd-bilety/rzhd/train/buyticket?preOrderId=$id")
        // The splash answers this link by starting SearchActivity with DLSEARCH_DATA_EXTRA, and
        // that screen then starts the confirmation.
        open(SearchActivity::class.java, "DLSEARCH_DATA_EXTRA")
        return open(BookingConfirmationActivity::class.java)
    }

    fun cardForm(check: FragmentActivity): Pair<WebView, Long> {
        // Tapping card payment opens PaymentBottomSheet, whose WebView is then found inside the
        // sheet's view.
        check.v<View>(R.id.btnCardPayment).performClick()
        val web = waitFor { check.supportFragmentManager.fragments.filterIsInstance<PaymentBottomSheet>().firstOrNull()?.view }!!.v<WebView>(R.id.paymentWebView)
        // Waits for the HTML that the sheet loads with loadDataWithBaseURL and takes the digits
        // after "gateway/" as the transaction id. BackendServer.markPaid accepts this id.
        return web to Regex("gateway/(\\d+)").find(waitFor { shadowOf(web).lastLoadDataWithBaseURL?.data }!!)!!.groupValues[1].toLong()
    }

    /**
     * Stands in for the gateway's redirect by calling the WebView client's
     * shouldOverrideUrlLoading with a return URL. The default URL has no RESULTCODE.
     */
    fun gatewayReturns(web: WebView, url: String = "ufs://test_url") = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url)

    /** The price that the seat taken on the scheme shows. */
    var seatPrice = ""

    /**
     * Reaches the passengers screen for a third-class seat on the given day; when numbers is set,
     * only those seats may be chosen.
     */
    fun passengersForTrip(day: LocalDate = this.day, numbers: Set<Int>? = null): FragmentActivity {
        // The date goes into the link as two-digit day, two-digit month, then the full year.
        launch("rzdticketapp://e-ticket/destinationselect?From=2000000&To=2004000&date=%02d%02d%d".format(day.dayOfMonth, day.monthValue, day.year))
        // the form once it shows the link's stations, which it looks up
        open(SearchActivity::class.java).also { f -> waitFor { f.v<TextView>(R.id.destinationTextView).text.takeIf { it.startsWith("Санкт-Петербург") } }!! }
            .v<View>(R.id.mainSearchButton).performClick()
        // Takes the first train row whose texts include "Плацкарт" and taps the nearest clickable
        // view around that label.
        row(open(TrainsActivity::class.java).v(R.id.rvTrains)) { r -> r.takeIf { "Плацкарт" in r.texts() } }.tap("Плацкарт")
        // Opens the first wagon row that has the select area.
        row(open(WagonsActivity::class.java).v(R.id.rvWagons)) { it.findViewById<View>(R.id.wagon_select_clickable) }.performClick()
        val seats = open(SelectSeatsActivity::class.java)
        // Finds a SeatView with status s and some non-empty text. When numbers is null, the
        // comparison null != false is true, so any seat qualifies; otherwise the view's id must be
        // in the set.
        fun seat(s: Int) = seats.window.decorView.views().filterIsInstance<SeatView>().firstOrNull { it.status == s && it.texts().any { t -> t.isNotEmpty() } && numbers?.contains(it.id) != false }
        // The shown price is stored before the tap, so TripBookingTest can compare it with the
        // order later.
        waitFor { seat(SeatView.STATUS_OPEN) }!!.also { seatPrice = it.v<TextView>(R.id.seat_price).text.toString() }.performClick()
        // Waits for the tapped seat to show as selected before moving on to passengers; the result
        // is not checked.
        waitFor { seat(SeatView.STATUS_SELECTED) }
        seats.v<View>(R.id.btnSchemeSelectPassengers).performClick()
        // The scheme screen's button starts PassengersActivity, which is built here and returned.
        return open(PassengersActivity::class.java)
    }

    fun addPassenger(trip: FragmentActivity) {
        // Opening the first passenger slot starts the saved-passengers list.
        row(trip.v(R.id.rvPassengers)) { it.findViewById<View>(R.id.passenger_container) }.performClick()
        val list = open(PassengersListActivity::class.java)
        list.v<View>(R.id.btnAddNewPassengerBottom).performClick()
        val form = open(NewPassengerActivity::class.java)
        save(form, "Сидоров", "Семён", "Семёнович", "4512345678")
        // The form's result is passed back to the list before the list row is tapped.
        back(form, list)
        row(list.v(R.id.rvPassengers)) { r -> r.takeIf { r.texts().any { "Сидоров" in it } } }.performClick()
        // The list's result is then passed to the trip screen, filling the slot with the chosen
        // passenger.
        back(list, trip)
        // single throws unless the trip has exactly one passage; the wait ends once that passage's
        // tariffs are loaded.
        waitFor { (trip.supportFragmentManager.findFragmentById(R.id.content) as PassengersFragment).presenter.stateModel.passengerPassages.single().tariffs }!! // looked up for the passenger
    }

    /**
     * A valid booking path: one added passenger, valid contacts and booking allowed, ending on the
     * confirmation screen.
     */
    fun bookTrip(): FragmentActivity {
        val trip = passengersForTrip()
        addPassenger(trip)
        type(trip, R.id.actvContactEmail to "sidorov@example.org", R.id.tietContactPhone to "+79990001122")
        trip.v<CompoundButton>(R.id.swAllowBooking).isChecked = true
        trip.v<View>(R.id.btnBuyTicket).performClick()
        return open(BookingConfirmationActivity::class.java)
    }
}

/** A request to the stand-in at [url] in the app's session, with its sign-in token when there is one. */
fun request(url: String, method: String, path: String, body: String? = null): HttpResponse<String> = HttpClient.newHttpClient().send(
    HttpRequest.newBuilder(URI.create("$url/$path")).header("Content-Type", "application/json").header("Session-Id", SessionIdRepository.getSessionUUID())
        .header("Authorization", ((RuntimeEnvironment.getApplication() as MTicketingApplication).authorizationRepository.getAuthInfo().blockingFirst()
            as? Resource.Success)?.data?.token ?: "")
        .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody()).build(),
    HttpResponse.BodyHandlers.ofString())

/** The trains from Moscow to Saint Petersburg on [d] at the stand-in [url], each with its car kinds. */
fun trainsOn(url: String, d: LocalDate) = JsonParser.parseString(request(url, "GET", "trains/${d.monthValue}/${d.dayOfMonth}/available?from=2000000&to=2004000").body())
    .asJsonObject["availableRoutes"].asJsonArray[0].asJsonObject["availableTrains"].asJsonArray.map { it.asJsonObject }

/** The cars of [type] with free seats on train [t] of [d] at the stand-in [url]. */
fun carsOn(url: String, d: LocalDate, t: JsonObject, type: String) = JsonParser.parseString(request(url, "GET", "trains/${d.monthValue}/${d.dayOfMonth}/available/" +
    "${t["number"].asString}?codeFrom=${t["departure"].asJsonObject["station"].asJsonObject["code"].asString}&wagonType=$type").body())
    .asJsonObject["availableWagons"].asJsonArray.map { it.asJsonObject }

/** A train's departure or arrival ([end]) as an order names it. */
fun JsonObject.orderEnd(end: String) = this[end].asJsonObject.let { """{"station":{"code":"${it["station"].asJsonObject["code"].asString}"},"capitalDate":"${it["capitalDate"].asString}"}""" }

/** An amount as the app writes it ("1 207,09 ₽"). */
fun CharSequence.amount() = filter { it.isDigit() || it == ',' }.toString().replace(',', '.').toDouble()

/**
 * Throws on a missing id, so a changed layout fails at the lookup instead of later.
 */
fun <V : View> Activity.v(id: Int): V = findViewById<V>(id)!!
fun <V : View> View.v(id: Int): V = findViewById<V>(id)!!
/**
 * Depth-first and pre-order, starting with the view itself, so a parent comes before its children.
 */
fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())
/**
 * The strings of every TextView in the subtree, including those of buttons and edit fields.
 */
fun View.texts() = views().filterIsInstance<TextView>().map { it.text.toString() }

/** Taps the nearest clickable view around the text [text]. */
fun View.tap(text: String) {
    // The first TextView whose text equals the argument exactly; first throws if there is none.
    var v: View? = views().first { it is TextView && it.text.toString() == text }
    // Climbs parents until one has a click listener, so a label inside a clickable row taps the
    // row.
    while (!v!!.hasOnClickListeners()) v = v.parent as View
    v.performClick()
}

/** The row at adapter position [pos], laid out. */
fun RecyclerView.at(pos: Int): View {
    // Without a real window, the list is measured and laid out by hand so that the holder at pos
    // is bound.
    scrollToPosition(pos)
    // The width is fixed at 1080 and the height may grow to 50000, which is enough for the rows
    // near pos to bind.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    // Throws if the position is still not bound after layout.
    return findViewHolderForAdapterPosition(pos)!!.itemView
}

/** Saved passengers added, edited and deleted on their screens; kept in Room and in step with users/me/passengers. */
@RunWith(RobolectricTestRunner::class)
class SavedPassengersTest {
    @Test
    fun addEditDelete() {
        // Signs in first, so that saved passengers are stored under this user on the backend.
        val s = BookingStand()
        s.signIn("saver@example.org")
        fun backend() = s.json("users/me/passengers").asJsonArray.map { it.asJsonObject }
        // The app's Room table of passengers, read directly.
        fun room() = s.app.passengerDao.getAll()
        val list = s.start(PassengersListActivity::class.java, Intent(s.app, PassengersListActivity::class.java))
        list.v<View>(R.id.btnAddNewPassengerBottom).performClick()
        var form = s.open(NewPassengerActivity::class.java)
        // A Latin last name and a five-digit document number; both errors must show and nothing
        // may reach Room.
        s.save(form, "Ivanov", "Иван", "Иванович", "45101")
        assertEquals(listOf("Серия и номер паспорта — 10 цифр", "Только русские буквы"),
            listOf(R.id.tilDocumentNumberLayout, R.id.tilLastNameLayout).map { form.v<TextInputLayout>(it).error })
        assertEquals(0, room().size)
        s.save(form, "Иванов", "Иван", "Иванович", "4510123456")
        // The saved passenger appears on the backend first; Room is checked against it next.
        val saved = s.waitFor { backend().firstOrNull() }!!
        assertEquals("Иванов 4510123456", saved["lastName"].asString + " " + saved["document"].asJsonObject["number"].asString)
        // Room must hold one row whose id is the backend id. If the wait fails, the elvis passes
        // the whole table, so the failure message shows it.
        assertEquals(saved["id"].asLong, s.waitFor { room().singleOrNull()?.id?.takeIf { it > 0 } } ?: room())

        // This edit icon is kept and tapped again later to delete the same row.
        val edit = s.row(list.v(R.id.rvPassengers)) { it.findViewById<View>(R.id.ivPassengerEdit) }
        edit.performClick()
        s.sheet(list, "PASSENGERS_ACTIONS_BOTTOM_SHEET_TAG").also { list.screenshot("PassengersListActivity-saved") }.v<View>(R.id.btnEditPassenger).performClick()
        form = s.open(NewPassengerActivity::class.java)
        form.v<View>(R.id.tietDocType).performClick()
        // Switches the document type to the foreign document.
        s.sheet(form, "select_document_type_dialog").also { form.screenshot() }.v<View>(R.id.llForeignDocument).performClick()
        form.v<View>(R.id.tietCountry).performClick()
        val countries = s.open(CountryActivity::class.java)
        // The filtered list's first row is taken as the country.
        countries.v<EditText>(R.id.etSearchCountry).type("Герм")
        s.row(countries.v(R.id.rvCountryList)) { it }.also { countries.screenshot() }.performClick()
        // The country screen's result goes back to the form.
        s.back(countries, form)
        form.v<View>(R.id.tvSetLoyality).performClick()
        // Picks the road loyalty card type; the card number is typed next.
        s.sheet(form, "select_loyality_type_dialog").also { form.screenshot() }.v<View>(R.id.llRoadType).performClick()
        s.type(form, R.id.tietLoyalityCardNumber to "1234567890123")
        // Latin names and an eight-character number are valid for the foreign document.
        s.save(form, "Ivanov", "Ivan", "Ivanovich", "X1234567")
        val edited = s.waitFor { backend().firstOrNull()?.takeIf { it["lastName"].asString == "Ivanov" } }!!
        // Checks document, citizenship and card in the JSON exactly as the backend stores them.
        assertEquals("""{"number":"X1234567","type":"FOREIGN_DOCUMENT","citizenship":"DEU"}{"number":"1234567890123","type":"ROAD"}""", "${edited["document"]}${edited["card"]}")
        // Room catches up with the new citizenship.
        assertEquals("DEU", s.waitFor { room().single().document?.citizenship?.takeIf { it == "DEU" } })

        edit.performClick()
        s.sheet(list, "PASSENGERS_ACTIONS_BOTTOM_SHEET_TAG").v<View>(R.id.btnDeletePassenger).performClick()
        // Deleting needs a second confirmation in its own warning dialog.
        s.sheet(list, "DELETE_PASSENGER_WARNING_DIALOG_TAG").v<View>(R.id.btnYes).performClick()
        assertEquals(true, s.waitFor { backend().isEmpty().takeIf { it } })
        (list.supportFragmentManager.findFragmentById(R.id.content) as OnRefreshListener).onRefresh()
        assertEquals(true, s.waitFor { room().isEmpty().takeIf { it } })
        s.server.stop()
    }
}

/** A Cyrillic middle name under a foreign passport opens the Latin sheet; rebuilt by the system (a rotation), the form comes back without it, and opened again it fills the name in. */
@RunWith(RobolectricTestRunner::class)
class MiddleNameInLatinTest {
    @Test
    fun sheetClosesOnRebuildAndFillsTheName() {
        val s = BookingStand()
        // The list's add button starts the new-passenger form.
        s.start(PassengersListActivity::class.java, Intent(s.app, PassengersListActivity::class.java)).v<View>(R.id.btnAddNewPassengerBottom).performClick()
        val first = s.open(NewPassengerActivity::class.java)
        first.v<View>(R.id.tietDocType).performClick()
        // Picks the Russian foreign-passport option, under which a Cyrillic letter in the middle
        // name opens the transliteration sheet.
        s.sheet(first, "select_document_type_dialog").v<View>(R.id.llForeignRf).performClick()
        s.type(first, R.id.tietMiddleName to "И")
        s.sheet(first, "TRANSLITE_SHIT")
        // Replaces the form with a system rebuild, the way a rotation would.
        val form = s.recreated(first)
        // After the rebuild, no child fragment of any of the form's fragments may carry the
        // sheet's tag.
        assertEquals(true, s.waitFor { form.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.none { it.tag == "TRANSLITE_SHIT" }.takeIf { it } })
        // Typing again in the rebuilt form opens the sheet anew.
        s.type(form, R.id.tietMiddleName to "И")
        val sheet = s.sheet(form, "TRANSLITE_SHIT").also { form.screenshot("NewPassengerActivity-translite") }
        sheet.v<EditText>(R.id.etMiddleName).type("Иванович")
        // The sheet's button is tapped twice before the Latin name is expected in the field.
        repeat(2) { sheet.v<View>(R.id.btnTranslite).performClick() }
        assertEquals("Ivanovich", s.waitFor { form.v<EditText>(R.id.tietMiddleName).text.toString().takeIf { it.isNotEmpty() } })
        s.server.stop()
    }
}

/** The passenger list opened in proxy mode for one passage slot goes straight to the new-passenger form with that slot's filters. */
@RunWith(RobolectricTestRunner::class)
class ProxyPassengersListTest {
    @Test
    fun newPassengerFormGetsTheSlotsFilters() {
        val s = BookingStand()
        // Proxy navigation data for a single child slot that requires a female passenger.
        val slot = com.evvotia.common.view.navigation.PassengersListNavigationUnit.NavigationData().apply {
            isProxy = true
            passengerPassages = listOf(com.evvotia.common.domain.models.PassengerPassage(com.evvotia.common.entity.passenger.domain.Passenger.AgeType.CHILD))
            requiredPassageType = listOf(com.evvotia.common.domain.models.to50.PassageModel.Type.FEMALE)
        }
        s.start(PassengersListActivity::class.java, Intent(s.app, PassengersListActivity::class.java).putExtra("EXTRA_DATA", slot))
        // In proxy mode the list starts the form straight away; the form's extra is read from the
        // started intent without building the form.
        val form = s.started(NewPassengerActivity::class.java)!!.getSerializableExtra("NEW_PASSENGER_EXTRA") as com.evvotia.common.view.navigation.NewPassengerNavigationUnit.NavigationData
        // The age type and genders come from the slot, and fromDrawer is false.
        assertEquals(listOf<Any?>("CHILD", false, "[FEMALE]"), listOf(form.requiredAgeType?.name, form.fromDrawer, form.requiredGenders.toString()))
        s.server.stop()
    }
}

/** The passengers of the chosen trip and its booking (order created, Location read, the order fetched), at the price the scheme showed for the seat. */
@RunWith(RobolectricTestRunner::class)
class TripBookingTest {
    @Test
    fun passengerAndContactsBookTheChosenSeat() {
        val s = BookingStand()
        // Restricts the trip to a day and seats whose sum sits just under a hundredth, so rounding
        // of the displayed price is exercised.
        val (day, odd) = s.oddPricedSeats()
        val trip = s.passengersForTrip(day, odd)
        val p = (trip.supportFragmentManager.findFragmentById(R.id.content) as PassengersFragment).presenter
        val segment = trip.v<View>(R.id.segment_info_view_forward)
        assertEquals("Москва → Санкт-Петербург", segment.v<TextView>(R.id.segmentCityFromTo).text.toString())
        // "sidorov@" is not a full address and must block booking.
        s.type(trip, R.id.actvContactEmail to "sidorov@", R.id.tietContactPhone to "+79990001122")
        trip.v<CompoundButton>(R.id.swAllowBooking).isChecked = true
        trip.v<View>(R.id.btnBuyTicket).performClick()
        // The error is read from the presenter's view model once it is filled in.
        assertEquals("Проверьте адрес электронной почты, на него придут билеты", s.waitFor { p.viewModel.emailError?.takeIf { it.isNotEmpty() } })
        // Still no passenger, because the slot was never filled.
        assertNull(p.stateModel.passengerPassages.single().passenger)
        trip.screenshot("PassengersActivity-email-error")
        // Waits the full 20 seconds to show that no confirmation was started.
        assertNull(s.started(BookingConfirmationActivity::class.java))

        s.addPassenger(trip)
        trip.screenshot()
        trip.v<ViewGroup>(R.id.svPassengers).getChildAt(0).screenshot("PassengersActivity-content")
        assertEquals("Сидоров ADULT", p.stateModel.passengerPassages.single().let { "${it.passenger?.lastName} ${it.ageType}" })
        // a man in the coupe leaves no women-only option
        assertEquals("[ANY, MIXED, MALE]", s.waitFor { p.stateModel.availableGenderOptions?.takeIf { it.size == 3 } }.toString())
        s.type(trip, R.id.actvContactEmail to "sidorov@example.org")
        trip.v<View>(R.id.btnBuyTicket).performClick()
        // The id shown on the confirmation screen is fetched back from the backend as the whole
        // order.
        val order = s.order(s.orderOf(s.open(BookingConfirmationActivity::class.java))!!)
        val ticket = order["items"].asJsonArray[0].asJsonObject["tickets"].asJsonArray.single().asJsonObject
        // The seat shown on the segment is the seat in the single ticket.
        assertEquals(segment.v<TextView>(R.id.ticket_seat_numbers).text.toString().toInt(), ticket["seat"].asJsonObject["number"].asString.toInt())
        // The scheme's price text must equal price plus fee within 0.001. With these sums,
        // truncating to hundredths would show one hundredth less, and this check would fail.
        assertEquals(ticket["price"].asDouble + order["items"].asJsonArray[0].asJsonObject["commissionFee"].asDouble, s.seatPrice.amount(), 0.001)
        // The single passenger entry's last name and document number, followed by the customer's
        // email.
        assertEquals("Сидоров 4512345678 sidorov@example.org", order["passengers"].asJsonObject.entrySet().single().value.asJsonObject.let {
            "${it["lastName"].asString} ${it["document"].asJsonObject["number"].asString} " } + order["customer"].asJsonObject["email"].asString)
        s.server.stop()
    }
}

/** The booking check - countdown, baggage, pet and meals, insurance, refund guarantee, promo code, cancelling. */
@RunWith(RobolectricTestRunner::class)
class BookingCheckTest {
    @Test
    fun extrasInsuranceGuaranteeAndPromoThenCancel() {
        val s = BookingStand()
        // conf is a var because a system rebuild below replaces the activity.
        var conf = s.bookTrip()
        val id = s.orderOf(conf)!!
        // Parses the text after the last colon: a total ending in ": 1 207,09 ₽" keeps the digits
        // and comma, "1207,09", which gives 1207.09.
        fun total() = conf.v<TextView>(R.id.booking_confirmation_total_price).text.toString().substringAfterLast(':').amount()
        // The countdown must read 14 or 15 minutes, followed by two digits of seconds.
        assertNotNull(s.waitFor { conf.v<TextView>(R.id.toolbar_timer_time).text.toString().takeIf { it.matches(Regex("1[45]:\\d\\d")) } })
        // The stand-in's fares change with the day: the total is the booked seat's price and fee, the promo code takes 10% of the price.
        val item = s.order(id)["items"].asJsonArray[0].asJsonObject
        val price = item["tickets"].asJsonArray.single().asJsonObject["price"].asDouble
        val base = total()
        assertEquals(price + item["commissionFee"].asDouble, base, 0.001)
        conf.screenshot()
        conf.v<ViewGroup>(R.id.container).getChildAt(0).screenshot("BookingConfirmationActivity-content")

        // The first passenger row's extras area opens the baggage sheet.
        conf.v<RecyclerView>(R.id.rvBookingConfirmationPassengers).at(0).v<View>(R.id.clOrderAdditionalServicesThere).performClick()
        val sheet = s.sheet(conf, "BAGGAGE_SHEET_TAG").also { conf.screenshot("BookingConfirmationActivity-extras") }
        // A tap waits for what it asks the backend: a price (the button then adds to the order), a booking (the button goes), a menu.
        val button = sheet.v<TextView>(R.id.btnServiceActions)
        // Taps a view in the sheet, then waits until landed holds; the default holds at once.
        fun tap(id: Int, landed: () -> Boolean = { true }) { sheet.v<View>(id).performClick(); s.waitFor { landed().takeIf { it } }!! }
        // Booking takes two taps: the first waits for the add-to-order label once the price has
        // arrived, the second waits for the button to hide.
        fun book() { tap(R.id.btnServiceActions) { button.text == s.app.getString(R.string.baggage_add_to_order_text) }; tap(R.id.btnServiceActions) { !button.isShown } }
        // The last visible, non-empty list in the sheet, which appears once a meal menu has
        // loaded.
        fun menu() = sheet.views().filterIsInstance<RecyclerView>().lastOrNull { it.isShown && (it.adapter?.itemCount ?: 0) > 0 }
        // Hand luggage with electronics is booked, then the pet item is opened through the back
        // arrow.
        tap(R.id.clHandyBaggage); tap(R.id.llElectroTech); book(); tap(R.id.tvBack); tap(R.id.clPetTransportation)
        sheet.v<EditText>(R.id.etPetTransportationName).type("Кошка")
        // Opening breakfast waits for its menu to load.
        book(); tap(R.id.tvBack); tap(R.id.clMeals); tap(R.id.clBreakfast) { menu() != null }
        menu()!!.at(0).also { conf.screenshot("BookingConfirmationActivity-meals") }.v<View>(R.id.llMealMenuContent).performClick()
        // Ordering the meal hides the button; two back steps return to the sheet's start.
        tap(R.id.btnServiceActions) { !button.isShown }; tap(R.id.tvBack); tap(R.id.tvBack)
        val passenger = s.order(id)["passengers"].asJsonObject.entrySet().single().value.asJsonObject
        // Baggage types come first, then meal names, in the order the backend lists them.
        assertEquals("EXTRA_HAND_LUGGAGE PET_TRANSPORTATION Завтрак", (passenger["baggageTickets"].asJsonArray.map { it.asJsonObject["baggage"].asJsonObject["baggageType"].asString } +
            passenger["mealTickets"].asJsonArray.map { it.asJsonObject["meal"].asJsonObject["mealName"].asString }).joinToString(" "))
        // extras is the first total above base, which is the price after the added services.
        val extras = s.waitFor { total().takeIf { it > base } }!!

        // Checking the first insurance offer adds it; the card payment tap then shows the
        // refund-guarantee error.
        conf.v<RecyclerView>(R.id.rvInsuranceList).at(0).v<CompoundButton>(R.id.rbAdd).isChecked = true
        conf.v<View>(R.id.btnCardPayment).performClick()
        assertEquals(View.VISIBLE, s.waitFor { conf.v<View>(R.id.tvGVError).visibility.takeIf { it == View.VISIBLE } })
        // No payment sheet opens while that error shows.
        assertTrue(conf.supportFragmentManager.fragments.none { it is PaymentBottomSheet })
        conf.screenshot("BookingConfirmationActivity-guarantee-error")
        conf.v<View>(R.id.clGrantedRefund).screenshot("BookingConfirmationActivity-guarantee-band")
        // Rebuilt by the system with the guarantee's help sheet open, the check comes back without it.
        conf.v<TextView>(R.id.tvGarantyOfReturnDescription).tapLink()
        s.sheet(conf, "GRANTED_REFUND_HELP")
        conf = s.recreated(conf)
        // The help fragment is looked up in the confirmation fragment's child manager of the
        // rebuilt activity.
        assertNotNull(s.waitFor { s.check(conf).childFragmentManager.takeIf { it.findFragmentByTag("GRANTED_REFUND_HELP") == null } })
        conf.v<View>(R.id.rbAddGV).performClick()
        // Adding the guarantee raises the total by exactly 250.
        assertEquals(extras + 250, s.waitFor { total().takeIf { it > extras } }!!, 0.001)
        // An unknown code must show its error; a valid one leaves the error text empty.
        for ((code, error) in listOf("WRONG1" to "Промокод не найден или не действует", "TRAIN10" to "")) {
            conf.v<EditText>(R.id.booking_confirmation_promo).type(code)
            conf.v<View>(R.id.booking_confirmation_promo_apply).performClick()
            assertEquals(error, s.waitFor { conf.v<TextView>(R.id.booking_confirmation_promo_hint_error).text.toString().takeIf { it == error } })
        }
        // The promo code takes 10% of the ticket price, rounded to hundredths: a price of 2288.49
        // gives 22884.9, which rounds to 22885, a discount of 228.85.
        assertEquals(extras + 250 - Math.round(price * 10) / 100.0, s.waitFor { total().takeIf { it < extras + 250 } }!!, 0.001)

        val web = s.cardForm(conf).first.also { conf.screenshot("BookingConfirmationActivity-card") }
        // The insurance policy is in the order once the card form has opened.
        assertEquals(1, s.order(id)["insurancePolicies"].asJsonArray.size())
        web.rootView.v<View>(R.id.tvClose).performClick()
        // Closing the card form asks for confirmation before the payment is dropped.
        s.sheet(conf, "PaymentCancelDialog").v<View>(R.id.btnYes).performClick()
        conf.onBackPressed()
        // Going back from the check asks whether to cancel the booking; confirming it cancels the
        // order.
        s.sheet(conf, "ConfirmationBookingCancelDialog").also { conf.screenshot("BookingConfirmationActivity-cancel") }.v<View>(R.id.btnYes).performClick()
        assertEquals("CANCELED", s.waitFor { s.status(id).takeIf { it == "CANCELED" } })
        assertTrue(conf.isFinishing)
        s.server.stop()
    }

    /** Tapping a baggage wagon hands it to the special-baggage page: a wagon with one free place leaves only one place to choose;
     *  a declared value emptied again is no longer kept for the price. */
    @Test
    fun baggageWagonTapLimitsThePlaces() {
        // A plain activity with the app theme hosts the special-baggage page without the booking
        // screens.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val page = DialogBaggageSpecViewBinding.inflate(activity.layoutInflater).also { activity.setContentView(it.root) }
        // Two wagons, numbered 01 and 02, with 5 and 1 free places.
        val wagons = listOf(5, 1).mapIndexed { i, free -> BaggageWagonModel().apply { number = "0${i + 1}"; freePlaceLeft = free } }
        val viewModel = OrderAdditionalServicesViewModel()
        // Segment index 0, with empty callbacks.
        page.llMainContainer.initView(page, viewModel, 0, wagons, {}, {})
        // Taps the second wagon, the one with a single free place.
        page.rvBaggageWagons.at(1).findViewById<View>(R.id.clBaggageWagonContainer).performClick()
        // Only the one-item option stays enabled.
        assertEquals(listOf(true, false, false), listOf(page.rbOneBaggage, page.rbTwoBaggage, page.rbThreeBaggage).map { it.isEnabled })
        page.etSpecBaggageDescription.type("Лыжи")
        // A typed "500" must be kept as 500.0, and emptying the field again must clear it to null.
        for ((declared, kept) in listOf("500" to 500.0, "" to null)) {
            page.etSpecBaggageWantedMoney.type(declared)
            page.rbOneBaggage.performClick()
            // Runs the looper so the view model sees the typed value before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(kept, viewModel.getSpecBaggageWantedMoneyForSegment(0))
        }
    }
}

/** Paying by card in the sheet's form or by SBP through a bank app; unpaid until the gateway is paid. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    @Test
    fun cardFailsThenPaysAndSbpPays() {
        val s = BookingStand()
        // Signs in, so that bookedOrder creates orders owned by this user.
        s.signIn("payer@example.org")
        val card = s.bookedOrder()
        // The order is opened from its link, and the card form gives the WebView and the
        // transaction id.
        val (web, transaction) = s.cardForm(s.checkFromLink(card))
        // Returns with code 126, whose expected message is asserted below.
        s.gatewayReturns(web, "ufs://test_url?RESULTCODE=126")
        assertEquals("На карте недостаточно средств", s.waitFor { web.rootView.v<TextView>(R.id.tvPaymentError).text?.toString()?.takeIf { it.isNotEmpty() } })
        web.rootView.v<View>(R.id.clPaymentError).screenshot("BookingConfirmationActivity-payment-error")
        // a return that the form loads as a page (not a link the client stops) is handled too
        shadowOf(web).webViewClient.apply { onPageStarted(web, "ufs://test_url?RESULTCODE=125", null); onPageFinished(web, "ufs://test_url?RESULTCODE=125") }
        // The text must be the app's message for code 125; the wait ends when the text starts with
        // "Время".
        assertEquals(s.app.getString(R.string.payment_result_error_125), s.waitFor { web.rootView.v<TextView>(R.id.tvPaymentError).text?.toString()?.takeIf { it.startsWith("Время") } })
        // A return with no result code, while the gateway is still unpaid.
        s.gatewayReturns(web)
        // No success screen starts within 7 seconds, and the order stays CONFIRMED.
        assertNull(s.waitFor(7) { s.started(PaymentSuccessActivity::class.java) })
        assertEquals("CONFIRMED", s.status(card))
        // markPaid returns true for a known transaction.
        assertTrue(s.server.markPaid(transaction))
        // Opening success takes the intent the app started after the payment.
        s.open(PaymentSuccessActivity::class.java)
        assertEquals("COMPLETED", s.status(card))

        // Installs a package with a plain icon, so the bank chooser has an app to list.
        shadowOf(s.app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = "org.standin.bank.one" })
            setApplicationIcon("org.standin.bank.one", ColorDrawable())
        }
        val sbp = s.bookedOrder()
        val conf = s.checkFromLink(sbp)
        conf.v<View>(R.id.llSBPPayPayment).performClick()
        s.row(s.sheet(conf, "SBP_CHOOSER_TAG").v(R.id.rvSbpChooser)) { it.findViewById<View>(R.id.ibApp) }.also { conf.screenshot("BookingConfirmationActivity-sbp") }.performClick()
        // Waits for an intent with the bank's URL scheme among the started activities.
        val bank = s.waitFor { generateSequence { shadowOf(s.app).nextStartedActivity }.firstOrNull { it.data?.scheme == "bank100000000901" } }!!
        assertNull(s.waitFor(6) { s.started(PaymentSuccessActivity::class.java) })
        // The link's last path segment is the transaction id given to markPaid.
        assertTrue(s.server.markPaid(bank.data!!.lastPathSegment!!.toLong()))
        s.open(PaymentSuccessActivity::class.java)
        assertEquals("COMPLETED", s.status(sbp))
        s.server.stop()
    }

    @Test
    fun sbpBankLinkKeepsThePaymentParameters() {
        val bank = SbpBank("Bank", "", "bank100000000901", "org.standin.bank.one", "", false, false)
        // The item pairs the bank with a payment link.
        val link = SBPUtils.getSbpAppIntent(SbpAppItem(bank, "https://qr.nspk.ru/AD100004?type=02&sum=150000&cur=RUB")).data!!
        // The bank's scheme replaces https, while host, path and query are kept unchanged.
        assertEquals("bank100000000901://qr.nspk.ru/AD100004?type=02&sum=150000&cur=RUB", link.toString())
    }
}

/** An order booked but unpaid, opened from the mail's buyticket?preOrderId link and paid from the orders list. */
@RunWith(RobolectricTestRunner::class)
class PayLaterTest {
    @Test
    fun unpaidOrderOpensFromTheLinkAndIsPaidFromTheOrdersList() {
        val s = BookingStand()
        s.signIn("later@example.org")
        // Three orders, booked in this order: listed, linked and lapsed.
        val (listed, linked, lapsed) = List(3) { s.bookedOrder() }
        // Opening from the link must show that same order.
        assertEquals(linked, s.orderOf(s.checkFromLink(linked)))
        s.launch("https://www.rail-booking.example/kupit-zhd-bilety/rzhd/train/buyticket?preOrderId=$lapsed")
        // This time the search screen is expected with EXTRA_SEARCH.
        s.open(SearchActivity::class.java, "EXTRA_SEARCH")
        // Deleting the order on the backend makes it lapse.
        s.send("DELETE", "orders/my/$lapsed")
        val late = s.checkFromLink(lapsed)
        // The lapsed order shows the expired dialog, with the timer at 00:00.
        assertNotNull(s.waitFor { s.check(late).childFragmentManager.findFragmentByTag("TimeExpiredDialog") })
        assertEquals("00:00", late.v<TextView>(R.id.toolbar_timer_time).text.toString())

        // The orders screen is opened with calledFromDrawer set to false.
        val orders = s.start(OrdersActivity::class.java, Intent(s.app, OrdersActivity::class.java)
            .putExtra(PageOrdersNavigationUnit.EXTRA_DATA, PageOrdersNavigationUnit.PageOrdersNavigationData().apply { calledFromDrawer = false }))
        // The pre-pay list of the tab whose presenter is active.
        val rows = orders.supportFragmentManager.fragments.filterIsInstance<OrdersTabFragment>().first { it.presenter.isActive }.requireView().v<RecyclerView>(R.id.rvPrePayOrders)
        // Waits for at least two rows with a visible buy button and taps the last one, which the
        // next assertion expects to be the first order booked.
        s.waitFor { (0 until (rows.adapter?.itemCount ?: 0)).mapNotNull { rows.at(it).findViewById<View>(R.id.btnBuy)?.takeIf { b -> b.visibility == View.VISIBLE } }.takeIf { it.size >= 2 } }!!.last().performClick()
        val conf = s.open(BookingConfirmationActivity::class.java)
        assertEquals(listed, s.orderOf(conf))
        val (web, transaction) = s.cardForm(conf)
        // Paying the transaction before the return lets the success screen start.
        s.server.markPaid(transaction)
        s.gatewayReturns(web)
        // Success has to start within 20 seconds, after which the order is COMPLETED.
        assertNotNull(s.waitFor(20) { s.started(PaymentSuccessActivity::class.java) })
        assertEquals("COMPLETED", s.status(listed))
        s.server.stop()
    }
}
