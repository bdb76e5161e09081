package com.evvotia.common

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.room.Room
import com.evvotia.common.data.Config
import com.evvotia.common.data.storage.UfsServerSwitcher
import com.evvotia.common.model.data.storage.common.AppDatabase
import com.evvotia.common.model.data.storage.db.migration.Migration20to21
import com.evvotia.common.model.repository.SessionIdRepository
import com.evvotia.common.search.texts
import com.evvotia.common.view.pages.orders.activity.OrdersActivity
import com.evvotia.common.view.pages.orders.fragments.OrdersTabFragment
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.splash.SplashActivity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.io.File
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch

/**
 * Points the running app at the stand-in backend. The app reads its server setting once, in
 * onCreate; what the hidden SysInfo screen stores is used from the next start. The running config
 * takes the same URL, before the first request builds the API client.
 */
fun MTicketingApplication.useBackend(url: String) {
    UfsServerSwitcher(this).setCurrentSwaggerUrl(url)
    (config as Config).SWAGGER_URL = url
}

/**
 * Types [text] into the field as a user does: what the typing hands to Rx schedulers (a debounce's
 * timer, a hop to another thread or back to the main one) runs, and the main looper with it, before
 * the test taps on. A field that reports its text late would otherwise undo what the tap shows.
 */
fun TextView.type(text: CharSequence) {
    val main = Thread.currentThread()
    val scheduled = ConcurrentLinkedQueue<CountDownLatch>()
    val handler = RxJavaPlugins.getScheduleHandler()
    RxJavaPlugins.setScheduleHandler { task ->
        val run = handler?.apply(task) ?: task
        if (Thread.currentThread() !== main) run
        else CountDownLatch(1).also { scheduled += it }.let { done -> Runnable { try { run.run() } finally { done.countDown() } } }
    }
    try { setText(text) } finally { RxJavaPlugins.setScheduleHandler(handler) }
    for (i in 0 until 3000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (scheduled.all { it.count == 0L }) break
        Thread.sleep(5)
    }
    assertTrue("the typed '$text' did not land", scheduled.all { it.count == 0L })
    shadowOf(Looper.getMainLooper()).idle()
}

/** Draws [view] as a user sees it (graphicsMode=NATIVE) into [name].png in the build's screens folder. */
fun View.screenshot(name: String) {
    shadowOf(Looper.getMainLooper()).idle()
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    val file = File(System.getProperty("screens", "target/screens"), "$name.png").apply { parentFile.mkdirs() }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("shown: $name -> $file")
}

/** Saves the screen, and each dialog or sheet open over it, as target/screens/<activity>[-<tag>].png. */
fun Activity.screenshot(name: String = javaClass.simpleName) {
    window.decorView.screenshot(name)
    fun dialogs(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { listOfNotNull(it as? DialogFragment) + if (it.isAdded) dialogs(it.childFragmentManager) else emptyList() }
    (this as? FragmentActivity)?.let { dialogs(it.supportFragmentManager) }.orEmpty()
        .forEach { d -> d.dialog?.takeIf { it.isShowing }?.window?.decorView?.screenshot("$name-${d.tag ?: d.javaClass.simpleName}") }
}

/**
 * The app's start under Robolectric, against the stand-in backend. Each screen shown is logged and
 * saved as a PNG in target/screens (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        // One backend for the class: the app keeps services of its first Application in statics.
        val server = BackendServer()
        val url = "http://127.0.0.1:${server.start(0)}/api18"

        @JvmStatic @AfterClass
        fun stopBackend() = server.stop()
    }

    private lateinit var app: MTicketingApplication

    @Before
    fun pointAppAtBackend() {
        app = (RuntimeEnvironment.getApplication() as MTicketingApplication).apply { useBackend(url) }
    }

    private fun show(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        activity.screenshot()
    }

    /** Runs the main looper until [done] holds (Rx work runs on real threads). */
    private fun until(what: String, done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", done())
    }

    /** Starts Splash with [intent] and returns the next activity that it starts. */
    private fun splashLeadsTo(intent: Intent, expected: Class<out Activity>): Intent {
        show(Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get())
        var next: Intent? = null
        until(expected.simpleName) {
            next = shadowOf(app).nextStartedActivity ?: next
            next?.component?.className == expected.name
        }
        return next!!
    }

    /** The launcher's Splash talks to the stand-in backend and hands over to the search form. */
    @Test
    fun launcherOpensSplashThenSearch() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val search = splashLeadsTo(launcher, SearchActivity::class.java)
        show(Robolectric.buildActivity(SearchActivity::class.java, search).setup().get())
        // Each activity the manifest declares is built.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities.forEach { Class.forName(it.name) }
    }

    /** A first start that loses the network as app/init answers tells the user so, rather than staying on Splash. */
    @Test
    fun firstStartGoneOfflineShowsTheOfflineError() {
        SessionIdRepository.setNewSessionUUID("")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(SplashActivity::class.java, launcher).create().start().postCreate(null).resume()
        val splash = controller.get()
        // app/init has answered on its thread; the Splash reads the answer on the main looper, which waits.
        for (i in 0 until 300) if (splash.clientSettingsRepository.appInitIsWorking) Thread.sleep(20)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        controller.visible()
        until("the offline notice") { texts(splash.window.decorView).contains(app.getString(R.string.connection_error_dialog_text)) }
        splash.screenshot("SplashActivity-offline")
    }

    /** After an update, the previous version's database is migrated and opens with its rows. */
    @Test
    fun previousVersionsDatabaseOpensAfterTheUpdate() {
        app.openOrCreateDatabase("previous", 0, null).apply {
            execSQL("CREATE TABLE `passengers` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastName` TEXT NOT NULL)")
            execSQL("INSERT INTO `passengers` (`lastName`) VALUES ('Иванов')")
            version = 20
            close()
        }
        val room = Room.databaseBuilder(app, AppDatabase::class.java, "previous").addMigrations(Migration20to21).build()
        room.openHelper.writableDatabase.query("SELECT lastName, millitaryCategory FROM passengers").use {
            assertTrue(it.moveToFirst())
            assertEquals("Иванов", it.getString(0))
        }
    }

    /** A new link handed to the open Splash is routed by that link, not ignored. */
    @Test
    fun newLinkOnOpenSplashIsRouted() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rail-booking.example/profile/passengers"))).setup()
        until("passengers") { shadowOf(app).nextStartedActivity != null }
        // As on a device, the screen pauses for the new intent and resumes after it.
        splash.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rail-booking.example/profile/orders"))).resume()
        until("orders") { shadowOf(app).nextStartedActivity?.component?.className == OrdersActivity::class.java.name }
    }

    /** A link into the app is routed by Splash to the screen that it names, drawn once it has loaded. */
    @Test
    fun deepLinkOpensOrders() {
        for (link in listOf("rzdticketapp://e-ticket/orders", "https://www.rail-booking.example/profile/orders")) {
            val intent = splashLeadsTo(Intent(Intent.ACTION_VIEW, Uri.parse(link)), OrdersActivity::class.java)
            val orders = Robolectric.buildActivity(OrdersActivity::class.java, intent).setup().get()
            fun tabs() = orders.supportFragmentManager.fragments.filterIsInstance<OrdersTabFragment>()
            until("orders loaded and laid out") { tabs().size == 2 && tabs().all { it.view?.isLaidOut == true } && !app.preloadController.isPreloaderShown(orders.supportFragmentManager) }
            show(orders)
        }
    }
}
