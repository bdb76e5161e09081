/*
 * initView binds the views and stores three callbacks: going back, submitting the code and
 * resending it. updateContent restores the field and its error from the model each time the screen
 * is shown. updateDescriptionText rebuilds the text under the caption from the model's two timer
 * states. The watcher keeps model.code in step with every keystroke, and the enter button only
 * checks that the code is not empty before calling the enter callback.
 */
package com.evvotia.common.view.pages.authorization.views

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.chaos.view.PinView
import com.evvotia.common.R
import com.evvotia.common.data.services.TimerService
import com.evvotia.common.databinding.SingleTimeCodeViewBinding
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.common.utils.Utils
import com.evvotia.common.view.utils.UiUtils

/**
 * The screen of the authorization sheet where the one-time code sent by e-mail is entered. The
 * code lives in the shared model; the sheet runs the timers and calls updateDescriptionText on
 * each tick.
 */
class SingleTimeCodeAuthorizationView(
    private var context: Context,
    private val resources: Resources
) {
    val model = AuthorizationViewModel.getInstance()

    lateinit var tvGoBack: TextView
    lateinit var tvCaption: TextView
    lateinit var tvDescription: TextView
    lateinit var pvCode: PinView
    lateinit var tvCodeError: TextView
    lateinit var btnEnter: Button
    lateinit var progressBar: ProgressBar
    lateinit var btnEnterWithPresistentPassword: Button

    private lateinit var previousScreen: () -> Unit
    private lateinit var enter: () -> Unit
    private lateinit var reSendCode: () -> Unit

    private val onCodeChangedListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // The model mirrors the field, and any edit clears the code error.
        override fun afterTextChanged(s: Editable?) {
            // A null text becomes an empty string, so this path never stores null.
            model.code = s?.toString() ?: ""
            model.codeError = ""
        }
    }

    /**
     * Must run before any other method, since all views and callbacks are lateinit.
     */
    fun initView(view: View, previousScreen: () -> Unit, btnEnter: () -> Unit, btnReSendCode: () -> Unit) {
        this.previousScreen = previousScreen
        this.enter = btnEnter
        this.reSendCode = btnReSendCode

        val binding = SingleTimeCodeViewBinding.bind(view)
        tvGoBack = binding.tvGoBack
        tvCaption = binding.tvCaption
        tvDescription = binding.tvDescription
        pvCode = binding.pvCode
        tvCodeError = binding.tvCodeError
        // Qualified with this because the btnEnter parameter, which is a callback, shadows the
        // button property.
        this.btnEnter = binding.btnEnter
        progressBar = binding.progress
        btnEnterWithPresistentPassword = binding.btnEnterWithPresistentPassword

        tvGoBack.setOnClickListener {
            UiUtils.hideSoftKeyboard(context, pvCode)
            this.previousScreen()
        }

        // An empty code is reported in the field and not sent.
        this.btnEnter.setOnClickListener {
            // A null text counts as empty, and surrounding spaces are dropped before the check.
            val code = pvCode.text?.toString()?.trim() ?: ""
            if (code.isEmpty()) {
                model.codeError = resources.getString(R.string.enter_code_text)
            } else {
                // The trimmed code replaces what the watcher stored, so spaces around it are not
                // passed on.
                model.code = code
                UiUtils.hideSoftKeyboard(context, pvCode)
                enter()
            }
        }

        // Offered while code requests are blocked: the user signs in with the stored password
        // instead.
        btnEnterWithPresistentPassword.setOnClickListener {
            // Cleared so that updateContent does not restore a half-typed code if this screen
            // opens again.
            model.code = ""
            model.setShowSingleTimeCodeDialog(false)
            model.setShowEnterWithExistsPasswordDialog(true)
        }
    }

    /**
     * Shows the screen for a freshly sent or resumed code. An empty title falls back to the
     * plain "enter code" caption.
     */
    fun updateContent(title: String) {
        // ifEmpty falls back only for an empty title; a title made only of spaces is kept as it
        // is.
        tvCaption.text = title.ifEmpty { resources.getString(R.string.enter_code_text) }
        tvGoBack.visibility = View.VISIBLE
        progressBar.visibility = View.GONE

        // The watcher is detached while the stored code is put back. Otherwise setText would clear
        // model.codeError before setCodeError could show it.
        pvCode.removeTextChangedListener(onCodeChangedListener)
        pvCode.setText(model.code)
        pvCode.addTextChangedListener(onCodeChangedListener)
        setCodeError(model.codeError)

        updateDescriptionText()
        // Posted, so the keyboard is requested after requestFocus on the next line has run.
        pvCode.post { Utils.showKeyboard(pvCode) }
        pvCode.requestFocus()
    }

    /**
     * Tells where the code went and what can be done next: with blocking the time left until codes
     * can be requested again, with the resend timer running its time left, otherwise a link that
     * sends the code again.
     */
    fun updateDescriptionText(blocking: Boolean = false) {
        // The time is read before the branch, so the blocking message and the resend message show
        // the same value.
        val (minutes, seconds) = model.getTimerLeft()
        val time = MvpStringFormatter.formatTimerTime(minutes, seconds)
        // The blocking state takes priority, so while it runs neither the e-mail line nor the
        // resend link is shown.
        if (blocking || model.blockingTimerState == TimerService.TimerState.RUNNING) {
            tvDescription.text = resources.getString(R.string.blocking_single_code_timer_text, time)
            return
        }

        val description = SpannableStringBuilder(resources.getString(R.string.single_code_description, model.email))
        description.append("\n")
        if (model.timerState == TimerService.TimerState.RUNNING) {
            description.append(resources.getString(R.string.single_code_timer_text, time))
        } else {
            // start marks where the link text begins, so only the appended words become clickable
            // and the description before them does not.
            val start = description.length
            description.append(resources.getString(R.string.single_code_send_again))
            // A new span is built on every call, because the whole text is rebuilt from scratch
            // each time.
            description.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    reSendCode()
                }
            }, start, description.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvDescription.text = description
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tvDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * An empty error restores the normal colours; any other text marks the code field.
     */
    fun setCodeError(error: String) {
        // Also called from updateContent with the stored error, so a screen reopened after a wrong
        // code still shows the error.
        if (error.isEmpty()) {
            pvCode.setLineColor(resources.getColor(R.color.main_color_g))
            pvCode.setTextColor(resources.getColor(R.color.main_color_b))
            tvCodeError.text = ""
            tvCodeError.visibility = View.INVISIBLE
        } else {
            pvCode.setLineColor(resources.getColor(R.color.main_color_active))
            pvCode.setTextColor(resources.getColor(R.color.main_color_active))
            tvCodeError.text = error
            tvCodeError.visibility = View.VISIBLE
        }
    }
}
