package com.evvotia.common

import android.content.Intent
import android.os.Looper
import com.evvotia.common.data.Config
import com.evvotia.common.data.storage.UfsServerSwitcher
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** The launcher's Splash talks to the stand-in backend and hands over to the search form. */
    @Test
    fun launcherOpensSplashThenSearch() {
        val server = BackendServer()
        val url = "http://127.0.0.1:${server.start(0)}/api18"
        try {
            val app = RuntimeEnvironment.getApplication() as MTicketingApplication
            // The app reads its server setting once, in onCreate; what the hidden SysInfo screen
            // stores is used from the next start. The running config takes the same URL here,
            // before the first request builds the API client.
            UfsServerSwitcher(app).setCurrentSwaggerUrl(url)
            (app.config as Config).SWAGGER_URL = url

            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
            var next: Intent? = null
            for (i in 0 until 300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                next = shadowOf(app).nextStartedActivity ?: next
                if (next?.component?.className == SearchActivity::class.java.name) break
                Thread.sleep(20)
            }
            assertEquals(SearchActivity::class.java.name, next?.component?.className)
            Robolectric.buildActivity(SearchActivity::class.java, next).setup()
        } finally {
            server.stop()
        }
    }
}
