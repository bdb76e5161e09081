package com.evvotia.common.utils

import android.os.CountDownTimer

object NearestTripTimerHelper {

    /**
     * At most one countdown runs at a time; starting a new one cancels the old one.
     */
    private var timer: CountDownTimer? = null

    // параметры, передаваемые таймеру для выполнения
    private var onTimerTick: Function1<Long, Unit>? = null
    private var onTimerFinish: Function0<Unit>? = null

    /**
     * Отменяет предыдущую операцию ожидания и сбрасывает значение таймера
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Запускает таймер, предварительно отменяя предыдущий
     * @param millisInFuture Время в мс, после которого собственно и будет вызываться onFinish
     * @param countDownInterval Интервал, по которому между текущим моментом и моментом,
     * равным {@param millisInFuture + System.currentTimeMillis()} будет вызываться onTick
     * @param actionOnTick Функция, которая вызывается каждые {@param countDownInterval} миллисекунд
     * @param actionOnFinish Функция, которая вызывается по истечении {@param millisInFuture} миллисекунд
     */
    fun startTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        actionOnTick: Function1<Long, Unit>,
        actionOnFinish: Function0<Unit>
    ) {
        // Callbacks live on the object rather than the timer, so they are replaced for every tick
        // after this call.
        onTimerTick = actionOnTick
        onTimerFinish = actionOnFinish

        timer?.cancel()
        // CountDownTimer calls onTick and onFinish on the thread whose Looper created it.
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                this@NearestTripTimerHelper.onTimerFinish?.invoke()

                // Drops the finished timer so the field is null whenever nothing is counting down.
                if (timer === this) timer = null
            }

            override fun onTick(millisUntilFinished: Long) {
                onTimerTick?.invoke(millisUntilFinished)
            }
        }.apply { start() }
    }
}
