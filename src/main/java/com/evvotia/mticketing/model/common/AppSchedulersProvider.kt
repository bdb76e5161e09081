/*
 * Supplies RxJava's standard schedulers through SchedulersProvider, with ui() bound to Android's
 * main looper.
 */
package com.evvotia.mticketing.model.common

import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulersProvider : SchedulersProvider {

    override fun computation(): Scheduler {
        return Schedulers.computation()
    }

    override fun io(): Scheduler {
        return Schedulers.io()
    }

    override fun newThread(): Scheduler {
        return Schedulers.newThread()
    }

    override fun single(): Scheduler {
        return Schedulers.single()
    }

    override fun trampoline(): Scheduler {
        return Schedulers.trampoline()
    }

    override fun ui(): Scheduler {
        // Each call builds a new main-looper scheduler in async mode, so posted work skips vsync
        // barriers. It also registers that scheduler as the handler used when the main-thread
        // scheduler is initialised.
        val scheduler = AndroidSchedulers.from(Looper.getMainLooper(), true)
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { scheduler }
        return scheduler
    }
}
