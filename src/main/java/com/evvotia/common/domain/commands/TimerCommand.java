/*
 * Drives countdowns that tick once a second on a java.util.Timer background thread and are
 * delivered to the subscriber on the Android main thread. The three overloads share the timer and
 * timeLeft fields, so subscribing a new countdown cancels any timer this command was already
 * running. Two overloads count whole steps down from a start value, one of them taking the start
 * from the time service for an expiry date. The third recomputes the milliseconds left from the
 * wall clock on each tick.
 */
package com.evvotia.common.domain.commands;

import com.evvotia.common.data.services.TimerService;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TimerCommand {
    /**
     * Remaining value of whichever countdown is active: a step count in the first two overloads,
     * milliseconds in the clock-based one.
     */
    private long timeLeft = 0;
    /**
     * One timer per command; each new subscription cancels the previous timer before replacing it.
     */
    private Timer timer;

    private final TimerService timerService;

    public TimerCommand(TimerService timerService) {
        this.timerService = timerService;
    }

    /**
     * Converts the expiry date to a start count through the timer service, then counts down from
     * it.
     */
    public Subscription getTimerSubscription(Date ExpiredAt,
                                             Subscriber<Long> timerSubscriber) {
        return getTimerSubscription(timerService.getTimeLeft(ExpiredAt), timerSubscriber);
    }

    public Subscription getTimerSubscription(final long initialSeconds,
                                             Subscriber<Long> timerSubscriber) {
        timeLeft = initialSeconds;
        return Observable.create(new Observable.OnSubscribe<Long> () {

            @Override
            public void call(final Subscriber<? super Long> subscriber) {
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                // Fires immediately, then every second, and decrements before emitting. For
                // example, 3 emits 2, 1, 0 and completes on the tick that reaches zero; a start at
                // zero or below emits once and completes on the first tick.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timeLeft--;
                        subscriber.onNext(timeLeft);
                        if (timeLeft <= 0) {
                            timer.cancel();
                            subscriber.onCompleted();
                        }
                    }
                }, 0 ,1_000);
            }

        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timerSubscriber);
    }

    /**
     * Emits timeStart + timeLimit minus the current time on each tick, so the value is
     * milliseconds left and the last one can be negative. For example, timeStart 1_000, timeLimit
     * 5_000 and a clock reading 3_500 emit 2_500. It completes on the first tick at or below zero.
     */
    public Subscription getTimerSubscription(final long timeStart, final long timeLimit,
                                             Subscriber<Long> timerSubscriber) {
        // onBackpressureDrop discards ticks the downstream has not requested instead of buffering
        // them. subscribeOn io only moves the timer setup, since the ticks themselves come from
        // the timer's own thread.
        return Observable.create(new Observable.OnSubscribe<Long> () {

            @Override
            public void call(final Subscriber<? super Long> subscriber) {
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timeLeft = timeStart + timeLimit - System.currentTimeMillis();
                        subscriber.onNext(timeLeft);
                        if (timeLeft <= 0) {
                            timer.cancel();
                            subscriber.onCompleted();
                        }
                    }
                }, 0 ,1_000);
            }

        })
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timerSubscriber);
    }

}
