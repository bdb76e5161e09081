/*
 * Hands out RxJava schedulers. Each method passes straight through to the matching Schedulers
 * factory, except ui(), which builds a main-looper scheduler and also registers it with
 * RxAndroidPlugins.
 */
package com.evvotia.common.model.common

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

    override fun single(): Scheduler {
        return Schedulers.single()
    }

    override fun ui(): Scheduler {
        // The true flag asks for asynchronous main-looper messages. Every call builds a fresh
        // scheduler and replaces the registered init handler with one returning it.
        val scheduler = AndroidSchedulers.from(Looper.getMainLooper(), true)
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { scheduler }
        return scheduler
    }

    override fun newThread(): Scheduler {
        return Schedulers.newThread()
    }

    override fun trampoline(): Scheduler {
        return Schedulers.trampoline()
    }
}
