/*
 * Checks the passengers reminder that the application enqueues at startup as unique WorkManager
 * work: its worker class and its three-day initial delay, then a run of that worker, the
 * notification it posts and where a tap on it leads. The 72 h are never waited out. The stored
 * WorkSpec is read from WorkManager's database and started directly through WorkManagerImpl, and
 * then the notification's PendingIntent is followed through Splash to the passengers list.
 */
package com.evvotia.common.push

import android.app.NotificationManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.view.service.LocalPushService
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivity
import com.evvotia.common.view.stages.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocalPushTest {

    /** The start schedules the 72 h passengers push; its notification's tap opens the passengers list through Splash. */
    @Test
    fun passengersPushScheduledAtStartOpensThePassengersList() {
        val server = BackendServer()
        val app = appOn(server)
        try {
            val workManager = WorkManager.getInstance(app)
            // single() fails unless startup enqueued exactly one work item under this unique name.
            val work = workManager.getWorkInfosForUniqueWork(MTicketingApplication.PASSENGERS_PUSH_TAG).get().single()
            assertEquals(WorkInfo.State.ENQUEUED, work.state)
            val impl = WorkManagerImpl.getInstance(app)
            // The DAO query runs on another thread and get() blocks for its result, so the query
            // stays off the test's main looper thread.
            val spec = CompletableFuture.supplyAsync { impl.workDatabase.workSpecDao().getWorkSpec(work.id.toString()) }.get()!!
            assertEquals(LocalPushService::class.java.name, spec.workerClassName)
            // Three days is 259 200 000 ms, the 72 h delay of the reminder.
            assertEquals(TimeUnit.DAYS.toMillis(3), spec.initialDelay)

            // WorkManager times the 72 h on the real clock; the request is started as SystemJobService starts it when its job fires.
            impl.startWork(StartStopToken(WorkGenerationalId(spec.id, spec.generation)))
            // The poll ends on any finished state (succeeded, failed or cancelled) and only then
            // compares, so a failed worker shows as a wrong state rather than a timeout.
            assertEquals(WorkInfo.State.SUCCEEDED, await("finished work") { workManager.getWorkInfoById(work.id).get()!!.state.takeIf { it.isFinished } })
            assertFalse(app.isPushPassengerNotShown)

            // Exactly one notification must sit on this channel; notifications on other channels
            // are filtered out.
            val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                .single { it.channelId == "passengers_channel_id" }
            notification.contentIntent.send() // a broadcast to LocalPushHandler

            // started() drains every started intent, newest first, so the first is the screen the
            // tap led to.
            val splash = await("screen after the tap") { started().firstOrNull() }
            assertEquals(SplashActivity::class.java.name, splash.component!!.className)
            // Splash must receive the deep link unchanged, with both its referrer and its scr
            // query parameters.
            assertEquals("rzdticketapp://e-ticket/passengers?referrer=in_push_passengers&scr=passengers", splash.dataString)
            // Splash is then started with that intent, and the screen it opens must be the
            // passengers list.
            assertEquals(PassengersListActivity::class.java.name, openedFrom(splash).component!!.className)
        } finally {
            server.stop()
        }
    }
}
