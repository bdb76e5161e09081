/*
 * Shared helpers for the push tests. appOn starts a BackendServer and points the application at
 * it, and await advances the main looper until a probe returns non-null. started, startAndAwait
 * and openedFrom read which screens were launched and start one from its intent. startAndAwait
 * always tears its activity down, so every helper call returns with no screen open.
 */
package com.evvotia.common.push

import com.evvotia.common.screenshot
import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.useBackend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/** The running app, pointed at the stand-in backend as StartTest points it. */
internal fun appOn(server: BackendServer): MTicketingApplication {
    // Port 0 lets the server choose a free port, which start returns and the URL embeds.
    val url = "http://127.0.0.1:${server.start(0)}/api18"
    val app = RuntimeEnvironment.getApplication() as MTicketingApplication
    app.useBackend(url)
    return app
}

/** Runs the main looper until [probe] gives a value (Rx io work runs on real threads). */
internal fun <T> await(what: String, probe: () -> T?): T {
    // At most 300 rounds, which advance the looper clock by 30 s in all and sleep 6 s of real time
    // before the AssertionError.
    for (i in 0 until 300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        probe()?.let { return it }
        // The real sleep gives background threads time to post their results, which the next idle
        // pass then runs.
        Thread.sleep(20)
    }
    throw AssertionError("no $what")
}

/** Activities started since the last call, newest (a stack's top) first. */
internal fun started(): List<Intent> =
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

/** Starts [intent]'s activity, waits for [probe], then leaves it: the app is in the background again. */
internal fun <T> startAndAwait(intent: Intent, what: String, probe: (Activity) -> T?): T {
    // The activity class comes from the intent's explicit component, so an intent without one
    // fails on the !!.
    val activity = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    // setup() creates, starts and resumes the screen, and it is screenshotted at once.
    val controller = Robolectric.buildActivity(activity, intent).setup().also { it.get().screenshot() }
    try {
        return await(what) { probe(controller.get()) }
    } finally {
        // Runs even when await throws, so a timed-out screen is still destroyed.
        controller.pause().stop().destroy()
    }
}

/** The screen [intent]'s activity opens (the top one of a stack). */
internal fun openedFrom(intent: Intent): Intent = startAndAwait(intent, "screen after ${intent.component!!.shortClassName}") { started().firstOrNull() }
