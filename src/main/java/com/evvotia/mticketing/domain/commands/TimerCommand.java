/*
 * Drives countdowns with a java.util.Timer that ticks every second and pushes the remaining value
 * to a subscriber on the Android main thread. All overloads share the timer and timeLeft fields,
 * so each new subscription cancels the timer scheduled before it. The date overload asks the timer
 * service for the remaining value and reuses the count-down overload. The start/limit overload
 * recomputes the remaining milliseconds from the clock on each tick.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.data.services.TimerService;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TimerCommand {

    private final TimerService timerService;
    /**
     * Replaced on every subscription, with the previous Timer cancelled first so an older
     * countdown stops ticking.
     */
    private Timer timer;
    /**
     * Holds the last emitted value: a tick count in the count-down overload, milliseconds in the
     * start/limit overload.
     */
    private long timeLeft = 0;

    public TimerCommand(final TimerService timerService) {
        this.timerService = timerService;
    }

    public Subscription getTimerSubscription(final Date date, final Subscriber<Long> subscriber) {
        return getTimerSubscription(timerService.getTimeLeft(date), subscriber);
    }

    public Subscription getTimerSubscription(final long timeLeft,
                                             final Subscriber<Long> subscriber
    ) {
        // Stored before subscribing. Each tick lowers it by one and emits it, and the first tick
        // fires at once. A timeLeft of 3 therefore emits 2, 1 and 0 over about two seconds and
        // then completes.
        this.timeLeft = timeLeft;
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(final Subscriber<? super Long> subscriber) {

                if (TimerCommand.this.timer != null) {
                    TimerCommand.this.timer.cancel();
                }
                TimerCommand.this.timer = new Timer();

                TimerCommand.this.timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        TimerCommand.this.timeLeft--;
                        subscriber.onNext(TimerCommand.this.timeLeft);
                        // Stops at zero or below. A start value of 0 emits -1 and completes on the
                        // first tick.
                        if(TimerCommand.this.timeLeft <= 0) {
                            TimerCommand.this.timer.cancel();
                            subscriber.onCompleted();
                        }
                    }
                }, 0, 1000);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public Subscription getTimerSubscription(final long timeStart,
                                             final long timeLimit,
                                             final Subscriber<Long> subscriber
    ) {
        // Unlike the count-down overload, this chain drops ticks the subscriber has not requested
        // and subscribes on the I/O scheduler. The Timer's own thread still issues the ticks.
        return Observable.create(new Observable.OnSubscribe<Long>() {

            @Override
            public void call(final Subscriber<? super Long> subscriber) {

                if (TimerCommand.this.timer != null) {
                    TimerCommand.this.timer.cancel();
                }
                TimerCommand.this.timer = new Timer();

                TimerCommand.this.timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Computed from the wall clock rather than counted down, so a late tick
                        // does not drift. With start 10000, limit 60000 and now 15000, it emits
                        // 55000.
                        TimerCommand.this.timeLeft = timeStart + timeLimit - System.currentTimeMillis();
                        subscriber.onNext(TimerCommand.this.timeLeft);
                        if(TimerCommand.this.timeLeft <= 0) {
                            TimerCommand.this.timer.cancel();
                            subscriber.onCompleted();
                        }
                    }
                }, 0, 1000);
            }
        })
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

}
