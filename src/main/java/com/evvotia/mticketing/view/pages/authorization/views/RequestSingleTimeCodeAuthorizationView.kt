/*
 * Binds the authorization screen's email form to the shared AuthorizationViewModel: an email field
 * with domain autocomplete, two agreement switches with HTML consent text, request-code and
 * persistent-password buttons, and one error label. initView must run first, because it stores the
 * host's callbacks and looks up every widget that the other methods use through lateinit fields.
 * updateContent then copies model state into the widgets and installs listeners. Button clicks
 * validate the email and consent, write errors or flags into the model and call the host
 * callbacks. setEmailError and setPDError repaint from a message string, where an empty string
 * means no error.
 */
package com.evvotia.mticketing.view.pages.authorization.views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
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
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.validation.ValidationServiceException
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.mticketing.view.pages.personal_office.profile.viewmodel.UserProfileEditViewModel
import com.evvotia.mticketing.view.rangeseekbar.util.PixelUtil
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.common_adapters.DomainsDropDownAdapter

class RequestSingleTimeCodeAuthorizationView {

    /**
     * context is used for dp-to-px conversion, hiding the keyboard and the dropdown adapter;
     * resources supplies the strings, colors and drawables.
     */
    private val context: Context
    private val resources: Resources
    constructor(context: Context, resources: Resources) {
        this.context = context
        this.resources = resources
    }

    /**
     * Fields written here, such as email, the error strings and the dialog flags, go into whatever
     * instance getInstance returns, so other code using that instance sees them.
     */
    val model : AuthorizationViewModel = AuthorizationViewModel.getInstance()

    lateinit var tvCaption: TextView
    lateinit var llLayoutEmail: LinearLayout
    lateinit var ivInputIcon:ImageView
    lateinit var layoutEmail: TextInputLayout
    lateinit var etEmail: AutoCompleteTextView

    lateinit var btnRequestCode: Button
    lateinit var btnUsePresistentPass: Button

    lateinit var progressBar: ProgressBar

    lateinit var auth_text_allow_booking: TextView
    lateinit var auth_text_allow_spam: TextView
    lateinit var auth_switch_allow_booking: SwitchCompat
    lateinit var auth_switch_allow_spam: SwitchCompat

    lateinit var tvAuthError: TextView

    /**
     * Assigned only in initView; invoking any of these before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showPDAgreementDialog : () -> Unit
    lateinit var showPDPoliticDialog : () -> Unit
    lateinit var showADAgreementDialog : () -> Unit
    lateinit var getAuthorizationCode : () -> Unit
    lateinit var onAllowAgreementChanged : (Boolean, Boolean) -> Unit
    lateinit var usePresistentPass : () -> Unit

    /**
     * One watcher instance is kept so the same object can be detached and re-attached around
     * programmatic setText calls.
     */
    private val onEmailChangedListener = OnEmailChanged()

    fun initView(view: View,
                 showPDAgreementDialog : () -> Unit,
                 showPDPoliticDialog : () -> Unit,
                 showADAgreementDialog : () -> Unit,
                 getAuthorizationCode : () -> Unit,
                 onAllowAgreementChanged : (Boolean, Boolean) -> Unit,
                 usePresistentPass : () -> Unit) {
        this.showPDAgreementDialog = showPDAgreementDialog
        this.showPDPoliticDialog = showPDPoliticDialog
        this.showADAgreementDialog = showADAgreementDialog
        this.getAuthorizationCode = getAuthorizationCode
        this.onAllowAgreementChanged = onAllowAgreementChanged
        this.usePresistentPass = usePresistentPass

        // The !! turns a missing id in the inflated layout into a NullPointerException here rather
        // than a later failure.
        tvCaption = view.findViewById<TextView>(R.id.tvAuthorizationCaption)!!
        llLayoutEmail = view.findViewById<LinearLayout>(R.id.llLayoutEmail)!!
        ivInputIcon = view.findViewById<ImageView>(R.id.ivInputIcon)!!
        layoutEmail = view.findViewById<TextInputLayout>(R.id.layoutEmail)!!
        etEmail = view.findViewById<AutoCompleteTextView>(R.id.etEmail)!!

        btnRequestCode = view.findViewById<Button>(R.id.btnRequestCode)!!
        progressBar = view.findViewById<ProgressBar>(R.id.progress)!!
        btnUsePresistentPass = view.findViewById<Button>(R.id.btnUsePresistentPass)!!
        auth_text_allow_booking = view.findViewById<TextView>(R.id.auth_text_allow_booking)!!
        auth_text_allow_spam = view.findViewById<TextView>(R.id.auth_text_allow_spam)!!
        auth_switch_allow_booking = view.findViewById<SwitchCompat>(R.id.auth_switch_allow_booking)!!
        auth_switch_allow_spam = view.findViewById<SwitchCompat>(R.id.auth_switch_allow_spam)!!

        tvAuthError = view.findViewById<TextView>(R.id.tvAuthError)!!
    }

    fun setEmail(email: String) {
        // The watcher is detached so this programmatic write does not run afterTextChanged, which
        // would clear model.emailError.
        etEmail.removeTextChangedListener(onEmailChangedListener)
        etEmail.setText(email)
        etEmail.addTextChangedListener(onEmailChangedListener)


        // Bottom padding is 7 dp when the field is focused or holds text and 20 dp when it is
        // empty and unfocused, the same rule EmailFocusChangeListener applies.
        if( etEmail.hasFocus() || !etEmail.text.isNullOrEmpty()) {
            layoutEmail.setPadding(layoutEmail.paddingLeft, layoutEmail.paddingTop, layoutEmail.paddingRight, PixelUtil.dpToPx(context, 7))
        } else {
            layoutEmail.setPadding(layoutEmail.paddingLeft, layoutEmail.paddingTop, layoutEmail.paddingRight, PixelUtil.dpToPx(context, 20))
        }
    }

    /**
     * A non-empty message turns the frame red and paints the icon, hint and text in the active
     * color. An empty one restores the defaults and hides the label with INVISIBLE, so it keeps
     * its layout space.
     */
    fun setEmailError(error:String) {
        if( error.isNotEmpty()) {
            llLayoutEmail.setBackground(resources.getDrawable(R.drawable.rounded_corners_red_4))

            ivInputIcon.setColorFilter(resources.getColor(R.color.main_color_active))
            val defhint = ColorStateList.valueOf(resources.getColor(R.color.main_color_active))
            layoutEmail.setDefaultHintTextColor(defhint)
            etEmail.setTextColor(resources.getColor(R.color.main_color_active))

            tvAuthError.text = error
            tvAuthError.visibility = View.VISIBLE
        } else {
            llLayoutEmail.setBackground(resources.getDrawable(R.drawable.rounded_corners_4))

            ivInputIcon.setColorFilter(null)
            val defhint = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
            layoutEmail.setDefaultHintTextColor(defhint)

            etEmail.setTextColor(resources.getColor(R.color.main_color_b))

            tvAuthError.text = ""
            tvAuthError.visibility = View.INVISIBLE
        }
    }

    /**
     * Shares tvAuthError with setEmailError, so the last caller decides the label text, and an
     * empty string here also hides an email error message.
     */
    fun setPDError(error:String) {
        if( error.isNotEmpty()) {
            tvAuthError.text = error
            tvAuthError.visibility = View.VISIBLE

            auth_text_allow_booking.setTextColor(resources.getColor(R.color.main_color_active))
            auth_text_allow_booking.setLinkTextColor(resources.getColor(R.color.main_color_active))
        } else {
            tvAuthError.text = ""
            tvAuthError.visibility = View.INVISIBLE

            auth_text_allow_booking.setTextColor(resources.getColor(R.color.main_color_b))
            auth_text_allow_booking.setLinkTextColor(resources.getColor(R.color.link_color_active))
        }
    }

    /**
     * Writes str only when it is non-empty and differs from the current text, so an empty str
     * never clears the field. The optional watcher is detached during the write.
     */
    fun setText(et: EditText?, tw: TextWatcher?, str: String) {
        if (et == null)
            return;
        if (tw != null)
            et.removeTextChangedListener(tw);
        if (!TextUtils.isEmpty(str) && str.compareTo(et.text.toString()) != 0)
            et.setText(str);
        if (tw != null)
            et.addTextChangedListener(tw);
    }

    // Replaces the URL span with a clickable span that opens the matching dialog
    private fun createClickableLink(stringBuilder : SpannableStringBuilder, span : URLSpan) {
        // Range and flags are read before the URLSpan is removed so the replacement spans cover
        // exactly the same characters.
        val aStart = stringBuilder.getSpanStart(span)
        val aEnd = stringBuilder.getSpanEnd(span)
        val aFlags = stringBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Dispatches on the href value, for example href="pd_agreement" opens the
                // agreement dialog; any other value does nothing. The callbacks are read at click
                // time, so they must be set by then.
                when (span.url) {
                    "pd_agreement" -> showPDAgreementDialog()
                    "pd_politic" -> showPDPoliticDialog()
                    "ad_agreement" -> showADAgreementDialog()
                }
            }
        }
        val underline = object : UnderlineSpan() {}
        stringBuilder.setSpan(clickable, aStart, aEnd, aFlags);
        stringBuilder.setSpan(underline, aStart, aEnd, aFlags)
        // URLSpan is itself a ClickableSpan whose click opens its URL as a view intent; removing
        // it leaves only the dialog-opening span to handle the tap.
        stringBuilder.removeSpan(span);
    }

    private fun setTextViewHTML(text: TextView?, msg: String) {
        var sequence: CharSequence
        val sdk_ver : Int = Build.VERSION.SDK_INT
        // API 24 and later use the flag overload; older versions fall back to the deprecated
        // single-argument form.
        if (sdk_ver >= Build.VERSION_CODES.N){
            sequence = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY);
        } else {
            @Suppress("DEPRECATION")
            sequence = Html.fromHtml(msg);
        }
        // A null TextView or HTML that parses to empty text leaves the view unchanged.
        if (text != null && sequence != null && sequence.length>0) {
            val sequence2 = sequence
            val strBuilder = SpannableStringBuilder(sequence2)
            // getSpans returns an array snapshot, so the loop can remove and add spans on
            // strBuilder safely.
            val urls = strBuilder.getSpans(0, sequence2.length, URLSpan::class.java)
            for (span in urls) {
                createClickableLink(strBuilder, span)
            }
            text.text = strBuilder
            // Without LinkMovementMethod the TextView would not deliver taps to the
            // ClickableSpans.
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Stores the email trimmed of every char <= ' ', then stops at the first failure: empty gives
     * the enter_email error, and a ValidationServiceException puts its message into emailError.
     * Any other exception is logged and returns false without setting an error. Only after the
     * email passes are focus and keyboard dropped, and only then is the PD agreement checked when
     * checkPD is true. Errors are not cleared on success.
     */
    private fun isValidFields(checkPD: Boolean = true): Boolean {
        model.email = etEmail.text.toString().trim { it <= ' ' }
        if( TextUtils.isEmpty(model.email)) {
            model.emailError = resources.getString(R.string.enter_email)
            return false
        }
        try {
            MTicketingApplication.getInstance().getCommandFactory().getValidationService().validateEmail(model.email,resources.getString(R.string.incorrect_email))
        } catch (e : ValidationServiceException) {
            model.emailError = e.localizedMessage;
            ThrowableHelper.logError(e, false);
            return false;
        } catch (e : Exception) {
            ThrowableHelper.logError(e, true);
            return false;
        }
        etEmail.clearFocus()
        if (!model.email.isNullOrEmpty()) {
            UiUtils.hideSoftKeyboard(context, etEmail)
        }
        // The persistent-password button passes false, so for it only the email has to be valid.
        if (checkPD && !model.pdAgreement) {
            model.pdAgreementError = resources.getString(R.string.auth_pd_agreement_error)
            return false
        }

        return true
    }

    /**
     * Safe to call repeatedly: the setOn... calls replace earlier listeners, and the watcher is
     * removed before being added.
     */
    fun updateContent() {
        if (!model.email.isNullOrEmpty()) {
            etEmail.clearFocus();
            UiUtils.hideSoftKeyboard(etEmail.getContext(), etEmail)
        }
        etEmail.removeTextChangedListener(onEmailChangedListener)
        etEmail.setText(model.email)
        etEmail.addTextChangedListener(onEmailChangedListener)
        if (!model.email.isNullOrEmpty())
            // Puts the cursor after the last character of the restored email.
            etEmail.setSelection(model.email.length)

        // On the first call no change listeners exist yet, so this does not fire
        // onAllowAgreementChanged. On later calls the listeners from the previous call are
        // attached and fire if the value changes.
        auth_switch_allow_booking.isChecked = model.pdAgreement
        auth_switch_allow_spam.isChecked = model.adAgreement
        // Mirrors the ad agreement into the profile-edit model so both screens start from the same
        // value.
        UserProfileEditViewModel.getInstance().setSpamAgreementFromAuthScreen(model.adAgreement)
        var allow_booking_text: String =  resources.getString(R.string.auth_text_allow_booking)
        setTextViewHTML(auth_text_allow_booking, allow_booking_text)
        var allow_spam_text: String =  resources.getString(R.string.auth_text_allow_spam)
        setTextViewHTML(auth_text_allow_spam, allow_spam_text)
        // Both listeners report the current state of both switches; the spam listener also
        // forwards its new value to UserProfileEditViewModel.
        auth_switch_allow_booking.setOnCheckedChangeListener { _, _ ->
            onAllowAgreementChanged.invoke(auth_switch_allow_booking.isChecked, auth_switch_allow_spam.isChecked)
        }
        auth_switch_allow_spam.setOnCheckedChangeListener { _, aise ->
            UserProfileEditViewModel.getInstance().setSpamAgreementFromAuthScreen(aise)
            onAllowAgreementChanged.invoke(auth_switch_allow_booking.isChecked, auth_switch_allow_spam.isChecked)
        }

        // Only widens the padding to 20 dp for an empty, unfocused field; it never narrows it
        // here.
        if( !etEmail.hasFocus() && etEmail.text.isNullOrEmpty()) {
            layoutEmail.setPadding(layoutEmail.paddingLeft, layoutEmail.paddingTop, layoutEmail.paddingRight, PixelUtil.dpToPx(context, 20))
        }

        onEmailChangedListener.edit = etEmail;
        etEmail.removeTextChangedListener(onEmailChangedListener)
        etEmail.addTextChangedListener(onEmailChangedListener);
        etEmail.setOnFocusChangeListener(EmailFocusChangeListener())
        // post defers focusing and showing the keyboard until the current click has been handled.
        layoutEmail.setOnClickListener {
            etEmail.post {
                etEmail.requestFocus()
                Utils.showKeyboard(etEmail)
            }
        }
        etEmail.setOnClickListener{
            etEmail.requestFocus()
        }

        // Suggestions appear after one typed character, drawn from the domain suffixes in the list
        // below.
        etEmail.setThreshold(1);
        val COUNTRIES = ArrayList<String>()
        COUNTRIES.add("@yandex.ru")
        COUNTRIES.add("@gmail.com")
        COUNTRIES.add("@mail.ru")
        COUNTRIES.add("@icloud.com")
        COUNTRIES.add("@rambler.ru")
        COUNTRIES.add("@inbox.ru")
        COUNTRIES.add("@list.ru")
        COUNTRIES.add("@outlook.com")
        COUNTRIES.add("@me.com")
        COUNTRIES.add("@bk.ru")
        COUNTRIES.add("@yahoo.com")
        val autoAdapter = DomainsDropDownAdapter(context, R.layout.item_domain_dropdown, COUNTRIES)
        etEmail.setAdapter(autoAdapter);

        // On success, clears any previous code and existing-password state before asking the host
        // to request a new code.
        btnRequestCode.setOnClickListener{
            if (isValidFields()) {
                model.code = ""
                model.codeError = ""
                model.passwordExists = ""
                model.passwordExistsError = ""
                getAuthorizationCode()
            }
        }
        // The host callback runs before validation and regardless of its result; the dialog flags
        // switch only when the email is valid, with the PD check skipped.
        btnUsePresistentPass.setOnClickListener{
            usePresistentPass()
            if (isValidFields(false)) {
                model.showEnterWithExistsPasswordDialog = true
                model.showAuthorizationDialog = false
            }
        }
    }

    /**
     * Clears the model's email error on every edit so a stale message does not outlive the text
     * that caused it.
     */
    inner class OnEmailChanged : TextWatcher {
        var edit : EditText? = null
        override fun afterTextChanged(s: Editable) {
            model.emailError = ""
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val str = s.toString().trim { it <= ' ' }
            // Runs for non-blank text or when count is 0, which means no characters were inserted,
            // as in a deletion. Typing a single space gives str "" and count 1, so it is skipped,
            // though afterTextChanged still clears emailError.
            if (0<str.length || 0==count) {
                layoutEmail.hint = resources.getString(R.string.lk_email)
                model.emailError = "";
            }
        }
    }

    /**
     * Keeps the padding rule in step with focus and normalises the text as focus changes.
     */
    inner class EmailFocusChangeListener : View.OnFocusChangeListener {

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if( hasFocus) {
                layoutEmail.setPadding(layoutEmail.paddingLeft, layoutEmail.paddingTop, layoutEmail.paddingRight, PixelUtil.dpToPx(context, 7))
            } else {
                if( etEmail.text.isNullOrEmpty()) {
                    layoutEmail.setPadding(layoutEmail.paddingLeft, layoutEmail.paddingTop, layoutEmail.paddingRight, PixelUtil.dpToPx(context, 20))
                }
            }

            val str = etEmail.text.toString().trim { it <= ' ' }
            etEmail.removeTextChangedListener(onEmailChangedListener)
            if( !hasFocus) {
                etEmail.setText(str)
            } else  {
                val lk_email = resources.getString(R.string.lk_email)

                // On focus gain, text equal to the lk_email string, ignoring case, is treated as
                // leftover hint text when the model reports an email error; the field, email and
                // error are all reset.
                if (lk_email.compareTo(etEmail.text.toString(), true) == 0 && model.emailHasError()) {
                    etEmail.setText("")
                    model.email = ""
                    model.emailError = ""
                }
            }
            etEmail.addTextChangedListener(onEmailChangedListener);
        }
    }
}
