/*
 * Drives the screen where a user enters an email to request a single-time authorization code. It
 * binds the widgets to the shared AuthorizationViewModel and turns user actions into model updates
 * and host callbacks. initView must run first, because it fills every lateinit widget and
 * callback. updateContent then loads the model's email and agreement flags, renders the agreement
 * texts with in-app links and wires the listeners. The OnEmailChanged watcher clears the model's
 * email error whenever the text changes, so every programmatic setText detaches it first.
 */
package com.evvotia.common.view.pages.authorization.views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.google.android.material.textfield.TextInputLayout
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.data.services.validation.ValidationServiceException
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.utils.Utils
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.common.view.pages.personal_office.profile.viewmodel.UserProfileEditViewModel
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.utils.UiUtils
import com.evvotia.common.view.views.common_adapters.DomainsDropDownAdapter

class RequestSingleTimeCodeAuthorizationView(
    private var context: Context,
    private var resources: Resources
) {
    /**
     * Singleton shared with other screens; this class keeps no email, error or agreement state of
     * its own and reads and writes it all here.
     */
    val model = AuthorizationViewModel.getInstance()
    /**
     * One watcher instance is kept in a field so the same object can be removed and re-added
     * around programmatic text changes; a new instance each time could never be removed.
     */
    private val onEmailChangedListener: OnEmailChanged = OnEmailChanged()

    lateinit var tvCaption: TextView
    lateinit var llLayoutEmail: LinearLayout
    lateinit var ivInputIcon: ImageView
    lateinit var layoutEmail: TextInputLayout
    lateinit var etEmail: AutoCompleteTextView
    lateinit var btnRequestCode: Button
    lateinit var progressBar: ProgressBar
    lateinit var btnUsePresistentPass: Button
    /**
     * Shared by setEmailError and setPDError, so whichever of them ran last decides its text and
     * visibility.
     */
    lateinit var tvAuthError: TextView

    lateinit var auth_switch_allow_booking: SwitchCompat
    lateinit var auth_text_allow_booking: TextView
    lateinit var auth_switch_allow_spam: SwitchCompat
    lateinit var auth_text_allow_spam: TextView

    /**
     * All callbacks are assigned only in initView; using one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showPDAgreementDialog: () -> Unit
    lateinit var showPDPoliticDialog: () -> Unit

    lateinit var showADAgreementDialog: () -> Unit

    lateinit var getAuthorizationCode: () -> Unit

    /**
     * Receives the booking switch state first and the spam switch state second, whichever switch
     * was toggled.
     */
    lateinit var onAllowAgreementChanged: (Boolean, Boolean) -> Unit

    lateinit var usePresistentPass: () -> Unit

    inner class OnEmailChanged : TextWatcher {
        var edit: EditText? = null

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            // Runs when the text has non-blank content or no characters were added (count 0, as in
            // a deletion). Example: typing one space into an empty field gives a blank trim and
            // count 1, so it is skipped. Deleting the last character gives count 0, so the hint is
            // reset.
            if (s.toString().trim { it <= ' ' }.isNotEmpty() || count == 0) {
                layoutEmail.hint = resources.getString(R.string.lk_email)
                model.setEmailError("")
            }

        }

        /**
         * Clears the error on every edit, even when onTextChanged skipped its reset, so any user
         * change removes a shown email error.
         */
        override fun afterTextChanged(s: Editable) {
            model.setEmailError("")
        }
    }

    /**
     * Bottom padding is 7dp while focused and 20dp after losing focus with an empty field; leaving
     * a non-empty field keeps the current padding.
     */
    inner class EmailFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            when(hasFocus) {
                true -> {
                    layoutEmail.setPadding(
                        layoutEmail.paddingLeft,
                        layoutEmail.paddingTop,
                        layoutEmail.paddingRight,
                        PixelUtil.dpToPx(context, 7)
                    )

                }
                else -> {
                    if (etEmail.text.isNullOrEmpty()) {
                        layoutEmail.setPadding(
                            layoutEmail.paddingLeft,
                            layoutEmail.paddingTop,
                            layoutEmail.paddingRight,
                            PixelUtil.dpToPx(context, 20)
                        )
                    }
                }
            }

            // The trim drops every character up to and including the space, so control characters
            // as well as spaces are removed from both ends.
            val email = etEmail.text.toString().trim { it <= ' ' }
            // The watcher is detached while the text is rewritten, so this programmatic change
            // does not run afterTextChanged and wipe model.getEmailError(). It is re-attached below on
            // every path.
            etEmail.removeTextChangedListener(onEmailChangedListener)
            if(!hasFocus) etEmail.setText(email)
            else {
                val emailCaption = resources.getString(R.string.lk_email)
                // Case-insensitive comparison with the caption string. Only if the field holds the
                // caption text and the model has an email error does focusing clear the field, the
                // stored email and the error.
                if(emailCaption.compareTo(etEmail.text.toString(), true) == 0) {
                    if(model.emailHasError()) {
                        etEmail.setText("")
                        model.setEmail("")
                        model.setEmailError("")
                    }
                }
            }
            etEmail.addTextChangedListener(onEmailChangedListener)
        }
    }

    /**
     * Swaps one URLSpan for a ClickableSpan plus an underline over the same range and flags, then
     * removes the URLSpan, so a tap runs a dialog callback instead of opening a URL. Start, end
     * and flags are read before removeSpan, since the span has no position once removed.
     */
    private fun createClickableLink(builder: SpannableStringBuilder, url: URLSpan) {
        val start: Int = builder.getSpanStart(url)
        val end: Int = builder.getSpanEnd(url)
        val flags: Int = builder.getSpanFlags(url)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The href must match one of these keys exactly; any other value produces an
                // underlined link that does nothing when tapped.
                when (url.url) {
                    "pd_agreement" -> showPDAgreementDialog()
                    "pd_politic" -> showPDPoliticDialog()
                    "ad_agreement" -> showADAgreementDialog()
                }
            }
        }
        builder.setSpan(clickable, start, end, flags)
        builder.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }, start, end, flags)
        builder.removeSpan(url)
    }

    /**
     * Checks run in order and stop at the first failure: empty email, then validation, then the
     * personal-data agreement. The trimmed email is stored in the model before any check, so even
     * a failed attempt saves it. Every failure except an unexpected exception leaves an error
     * message in the model.
     */
    private fun isValidFields(checkPD: Boolean = true): Boolean {

        model.setEmail(etEmail.text.toString().trim { it <= ' ' })

        if (TextUtils.isEmpty(model.email)) {
            model.setEmailError(resources.getString(R.string.enter_email))
            return false
        }

        try {
            // The incorrect_email text is passed in, and a ValidationServiceException's
            // localizedMessage becomes the error the user sees.
            MTicketingApplication.getInstance().commandFactory.validationService.validateEmail(model.email, resources.getString(R.string.incorrect_email))
        }
        catch(ex: ValidationServiceException) {
            model.setEmailError(ex.localizedMessage)
            ThrowableHelper.logError(ex, false)
            return false
        }
        catch(ex: Exception) {
            ThrowableHelper.logError(ex, true)
            return false
        }

        // Clearing focus runs EmailFocusChangeListener's blur path, which rewrites the field with
        // the trimmed text.
        etEmail.clearFocus()
        if(!model.email.isNullOrEmpty())
            UiUtils.hideSoftKeyboard(context, etEmail)

        // The agreement is checked only after the email passes, so when both are invalid only the
        // email error is set. Passing false skips this check.
        if(checkPD && !model.getPdAgreement()) {
            model.setPdAgreementError(resources.getString(R.string.auth_pd_agreement_error))
            return false
        }

        return true
    }

    /**
     * Uses legacy HTML mode on API 24 and above and the older overload below it. A null view or
     * empty parsed text leaves the TextView unchanged.
     */
    private fun setTextViewHTML(text: TextView?, msg: String) {
        val sequence: CharSequence =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)

            } else {
                Html.fromHtml(msg)
            }

        if (text == null || sequence.isEmpty()) return

        val strBuilder: SpannableStringBuilder = SpannableStringBuilder(sequence)
        // getSpans returns a separate array, so the loop can add and remove spans on strBuilder
        // while it iterates.
        val urls: Array<URLSpan> = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            createClickableLink(strBuilder, span)
        }
        text.text = strBuilder
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        text.movementMethod = LinkMovementMethod.getInstance()
    }
    
    /**
     * Only stores the callbacks and looks up the views. No listener or content is set until
     * updateContent runs.
     */
    fun initView(view: View, showPDAgreementDialog: () -> Unit, showPDPoliticDialog: () -> Unit, showADAgreementDialog: () -> Unit, getAuthorizationCode : () -> Unit, onAllowAgreementChanged: (Boolean, Boolean) -> Unit, usePresistentPass: () -> Unit) {
        this.showPDAgreementDialog = showPDAgreementDialog
        this.showPDPoliticDialog = showPDPoliticDialog
        this.showADAgreementDialog = showADAgreementDialog
        this.getAuthorizationCode = getAuthorizationCode

        this.onAllowAgreementChanged = onAllowAgreementChanged

        this.usePresistentPass = usePresistentPass
        
        tvCaption = view.findViewById(R.id.tvCaption)
        llLayoutEmail = view.findViewById(R.id.llLayoutEmail)
        ivInputIcon = view.findViewById(R.id.ivInputIcon)
        layoutEmail = view.findViewById(R.id.layoutEmail)
        etEmail = view.findViewById(R.id.etEmail)
        btnRequestCode = view.findViewById(R.id.btnRequestCode)
        progressBar = view.findViewById(R.id.progress)
        btnUsePresistentPass = view.findViewById(R.id.btnUsePresistentPass)

        auth_text_allow_booking = view.findViewById(R.id.auth_text_allow_booking)
        auth_text_allow_spam = view.findViewById(R.id.auth_text_allow_spam)
        auth_switch_allow_booking = view.findViewById(R.id.auth_switch_allow_booking)
        auth_switch_allow_spam = view.findViewById(R.id.auth_switch_allow_spam)

        tvAuthError = view.findViewById(R.id.tvAuthError)
    }

    /**
     * Writes the text with the watcher detached, so an email error already in the model stays in
     * place. Padding becomes 20dp only when the field is unfocused and empty, and 7dp in every
     * other case.
     */
    fun setEmail(email: String) {
        etEmail.removeTextChangedListener(onEmailChangedListener)
        etEmail.setText(email)
        etEmail.addTextChangedListener(onEmailChangedListener)
        if(!etEmail.hasFocus() && etEmail.text?.toString().isNullOrEmpty()) {
            layoutEmail.setPadding(
                layoutEmail.paddingLeft,
                layoutEmail.paddingTop,
                layoutEmail.paddingRight,
                PixelUtil.dpToPx(context, 20)
            )
        }
        else {
            layoutEmail.setPadding(
                layoutEmail.paddingLeft,
                layoutEmail.paddingTop,
                layoutEmail.paddingRight,
                PixelUtil.dpToPx(context, 7)
            )
        }
    }

    /**
     * An empty string means no error: the normal background, icon tint, hint colour and text
     * colour come back, and tvAuthError becomes INVISIBLE so its layout space is kept. Any other
     * string switches all of these to the active colour and shows the message.
     */
    fun setEmailError(error: String) {
        if (error.isEmpty()) {
            llLayoutEmail.background = resources.getDrawable(R.drawable.rounded_corners_4)
            ivInputIcon.colorFilter = null
            layoutEmail.setDefaultHintTextColor(
                ColorStateList.valueOf(
                    resources.getColor(
                        R.color.main_color_g
                    )
                )
            )
            etEmail.setTextColor(
                resources.getColor(
                    R.color.main_color_b
                )
            )
            tvAuthError.text = ""
            tvAuthError.visibility = View.INVISIBLE
        }
        else {
            llLayoutEmail.background =
                resources.getDrawable(R.drawable.rounded_corners_red_4)
            ivInputIcon.setColorFilter(
                resources.getColor(R.color.main_color_active)
            )
            layoutEmail.setDefaultHintTextColor(
                ColorStateList.valueOf(
                    resources.getColor(
                        R.color.main_color_active
                    )
                )
            )
            etEmail.setTextColor(
                resources.getColor(
                    R.color.main_color_active
                )
            )
            tvAuthError.text = error
            tvAuthError.visibility = View.VISIBLE
        }
    }

    /**
     * Follows the same empty-means-clear rule, but for the agreement it recolours only the booking
     * text and its links.
     */
    fun setPDError(error: String) {
        if(error.isEmpty()) {
            tvAuthError.text = ""
            tvAuthError.visibility = View.INVISIBLE
            auth_text_allow_booking.setTextColor(resources.getColor(R.color.main_color_b))
            auth_text_allow_booking.setLinkTextColor(resources.getColor(R.color.link_color_active))

        }
        else {
            tvAuthError.text = error
            tvAuthError.visibility = View.VISIBLE
            auth_text_allow_booking.setTextColor(resources.getColor(R.color.main_color_active))
            auth_text_allow_booking.setLinkTextColor(resources.getColor(R.color.main_color_active))
        }
    }

    /**
     * Skips the write when str is empty or equal to the current text, so an empty value never
     * clears the field and identical text keeps the cursor. A given watcher is detached during the
     * write.
     */
    fun setText(et: EditText?, tw:TextWatcher?, str:String) {
        if(et == null) {
            return
        }
        if (tw != null) {
            et.removeTextChangedListener(tw)
        }
        if (!TextUtils.isEmpty(str) && str.compareTo(et.text.toString()) != 0) {
            et.setText(str)
        }
        if (tw != null) {
            et.addTextChangedListener(tw)
        }
    }

    /**
     * Can run more than once. The watcher is removed before it is added, so it never registers
     * twice. The switch and click listeners replace earlier ones rather than stacking.
     */
    fun updateContent() {
        if(!model.email.isNullOrEmpty()) {
            etEmail.clearFocus()
            UiUtils.hideSoftKeyboard(etEmail.context, etEmail)
        }
        etEmail.removeTextChangedListener(onEmailChangedListener)
        etEmail.setText(model.email)
        etEmail.addTextChangedListener(onEmailChangedListener)
        if(!model.email.isNullOrEmpty()) {
            etEmail.setSelection(model.email!!.length)
        }

        // Switch states are restored before this call attaches its listeners. On a first call no
        // listener fires, but on later calls the previously attached listeners see these changes.
        auth_switch_allow_booking.isChecked = model.getPdAgreement()
        auth_switch_allow_spam.isChecked = model.getAdAgreement()
        // Mirrors the advertising agreement into the profile-edit model so the two screens stay
        // consistent.
        UserProfileEditViewModel.instance.spamAgreementFromAuthScreen = model.getAdAgreement()

        setTextViewHTML(auth_text_allow_booking, resources.getString(R.string.auth_text_allow_booking))
        setTextViewHTML(auth_text_allow_spam, resources.getString(R.string.auth_text_allow_spam))

        // Each switch reports both current states, not only its own.
        auth_switch_allow_booking.setOnCheckedChangeListener { _, _ ->
            onAllowAgreementChanged(
                auth_switch_allow_booking.isChecked,
                auth_switch_allow_spam.isChecked
            )
        }
        auth_switch_allow_spam.setOnCheckedChangeListener { _, isChecked ->
            UserProfileEditViewModel.instance.spamAgreementFromAuthScreen = isChecked
            onAllowAgreementChanged(
                auth_switch_allow_booking.isChecked,
                auth_switch_allow_spam.isChecked
            )

        }

        if(!etEmail.hasFocus() && etEmail.text?.toString().isNullOrEmpty()) {
            layoutEmail.setPadding(
                layoutEmail.paddingLeft,
                layoutEmail.paddingTop,
                layoutEmail.paddingRight,
                PixelUtil.dpToPx(context, 20)
            )
        }

        onEmailChangedListener.edit = etEmail
        etEmail.removeTextChangedListener(onEmailChangedListener)
        etEmail.addTextChangedListener(onEmailChangedListener)
        etEmail.onFocusChangeListener = EmailFocusChangeListener()
        // post defers focusing and showing the keyboard until the current click has been handled.
        layoutEmail.setOnClickListener {
            etEmail.post {
                etEmail.requestFocus()
                Utils.showKeyboard(etEmail)
            }
        }
        etEmail.setOnClickListener {
            etEmail.requestFocus()
        }

        // Suggestions appear after the first typed character.
        etEmail.threshold = 1

        // Eleven fixed domain suffixes serve as the dropdown adapter's data.
        var arr = ArrayList<String>()
        arr.add("@yandex.ru")
        arr.add("@gmail.com")
        arr.add("@mail.ru")
        arr.add("@icloud.com")
        arr.add("@rambler.ru")
        arr.add("@inbox.ru")
        arr.add("@list.ru")
        arr.add("@outlook.com")
        arr.add("@me.com")
        arr.add("@bk.ru")
        arr.add("@yahoo.com")

        var adapter: DomainsDropDownAdapter = DomainsDropDownAdapter(
            context,
            R.layout.item_domain_dropdown,
            arr
        )
        etEmail.setAdapter(adapter)

        btnRequestCode.setOnClickListener {
            // On success, the code, code error and password-exists fields are reset so the next
            // step starts empty, and only then does the host request the code.
            if(isValidFields()) {
                model.code = ""
                model.codeError = ""
                model.setPasswordExists("")
                model.setPasswordExistsError("")
                getAuthorizationCode.invoke()

            }
        }

        btnUsePresistentPass.setOnClickListener {


            // The host callback runs on every tap, before validation and whatever its result. The
            // dialog flags change only when the email and agreement both pass.
            usePresistentPass.invoke()
            if(isValidFields(true)) {
                model.setShowEnterWithExistsPasswordDialog(true)
                model.setShowAuthorizationDialog(false)

            }

        }
    }

}
