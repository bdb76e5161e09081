/*
 * Profile-editing screen that binds text fields for last, first and middle name, birth date, phone
 * and city, plus gender checkboxes, an ads switch and a "no middle name" checkbox, to a presenter
 * and its view model. User input goes out through text watchers, focus listeners, click listeners
 * and RxBinding streams, either as presenter calls or as direct writes to
 * presenter.viewModel.user. State comes back through the LiveData observers registered in
 * initViewModel. Those observers refill the fields, paint validation errors (hint, error text,
 * text and divider colours, scroll position) and show or dismiss dialogs, which are looked up by
 * tag in childFragmentManager. Injection in onCreate must come before the presenter is built,
 * because onCreatePresenter reads the lateinit injected fields.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.fragments

import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Selection
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.User
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.common.Validation
import com.evvotia.mticketing.model.interactor.common.PhoneValidationService
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.utils.EasterEggHelper
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.FullScreenDialog
import com.evvotia.mticketing.view.dialogs.ProgressDialogHelper
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.CustomEllipsis
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.OnBackPressedListener
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.pages.authorization.dialog.SetPasswordSuccessDialog
import com.evvotia.mticketing.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.mticketing.view.pages.personal_office.profile.viewmodel.UserProfileEditViewModel
import com.evvotia.mticketing.view.utils.DateParser
import com.evvotia.mticketing.view.utils.PhoneHelper
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.filters.DateInputFilter

import androidx.core.content.ContextCompat
import dagger.android.support.AndroidSupportInjection

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_userprofile_edit.*

import com.redmadrobot.inputmask.MaskedTextChangedListener

/**
 * Also acts as an OnBackPressedListener. On back, it copies the name fields into the user and then
 * lets the presenter decide through checkChanges.
 */
class UserProfileEditFragment : BaseFragment<UserProfileEditFragmentPresenter, BaseStateModel, UserProfileEditViewModel>(),
    OnBackPressedListener {

    /**
     * The five injected services below are read only by onCreatePresenter. Reading one before
     * AndroidSupportInjection.inject has run throws, because it is lateinit.
     */
    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var phoneValidationService: PhoneValidationService

    /**
     * The phone mask listener is kept in a field because it is created in onViewCreated and then
     * attached to the phone field.
     */
    private var onPhoneChangedListener: MaskedTextChangedListener? = null
    /**
     * The birth-date mask listener is kept so that setText can detach it while the view model's
     * birth date is written into the field, which skips validation for that write.
     */
    private var onBDChangedListener: MaskedTextChangedListener? = null

    /**
     * The shared authorization view model, observed only for the password-changed dialog.
     */
    private val authViewModel = AuthorizationViewModel.getInstance()
    /**
     * Each lazy lookup uses requireView(), so it throws if first used without a view. After the
     * first use it keeps returning the view it found first.
     */
    private val lastName by lazy { requireView().findViewById<TextInputEditText>(R.id.last_name_profile) }
    private val firstName by lazy { requireView().findViewById<EditText>(R.id.first_name_profile) }
    private val middleName by lazy { requireView().findViewById<TextInputEditText>(R.id.middle_name_profile) }
    private val birthDay by lazy { requireView().findViewById<TextInputEditText>(R.id.birth_day) }
    private val userProfileTextDisallowBooking by lazy { requireView().findViewById<TextView>(R.id.userprofile_text_disallow_booking) }
    private val removeCityBtn by lazy { requireView().findViewById<ImageView>(R.id.iv_del_city) }
    private val birthDayBtn by lazy { requireView().findViewById<ImageView>(R.id.birth_day_btn) }
    private val spamBtn by lazy { requireView().findViewById<SwitchCompat>(R.id.i_want_spam) }
    private val changePassBtn by lazy { requireView().findViewById<TextView>(R.id.profile_change_password) }
    private val spamTextView by lazy { requireView().findViewById<TextView>(R.id.tv_i_want_spam) }
    private val saveBtn by lazy { requireView().findViewById<Button>(R.id.save_changes) }
    private val cityTapView by lazy { requireView().findViewById<View>(R.id.profile_city_tap_view) }

    private val lastNameLayout by lazy { requireView().findViewById<TextInputLayout>(R.id.last_name_layout) }
    private val firstNameLayout by lazy { requireView().findViewById<TextInputLayout>(R.id.first_name_layout) }
    private val middleNameLayout by lazy { requireView().findViewById<TextInputLayout>(R.id.middle_name_layout) }
    private val birthDayLayout by lazy { requireView().findViewById<TextInputLayout>(R.id.birth_day_layout) }
    private val phoneLayout by lazy { requireView().findViewById<TextInputLayout>(R.id.phone_layout) }
    private val cityLayout by lazy { requireView().findViewById<TextInputLayout>(R.id.city_layout) }

    private val scrollView by lazy { requireView().findViewById<ScrollView>(R.id.edit_profile_scroll_view) }

    /**
     * Injection runs before super.onCreate so the injected fields are set before the base fragment
     * can ask for the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_userprofile_edit, container, false)

    /**
     * On every resume, focus is taken off all inputs, and the save button is passed to
     * EasterEggHelper.setSnowStyle.
     */
    override fun onResume() {
        super.onResume()
        clearFocus()
        setPashalka()
    }

    /**
     * initViewModel runs first, so the LiveData observers are in place before the listeners below
     * are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModel()

        birthDay.filters = arrayOf<InputFilter>(DateInputFilter())

        // Renders the booking text from HTML with clickable, underlined links (see
        // setTextViewHTML).
        setTextViewHTML(userProfileTextDisallowBooking, app.getString(R.string.userprofile_text_disallow_booking))

        // Each of the three name fields gets the same setup: a focus listener, a selection
        // callback that blocks the copy/paste menu, and FIO_InputFilter.
        firstName.onFocusChangeListener = FirstNameFocusChangeListener()
        firstName.customSelectionActionModeCallback = disableCopyPaste
        firstName.filters = arrayOf<InputFilter>(FIO_InputFilter())

        firstName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Skips the copy while the field holds the R.string.first_name placeholder, which
                // the error observer and the focus listener put in. It also skips while a
                // first-name error is set. So placeholder text is never stored as the user's name.
                if ((firstName.text.toString().compareTo(app.getString(R.string.first_name)) != 0) && !presenter.viewModel.firstNameHasError()) {
                    presenter.viewModel.user?.firstName = firstName.text.toString()
                }
            }
        })

        middleName.onFocusChangeListener = MiddleNameFocusChangeListener()
        middleName.customSelectionActionModeCallback = disableCopyPaste
        middleName.filters = arrayOf<InputFilter>(FIO_InputFilter())
        middleName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                // Same rule as for the first name: the R.string.middle_name placeholder and text
                // typed while an error is shown are not copied into the user.
                if (("${middleName.text}".compareTo(app.getString(R.string.middle_name)) != 0) && !presenter.viewModel.middleNameHasError()) {
                    presenter.viewModel.user?.middleName = "${middleName.text}"
                }
            }
        })

        lastName.onFocusChangeListener = LastNameFocusChangeListener()
        lastName.customSelectionActionModeCallback = disableCopyPaste
        lastName.filters = arrayOf<InputFilter>(FIO_InputFilter())

        lastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Same rule again, with R.string.second_name as the placeholder.
                if (("${lastName.text}".compareTo(app.getString(R.string.second_name)) != 0) && !presenter.viewModel.lastNameHasError()) {
                    presenter.viewModel.user?.lastName = "${lastName.text}"
                }
            }

        })

        // The city field only reports changes to the presenter. Setting movementMethod to null
        // removes any scrolling or link handling on it, and the field is tapped through
        // cityTapView.
        city.addTextChangedListener(cityWatcher)
        city.movementMethod = null

        birthDayBtn.setOnClickListener { presenter.onBirthdayClick() }

        // On each masked change the phone error is cleared, the value is saved, and then it is
        // validated. The hint shows the validation message when there is one and the plain phone
        // label when there is none.
        onPhoneChangedListener = PhoneHelper.getMaskedListener(phone) { maskedString ->
            phoneLayout.error = null
            presenter.savePhone(maskedString)
            val phoneValidation = presenter.validatePhone(maskedString)
            phoneLayout.error = phoneValidation
            phoneLayout.hint = phoneValidation ?: app.getString(R.string.lk_phone)
        }
        // The "+" is seeded and the cursor placed after it before the mask listener is attached,
        // so the seed itself is neither saved nor validated.
        phone.setText("+")
        phone.setSelection(1)

        phone.requestFocus()
        phone.addTextChangedListener(onPhoneChangedListener)
        // Focusing the phone field dismisses any snackbar that is showing.
        phone.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) dismissSnackbar() }
        phoneLayout.isErrorEnabled = false
        phoneLayout.error = null

        // Wrapped by the mask listener. beforeTextChanged records the old text, and onTextChanged
        // resets the hint only when the text really changed, ignoring case. afterTextChanged
        // validates the raw field text, stores the result as dateError and shows it as the hint.
        val bdWatcher = object : TextWatcher {

            var txt: String = ""
            override fun afterTextChanged(p0: Editable?) {

                val validationRes = presenter.validateBirthday("$p0")
                presenter.viewModel.dateError = validationRes
                birthDayLayout.hint = validationRes ?: app.getString(R.string.birth_date)

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                txt = "${birthDay.text}"
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (txt.equals("$p0", true))
                    return

                birthDayLayout.hint = app.getString(R.string.birth_date)
            }

        }

        // Receives the value with the mask characters stripped. It forwards that value to the
        // presenter and shows the validation result as both hint and error, or the plain label
        // when the result is null.
        val birthDayValueListener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String) {
                presenter.onBirthDateTextChanged(extractedValue)
                val validationRes = presenter.validateBirthday(extractedValue)
                birthDayLayout.hint = validationRes ?: app.getString(R.string.birth_date)
                birthDayLayout.error = validationRes
            }
        }

        // MvpStringFormatter.dateMask shapes what is typed into the birth-date field. Both
        // bdWatcher and birthDayValueListener are driven by this single listener.
        onBDChangedListener = MaskedTextChangedListener(MvpStringFormatter.dateMask, birthDay, bdWatcher, birthDayValueListener)

        birthDay.addTextChangedListener(onBDChangedListener)
        birthDay.error = null

        // Gender is shown as two checkboxes, so each click sets both boxes by hand to keep exactly
        // one of them checked.
        cbMale.setOnClickListener {
            presenter.onMaleClicked()
            cbMale.isChecked = true
            cbFemale.isChecked = false
        }

        cbFemale.setOnClickListener {
            presenter.onFemaleClicked()
            cbMale.isChecked = false
            cbFemale.isChecked = true
        }

        changePassBtn.setOnClickListener {
            (presenter::setPassword)()
        }

        // RxBinding's checkedChanges emits the current switch state as soon as it is subscribed,
        // so iWantSpam is called once straight away, and then on every toggle.
        spamBtn.checkedChanges()
            .subscribe {
                (presenter::iWantSpam)(it)
            }
            .disposeOnDestroyWith(this)

        //нажатие на поле города
        cityTapView
            .clicks()
            .subscribe {
                (presenter::onCityNameClicked)(it)
            }.disposeOnDestroyWith(this)

        //нажатие на кнопку "сохранить изменения"
        saveBtn
            .clicks()
            .subscribe {
                // Clearing focus first runs the focus-loss listeners, which can rewrite the
                // first-name text, before the values are read. While a first-name error is set,
                // the screen scrolls to the city layout and the field text, which may be the
                // placeholder, is not copied. Last and middle names are always copied.
                clearFocus()
                if (presenter.viewModel.firstNameHasError()) {
                    UiUtils.scrollToView(scrollView, cityLayout)
                } else {
                    presenter.viewModel.user?.firstName = firstName.text.toString()
                }
                presenter.viewModel.user?.lastName = "${lastName.text}"
                presenter.viewModel.user?.middleName = "${middleName.text}"

                (presenter::saveUser)()
            }
            .disposeOnDestroyWith(this)

        // The ads-consent label gets the same HTML-link treatment as the booking text.
        setTextViewHTML(spamTextView, app.getString(R.string.lk_iwantspam_txt))

        removeCityBtn.setOnClickListener { (presenter::onCityIconClicked)() }

        // The same listener instance is reattached by setCbMiddlenameNotExistsChecked after it
        // checks the box from code.
        cbProfileMiddlenameExists.setOnCheckedChangeListener(middleNameExistsCheckListener)
    }

    /**
     * Kept as a field so it can be detached and reattached around changes to the checkbox made
     * from code.
     */
    var middleNameExistsCheckListener = MiddleNameExistsCheckListener()

    /**
     * Every edit goes to presenter.onCityChanged. The icon shows R.drawable.arrow3 when the city
     * is empty and R.drawable.ic_close when it is filled. The user observer removes this watcher
     * while it ellipsizes the text.
     */
    val cityWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            presenter.onCityChanged(p0)
            if (TextUtils.isEmpty(p0)) {
                removeCityBtn.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow3))
            } else {
                removeCityBtn.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close))
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    }

    /**
     * Applies EasterEggHelper.setSnowStyle to the save button on each resume.
     */
    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(saveBtn)
    }

    // Removes the first validation error of the given field from the list
    private fun removeValidationErr(errValidations: List<Validation>?, fName: String) {
        errValidations?.let { list ->
            for (v in list) {
                if (v.field?.toLowerCase()?.compareTo(fName, true) == 0) {
                    (list as MutableList<Validation>).remove(v)
                    return
                }
            }
        }
    }

    /**
     * Maps each entry's lowercased field name to the matching error property on the view model,
     * which fires that field's error observer. Example: field "LastName" becomes "lastname" and
     * sets lastNameError. The stationid, gender, adsenable and offertype entries, and any unknown
     * name, change nothing.
     */
    private fun highlightValidationErrors(errValidations: List<Validation>?) {
        errValidations?.let { list ->
            for (v in list) {
                when (v.field?.toLowerCase()) {
                    "lastname" -> presenter.viewModel.lastNameError = v.message
                    "middlename" -> presenter.viewModel.middleNameError = v.message
                    "firstname" -> presenter.viewModel.firstNameError = v.message
                    "birthday" -> presenter.viewModel.dateError = v.message
                    "phone" -> presenter.viewModel.phoneError = v.message
                    "city" -> presenter.viewModel.cityError = v.message
                    "stationid", "gender", "adsenable", "offertype" -> {}
                }
            }
        }
    }

    /**
     * On gaining focus, text left in the field while an error is shown is cleared, and the
     * server-side error entry and the local error are both dropped. Losing focus does nothing.
     */
    inner class MiddleNameFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(p0: View?, p1: Boolean) {
            if (p1) {
                if (presenter.viewModel.middleNameHasError()) {
                    middleName.setText("")
                }
                removeValidationErr(presenter.viewModel.errValidations, "middlename")
                presenter.viewModel.middleNameError = null
            }
        }
    }

    /**
     * On gaining focus, the text is cleared only if it equals the first-name placeholder (ignoring
     * case) and an error is set. On losing focus, empty text becomes the placeholder when an error
     * is set and stays "" otherwise. Example: the field is empty and an error is set, so on blur
     * it shows the placeholder. setText is always called on blur, which runs the text watcher.
     */
    inner class FirstNameFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(p0: View?, p1: Boolean) {
            var tmp = firstName.text.toString()
            if (p1) {
                if (app.getString(R.string.first_name).compareTo(firstName.text.toString(), true) == 0) {
                    if (presenter.viewModel.firstNameHasError()) firstName.setText("")
                }
                removeValidationErr(presenter.viewModel.errValidations, "firstname")
                presenter.viewModel.firstNameError = null
            } else {
                if (TextUtils.isEmpty(tmp)) {
                    when (presenter.viewModel.firstNameHasError()) {
                        true -> tmp = app.getString(R.string.first_name)
                        false -> tmp = ""
                    }
                }
                firstName.setText(tmp)
            }
        }
    }

    /**
     * On gaining focus, text shown with an error is cleared, and both the server-side and the
     * local last-name errors are dropped.
     */
    inner class LastNameFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(p0: View?, p1: Boolean) {
            if (p1) {
                if (presenter.viewModel.lastNameHasError()) {
                    lastName.setText("")
                }
                removeValidationErr(presenter.viewModel.errValidations, "lastname")
                presenter.viewModel.lastNameError = null
            }
        }
    }

    //Фильтр ФИО
    inner class FIO_InputFilter : InputFilter {
        /**
         * Allows Latin letters, Cyrillic а–я and А–Я, ё/Ё, ъ/Ъ, space, apostrophe and hyphen. The
         * pattern is compiled again for each character checked.
         */
        private fun isCharAllowed(c: Char): Boolean {
            val ps = Pattern.compile("^[a-zA-Zа-яА-Я ёЁъЪ'-]+$")
            val ms = ps.matcher(c.toString())
            val bs = ms.matches()
            return bs
        }

        /**
         * Per InputFilter, returning null keeps the inserted text as it is. Otherwise the returned
         * text replaces source[start, end). Example: pasting "Ann1" gives "Ann". Pasting "123"
         * gives "", so nothing is inserted.
         */
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // We need to build the result CharSequence by removing the
            // disallowed characters from the source.

            var out = StringBuilder(end - start)
            var foundMismatch: Boolean = false

            // The loop covers only the inserted range start until end. Characters already in dest
            // are not checked again.
            for (i in start..end - 1) {
                var c = source!![i]
                if (isCharAllowed(c)) {
                    out.append(c)
                } else {
                    foundMismatch = true
                }
            }
            // After stripping out invalid characters, if the resulting CharSequence
            // is the same length as the original, then no changes need to be made.
            if (!foundMismatch) {
                return null
            }

            // Otherwise, we do have a mismatch. We can't simply return the result
            // CharSequence, though, because we need to keep the spans.
            // If the source has no spans, we're done. Return the StringBuilder
            // result.
            if (source is Spanned) {
                // If the source does have spans, we need to copy them too.
                val sp = SpannableString(out)
                // Spans from the source are copied onto the filtered text so that styled input
                // keeps its styling.
                TextUtils.copySpansFrom(source, start, out.length, null, sp, 0)
                return sp
            } else {
                return out
            }
        }
    }

    /**
     * Checked means there is no middle name: the field is set to "-" and locked. Unchecked clears
     * the field and unlocks it. Both setText calls pass through the middle-name watcher, which
     * copies the value into the user when no error is set.
     */
    inner class MiddleNameExistsCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, p1: Boolean) {
            if (p1) {
                middleName.setText("-")
                enableMiddlename(false)
            } else {
                middleName.setText("")
                enableMiddlename(true)
            }
        }

    }

    /**
     * Forwards the picked date as it comes from DatePicker, with monthOfYear counted from 0.
     */
    inner class OnBirthDatePicked : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            presenter.onBirthDatePicked(year, monthOfYear, dayOfMonth)
        }
    }

    /**
     * Hides the keyboard and clears focus, which runs the blur listeners, before copying the three
     * name fields. checkChanges then sees the final values.
     */
    override fun onBackPressed() {
        UiUtils.hideSoftKeyboard(context, firstName)
        clearFocus()
        presenter.viewModel.user?.firstName = firstName.text.toString()
        presenter.viewModel.user?.lastName = "${lastName.text}"
        presenter.viewModel.user?.middleName = "${middleName.text}"
        presenter.checkChanges()
    }

    /**
     * Focus is handed to the layout view named focus, so none of the inputs keeps it.
     */
    fun clearFocus() {
        lastName.clearFocus()
        firstName.clearFocus()
        middleName.clearFocus()
        birthDay.clearFocus()
        city.clearFocus()
        phone.clearFocus()

        focus.requestFocus()
    }

    private fun initViewModel(){

        // city.setText runs while cityWatcher is attached, so the presenter sees the loaded city.
        // The watcher is then detached while CustomEllipsis shortens the text to the inner width,
        // so the shortened text never reaches the presenter.
        presenter.viewModel.userLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                city.setText(it.cityName)
                city.removeTextChangedListener(cityWatcher)
                CustomEllipsis().ellipsis(city, (city.measuredWidth - city.paddingLeft - city.paddingRight))
                city.addTextChangedListener(cityWatcher)
                city.movementMethod = null

                // allowEmpty is true here, so an empty or null name clears the field. The cursor
                // is then placed at the end of any non-empty name.
                setText(lastName, null, it.lastName ?: "", true)
                if ((it.lastName?.length ?: 0) > 0)
                    lastName.setSelection(it.lastName?.length ?: 0)

                setText(middleName, null, it.middleName ?: "", true)
                if ((it.middleName?.length ?: 0) > 0) {
                    middleName.setSelection(it.middleName?.length ?: 0)
                    // A stored middle name of exactly "-" means the "no middle name" box is
                    // checked. This is checked only when the middle name is non-empty.
                    setCbMiddlenameNotExistsChecked(it.middleName.equals("-", false))
                }

                // firstName is written last, and its colour is reset because an earlier error may
                // have painted it with the active colour.
                setText(firstName, null, it.firstName ?: "", true)
                firstName.setTextColor(resources.getColor(R.color.main_color_b))

                if ((it.firstName?.length ?: 0) > 0)
                    firstName.setSelection(it.firstName?.length ?: 0)

                cbMale.isChecked = (it.gender == User.GenderEnum.MALE)
                cbFemale.isChecked = (it.gender == User.GenderEnum.FEMALE)
                // A null ads agreement shows the switch as on. Setting it makes checkedChanges
                // emit, which calls iWantSpam.
                spamBtn.isChecked = (it.agreementForAds ?: true)
                // The phone mask listener stays attached, so the loaded phone is saved and
                // validated like typed input.
                phone.setText(PhoneHelper.formatWithMask(it.phone ?: ""))
                // The mask listener is detached for this write, and because allowEmpty is false,
                // an empty birth date leaves the field untouched.
                setText(birthDay, onBDChangedListener, it.birthDate ?: "", false)
            }
        })

        // Each new validation list is spread over the per-field error properties (see
        // highlightValidationErrors).
        presenter.viewModel.errValidationsLiveData.observe(viewLifecycleOwner, Observer {
            highlightValidationErrors(it)
        })

        // A non-empty error scrolls to the city, shows the message as hint and error, and moves
        // the cursor to the end. A null or empty value clears only the error text.
        presenter.viewModel.cityErrorLiveData.observe(viewLifecycleOwner, Observer {
            cityLayout.error = it
            if (!it.isNullOrEmpty()) {
                UiUtils.scrollToView(scrollView, cityLayout)
                cityLayout.hint = it
                Selection.setSelection(city.text, city.text?.length ?: 0)
            }
        })
        // A non-empty error scrolls to the birth date and paints the text and divider in the
        // active colour. A null or empty value restores the label and the normal colours.
        presenter.viewModel.dateErrorLiveData.observe(viewLifecycleOwner, Observer {
            birthDayLayout.error = it
            if (!it.isNullOrEmpty()) {
                UiUtils.scrollToView(scrollView, birthDayLayout)
                birthDayLayout.hint = it
                birthDay.setSelection(birthDay.text?.length ?: 0)
                birthDay.setTextColor(resources.getColor(R.color.main_color_active))
                dividerBirthDay.setBackgroundColor(resources.getColor(R.color.main_color_active))
            } else {
                birthDayLayout.hint = app.getString(R.string.birth_date)
                birthDay.setTextColor(resources.getColor(R.color.main_color_b))
                dividerBirthDay.setBackgroundColor(resources.getColor(R.color.main_color_g2))
            }
        })

        presenter.viewModel.phoneErrorLiveData.observe(viewLifecycleOwner, Observer {
            phoneLayout.error = it
            if (!it.isNullOrEmpty()) {
                UiUtils.scrollToView(scrollView, phoneLayout)
                phoneLayout.hint = it
            }
        })

        // With an error and an empty field, the placeholder is written in and focus is removed.
        // The first-name watcher ignores this placeholder, so it is not copied into the user.
        // Without an error, only the label and colours are reset.
        presenter.viewModel.firstNameErrorLiveData.observe(viewLifecycleOwner, Observer {
            val hasError = !TextUtils.isEmpty(it)

            firstNameLayout.isErrorEnabled = hasError
            if (hasError) {
                firstNameLayout.hint = it
                firstNameLayout.error = it

                firstName.setTextColor(resources.getColor(R.color.main_color_active))
                if (TextUtils.isEmpty(firstName.text)) {
                    setText(firstName, null, app.getString(R.string.first_name))
                    firstName.clearFocus()
                }

                dividerFirstName.setBackgroundColor(resources.getColor(R.color.main_color_active))
                UiUtils.scrollToView(scrollView, firstNameLayout)
            } else {
                firstNameLayout.hint = app.getString(R.string.first_name)

                firstName.setTextColor(resources.getColor(R.color.main_color_b))
                dividerFirstName.setBackgroundColor(resources.getColor(R.color.main_color_g2))
            }
        })

        // Same pattern as the date: an error scrolls there and paints the field, and no error
        // restores the R.string.second_name label and the normal colours.
        presenter.viewModel.lastNameErrorLiveData.observe(viewLifecycleOwner, Observer {
            lastNameLayout.error = it
            if (!it.isNullOrEmpty()) {
                UiUtils.scrollToView(scrollView, lastNameLayout)
                lastNameLayout.hint = it
                lastName.setTextColor(resources.getColor(R.color.main_color_active))
                dividerLastName.setBackgroundColor(resources.getColor(R.color.main_color_active))
            } else {
                lastNameLayout.hint = app.getString(R.string.second_name)
                lastName.setTextColor(resources.getColor(R.color.main_color_b))
                dividerLastName.setBackgroundColor(resources.getColor(R.color.main_color_g2))
            }
        })

        // Same pattern for the middle name, with R.string.middle_name as the plain label.
        presenter.viewModel.middleNameErrorLiveData.observe(viewLifecycleOwner, Observer {
            middleNameLayout.error = it
            if (!it.isNullOrEmpty()) {
                UiUtils.scrollToView(scrollView, middleNameLayout)
                middleNameLayout.hint = it
                middleName.setTextColor(resources.getColor(R.color.main_color_active))
                dividerMiddleName.setBackgroundColor(resources.getColor(R.color.main_color_active))
            } else {
                middleNameLayout.hint = app.getString(R.string.middle_name)
                middleName.setTextColor(resources.getColor(R.color.main_color_b))
                dividerMiddleName.setBackgroundColor(resources.getColor(R.color.main_color_g2))
            }
        })

        // Each dialog observer passes its Boolean to a show method that shows the dialog on true
        // and dismisses it on false (see showADAgreementDialog).
        presenter.viewModel.showUserNotRegisteredDialogLiveData.observe(viewLifecycleOwner, Observer {
            showUserNotRegisteredDialog(it)
        })
        presenter.viewModel.showUserNotActivatedDialogLiveData.observe(viewLifecycleOwner, Observer {
            showUserNotActivatedDialog(it)
        })
        presenter.viewModel.showConfirmChangesDialogLiveData.observe(viewLifecycleOwner, Observer {
            showConfirmChangesDialog(it)
        })
        presenter.viewModel.showSuccessfulChangeDialogLiveData.observe(viewLifecycleOwner, Observer {
            showSuccessfulChangeDialog(it)
        })
        // Only an explicit true starts the save. False and null are ignored.
        presenter.viewModel.saveUserAfterConfirmationLiveData.observe(viewLifecycleOwner, Observer {
            if (it == true) presenter.doSaveUserAfterConfirmation()
        })
        presenter.viewModel.showLoaderLiveData.observe(viewLifecycleOwner, Observer {
            showLoader(it)
        })
        presenter.viewModel.showADAgreementDialogLiveData.observe(viewLifecycleOwner, Observer {
            showADAgreementDialog(it)
        })

        // If the user has no birth date, the field text is stored as it first. Any parse failure
        // is swallowed and leaves birthDate null, so the picker opens on the current date. The
        // view model's showDatePicker flag is then set back to false.
        presenter.viewModel.showDatePickerLiveData
            .observe(viewLifecycleOwner, Observer { isDateDialogsShown ->
                if (isDateDialogsShown) {
                    if(presenter.viewModel.user?.birthDate == null){
                        presenter.viewModel.user?.birthDate = "${birthDay.text}"
                    }
                    var birthDate: Date? = null
                    try {
                        val dateParser = DateParser()
                        birthDate = dateParser.parsePassengerBirthDate(presenter.viewModel.user?.birthDate)
                    } catch (e: Exception) {}

                    showDatePicker(birthDate)
                    presenter.viewModel.showDatePicker = false
                }
            })

        // True shows the password-changed dialog and false dismisses it, both in the child
        // fragment manager.
        authViewModel.showPassChangedDialogLiveData
            .observe(viewLifecycleOwner, Observer {
                if(it){
                    showSuccessChangePassDialog(childFragmentManager)
                }else{
                    hideSuccessChangePassDialog(childFragmentManager)
                }
            })
    }

    /**
     * The dialog is found by tag, so a repeated true while it is already present does not stack a
     * second copy, and false dismisses it only if it exists.
     */
    private fun showADAgreementDialog(show: Boolean) {
        val dlg = childFragmentManager.findFragmentByTag(AD_AGREEMENT_DIALOG_TAG) as FullScreenDialog?
        if (!show) {
            dlg?.dismiss()
            return
        }
        if (dlg == null) {
            app.dialogFactory.createTermsADDialog(null, { presenter.onShowADAgreementDialogCancelled() }, false, 0)
                .show(childFragmentManager, AD_AGREEMENT_DIALOG_TAG)
        }
    }

    /**
     * The progress dialog is hosted in childFragmentManager with the profile-change title. The
     * false argument is passed on to ProgressDialogHelper as given.
     */
    private fun showLoader(show: Boolean) {
        if (show) {
            ProgressDialogHelper.showProgress(
                app.getString(R.string.lk_profile_change_progress_title),
                childFragmentManager,
                false
            )
        } else {
            ProgressDialogHelper.hideProgress(childFragmentManager)
        }
    }

    /**
     * Both the button listener and the close callback go to onChangeSuccessConfirmYes, so closing
     * the dialog is treated the same as confirming it.
     */
    private fun showSuccessfulChangeDialog(show: Boolean) {
        val dlg = childFragmentManager.findFragmentByTag(CHANGE_USER_SUCCESSFULL_DIALOG_TAG) as BaseDialog?
        if (!show) {
            dlg?.dismiss()
            return
        }
        if (dlg == null) {
            app.dialogFactory.createSuccessfulChangeProfileDialog(resources,
                BaseDialog.BaseDialogButtonClickListener { presenter.onChangeSuccessConfirmYes(it) },
                { presenter.onChangeSuccessConfirmYes(it) })
                .show(childFragmentManager, CHANGE_USER_SUCCESSFULL_DIALOG_TAG)
        }
    }

    /**
     * From API N on, FROM_HTML_MODE_LEGACY is passed, and older versions use the one-argument
     * fromHtml. Each URLSpan is swapped for a clickable and an underline span. LinkMovementMethod
     * is needed for the clicks to reach those spans. Null or empty input leaves the TextView as it
     * is.
     */
    private fun setTextViewHTML(text: TextView?, msg: String) {
        val sequence: CharSequence? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(msg)
        }
        if (text != null && sequence != null && sequence.isNotEmpty()) {
            val strBuild = SpannableStringBuilder(sequence)
            val urls = strBuild.getSpans(0, sequence.length, URLSpan::class.java)
            for (url in urls) {
                createClickableLink(strBuild, url)
            }
            text.text = strBuild
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The new spans take the link's exact range and flags. The click is handed back to the
     * original URLSpan's onClick, and the underline is forced on. Removing the URLSpan afterwards
     * leaves a single click handler on that range.
     */
    private fun createClickableLink(builder: SpannableStringBuilder, url: URLSpan) {
        val spanStart = builder.getSpanStart(url)
        val spanEnd = builder.getSpanEnd(url)
        val spanFlags = builder.getSpanFlags(url)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                url.onClick(widget)
            }
        }
        val underline = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        builder.setSpan(clickable, spanStart, spanEnd, spanFlags)
        builder.setSpan(underline, spanStart, spanEnd, spanFlags)
        builder.removeSpan(url)
    }

    /**
     * Yes, No and close each report to their own presenter callback.
     */
    private fun showConfirmChangesDialog(show: Boolean) {
        val dlg = childFragmentManager.findFragmentByTag(CHANGE_USER_CONFIRM_DIALOG_TAG) as BaseDialog?
        if (!show) {
            dlg?.dismiss()
            return
        }
        if (dlg == null) {
            app.dialogFactory.createChangePasswordConfirmDialog(resources,
                BaseDialog.BaseDialogButtonClickListener { presenter.onChangeUserConfirmYes(it) },
                BaseDialog.BaseDialogButtonClickListener { presenter.onChangeUserConfirmNo(it) },
                { presenter.onChangeUserConfirmClosed(it) })
                .show(childFragmentManager, CHANGE_USER_CONFIRM_DIALOG_TAG)
        }

    }

    /**
     * The calendar is in UTC. With no date it holds the current moment. Calendar.MONTH counts from
     * 0, which matches what DatePickerDialog expects.
     */
    private fun showDatePicker(pickedDate: Date?) {
        val pickedCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        if (pickedDate != null) {
            pickedCalendar.time = pickedDate
        }

        val dateSetListener = OnBirthDatePicked()
        DatePickerDialog(requireActivity(), dateSetListener,
            pickedCalendar[Calendar.YEAR],
            pickedCalendar[Calendar.MONTH],
            pickedCalendar[Calendar.DATE]
        ).show()
    }

    /**
     * OK and close go to separate presenter callbacks. The same tag-based show/dismiss rule as the
     * other dialogs applies.
     */
    private fun showUserNotActivatedDialog(show: Boolean) {
        val dlg = childFragmentManager.findFragmentByTag(NOT_ACTIVATED_DIALOG_TAG) as BaseDialog?
        if (!show) {
            dlg?.dismiss()
            return
        }
        if (dlg == null) {
            app.dialogFactory.createUserNotActivatedDialog(resources,
                BaseDialog.BaseDialogButtonClickListener { presenter.onUserNotActivatedDialogOK(it) },
                { presenter.onUserNotActivatedDialogClose(it) })
                .show(childFragmentManager, NOT_ACTIVATED_DIALOG_TAG)
        }
    }

    /**
     * Same tag-based show/dismiss rule, with separate OK and close callbacks.
     */
    private fun showUserNotRegisteredDialog(show: Boolean) {
        val dlg = childFragmentManager.findFragmentByTag(NOT_REGISTERED_DIALOG_TAG) as BaseDialog?
        if (!show) {
            dlg?.dismiss()
            return
        }
        if (dlg == null) {
            app.dialogFactory.createUserNotRegisteredDialog(resources,
                BaseDialog.BaseDialogButtonClickListener { presenter.onUserNotRegisteredDialogOK(it) },
                { presenter.onUserNotRegisteredDialogClose(it) })
                .show(childFragmentManager, NOT_REGISTERED_DIALOG_TAG)
        }
    }

    /**
     * The watcher tw is detached for the write and reattached afterwards. A non-empty string is
     * written only if it differs from the current text. With allowEmpty the string is written
     * again unconditionally. Examples: "" with allowEmpty false leaves the field untouched, and ""
     * with allowEmpty true clears it.
     */
    fun setText(et: EditText?, tw: TextWatcher?, str: String, allowEmpty: Boolean = false) {
        if (et == null) return
        tw?.let {
            et.removeTextChangedListener(tw)
        }

        if (!TextUtils.isEmpty(str)) {
            if (str.compareTo(et.text.toString()) != 0) et.setText(str)
        }

        if (allowEmpty) et.setText(str)

        tw?.let {
            et.addTextChangedListener(tw)
        }
    }

    /**
     * The checkbox listener is detached while the box is set, so a check made from code does not
     * write "-" or "" into the middle-name field.
     */
    private fun setCbMiddlenameNotExistsChecked(checked: Boolean) {
        enableMiddlename(!checked)

        cbProfileMiddlenameExists.setOnCheckedChangeListener(null)
        cbProfileMiddlenameExists.isChecked = checked
        cbProfileMiddlenameExists.setOnCheckedChangeListener(middleNameExistsCheckListener)
    }

    /**
     * The field and its TextInputLayout are both toggled, so the locked state shows on the layout
     * as well.
     */
    private fun enableMiddlename(isEnable: Boolean) {
        middleName.isEnabled = isEnable
        middleName.isClickable = isEnable

        middleNameLayout.isEnabled = isEnable
        middleNameLayout.isClickable = isEnable
    }

    /**
     * Reads all five injected fields, so it can only run after injection in onCreate.
     */
    override fun onCreatePresenter() =
        UserProfileEditFragmentPresenter(errorHandler, resourceManager, userInteractor, schedulersProvider, phoneValidationService)

    override fun onCreateStateModel() = BaseStateModel()

    /**
     * getInstance is also used for the presenter's view model.
     */
    override fun onCreateViewModel() = UserProfileEditViewModel.getInstance()

    /**
     * onCreateActionMode returns false, so the selection menu with copy, cut and paste never opens
     * on the fields this callback is set on.
     */
    val disableCopyPaste = object : ActionMode.Callback {
        override fun onActionItemClicked(p0: ActionMode?, p1: MenuItem?) = false

        override fun onCreateActionMode(p0: ActionMode?, p1: Menu?) = false

        override fun onPrepareActionMode(p0: ActionMode?, p1: Menu?) = false

        override fun onDestroyActionMode(p0: ActionMode?) {}

    }

    /**
     * The dialog is dismissed only when it is added and the manager's state is not saved.
     * Dismissing after the state has been saved would throw IllegalStateException.
     */
    fun hideSuccessChangePassDialog(fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag("SUCCESS_DIALOG") as? SetPasswordSuccessDialog)?.apply {
            if (this.isAdded && !fragmentManager.isStateSaved()) {
                dismiss()
            }
        }
    }

    /**
     * An existing dialog under the tag is reused, and a new one is created otherwise. showNow
     * commits at once, so the dialog already exists when setCanceledOnTouchOutside is called.
     * Nothing happens if the dialog is already added or the state has been saved.
     */
    fun showSuccessChangePassDialog(fragmentManager: FragmentManager) {
        val tag = "SUCCESS_DIALOG"
        var dialog = fragmentManager.findFragmentByTag(tag) as? SetPasswordSuccessDialog
        if (dialog == null) {
            dialog = SetPasswordSuccessDialog.newInstance(app.getString(R.string.lk_pass_changed), true)
        }
        dialog.apply {
            if (!this.isAdded && !fragmentManager.isStateSaved()) {
                this.isCancelable = true
                this.showNow(fragmentManager, tag)
                this.dialog?.setCanceledOnTouchOutside(true)
            }
        }
    }

    /**
     * Tags used to find each dialog in childFragmentManager, so a dialog is not shown twice and
     * can be dismissed later.
     */
    companion object {
        const val CHANGE_USER_CONFIRM_DIALOG_TAG = "CHANGE_USER_CONFIRM_DIALOG_TAG"
        const val CHANGE_USER_SUCCESSFULL_DIALOG_TAG = "CHANGE_USER_SUCCESSFULL_DIALOG_TAG"
        const val NOT_ACTIVATED_DIALOG_TAG = "NOT_ACTIVATED_DIALOG_TAG"
        const val NOT_REGISTERED_DIALOG_TAG = "NOT_REGISTERED_DIALOG_TAG"
        const val AD_AGREEMENT_DIALOG_TAG = "AD_AGREEMENT_DIALOG_TAG"
    }
}
