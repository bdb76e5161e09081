/*
 * Runs the screen where a user asks for removal of their personal data: last, first and middle
 * name, email and phone are entered, checked locally, and then passed to the presenter's
 * log-out-and-delete call. Field values and error texts live in the RemoveGdprViewModel instance.
 * Focus listeners, text watchers and the input filter write into it, and LiveData observers in
 * initViewModel read it back to restyle each field. On send, sendRemoveGdprRequest clears focus,
 * validates into the model and lets scrollToError decide whether to stop at the first faulty field
 * or call the presenter. Server errors come back through the HTTP-error LiveData and appear as a
 * single indefinite snackbar.
 */
package com.evvotia.common.view.pages.personal_office.remove_gdpr.activity

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityRemoveGdprBinding
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.common.PhoneValidationService
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.Utils
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.pages.personal_office.remove_gdpr.viewmodel.RemoveGdprViewModel
import com.evvotia.common.view.utils.PhoneHelper
import com.evvotia.common.view.utils.StringUtils
import com.evvotia.common.view.utils.UiUtils
import com.evvotia.common.view.views.common_adapters.DomainsDropDownAdapter
import javax.inject.Inject
import dagger.android.AndroidInjection
import androidx.core.content.ContextCompat
import com.redmadrobot.inputmask.MaskedTextChangedListener

/*
    Активити для отображения страницы удаления в соотвествии с Общим регламентом защиты данных (General Data Protection Regulation)
*/
class RemoveGdprActivity : BaseActivity<RemoveGdprActivityPresenter, RemoveGdprActivityStateModel, BaseViewModel>() {
    /**
     * Filled by AndroidInjection in onCreate; this one and the next two are only handed to the
     * presenter's doLogOutAndDelete.
     */
    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Gives the error text for a non-empty phone in validatePhone; a null result means the phone
     * is accepted.
     */
    @Inject
    lateinit var phoneValidationService: PhoneValidationService

    /**
     * Obtained from RemoveGdprViewModel.getInstance() rather than built per activity, so the
     * activity calls clearData in onPostCreate, onDestroy and onBackPressed to avoid showing
     * values from an earlier visit.
     */
    private val model: RemoveGdprViewModel = RemoveGdprViewModel.getInstance()
    private lateinit var binding: ActivityRemoveGdprBinding
    /**
     * Kept so the same masked-input watcher instance is the one attached to the phone field in
     * onPostCreate.
     */
    private var onPhoneChangedListener: MaskedTextChangedListener? = null

    //region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger-android needs injection before super.onCreate so the injected fields are set
        // before any base-class code uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityRemoveGdprBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarBinder().bind(this, R.id.toolbar, R.string.lk_remove_gdpr, true)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onDestroy() {
        model.clearData()
        super.onDestroy()
    }

    override fun onCreatePresenter(): RemoveGdprActivityPresenter {
        return app.presenterFactory.removeGdprActivityPresenter
    }

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onCreateStateModel(): RemoveGdprActivityStateModel {
        return app.stateModelFactory.removeGdprActivityStateModel
    }

    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Cleared again before the observers are attached, so they first see an empty model
        // instead of leftovers.
        model.clearData()
        initViewModel()

        with(binding) {
            firstNameLayout.isHintAnimationEnabled = false
            lastNameLayout.isHintAnimationEnabled = false
            middleNameLayout.isHintAnimationEnabled = false

            // Each name field gets its own focus listener for the placeholder-on-error behaviour
            // and the same character filter restricting input to letters, spaces, hyphens and
            // apostrophes.
            lastName.onFocusChangeListener = LastNameFocusChangeListener()
            lastName.filters = arrayOf<InputFilter>(FIO_InputFilter())
            firstName.onFocusChangeListener = FirstNameFocusChangeListener()
            firstName.filters = arrayOf<InputFilter>(FIO_InputFilter())
            middleName.onFocusChangeListener = MiddleNameFocusChangeListener()
            middleName.filters = arrayOf<InputFilter>(FIO_InputFilter())

            // The watcher keeps model.email in step with the field; the focus listener temporarily
            // detaches it when it writes placeholder text.
            binding.email.addTextChangedListener(onEmailChangedListener)
            binding.email.onFocusChangeListener = EmailFocusChangeListener()

            // Domain suggestions from the adapter open after the first typed character.
            binding.email.threshold = 1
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
            val adapter = DomainsDropDownAdapter(this@RemoveGdprActivity, R.layout.item_domain_dropdown, domains)
            binding.email.setAdapter(adapter)

            // On each masked change the phone is saved through the presenter, validated, and its
            // error text (or the normal label when null) shown as both error and hint.
            onPhoneChangedListener = PhoneHelper.getMaskedListener(binding.phone) {
                binding.phoneLayout.error = null
                (presenter as RemoveGdprActivityPresenter).savePhone(it)
                val errorText = validatePhone(it)
                binding.phoneLayout.error = errorText
                binding.phoneLayout.hint = errorText ?: getString(R.string.lk_phone)
            }
            // The leading plus is written before the masked watcher is attached, so this
            // programmatic text is not passed to the callback.
            binding.phone.setText("+")
            // Puts the cursor after the plus, so typing continues from there.
            Selection.setSelection(binding.phone.text, binding.phone.text.toString().length)
            binding.phone.addTextChangedListener(onPhoneChangedListener)
            // Focusing the phone dismisses the base class's snackbar so it does not cover the
            // field being edited.
            binding.phone.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    dismissSnackbar()
                }
            }
            binding.phoneLayout.isErrorEnabled = false
            binding.phoneLayout.error = null

            // The HTTP error is reset first so an old server message does not linger into the new
            // attempt.
            binding.btnSend.setOnClickListener {
                model.httpError = ""
                Utils.hideKeyboard(this@RemoveGdprActivity)
                // Posting defers validation and sending to a later pass of the message queue,
                // after this click and the keyboard-hide call have been handled.
                binding.scrollRemoveGdpr.post { sendRemoveGdprRequest() }
            }

            // Initial focus goes to the separate focus view, so no input field starts focused and
            // no focus listener fires on open.
            binding.focus.requestFocus()
        }
    }
    //endregion

    private fun initViewModel() {
        // Each name observer shows a non-empty error as hint, error and red text and divider; an
        // empty or null error restores the label and normal colours. The layout's isErrorEnabled
        // flag set here is what scrollToError later tests.
        model.getLastNameErrLiveData().observe(this, { errorText: String? ->
            with(binding) {
                if (!TextUtils.isEmpty(errorText)) {
                    lastNameLayout.isErrorEnabled = true
                    lastNameLayout.hint = errorText
                    lastNameLayout.error = errorText
                    lastName.setTextColor(resources.getColor(R.color.main_color_active))
                    dividerLastName.setBackgroundColor(resources.getColor(R.color.main_color_active))

                    // An empty field in error gets its own label written as text, so the red error
                    // state is visible; the focus listener and checkFioErrors both recognise this
                    // label text as empty.
                    if (TextUtils.isEmpty(lastName.text)) {
                        setText(lastName, null, getString(R.string.second_name))
                    }
                } else {
                    lastNameLayout.isErrorEnabled = false
                    lastNameLayout.hint = getString(R.string.second_name)
                    lastName.setTextColor(resources.getColor(R.color.main_color_b))
                    dividerLastName.setBackgroundColor(resources.getColor(R.color.main_color_g2))
                }
            }
        })
        model.getFirstNameErrLiveData().observe(this, { firstNameErr: String? ->
            with(binding) {
                if (!TextUtils.isEmpty(firstNameErr)) {
                    firstNameLayout.isErrorEnabled = true
                    firstNameLayout.hint = firstNameErr
                    firstNameLayout.error = firstNameErr
                    firstName.setTextColor(resources.getColor(R.color.main_color_active))
                    dividerFirstName.setBackgroundColor(resources.getColor(R.color.main_color_active))

                    if (TextUtils.isEmpty(firstName.text)) {
                        setText(firstName, null, getString(R.string.first_name))
                    }
                } else {
                    firstNameLayout.isErrorEnabled = false
                    firstNameLayout.hint = getString(R.string.first_name)
                    firstName.setTextColor(resources.getColor(R.color.main_color_b))
                    dividerFirstName.setBackgroundColor(resources.getColor(R.color.main_color_g2))
                }
            }
        })
        model.getMiddleNameErrLiveData().observe(this, { errorText: String? ->
            with(binding) {
                if (!TextUtils.isEmpty(errorText)) {
                    middleNameLayout.isErrorEnabled = true
                    middleNameLayout.hint = errorText
                    middleNameLayout.error = errorText
                    middleName.setTextColor(resources.getColor(R.color.main_color_active))
                    dividerMiddleName.setBackgroundColor(resources.getColor(R.color.main_color_active))

                    if (TextUtils.isEmpty(middleName.text)) {
                        setText(middleName, null, getString(R.string.middle_name))
                    }
                } else {
                    middleNameLayout.isErrorEnabled = false
                    middleNameLayout.hint = getString(R.string.middle_name)
                    middleName.setTextColor(resources.getColor(R.color.main_color_b))
                    dividerMiddleName.setBackgroundColor(resources.getColor(R.color.main_color_g2))
                }
            }
        })

        // Fills the email field from the model; the watcher is detached during the write so
        // model.email is not rewritten from the field.
        model.getEmailLiveData().observe(this, { email: String? ->
            if (email != null) {
                setText(binding.email, onEmailChangedListener, email)
                // Once a non-empty email has arrived the observer is removed, so later model
                // updates made by typing never write back into the field.
                if (!TextUtils.isEmpty(email)) model.getEmailLiveData().removeObservers(this)
            }
        })
        // A non-empty email error turns hint, hint colour, text and divider red; otherwise the
        // label and grey hint return.
        model.getEmailErrorLiveData().observe(this, { emailErrorText: String? ->
            with(binding) {
                if (!TextUtils.isEmpty(emailErrorText)) {
                    emailLayout.isErrorEnabled = true
                    emailLayout.hint = emailErrorText

                    val csl = ColorStateList.valueOf(resources.getColor(R.color.main_color_active))
                    emailLayout.defaultHintTextColor = csl

                    emailLayout.error = emailErrorText
                    email.setTextColor(resources.getColor(R.color.main_color_active))
                    dividerEmail.setBackgroundColor(resources.getColor(R.color.main_color_active))

                    // Puts the email placeholder into an empty field in error; the watcher is off
                    // during the write so model.email stays empty and emailError is not reset.
                    if (TextUtils.isEmpty(email.text)) {
                        email.removeTextChangedListener(onEmailChangedListener)
                        setText(email, onEmailChangedListener, getString(R.string.passengers_email))
                        email.addTextChangedListener(onEmailChangedListener)
                    }
                } else {
                    emailLayout.isErrorEnabled = false
                    emailLayout.hint = getString(R.string.lk_email)

                    val csl = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
                    emailLayout.defaultHintTextColor = csl

                    email.setTextColor(resources.getColor(R.color.main_color_b))
                    dividerEmail.setBackgroundColor(resources.getColor(R.color.main_color_g2))
                }
            }
        })
        // The phone error is set on the layout in both cases; a non-empty one also scrolls the
        // phone into view and reddens its divider.
        model.getPhoneErrorLiveData().observe(this, { phoneError: String? ->
            binding.phoneLayout.error = phoneError
            if (!phoneError.isNullOrEmpty()) {
                UiUtils.scrollToView(binding.scrollRemoveGdpr, binding.phoneLayout)
                binding.phoneLayout.hint = phoneError
                binding.dividerPhone.setBackgroundColor(resources.getColor(R.color.main_color_active))
            } else {
                binding.dividerPhone.setBackgroundColor(resources.getColor(R.color.main_color_g2))
            }
        })
        // Only one server message is shown at a time: a non-empty text opens the snackbar, an
        // empty or null one closes it.
        model.getHttpErrorLiveData().observe(this, { errorText: String? ->
            if (!errorText.isNullOrEmpty()) {
                showSingleSnackbar(errorText, null)
            } else {
                dismissSingleSnackbar()
            }
        })
    }

    /**
     * Empty or null input counts as having no error. The result is stored in model.phoneError,
     * which scrollToError checks before sending, and is also returned for the masked callback to
     * show.
     */
    fun validatePhone(phone: String?): String? {
        if (phone.isNullOrEmpty()) {
            model.phoneError = null
        } else {
            model.phoneError = phoneValidationService.validate(phone)
        }
        return model.phoneError
    }

    /**
     * Writes text into a field with the given watcher detached, so the write does not reach the
     * model through that watcher. Null fields are ignored.
     */
    fun setText(et: EditText?, txtWatcher: TextWatcher?, text: String) {
        if (et != null) {
            if (txtWatcher != null) et.removeTextChangedListener(txtWatcher)
            // Empty text is never written, and text equal to the current content is skipped, so
            // the cursor and existing content stay as they are.
            if (!TextUtils.isEmpty(text) && text.compareTo(et.text.toString()) != 0) et.setText(text)
            if (txtWatcher != null) et.addTextChangedListener(txtWatcher)
        }
    }

    /**
     * Keeps at most one snackbar visible: if one is already shown, the new text is dropped rather
     * than replacing it. For example, a second HTTP error arriving while the first is on screen is
     * not displayed.
     */
    fun showSingleSnackbar(snackbarText: String, listener: BaseActivity.SnackBarDismissListener?) {
        if (sb != null && sb!!.isShown) {
            return
        }
        sb = createSnackbar(snackbarText, listener)
        sb?.show()
    }

    /**
     * The snackbar most recently created by showSingleSnackbar; it is set back to null only when
     * dismissSingleSnackbar closes a visible one.
     */
    private var sb: Snackbar? = null
    /**
     * Does nothing when no snackbar is shown, so it can be called each time the HTTP error turns
     * empty.
     */
    fun dismissSingleSnackbar() {
        if (sb != null && sb!!.isShown) {
            sb!!.dismiss()
            sb = null
        }
    }

    private fun createSnackbar(text: String, dismissListener: BaseActivity.SnackBarDismissListener?): Snackbar {
        // LENGTH_INDEFINITE keeps the message up until it is tapped or dismissed in code; the
        // optional listener is told on every dismissal.
        val sb = Snackbar.make(binding.clSnackbar, text, Snackbar.LENGTH_INDEFINITE)
        sb.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                dismissListener?.onDismiss()
            }

            override fun onShown(sb: Snackbar?) {
                super.onShown(sb)
            }
        })
        val view = sb.view
        val textView = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        val typeface: Typeface
        // Font resources can only be loaded this way from API 26, so older devices load the
        // regular font from assets.
        typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) resources.getFont(R.font.font_400) else Typeface.createFromAsset(MTicketingApplication.INSTANCE.assets, "fonts/Roboto-Regular.ttf")
        textView.typeface = typeface
        // Allows long server messages to wrap over many lines instead of the snackbar's usual
        // short limit.
        textView.maxLines = 99
        textView.setTextColor(ContextCompat.getColor(MTicketingApplication.INSTANCE, R.color.snackbar_text_color))
        // Tapping anywhere on the snackbar closes it.
        view.setOnClickListener { sb.dismiss() }
        view.setBackgroundColor(ContextCompat.getColor(MTicketingApplication.INSTANCE, R.color.snackbar_background_color))
        return sb
    }

    //region EmailFrame
    private val onEmailChangedListener = OnEmailChanged()

    //region FIO
    inner class LastNameFocusChangeListener : View.OnFocusChangeListener {
        // On blur an empty field becomes the label placeholder when an error is active, otherwise
        // stays empty. On focus with an error, placeholder text is cleared and the error dropped,
        // so the observer restores normal styling while the user types.
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            with(binding) {
                var text = lastName.text.toString()
                if (!hasFocus) {
                    if (TextUtils.isEmpty(text)) {
                        // Example: empty last name with an error leaves the field showing the
                        // second_name label; without an error the empty text is written back.
                        text = if (model.lastNameHasError()) getString(R.string.second_name) else ""
                    }
                    lastName.setText(text)
                } else if (model.lastNameHasError()) {
                    // Only text equal to the label, ignoring case, is cleared; a real name the
                    // user typed stays.
                    if (getString(R.string.second_name).compareTo(lastName.text.toString(), ignoreCase = true) == 0) lastName.setText("")
                    model.lastNameError = null
                }
                // Moves the cursor to the end of any remaining text after the rewrite above.
                if (!TextUtils.isEmpty(lastName.text.toString())) lastName.setSelection(lastName.text.toString().length)
            }
        }
    }

    inner class FirstNameFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            with(binding) {
                var text = firstName.text.toString()
                if (!hasFocus) {
                    if (TextUtils.isEmpty(text)) {
                        text = if (model.firstNameHasError()) getString(R.string.first_name) else ""
                    }
                    firstName.setText(text)
                } else if (model.firstNameHasError()) {
                    if (getString(R.string.first_name).compareTo(firstName.text.toString(), ignoreCase = true) == 0) firstName.setText("")
                    model.firstNameError = null
                }
                if (!TextUtils.isEmpty(firstName.text.toString())) firstName.setSelection(firstName.text.toString().length)
            }
        }
    }

    inner class MiddleNameFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            with(binding) {
                var text = middleName.text.toString()
                if (!hasFocus) {
                    if (TextUtils.isEmpty(text)) {
                        text = if (model.middleNameHasError()) getString(R.string.middle_name) else ""
                    }
                    middleName.setText(text)
                } else if (model.middleNameHasError()) {
                    if (getString(R.string.middle_name).compareTo(middleName.text.toString(), ignoreCase = true) == 0) middleName.setText("")
                    model.middleNameError = null
                }
                if (!TextUtils.isEmpty(middleName.text.toString())) middleName.setSelection(middleName.text.toString().length)
            }
        }
    }

    /**
     * Drops any character outside Latin and Cyrillic letters, space, hyphen and apostrophe from
     * typed or pasted text.
     */
    inner class FIO_InputFilter : InputFilter {
        /**
         * Each character is checked alone against a one-or-more pattern, so a single character
         * passes only if it is in the allowed set.
         */
        private fun isCharAllowed(character: Char) =
                "^[-'a-zA-Zа-яА-Я ёЁъЪ-]+$".toRegex().matches(character.toString())

        // null keeps the input as typed; otherwise the disallowed characters are dropped
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // Builds the allowed characters of source[start, end); for example, pasting "An5a"
            // keeps "Ana" and marks the input as changed.
            val output = StringBuilder(end - start)
            var changed = false
            for (i in start until end) {
                if (isCharAllowed(source[i])) output.append(source[i]) else changed = true
            }
            // Returning null tells the framework to keep the input unchanged; a replacement is
            // returned only when something was removed.
            return if (changed) {
                if (source is Spanned) {
                    val sp = SpannableString(output)
                    // Spans of styled input are copied onto the filtered text, so formatting
                    // carried in the source is kept.
                    TextUtils.copySpansFrom(source, start, output.length, null, sp, 0)
                    sp
                } else {
                    output
                }
            } else null
        }
    }
    //endregion

    inner class OnEmailChanged : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        /**
         * Any non-blank text, or a change that inserted nothing (such as a deletion), resets the
         * hint to the email label in grey, undoing the red error styling of the hint.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val text = s.toString().trim { it <= ' ' }
            if (text.length > 0 || count == 0) {
                with(binding) {
                    emailLayout.hint = getString(R.string.lk_email)
                    val csl = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
                    emailLayout.defaultHintTextColor = csl
                }
            }
        }

        /**
         * Each edit stores the trimmed email and clears the email error, so an error lasts only
         * until the user edits the field.
         */
        override fun afterTextChanged(s: Editable) {
            model.email = s.toString().trim { it <= ' ' }
            model.emailError = ""
        }
    }

    /**
     * Puts the email placeholder in on blur and removes it on focus, like the name fields, but
     * with the text watcher detached throughout.
     */
    inner class EmailFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            with(binding) {
                val text = email.text.toString().trim { it <= ' ' }
                // Detached so the setText calls below do not copy placeholder text into
                // model.email or clear the error.
                binding.email.removeTextChangedListener(onEmailChangedListener)

                if (!hasFocus) {
                    var id = text
                    if (TextUtils.isEmpty(id)) {
                        // An empty field in error shows the passengers_email placeholder after
                        // blur; without an error it stays empty.
                        id = if (model.emailHasError()) getString(R.string.passengers_email) else ""
                    }
                    binding.email.setText(id)

                    // red line setting
                    if (model.emailHasError()) {
                        binding.email.setTextColor(resources.getColor(R.color.main_color_active))
                    }
                } else {
                    // remove error
                    if (getString(R.string.passengers_email).compareTo(binding.email.text.toString(), ignoreCase = true) == 0) {
                        // The placeholder is removed only while an error is active, and the
                        // model's email and error are reset along with it.
                        if (model.emailHasError()) {
                            binding.email.setText("")
                            model.email = ""
                            model.emailError = ""
                        }
                    }
                    dismissSnackbar()
                }
                // Re-attached on every path, so the watcher is never left off after a focus
                // change.
                binding.email.addTextChangedListener(onEmailChangedListener)
            }
        }
    }
    //endregion

    private fun checkFioErrors(skip_empty_error: Boolean) {
        // Fills the model's name fields or their error texts from the trimmed inputs. Label
        // placeholder text with an active error counts as empty; an empty name gets the
        // required-field message; other values go into model.lastName and so on.
        var p = binding.lastName.text.toString().trim { it <= ' ' }
        if (getString(R.string.second_name).compareTo(p, ignoreCase = true) == 0
                && model.lastNameHasError()) p = ""
        // A value matching both the Cyrillic and Latin checks, such as a name mixing the two
        // scripts, gets the use-one-script message instead of being stored.
        if (p.length == 0) {
            model.lastNameError = "Поле обязательно для заполнения"
        } else if (StringUtils.isCyrillicCharactersProfile(p) && StringUtils.isLatCharactersProfile(p)) {
            model.lastNameError = "Используйте кириллицу или латиницу"
        } else {
            model.lastName = p
        }

        // First name follows the same steps as last name: placeholder handling, required check,
        // then mixed-script check.
        p = binding.firstName.text.toString().trim { it <= ' ' }
        if (getString(R.string.first_name).compareTo(p, ignoreCase = true) == 0
                && model.firstNameHasError()) p = ""
        if (p.length == 0) {
            model.firstNameError = "Поле обязательно для заполнения"
        } else if (StringUtils.isCyrillicCharactersProfile(p) && StringUtils.isLatCharactersProfile(p)) {
            model.firstNameError = "Используйте кириллицу или латиницу"
        } else {
            model.firstName = p
        }

        p = binding.middleName.text.toString().trim { it <= ' ' }
        if (getString(R.string.middle_name).compareTo(p, ignoreCase = true) == 0
                && model.middleNameHasError()) p = ""
        // Middle name is only required; unlike the other two names it has no mixed-script check.
        if (p.length == 0) {
            model.middleNameError = "Поле обязательно для заполнения"
        } else {
            model.middleName = p
        }
    }

    private fun sendRemoveGdprRequest() {
        // Clearing focus runs the blur branch of each focus listener first, so placeholders and
        // trimmed text are in place before validation reads the fields.
        binding.firstName.clearFocus()
        binding.lastName.clearFocus()
        binding.middleName.clearFocus()
        binding.email.clearFocus()
        binding.phone.clearFocus()
        checkFioErrors(false)
        // An empty email gets the required-field message; otherwise any error from the shared
        // email validator is replaced by the localized correct-email message.
        if (model.email.length == 0) {
            model.emailError = "Поле обязательно для заполнения"
        } else {
            val emailError = MTicketingApplication.INSTANCE.getCommandFactory().validationCommand50.getEmailValidationError(defaultValueIfNull(model.email))
            if (!emailError.isNullOrEmpty()) {
                model.emailError = resources.getString(R.string.passenger_correct_email_required)
            }
        }
        // The deletion call is made only when no field is in error; the injected user, scheduler
        // and error-handling objects are passed through to the presenter.
        if (!scrollToError()) {
            Utils.hideKeyboard(activity)
            (presenter as RemoveGdprActivityPresenter).doLogOutAndDelete(userInteractor, schedulersProvider, errorHandler)
        }
    }

    /**
     * Returns true and scrolls to the first field in error, in the order last name, first name,
     * middle name, email, phone. Names are judged by their layouts' error flag set by the
     * observers, while email and phone are read from the model.
     */
    private fun scrollToError(): Boolean {
        with(binding) {
            when {
                lastNameLayout.isErrorEnabled -> {
                    // The scroll is posted so it runs after pending layout changes from the error
                    // styling.
                    binding.scrollRemoveGdpr.post { UiUtils.scrollToView(binding.scrollRemoveGdpr, binding.lastNameLayout) }
                    return true
                }
                firstNameLayout.isErrorEnabled -> {
                    binding.scrollRemoveGdpr.post { UiUtils.scrollToView(binding.scrollRemoveGdpr, binding.firstNameLayout) }
                    return true
                }
                middleNameLayout.isErrorEnabled -> {
                    binding.scrollRemoveGdpr.post { UiUtils.scrollToView(binding.scrollRemoveGdpr, binding.middleNameLayout) }
                    return true
                }
                !model.emailError.isNullOrEmpty() -> {
                    binding.scrollRemoveGdpr.post { UiUtils.scrollToView(binding.scrollRemoveGdpr, binding.emailLayout) }
                    return true
                }
                !model.phoneError.isNullOrEmpty() -> {
                    binding.scrollRemoveGdpr.post { UiUtils.scrollToView(binding.scrollRemoveGdpr, binding.phoneLayout) }
                    return true
                }
            }
        }
        return false
    }

    /**
     * The shared model is cleared on back as well, so leaving the screen this way does not keep
     * entered data.
     */
    override fun onBackPressed() {
        Utils.hideKeyboard(this@RemoveGdprActivity)
        model.clearData()
        super.onBackPressed()
    }
}
