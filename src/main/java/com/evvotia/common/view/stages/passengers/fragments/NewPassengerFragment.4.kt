package com.evvotia.common.view.stages.passengers.fragments

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import com.evvotia.common.ResourceIds
import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.common.digits
import com.evvotia.common.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.common.view.utils.PhoneHelper
import watchers.DocumentNumberWatcher

/**
 * Form for a new passenger's contact and identity fields. Each field has a value LiveData and an
 * error LiveData in NewPassengerViewModel, and the observers in initViewModel keep the views in
 * step with them.
 */
class NewPassengerFragment :
    BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(),
    TextView.OnEditorActionListener {

    private lateinit var binding: FragmentNewPassengerBinding
    private var firstNameTextWatcher = FirstNameTextWatcher()
    private var lastNameTextWatcher = LastNameTextWatcher()
    private val onEmailChangedListener = OnEmailChanged()
    private var onPhoneChangedListener: DocumentNumberWatcher? = null

    /**
     * Copies every edit of the first-name field into the view model as a plain String, including
     * the empty string when the field is cleared.
     */
    inner class FirstNameTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.firstName = s.toString()
        }
    }

    inner class LastNameTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.lastName = s.toString()
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner and touches binding, so this must run after
     * binding is assigned, and the observers go away with the view.
     */
    private fun initViewModel() {
        val viewModel = presenter.viewModel
        //контактный е-мэйл в пассажире
        viewModel.emailLiveData.observe(viewLifecycleOwner) {
            // A null email is ignored. An empty one is still written to the field but keeps the
            // observer attached.
            it?.let { email ->
                setText(binding.actvContactEmail, onEmailChangedListener, email)
                // After the first non-empty email the observer is dropped, so later emailLiveData
                // values no longer overwrite what the user types.
                if (!TextUtils.isEmpty(email)) {
                    viewModel.emailLiveData
                        .removeObservers(viewLifecycleOwner)
                }
                // Runs after setText so the "has text" flag reflects the new field content.
                binding.run { updateHintPosition(binding.tilContactEmailLayout, actvContactEmail, actvContactEmail.hasFocus(), !(actvContactEmail.text == null || actvContactEmail.text!!.isEmpty())) }
            }
        }
        viewModel.emailErrorLiveData.observe(viewLifecycleOwner) { onEmailErrorChanged(it) }
        viewModel.phoneLiveData.observe(viewLifecycleOwner) { onPhoneChanged(viewModel, it) }
        viewModel.phoneErrorLiveData.observe(viewLifecycleOwner) { onPhoneErrorChanged(it) }
        viewModel.firstNameLiveData.observe(viewLifecycleOwner) { onFirstNameChanged(viewModel, it) }
        viewModel.firstNameErrorLiveData.observe(viewLifecycleOwner) { onFirstNameErrorChanged(it) }
        viewModel.lastNameLiveData.observe(viewLifecycleOwner) { onLastNameChanged(viewModel, it) }
        viewModel.lastNameErrorLiveData.observe(viewLifecycleOwner) { onLastNameErrorChanged(it) }
        viewModel.middleNameLiveData.observe(viewLifecycleOwner) { onMiddleNameChanged(viewModel, it) }
        viewModel.middleNameErrorLiveData.observe(viewLifecycleOwner) { onMiddleNameErrorChanged(viewModel, it) }
        viewModel.birthDayTextLiveData.observe(viewLifecycleOwner) { onBirthDayTextChanged(viewModel, it) }
        viewModel.birthDayErrorLiveData.observe(viewLifecycleOwner) { onBirthDayErrorChanged(it) }
        viewModel.dateOfDutyTextLiveData.observe(viewLifecycleOwner) { onDateOfDutyTextChanged(viewModel, it) }
        viewModel.noDateOfDutyCheckedLiveData
            .observe(viewLifecycleOwner) { onNoDateOfDutyCheckedChanged(it) }
        viewModel.dateOfDutyErrorLiveData
            .observe(viewLifecycleOwner) { onDateOfDutyErrorChanged(it) }
        viewModel.maleCheckedLiveData
            .observe(viewLifecycleOwner) { onMaleCheckedChanged(it) }
        viewModel.genderEnabledLiveData.observe(viewLifecycleOwner) { onGenderEnabledChanged(it) }
        viewModel.documentNumberLiveData.observe(viewLifecycleOwner) { onDocumentNumberChanged(it) }
        viewModel.documentNumberErrorLiveData.observe(viewLifecycleOwner) { onDocumentNumberErrorChanged(it) }
        viewModel.docNumberRuntimeErrorLiveData
            .observe(viewLifecycleOwner) { onDocNumberRuntimeErrorChanged(it) }
        viewModel.documentTypeLiveData.observe(viewLifecycleOwner) { onDocumentTypeChanged(viewModel, it) }
        viewModel.millitatyCategoryLiveData.observe(viewLifecycleOwner) { onMilitaryCategoryChanged(viewModel, it) }
        viewModel.documentCountryLiveData.observe(viewLifecycleOwner) { onDocumentCountryChanged(viewModel, it) }
        viewModel.documentCountryErrorLiveData.observe(viewLifecycleOwner) { onDocumentCountryErrorChanged(it) }
        viewModel.militaryCategoryErrorLiveData.observe(viewLifecycleOwner) { onMilitaryCategoryErrorChanged(it) }
        viewModel.loyalityCardLiveData.observe(viewLifecycleOwner) { onLoyalityCardChanged(it) }
        viewModel.loyalityCardErrorLiveData.observe(viewLifecycleOwner) { onLoyalityCardErrorChanged(it) }
    }

    /**
     * A null or empty message clears the error state; any other text becomes both the hint and the
     * error.
     */
    private fun onEmailErrorChanged(text: String?) {
            binding.tilContactEmailLayout.isErrorEnabled = !TextUtils.isEmpty(text)
            if (TextUtils.isEmpty(text)) {
                binding.llEmail.setBackgroundColor(
                    resources.getColor(ResourceIds.color.transparent)
                )
                binding.tilContactEmailLayout.hint =
                    getString(ResourceIds.string.passengers_email_eng)
                binding.tilContactEmailLayout.setHintTextAppearance(ResourceIds.style.HintTextPassengerAppearance)
                binding.tilContactEmailLayout.defaultHintTextColor =
                    ColorStateList.valueOf(resources.getColor(ResourceIds.color.main_color_g))
                binding.actvContactEmail.setTextColor(getEditTextColor())
            } else {
                binding.llEmail.setBackgroundColor(
                    resources.getColor(ResourceIds.color.main_color_active_C)
                )
                binding.tilContactEmailLayout.hint = text
                binding.tilContactEmailLayout.defaultHintTextColor = ColorStateList.valueOf(
                    resources.getColor(
                        ResourceIds.color.main_color_active
                    )
                )
                binding.tilContactEmailLayout.error = text
                binding.tilContactEmailLayout.setHintTextAppearance(ResourceIds.style.HintErrorTextPassengerAppearance)
                binding.actvContactEmail.setTextColor(
                    resources.getColor(ResourceIds.color.main_color_active)
                )
                // An empty field gets the email hint string as its text while in error. Unlike the
                // first-name case, this does not check focus.
                if (TextUtils.isEmpty(binding.actvContactEmail.text)) {
                    setText(binding.actvContactEmail, onEmailChangedListener, getString(ResourceIds.string.passengers_email_eng))
                }
            }
            binding.run { updateHintPosition(binding.tilContactEmailLayout, binding.actvContactEmail, binding.actvContactEmail.hasFocus(), !(binding.actvContactEmail.text == null || binding.actvContactEmail.text!!.isEmpty())) }
    }

    private fun onPhoneChanged(
        viewModel: NewPassengerViewModel,
        text: String?
    ) {
        // Null phone values are skipped entirely, leaving the field as it was.
        if (text != null) {
            var number = text
            // Masked unless it is a "+7" number with more than 11 digits
            if (number.isNotEmpty() && (!number.contains("+7") || number.digits().length <= 11)) {
                number = PhoneHelper.formatWithMaskForConfirmation(number)
            }
            binding.tietContactPhoneEdit.setText(number)
            // As with email, the first non-empty phone value detaches this observer, and later
            // phone updates are ignored.
            if (!TextUtils.isEmpty(number)) {
                viewModel.phoneLiveData
                    .removeObservers(viewLifecycleOwner)
            }
            binding.run { updateHintPosition(binding.tilContactPhoneLayout, binding.tietContactPhoneEdit, binding.tietContactPhoneEdit.hasFocus(), !(binding.tietContactPhoneEdit.text == null || binding.tietContactPhoneEdit.text!!.isEmpty())) }
        }
    }

    private fun onPhoneErrorChanged(text: String?) {
        binding.tilContactPhoneLayout.isErrorEnabled = !TextUtils.isEmpty(text)
        if (TextUtils.isEmpty(text)) {
            binding.llPhone.setBackgroundColor(
                resources.getColor(ResourceIds.color.transparent)
            )
            binding.vPhoneDiv.setBackgroundColor(
                resources.getColor(ResourceIds.color.main_color_g2)
            )
            binding.tilContactPhoneLayout.hint =
                getString(ResourceIds.string.passengers_mobile_phone_number)
            binding.tilContactPhoneLayout.setHintTextAppearance(ResourceIds.style.HintTextPassengerAppearance)
            binding.tilContactPhoneLayout.defaultHintTextColor =
                ColorStateList.valueOf(resources.getColor(ResourceIds.color.main_color_g))
            binding.tietContactPhoneEdit.setTextColor(getEditTextColor())
        } else {
            binding.llPhone.setBackgroundColor(
                resources.getColor(ResourceIds.color.main_color_active_C)
            )
            binding.vPhoneDiv.setBackgroundColor(
                resources.getColor(ResourceIds.color.main_color_active)
            )
            binding.tilContactPhoneLayout.hint = text
            binding.tilContactPhoneLayout.defaultHintTextColor = ColorStateList.valueOf(
                resources.getColor(
                    ResourceIds.color.main_color_active
                )
            )
            binding.tilContactPhoneLayout.error = text
            binding.tilContactPhoneLayout.setHintTextAppearance(ResourceIds.style.HintErrorTextPassengerAppearance)
            binding.tietContactPhoneEdit.setTextColor(
                resources.getColor(ResourceIds.color.main_color_active)
            )
            // Only an empty field is rewritten while in error; typed text stays untouched.
            if (TextUtils.isEmpty(binding.tietContactPhoneEdit.text)) {
                setText(binding.tietContactPhoneEdit, onPhoneChangedListener, "")
            }
        }
        binding.run { updateHintPosition(binding.tilContactPhoneLayout, binding.tietContactPhoneEdit, binding.tietContactPhoneEdit.hasFocus(), !(binding.tietContactPhoneEdit.text == null || binding.tietContactPhoneEdit.text!!.isEmpty())) }
    }

    private fun onFirstNameChanged(
        viewModel: NewPassengerViewModel,
        text: String?
    ) {
        // Null is shown as an empty field.
        setText(binding.tietFirstName, firstNameTextWatcher, text ?: "")
        // The placeholder text itself does not clear the error
        if ((!TextUtils.isEmpty(text)) && getString(ResourceIds.string.first_name)
                .compareTo(text!!, ignoreCase = true) != 0
        )
            // This is reached only for non-empty text, so the text!! above cannot fail. Clearing a
            // field to empty leaves any existing error in place.
            viewModel.firstNameError = null
        binding.run { updateHintPosition(binding.tilFirstNameLayout, binding.tietFirstName, binding.tietFirstName.hasFocus(), !(binding.tietFirstName.text == null || binding.tietFirstName.text!!.isEmpty())) }
    }

    private fun onFirstNameErrorChanged(text: String?) {
        binding.tilFirstNameLayout.isErrorEnabled = !TextUtils.isEmpty(text)
        if (TextUtils.isEmpty(text)) {
            binding.llFirstName.setBackgroundColor(
                resources.getColor(
                    ResourceIds.color.transparent
                )
            )
            binding.vFirstNameDiv.setBackgroundColor(
                resources.getColor(ResourceIds.color.main_color_g2)
            )
            binding.tilFirstNameLayout.hint = getString(ResourceIds.string.first_name)
            binding.tilFirstNameLayout.setHintTextAppearance(ResourceIds.style.HintTextPassengerAppearance)
            binding.tietFirstName.setTextColor(getEditTextColor())
        } else {
            binding.llFirstName.setBackgroundColor(
                resources.getColor(ResourceIds.color.main_color_active_C)
            )
            binding.vFirstNameDiv.setBackgroundColor(
                resources.getColor(ResourceIds.color.main_color_active)
            )
            binding.tilFirstNameLayout.hint = text
            binding.tilFirstNameLayout.error = text
            binding.tilFirstNameLayout.setHintTextAppearance(ResourceIds.style.HintErrorTextPassengerAppearance)
            binding.tietFirstName.setTextColor(
                resources.getColor(ResourceIds.color.main_color_active)
            )
            // While the field is empty and unfocused, the placeholder name string is put into the
            // field. onFirstNameChanged treats that exact text (in any case) as no input, so it
            // does not clear the error. The focus check keeps the placeholder out of a field the
            // user is editing.
            if (TextUtils.isEmpty(binding.tietFirstName.text) && !binding.tietFirstName.hasFocus()) {
                setText(binding.tietFirstName, firstNameTextWatcher, getString(ResourceIds.string.first_name))
            }
        }
        // Must follow the setText above so hint placement sees the placeholder.
        binding.run { updateHintPosition(binding.tilFirstNameLayout, binding.tietFirstName, binding.tietFirstName.hasFocus(), !(binding.tietFirstName.text == null || binding.tietFirstName.text!!.isEmpty())) }
    }

    private fun onLastNameChanged(
        viewModel: NewPassengerViewModel,
        text: String?
    ) {
        setText(binding.tietLastName, lastNameTextWatcher, text ?: "")
        // The placeholder text itself does not clear the error
        if ((!TextUtils.isEmpty(text)) && getString(ResourceIds.string.second_name)
                .compareTo(text!!, ignoreCase = true) != 0
        )
            // Same rule as for the first name: empty text or the second_name placeholder, compared
            // without case, keeps the last-name error.
            viewModel.lastNameError = null
        binding.run { updateHintPosition(binding.tilLastNameLayout, binding.tietLastName, binding.tietLastName.hasFocus(), !(binding.tietLastName.text == null || binding.tietLastName.text!!.isEmpty())) }
    }

}
