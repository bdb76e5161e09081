/*
 * Robolectric tests that drive the app through AppRun's helpers. Each one connects the app to
 * BackendServer, goes from the splash to the search form, acts by tapping and typing on real
 * views, and polls with until for the asynchronous result before asserting on visible texts,
 * view-model fields or the intents the app started. UpdateDialogRun passes version settings to the
 * backend so the outdated-app dialog comes up over the form. The other classes cover the form's
 * date and error paths, the station picker, the bus web tab and the weather of the nearest paid
 * trip. Shared singletons such as SearchViewModel.instance are set directly where a test needs a
 * state the screens reach only slowly.
 */
package com.evvotia.common.search

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Process
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R
import com.evvotia.common.screenshot
import com.evvotia.common.type
import com.evvotia.common.entity.min_prices.domain.DatePriceDomainEntity
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.repository.SessionIdRepository
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.stages.search.departure.viewmodel.MinPricesViewModel
import com.evvotia.common.view.stages.search.dialogs.StationAdjustmentDialogFragment
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.search.tablet.TabletSearchActivity
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel
import com.evvotia.common.view.stages.splash.SplashActivity
import com.evvotia.common.view.stages.trains.activity.TrainsActivity
import com.evvotia.common.view.views.directions.activity.DirectionActivity
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

/** The version settings of app/init bring the update dialog up over the search form. */
abstract class UpdateDialogRun(private val settings: Map<String, String>) : AppRun() {
    /**
     * Starts the app with this class's settings, then polls the form's parent fragment manager for
     * the fragment tagged "app-outdated-dialog-tag" until it is added. Because the cast is to a
     * nullable type, a missing fragment keeps the poll going instead of throwing. The dialog is
     * returned so subclasses can inspect its cancelability and its window.
     */
    fun dialog(): BaseDialog {
        val form = start(settings)
        var dialog: BaseDialog? = null
        until("update dialog") { dialog = form.parentFragmentManager.findFragmentByTag("app-outdated-dialog-tag") as BaseDialog?; dialog?.isAdded == true }
        form.requireActivity().screenshot()
        return dialog!!
    }
}

/**
 * The minimum-version setting makes the dialog non-cancelable and shows the configured message.
 * Its positive button must start a VIEW intent.
 */
@RunWith(RobolectricTestRunner::class)
class ForcedUpdateTest : UpdateDialogRun(mapOf("ALLOWED_MIN_APP_VERSION" to "48.0.0", "NOT_SUPPORTED_MESSAGE_RU" to "Версия устарела")) {
    @Test
    fun belowTheMinimumTheOnlyWayIsTheStore() {
        val d = dialog()
        assertEquals(false, d.isCancelable)
        assertEquals(true, texts(d.dialog!!.window!!.decorView).contains("Версия устарела"))
        // tap compares a TextView's whole text for equality, so the label is passed in upper case,
        // as the button must read for the match to succeed. Only the started intent's action is
        // checked, not its target.
        d.dialog!!.window!!.decorView.tap(app.getString(com.evvotia.common.R.string.dialog_app_outdated_pbutton).uppercase())
        assertEquals("android.intent.action.VIEW", org.robolectric.Shadows.shadowOf(app).nextStartedActivity.action)
    }
}

/**
 * With only the latest-version setting, the same dialog is cancelable and shows the recommendation
 * message.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendedUpdateTest : UpdateDialogRun(mapOf("LATEST_APP_VERSION" to "48.0.0", "UPDATE_RECOMMENDATION_MESSAGE_RU" to "Есть новая версия")) {
    @Test
    fun belowTheLatestTheUpdateIsOffered() {
        val d = dialog()
        assertEquals(true, d.isCancelable)
        assertEquals(true, texts(d.dialog!!.window!!.decorView).contains("Есть новая версия"))
    }
}

/** On the search form: a return trip on the cheapest day, the cheapest-day mark; the error paths of the search. */
@RunWith(RobolectricTestRunner::class)
class SearchFormTest : AppRun() {
    @Test
    fun returnTripOnTheCheapestDay() {
        val form = start()
        pick(form, R.id.search_origin_container, "Моск", "Москва")
        pick(form, R.id.search_destination_container, "Санкт", "Санкт-Петербург")
        // The first calendar day flagged isMinPrice is chosen, and its price text is kept to
        // compare against the train list later.
        val there = day(form, 0) { it.isMinPrice }
        // the price as a day shows it (the cheapest is under a thousand): three digits whole, thousands set apart
        assertTrue(there.price, Regex("\\d{1,3}( \\d{3})* ${app.getString(R.string.ruble)}").matches(there.price))
        // The return day must carry a price and lie more than two days after the outbound day.
        // day() takes the earliest such day in calendar order.
        day(form, 1) { it.price.isNotEmpty() && it.dateTime.isAfter(there.dateTime.plusDays(2)) }
        form.view!!.click(R.id.mainSearchButton)
        val list = opened(TrainsActivity::class.java).findViewById<RecyclerView>(R.id.rvTrains)!!
        // The test waits for more than two adapter items before reading rows, so the comparison
        // below does not run over a list that is still filling.
        until("trains") { (list.adapter?.itemCount ?: 0) > 2 }
        // the calendar's lowest price of the day is the cheapest seat in the list
        assertTrue(list.rows().flatten().any { it.filter(Char::isDigit) == there.price.filter(Char::isDigit) })
    }

    /** The tablet form outlives a rotation; back cancels a running search; leaving it ends the app. */
    @Test
    fun tabletFormSurvivesRotation() {
        connect()
        // The tablet form is built directly, without the splash, and recreated at once. It is not
        // added to AppRun's list of shown screens, so the test pauses, stops and destroys it
        // itself.
        val tablet = Robolectric.buildActivity(TabletSearchActivity::class.java).setup().recreate()
        // The progress flag on the shared view model is set by hand. A back press must then cancel
        // the search, which clears the flag, and must not end the process.
        SearchViewModel.instance.isInProgress = true
        tablet.get().onBackPressed()
        assertFalse(SearchViewModel.instance.isInProgress)
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        // Only after finish and destroy does the shadow record the process as killed.
        tablet.get().finish()
        tablet.pause().stop().destroy()
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun aCheaperDayFromTheTrainListTakesTheMark() {
        // The view model is used with no screen at all. With 500 on today and 300 on tomorrow,
        // both from the train list, the expected flags are [false, true], so the cheaper later day
        // takes the mark from the earlier one.
        val prices = MinPricesViewModel()
        val day = org.joda.time.LocalDate.now()
        prices.updateMinPrice(DatePriceDomainEntity(day, 500.0), fromTrains = true)
        prices.updateMinPrice(DatePriceDomainEntity(day.plusDays(1), 300.0), fromTrains = true)
        assertEquals(listOf(false, true), prices.getMinPrices()!!.map { it.isMin })
    }

    @Test
    fun searchErrorPaths() {
        val form = start()
        val button = form.view!!.findViewById<View>(R.id.mainSearchButton)!!
        // The destination picker is confirmed empty with the keyboard's done action, and the
        // field's error must equal the direction_empty_list_from string. This picker is left open;
        // the next pick opens a second DirectionActivity, which opened() finds through its own
        // start intent.
        form.view!!.click(R.id.search_destination_container)
        val empty = opened(DirectionActivity::class.java).findViewById<EditText>(R.id.etDirectionsSearch)!!
        empty.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(app.getString(R.string.direction_empty_list_from), empty.error)
        pick(form, R.id.search_origin_container, "Моск", "Москва")
        // Both ends are set to the same city. The search is then refused, and the view model's
        // error is polled for that exact message.
        pick(form, R.id.search_destination_container, "Моск", "Москва")
        button.performClick()
        until("error") { form.presenter.viewModel.error == "Станции отправления и прибытия совпадают" }
        // a name of two cities: the server asks for the station (code 5)
        form.view!!.click(R.id.search_origin_container)
        val picker = opened(DirectionActivity::class.java)
        // The test waits until "Великий Новгород" is listed, so the station results have arrived,
        // and then presses done instead of tapping a row. back() then hands the picker's result to
        // the form.
        picker.findViewById<EditText>(R.id.etDirectionsSearch)!!.type("Новгород")
        until("stations") { picker.findViewById<RecyclerView>(R.id.rvDirections)!!.rows().any { it.contains("Великий Новгород") } }
        picker.findViewById<EditText>(R.id.etDirectionsSearch)!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        back(picker, form.requireActivity())
        button.performClick()
        // The StationAdjustmentDialogFragment sits in the form's child fragment manager. Choosing
        // "Нижний Новгород" there lets the search go on to the train list.
        shown<StationAdjustmentDialogFragment>(form.childFragmentManager).view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.row("Нижний Новгород").performClick()
        opened(TrainsActivity::class.java)
        // backTo finishes the train list and resumes the form, so the same button can be pressed
        // again.
        backTo(form.requireActivity())
        pick(form, R.id.search_origin_container, "Мурманск")
        pick(form, R.id.search_destination_container, "Сочи")
        button.performClick()
        val none = opened(TrainsActivity::class.java)
        // This pair of cities has no trains, so the train list's tvNoData view must become shown.
        until("no trains") { none.findViewById<TextView>(R.id.tvNoData)!!.isShown }
        backTo(form.requireActivity())
        // With the active network info cleared, the app sees no connection. The next search must
        // put the connection_error_dialog_text string somewhere on the form's window.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        button.performClick()
        until("offline notice") { texts(form.requireActivity().window.decorView).contains(app.getString(R.string.connection_error_dialog_text)) }
        form.requireActivity().screenshot("SearchActivity-offline")
    }

    @Test
    fun aNameNoStationHasIsOfferedAsTyped() {
        val form = start()
        form.view!!.click(R.id.search_destination_container)
        val picker = opened(DirectionActivity::class.java)
        picker.findViewById<EditText>(R.id.etDirectionsSearch)!!.type("Лукоморье")
        val offer = picker.findViewById<TextView>(R.id.tvDirectionsChooseNotFoundCity)!!
        // A name with no matching station shows llNotFound, with an offer that holds the typed
        // text. Tapping the offer returns the name to the destination field exactly as typed.
        until("the typed name offered") { picker.findViewById<View>(R.id.llNotFound)!!.isShown }
        picker.screenshot("DirectionActivity-notFound")
        assertTrue(offer.isShown && offer.text.contains("Лукоморье", true))
        offer.performClick()
        back(picker, form.requireActivity())
        assertEquals("Лукоморье", form.text(R.id.destinationTextView))
    }
}

/** The nearest stations where the device is, a station by name, the stations picked before. */
@RunWith(RobolectricTestRunner::class)
class StationsTest : AppRun() {
    @Test
    fun nearestByNameAndHistory() {
        // The permission, an enabled GPS provider and a location are all set before start(), so
        // the picker can list the nearest stations on its first opening.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 59.93; longitude = 30.36 })
        val form = start()
        form.view!!.click(R.id.search_origin_container)
        val picker = opened(DirectionActivity::class.java)
        val list = picker.findViewById<RecyclerView>(R.id.rvDirections)!!
        until("nearest stations") { list.rows().any { it.contains("Санкт-Петербург Главный") } }
        // row() takes the first row whose texts contain "Главный", ignoring case.
        list.row("Главный").performClick()
        back(picker, form.requireActivity())
        pick(form, R.id.search_destination_container, "Моск", "Москва")
        // Both fields are joined with a space so one comparison checks origin and destination.
        assertEquals("Санкт-Петербург Главный Москва", form.text(R.id.originTextView) + " " + form.text(R.id.destinationTextView))
        form.view!!.click(R.id.search_destination_container)
        val history = opened(DirectionActivity::class.java).findViewById<RecyclerView>(R.id.rvDirections)!!
        // Reopening the picker shows the earlier picks. Each row counts once, and at least two
        // rows must name either chosen station.
        until("history") { history.rows().count { it.contains("Москва") || it.contains("Санкт-Петербург Главный") } >= 2 }
    }
}

/** The bus tab of the search form shows its web page from the app's assets and sends foreign links to the browser; the bus link opens it. */
@RunWith(RobolectricTestRunner::class)
class BusTabTest : AppRun() {
    @Test
    fun busTabLoadsItsPage() {
        // The WebView feature is declared on the package manager before the form starts.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        val form = start()
        // The trip_type menu item switches the form to its bus tab; the second click further down
        // switches it back.
        shadowOf(form.requireActivity()).clickMenuItem(R.id.trip_type)
        var bus: WebView? = null
        until("bus tab") { bus = form.view!!.findViewById(R.id.busWebView); bus != null }
        // The client must serve this asset URL itself. The response body is read as text and must
        // contain an html tag.
        val page = shadowOf(bus).webViewClient.shouldInterceptRequest(bus, "https://appassets.androidplatform.net/assets/bus.html")
        assertTrue(page!!.data.reader().readText().contains("<html"))
        // A foreign link goes to the browser; the widget's own page stays in the WebView.
        assertTrue(shadowOf(bus).webViewClient.shouldOverrideUrlLoading(bus, "https://example.org/news"))
        // Drains every started intent and looks for one whose data is the foreign link.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.dataString == "https://example.org/news" })
        // A link on the asset host with a fragment stays in the WebView, which loads bus.html with
        // the same fragment appended.
        shadowOf(bus).webViewClient.shouldOverrideUrlLoading(bus, "https://appassets.androidplatform.net/#/search")
        assertEquals("https://appassets.androidplatform.net/assets/bus.html#/search", shadowOf(bus).lastLoadedUrl)
        // Back on the train form, the app closed: the bus link opens the form on its bus tab.
        shadowOf(form.requireActivity()).clickMenuItem(R.id.trip_type)
        // closeScreens is called by hand before the link is sent. The @After call runs it again
        // later, and its runCatching swallows errors from controllers that are already destroyed.
        closeScreens()
        // The link goes to the splash screen, which opens SearchActivity. The tab is right once
        // that activity has a busWebView.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("busticketapp://e-search"))).setup()
        val linked = opened(SearchActivity::class.java)
        until("bus tab from the link") { linked.findViewById<WebView>(R.id.busWebView) != null }
        linked.screenshot("SearchActivity-bus")
    }
}

/** The weather at both ends of the nearest trip that the signed-in user has paid, on the search form. */
@RunWith(RobolectricTestRunner::class)
class WeatherTest : AppRun() {
    @Test
    fun nearestTripShowsTheWeather() {
        val url = connect()
        // given: a signed-in user (code from the stand-in's console) with a paid ticket for tomorrow
        val email = "weather@example.org"
        // BackendServer prints each authorization code to standard output. System.out is swapped
        // for a buffer during the code request and then restored, and the code is read from the
        // buffer with the pattern "<email>: <digits>".
        val out = System.out
        val console = ByteArrayOutputStream().also { System.setOut(PrintStream(it, true)) }
        app.authorizationInteractor.getAuthorizationCode(email, false, true).blockingLast().also { System.setOut(out) }
        app.authorizationInteractor.postAuthorizationCode(email, Regex("$email: (\\d+)").find("$console")!!.groupValues[1]).blockingLast()
        // The token is taken from the stored auth info, which must be a Resource.Success.
        val token = (app.authorizationRepository.getAuthInfo().blockingFirst() as Resource.Success).data!!.token
        // call() sends a request carrying the token and the app's session id. It returns the
        // Location header if there is one, otherwise the body, so creating an order yields its
        // URL, whose last path segment is the order id.
        fun call(method: String, path: String, body: String = "") = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("$url/$path"))
            .header("Authorization", "Bearer $token").header("Session-Id", SessionIdRepository.getSessionUUID())
            .method(method, HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString()).run { headers().firstValue("Location").orElse(body()) }
        val d = LocalDate.now().plusDays(1)
        // The first train of the first route tomorrow is taken as a JSON object and embedded
        // unchanged in the order body.
        val train = JsonParser.parseString(call("GET", "trains/${d.monthValue}/${d.dayOfMonth}/available?from=2000000&to=2004000")).asJsonObject["availableRoutes"]
            .asJsonArray[0].asJsonObject["availableTrains"].asJsonArray[0].asJsonObject["train"]
        val order = call("POST", "orders/my", "{'customer':{'email':'$email'},'segments':[{'train':$train,'wagon':{'number':'01'}}],'passengers':[{'lastName':'Иванов'," +
            "'firstName':'Иван','gender':'MALE','birthDate':'1990-01-01','document':{'number':'4510123456','type':'PASSPORT'}}]}").substringAfterLast('/')
        // The payment-init response holds the transaction id between <idtrans> tags. markPaid uses
        // that id so the backend treats the order as paid.
        backend!!.markPaid(Regex("<idtrans>(\\d+)<").find(call("POST", "orders/my/$order/init-payment", "{'method':'CREDITCARD'}"))!!.groupValues[1].toLong())
        // start() reuses the running backend and opens the form only after the order is paid.
        val form = start()
        until("weather of the nearest trip") { form.presenter.viewModel.nearestOrderWeather?.arrivalTemperature != null }
        form.view!!.findViewById<android.view.ViewGroup>(R.id.sScroll)!!.getChildAt(0).screenshot("SearchActivity-nearest")
        val weather = form.presenter.viewModel.nearestOrderWeather!!
        // Each temperature is formatted through weather_temp the way the form prints it, and both
        // strings must appear inside order_nearest_trip.
        val shown = listOf(weather.departureTemperature, weather.arrivalTemperature).map { app.getString(R.string.weather_temp, it.toString()) }
        assertTrue(texts(form.view!!.findViewById(R.id.order_nearest_trip)!!).containsAll(shown))
    }
}
