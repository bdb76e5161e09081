/*
 * Wraps the views of one authorization screen. initView binds them once; updateContent fills the
 * texts and wires every listener each time the screen is shown; setPasswordError restyles the
 * field from an error text. Typing flows through OnPasswordChanged into model.passwordNew. The set
 * button checks the length before calling the setPassword callback passed to initView. The eye
 * button toggles masking while the watcher is paused, so the type change is not taken as an edit.
 */
package com.evvotia.common.view.pages.authorization.views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.common.R.color
import com.evvotia.common.R.drawable
import com.evvotia.common.R.font
import com.evvotia.common.R.string
import com.evvotia.common.databinding.EnterNewPasswordViewBinding
import com.evvotia.common.utils.Utils
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.common.view.utils.UiUtils

/**
 * The screen of the authorization sheet where a user without a password sets a new one. The
 * password is kept in the shared model; the set button checks it and hands over to setPassword,
 * which asks the server for the confirmation code.
 */
class EnterNewPasswordView(private var context: Context,
                           private val resources: Resources) {

    lateinit var tvCaption: TextView
    lateinit var tvDescription: TextView
    lateinit var llLayoutPassword: LinearLayout
    lateinit var ivPassIcon: ImageView
    lateinit var flTap: FrameLayout
    lateinit var icButtonInfo: ImageButton
    lateinit var llPasswordHelp: LinearLayout
    lateinit var tvPassHelp: TextView
    lateinit var tvPassError: TextView
    lateinit var layoutPassword: TextInputLayout
    lateinit var etPassword: EditText
    lateinit var ibShowPass: ImageButton
    lateinit var btnEnter: Button
    lateinit var progressBar: ProgressBar

    val model = AuthorizationViewModel.getInstance()

    /**
     * Loaded on the first eye toggle and reused after that.
     */
    private var typeFace: Typeface? = null
    private var isShowPass: Boolean = false
    private lateinit var setPassword: () -> Unit

    private val onPasswordChangedListener = OnPasswordChanged()

    private fun getTypeface(context: Context): Typeface? {
        if (typeFace == null) {
            // Resources.getFont exists only from API 26, so older versions load the font file from
            // assets instead.
            typeFace = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.resources.getFont(font.font_400)
            } else {
                Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
            }
        }
        return typeFace
    }

    /**
     * Must run before any other method, since all views and the callback are lateinit.
     */
    fun initView(view: View, setPassword: () -> Unit) {
        // Kept for the set button, which calls it only after validation passes.
        this.setPassword = setPassword

        // The binding object is not kept; only the view references copied from it remain.
        val binding = EnterNewPasswordViewBinding.bind(view)
        tvCaption = binding.tvCaption
        tvDescription = binding.tvDescription
        llLayoutPassword = binding.llLayoutPassword
        ivPassIcon = binding.ivPassIcon
        flTap = binding.flTap
        icButtonInfo = binding.icButtonInfo
        llPasswordHelp = binding.llPasswordHelp
        tvPassHelp = binding.tvPassHelp
        tvPassError = binding.tvPassError
        layoutPassword = binding.layoutPassword
        etPassword = binding.etPassword
        ibShowPass = binding.ibShowPass
        btnEnter = binding.btnEnter
        progressBar = binding.progress
    }

    /**
     * An empty error restores the normal look; any other text switches the field to the error
     * style.
     */
    fun setPasswordError(error: String) {
        // Both branches set every property, so switching in either direction leaves no trace of
        // the other style.
        if (error.isEmpty()) {
            llLayoutPassword.background = resources.getDrawable(drawable.rounded_corners_4)
            ivPassIcon.setColorFilter(null)
            layoutPassword.setDefaultHintTextColor(ColorStateList.valueOf(resources.getColor(color.main_color_g)))
            etPassword.setTextColor(resources.getColor(color.main_color_b))
            tvPassError.text = ""
            // INVISIBLE rather than GONE keeps the error line's space, so the layout does not
            // shift when an error appears.
            tvPassError.visibility = View.INVISIBLE
        } else {
            llLayoutPassword.background = resources.getDrawable(drawable.rounded_corners_red_4)
            ivPassIcon.setColorFilter(resources.getColor(color.main_color_active))
            layoutPassword.setDefaultHintTextColor(ColorStateList.valueOf(resources.getColor(color.main_color_active)))
            etPassword.setTextColor(resources.getColor(color.main_color_active))
            tvPassError.text = error
            tvPassError.visibility = View.VISIBLE
        }
    }

    fun updateContent() {
        tvCaption.text = resources.getString(string.set_pass_text)
        tvDescription.text = resources.getString(string.enter_password_description)
        tvPassHelp.text = resources.getString(string.lk_password_rules)
        layoutPassword.hint = resources.getString(string.lk_new_password_hint)
        btnEnter.text = resources.getString(string.set_password_text)
        progressBar.visibility = View.GONE
        flTap.visibility = View.GONE

        // A password kept in the model (back from the code screen) is restored without the
        // keyboard; otherwise the field gets focus for fresh input.
        etPassword.removeTextChangedListener(onPasswordChangedListener)
        if (model.passwordNew.isNotEmpty()) {
            etPassword.setText(model.passwordNew)
            etPassword.clearFocus()
            UiUtils.hideSoftKeyboard(etPassword.context, etPassword)
        } else {
            etPassword.setText("")
            // Posted, so it runs after the requestFocus call on the next line.
            etPassword.post { Utils.showKeyboard(etPassword) }
            etPassword.requestFocus()
        }
        etPassword.addTextChangedListener(onPasswordChangedListener)

        icButtonInfo.visibility = View.VISIBLE
        llPasswordHelp.visibility = View.GONE
        // Click listeners are set again on every updateContent and replace the previous ones. Each
        // tap shows or hides the rules panel, and updateContent always starts it hidden.
        icButtonInfo.setOnClickListener {
            llPasswordHelp.visibility = if (llPasswordHelp.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        ibShowPass.setOnClickListener {
            // Paused so that nothing done during the toggle reaches the model or clears the error.
            onPasswordChangedListener.doNotProcessChanges(true)
            // The selection is saved because changing the input type can move the cursor; it is
            // put back after the type change.
            val start = etPassword.selectionStart
            val end = etPassword.selectionEnd
            // updateContent does not reset this flag, so the shown or hidden state stays the same
            // across refreshes.
            isShowPass = !isShowPass
            if (isShowPass) {
                ibShowPass.setImageResource(drawable.ic_eye_close)
                etPassword.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                ibShowPass.setImageResource(drawable.ic_eye_open)
                etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Changing the input type can replace the typeface, so it is set again.
            getTypeface(context)?.let { etPassword.typeface = it }
            Selection.setSelection(etPassword.text, start, end)
            onPasswordChangedListener.doNotProcessChanges(false)
        }

        // A blank password or one shorter than seven characters is reported in the field and
        // not sent.
        btnEnter.setOnClickListener {
            // Surrounding whitespace is trimmed before checking, so "  abcdef  " counts as six
            // characters and fails.
            val pass = etPassword.text.toString().trim()
            when {
                pass.isEmpty() -> model.setPasswordNewError(resources.getString(string.password_validation_empty))
                // Example: "abc1234" has seven characters and passes; "abc123" has six and gets
                // the length error.
                pass.length < MIN_PASSWORD_LENGTH -> model.setPasswordNewError(resources.getString(string.password_validation_error))
                else -> {
                    model.setPasswordNewError("")
                    // Stored again after validation, so the model holds exactly the trimmed text
                    // that was checked.
                    model.setPasswordNew(pass)
                    UiUtils.hideSoftKeyboard(context, etPassword)
                    setPassword()
                }
            }
        }
    }

    inner class OnPasswordChanged : TextWatcher {

        private var doNotProcess = false

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        /**
         * The model holds the trimmed text after every edit, and any edit clears the error.
         */
        override fun afterTextChanged(s: Editable) {
            if (doNotProcess) return
            // Trimming with it <= ' ' strips spaces and control characters from both ends.
            model.setPasswordNew(s.toString().trim { it <= ' ' })
            model.setPasswordNewError("")
        }

        /**
         * Only the eye button sets this flag, turning it on before the input-type change and off
         * after it.
         */
        fun doNotProcessChanges(doNotProcess: Boolean) {
            this.doNotProcess = doNotProcess
        }
    }

    companion object {
        // The same minimum as PasswordValidationService.
        private const val MIN_PASSWORD_LENGTH = 7
    }
}
