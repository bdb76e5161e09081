/*
 * Drives a screen where the user enters an existing password, keeping its fields in step with the
 * shared AuthorizationViewModel. initView must run first, because it looks up every lateinit
 * widget and stores the two callbacks. updateContent then wires the listeners and restores the
 * field from the model's stored password. As the user types, OnPasswordChanged writes the trimmed
 * text and a cleared error back into the model. setPasswordError paints the field normal or red
 * from a message. The show-password toggle pauses the watcher while it swaps the input type, so
 * that swap is not treated as user input.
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
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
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
import com.evvotia.common.R.id
import com.evvotia.common.R.string
import com.evvotia.common.utils.Utils
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.common.view.utils.UiUtils

class EnterExistsPasswordView(private var context: Context,
                              private val resources: Resources) {

    lateinit var tvGoBack:TextView
    lateinit var tvCaption:TextView
    lateinit var  llLayoutPassword: LinearLayout
    lateinit var ivPassIcon: ImageView
    lateinit var  flTap: FrameLayout
    lateinit var  tvDescription: TextView
    lateinit var  icButtonInfo: ImageButton
    lateinit var  llPasswordHelp: LinearLayout
    lateinit var tvPassError: TextView
    lateinit var layoutPassword: TextInputLayout
    lateinit var etPassword: EditText
    lateinit var ibShowPass: ImageButton
    lateinit var btnEnter: Button
    lateinit var btnEnterWithSingleCode: Button
    lateinit var progressBar: ProgressBar
    lateinit var singleCodeProgressBar: ProgressBar

    /**
     * Fetched once at construction through getInstance; every listener below reads and writes the
     * password, the error and the dialog flags through this object.
     */
    val model = AuthorizationViewModel.getInstance()

    var typeFace: Typeface? = null
    /**
     * False until the first tap on ibShowPass; each tap flips it, and true selects a plain-text
     * input type.
     */
    var isShowPass: Boolean = false
    lateinit var enterButtonTap: () -> Unit
    lateinit var getAuthCode: () -> Unit


    /**
     * One watcher instance is kept so setText can detach and reattach the same object, and so the
     * toggle can pause it.
     */
    private val onPasswordChangedListener = OnPasswordChanged()

    /**
     * Caches the result in typeFace, so later calls return the first font whatever context they
     * pass. On API 26 and above it loads the font resource; below that it loads the bundled asset.
     */
    fun getTypeface(context: Context): Typeface? {
        if(typeFace != null) {
            return typeFace
        }
        typeFace = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.resources.getFont(font.font_400)
        } else {
            Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
        }

        return typeFace
    }


    /**
     * Must run before updateContent or setPasswordError, since both touch these lateinit views and
     * callbacks.
     */
    fun initView(view: View, enterButtonTap: () -> Unit, getAuthCode: () -> Unit) {
        this.enterButtonTap = enterButtonTap
        this.getAuthCode = getAuthCode

        tvGoBack = view.findViewById(id.tvGoBack)
        tvCaption = view.findViewById(id.tvCaption)
        llLayoutPassword = view.findViewById(id.llLayoutPassword)
        ivPassIcon = view.findViewById(id.ivPassIcon)
        flTap = view.findViewById(id.flTap)
        tvDescription = view.findViewById(id.tvDescription)
        icButtonInfo = view.findViewById(id.ic_button_info)
        llPasswordHelp = view.findViewById(id.llPasswordHelp)
        tvPassError = view.findViewById(id.tvPassError)
        layoutPassword = view.findViewById(id.layoutPassword)
        etPassword = view.findViewById(id.etPassword)
        ibShowPass = view.findViewById(id.ibShowPass)
        btnEnter = view.findViewById(id.btnEnter)
        progressBar = view.findViewById(id.progress)
        btnEnterWithSingleCode = view.findViewById(id.btnEnterWithSingleCode)
        singleCodeProgressBar = view.findViewById(id.pbSingleCode)

    }


    /**
     * An empty message restores the neutral styling and hides the error with INVISIBLE, so the
     * error line keeps its space in the layout. Any other message turns the border, icon, hint and
     * text to the active colour and shows the message.
     */
    fun setPasswordError(error: String){
        if(error.isEmpty()) {
            llLayoutPassword.background = resources.getDrawable(drawable.rounded_corners_4)
            ivPassIcon.setColorFilter(null)
            val hint = ColorStateList.valueOf(resources.getColor(color.main_color_g))
            layoutPassword.setDefaultHintTextColor(hint)

            etPassword.setTextColor(resources.getColor(color.main_color_b))
            tvPassError.text = ""
            tvPassError.visibility = View.INVISIBLE
        } else {
            llLayoutPassword.background =
                resources.getDrawable(drawable.rounded_corners_red_4)
            ivPassIcon.setColorFilter(resources.getColor(color.main_color_active))
            val hint = ColorStateList.valueOf(resources.getColor(color.main_color_active))
            layoutPassword.setDefaultHintTextColor(hint)

            etPassword.setTextColor(resources.getColor(color.main_color_active))
            tvPassError.text = error
            tvPassError.visibility = View.VISIBLE
        }

    }


    /**
     * Writes str without firing tw: the watcher is removed, the text is replaced only if str is
     * non-empty and different, and then the watcher is re-added. An empty str leaves the text as
     * it is; for example, field "abc" with str "" stays "abc".
     */
    fun setText(et: EditText?, tw: TextWatcher?, str: String) {
        if (et == null) return

        if(tw != null) {
            et.removeTextChangedListener(tw)
        }

        if (!TextUtils.isEmpty(str) && str.compareTo(et.text.toString()) != 0) {
            et.setText(str)
        }

        if(tw != null) {
            et.addTextChangedListener(tw)
        }
    }


    fun updateContent(){

        tvGoBack.visibility = View.VISIBLE
        // Going back clears the stored password and error, then hides this dialog and shows the
        // authorization dialog.
        tvGoBack.setOnClickListener {
            model.setPasswordExists("")
            model.setPasswordExistsError("")

            model.setShowAuthorizationDialog(true)
            model.setShowEnterWithExistsPasswordDialog(false)
        }


        tvDescription.text = resources.getString(string.enter_password_forget_description)

        etPassword.addTextChangedListener(onPasswordChangedListener)

        // A saved password is restored silently with the keyboard hidden. Otherwise the field gets
        // focus, and showing the keyboard is posted so it runs on a later pass of the UI queue.
        if (model.passwordExists != null && model.passwordExists.isNotEmpty()) {
            etPassword.clearFocus()
            UiUtils.hideSoftKeyboard(etPassword.context, etPassword)
            setText(etPassword, onPasswordChangedListener, model.passwordExists)
        } else {
            etPassword.post {
                Utils.showKeyboard(etPassword)
            }
            etPassword.requestFocus()
            // The watcher is already attached here, so clearing the text also sets the model's
            // password to an empty string.
            etPassword.setText("")
        }

        // Suppresses the text selection action menu on the password field
        etPassword.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        }

        // The entry is trimmed before checking, so "  ab " is stored as "ab". Blank input sets the
        // hint string as the error, and enterButtonTap is never called.
        btnEnter.setOnClickListener {
            val pass = etPassword.text.toString().trim()
            if (pass == null || pass.isEmpty()) {
                model.setPasswordExistsError(
                    resources.getString(string.lk_activation_password_hint))
            } else {
                model.setPasswordExistsError("")
                model.setPasswordExists(pass)
                UiUtils.hideSoftKeyboard(context, etPassword)
                enterButtonTap()
            }
        }

        // The info button is hidden here, but its listener still toggles the help panel if the
        // button is shown elsewhere.
        icButtonInfo.visibility = View.GONE
        icButtonInfo.setOnClickListener {
            llPasswordHelp.visibility = if(llPasswordHelp.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        flTap.visibility = View.GONE


        // The selection is saved before the input type changes and set back afterwards. The cached
        // typeface is applied again so both modes use the same font instead of whatever the new
        // input type brings.
        ibShowPass.setOnClickListener {
            onPasswordChangedListener.doNotProcessChanges(true)
            val start = etPassword.selectionStart
            val end = etPassword.selectionEnd
            isShowPass = !isShowPass
            if (isShowPass) {
                ibShowPass.setImageResource(drawable.ic_eye_close)
                etPassword.inputType = InputType.TYPE_CLASS_TEXT

            } else {
                ibShowPass.setImageResource(drawable.ic_eye_open)
                etPassword.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            getTypeface(context)?.let { etPassword.typeface = it }
            Selection.setSelection(etPassword.text, start, end)
            onPasswordChangedListener.doNotProcessChanges(false)
        }

        btnEnterWithSingleCode.visibility = View.VISIBLE
        singleCodeProgressBar.visibility = View.GONE

        // Clears the password and error, asks for a one-time code through getAuthCode, swaps the
        // button for its progress bar and closes this dialog.
        btnEnterWithSingleCode.setOnClickListener {
            model.setPasswordExists("")
            model.setPasswordExistsError("")
            getAuthCode?.let { it() }
            btnEnterWithSingleCode.visibility = View.GONE
            singleCodeProgressBar.visibility = View.VISIBLE
            model.setFromPutPasswordConfirmation(false)
            model.setShowEnterWithExistsPasswordDialog(false)
        }

    }


    /**
     * Inner class so it can reach the enclosing view's widgets and model.
     */
    inner class OnPasswordChanged : TextWatcher {

        private var doNotProcess = false

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if(doNotProcess) return
            // Trimming with it <= ' ' strips spaces and control characters from both ends.
            val value = s.toString().trim { it <= ' ' }

            // Runs for non-blank text or when count is 0, which is the case for a pure deletion.
            // Typing a single space into an empty field gives value "" and count 1, so the hint
            // and error are left unchanged.
            if(value.isNotEmpty() || count == 0) {
                layoutPassword.hint = resources.getString(string.lk_pass)
                val hint = ColorStateList.valueOf(resources.getColor(color.main_color_g))
                layoutPassword.setDefaultHintTextColor(hint)
                model.setPasswordExistsError("")
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        /**
         * On every edit that is not suppressed, stores the trimmed text as the model's password
         * and clears the error.
         */
        override fun afterTextChanged(s: Editable) {
            if(doNotProcess) return
            val value = s.toString().trim { it <= ' ' }
            model.setPasswordExists(value)

            model.setPasswordExistsError("")
        }

        /**
         * The show-password toggle sets this to true before changing the input type and to false
         * afterwards.
         */
        fun doNotProcessChanges(doNotProcess: Boolean){
            this.doNotProcess = doNotProcess
        }

    }

}
