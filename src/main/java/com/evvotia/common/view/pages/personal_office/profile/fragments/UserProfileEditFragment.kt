/*
 * Runs a profile-editing screen. Edits to the name, birth-date, city, phone, gender and ad-consent
 * fields are passed to the presenter through text watchers, input filters and masked listeners.
 * Validation errors and dialog flags come back through the LiveData observers that initViewModel
 * registers, and these redraw hints, text colours and dividers or show and hide dialogs. Each
 * dialog is looked up by tag in the child fragment manager, so a true flag creates one only when
 * none is attached, and a false flag dismisses it. Saving and pressing back both clear focus and
 * copy the name fields into the view model's user before calling the presenter.
 */
package com.evvotia.common.view.pages.personal_office.profile.fragments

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
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.evvotia.common.R
import com.evvotia.common.api18.model.User
import com.evvotia.common.databinding.FragmentUserprofileEditBinding
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.common.Validation
import com.evvotia.common.model.interactor.common.PhoneValidationService
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.CustomEllipsis
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.FullScreenDialog
import com.evvotia.common.view.dialogs.ProgressDialogHelper
import com.evvotia.common.view.pages.authorization.dialog.SetPasswordSuccessDialog
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.common.view.pages.personal_office.profile.viewmodel.UserProfileEditViewModel
import com.evvotia.common.view.utils.PhoneHelper
import com.evvotia.common.view.utils.UiUtils
import com.evvotia.common.view.views.filters.DateInputFilter

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.regex.Pattern

import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection
import androidx.core.content.ContextCompat
import com.redmadrobot.inputmask.MaskedTextChangedListener

class UserProfileEditFragment :
    BaseFragment<UserProfileEditFragmentPresenter, BaseStateModel, UserProfileEditViewModel>(),
    OnBackPressedListener {

    /**
     * Taken from AuthorizationViewModel.getInstance when the fragment is constructed. Only its
     * showPassChangedDialogLiveData is used, observed at the end of initViewModel.
     */
    private val authViewModel: AuthorizationViewModel = AuthorizationViewModel.getInstance()

    /**
     * Assigned in onCreateView. Every listener and observer below reads it, so none of them may
     * run before the view exists; a lateinit read before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentUserprofileEditBinding
    /**
     * Built in onViewCreated and attached to the phone field. Its callback hands the extracted
     * phone value to presenter.savePhone.
     */
    private var onPhoneChangedListener: MaskedTextChangedListener? = null
    /**
     * Kept as a field so the user observer can pass it to setText, which detaches it while the
     * loaded birth date is written and attaches it again afterwards.
     */
    private var onBDChangedListener: MaskedTextChangedListener? = null

    // Blocks the copy/paste context menu on the name fields
    val disableCopyPaste: ActionMode.Callback = object : ActionMode.Callback {
        // Returning false here aborts the action mode, so no cut, copy or paste menu appears when
        // text is long-pressed or selected.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

        override fun onDestroyActionMode(mode: ActionMode?) {}
    }


    /**
     * After every city edit, reports the text to presenter.onCityChanged and swaps the trailing
     * icon: arrow3 for an empty field, ic_close otherwise. The user observer detaches and re-adds
     * this same instance around the ellipsis step.
     */
    val cityWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            presenter.onCityChanged(s)
            // TextUtils.isEmpty is true for both null and a zero-length text, so either shows the
            // arrow icon.
            if (TextUtils.isEmpty(s)) {
                binding.ivDelCity.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow3))
            } else {
                binding.ivDelCity.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close))
            }
        }

    }

    /**
     * A single instance is kept so setCbMiddlenameNotExistsChecked can detach it and attach the
     * same object again.
     */
    var middleNameExistsCheckListener = MiddleNameExistsCheckListener()

    // Accepts only Latin and Cyrillic letters, spaces, apostrophes and hyphens
    inner class FIO_InputFilter : InputFilter {
        // The pattern is compiled for every character tested, and the anchored "+" class means the
        // one character must belong to the class. ё and Ё are listed separately because they fall
        // outside the а-я and А-Я ranges. Example: 'A' and '-' pass, '1' and '_' fail.
        private fun isCharAllowed(c: Char): Boolean {
            val str = "^[a-zA-Zа-яА-Я ёЁъЪ'-]+$"
            val pattern = Pattern.compile(str)
            val matcher = pattern.matcher(c.toString())
            return matcher.matches()
        }

        // Follows the InputFilter contract: returning null keeps the inserted range source[start,
        // end) as typed, while any returned sequence replaces it. Example: pasting "Ann3" keeps A,
        // n, n, drops 3, and returns "Ann".
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Capacity is the inserted length. Only allowed characters are appended, so output can
            // be shorter, or empty if nothing passes.
            val output = StringBuilder(end - start)
            var filtered: CharSequence? = output

            var keepOriginal = true
            for (i in start until end) {
                val c = source[i]
                if (isCharAllowed(c))
                    output.append(c)
                else
                    keepOriginal = false
            }
            // If every character passed, null tells the framework to keep the original insertion,
            // spans included, without building a copy.
            if (keepOriginal)
                return null
            else {
                // When the input carried spans, copies all span kinds (a null kind) from source
                // onto a SpannableString of the filtered text, starting at offset 0, so the
                // replacement is not returned as plain text.
                if (source is Spanned) {
                    val sp = SpannableString(output)
                    TextUtils.copySpansFrom(source, start, output.length, null, sp, 0)
                    filtered = sp
                }
                return filtered
            }
        }
    }

    /**
     * On gaining focus: empties the field if the view model reports a last-name error, removes the
     * "lastname" entry from errValidations, and clears lastNameError.
     */
    inner class LastNameFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                if (presenter.viewModel.lastNameHasError()) {
                    binding.lastNameProfile.setText("")
                }
                presenter.viewModel.errValidations?.let {
                    removeValidationErr(it, "lastname")
                }
                presenter.viewModel.lastNameError = null
            }
        }
    }

    /**
     * On focus, the field is emptied only if it holds the first_name string (case-insensitive) and
     * an error is present; the first-name error observer writes that string into an empty field.
     * On losing focus, an empty field gets that string back while the error remains, and stays
     * empty otherwise.
     */
    inner class FirstNameFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            // Captured before the branch but used only when focus is lost, where it may be
            // replaced before being written back.
            var firstText: String = binding.firstNameProfile.text.toString()
            if (hasFocus) {
                val firstName = app.getString(R.string.first_name)
                // compareTo with ignoreCase = true returns 0 for a case-insensitive match.
                // Example: "Name" and "name" match; "Names" does not.
                if (firstName.compareTo(binding.firstNameProfile.text.toString(), true) == 0) {
                    if (presenter.viewModel.firstNameHasError()) {
                        binding.firstNameProfile.setText("")
                    }
                }
                presenter.viewModel.errValidations?.let {
                    removeValidationErr(it, "firstname")
                }
                presenter.viewModel.firstNameError = null
            } else {
                if (TextUtils.isEmpty(firstText)) {
                    if (presenter.viewModel.firstNameHasError()) {
                        firstText = app.getString(R.string.first_name)
                    } else{
                        firstText = ""
                    }
                }
                // The text is written back even when unchanged. setText runs the field's input
                // filter and its TextWatcher, so presenter.onFirstNameChanged is called again on
                // every blur.
                binding.firstNameProfile.setText(firstText)
            }
        }
    }

    /**
     * Checked means no middle name. The field gets "-" (the hyphen passes FIO_InputFilter) and is
     * disabled. Unchecked empties it and enables it again. Either setText also reaches
     * presenter.onMiddleNameChanged through the middle-name watcher.
     */
    inner class MiddleNameExistsCheckListener : CompoundButton.OnCheckedChangeListener{
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (isChecked) {
                binding.middleNameProfile.setText("-")
                enableMiddlename(false)
            } else{
                binding.middleNameProfile.setText("")
                enableMiddlename(true)
            }
        }
    }

    /**
     * Follows the last-name focus handling for the middle name: empties the field on error, drops
     * the "middlename" validation entry, and clears middleNameError.
     */
    inner class MiddleNameFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                if (presenter.viewModel.middleNameHasError()) {
                    binding.middleNameProfile.setText("")
                }
                presenter.viewModel.errValidations?.let {
                    removeValidationErr(it, "middlename")
                }
                presenter.viewModel.middleNameError = null
            }
        }
    }

    /**
     * Clears focus from all six inputs, then moves focus to binding.focus so no input keeps it.
     * This runs each field's focus-lost branch; for the first name that can put the placeholder
     * back.
     */
    fun clearFocus() {
        binding.lastNameProfile.clearFocus()
        binding.firstNameProfile.clearFocus()
        binding.middleNameProfile.clearFocus()
        binding.birthDay.clearFocus()
        binding.city.clearFocus()
        binding.phone.clearFocus()
        binding.focus.requestFocus()
    }

    /**
     * Replaces a URLSpan with a ClickableSpan over the same start, end and flags. A tap then goes
     * to presenter.onLinkClicked with the span's url. A URLSpan is itself clickable, so removing
     * it keeps LinkMovementMethod from handling the same tap twice.
     */
    private fun createClickableLink(builder: SpannableStringBuilder, url: URLSpan) {
        val start: Int = builder.getSpanStart(url)
        val end: Int = builder.getSpanEnd(url)
        val flags: Int = builder.getSpanFlags(url)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.onLinkClicked(url.url)
            }
        }
        builder.setSpan(clickable, start, end, flags)
        // This UnderlineSpan subclass turns the underline off in updateDrawState, so the link is
        // drawn without one.
        builder.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, start, end, flags)
        builder.removeSpan(url)
    }

    /**
     * Toggles both the EditText and its layout, so neither reacts while the middle name is marked
     * as absent.
     */
    private fun enableMiddlename(enable:Boolean){
        binding.middleNameProfile.isEnabled = enable
        binding.middleNameProfile.isClickable = enable
        binding.middleNameLayout.isEnabled = enable
        binding.middleNameLayout.isClickable = enable
    }

    /**
     * Maps each server validation field name, lowercased, onto the matching view-model error
     * property. Entries with a null or unlisted field are skipped, and a later entry for the same
     * field overwrites an earlier one. Example: field "FirstName" becomes "firstname" and sets
     * firstNameError.
     */
    private fun highlightValidationErrors(errValidations: List<Validation>?) {
        if (errValidations != null) {
            for (validation in errValidations) {
                val field = validation.field
                when (field?.lowercase()) {
                    "city" -> presenter.viewModel.cityError = validation.message
                    "middlename" -> presenter.viewModel.middleNameError = validation.message
                    "firstname" -> presenter.viewModel.firstNameError = validation.message
                    "lastname" -> presenter.viewModel.lastNameError = validation.message
                    "phone" -> presenter.viewModel.phoneError = validation.message
                    "birthday" -> presenter.viewModel.dateError = validation.message
                }
            }
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. Because
     * registration happens in onViewCreated, before the view lifecycle starts, LiveData delivers
     * its values only after all the listeners wired later in onViewCreated are attached.
     */
    private fun initViewModel() {
        val vm = presenter.viewModel

        vm.userLiveData.observe(viewLifecycleOwner) { userUIEntity ->
            userUIEntity?.let {
                binding.city.setText(it.cityName)
                // setText above runs while cityWatcher is attached, so the loaded name reaches
                // presenter.onCityChanged. The watcher is then detached while CustomEllipsis runs,
                // so any text change it makes is not reported.
                binding.city.removeTextChangedListener(cityWatcher)
                // Available width is the measured width minus horizontal padding. Example: 600 px
                // wide with 24 px on each side gives 552. measuredWidth is 0 until the view has
                // been measured.
                CustomEllipsis().ellipsis(
                    binding.city,
                    binding.city.measuredWidth - binding.city.paddingLeft - binding.city.paddingRight
                )
                binding.city.addTextChangedListener(cityWatcher)
                binding.city.movementMethod = null
                // allowEmpty = true writes the value even when empty, so a missing last name
                // clears the field.
                setText(binding.lastNameProfile, null, it.lastName ?: "", true)

                if (it.lastName?.isNotEmpty() == true) {
                    // Moves the cursor to the end of the loaded name; skipped for empty names.
                    binding.lastNameProfile.setSelection(it.lastName?.length ?: 0)
                }
                setText(binding.middleNameProfile, null, it.middleName ?: "", true)
                if (it.middleName?.isNotEmpty() == true) {
                    binding.middleNameProfile.setSelection(it.middleName?.length ?: 0)
                    // "-" is the value MiddleNameExistsCheckListener writes for no middle name, so
                    // it is mapped back to a checked box. An empty middle name leaves the checkbox
                    // as it was.
                    setCbMiddlenameNotExistsChecked(it.middleName == "-")
                }
                setText(binding.firstNameProfile, null, it.firstName ?: "", true)
                binding.firstNameProfile.setTextColor(resources.getColor(R.color.main_color_b))
                if (it.firstName?.isNotEmpty() == true) {
                    binding.firstNameProfile.setSelection(it.firstName?.length ?: 0)
                }

                // Both boxes are written from the same value, so at most one ends up checked. A
                // null or other gender unchecks both.
                binding.cbMale.isChecked = it.gender == User.GenderEnum.MALE
                binding.cbFemale.isChecked = it.gender == User.GenderEnum.FEMALE
                // A null consent value shows the box as checked.
                binding.iWantSpam.isChecked = it.agreementForAds ?: true
                binding.phone.setText(PhoneHelper.formatWithMask(it.phone ?: ""))
                // The birth date is written with onBDChangedListener detached, so loading it does
                // not run the mask's validation or presenter.onBirthDateTextChanged.
                setText(binding.birthDay, onBDChangedListener, it.birthDate ?: "")
            }
        }

        vm.errValidationsLiveData.observe(viewLifecycleOwner) { errValidations ->
            highlightValidationErrors(errValidations)
        }

        // The city, phone, last- and middle-name observers set the layout error, scroll to the
        // field and show the message as the hint. For city and phone a null or empty error only
        // clears the layout error and leaves the hint as it was.
        vm.cityErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.cityLayout.error = error
            if (!error.isNullOrEmpty()) {
                UiUtils.scrollToView(binding.editProfileScrollView, binding.cityLayout)
                binding.cityLayout.hint = error
                // Puts the cursor at the end of the city text; an empty or null text gives
                // position 0.
                Selection.setSelection(binding.city.text, binding.city.text?.length ?: 0)
            }
        }

        // An error paints the text and divider in main_color_active. Otherwise the birth_date hint
        // and the normal main_color_b and main_color_g2 colours come back.
        vm.dateErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.birthDayLayout.error = error
            if (!error.isNullOrEmpty()) {
                UiUtils.scrollToView(binding.editProfileScrollView, binding.birthDayLayout)
                binding.birthDayLayout.hint = error
                binding.birthDay.setSelection(binding.birthDay.text?.length ?: 0)
                binding.birthDay.setTextColor(resources.getColor(R.color.main_color_active))
                binding.dividerBirthDay.setBackgroundColor(resources.getColor(R.color.main_color_active))
            } else {
                binding.birthDayLayout.hint = app.getString(R.string.birth_date)
                binding.birthDay.setTextColor(resources.getColor(R.color.main_color_b))
                binding.dividerBirthDay.setBackgroundColor(resources.getColor(R.color.main_color_g2))
            }
        }
        vm.phoneErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.phoneLayout.error = error
            if (!error.isNullOrEmpty()) {
                UiUtils.scrollToView(binding.editProfileScrollView, binding.phoneLayout)
                binding.phoneLayout.hint = error
            }
        }
        // isErrorEnabled follows the error. While there is an error, an empty field gets the
        // first_name string with allowEmpty false and loses focus; the focus listener removes that
        // string again on the next focus. Scrolling happens last, after the colours change.
        vm.firstNameErrorLiveData.observe(viewLifecycleOwner) { error ->
            val isHasError = !TextUtils.isEmpty(error)
            binding.firstNameLayout.isErrorEnabled = isHasError
            if (isHasError) {
                binding.firstNameLayout.hint = error
                binding.firstNameLayout.error = error
                binding.firstNameProfile.setTextColor(resources.getColor(R.color.main_color_active))
                if (TextUtils.isEmpty(binding.firstNameProfile.text)) {
                    setText(
                        binding.firstNameProfile,
                        null,
                        app.getString(R.string.first_name),
                        false
                    )
                    binding.firstNameProfile.clearFocus()
                }
                binding.dividerFirstName.setBackgroundColor(resources.getColor(R.color.main_color_active))
                UiUtils.scrollToView(binding.editProfileScrollView, binding.firstNameLayout)
            } else {
                binding.firstNameLayout.hint = app.getString(R.string.first_name)
                binding.firstNameProfile.setTextColor(resources.getColor(R.color.main_color_b))
                binding.dividerFirstName.setBackgroundColor(resources.getColor(R.color.main_color_g2))
            }
        }
        vm.lastNameErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.lastNameLayout.error = error
            if (!error.isNullOrEmpty()) {
                UiUtils.scrollToView(binding.editProfileScrollView, binding.lastNameLayout)
                binding.lastNameLayout.hint = error
                binding.lastNameProfile.setTextColor(resources.getColor(R.color.main_color_active))
                binding.dividerLastName.setBackgroundColor(resources.getColor(R.color.main_color_active))
            } else {
                binding.lastNameLayout.hint = app.getString(R.string.second_name)
                binding.lastNameProfile.setTextColor(resources.getColor(R.color.main_color_b))
                binding.dividerLastName.setBackgroundColor(resources.getColor(R.color.main_color_g2))
            }
        }
        vm.middleNameErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.middleNameLayout.error = error
            if (!error.isNullOrEmpty()) {
                UiUtils.scrollToView(binding.editProfileScrollView, binding.middleNameLayout)
                binding.middleNameLayout.hint = error
                binding.middleNameProfile.setTextColor(resources.getColor(R.color.main_color_active))
                binding.dividerMiddleName.setBackgroundColor(resources.getColor(R.color.main_color_active))
            } else {
                binding.middleNameLayout.hint = app.getString(R.string.middle_name)
                binding.middleNameProfile.setTextColor(resources.getColor(R.color.main_color_b))
                binding.dividerMiddleName.setBackgroundColor(resources.getColor(R.color.main_color_g2))
            }
        }

        // The dialog and loader flags are unwrapped with !!, so each value posted to them must be
        // non-null.
        vm.showUserNotRegisteredDialogLiveData.observe(viewLifecycleOwner) { show ->
            showUserNotRegisteredDialog(show!!)
        }

        vm.showUserNotActivatedDialogLiveData.observe(viewLifecycleOwner) { show ->
            showUserNotActivatedDialog(show!!)
        }

        vm.showConfirmChangesDialogLiveData.observe(viewLifecycleOwner) { show ->
            showConfirmChangesDialog(show!!)
        }

        vm.showSuccessfulChangeDialogLiveData.observe(viewLifecycleOwner) { show ->
            showSuccessfulChangeDialog(show!!)
        }

        // Only an explicit true starts the save; false and null are ignored.
        vm.saveUserAfterConfirmationLiveData.observe(viewLifecycleOwner) { saveUser ->
            if (saveUser == true) {
                presenter.doSaveUserAfterConfirmation()
            }
        }

        vm.showLoaderLiveData.observe(viewLifecycleOwner) { show ->
            showLoader(show!!)
        }
        vm.showADAgreementDialogLiveData.observe(viewLifecycleOwner) { show ->
            showADAgreementDialog(show!!)
        }
        // Only true opens the picker, seeded from vm.pickedDate at the moment the flag arrives.
        vm.showDatePickerLiveData.observe(viewLifecycleOwner) { date ->
            if (date == true) showDatePicker(vm.pickedDate)
        }

        // Driven by the shared authorization view model, but both branches act on this fragment's
        // childFragmentManager.
        authViewModel.showPassChangedDialogLiveData.observe(viewLifecycleOwner) { show ->
            if (show!!) showSuccessChangePassDialog(childFragmentManager) else hideSuccessChangePassDialog(childFragmentManager)
        }
    }

    /**
     * Removes only the first entry whose field matches case-insensitively, then returns right away
     * so the loop does not go on over a list it has just changed. Duplicate entries for the same
     * field stay in the list.
     */
    private fun removeValidationErr(errValidations: List<Validation>?, field: String) {
        if (errValidations != null) {
            for (validation in errValidations) {
                val lowerField = validation.field?.lowercase()
                if (lowerField != null && lowerField.compareTo(field, true) == 0) {
                    (errValidations as MutableList<Validation>).remove(validation)
                    return
                }
            }
        }
    }

    /**
     * The listener is detached while the box is set. Otherwise MiddleNameExistsCheckListener would
     * overwrite the loaded middle name with "-" or "". enableMiddlename is applied directly
     * instead.
     */
    private fun setCbMiddlenameNotExistsChecked(isChecked: Boolean) {
        enableMiddlename(!isChecked)
        binding.cbProfileMiddlenameExists.setOnCheckedChangeListener(null)
        binding.cbProfileMiddlenameExists.isChecked = isChecked
        binding.cbProfileMiddlenameExists.setOnCheckedChangeListener(middleNameExistsCheckListener)
    }

    /**
     * Applies EasterEggHelper.setSnowStyle to the save button; called from onResume, so it runs on
     * every resume.
     */
    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(binding.saveChanges)
    }

    /**
     * Parses the HTML, using the FROM_HTML_MODE_LEGACY overload on API 24 and above. It returns
     * early for a null view or an empty result, rewrites every link through createClickableLink,
     * and sets LinkMovementMethod so the clickable spans receive taps.
     */
    private fun setTextViewHTML(text: TextView?, msg: String) {
        val sequence = if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(
            msg,
            Html.FROM_HTML_MODE_LEGACY
        ) else Html.fromHtml(msg)
        if (text == null || sequence.isEmpty()) {
            return
        }
        // fromHtml returns a Spanned; a SpannableStringBuilder copy is needed so setSpan and
        // removeSpan can change it.
        val struct: SpannableStringBuilder = SpannableStringBuilder(sequence as CharSequence)
        // getSpans returns an array snapshot, so removing URLSpans inside the loop does not
        // disturb the iteration.
        val urls = struct.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            createClickableLink(struct, span)
        }
        text.text = struct
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showADAgreementDialog(show: Boolean) {
        // Looking up the tag first means a repeated true flag leaves an attached dialog in place
        // instead of stacking a second one; a false flag dismisses it if present.
        val dialog = childFragmentManager.findFragmentByTag(AD_AGREEMENT_DIALOG_TAG) as FullScreenDialog?
        if (!show) {
            dialog?.dismiss()
            return
        }
        if (dialog == null) {
            // Only the cancel callback is wired; it reports to
            // presenter.onShowADAgreementDialogCancelled.
            app!!.dialogFactory.createTermsADDialog(
                null,
                { presenter.onShowADAgreementDialogCancelled() },
                false,
                0
            )!!.show(childFragmentManager, AD_AGREEMENT_DIALOG_TAG)
        }
    }

    private fun showConfirmChangesDialog(show: Boolean) {
        val dialog = childFragmentManager.findFragmentByTag(CHANGE_USER_CONFIRM_DIALOG_TAG) as BaseDialog?
        if (!show) {
            dialog?.dismiss()
            return
        }
        if (dialog == null) {
            // The three callbacks route to the presenter's yes, no and closed handlers, each
            // receiving the argument the dialog passes.
            app.dialogFactory.createChangePasswordConfirmDialog(
                this.resources,
                { presenter.onChangeUserConfirmYes(it) },
                { presenter.onChangeUserConfirmNo(it) },
                { presenter.onChangeUserConfirmClosed(it) })!!.show(
                childFragmentManager, CHANGE_USER_CONFIRM_DIALOG_TAG
            )
        }
    }

    /**
     * The calendar uses UTC and starts at the current time, or at pickedDate if one is given.
     * Calendar.MONTH is zero-based, and that value goes straight to the picker and later back
     * through OnBirthDatePicked. Example: March is passed as 2.
     */
    fun showDatePicker(pickedDate: Date?) {
        val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        pickedDate?.let {
            c.time = it
        }
        DatePickerDialog(
            requireActivity(),
            OnBirthDatePicked(),
            c[Calendar.YEAR],
            c[Calendar.MONTH],
            c[Calendar.DAY_OF_MONTH]
        ).show()
    }

    private fun showLoader(show: Boolean) {
        if (show) {
            // While shown, the progress dialog uses lk_profile_change_progress_title and is
            // attached to childFragmentManager; hideProgress removes it through the same manager.
            ProgressDialogHelper.showProgress(
                app.getString(R.string.lk_profile_change_progress_title),
                childFragmentManager,
                false
            )
        } else {
            ProgressDialogHelper.hideProgress(childFragmentManager)
        }
    }

    private fun showSuccessfulChangeDialog(show: Boolean) {
        val dialog = childFragmentManager.findFragmentByTag(CHANGE_USER_SUCCESSFULL_DIALOG_TAG) as BaseDialog?
        if (!show) {
            dialog?.dismiss()
            return
        }
        if (dialog == null) {
            // Both callbacks given to the factory call presenter.onChangeSuccessConfirmYes.
            app.dialogFactory.createSuccessfulChangeProfileDialog(
                this.resources,
                { presenter.onChangeSuccessConfirmYes(it) },
                { presenter.onChangeSuccessConfirmYes(it) })!!.show(
                childFragmentManager, CHANGE_USER_SUCCESSFULL_DIALOG_TAG
            )
        }
    }

    private fun showUserNotActivatedDialog(show: Boolean) {
        val dialog = childFragmentManager.findFragmentByTag(NOT_ACTIVATED_DIALOG_TAG) as BaseDialog?
        if (!show) {
            dialog?.dismiss()
            return
        }
        if (dialog == null) {
            // OK and close are reported separately through onUserNotActivatedDialogOK and
            // onUserNotActivatedDialogClose.
            app.dialogFactory.createUserNotActivatedDialog(
                this.resources,
                { presenter.onUserNotActivatedDialogOK(it) },
                { presenter.onUserNotActivatedDialogClose(it) }
            )!!
                .show(childFragmentManager, NOT_ACTIVATED_DIALOG_TAG)
        }
    }

    private fun showUserNotRegisteredDialog(show: Boolean) {
        val dialog = childFragmentManager.findFragmentByTag(NOT_REGISTERED_DIALOG_TAG) as BaseDialog?
        if (!show) {
            dialog?.dismiss()
            return
        }
        if (dialog == null) {
            // Same tag-based show and dismiss pattern as the other dialogs, with OK and close
            // routed to the not-registered handlers.
            app.dialogFactory.createUserNotRegisteredDialog(
                this.resources,
                { presenter.onUserNotRegisteredDialogOK(it) },
                { presenter.onUserNotRegisteredDialogClose(it) })!!
                .show(childFragmentManager, NOT_REGISTERED_DIALOG_TAG)
        }
    }

    /**
     * Dismisses only when the dialog is added and the manager has not saved its state. A dismiss
     * committed after state is saved raises IllegalStateException. Shares the "SUCCESS_DIALOG" tag
     * with showSuccessChangePassDialog.
     */
    fun hideSuccessChangePassDialog(fragmentManager: FragmentManager) {
        val newFragmentDialog = fragmentManager.findFragmentByTag("SUCCESS_DIALOG") as? SetPasswordSuccessDialog
        if (newFragmentDialog != null
            && newFragmentDialog.isAdded
            && !fragmentManager.isStateSaved
        ) {
            newFragmentDialog.dismiss()
        }
    }

    /**
     * clearFocus runs before the names are read, so the focus-lost handlers have already rewritten
     * the first-name text. The three fields are copied as shown into the view model's user before
     * presenter.checkChanges runs.
     */
    override fun onBackPressed() {
        UiUtils.hideSoftKeyboard(context, binding.firstNameProfile)
        clearFocus()
        presenter.viewModel.user?.firstName = binding.firstNameProfile.text.toString()
        presenter.viewModel.user?.lastName = binding.lastNameProfile.text.toString()
        presenter.viewModel.user?.middleName = binding.middleNameProfile.text.toString()
        presenter.checkChanges()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the @Inject fields are set before the base
        // class's onCreate runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot = false; the fragment manager attaches the returned root.
        binding = FragmentUserprofileEditBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Clears focus on every resume, so the phone focus requested in onViewCreated does not
        // persist once the screen resumes.
        clearFocus()
        setPashalka()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        // Assigning filters replaces any set in the layout.
        binding.birthDay.filters = arrayOf(
            DateInputFilter()
        )
        setTextViewHTML(binding.userprofileTextDisallowBooking, app.getString(R.string.userprofile_text_disallow_booking))

        binding.firstNameProfile.onFocusChangeListener = FirstNameFocusChangeListener()
        binding.firstNameProfile.customSelectionActionModeCallback = disableCopyPaste
        // Each name field gets the same setup: a focus listener, copy and paste blocked,
        // FIO_InputFilter replacing any layout filters, and a watcher that sends the full text to
        // the presenter after each edit.
        binding.firstNameProfile.filters = arrayOf(FIO_InputFilter())
        binding.firstNameProfile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                presenter.onFirstNameChanged(binding.firstNameProfile.text.toString())
            }
        })

        binding.middleNameProfile.onFocusChangeListener = MiddleNameFocusChangeListener()
        binding.middleNameProfile.customSelectionActionModeCallback = disableCopyPaste
        binding.middleNameProfile.filters = arrayOf(FIO_InputFilter())
        binding.middleNameProfile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                presenter.onMiddleNameChanged(binding.middleNameProfile.text.toString())
            }
        })

        binding.lastNameProfile.onFocusChangeListener = LastNameFocusChangeListener()
        binding.lastNameProfile.customSelectionActionModeCallback = disableCopyPaste
        binding.lastNameProfile.filters = arrayOf(FIO_InputFilter())
        binding.lastNameProfile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The last-name field reports to onSecondNameChanged.
                presenter.onSecondNameChanged(binding.lastNameProfile.text.toString())
            }
        })

        binding.city.addTextChangedListener(cityWatcher)
        binding.city.movementMethod = null
        binding.birthDayBtn.setOnClickListener { presenter.onBirthdayClick() }
        onPhoneChangedListener = PhoneHelper.getMaskedListener(binding.phone) { extractedValue ->
                presenter.savePhone(extractedValue)
        }
        // "+" is written and the cursor placed after it before the masked listener is attached, so
        // this prefill does not reach presenter.savePhone.
        binding.phone.setText("+")
        binding.phone.setSelection(1)
        binding.phone.requestFocus()
        binding.phone.addTextChangedListener(onPhoneChangedListener)
        // Gaining focus on the phone field dismisses any snackbar.
        binding.phone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                dismissSnackbar()
            }

        }
        binding.phoneLayout.isErrorEnabled = false
        binding.phoneLayout.error = null

        // The birth date is validated twice per edit. The inner watcher validates the formatted
        // text and stores the result in dateError. The ValueListener validates the extracted
        // value, reports it through onBirthDateTextChanged, and sets both the hint and the layout
        // error.
        onBDChangedListener = MaskedTextChangedListener(MvpStringFormatter.dateMask, binding.birthDay, object : TextWatcher {
            // Holds the text captured in beforeTextChanged, so onTextChanged can tell whether this
            // edit changed anything.
            var txt = ""
            override fun afterTextChanged(s: Editable?) {
                val error = presenter.validateBirthday(s.toString())
                presenter.viewModel.dateError = error
                binding.birthDayLayout.hint = error ?: app.getString(R.string.birth_date)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                txt = binding.birthDay.text.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The hint is reset to birth_date only when the text changed, compared
                // case-insensitively.
                if(!txt.equals(s.toString(), true)){
                    binding.birthDayLayout.hint = app.getString(R.string.birth_date)
                }

            }
        }
        ,object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String,
                    tailPlaceholder: String
                ) {
                    presenter.onBirthDateTextChanged(extractedValue)
                    val hint = presenter.validateBirthday(extractedValue)
                    binding.birthDayLayout.hint = hint ?: app.getString(R.string.birth_date)
                    binding.birthDayLayout.error = hint
                }

        })
        binding.birthDay.addTextChangedListener(onBDChangedListener)
        binding.birthDay.error = null

        // The presenter is told first, then both boxes are set by hand so exactly one stays
        // checked, even if the tapped box toggled itself off.
        binding.cbMale.setOnClickListener {
            presenter.onMaleClicked()
            binding.cbMale.isChecked = true
            binding.cbFemale.isChecked = false
        }
        binding.cbFemale.setOnClickListener {
            presenter.onFemaleClicked()
            binding.cbMale.isChecked = false
            binding.cbFemale.isChecked = true
        }

        binding.profileChangePassword.setOnClickListener { presenter.setPassword() }

        // RxBinding's checkedChanges emits the current state on subscribe, so presenter.iWantSpam
        // is called once at startup and then on every toggle. disposeOnDestroyWith ties the
        // subscription to this fragment.
        binding.iWantSpam.checkedChanges().subscribe { presenter.iWantSpam(it) }
            .disposeOnDestroyWith(this)

        // The tap view and ivDelCity both call presenter.onCityIconClicked.
        binding.profileCityTapView.clicks()
            .subscribe {
                presenter.onCityIconClicked()
            }
            .disposeOnDestroyWith(this)

        binding.saveChanges.clicks()
            .subscribe {
                clearFocus()
                // With a first-name error, the view scrolls to cityLayout and the first name is
                // not copied into the user. The last and middle names are always copied before
                // presenter.saveUser.
                if (presenter.viewModel.firstNameHasError()) {
                    UiUtils.scrollToView(binding.editProfileScrollView, binding.cityLayout)
                } else {
                    presenter.viewModel.user?.firstName = binding.firstNameProfile.text.toString()
                }
                presenter.viewModel.user?.lastName = binding.lastNameProfile.text.toString()
                presenter.viewModel.user?.middleName = binding.middleNameProfile.text.toString()
                presenter.saveUser()
            }
            .disposeOnDestroyWith(this)
        setTextViewHTML(binding.tvIWantSpam, app.getString(R.string.lk_iwantspam_txt))
        binding.ivDelCity.setOnClickListener {
            presenter.onCityIconClicked()
        }
        // Attached last, after every other wiring step.
        binding.cbProfileMiddlenameExists.setOnCheckedChangeListener(middleNameExistsCheckListener)
    }

    // Replaces the text while the given watcher is detached
    fun setText(et: EditText?, tw: TextWatcher?, str: String, allowEmpty:Boolean = false) {
        if (et == null) {
            return
        }
        tw?.let {
            et.removeTextChangedListener(tw);
        }
        if (!TextUtils.isEmpty(str) && str.compareTo(et.getText().toString()) != 0) {
            et.setText(str);
        }
        if (allowEmpty) {
            et.setText(str);
        }
        tw?.let {
            et.addTextChangedListener(tw);
        }
    }

    /**
     * Reuses a dialog already registered under "SUCCESS_DIALOG", or creates one. It is shown only
     * if not added and state is not saved. showNow commits at once, so dialog.dialog exists on the
     * next line for setCanceledOnTouchOutside.
     */
    fun showSuccessChangePassDialog(fragmentManager: FragmentManager) {
        var dialog = fragmentManager.findFragmentByTag("SUCCESS_DIALOG") as? SetPasswordSuccessDialog
        if (dialog == null) {
            dialog = SetPasswordSuccessDialog.newInstance(app.getString(R.string.lk_pass_changed), true)
        }
        if (!dialog.isAdded && !fragmentManager.isStateSaved) {
            dialog.isCancelable = true
            dialog.showNow(fragmentManager, "SUCCESS_DIALOG")
            dialog.dialog?.setCanceledOnTouchOutside(true)
        }
    }


    override fun onCreatePresenter(): UserProfileEditFragmentPresenter {
        // Built from the injected fields, so it needs injection to have run, as in onCreate.
        return UserProfileEditFragmentPresenter(
            errorHandler,
            resourceManager,
            userInteractor,
            schedulersProvider,
            phoneValidationService
        )
    }

    override fun onCreateStateModel(): BaseStateModel {
        return BaseStateModel()
    }

    override fun onCreateViewModel(): UserProfileEditViewModel {
        // Returns UserProfileEditViewModel.instance rather than constructing a new view model
        // here.
        return UserProfileEditViewModel.instance
    }

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var phoneValidationService: PhoneValidationService


    /**
     * Forwards the picker's year, zero-based month and day unchanged to
     * presenter.onBirthDatePicked.
     */
    inner class OnBirthDatePicked : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            presenter.onBirthDatePicked(year, monthOfYear, dayOfMonth)
        }
    }

    /**
     * Tags for looking up dialogs in childFragmentManager. Each show*Dialog method uses one, and
     * that lookup is what stops duplicates.
     */
    companion object {
        const val AD_AGREEMENT_DIALOG_TAG = "AD_AGREEMENT_DIALOG_TAG"
        const val NOT_REGISTERED_DIALOG_TAG = "NOT_REGISTERED_DIALOG_TAG"
        const val NOT_ACTIVATED_DIALOG_TAG = "NOT_ACTIVATED_DIALOG_TAG"
        const val CHANGE_USER_CONFIRM_DIALOG_TAG = "CHANGE_USER_CONFIRM_DIALOG_TAG"
        const val CHANGE_USER_SUCCESSFULL_DIALOG_TAG = "CHANGE_USER_SUCCESSFULL_DIALOG_TAG"
    }
}
