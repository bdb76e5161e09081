/*
 * Collects display, locale, timezone, network and browser details into a ThreedsData object. The
 * threadsData getter reads the current display size into the shared metrics field and sets fixed
 * browser values, the timezone offset and the first IPv4 address from getIPAddress. It takes the
 * user agent from a newly built WebView, so each read returns a new object built from live values.
 */
package com.evvotia.mticketing.data.services.web

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.WebView

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.api18.model.ThreedsData

import java.net.NetworkInterface
import java.util.Collections
import java.util.TimeZone

object ThreedsDataService {
    /**
     * Resolved once, when the object is first used, so the application instance must already exist
     * by then.
     */
    var wm: WindowManager = MTicketingApplication.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    var metrics: DisplayMetrics = DisplayMetrics()

    private fun getIPAddress(useIPv4: Boolean): String {
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs = Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr = addr.hostAddress
                        val isIPv4 = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr
                        } else {
                            if (!isIPv4) {
                                val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                // For example, "fe80::1%wlan0" becomes "FE80::1".
                                return if (delim < 0) sAddr.toUpperCase() else sAddr.substring(0, delim).toUpperCase()
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }// eat exceptions
        // Reached when no matching non-loopback address exists or the enumeration threw.
        return ""
    }

    val threadsData: ThreedsData
        get() {
            // Refills the one shared metrics instance on every read, so the screen and window
            // sizes below get the same display values.
            wm.defaultDisplay.getMetrics(metrics)
            val threadsData = ThreedsData()
            threadsData.colorDepth = "24"
            threadsData.language = "ru-RU"
            threadsData.screenWidth = metrics.widthPixels.toString()
            threadsData.screenHeight = metrics.heightPixels.toString()
            // The offset in minutes east of UTC, taken from the default zone at the current
            // time.
            threadsData.tz = (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000).toString()
            threadsData.javaScript = "true"
            threadsData.windowWidth = metrics.widthPixels.toString()
            threadsData.windowHeight = metrics.heightPixels.toString()
            threadsData.ip = getIPAddress(true)
            threadsData.acceptHeader = "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9"
            // A WebView has to be built on the main thread, so this getter must be read there.
            threadsData.userAgent = WebView(MTicketingApplication.INSTANCE).settings.userAgentString
            return threadsData
        }
}
