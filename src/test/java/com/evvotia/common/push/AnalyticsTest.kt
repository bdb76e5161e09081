/*
 * Drives the app under Robolectric against a local BackendServer and checks what reaches analytics
 * and the backend: startup events, the A/B keys after Splash, a device location with its city, and
 * an ecommerce product card sent to AppMetrica when a train is tapped. Each screen is started
 * through startAndAwait or openedFrom, which pump the main looper until a probe answers and then
 * close the screen, so every step begins with the app back in the background. The server is
 * stopped in finally, so it stops even when an assertion fails.
 */
package com.evvotia.common.push

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.AB
import com.evvotia.common.R
import com.evvotia.common.view.navigation.DLTrainListNavigationUnit
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.trains.activity.TrainsActivity
import com.evvotia.common.view.stages.trains.adapter.TrainListItemHolder
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    /** Screens, events and a product card reach AppMetrica, A/B keys Remote Config, events and location the backend. */
    @Test
    fun screensEventsEcommerceAbKeysAndLocationReachTheStandIns() {
        val server = BackendServer()
        val app = appOn(server)
        try {
            // Launching by the package's launcher intent starts Splash; openedFrom returns the
            // intent of the screen Splash opens, which the location step then starts as the search
            // screen.
            val search = openedFrom(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // Only the presence of these two event keys is checked; containsAll lets the backend
            // hold other events as well.
            assertTrue(server.events().keys.containsAll(listOf("SbpEvents", "PushNotificationsEnabled")))
            // Splash fetched Remote Config; the stand-in activates nothing, so the keys answer the app's defaults.
            assertEquals(listOf(false, false, false), listOf(AB.isDetailedSeatsEnabled(), AB.isNewSeatsScreenEnabled(), AB.isNewWagonsScreenEnabled()))

            // Coarse permission, an enabled network provider and a simulated position with these
            // coordinates must all be in place before the search screen asks for the device
            // location.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            val locations = shadowOf(app.getSystemService(LocationManager::class.java))
            locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
            locations.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 55.758; longitude = 37.661 })
            // The probe calls getDeviceLocation on every looper pass, up to 300 times, and stops
            // once some device record on the server carries a city.
            val device = startAndAwait(search, "location at the backend") { screen ->
                (screen as SearchActivity).getDeviceLocation() // as the GPS button does; repeats are ignored
                server.devices().values.firstOrNull { it.has("city") }
            }
            // The JSON values are compared in their string forms, so the backend must keep both
            // coordinates with exactly these three decimals.
            assertEquals(listOf("55.758", "37.661", "МОСКВА"), listOf("latitude", "longitude", "city").map { device.get(it).asString })

            // A train tapped in the list goes to AppMetrica as an ecommerce product card.
            val data = DLTrainListNavigationUnit.TrainListData().apply { fromCity = "2000000"; toCity = "2004000"; date[0] = Date(System.currentTimeMillis() + 7 * 86_400_000L) }
            // The search date is seven days ahead (7 × 86 400 000 ms). On each pass the probe taps
            // the first bound TrainListItemHolder, or scrolls 300 px when none is bound yet, and
            // it stops once AppMetrica holds an ecommerce report.
            val card = startAndAwait(Intent(app, TrainsActivity::class.java).putExtra(DLTrainListNavigationUnit.TRAIN_LIST_DATA_EXTRA, data), "product card") { screen ->
                val list = screen.findViewById<RecyclerView?>(R.id.rvTrains) ?: return@startAndAwait null
                (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.firstOrNull { it is TrainListItemHolder }
                    ?.itemView?.performClick() ?: list.scrollBy(0, 300)
                AppMetrica.getReports().firstOrNull { it.kind == "ecommerce" }
            }
            // The first ecommerce report must be the product card, so any other ecommerce event
            // sent earlier fails this check.
            assertEquals("showProductCard", card.name)

            // Each report becomes "kind name value", so null fields print as null, as the expected
            // strings spell them.
            val reports = AppMetrica.getReports().map { "${it.kind} ${it.name} ${it.value}" }
            // The flattened list is the failure message; only containment is asserted, so extra or
            // reordered reports still pass.
            assertTrue(reports.toString(), reports.containsAll(listOf("appOpen null null", "event Screen {name=SplashActivity}",
                "event Screen {name=SearchActivity}", "event view_screen {screen_name=Поиск}")))
        } finally {
            server.stop()
        }
    }
}
