/*
 * Validates a document number as it is typed. The text must be Latin Roman-numeral letters, then
 * Cyrillic letters, then digits, and edits that break this shape are reverted. beforeTextChanged
 * snapshots the previous text and splits it into its leading Latin, Cyrillic and digit runs.
 * onTextChanged zeroes the counters and feeds the new text through isCharAllowed one character at
 * a time; on the first rejected character it rewrites the field from the snapshot and places the
 * cursor. Errors go through two Rx timers: one sets the error after a delay, the other shows it at
 * once and clears it after the same delay.
 */
package com.evvotia.common.view.stages.passengers.textwatchers

import android.text.Editable

import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragmentPresenter
import com.evvotia.common.view.utils.RomanToDecimal
import com.evvotia.common.view.utils.StringUtils

import java.util.regex.Matcher
import java.util.regex.Pattern

import rx.Subscriber
import rx.Subscription

/**
 * commandFactory supplies the timerCommand that creates both error timers.
 */
class UssrPassportNumberChangedListener(
    fragment: NewPassengerFragment,
    presenter: NewPassengerFragmentPresenter,
    binding: FragmentNewPassengerBinding,
    val commandFactory: CommandFactory) :
    DocNumberChangedListener(fragment, presenter, binding) {

    /**
     * Set after a deletion (count 0) or in most rejection branches of onTextChanged;
     * afterTextChanged re-checks the text only while it is true.
     */
    private var allowCheckFormat: Boolean = false

    /**
     * Running counts of accepted characters, zeroed by onTextChanged and incremented by
     * isCharAllowed, so they are only valid while characters are checked in order from index 0;
     * the init helpers also overwrite them from the snapshot.
     */
    private var cyrCnt: Int = 0
    private var latCnt: Int = 0

    /**
     * Pending delayed-error timer, unsubscribed before restartTimerForError replaces it.
     */
    private var timerSubscription: Subscription? = null

    /**
     * Timer that clears an error shown by setDocNumValidationErrorTimelly.
     */
    private var timerSubscriptionTimellyError: Subscription? = null

    /**
     * The ...Before strings hold runs from the text before the change, the others hold runs
     * accepted so far from the new text; onTextChanged combines both to rebuild the field.
     */
    private var romainPartBefore: String = ""
    private var romainPart: String = ""

    private var cyrPartBefore: String = ""
    private var cyrPart: String = ""

    private var digitPartBefore: String = ""


    /**
     * The pattern is matched against c alone, so quantifiers in ps only decide whether that single
     * character fits the class.
     */
    private fun charMatches(ps: Pattern, c: Char): Boolean {
        val s: String = c.toString()
        val m: Matcher = ps.matcher(s)
        return  m.matches()
    }

    /**
     * Collects the Cyrillic run starting at index latCnt, so initRomainPartBefore must run first;
     * cyrCnt is set to the run length only when another character ends the run.
     */
    private fun initCyrPartBefore(s: CharSequence) {
        for (i in latCnt until s.length) {

            val c: Char = s[i]
            if (!StringUtils.isCyrillicCharacters(c.toString())) {
                cyrCnt = cyrPartBefore.length
                break
            }
            cyrPartBefore = "$cyrPartBefore$c"
        }
    }

    /**
     * Collects the digit run after the Latin and Cyrillic runs, using latCnt and cyrCnt from the
     * two earlier helpers; digCnt is set only when a non-digit ends the run.
     */
    private fun initDigitPartBefore(s: CharSequence) {
        for (i in latCnt + cyrCnt until s.length) {
            val c: Char = s[i]
            if (!StringUtils.isDigit(c.toString())) {
                digCnt = digitPartBefore.length
                break
            }
            digitPartBefore = "$digitPartBefore$c"
        }
    }

    /**
     * Collects the leading Latin run; latCnt is set to its length only when another character ends
     * it.
     */
    private fun initRomainPartBefore(s: CharSequence) {
        for (i in 0 until s.length) {
            val c: Char = s[i]
            if (!StringUtils.isLatCharacters(c.toString())) {
                latCnt = romainPartBefore.length
                break
            }
            romainPartBefore = "$romainPartBefore$c"
        }
    }

    // Checks the next char against the format: Roman numeral series, up to two Cyrillic letters, six digits
    private fun isCharAllowed(prev: Char?, c: Char): Boolean {
        var ps: Pattern?
        if (prev == null || StringUtils.isLatCharacters(prev.toString())) {
            if (StringUtils.isLatCharacters(c.toString())) {

                    // Only x, i and v in either case count as Roman letters; any other Latin
                    // letter falls through to the later checks.
                    ps = Pattern.compile("^[xivXIV]+\$")

                if (charMatches(ps!!, c)) {
                    // At most six Roman letters are accepted; the seventh is rejected.
                    if (this.latCnt >= 6) {
                        return false
                    }
                    val roman = romainPart + c
                    // The candidate series is rejected if it contains one of the listed runs or
                    // its value exceeds 35: "XXXV" gives 35 and is accepted, adding "I" gives 36
                    // and is rejected, and "IIII" is rejected by the I{4,} run.
                    if (!Pattern.compile("^IX{2,}|VI{4,}|V{2,}|I{2,}X|I{2,}V|I{4,}|VX|IXI|IVI")
                            .matcher(roman.uppercase()).find() &&
                        RomanToDecimal.romanToDecimal(roman.uppercase()) <= 35
                    ) {
                        this.latCnt++
                        romainPart = "$romainPart$c"
                        return true
                    }
                    return false
                }
            }
        }

        // Cyrillic letters are considered only after at least one Roman letter was accepted, and
        // only while the snapshot's Cyrillic run is at most two long.
        if (latCnt in 1..6) {
            if (cyrPartBefore.length <= 2 && StringUtils.isCyrillicCharacters(c.toString())) {
                if (prev == null || StringUtils.isCyrillicCharacters(prev.toString()) ||
                    StringUtils.isLatCharacters(prev.toString())
                ) {

                        ps = Pattern.compile("^[а-яёА-ЯЁ]+\$")

                    if (charMatches(ps!!, c)) {
                        // A third Cyrillic letter is rejected.
                        if (cyrCnt >= 2) {
                            return false
                        } else {
                            cyrCnt++
                            cyrPart = "$cyrPart$c"
                            return true
                        }
                    }
                }
            }
        }

        // Digits also need at least one accepted Roman letter, and may follow a Latin, Cyrillic or
        // digit character.
        if (latCnt != 0) {
            if (this.cyrCnt <= 2 || cyrPartBefore.length <= 2) {
                if (StringUtils.isDigit(c.toString())) {
                    if (prev == null || StringUtils.isCyrillicCharacters(prev.toString()) ||
                        StringUtils.isDigit(prev.toString()) ||
                        StringUtils.isLatCharacters(prev.toString())
                    ) {

                            ps = Pattern.compile("^[0-9]+\$")

                        if (charMatches(ps!!, c)) {
                            // At most six digits, the first must be 5, 6 or 7, and after a leading
                            // 7 the second must be at most 5, so "76" is rejected at the 6.
                            if (digCnt >= 6) {
                                return false
                            }
                            if (digCnt == 0) {
                                if (c.toString().toInt() < 5 || c.toString().toInt() > 7) {
                                    return false
                                }
                            }
                            // With digitPart "50000", a sixth digit 0 gives 500000, which is out
                            // of range and rejected, while 1 gives 500001 and is accepted.
                            if (digitPart.length >= 1) {
                                if (digCnt == 1 && digitPart[0].toString().toInt() == 7 && c.toString()
                                        .toInt() > 5
                                ) {
                                    return false
                                }
                                // The sixth digit is accepted only if digitPart plus c falls
                                // within 500001..750000.
                                if (digCnt == 5 && ("$digitPart$c".toInt() !in 500001..750000)
                                ) {
                                    return false
                                }
                            }
                            // If the snapshot's digit run began with 75, every digit from the
                            // third on must be 0, so from that prefix only 750000 can be
                            // completed.
                            if (digitPartBefore.length >= 2 && digCnt >= 2 &&
                                digitPartBefore.subSequence(0, 2).toString()
                                    .toInt() == 75
                            ) {
                                if (c.toString().toInt() != 0) {
                                    return false
                                }
                            }
                            // Accepting a digit updates digCnt and digitPart, which the checks
                            // above read for the next character.
                            digCnt++
                            digitPart = "$digitPart$c"
                            return true
                        }
                    }
                }
            }
        }

        // Reached when no rule accepted c; a Roman letter, Cyrillic letter or digit is rejected
        // here without starting a timer.
        val ps0: Pattern? = Pattern.compile("^[xivXIV]{0,6}+\$")
        if (charMatches(ps0!!, c)) {
            return false
        }

        val ps1: Pattern? = Pattern.compile("^[а-яёА-ЯЁ]{0,2}+\$")
        if (charMatches(ps1!!, c)) {
            return false
        }

        val ps2: Pattern? = Pattern.compile("^^[0-9]{0,6}+\$")
        // For any other character the delayed error timer is restarted, unless the text before the
        // change passes isBirthCertValid.
        if (charMatches(ps2!!, c) ||
                    StringUtils.isBirthCertValid(txtBeforeChanged)) {
        } else {
            restartTimerForError()
        }
        return false
    }

    /**
     * Cancels any pending delayed error and schedules setDocNumValidationError after
     * TIMER_FOR_ERROR_LIMIT through TimerSubscriber.
     */
    private fun restartTimerForError() {
        stopTimerSubscription()
        timerSubscription = commandFactory.timerCommand.getTimerSubscription(TIMER_FOR_ERROR_LIMIT, TimerSubscriber() as Subscriber<Long>)
    }

    /**
     * Schedules TimerSubscriberTimellyError, which clears the error when the timer completes.
     */
    private fun restartTimerForTimellyError() {
        stopTimerSubscriptionTimelly()
        timerSubscriptionTimellyError = commandFactory.timerCommand.getTimerSubscription(TIMER_FOR_ERROR_LIMIT, TimerSubscriberTimellyError() as Subscriber<Long>)
    }


    /**
     * Shows the error at once and clears it after the timer, so the message is displayed only
     * briefly.
     */
    private fun setDocNumValidationErrorTimelly() {
        setDocNumValidationError()
        restartTimerForTimellyError()
    }

    /**
     * Unsubscribing cancels the pending onCompleted, so a cancelled timer neither sets nor clears
     * the error.
     */
    private fun stopTimerSubscription() {
        if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
            timerSubscription?.unsubscribe()
        }
    }

    private fun stopTimerSubscriptionTimelly() {
        if ((timerSubscriptionTimellyError != null) && !timerSubscriptionTimellyError!!.isUnsubscribed) {
            timerSubscriptionTimellyError?.unsubscribe()
        }
    }


    /**
     * The counters are not reset here, so the loop continues from whatever onTextChanged left; it
     * stops at the first rejected character and shows the brief error.
     */
    override fun afterTextChanged(s: Editable) {
        presenter.viewModel.documentNumberError = ""
        if (s.isEmpty()) {
            cleanDocNumValidationError()
            return
        }
        if (allowCheckFormat) {
            for (i in 0 until s.length) {
                if (isCharAllowed(if (i - 1 >= 0) s[i - 1] else null, s[i])) {
                    cleanDocNumValidationError()
                } else {
                    setDocNumValidationErrorTimelly()
                    return
                }
            }
        }
    }

    /**
     * Runs before each edit. The three runs are rebuilt in this order because each init helper
     * starts where the previous run ended.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        txtBeforeChanged = s.toString()
        romainPartBefore = ""
        cyrPartBefore = ""
        digitPartBefore = ""
        initRomainPartBefore(s)
        initCyrPartBefore(s)
        initDigitPartBefore(s)
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Counters and accepted parts start empty so that isCharAllowed rebuilds them from index 0
        // of the new text.
        var newString = ""
        romainPart = ""
        cyrPart = ""
        digitPart = ""
        latCnt = 0
        cyrCnt = 0
        digCnt = 0
        // Inserted or replaced text is checked character by character, and each accepted character
        // cancels the brief error.
        if (count != 0) {
            allowCheckFormat = false
            for (pos in 0 until s.length) {
                if (isCharAllowed(if (pos - 1 >= 0) s[pos - 1] else null, s[pos])) {
                    stopTimerSubscriptionTimelly()
                    cleanDocNumValidationError()
                } else {
                    // Invalid input: restore the valid part of the text and place the cursor
                    allowCheckFormat = true
                    var newStart = start
                    // When the edit replaced text from index 0, the cursor goes after the replaced
                    // length; otherwise it goes to the edit start.
                    var newStringPos: Int = if (start == 0 && before > 0) {
                        before
                    } else {
                        start
                    }
                    val end = start + count
                    // end is the index just after the inserted characters. A rejection past that
                    // point but inside the old Roman run restores the whole old text from its
                    // three runs.
                    if (end < pos && pos <= romainPartBefore.length) {
                        newString = romainPartBefore + cyrPartBefore + digitPartBefore
                    } else if (end < pos && pos > romainPart.length &&
                        pos <= romainPart.length + cyrPartBefore.length
                    ) {
                        // A rejection inside the old Cyrillic run keeps the newly accepted Roman
                        // part, adds the old Cyrillic and digit runs, and puts the cursor after
                        // the inserted text.
                        newString = romainPart + cyrPartBefore + digitPartBefore
                        newStringPos = end
                    } else if (latCnt + cyrCnt + digCnt < txtBeforeChanged.length) {
                        // Reached when fewer characters were accepted than the old text had, and
                        // the old text is restored. For a multi-character insert the cursor goes
                        // to start + before if count exceeds before, else to end; pasting three
                        // characters at index 4 with nothing replaced puts it at 4.
                        newString = txtBeforeChanged
                        if (count != 1) {
                            newStart = if (count > before) {
                                start + before
                            } else {
                                end
                            }
                        }
                        newStringPos = newStart
                    } else if (latCnt + cyrCnt + digCnt >= txtBeforeChanged.length) {
                        // In the remaining case the old text is restored and the follow-up check
                        // is turned off. If the whole text was retyped from index 0 with one extra
                        // character (before 5, count 6), the cursor goes to 5.
                        newString = txtBeforeChanged
                        allowCheckFormat = false
                        if (start == 0 && before > 0 && count == before + 1) {
                            newStart = before
                        }
                        newStringPos = newStart
                    }
                    // removeDocumentTextChangedListeners is called before setText and
                    // setDocumentNumberFilters after setSelection, so the programmatic replacement
                    // happens between these two fragment calls.
                    fragment.removeDocumentTextChangedListeners()
                    // Shows the brief error when the restored text fails isBirthCertValid.
                    if (!StringUtils.isBirthCertValid(newString)) {
                        setDocNumValidationErrorTimelly()
                    } else if (s[pos] != ' ' && !StringUtils.isBirthCertValid(newString)) {
                        setDocNumValidationErrorTimelly()
                    }
                    binding.tietDocumentNumber.setText(newString)
                    // Clamped to 0..newString.length because EditText.setSelection throws outside the
                    // text bounds.
                    binding.tietDocumentNumber.setSelection(
                        if (newStringPos >= 0) {
                            if (newStringPos > newString.length) newString.length else
                                newStringPos
                        } else {
                            0
                        }
                    )
                    fragment.setDocumentNumberFilters()
                    return
                }
            }
            return
        }
        // A pure deletion (count 0) is not checked here; the flag lets afterTextChanged validate
        // the shortened text with the counters just zeroed.
        allowCheckFormat = true
    }


    /**
     * Sets the error when the delayed timer completes; timer errors are only logged.
     */
    inner class TimerSubscriber: Subscriber<Any?>() {

        fun onNext(timeLeft: Long) {}
        override fun onCompleted() {
            setDocNumValidationError()
        }

        override fun onError(e: Throwable) {
            ThrowableHelper.logError(e, true)
        }

        /**
         * Each emitted value is cast to Number and passed to the Long overload, which ignores it,
         * so only completion has an effect.
         */
        override fun onNext(t: Any?) {
            this.onNext((t as Number).toLong())
        }

    }

    /**
     * Clears the error on completion, ending the display started by
     * setDocNumValidationErrorTimelly.
     */
    inner class TimerSubscriberTimellyError: Subscriber<Any?>() {

        fun onNext(timeLeft: Long) {}
        override fun onCompleted() {
            cleanDocNumValidationError()
        }

        override fun onError(e: Throwable) {
            ThrowableHelper.logError(e, true)
        }

        override fun onNext(t: Any?) {
            this.onNext((t as Number).toLong())
        }

    }

    companion object {
       /**
        * Delay passed to getTimerSubscription for both timers; its unit is determined by
        * timerCommand.
        */
       private val TIMER_FOR_ERROR_LIMIT = 2L
    }
}
