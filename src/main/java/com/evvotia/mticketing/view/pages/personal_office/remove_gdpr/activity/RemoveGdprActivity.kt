/*
 * Collects a last, first and middle name, a contact email and an optional phone number, validates
 * them and, when no field is in error, calls presenter.doLogOutAndDelete. Field values and error
 * messages live in the RemoveGdprViewModel obtained from getInstance(): text watchers, focus
 * listeners and checkFioErrors write into it, and the observers registered in initViewModel paint
 * hints, colours, placeholder text and snackbars from its live data. A tap on send clears the HTTP
 * error and posts sendRemoveGdprRequest, which checks every field and then asks scrollToError
 * whether anything is still wrong. While a name or email field is in error and empty, it shows its
 * own label as text, so each check compares against that label before treating the field as
 * filled.
 */
package com.evvotia.mticketing.view.pages.personal_office.remove_gdpr.activity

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
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.common.PhoneValidationService
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.pages.personal_office.remove_gdpr.viewmodel.RemoveGdprViewModel
import com.evvotia.mticketing.view.utils.PhoneHelper
import com.evvotia.mticketing.view.utils.StringUtils
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.common_adapters.DomainsDropDownAdapter
import androidx.core.content.ContextCompat
import dagger.android.AndroidInjection
import com.redmadrobot.inputmask.MaskedTextChangedListener
import java.util.regex.Pattern

/**
 * Form screen whose state model and presenter come from the application factories; the form data
 * itself sits in model, not in the BaseViewModel returned by onCreateViewModel.
 */
class RemoveGdprActivity : BaseActivity<RemoveGdprActivityStateModel, RemoveGdprActivityPresenter, BaseViewModel>() {

    @BindView(R.id.clSnackbar)
    lateinit var clSnackbar: CoordinatorLayout

    /**
     * Created in onPostCreate through PhoneHelper and attached to phone only after the initial "+"
     * is written, so that seed text never reaches the callback.
     */
    private lateinit var onPhoneChangedListener: MaskedTextChangedListener

    /**
     * A single watcher instance is kept so setText and the focus listener can detach and reattach
     * the same object around programmatic text changes.
     */
    private val onEmailChangedListener = OnEmailChanged()

    @BindView(R.id.firstNameLayout)
    lateinit var firstNameLayout: TextInputLayout

    @BindView(R.id.firstName)
    lateinit var firstName: TextInputEditText

    @BindView(R.id.dividerFirstName)
    lateinit var dividerFirstName: View

    @BindView(R.id.lastNameLayout)
    lateinit var lastNameLayout: TextInputLayout

    @BindView(R.id.lastName)
    lateinit var lastName: TextInputEditText

    @BindView(R.id.dividerLastName)
    lateinit var dividerLastName: View

    @BindView(R.id.middleNameLayout)
    lateinit var middleNameLayout: TextInputLayout

    @BindView(R.id.middleName)
    lateinit var middleName: TextInputEditText

    @BindView(R.id.dividerMiddleName)
    lateinit var dividerMiddleName: View

    @BindView(R.id.email_layout)
    lateinit var contactEmailLayout: TextInputLayout

    @BindView(R.id.email)
    lateinit var contactEmailEdit: AutoCompleteTextView

    @BindView(R.id.dividerEmail)
    lateinit var dividerEmail: View

    @BindView(R.id.phone)
    lateinit var phone: TextInputEditText

    @BindView(R.id.phoneLayout)
    lateinit var phoneLayout: TextInputLayout

    @BindView(R.id.dividerPhone)
    lateinit var dividerPhone: View

    @BindView(R.id.btnSend)
    lateinit var btnSend: Button

    @BindView(R.id.scroll_remove_gdpr)
    lateinit var scroll_remove_gdpr: ScrollView

    @BindView(R.id.focus)
    lateinit var focus: LinearLayout

    /**
     * Taken from getInstance() rather than built per activity, which is why clearData runs on
     * post-create, destroy and back press: values left from an earlier visit would otherwise
     * reappear.
     */
    private val model = RemoveGdprViewModel.getInstance()

    lateinit var errorHandler: ErrorHandler

    lateinit var userInteractor: UserInteractor

    lateinit var schedulersProvider: SchedulersProvider

    lateinit var phoneValidationService: PhoneValidationService

    /**
     * Snackbar currently shown for an HTTP error; showSnackbar1 and dismissSnackbar1 keep at most
     * one on screen.
     */
    private var sb: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, the order dagger-android expects for activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remove_gdpr)
        ButterKnife.bind(this)
        ToolbarBinder().bind(this, R.id.toolbar, R.string.lk_remove_gdpr, true)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onDestroy() {
        model.clearData()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Stale field values and errors are cleared before initViewModel subscribes, so the
        // observers do not replay a previous session's errors.
        model.clearData()
        initViewModel()

        // Hint animation is off because the observers swap the hint text to the error message and
        // back.
        firstNameLayout.isHintAnimationEnabled = false
        lastNameLayout.isHintAnimationEnabled = false
        middleNameLayout.isHintAnimationEnabled = false
        lastName.onFocusChangeListener = LastNameFocusChangeListener()
        // Each name field gets the same filter, which drops any typed or pasted character outside
        // Latin, Cyrillic, space, hyphen and apostrophe.
        lastName.filters = arrayOf(FIO_InputFilter())
        firstName.onFocusChangeListener = FirstNameFocusChangeListener()
        firstName.filters = arrayOf(FIO_InputFilter())
        middleName.onFocusChangeListener = MiddleNameFocusChangeListener()
        middleName.filters = arrayOf(FIO_InputFilter())

        contactEmailEdit.addTextChangedListener(onEmailChangedListener)
        contactEmailEdit.onFocusChangeListener = EmailFocusChangeListener()
        // Suggestions open after the first typed character.
        contactEmailEdit.threshold = 1

        // Fixed list of domains handed to DomainsDropDownAdapter for the email field's drop-down.
        val availableDomains = ArrayList<String>()
        availableDomains.add("@yandex.ru")
        availableDomains.add("@gmail.com")
        availableDomains.add("@mail.ru")
        availableDomains.add("@icloud.com")
        availableDomains.add("@rambler.ru")
        availableDomains.add("@inbox.ru")
        availableDomains.add("@list.ru")
        availableDomains.add("@outlook.com")
        availableDomains.add("@me.com")
        availableDomains.add("@bk.ru")
        availableDomains.add("@yahoo.com")

        val arr_adapter = DomainsDropDownAdapter(this, R.layout.item_domain_dropdown, availableDomains)
        contactEmailEdit.setAdapter(arr_adapter)

        // On each masked change the error is reset, the formatted number is saved through the
        // presenter, then validated; the hint shows either the field label or the error text.
        onPhoneChangedListener = PhoneHelper.getMaskedListener(phone) { formatted ->
            phoneLayout.error = null
            presenter.savePhone(formatted)
            val err = validatePhone(formatted)
            phoneLayout.error = err
            phoneLayout.hint = if (err == null) getString(R.string.lk_phone) else err
        }

        // The field starts with "+" and the cursor is moved past it before the mask listener is
        // attached, so the user types digits straight after the plus sign.
        phone.setText("+")
        Selection.setSelection(phone!!.text, phone!!.text.toString().length);
        phone.addTextChangedListener(onPhoneChangedListener);

        // Gaining focus only dismisses the base-class snackbar; phone validation runs in the mask
        // callback, not here.
        phone.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) dismissSnackbar()
        }

        // Starts with no error area shown; errors appear once validatePhone or the phone error
        // observer set one.
        phoneLayout.isErrorEnabled = false
        phoneLayout.error = null

        // Clearing the HTTP error first makes the httpError observer dismiss any old snackbar
        // before a new attempt.
        btnSend.setOnClickListener {
            model.setHttpError("")

            Utils.hideKeyboard(this@RemoveGdprActivity)
            // Validation is posted to the scroll view's queue so it runs after the click handler
            // and keyboard hide return, not inside the click.
            scroll_remove_gdpr.post({
                sendRemoveGdprRequest()
            })
        }

        // Focus is parked on a non-input view so no field starts focused and no focus listener
        // fires with a text field's focus.
        focus.requestFocus()
    }

    /**
     * Validates all fields, then either scrolls to the first field in error or hides the keyboard
     * and starts the logout-and-delete request through the presenter.
     */
    private fun sendRemoveGdprRequest() {
        // Clearing focus fires each field's focus listener with hasFocus false, which restores
        // placeholder labels and, for email, trims and rewrites the text before the checks read
        // it.
        firstName.clearFocus()
        lastName.clearFocus()
        middleName.clearFocus()
        contactEmailEdit.clearFocus()
        phone.clearFocus()
        // Writes trimmed names or error messages into model.
        checkFioErrors(false)

        // model.email is the trimmed text stored by OnEmailChanged.afterTextChanged; null or empty
        // means the required-field error.
        if (model.email == null || model.email!!.isEmpty()) {
            model.emailError = "Поле обязательно для заполнения"
        } else {
            // Any non-empty message from the validation command is replaced by the screen's own
            // resource text, so the returned wording is never shown directly.
            val emailError = MTicketingApplication.INSTANCE.commandFactory
                    .validationCommand50
                    .getEmailValidationError(model.email.defaultValueIfNull())
            if (!emailError.isNullOrEmpty()) {
                model.emailError = resources.getString(R.string.passenger_correct_email_required)
            }
        }

        // scrollToError returns false only when no field is in error; in that case the request
        // goes ahead.
        if (!scrollToError()) {
            Utils.hideKeyboard(activity)
            presenter.doLogOutAndDelete(userInteractor, schedulersProvider, errorHandler)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Returns and stores the phone error. Null or empty input yields null, so an empty phone never
     * blocks sending; otherwise the result of phoneValidationService.validate is used as is.
     */
    fun validatePhone(phone: String?): String? {
        model.phoneError = if (phone.isNullOrEmpty()) {
            null
        } else {
            phoneValidationService.validate(phone!!)
        }
        return model.phoneError
    }

    /**
     * Trims each name, treats the placeholder label as empty, then sets either a required-field
     * error, a mixed-alphabet error or the cleaned value on model.
     */
    private fun checkFioErrors(skipEmpty: Boolean) {
        var lastname = lastName.text.toString()

        // strip leading and trailing whitespace and control characters
        var st = 0
        var fin = lastname.length - 1
        var head = true
        // Scans from the front until a character above code 32, then from the back. For "  Ivan\n"
        // st stops at 2 and fin at 5, giving "Ivan"; an all-blank string ends with st equal to its
        // length, so the result is empty.
        while (st <= fin) {
            var value = lastname[if (head) st else fin]
            if (head) {
                if (value.toInt() <= 32) {
                    st++
                } else {
                    head = false
                }
            } else {
                if (value.toInt() > 32) {
                    break
                }
                fin--
            }
        }
        val sequence = lastname.subSequence(st, fin + 1)
        lastname = sequence.toString()

        // While in error an empty field displays the label itself, so text equal to the label,
        // ignoring case, counts as empty only if the model still reports an error.
        if ((getString(R.string.second_name).compareTo(lastname, ignoreCase = true) == 0) && model.lastNameHasError()) {
            lastname = ""
        }

        if (lastname.isEmpty()) {
            model.lastNameError = "Поле обязательно для заполнения"
        } else {
            // A name that contains both Cyrillic and Latin letters, as StringUtils reports them,
            // is rejected; a name in a single alphabet is stored.
            if (StringUtils.isCyrillicCharacters_profile(lastname) && StringUtils.isLatCharacters_profile(lastname)) {
                model.lastNameError = "Используйте кириллицу или латиницу"
            } else
                model.lastName = lastname
        }

        // Same trim and placeholder handling as for the last name, against the first-name label.
        var firstname = firstName.text.toString()

        st = 0
        fin = firstname.length - 1
        head = true
        while (st <= fin) {
            var value = firstname[if (head) st else fin]
            if (head) {
                if (value.toInt() <= 32) {
                    st++
                } else {
                    head = false
                }
            } else {
                if (value.toInt() > 32) {
                    break
                }
                fin--
            }
        }
        firstname = firstname.subSequence(st, fin + 1).toString()

        if ((getString(R.string.first_name).compareTo(firstname, ignoreCase = true) == 0) && model.firstNameHasError()) {
            firstname = ""
        }

        if (firstname.isEmpty()) {
            model.firstNameError = "Поле обязательно для заполнения"
        } else {
            if (StringUtils.isCyrillicCharacters_profile(firstname) && StringUtils.isLatCharacters_profile(firstname)) {
                model.firstNameError = "Используйте кириллицу или латиницу"
            } else
                model.firstName = firstname
        }

        // Middle name uses the same trim and placeholder rules but has no alphabet-mixing check.
        var middlename = middleName.text.toString()

        st = 0
        fin = middlename.length - 1
        head = true
        while (st <= fin) {
            var value = middlename[if (head) st else fin]
            if (head) {
                if (value.toInt() <= 32) {
                    st++
                } else {
                    head = false
                }
            } else {
                if (value.toInt() > 32) {
                    break
                }
                fin--
            }
        }
        middlename = middlename.subSequence(st, fin + 1).toString()

        if ((getString(R.string.middle_name).compareTo(middlename, ignoreCase = true) == 0) && model.middleNameHasError()) {
            middlename = ""
        }

        // Middle name is required here, just like the other two name fields.
        if (middlename.isEmpty()) {
            model.middleNameError = "Поле обязательно для заполнения"
        } else {
            model.middleName = middlename
        }

    }

    /**
     * Subscribes to model live data with this activity as lifecycle owner; each observer drives
     * one field's visuals or the HTTP-error snackbar.
     */
    private fun initViewModel() {
        // A non-empty message turns on the error, uses it as hint, paints text and divider in the
        // active colour and puts the label in an empty field as placeholder; an empty or null
        // message restores label and neutral colours.
        model.lastNameErrLiveData.observe(this, Observer<String> { s ->
            val hasErr = !TextUtils.isEmpty(s)
            lastNameLayout.isErrorEnabled = hasErr
            if (hasErr) {
                lastNameLayout.hint = s
                lastNameLayout.error = s
                lastName.setTextColor(resources.getColor(R.color.main_color_active))
                dividerLastName.setBackgroundColor(resources.getColor(R.color.main_color_active))

                // The label is written as text only when the field is empty, so typed input is
                // never replaced.
                if (TextUtils.isEmpty(lastName.text))
                    setText(lastName, null, getString(R.string.second_name))
            } else {
                lastNameLayout.hint = getString(R.string.second_name)
                lastName.setTextColor(resources.getColor(R.color.main_color_b))
                dividerLastName.setBackgroundColor(resources.getColor(R.color.main_color_g2))
            }
        })

        model.firstNameErrLiveData.observe(this, Observer<String> { s ->
            val hasErr = !TextUtils.isEmpty(s)
            firstNameLayout.isErrorEnabled = hasErr
            if (hasErr) {
                firstNameLayout.hint = s
                firstNameLayout.error = s
                firstName.setTextColor(resources.getColor(R.color.main_color_active))
                dividerFirstName.setBackgroundColor(resources.getColor(R.color.main_color_active))

                if (TextUtils.isEmpty(firstName.text))
                    setText(firstName, null, getString(R.string.first_name))
            } else {
                firstNameLayout.hint = getString(R.string.first_name)
                firstName.setTextColor(resources.getColor(R.color.main_color_b))
                dividerFirstName.setBackgroundColor(resources.getColor(R.color.main_color_g2))
            }
        })

        model.middleNameErrLiveData.observe(this, Observer<String> { s ->
            val hasErr = !TextUtils.isEmpty(s)
            middleNameLayout.isErrorEnabled = hasErr
            if (hasErr) {
                middleNameLayout.hint = s
                middleNameLayout.error = s
                middleName.setTextColor(resources.getColor(R.color.main_color_active))
                dividerMiddleName.setBackgroundColor(resources.getColor(R.color.main_color_active))

                if (TextUtils.isEmpty(middleName.text))
                    setText(middleName, null, getString(R.string.middle_name))
            } else {
                middleNameLayout.hint = getString(R.string.middle_name)
                middleName.setTextColor(resources.getColor(R.color.main_color_b))
                dividerMiddleName.setBackgroundColor(resources.getColor(R.color.main_color_g2))
            }
        })

        // Copies the model email into the field without firing the watcher, and stops observing
        // after the first non-empty value so later updates cannot overwrite what the user types.
        model.emailLiveData.observe(this, Observer<String> { s ->
            if (s != null) {
                setText(contactEmailEdit, onEmailChangedListener, s)
                if (!TextUtils.isEmpty(s))
                    model.emailLiveData.removeObservers(this@RemoveGdprActivity)
            }
        })

        // Same pattern as the name observers for email, plus a hint colour change; an empty field
        // gets the email label as placeholder text.
        model.emailErrorLiveData.observe(this, Observer<String> { s ->
            val hasErr = !TextUtils.isEmpty(s)
            contactEmailLayout.isErrorEnabled = hasErr
            if (hasErr) {
                contactEmailLayout.hint = s
                contactEmailLayout.defaultHintTextColor = ColorStateList.valueOf(resources.getColor(R.color.main_color_active))
                contactEmailLayout.error = s
                contactEmailEdit.setTextColor(resources.getColor(R.color.main_color_active))
                dividerEmail.setBackgroundColor(resources.getColor(R.color.main_color_active))

                // setText already detaches the watcher it is given, so the placeholder never feeds
                // back into model.email.
                if (contactEmailEdit.text == null || contactEmailEdit.text.isEmpty()) {
                    contactEmailEdit.removeTextChangedListener(onEmailChangedListener)
                    setText(contactEmailEdit, onEmailChangedListener, getString(R.string.passengers_email))
                    contactEmailEdit.addTextChangedListener(onEmailChangedListener)
                }
            } else {
                contactEmailLayout.hint = getString(R.string.lk_email)
                contactEmailLayout.defaultHintTextColor = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
                contactEmailEdit.setTextColor(resources.getColor(R.color.main_color_b))
                dividerEmail.setBackgroundColor(resources.getColor(R.color.main_color_g2))
            }
        })

        // Any non-empty phone error scrolls the form to the phone field and becomes its hint; an
        // empty one only resets the divider colour.
        model.phoneErrorLiveData.observe(this, Observer<String> { s ->
            phoneLayout.error = s
            if (s == null || s.isEmpty()) {
                dividerPhone.setBackgroundColor(resources.getColor(R.color.main_color_g2))
            } else {
                UiUtils.scrollToView(scroll_remove_gdpr, phoneLayout)
                phoneLayout.hint = s
                dividerPhone.setBackgroundColor(resources.getColor(R.color.main_color_active))
            }
        })

        // Empty or null HTTP error hides the snackbar; any other text shows it unless one is
        // already on screen.
        model.httpErrorLiveData.observe(this, Observer<String> { e ->
            if (e == null || e.isEmpty()) {
                dismissSnackbar1()
            } else {
                showSnackbar1(e, null)
            }
        })
    }

    /**
     * Checks fields in screen order, last, first, middle name, email, phone, and scrolls to the
     * first one in error. Name errors are read from the layouts' isErrorEnabled, which only the
     * observers set, while email and phone are read from model.
     */
    private fun scrollToError(): Boolean {
        val isLastnameError = lastNameLayout.isErrorEnabled
        if (isLastnameError) {
            scroll_remove_gdpr.post({
                UiUtils.scrollToView(scroll_remove_gdpr, lastNameLayout)
                return@post
            })
        } else {
            val isFirstNameError = firstNameLayout.isErrorEnabled
            if (isFirstNameError) {
                scroll_remove_gdpr.post({
                    UiUtils.scrollToView(scroll_remove_gdpr, firstNameLayout)
                    return@post
                })
            } else {
                val isMiddleNameError = middleNameLayout.isErrorEnabled
                if (isMiddleNameError) {
                    scroll_remove_gdpr.post({
                        UiUtils.scrollToView(scroll_remove_gdpr, middleNameLayout)
                        return@post
                    })
                } else {
                    val isEmailError = !model.emailError.isNullOrEmpty()
                    if (isEmailError) {
                        scroll_remove_gdpr.post({
                            UiUtils.scrollToView(scroll_remove_gdpr, contactEmailLayout)
                            return@post
                        })
                    } else {
                        val isPhoneError = !model.phoneError.isNullOrEmpty()
                        if (isPhoneError) {
                            scroll_remove_gdpr.post({
                                UiUtils.scrollToView(scroll_remove_gdpr, phoneLayout)
                                return@post
                            })
                        } else return false
                    }
                }
            }
        }
        // Reached whenever a scroll was posted, meaning some field is in error.
        return true
    }

    /**
     * Handles the last-name placeholder: on blur an empty field in error shows the label; on focus
     * the label text is removed and the error cleared so the user types into an empty field.
     */
    inner class LastNameFocusChangeListener : View.OnFocusChangeListener {

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val s = lastName.text.toString()
            if (!hasFocus) {
                // Blur with text keeps it; blur while empty shows the label only if the field is
                // in error, otherwise stays empty.
                lastName.setText(if (TextUtils.isEmpty(s)) if (model.lastNameHasError()) getString(R.string.second_name) else "" else s)
            } else if (model.lastNameHasError()) {
                if (getString(R.string.second_name).compareTo(lastName.text.toString(), ignoreCase = true) == 0) {
                    lastName.setText("")
                }
                // Error cleared on focus, so the observer restores the normal hint and colours
                // while the user edits.
                model.lastNameError = null
            }
            // Cursor moved to the end of any remaining text.
            if (!TextUtils.isEmpty(lastName.text.toString()))
                lastName.setSelection(lastName.text.toString().length)
        }
    }

    /**
     * Same placeholder handling as for the last name, using the first-name label and error.
     */
    inner class FirstNameFocusChangeListener : View.OnFocusChangeListener {

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val s = firstName.text.toString()
            if (!hasFocus) {
                firstName.setText(if (TextUtils.isEmpty(s)) if (model.firstNameHasError()) getString(R.string.first_name) else "" else s)
            } else if (model.firstNameHasError()) {
                if (getString(R.string.first_name).compareTo(firstName.text.toString(), ignoreCase = true) == 0) {
                    firstName.setText("")
                }
                model.firstNameError = null
            }
            if (!TextUtils.isEmpty(firstName.text.toString()))
                firstName.setSelection(firstName.text.toString().length)
        }
    }

    /**
     * Same placeholder handling as for the last name, using the middle-name label and error.
     */
    inner class MiddleNameFocusChangeListener : View.OnFocusChangeListener {

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val s = middleName.text.toString()
            if (!hasFocus) {
                middleName.setText(if (TextUtils.isEmpty(s)) if (model.middleNameHasError()) getString(R.string.middle_name) else "" else s)
            } else if (model.middleNameHasError()) {
                if (getString(R.string.middle_name).compareTo(middleName.text.toString(), ignoreCase = true) == 0) {
                    middleName.setText("")
                }
                model.middleNameError = null
            }
            if (!TextUtils.isEmpty(middleName.text.toString()))
                middleName.setSelection(middleName.text.toString().length)
        }
    }

    /**
     * Trims the email text on every change; onTextChanged only restores the hint, and
     * afterTextChanged stores the trimmed value and clears the email error.
     */
    inner class OnEmailChanged : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            var value = s.toString()

            var s = 0
            var e = value.length - 1
            var f = true
            while (s <= e) {
                val c = value[if (f) s else e]

                if (f) {
                    if (c.toInt() <= 32) {
                        s++
                    } else {
                        f = false
                    }
                } else {
                    if (c.toInt() > 32) {
                        break
                    }
                    e--
                }
            }
            value = value.subSequence(s, e + 1).toString()

            // Once there is trimmed text, or the change removed characters without inserting any,
            // the hint goes back from the error message to the neutral email label.
            if (value.isNotEmpty() || count == 0) {
                contactEmailLayout.hint = getString(R.string.lk_email)
                contactEmailLayout.defaultHintTextColor = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
            }
        }

        override fun afterTextChanged(s: Editable) {
            var value = s.toString()

            var _s = 0
            var _e = value.length - 1
            var f = true
            while (_s <= _e) {
                val c = value[if (f) _s else _e]

                if (f) {
                    if (c.toInt() <= 32) {
                        _s++
                    } else {
                        f = false
                    }
                } else {
                    if (c.toInt() > 32) {
                        break
                    }
                    _e--
                }
            }
            value = value.subSequence(_s, _e + 1).toString()

            // Every edit resets the email error; sendRemoveGdprRequest validates it again before
            // sending.
            model.email = value
            model.emailError = ""
        }

    }

    /**
     * Trims the email text, then on blur writes it back trimmed or shows the email label when
     * empty and in error; on focus removes that label placeholder and resets email value and
     * error.
     */
    inner class EmailFocusChangeListener : View.OnFocusChangeListener {

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            var s = contactEmailEdit.text.toString()

            var _s = 0
            var _e = s.length - 1
            var f = true
            while (_s <= _e) {
                val c = s[if (f) _s else _e]

                if (f) {
                    if (c.toInt() <= 32) {
                        _s++
                    } else {
                        f = false
                    }
                } else {
                    if (c.toInt() > 32) {
                        break
                    }
                    _e--
                }
            }
            s = s.subSequence(_s, _e + 1).toString()

            // The watcher is detached for the whole handler so rewriting the text does not store
            // the trimmed value or the label in model.email.
            contactEmailEdit.removeTextChangedListener(onEmailChangedListener)
            if (!hasFocus) {
                contactEmailEdit.setText(if (TextUtils.isEmpty(s)) if (model.emailHasError()) getString(R.string.passengers_email) else "" else s)
                if (model.emailHasError()) contactEmailEdit.setTextColor(resources.getColor(R.color.main_color_active))
            } else {
                // Only text equal to the label, ignoring case, and an active error, mean a
                // placeholder; a real address is left alone.
                if (getString(R.string.passengers_email).compareTo(contactEmailEdit.text.toString(), ignoreCase = true) == 0) {
                    if (model.emailHasError()) {
                        contactEmailEdit.setText("")
                        model.email = ""
                        model.emailError = ""
                    }
                }
                dismissSnackbar()
            }
            contactEmailEdit.addTextChangedListener(onEmailChangedListener)
        }
    }

    /**
     * Sets text with the given watcher detached, skipping empty strings and text equal to the
     * current value, so observers can push values without echoing them back into model.
     */
    fun setText(et: EditText?, tw: TextWatcher?, str: String) {
        if (et == null) return
        if (tw != null) et.removeTextChangedListener(tw)
        if (!TextUtils.isEmpty(str) && et.text.toString().compareTo(str) != 0) {
            et.setText(str)
        }
        if (tw != null) et.addTextChangedListener(tw)
    }

    /**
     * Builds an indefinite snackbar that closes on tap, uses the app's text and background colours
     * and calls dismissListener when it is dismissed for any reason.
     */
    private fun createSnackbar(message: String, dismissListener: BaseActivity.SnackBarDismissListener?): Snackbar {
        var sb: Snackbar = Snackbar.make(clSnackbar, message, Snackbar.LENGTH_INDEFINITE)
        sb.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                dismissListener?.onDismiss()
            }

            override fun onShown(sb: Snackbar?) {
                super.onShown(sb)
            }

        })
        var sbView = sb.view
        var textView: TextView = sbView.findViewById<View>(com.jakewharton.rxbinding2.support.design.R.id.snackbar_text) as TextView
        // API 26 and later load the font resource; older releases load the bundled Roboto asset.
        var font = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            resources.getFont(R.font.font_400)
        } else {
            Typeface.createFromAsset(MTicketingApplication.INSTANCE.assets, "fonts/Roboto-Regular.ttf")
        }
        textView.typeface = font
        // A large line limit lets long server messages wrap instead of being cut off.
        textView.maxLines = 99
        textView.setTextColor(ContextCompat.getColor(MTicketingApplication.INSTANCE, R.color.snackbar_text_color))
        sbView.setOnClickListener {
            sb.dismiss()
        }
        sbView.setBackgroundColor(ContextCompat.getColor(MTicketingApplication.INSTANCE, R.color.snackbar_background_color))
        return sb
    }

    override fun onCreateStateModel(): RemoveGdprActivityStateModel {
        return app.stateModelFactory.removeGdprActivityStateModel
    }

    override fun onCreatePresenter(): RemoveGdprActivityPresenter {
        return app.presenterFactory.removeGdprActivityPresenter
    }

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * Clears the shared model before leaving so the next open of this screen starts empty.
     */
    override fun onBackPressed() {
        Utils.hideKeyboard(this)
        model.clearData()
        super.onBackPressed()
    }

    /**
     * While a snackbar is visible a new message is ignored, not queued. One dismissed by tap is no
     * longer shown, so the next call builds a fresh one.
     */
    fun showSnackbar1(text: String, listener: BaseActivity.SnackBarDismissListener?) {
        if (sb != null && sb!!.isShown()) return

        sb = createSnackbar(text, listener)
        sb!!.show()
    }

    /**
     * Nulls the reference only after dismissing a visible snackbar.
     */
    fun dismissSnackbar1() {
        if (sb != null && sb!!.isShown()) {
            sb!!.dismiss()
            sb = null
        }
    }

    /**
     * Input filter for name fields that keeps only characters matching the allowed set and drops
     * the rest.
     */
    inner class FIO_InputFilter : InputFilter {
        private fun isCharAllowed(c: Char): Boolean {
            // Letters a-z, A-Z, Cyrillic а-я, А-Я, ё, Ё and ъ, Ъ, plus space, hyphen and
            // apostrophe; every check matches a single character.
            val ps = Pattern.compile("^[-'a-zA-Zа-яА-Я ёЁъЪ-]+\$")
            val ms = ps.matcher(c.toString())
            return ms.matches()
        }

        override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
        ): CharSequence? {
            // keep only the allowed characters of the inserted text
            val result = StringBuilder(end - start)
            for (i in start until end) {
                val c = source[i]
                if (isCharAllowed(c)) result.append(c)
            }
            // When nothing was dropped the filter returns null, which InputFilter treats as
            // accepting the source unchanged; pasting "Ann2a" instead yields "Anna".
            val allCharsAreAllowed = result.length == end - start
            // null lets the input through unchanged
            if (allCharsAreAllowed) return null
            // For styled source the kept text is wrapped in a SpannableString and spans are copied
            // onto it; plain text is returned as the builder.
            return if (source is Spanned) {
                val sp = SpannableString(result)
                TextUtils.copySpansFrom(source, start, result.length, null, sp, 0)
                sp
            } else {
                result
            }
        }
    }
}
