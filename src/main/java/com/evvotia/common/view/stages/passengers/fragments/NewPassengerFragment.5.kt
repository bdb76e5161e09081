package com.evvotia.common.view.stages.passengers.fragments

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import watchers.DocumentNumberWatcher
import com.evvotia.common.ResourceIds
import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.common.view.views.filters.DateInputFilter

// Shows the passenger form.
class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(), TextView.OnEditorActionListener {

    private lateinit var binding: FragmentNewPassengerBinding

    private var onBirthDateChangedListener: DocumentNumberWatcher? = null
    private var onDateOfDutyChangedListener: DocumentNumberWatcher? = null
    private var lastNameTextWatcher: LastNameTextWatcher? = null
    private var middleNameTextWatcher: MiddleNameTextWatcher? = null

    /**
     * Copies every edit of the last name field into the view model once the edit is done.
     */
    inner class LastNameTextWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.lastName = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
    }

    private fun onLastNameChanged(s: String?) {

        // handle lastname error
        binding.tilLastNameLayout.isErrorEnabled = !TextUtils.isEmpty(s)

        if (TextUtils.isEmpty(s)) {
            binding.llLastName.setBackgroundColor(resources.getColor(ResourceIds.color.transparent))
            binding.vLastNameDiv.setBackgroundColor(resources.getColor(ResourceIds.color.main_color_g2))

            binding.tilLastNameLayout.hint = getString(ResourceIds.string.second_name)
            binding.tilLastNameLayout.setHintTextAppearance(ResourceIds.style.HintTextPassengerAppearance)
            binding.tietLastName.setTextColor(editTextColor)
        } else {
            binding.llLastName.setBackgroundColor(resources.getColor(ResourceIds.color.main_color_active_C))
            binding.vLastNameDiv.setBackgroundColor(resources.getColor(ResourceIds.color.main_color_active))

            // The error message is also used as the hint, replacing the field label.
            binding.tilLastNameLayout.hint = s
            binding.tilLastNameLayout.error = s
            binding.tilLastNameLayout.setHintTextAppearance(ResourceIds.style.HintErrorTextPassengerAppearance)
            binding.tietLastName.setTextColor(resources.getColor(ResourceIds.color.main_color_active))

            // An empty, unfocused field gets the label text written into it, so the error state
            // stays visible without focus.
            if (TextUtils.isEmpty(binding.tietLastName.text) && !binding.tietLastName.hasFocus()) {
                setText(binding.tietLastName, lastNameTextWatcher, getString(ResourceIds.string.second_name))
            }
        }

        // Runs after any label text is written, so the hint position matches the field's final
        // content.
        updateHintPosition(binding.tilLastNameLayout, binding.tietLastName, binding.tietLastName.hasFocus(),
                binding.tietLastName.text != null && !TextUtils.isEmpty(binding.tietLastName.text.toString()))
    }

    private fun onMiddleNameChanged(v: NewPassengerViewModel, s: String?) {

        // set middleName to localized layout field
        setText(binding.tietMiddleName, middleNameTextWatcher, if (TextUtils.isEmpty(s)) "" else s!!)
        updateHintPosition(binding.tilMiddleNameLayout, binding.tietMiddleName, binding.tietMiddleName.hasFocus(),
            binding.tietMiddleName.text != null && !TextUtils.isEmpty(binding.tietMiddleName.text.toString()))

        if (!TextUtils.isEmpty(s)) {

            // turn on No middle name checkbox if entered '-' in Middle name field
            if (s == "-") {
                setCbMiddleNameNotExistsChecked(true)
            }

            // The field may hold the middle name label, written there on error. Matching it
            // ignoring case leaves the error in place, and any other text clears it.
            if (getString(ResourceIds.string.middle_name).compareTo(s!!, true) != 0) {
                v.middleNameError = null
            }
        }
    }

    private fun onMiddleNameErrorChanged(v: NewPassengerViewModel, s: String?) {

        // handle middlename error
        binding.tilMiddleNameLayout.isErrorEnabled = !TextUtils.isEmpty(s)

        if (!TextUtils.isEmpty(s)) {
            binding.llMiddleName.setBackgroundColor(resources.getColor(ResourceIds.color.main_color_active_C))
            binding.vMiddleNameDiv.setBackgroundColor(resources.getColor(ResourceIds.color.main_color_active))
            binding.vMiddleNameDiv.visibility = View.VISIBLE

            // The error message is also used as the hint, replacing the field label.
            binding.tilMiddleNameLayout.hint = s
            binding.tilMiddleNameLayout.error = s
            binding.tilMiddleNameLayout.setHintTextAppearance(ResourceIds.style.HintErrorTextPassengerAppearance)
            binding.tietMiddleName.setTextColor(resources.getColor(ResourceIds.color.main_color_active))

            // An empty, unfocused field gets the label text written into it, so the error state
            // stays visible without focus.
            if (TextUtils.isEmpty(binding.tietMiddleName.text) && !binding.tietMiddleName.hasFocus()) {
                setText(binding.tietMiddleName, middleNameTextWatcher, getString(ResourceIds.string.middle_name))
            }
        } else {
            binding.llMiddleName.setBackgroundColor(resources.getColor(ResourceIds.color.transparent))
            binding.vMiddleNameDiv.setBackgroundColor(resources.getColor(ResourceIds.color.main_color_g2))
            // the divider stays visible only for foreign documents
            binding.vMiddleNameDiv.visibility = if (v.documentType != PassengerDocument.Type.FOREIGN_DOCUMENT
                    && v.documentType != PassengerDocument.Type.PASSPORT_FOREIGN) View.GONE else View.VISIBLE

            binding.tilMiddleNameLayout.hint = getString(ResourceIds.string.middle_name)
            binding.tilMiddleNameLayout.setHintTextAppearance(ResourceIds.style.HintTextPassengerAppearance)
            binding.tietMiddleName.setTextColor(editTextColor)
        }

        updateHintPosition(binding.tilMiddleNameLayout, binding.tietMiddleName, binding.tietMiddleName.hasFocus(),
                binding.tietMiddleName.text != null && !TextUtils.isEmpty(binding.tietMiddleName.text.toString()))
    }

    private fun onBirthDateChanged(v: NewPassengerViewModel, s: String?) {

        // set birthdate to localized layout field
        var birthDate = s!!.trim { it <= ' ' }
        // Text that is not blank is shown trimmed. Blank text shows the birth date label while an
        // error is set, otherwise nothing.
        if (!TextUtils.isEmpty(birthDate)) {
            birthDate = s.trim { it <= ' ' }
        } else if (v.birthDayHasError()) {
            birthDate = getString(ResourceIds.string.birth_date)
        } else
            birthDate = ""

        setText(binding.tietBirthDate, onBirthDateChangedListener, birthDate)

        // This checks the untrimmed s. A whitespace-only s such as "  " writes "" to the field but
        // still moves the cursor and clears the error.
        if (!TextUtils.isEmpty(s)) {
            // The cursor moves to the end of the newly set text.
            binding.tietBirthDate.setSelection(binding.tietBirthDate.text.toString().length)
            v.birthDayError = ""
        }

        updateHintPosition(binding.tilBirthDateLayout, binding.tietBirthDate, binding.tietBirthDate.hasFocus(),
                binding.tietBirthDate.text != null && !TextUtils.isEmpty(binding.tietBirthDate.text.toString()))
    }

    private fun onBirthDateErrorChanged(s: String?) {

        // handle birthday error
        var birthDate: String

        binding.tilBirthDateLayout.isErrorEnabled = !TextUtils.isEmpty(s)

        if (!TextUtils.isEmpty(s)) {
            binding.llBirthDay.setBackgroundColor(resources.getColor(ResourceIds.color.main_color_active_C))
            binding.vBirthDayDiv.setBackgroundColor(resources.getColor(ResourceIds.color.main_color_active))

            binding.tilBirthDateLayout.hint = s
            binding.tilBirthDateLayout.error = s
            binding.tilBirthDateLayout.setHintTextAppearance(ResourceIds.style.HintErrorTextPassengerAppearance)
            binding.tietBirthDate.setTextColor(resources.getColor(ResourceIds.color.main_color_active))

            // The label is written only into an empty field. Entered text is kept.
            if (TextUtils.isEmpty(binding.tietBirthDate.text)) {
                // Set empty filter
                binding.tietBirthDate.filters = arrayOf()

                birthDate = getString(ResourceIds.string.birth_date)

                setText(binding.tietBirthDate, onBirthDateChangedListener, birthDate)

                binding.tietBirthDate.setSelection(binding.tietBirthDate.text?.length ?: 0)
            }
        } else {
            binding.llBirthDay.setBackgroundColor(resources.getColor(ResourceIds.color.transparent))
            binding.vBirthDayDiv.setBackgroundColor(resources.getColor(ResourceIds.color.main_color_g2))

            binding.tilBirthDateLayout.hint = getString(ResourceIds.string.birth_date)
            binding.tilBirthDateLayout.setHintTextAppearance(ResourceIds.style.HintTextPassengerAppearance)
            // Restores the date filter removed while the error label filled the field.
            binding.tietBirthDate.filters = arrayOf<InputFilter>(DateInputFilter())
            binding.tietBirthDate.setTextColor(editTextColor)
        }

        updateHintPosition(binding.tilBirthDateLayout, binding.tietBirthDate, binding.tietBirthDate.hasFocus(),
                binding.tietBirthDate.text != null && !TextUtils.isEmpty(binding.tietBirthDate.text.toString()))
    }

    private fun onDateOfDutyChanged(v: NewPassengerViewModel, s: String?) {

        // set date of duty to localized layout field
        var dateOfDuty = s!!.trim { it <= ' ' }
        // Text that is not blank is shown trimmed. Blank text shows the date of duty label while
        // an error is set, otherwise nothing.
        if (!TextUtils.isEmpty(dateOfDuty)) {
            dateOfDuty = s.trim { it <= ' ' }
        } else if (v.dateOfDutyHasError()) {
            dateOfDuty = getString(ResourceIds.string.date_of_duty)
        } else
            dateOfDuty = ""

        setText(binding.tietDateOfDuty, onDateOfDutyChangedListener, dateOfDuty)

        // This checks the untrimmed s. A whitespace-only s writes "" to the field but still moves
        // the cursor and clears the error.
        if (!TextUtils.isEmpty(s)) {
            binding.tietDateOfDuty.setSelection(binding.tietDateOfDuty.text.toString().length)
            v.dateOfDutyError = ""
        }

        updateHintPosition(binding.tilDateOfDutyLayout, binding.tietDateOfDuty, binding.tietDateOfDuty.hasFocus(),
                binding.tietDateOfDuty.text != null && !TextUtils.isEmpty(binding.tietDateOfDuty.text.toString()))
    }

    private fun onDateOfDutyExistsChanged(b: Boolean?) {

        // set 'isDateOfDutyExists' switch state
        if (b != null) {
            binding.cbDateOfDutyExists.isChecked = b
        }
    }

    private fun onDateOfDutyErrorChanged(s: String?) {

        // handle date of duty error
        var dateOfDuty: String

        binding.tilDateOfDutyLayout.isErrorEnabled = !TextUtils.isEmpty(s)

        if (!TextUtils.isEmpty(s)) {
            binding.llDateOfDuty.setBackgroundColor(resources.getColor(ResourceIds.color.main_color_active_C))

            binding.tilDateOfDutyLayout.hint = s
            binding.tilDateOfDutyLayout.error = s
            binding.tilDateOfDutyLayout.setHintTextAppearance(ResourceIds.style.HintErrorTextPassengerAppearance)
            binding.tietDateOfDuty.setTextColor(resources.getColor(ResourceIds.color.main_color_active))

            if (TextUtils.isEmpty(binding.tietDateOfDuty.text)) {
                // Set empty filter
                binding.tietDateOfDuty.filters = arrayOf()

                dateOfDuty = getString(ResourceIds.string.date_of_duty)

                setText(binding.tietDateOfDuty, onDateOfDutyChangedListener, dateOfDuty)
                binding.tietDateOfDuty.setSelection(binding.tietDateOfDuty.text?.length ?: 0)
            }
        } else {
            binding.llDateOfDuty.setBackgroundColor(resources.getColor(ResourceIds.color.transparent))

            binding.tilDateOfDutyLayout.hint = getString(ResourceIds.string.date_of_duty)
            binding.tilDateOfDutyLayout.setHintTextAppearance(ResourceIds.style.HintTextPassengerAppearance)
            binding.tietDateOfDuty.filters = arrayOf<InputFilter>(DateInputFilter())
            binding.tietDateOfDuty.setTextColor(editTextColor)
        }

        updateHintPosition(binding.tilDateOfDutyLayout, binding.tietDateOfDuty, binding.tietDateOfDuty.hasFocus(),
                binding.tietDateOfDuty.text != null && !TextUtils.isEmpty(binding.tietDateOfDuty.text.toString()))
    }

    private fun onGenderChanged(male: Boolean?) {

        // set buttons state accordingly to 'isMale' param
        binding.cbMale.isSelected = male!!
        binding.cbFemale.isSelected = !male

        binding.cbMale.isChecked = male
        binding.cbFemale.isChecked = !male
    }

}
