/*
 * Builds a ThreedsData snapshot of the device: display size, UTC offset in minutes, the first IPv4
 * address and the WebView user agent. Colour depth, language, JavaScript and the accept header are
 * fixed values rather than values read from the device. The object's init gets the WindowManager
 * from the application instance once. getThreadsData refills the shared metrics object on each
 * call before reading from it.
 */
package com.evvotia.common.data.services.web

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.WebView
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.api18.model.ThreedsData
import com.evvotia.common.mvp.common.digits
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

object ThreedsDataService {
    var wm :WindowManager
    var metrics : DisplayMetrics

    init {
        wm = MTicketingApplication.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        metrics = DisplayMetrics()
    }

    /**
     * Returns the first non-loopback address of the requested family across all interfaces. It
     * returns an empty string when none is found or when enumeration throws.
     */
    private fun getIPAddress(useIPv4: Boolean): String {
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (intf in interfaces) {
                val addrs = Collections.list(intf.getInetAddresses());
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr = addr.hostAddress;
                        // IPv6 text always contains a colon, so a missing colon marks the address
                        // as IPv4.
                        val isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                val delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                // For example, "fe80::1%wlan0" becomes "FE80::1".
                                return if (delim<0) sAddr.uppercase() else sAddr.substring(0, delim).uppercase();
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) { } // eat exceptions
        return "";
    }

    fun getThreadsData() : ThreedsData{
        wm.defaultDisplay.getMetrics(metrics)
        val tdata = ThreedsData()
        tdata.colorDepth = "24"
        tdata.language = "ru-RU"
        tdata.screenWidth = metrics.widthPixels.toString()
        tdata.screenHeight = metrics.heightPixels.toString()
        val sf = SimpleDateFormat("Z", Locale.getDefault())
        val tz = sf.format(System.currentTimeMillis())
        // The "Z" format gives a sign and four digits. So "+0300" gives 3*60+0 = 180, and "-0530"
        // gives 5*60+30 = 330, which the next line turns into -330.
        val tzMinutes = Integer.parseInt(tz.substring(1, 3)) * 60 + Integer.parseInt(tz.substring(3, 5))
        tdata.tz = "${if (tz.startsWith("-")) -tzMinutes else tzMinutes}"
        tdata.javaScript = "true"
        // The window size reuses the screen size from the same metrics, so both pairs always
        // match.
        tdata.windowWidth =  metrics.widthPixels.toString()
        tdata.windowHeight =  metrics.heightPixels.toString()
        tdata.ip = getIPAddress(true)
        tdata.acceptHeader = "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9"
        tdata.userAgent = WebView(MTicketingApplication.INSTANCE).settings.userAgentString
        return tdata
    }
}
