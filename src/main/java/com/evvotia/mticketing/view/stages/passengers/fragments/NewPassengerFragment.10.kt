/*
 * Builds the new-passenger input form. In onActivityCreated it creates and attaches text watchers,
 * input filters, and focus and click listeners for the name, birth date, document, loyalty card,
 * email and phone fields, and writes each accepted value or error into the view model from
 * presenter.getViewModel(). The document number field has five alternative watchers, each wrapped
 * in a MaskedTextChangedListener with its own mask. Most of them rescan the whole text after every
 * edit and, when a character breaks their rule, put back the text captured in beforeTextChanged
 * and move the cursor. Two of them run timer subscriptions from commandFactory that show or clear
 * the document error after a delay. The lateinit listeners must be assigned before the wrapper and
 * attach calls that read them, which is why creation and wiring run in a fixed order inside the
 * same method.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ActionMode
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.digits
import com.evvotia.mticketing.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.mticketing.view.utils.DateParser
import com.evvotia.mticketing.view.utils.InterceptingNestedScrollView
import com.evvotia.mticketing.view.utils.PhoneHelper
import com.evvotia.mticketing.view.utils.RomanToDecimal
import com.evvotia.mticketing.view.utils.StringUtils.isBirthCertValid
import com.evvotia.mticketing.view.utils.StringUtils.isCyrillicCharacters
import com.evvotia.mticketing.view.utils.StringUtils.isDigit
import com.evvotia.mticketing.view.utils.StringUtils.isLatCharacters
import com.evvotia.mticketing.view.views.common_adapters.DomainsDropDownAdapter
import com.evvotia.mticketing.view.views.filters.DateInputFilter
import java.text.ParseException
import java.util.ArrayList
import java.util.regex.Pattern
import com.redmadrobot.inputmask.MaskedTextChangedListener
import kotlin.text.Regex
import rx.Subscriber
import rx.Subscription

/**
 * Every listener below reaches the form state through presenter.getViewModel() instead of keeping
 * its own copy, so a value written by one watcher is visible to the others and to the presenter.
 */
class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(), TextView.OnEditorActionListener {

    companion object {
        /**
         * Passed to InputFilter.LengthFilter on the middle name field. It sits first in that
         * field's filter array, so input is cut to 20 characters before FIO_InputFilter judges
         * what remains.
         */
        private const val MAX_MIDDLE_NAME_LENGTH = 20
    }

    /**
     * All lateinit listeners are assigned inside onActivityCreated. Reading one before that
     * assignment throws UninitializedPropertyAccessException, so the order of the assignments
     * there matters.
     */
    private lateinit var onBDChangedListener: MaskedTextChangedListener
    private lateinit var docPassportNumberChangedListener: TextWatcher
    private lateinit var docPassportForeignNumberChangedListener: TextWatcher
    private lateinit var docForeignNumberChangedListener: TextWatcher
    private lateinit var docMilitaryNumberChangedListener: TextWatcher
    private lateinit var docBirthCertNumberChangedListener: TextWatcher
    private lateinit var loyalityCardNumberTextListener: TextWatcher
    /**
     * Masked wrappers around the document watchers above. Each applies one mask to
     * tietDocumentNumber and forwards the text events to its inner watcher.
     */
    private lateinit var passportNumberChangedListener: MaskedTextChangedListener
    private lateinit var passportForeignNumberChangedListener: MaskedTextChangedListener
    private lateinit var foreignDocumentNumberChangedListener: MaskedTextChangedListener
    private lateinit var birthCertNumberChangedListener: MaskedTextChangedListener
    private lateinit var millitaryNumberChangedListener: MaskedTextChangedListener

    /**
     * One shared ActionMode.Callback instance, set on the loyalty card, document type, document
     * number and country fields. The birth date field gets its own instance.
     */
    private lateinit var nomenu: ActionMode.Callback

    /**
     * Created eagerly, unlike the other listeners. Its edit view is assigned in onActivityCreated
     * just before the watcher is attached to the email field.
     */
    private val onEmailChangedListener = OnEmailChanged()

    private lateinit var firstNameTextWatcher: FirstNameTextWatcher
    private lateinit var lastNameTextWatcher: LastNameTextWatcher
    private lateinit var middleNameTextWatcher: MiddleNameTextWatcher
    private lateinit var middleNameExistsCheckListener: MiddleNameExistsCheckListener

    private lateinit var onPhoneChangedListener: MaskedTextChangedListener

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        trackNewPassenger()
        setToolbar()

        // The birth date masked listener stores the text as typed. It parses the text into a
        // picked date only when the view model reports no birth date error and the text is
        // non-empty. A ParseException sets the picked date to null, while an error or empty text
        // leaves the previous picked date untouched.
        onBDChangedListener = MaskedTextChangedListener(MvpStringFormatter.getDateMask(), tietBirthDate, object : MaskedTextChangedListener.ValueListener {

            override fun onTextChanged(`is`: Boolean, text: String) {
                // Stored before birthDayHasError is consulted, so that check runs after the view
                // model already holds the new text.
                presenter.getViewModel().birthDayText = text
                if (!presenter.getViewModel().birthDayHasError() && !TextUtils.isEmpty(text)) {
                    val parser = DateParser()
                    try {
                        presenter.getViewModel().setPickedDate(parser.parsePassengerBirthDate(text))
                    } catch (e: ParseException) {
                        presenter.getViewModel().setPickedDate(null)
                    }

                }
            }
        })

        // Passport number watcher. After each edit it rescans the whole text, allowing spaces and
        // at most 10 digits. The first other character sets the error and, when the edit inserted
        // text, puts back the text from before the edit.
        docPassportNumberChangedListener = object : TextWatcher {

            // Edit coordinates captured in beforeTextChanged. start is the change offset, before
            // is the number of replaced characters, and count is the number of inserted ones,
            // taken from the callback's count and after arguments.
            var start: Int = 0
            var count: Int = 0
            var txtBeforeChanged: String = ""
            var digCnt = 0
            var digitPart = ""
            var before = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                txtBeforeChanged = s.toString()
                this.start = start
                this.before = count
                this.count = after
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The stored error string is reset on every edit. The visible error state is
                // driven separately through cleanDocNumValidationError and
                // setDocNumValidationError.
                presenter.getViewModel().documentNumberError = ""

                if (s.isEmpty()) {
                    cleanDocNumValidationError()
                }

                // Reset for each pass because isCharAllowed increments it while the loop walks the
                // full text. The limit therefore applies to all digits in the field, not only to
                // the ones just typed.
                digCnt = 0

                for (i in 0 until s.length) {

                    val c: Char = s[i]
                    val cPrev: Char?
                    val cNext: Char?

                    if (i - 1 >= 0) {
                        cPrev = s[i - 1]
                    } else {
                        cPrev = null
                    }

                    if (i + 1 < s.length) {
                        cNext = s[i + 1]
                    } else {
                        cNext = null
                    }

                    // Each accepted character clears the error, so a text in which every character
                    // passes ends with no error. The loop stops at the first rejected character.
                    if (isCharAllowed(cPrev, c, cNext, start)) {
                        cleanDocNumValidationError()
                    } else {
                        setDocNumValidationError()

                        // Cursor target is the edit offset, except that an edit at offset 0 that
                        // replaced text puts the cursor after the replaced length. For example,
                        // start 0 and before 3 give 3; the result is then clamped into
                        // 0..txt.length.
                        var startPos = start
                        if (startPos == 0 && before > 0) {
                            startPos = before
                        }

                        // Only insertions (count > 0) are rolled back. A deletion that leaves a
                        // bad character keeps the new text and only shows the error.
                        if (count > 0) {
                            val txt = txtBeforeChanged

                            // setText notifies the TextWatchers attached to the field, so the
                            // restore is placed between removeDocumentTextChangedListeners and
                            // setDocumentNumberFilters.
                            removeDocumentTextChangedListeners()

                            tietDocumentNumber.setText(txt)
                            tietDocumentNumber.setSelection(if (startPos >= 0) (if (startPos <= txt.length) startPos else txt.length) else 0)

                            setDocumentNumberFilters()
                        }

                        break
                    }
                }
            }

            private fun charMatches(ps: Pattern, c: Char): Boolean {
                val pm = ps.matcher(c.toString())
                val matches = pm.matches()
                return matches
            }

            // Example: with ten digits already counted in this pass, an eleventh digit returns
            // false and the field goes back to the ten-digit text. A letter or any other non-space
            // character returns false at once.
            private fun isCharAllowed(cPrev: Char?, c: Char, cNext: Char?, posiotin: Int): Boolean {

                // Если текущий сивол пробел
                if ((c.toString() == " ")) {
                    return true
                }

                // Проверка цифр
                if (isDigit(c.toString())) {
                    if (digCnt >= 10) return false
                    digCnt++
                    digitPart += c
                    return true
                }

                return false
            }
        }

        // Loyalty card watcher. It never rejects input; it only clears the loyalty card error, and
        // only after the field's text has once equalled the placeholder string, ignoring case.
        loyalityCardNumberTextListener = object : TextWatcher {

            // Set in beforeTextChanged and not reset anywhere in this object, so once the field
            // has held the placeholder, the clearing check stays armed for later edits.
            var cleanError = false
            val placeHolderText: String = getString(R.string.new_passenger_loyality_card_number)

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (s.toString().compareTo(placeHolderText, ignoreCase = true) == 0) {
                    cleanError = true
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // the error is cleared once the user types past the placeholder text
                if (cleanError && placeHolderText.length < s.toString().length
                        && s.toString().contains(placeHolderText)) {
                    // The contains test is case-sensitive, unlike the comparison that armed
                    // cleanError. The placeholder followed by one typed digit passes; text that
                    // only matches the placeholder when case is ignored does not.
                    presenter.getViewModel().setLoyalityCardError("")
                }
            }
        }

        // Foreign passport watcher. It uses the same rescan and rollback as the passport watcher,
        // with the digit limit lowered to 9.
        docPassportForeignNumberChangedListener = object : TextWatcher {

            var start: Int = 0
            var count: Int = 0
            var txtBeforeChanged: String = ""
            var digCnt = 0
            var digitPart = ""
            var before = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                txtBeforeChanged = s.toString()
                this.start = start
                this.before = count
                this.count = after
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                presenter.getViewModel().documentNumberError = ""

                if (s.isEmpty()) {
                    cleanDocNumValidationError()
                }

                digCnt = 0

                for (i in 0 until s.length) {

                    val c: Char = s[i]
                    val cPrev: Char?
                    val cNext: Char?

                    if (i - 1 >= 0) {
                        cPrev = s[i - 1]
                    } else {
                        cPrev = null
                    }

                    if (i + 1 < s.length) {
                        cNext = s[i + 1]
                    } else {
                        cNext = null
                    }

                    if (isCharAllowed(cPrev, c, cNext, start)) {
                        cleanDocNumValidationError()
                    } else {
                        setDocNumValidationError()

                        var startPos = start
                        if (startPos == 0 && before > 0) {
                            startPos = before
                        }

                        if (count > 0) {
                            val txt = txtBeforeChanged

                            removeDocumentTextChangedListeners()

                            tietDocumentNumber.setText(txt)
                            tietDocumentNumber.setSelection(if (startPos >= 0) (if (startPos <= txt.length) startPos else txt.length) else 0)

                            setDocumentNumberFilters()
                        }

                        break
                    }
                }
            }

            private fun isCharAllowed(cPrev: Char?, c: Char, cNext: Char?, posiotin: Int): Boolean {

                // Если текущий сивол пробел
                if ((c.toString() == " ")) {
                    return true
                }

                // Проверка цифр
                if (isDigit(c.toString())) {
                    // Nine digits are accepted. The tenth returns false and triggers the rollback
                    // in afterTextChanged when it was inserted.
                    if (digCnt >= 9) return false
                    digCnt++
                    digitPart += c
                    return true
                }

                return false
            }
        }

        // Foreign document watcher. Unlike the two passport watchers it has no digit limit. It
        // checks letters against patterns that depend on whether the text already holds digits,
        // and a Cyrillic letter before any digit is accepted but starts a delayed error.
        docForeignNumberChangedListener = object : TextWatcher {

            var start: Int = 0
            var count: Int = 0
            var txtBeforeChanged: String = ""
            var digCnt = 0
            var before = 0
            // Delay handed to getTimerSubscription. The timer's completion shows the document
            // error; a digit or an emptied field unsubscribes it first, so the error never appears
            // in those cases.
            private val TIMER_FOR_ERROR_LIMIT = 2L
            private var timerSubscription: Subscription? = null

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                txtBeforeChanged = s.toString()
                this.start = start
                this.before = count
                this.count = after
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                presenter.getViewModel().documentNumberError = ""

                // Emptying the field cancels a pending delayed error and clears the visible one.
                if (s.isEmpty()) {
                    stopTimerSubscription()
                    cleanDocNumValidationError()
                }

                // Cyrillic letters are tolerated only while the text is shorter than 16
                // characters. At 16 or more, isCharAllowed rejects them and the usual rollback
                // applies.
                val allowTimellyCyr: Boolean = s.length < 16

                // Seeded from digits(...) over the whole text instead of counting up from zero.
                // Once this is above zero, every letter, even one placed before the first digit,
                // is judged by the mixed pattern. isCharAllowed then keeps incrementing it for
                // each digit it meets.
                digCnt = digits(s.toString()).length

                for (i in 0 until s.length) {

                    val c: Char = s[i]
                    val cPrev: Char?
                    val cNext: Char?

                    if (i - 1 >= 0) {
                        cPrev = s[i - 1]
                    } else {
                        cPrev = null
                    }

                    if (i + 1 < s.length) {
                        cNext = s[i + 1]
                    } else {
                        cNext = null
                    }

                    if (isCharAllowed(cPrev, c, cNext, start, allowTimellyCyr)) {
                        cleanDocNumValidationError()
                    } else {
                        setDocNumValidationError()

                        var startPos = start
                        if (startPos == 0 && before > 0) {
                            startPos = before
                        }

                        if (count > 0) {
                            val txt = txtBeforeChanged

                            removeDocumentTextChangedListeners()

                            tietDocumentNumber.setText(txt)
                            tietDocumentNumber.setSelection(if (startPos >= 0) (if (startPos <= txt.length) startPos else txt.length) else 0)

                            setDocumentNumberFilters()
                        }

                        break
                    }
                }
            }

            private fun charMatches(ps: Pattern, c: Char): Boolean {
                val pm = ps.matcher(c.toString())
                val matches = pm.matches()
                return matches
            }

            // Cyrillic letters before any digit are accepted for a while; the timer then shows the error
            private fun isCharAllowed(cPrev: Char?, character: Char, cNext: Char?, posiotin: Int, allowTimellyCyr: Boolean): Boolean {
                val Cyr = Pattern.compile("^[а-яёА-ЯЁ]+\$")

                // Digits are always accepted and cancel any pending delayed error.
                if (isDigit(character.toString())) {
                    stopTimerSubscription()
                    digCnt++
                    return true
                } else {
                    // With digits present, Cyrillic letters, Latin letters and the hyphen pass.
                    // Without digits, any other character must be a Latin letter or a hyphen.
                    var Lat: Pattern? = null
                    if (digCnt > 0) {
                        stopTimerSubscription()
                        Lat = Pattern.compile("^[а-яёА-ЯЁa-zA-Z-]+\$")
                    } else if (charMatches(Cyr, character)) {
                        // Example: a Cyrillic letter typed into a digit-free text of length 3 is
                        // accepted and restarts the timer. The error then appears on completion
                        // unless a digit arrives first. The same letter in a 16-character text is
                        // refused.
                        if (!allowTimellyCyr) {
                            return false
                        }
                        restartTimerForError()
                        return true
                    } else {
                        Lat = Pattern.compile("^[a-zA-Z-]+\$")
                    }

                    if (Lat != null)
                        return charMatches(Lat, character)
                }

                return false
            }

            // Unsubscribes a still-running timer before starting a new one, so only the timer from
            // the latest Cyrillic keystroke can raise the error.
            private fun restartTimerForError() {
                if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
                    timerSubscription!!.unsubscribe()
                }
                timerSubscription = commandFactory.getTimerCommand()
                        .getTimerSubscription(TIMER_FOR_ERROR_LIMIT, TimerSubscriber())
            }

            // Only completion matters. onCompleted shows the document error, onNext ticks are
            // ignored, and failures go to ThrowableHelper.logError.
            inner class TimerSubscriber : Subscriber<Long>() {
                override fun onCompleted() {
                    setDocNumValidationError()
                }

                override fun onError(e: Throwable) {
                    ThrowableHelper.logError(e, true)
                }

                override fun onNext(timeLeft: Long) {}
            }

            private fun stopTimerSubscription() {
                if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
                    timerSubscription!!.unsubscribe()
                }
            }
        }

        // Military document watcher. It does no character scan and no rollback. After each edit it
        // hands the field text, with spaces removed, to the presenter's validation service and
        // stores the result as documentNumberError; an empty field resets that error to an empty
        // string.
        docMilitaryNumberChangedListener = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {

                // Reads the text back from tietDocumentNumber instead of using s. The format
                // string resource and false are passed through to isValidMilitaryCardNumber as
                // given.
                if (s.length == 0)
                    presenter.getViewModel().documentNumberError = ""
                else
                    presenter.getViewModel().documentNumberError =
                            presenter.getPassengersValidationService().isValidMilitaryCardNumber(tietDocumentNumber.getText().toString().replace(" ", ""), getString(R.string.passenger_doc_number_format), false)
            }
        }

        // Birth certificate number: Roman numeral series, up to two Cyrillic letters, up to six digits
        docBirthCertNumberChangedListener = object : TextWatcher {

            // Two independent timers share this limit. timerSubscription raises the error when it
            // completes, and timerSubscription_TimellyError clears it. An error can therefore be
            // shown after a delay, or shown at once and withdrawn after the delay.
            private val TIMER_FOR_ERROR_LIMIT = 2L
            private var timerSubscription: Subscription? = null
            private var timerSubscription_TimellyError: Subscription? = null

            // State for one edit: beforeTextChanged splits the old text into runs (the fields
            // ending in Before). onTextChanged rescans the new text into romainPart, cyrPart and
            // digitPart, with the counters latCnt, cyrCnt and digCnt. allowCheckFormat tells
            // afterTextChanged whether to run its own pass.
            var txtBeforeChanged: String = ""
            var digCnt = 0
            var latCnt = 0
            var cyrCnt = 0
            var allowCheckFormat = false
            var romainPartBefore = ""
            var romainPart = ""
            var cyrPartBefore = ""
            var cyrPart = ""
            var digitPartBefore = ""
            var digitPart = ""

            // Clears the three old-text runs and rebuilds them in order. The order is required
            // because initCyrPartBefore starts at latCnt and initDigitPartBefore starts at latCnt
            // + cyrCnt.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                txtBeforeChanged = s.toString()

                romainPartBefore = ""
                cyrPartBefore = ""
                digitPartBefore = ""

                initRomainPartBefore(s)
                initCyrPartBefore(s)
                initDigitPartBefore(s)
            }

            // Collects the leading run of characters accepted by isLatCharacters. latCnt is
            // written only when a non-Latin character ends the run, so for a text made only of
            // such characters it keeps its previous value.
            private fun initRomainPartBefore(s: CharSequence) {
                for (i in 0 until s.length) {
                    val c = s[i]
                    if (!isLatCharacters(c.toString())) {
                        latCnt = romainPartBefore.length
                        "romainPartBefore == $romainPartBefore".toString()
                        break
                    }
                    romainPartBefore += c
                }
            }

            // Collects the run of characters accepted by isCyrillicCharacters that follows the
            // Latin run. cyrCnt is set only when another kind of character ends that run.
            private fun initCyrPartBefore(s: CharSequence) {
                for (i in latCnt until s.length) {
                    val c = s[i]
                    if (!isCyrillicCharacters(c.toString())) {
                        cyrCnt = cyrPartBefore.length
                        "cyrPartBefore == $cyrPartBefore".toString()
                        break
                    }
                    cyrPartBefore += c
                }
            }

            // Collects the digit run after the Latin and Cyrillic runs. The three old runs
            // together are what the first rollback branch in onTextChanged reassembles.
            private fun initDigitPartBefore(s: CharSequence) {
                for (i in latCnt + cyrCnt until s.length) {
                    val c = s[i]
                    if (!isDigit(c.toString())) {
                        digCnt = digitPartBefore.length
                        "digitPartBefore == $digitPartBefore".toString()
                        break
                    }
                    digitPartBefore += c
                }
            }

            // Resets the per-scan parts and counters before rescanning, because isCharAllowed
            // grows them while walking the new text from its first character.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                romainPart = ""
                cyrPart = ""
                digitPart = ""
                latCnt = 0
                cyrCnt = 0
                digCnt = 0

                // A pure deletion (count 0) skips the scan here and leaves the check to
                // afterTextChanged, which reports errors without any rollback.
                if (count == 0) {
                    allowCheckFormat = true
                    return
                }

                allowCheckFormat = false

                // Walks the new text. The first character that isCharAllowed rejects decides which
                // text to restore, and the loop ends there.
                for (i in 0 until s.length) {

                    val c: Char = s[i]
                    val cPrev: Char?
                    val cNext: Char?

                    if (i - 1 >= 0) {
                        cPrev = s[i - 1]
                    } else {
                        cPrev = null
                    }

                    if (i + 1 < s.length) {
                        cNext = s[i + 1]
                    } else {
                        cNext = null
                    }

                    if (isCharAllowed(cPrev, c, cNext, start)) {
                        stopTimerSubscription_Timelly()
                        cleanDocNumValidationError()
                    } else {
                        // A rejection arms the afterTextChanged check, unless the equal-length
                        // branch below turns it off again.
                        allowCheckFormat = true

                        var startPos = start
                        if (startPos == 0 && before > 0) {
                            startPos = before
                        }

                        // Stays empty when none of the branches below apply; the field is then set
                        // to empty text.
                        var txt = ""

                        // Rejected character lies past the inserted range and inside the old Roman
                        // run: the old text is rebuilt from its three runs.
                        if (start + count < i && i <= romainPartBefore.length) {
                            txt = romainPartBefore + cyrPartBefore + digitPartBefore
                        } else if (start + count < i && i > romainPart.length && i <= romainPart.length + cyrPartBefore.length) {
                            // Rejected character lies past the inserted range, after the newly
                            // accepted Roman part and within the length of the old Cyrillic run.
                            // The new Roman part is kept, the old Cyrillic and digit runs are put
                            // back, and the cursor goes right after the insertion.
                            txt = romainPart + cyrPartBefore + digitPartBefore
                            startPos = start + count
                        } else if (latCnt + cyrCnt + digCnt < txtBeforeChanged.length) {
                            // Fewer characters were accepted than the old text had, so the old
                            // text is restored. Cursor: a single inserted character goes back to
                            // start; an insert longer than the replaced text goes to start +
                            // before (for example start 2, before 1, count 3 gives 3); otherwise
                            // it goes to start + count.
                            txt = txtBeforeChanged
                            if (count == 1) {
                                startPos = start
                            } else if (count > before) {
                                startPos = start + before
                            } else {
                                startPos = start + count
                            }
                        } else if (latCnt + cyrCnt + digCnt == txtBeforeChanged.length) {
                            // Accepted characters equal the old length, so the old text is
                            // restored and afterTextChanged skips its pass. An edit at 0 that
                            // replaced text with one extra character puts the cursor at before;
                            // for example, before 2 and count 3 give 2.
                            txt = txtBeforeChanged
                            allowCheckFormat = false
                            startPos = start
                            if (start == 0 && before > 0 && count == before + 1) {
                                startPos = before
                            }
                        }

                        // setText is placed between removing and re-setting the document listeners
                        // here too, so the restore does not run this scan again through the
                        // field's watchers.
                        removeDocumentTextChangedListeners()

                        // When isBirthCertValid rejects the text about to be restored, the error
                        // is shown at once and withdrawn by the clearing timer once
                        // TIMER_FOR_ERROR_LIMIT completes.
                        if (!isBirthCertValid(txt)) {
                            setDocNumValidationErrorTimelly()
                        } else if (c != ' ' && !isBirthCertValid(txt)) {
                            setDocNumValidationErrorTimelly()
                        }

                        // The cursor position is clamped into 0..txt.length, so setSelection never
                        // receives an offset outside the new text.
                        tietDocumentNumber.setText(txt)
                        tietDocumentNumber.setSelection(if (startPos >= 0) (if (startPos <= txt.length) startPos else txt.length) else 0)

                        setDocumentNumberFilters()
                        break
                    }
                }
            }

            // Shows the error now and restarts the timer whose completion clears it, so the
            // message is only temporary.
            private fun setDocNumValidationErrorTimelly() {
                setDocNumValidationError()
                restartTimerFor_TimellyError()
            }

            // The error string is reset first. An empty field clears the visible error; otherwise
            // a full pass runs only when onTextChanged allowed it, that is after a deletion or
            // after a rollback other than the equal-length case.
            override fun afterTextChanged(s: Editable) {
                presenter.getViewModel().documentNumberError = ""

                if (s.isEmpty()) {
                    cleanDocNumValidationError()
                } else {
                    // Counters and parts are not reset before this pass, so isCharAllowed
                    // continues from the values onTextChanged left behind.
                    if (allowCheckFormat) {

                        var i = 0
                        while (i < s.length) {

                            val c: Char = s[i]
                            val cPrev: Char?
                            val cNext: Char?

                            if (i - 1 >= 0) {
                                cPrev = s[i - 1]
                            } else {
                                cPrev = null
                            }

                            if (i + 1 < s.length) {
                                cNext = s[i + 1]
                            } else {
                                cNext = null
                            }

                            // A failing character gets a temporary error and ends the pass. Each
                            // passing character clears the error.
                            if (!isCharAllowed(cPrev, c, cNext, i)) {
                                setDocNumValidationErrorTimelly()
                                break
                            } else {
                                cleanDocNumValidationError()
                            }
                            i++
                        }
                    }
                }
            }

            private fun charMatches(ps: Pattern, c: Char): Boolean {
                val pm = ps.matcher(c.toString())
                val matches = pm.matches()
                return matches
            }

            // Accepts a character into one of three consecutive groups and grows the matching
            // counter and part: Roman letters while the previous character is Latin or absent,
            // then Cyrillic letters, then digits. Every other path returns false.
            private fun isCharAllowed(cPrev: Char?, c: Char, cNext: Char?, posiotin: Int): Boolean {

                val Roman = Pattern.compile("^[xivXIV]+\$")
                val Cyr = Pattern.compile("^[а-яёА-ЯЁ]+\$")
                val digit = Pattern.compile("^[0-9]+\$")

                if ((cPrev == null || isLatCharacters(cPrev.toString())) && isLatCharacters(c.toString())
                        && charMatches(Roman, c)) {
                    // At most six Roman letters are accepted. The candidate numeral is then
                    // screened by a pattern and by its value.
                    if (latCnt >= 6) return false
                    val numstr = romainPart + c
                    // find() searches anywhere in the upper-cased numeral, and only the first
                    // alternative is anchored. For example, IIII hits I{4,}, VV hits V{2,}, and
                    // XIIV hits I{2,}V; each rejects the new letter.
                    val exeptRoman = Pattern.compile("^IX{2,}|VI{4,}|V{2,}|I{2,}X|I{2,}V|I{4,}|VX|IXI|IVI").matcher(numstr.toUpperCase())
                    if (exeptRoman.find()) {
                        return false
                    }

                    // The numeral must convert to at most 35 through RomanToDecimal. latCnt and
                    // romainPart grow only after both screens pass.
                    val Num: Int = RomanToDecimal.romanToDecimal(numstr.toUpperCase())
                    if (Num > 35) return false

                    latCnt++
                    romainPart += c

                    return true
                } else if (latCnt > 0 && latCnt <= 6 && (cyrPartBefore.length <= 2)
                        && isCyrillicCharacters(c.toString()) && (cPrev == null || isCyrillicCharacters(cPrev.toString()) || isLatCharacters(cPrev.toString()))
                        && charMatches(Cyr, c)) {
                    // Cyrillic letters need at least one accepted Roman letter and an old Cyrillic
                    // run of at most two. A third Cyrillic letter in the scan returns false.
                    if (cyrCnt >= 2) return false
                    cyrCnt++
                    cyrPart += c
                    return true

                } else if (latCnt != 0 && (cyrCnt <= 2 || cyrPartBefore.length <= 2)
                        && isDigit(c.toString()) && (cPrev == null || (isCyrillicCharacters(cPrev.toString()) ||
                                isDigit(cPrev.toString()) || isLatCharacters(cPrev.toString())))
                        && charMatches(digit, c)) {
                    // Digits need an accepted Roman letter, and the previous character must be
                    // Cyrillic, a digit or Latin. The seventh digit in the scan returns false.
                    if (digCnt >= 6) return false
                    digCnt++
                    digitPart += c
                    return true
                } else {
                    // Fallback for rejected characters. Because c is a single character, these
                    // three patterns reduce to testing for a Roman letter, a Cyrillic letter or a
                    // digit. Such characters are refused quietly, while any other character may
                    // start the delayed error; the method returns false either way.
                    val allowRomanPattern = Pattern.compile("^[xivXIV]{0,6}+\$")
                    if (charMatches(allowRomanPattern, c)) {
                    } else {
                        val allowCyrPattern = Pattern.compile("^[а-яёА-ЯЁ]{0,2}+\$")
                        if (charMatches(allowCyrPattern, c)) {
                        } else {
                            val allowDigitPattern = Pattern.compile("^^[0-9]{0,6}+\$")
                            if (charMatches(allowDigitPattern, c)) {
                            } else {
                                // The delayed error starts only when isBirthCertValid rejects the
                                // text as it was before this edit.
                                if (!isBirthCertValid(txtBeforeChanged)) {
                                    restartTimerForError()
                                }
                            }
                        }
                    }
                }

                return false
            }

            // Cancels the pending error timer before starting a new one, so only the last
            // qualifying keystroke can raise the error.
            private fun restartTimerForError() {
                stopTimerSubscription()
                timerSubscription = commandFactory.getTimerCommand()
                        .getTimerSubscription(TIMER_FOR_ERROR_LIMIT, TimerSubscriber())
            }

            // Likewise restarts the clearing timer, so a temporary error stays visible for a full
            // period after the latest failure.
            private fun restartTimerFor_TimellyError() {
                stopTimerSubscription_Timelly()
                timerSubscription_TimellyError = commandFactory.getTimerCommand()
                        .getTimerSubscription(TIMER_FOR_ERROR_LIMIT, TimerSubscriber_TimellyError())
            }

            // Completion shows the document error; ticks are ignored and failures are logged.
            inner class TimerSubscriber : Subscriber<Long>() {
                override fun onCompleted() {
                    setDocNumValidationError()
                }

                override fun onError(e: Throwable) {
                    ThrowableHelper.logError(e, true)
                }

                override fun onNext(timeLeft: Long) {}
            }

            // Completion clears the error, ending the temporary message started by
            // setDocNumValidationErrorTimelly.
            inner class TimerSubscriber_TimellyError : Subscriber<Long>() {
                override fun onCompleted() {
                    cleanDocNumValidationError()
                }

                override fun onError(e: Throwable) {
                    ThrowableHelper.logError(e, true)
                }

                override fun onNext(timeLeft: Long) {}
            }

            // Unsubscribes only a live subscription; a null or already finished one is left alone.
            private fun stopTimerSubscription() {
                if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
                    timerSubscription!!.unsubscribe()
                }
            }

            private fun stopTimerSubscription_Timelly() {
                if (timerSubscription_TimellyError != null && !timerSubscription_TimellyError!!.isUnsubscribed) {
                    timerSubscription_TimellyError!!.unsubscribe()
                }
            }
        }

        // Each document watcher is wrapped with its own mask from MvpStringFormatter on
        // tietDocumentNumber, with no value listener. The watchers must already exist here, since
        // the wrappers take them as arguments.
        passportNumberChangedListener = MaskedTextChangedListener(MvpStringFormatter.getPassportMask(), tietDocumentNumber, docPassportNumberChangedListener, null)

        passportForeignNumberChangedListener = MaskedTextChangedListener(MvpStringFormatter.getPassportForeignMask(), tietDocumentNumber, docPassportForeignNumberChangedListener, null)

        foreignDocumentNumberChangedListener = MaskedTextChangedListener(MvpStringFormatter.getForeignDocMask(), tietDocumentNumber, docForeignNumberChangedListener, null)

        millitaryNumberChangedListener = MaskedTextChangedListener(MvpStringFormatter.getMillitaryMask(), tietDocumentNumber, docMilitaryNumberChangedListener, null)

        birthCertNumberChangedListener = MaskedTextChangedListener(MvpStringFormatter.getBirthCertMask(), tietDocumentNumber, docBirthCertNumberChangedListener, null)


        // nomenu must be assigned before the setCustomSelectionActionModeCallback calls that pass
        // it.
        nomenu = ActionModeCallback()
        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener { onOkPressed() }
        requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).setCustomSelectionActionModeCallback(nomenu)
        requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).addTextChangedListener(loyalityCardNumberTextListener)
        // A click opens the loyalty drop-down with true, while gaining focus opens it with false.
        requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).setOnClickListener {
            showLoyalityDropDown(true)
        }
        requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showLoyalityDropDown(false)
            }
        }
        requireView().findViewById<TextView>(R.id.tvDeleteLoyality).setOnClickListener {
            clearLoyaltyCards()
        }
        // Hint animation is switched off on the labelled layouts of the form.
        requireView().findViewById<TextInputLayout>(R.id.tilFirstNameLayout).isHintAnimationEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.tilLastNameLayout).isHintAnimationEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.tilMiddleNameLayout).isHintAnimationEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.tilBirthDateLayout).isHintAnimationEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.tilDocTypeLayout).isHintAnimationEnabled = false
        tilDocumentNumberLayout.isHintAnimationEnabled = false

        // Watchers are created before being added. Each name field gets its own watcher, focus
        // listener and a fresh FIO_InputFilter array, and assigning filters replaces any filters
        // the field already had.
        lastNameTextWatcher = LastNameTextWatcher()
        firstNameTextWatcher = FirstNameTextWatcher()
        middleNameTextWatcher = MiddleNameTextWatcher()

        tietLastName.addTextChangedListener(lastNameTextWatcher)
        tietLastName.onFocusChangeListener = LastNameFocusChangeListener()
        var FIO_filters = arrayOf<InputFilter>(FIO_InputFilter())
        tietLastName.filters = FIO_filters

        tietFirstName.addTextChangedListener(firstNameTextWatcher)
        tietFirstName.onFocusChangeListener = FirstNameFocusChangeListener()
        FIO_filters = arrayOf(FIO_InputFilter())
        tietFirstName.filters = FIO_filters

        tietMiddleName.addTextChangedListener(middleNameTextWatcher)
        tietMiddleName.onFocusChangeListener = MiddleNameFocusChangeListener()
        // LengthFilter comes first, so pasted text is cut to the limit before FIO_InputFilter
        // checks the rest.
        val FIO_maxlen_filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_MIDDLE_NAME_LENGTH), FIO_InputFilter())
        tietMiddleName.filters = FIO_maxlen_filters

        // The birth date field gets DateInputFilter, the masked listener built above, a focus
        // listener, a click handler that calls prepareBirthDate, and its own ActionModeCallback
        // instance.
        tietBirthDate.filters = arrayOf(DateInputFilter())
        tietBirthDate.addTextChangedListener(onBDChangedListener)
        tietBirthDate.onFocusChangeListener = BirthDateFocusChangeListener()
        tietBirthDate.setOnClickListener(BirthDateClickListener())
        tietBirthDate.customSelectionActionModeCallback = ActionModeCallback()

        // An inputType of 0 (InputType.TYPE_NULL) makes the field non-editable by typing. It is
        // filled through its drop-down, which opens with true on a click of the field or its arrow
        // and with false on focus.
        requireView().findViewById<TextInputEditText>(R.id.tietDocType).inputType = 0
        requireView().findViewById<TextInputEditText>(R.id.tietDocType).setCustomSelectionActionModeCallback(nomenu)
        requireView().findViewById<TextInputEditText>(R.id.tietDocType).setOnClickListener {
            showDocTypesDropDown(view, true)
        }
        requireView().findViewById<TextInputEditText>(R.id.tietDocType).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showDocTypesDropDown(view, false)
            }
        }
        requireView().findViewById<ImageView>(R.id.ivArrow_doc_type).setOnClickListener {
            showDocTypesDropDown(view, true)
        }

        tietDocumentNumber.setCustomSelectionActionModeCallback(nomenu)
        // Gaining focus on the document number field calls hideKeyboard.
        tietDocumentNumber.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideKeyboard()
            }
        }

        // The country field follows the same pattern as the document type field: no typed input,
        // and a drop-down opened by click, by its arrow or by focus.
        requireView().findViewById<TextInputEditText>(R.id.tietCountry).inputType = 0
        requireView().findViewById<TextInputEditText>(R.id.tietCountry).setCustomSelectionActionModeCallback(nomenu)
        requireView().findViewById<TextInputEditText>(R.id.tietCountry).setOnClickListener {
            showDocCountryDropDown(true)
        }
        requireView().findViewById<TextInputEditText>(R.id.tietCountry).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showDocCountryDropDown(false)
            }
        }
        requireView().findViewById<ImageView>(R.id.ivArrow_country).setOnClickListener {
            showDocCountryDropDown(true)
        }

        // Each sex checkbox click passes a fixed string, MALE or FEMALE, to
        // presenter.onSexSelected.
        cbMale.setOnClickListener { presenter.onSexSelected("MALE") }
        cbFemale.setOnClickListener { presenter.onSexSelected("FEMALE") }
        requireView().findViewById<ImageView>(R.id.ivPickDateButton).setBackgroundResource(R.drawable.iconview_ripple_background)

        requireView().findViewById<ImageView>(R.id.ivSnHelp).setOnClickListener { presenter.showSNHelp() }

        // The same color is used as the default hint color of the phone and email layouts, and is
        // used again by the phone callback when it resets the phone hint.
        val listEnabled = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))

        requireView().findViewById<TextInputLayout>(R.id.tilContactPhoneLayout).isHintAnimationEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.tilContactPhoneLayout).setDefaultHintTextColor(listEnabled)

        requireView().findViewById<TextInputLayout>(R.id.tilContactEmailLayout).isHintAnimationEnabled = false
        requireView().findViewById<TextInputLayout>(R.id.tilContactEmailLayout).setDefaultHintTextColor(listEnabled)

        // edit is assigned before the watcher is attached, so it is already set when the first
        // text event arrives.
        onEmailChangedListener.edit = requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail)
        requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail).addTextChangedListener(onEmailChangedListener)
        requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail).onFocusChangeListener = EmailFocusChangeListener()
        // A threshold of 1 lets suggestions appear after the first typed character.
        requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail).setThreshold(1)

        // A fixed list of domain suffixes, each starting with @, handed to DomainsDropDownAdapter
        // as the email field's suggestions.
        val domains = ArrayList<String>()
        domains.add("@yandex.ru")
        domains.add("@gmail.com")
        domains.add("@mail.ru")
        domains.add("@icloud.com")
        domains.add("@rambler.ru")
        domains.add("@inbox.ru")
        domains.add("@list.ru")
        domains.add("@outlook.com")
        domains.add("@me.com")
        domains.add("@bk.ru")
        domains.add("@yahoo.com")
        val adapter = DomainsDropDownAdapter(context, R.layout.item_domain_dropdown, domains)
        requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail).setAdapter(adapter)

        val phoneH: PhoneHelper
        // The phone field starts with + and the cursor is moved to its end so typing continues
        // after the prefix. A null text gives a length of 0.
        requireView().findViewById<TextInputEditText>(R.id.tietContactPhoneEdit).setText("+")
        Selection.setSelection(requireView().findViewById<TextInputEditText>(R.id.tietContactPhoneEdit).getText(), requireView().findViewById<TextInputEditText>(R.id.tietContactPhoneEdit).getText()?.length ?: 0)
        phoneH = PhoneHelper
        // PhoneHelper.getMaskedListener wraps the phone field and calls this block with the
        // entered text. The block stores a trimmed and filtered phone in the view model and, when
        // digits remain, resets the hint text, its color and the phone error.
        onPhoneChangedListener = phoneH.getMaskedListener(requireView().findViewById<TextInputEditText>(R.id.tietContactPhoneEdit)) { s ->

            val viewModel = presenter.getViewModel()
            // trims whitespace at both ends of the entered text
            var i = 0
            // Two-pointer trim: i skips leading characters up to ' ' (control characters count
            // too, since the test is <= ' '), then end walks back over trailing ones. For example,
            // '  +7 ' gives i 2, end 3 and the phone '+7'.
            var inWord = false
            var end = s.length - 1
            while (i <= end) {
                val isSpace = s[if (inWord) end else i] <= ' '
                if (!inWord) {
                    if (!isSpace) {
                        inWord = true
                    } else {
                        i++
                    }
                } else {
                    if (!isSpace) break
                    end--
                }
            }
            // For empty or all-whitespace input, i ends past end, so subSequence yields an empty
            // string instead of failing.
            val phone: String = s.subSequence(i, end + 1).toString()
            // digits is called here with the allowed character set +0123456789, and with its
            // default argument in the check below.
            viewModel.phone = com.evvotia.mticketing.view.mvp.common.digits(phone, "+0123456789")
            if (com.evvotia.mticketing.view.mvp.common.digits(presenter.getViewModel().phone).length > 0) {
                requireView().findViewById<TextInputLayout>(R.id.tilContactPhoneLayout).hint = resources.getString(R.string.passengers_mobile_phone_number)
                val li = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
                requireView().findViewById<TextInputLayout>(R.id.tilContactPhoneLayout).setDefaultHintTextColor(li)

                presenter.getViewModel().setPhoneError("")
            }
        }

        requireView().findViewById<TextInputEditText>(R.id.tietContactPhoneEdit).addTextChangedListener(onPhoneChangedListener)
        requireView().findViewById<TextInputEditText>(R.id.tietContactPhoneEdit).onFocusChangeListener = PhoneFocusChangeListener()

        // Scrolls the form back to its top once setup is done.
        requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger).scrollTo(0, 0)

        setHasOptionsMenu(true)

        // The middle-name checkbox listener is created and attached last.
        middleNameExistsCheckListener = MiddleNameExistsCheckListener()
        requireView().findViewById<CheckBox>(R.id.cbMiddlenameExists).setOnCheckedChangeListener(middleNameExistsCheckListener)
    }

    /**
     * Delegates each click on the birth date field to prepareBirthDate.
     */
    inner class BirthDateClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            prepareBirthDate()
        }
    }

    // accepts only Latin and Cyrillic letters, spaces and hyphens in name fields
    inner class FIO_InputFilter : InputFilter {

        /**
         * Judges the whole inserted chunk cs, not just the start..end range. An empty source (a
         * deletion) passes unchanged, a chunk made only of allowed characters is kept, and any
         * other chunk is replaced by an empty string so nothing of it is inserted. For example,
         * pasting Anna1 inserts nothing because of the digit.
         */
        override fun filter(cs: CharSequence, start: Int, end: Int, spanned: Spanned, dStart: Int, dEnd: Int): CharSequence {
            if (cs == "") {
                return cs
            }
            val source = cs.toString()
            var pattern: Regex? = null
            pattern = (Regex("^[a-zA-Zа-яА-Я \\-ёЁъЪ]+\$"))
            val match: Boolean = pattern.matches(source)
            return if (!match) {
                ""
            } else cs
        }
    }
}
