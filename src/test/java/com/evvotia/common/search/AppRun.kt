package com.evvotia.common.search

import com.evvotia.common.screenshot
import com.evvotia.common.type
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.useBackend
import com.evvotia.common.R
import com.evvotia.common.model.repository.SessionIdRepository
import com.evvotia.common.view.stages.search.adapter.CalendarAdapter
import com.evvotia.common.view.stages.search.adapter.CalendarItem
import com.evvotia.common.view.stages.search.departure.fragment.DepartureDateFragment
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragment
import com.evvotia.common.view.stages.splash.SplashActivity
import com.evvotia.common.view.stages.trains.activity.TrainsActivity
import com.evvotia.common.view.views.directions.activity.DirectionActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import java.time.Duration

/** Starts the app from its launcher against the stand-in backend and follows the screens it opens. */
abstract class AppRun {
    val app get() = RuntimeEnvironment.getApplication() as MTicketingApplication
    private val shown = mutableListOf<ActivityController<*>>()

    companion object {
        /** One backend a test class (a JVM of its own), as the app keeps its first session in statics. */
        var backend: BackendServer? = null

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend?.stop()
        }
    }

    /** Closes the screens, so the app's shared view models drop their observers. */
    @After
    fun closeScreens() = shown.asReversed().forEach { runCatching { it.pause().stop().destroy() } }

    /** Runs the main looper until [done] holds (Rx work runs on real threads). */
    fun until(what: String, done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", done())
    }

    /** The next screen of [cls] that the app starts, created and shown. */
    fun <T : Activity> opened(cls: Class<T>): T {
        var next: Intent? = null
        until(cls.simpleName) {
            next = next ?: shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == cls.name }
            next != null
        }
        return Robolectric.buildActivity(cls, next).also { shown += it }.setup().get().also { it.screenshot() }
    }

    /** [activity] destroyed and rebuilt by the system, as on a rotation: the new one. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreated(activity: T): T = shown.first { it.get() === activity }.recreate().get() as T

    /** Points the app at the stand-in backend: its URL. */
    fun connect(settings: Map<String, String> = emptyMap()): String {
        val server = backend ?: BackendServer(settings).also { it.start(0); backend = it }
        val url = "http://127.0.0.1:${server.port()}/api18"
        app.useBackend(url)
        return url
    }

    /** Splash from the launcher, then the search form. */
    fun start(settings: Map<String, String> = emptyMap()): SearchFragment {
        connect(settings)
        // Each test's app is a new process, which holds no session yet; the app keeps it in a static.
        SessionIdRepository.setNewSessionUUID("")
        shown += Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        return opened(SearchActivity::class.java).supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
    }

    /** Types [typed] in the station picker and taps the row that shows [row]. */
    fun pick(form: SearchFragment, box: Int, typed: String, row: String = typed) {
        form.view!!.click(box)
        val picker = opened(DirectionActivity::class.java)
        picker.findViewById<EditText>(R.id.etDirectionsSearch)!!.type(typed)
        val list = picker.findViewById<RecyclerView>(R.id.rvDirections)!!
        until("$row among the stations") { list.adapter != null && list.rows().any { r -> r.any { it.contains(row, true) } } }
        picker.screenshot()
        list.row(row).performClick()
        back(picker, form.requireActivity())
    }

    /** Opens the calendar of [segment] and taps the first day that [choose] accepts. */
    fun day(form: SearchFragment, segment: Int, choose: (CalendarItem) -> Boolean): CalendarItem {
        form.view!!.click(if (segment == 0) R.id.searchDateContainer else R.id.searchBackDateContainer)
        fun list() = (form.childFragmentManager.findFragmentByTag("departure-date-chooser-tag") as DepartureDateFragment?)
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        fun days() = (list()?.adapter as CalendarAdapter?)?.let { a -> (0 until a.itemCount).map { a.getItem(it) as CalendarItem } }.orEmpty()
        until("calendar with prices") { days().any { it.isMinPrice } }
        form.requireActivity().screenshot()
        val pos = days().indexOfFirst(choose)
        val day = days()[pos]
        list()!!.at(pos).performClick()
        until("date chosen") { list() == null }
        return day
    }

    /** Picks the stations (and a day) on the form and searches. */
    fun search(from: String, to: String, date: ((CalendarItem) -> Boolean)? = null): SearchFragment {
        val form = start()
        pick(form, R.id.search_origin_container, from)
        pick(form, R.id.search_destination_container, to)
        date?.let { day(form, 0, it) }
        form.view!!.findViewById<ViewGroup>(R.id.sScroll)!!.getChildAt(0).screenshot("SearchActivity-form")
        form.view!!.click(R.id.mainSearchButton)
        return form
    }

    fun trainList(from: String, to: String, date: ((CalendarItem) -> Boolean)? = null): RecyclerView {
        search(from, to, date)
        val list = opened(TrainsActivity::class.java).findViewById<RecyclerView>(R.id.rvTrains)!!
        until("trains") { (list.adapter?.itemCount ?: 0) > 2 }
        list.rootView.screenshot("TrainsActivity-list")
        return list
    }

    /** Comes back to [activity], as after the back key: the screens above it close. */
    fun backTo(activity: Activity) {
        val i = shown.indexOfFirst { it.get() === activity }
        while (shown.size > i + 1) shown.removeAt(shown.size - 1).apply { get().finish() }.pause().stop().destroy()
        shown[i].pause().resume()
    }

    /** Hands the result that [from] set on finishing back to [to]. */
    fun back(from: Activity, to: Activity) {
        until("${from.javaClass.simpleName} closed") { from.isFinishing }
        shadowOf(to).receiveResult(shadowOf(to).nextStartedActivityForResult.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }
}

fun SearchFragment.text(id: Int) = view!!.findViewById<TextView>(id)!!.text.toString()

fun View.click(id: Int) = findViewById<View>(id)!!.performClick()

fun Activity.click(id: Int) = window.decorView.click(id)

/** Waits for a fragment of [T] with its view in [fm]. */
inline fun <reified T : Fragment> AppRun.shown(fm: FragmentManager): T {
    var f: T? = null
    until(T::class.java.simpleName) { f = fm.fragments.filterIsInstance<T>().firstOrNull(); f?.view != null }
    return f!!
}

/** The row at [pos], scrolled to and laid out. */
fun RecyclerView.at(pos: Int): View {
    scrollToPosition(pos)
    val w = if (layoutManager!!.canScrollHorizontally()) 50000 else 1080
    measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.AT_MOST))
    layout(0, 0, w, measuredHeight)
    return findViewHolderForAdapterPosition(pos)!!.itemView
}

fun RecyclerView.rows(): List<List<String>> = (0 until adapter!!.itemCount).map { texts(at(it)) }

fun RecyclerView.row(text: String): View =
    at(rows().indexOfFirst { r -> r.any { it.contains(text, true) } }.also { if (it < 0) throw AssertionError("no '$text' in ${rows()}") })

/** The texts a user sees in [v]. */
fun texts(v: View): List<String> = when {
    v.visibility != View.VISIBLE -> emptyList()
    v is TextView -> listOfNotNull(v.text.toString().takeIf { it.isNotEmpty() })
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** Taps the text [text] (the nearest clickable view around it). */
fun View.tap(text: String) {
    fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var v: View? = find(this) ?: throw AssertionError("no '$text' in ${texts(this)}")
    while (v != null && !v.hasOnClickListeners() && !v.isClickable) v = v.parent as? View
    v!!.performClick()
}

/** Taps the first link in this text. */
fun TextView.tapLink() = (text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java)[0].onClick(this) }
