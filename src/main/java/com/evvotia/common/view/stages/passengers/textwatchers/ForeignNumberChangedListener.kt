/*
 * Checks foreign document numbers on each edit. A dash may not come first or follow another dash.
 * Digits always pass, and once one is seen, Cyrillic letters, Latin letters and dashes all pass.
 * Before the first digit, Cyrillic passes only while the text is under 16 characters, and each
 * such letter restarts a timer. When that timer completes it sets the error, unless a digit is
 * checked first and stops it.
 */
package com.evvotia.common.view.stages.passengers.textwatchers

import android.text.Editable

import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.mvp.common.digits
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragmentPresenter
import com.evvotia.common.view.utils.StringUtils

import java.util.regex.Pattern

import rx.Subscriber
import rx.Subscription

class ForeignNumberChangedListener(
    fragment: NewPassengerFragment,
    presenter: NewPassengerFragmentPresenter,
    binding: FragmentNewPassengerBinding,
    val commandFactory: CommandFactory
) : DocNumberChangedListener(fragment, presenter, binding) {
    /**
     * Only one timer is kept; a restart cancels the previous one, and emptying the field or
     * checking a digit or any later character stops it.
     */
    private var timerSubscription: Subscription? = null

    private val TIMER_FOR_ERROR_LIMIT = 2L
    /**
     * Not reset between scans, but any non-dash character clears it; a dash at index 0 is rejected
     * before this is read.
     */
    var prevWasDash = false

    private fun charMatches(ps: Pattern, c: Char): Boolean {
        val matcher = ps.matcher(c.toString())
        return matcher.matches()
    }

    private fun isCharAllowed(c: Char, allowTimellyCyr: Boolean, i: Int): Boolean {
        if (c == '-') {
            if (i == 0) {
                return false
            }
            if (!prevWasDash) {
                prevWasDash = true
            } else {
                return false
            }
        } else {
            prevWasDash = false
        }

        val CYR_CHAR = "а-яёА-ЯЁ"
        val ps = Pattern.compile("^[$CYR_CHAR]+$") // КИРИЛЛИЦА

        val matchesPss: Boolean

        // Example: in "AB1ё", A and B pass the Latin pattern, 1 sets digCnt to 1, and ё then
        // passes the mixed pattern; a leading "ё" instead starts the timer.
        if (StringUtils.isDigit(c.toString())) {
            matchesPss = true
            stopTimerSubscription()
            digCnt++
        } else if (digCnt > 0) {
            stopTimerSubscription()

            val ps3 = Pattern.compile("^[$CYR_CHAR${"a-zA-Z-"}]+$") // КИРИЛЛИЦА + ЛАТИНИЦА
            return charMatches(ps3, c)
        } else if (charMatches(ps, c)) {
            if (allowTimellyCyr) {
                restartTimerForError()
                return true
            }

            return false
        } else {
            return charMatches(Pattern.compile("^[${"a-zA-Z-"}]+$"), c)
        }

        return matchesPss
    }

    private fun restartTimerForError() {
        if (timerSubscription?.isUnsubscribed == false) {
            timerSubscription?.unsubscribe()
        }

        timerSubscription = commandFactory.timerCommand.getTimerSubscription(TIMER_FOR_ERROR_LIMIT, TimerSubscriber())
    }

    private fun stopTimerSubscription() {
        if (timerSubscription?.isUnsubscribed == false) {
            timerSubscription?.unsubscribe()
        }
    }

    override fun afterTextChanged(s: Editable) {
        presenter.viewModel.documentNumberError = ""

        if (s.length == 0) {
            stopTimerSubscription()
            cleanDocNumValidationError()
        }

        // digCnt starts at zero and counts the digits checked so far, so Cyrillic letters
        // pass freely only after the first digit.
        digCnt = 0

        for (i in 0 until s.length) {
            // The second argument lets Cyrillic before any digit through provisionally only while
            // the text is shorter than 16 characters.
            if (!isCharAllowed(s[i], s.length < 16, i)) {
                charNotAllowedActions()
                break
            } else {
                cleanDocNumValidationError()
            }
        }
    }

    inner class TimerSubscriber: Subscriber<Long>() {
        override fun onCompleted() {
            // Reached when no digit was checked after a provisional Cyrillic letter before the
            // timer ended.
            setDocNumValidationError()
        }

        override fun onError(e: Throwable) {
            ThrowableHelper.logError(e, true)
        }

        override fun onNext(timeLeft: Long) {

        }

    }
}
