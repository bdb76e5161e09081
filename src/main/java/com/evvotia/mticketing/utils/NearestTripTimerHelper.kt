/*
 * Keeps a single shared countdown. Starting a new one cancels the previous timer and replaces the
 * tick and finish callbacks, which are stored on the object and read at each event.
 */
package com.evvotia.mticketing.utils

import android.os.CountDownTimer

object NearestTripTimerHelper {

    private var onTimerTick: ((millisUntilFinished: Long) -> Unit)? = null
    private var onTimerFinish: (() -> Unit)? = null
    private var timer: CountDownTimer? = null

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun startTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        actionOnTick: ((millisUntilFinished: Long) -> Unit)?,
        actionOnFinish: (() -> Unit)?
    ) {
        onTimerTick = actionOnTick
        onTimerFinish = actionOnFinish
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                onTimerFinish?.invoke()
                // The identity check stops a finished timer from clearing a newer timer started
                // inside the finish callback.
                if (timer === this) cancelTimer()
            }

            override fun onTick(millisUntilFinished: Long) {
                onTimerTick?.invoke(millisUntilFinished)
            }
        }.start()
    }
}
