package com.evvotia.common.view.stages.passengers.fragments

import textwatchers.DocumentNumberWatcher
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.d_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.utils.Utils
import com.evvotia.common.view.dialogs.FullScreenDialog
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.common.view.utils.DateParser
import com.evvotia.common.view.utils.StringUtils
import java.text.ParseException

class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(),
    TextView.OnEditorActionListener {

    private lateinit var binding: FragmentNewPassengerBinding
    private var onBirthDateChangedListener: DocumentNumberWatcher? = null
    private var onDateOfDutyChangedListener: DocumentNumberWatcher? = null
    private val onEmailChangedListener = OnEmailChanged()

    companion object

    override fun onStateChanged(stateModel: NewPassengerFragmentStateModel) {
        super.onStateChanged(stateModel)

        // The flag is cleared after the picker opens so that the next state update does not open
        // it a second time.
        if (stateModel.showBirthDatePicker) {
            var birthDate = presenter.viewModel.pickedBirthDate
            // With no picked date, the typed text is parsed instead. If parsing fails, the picker
            // opens with null and nothing is stored.
            if (birthDate == null) {
                val dateParser = DateParser()
                try {
                    birthDate = dateParser.parsePassengerBirthDate(binding.tietBirthDate.text.toString())
                    presenter.viewModel.pickedBirthDate = birthDate
                } catch (ex: ParseException) {
                    presenter.viewModel.pickedBirthDate = null
                }
            }

            showBirthDatePicker(birthDate)
            stateModel.showBirthDatePicker = false
        }

        if (stateModel.showDateOfDutyPicker) {
            var dateOfDuty = presenter.viewModel.pickedDateOfDuty
            if (dateOfDuty == null) {
                val dateParser = DateParser()
                try {
                    dateOfDuty = dateParser.parsePassengerBirthDate(binding.tietDateOfDuty.text.toString())
                    presenter.viewModel.pickedDateOfDuty = dateOfDuty
                } catch (ex: ParseException) {
                    presenter.viewModel.pickedDateOfDuty = null
                }
            }

            showDateOfDutyDatePicker(dateOfDuty)
            stateModel.showDateOfDutyPicker = false
        }

        // A disabled button always gets the disabled tint, whatever the selected state says.
        if (binding.ivPickDateButton.isEnabled) {
            if (stateModel.isBirthDateSelected) {
                binding.ivPickDateButton.setColorFilter(resources.getColor(R.color.main_color_active))
            } else {
                binding.ivPickDateButton.setColorFilter(resources.getColor(R.color.main_color_b))
            }
        } else {
            binding.ivPickDateButton.setColorFilter(resources.getColor(com.google.android.material.R.color.mtrl_textinput_disabled_color))
        }

        if (binding.ivPickDateOfDutyButton.isEnabled) {
            if (stateModel.isDateOfDutySelected) {
                binding.ivPickDateOfDutyButton.setColorFilter(resources.getColor(R.color.main_color_active))
            } else {
                binding.ivPickDateOfDutyButton.setColorFilter(resources.getColor(R.color.main_color_b))
            }
        } else {
            binding.ivPickDateOfDutyButton.setColorFilter(resources.getColor(com.google.android.material.R.color.mtrl_textinput_disabled_color))
        }
    }

    // Distance from the top of the layout down to the field, at least 10dp
    private fun getTextInputLayoutTopSpace(textInputLayout: TextInputLayout, textInputEditText: AutoCompleteTextView): Int {
        var view: View = textInputEditText
        var paddingTop = 0
        // This sums each view's top offset while walking up the parents until it reaches the
        // layout's id. The field must sit inside the layout, or the walk runs past it and the
        // parent cast fails.
        do {
            paddingTop += view.top
            view = view.parent as View
        } while (view.id != textInputLayout.id)

        return Math.max(paddingTop, PixelUtil.dpToPx(requireContext(), 10))
    }

    fun setText(et: TextInputEditText?, tw: TextWatcher?, str: String) {
        if (et == null) {
            return
        }
        // The watcher is detached so this programmatic text change does not reach it as user
        // input.
        if (tw != null) {
            et.removeTextChangedListener(tw)
        }

        // The text is rewritten only when it differs, which avoids needless change events.
        if (str.compareTo(et.text.toString()) != 0) {
            et.setText(str)
        }

        if (tw != null) {
            et.addTextChangedListener(tw)
        }
    }

    private fun updateHintPosition(textInputLayout: TextInputLayout, textInputEditText: AutoCompleteTextView, hasFocus: Boolean, hasText: Boolean) {
        // Focus or text moves the content down 5dp. Otherwise the top space is put below the text,
        // which pulls it back up under the hint.
        if (hasFocus || hasText) {
            textInputLayout.setPadding(0, PixelUtil.dpToPx(requireContext(), 5), 0, 0)
            textInputEditText.setPadding(PixelUtil.dpToPx(requireContext(), 16), PixelUtil.dpToPx(requireContext(), 5), 0, 0)
        } else {
            textInputLayout.setPadding(0, 0, 0, 0)
            textInputEditText.setPadding(PixelUtil.dpToPx(requireContext(), 16), 0, 0, getTextInputLayoutTopSpace(textInputLayout, textInputEditText))
        }

        if (hasFocus) {
            textInputLayout.requestFocus()
            textInputEditText.requestFocus()

            // These fields are filled from a selection, so the keyboard is hidden instead of
            // shown.
            when (textInputEditText.id) {
                R.id.tietDocType -> {
                    Utils.hideKeyboard(requireActivity())
                    selectDocumentType()
                }

                R.id.tietMillitaryCardCategory -> {
                    Utils.hideKeyboard(requireActivity())
                    selectMillitaryCardCategory()
                }

                R.id.tietCountry -> {
                    Utils.hideKeyboard(requireActivity())
                    selectDocumentCountry()
                }
                else -> {
                    Utils.showKeyboard(textInputEditText)
                }
            }
        }
    }

    inner class FIO_InputFilter : InputFilter {
        override fun filter(cs: CharSequence, start: Int, end: Int, spanned: Spanned, dStart: Int, dEnd: Int): CharSequence {
            // Empty input is a deletion and always passes.
            if (cs == "") {
                return cs
            }

            // ё and Ё lie outside the а-я and А-Я ranges, so they are listed separately. The whole
            // inserted chunk must match, so one bad character in a paste drops all of it.
            val regex = "^[a-zA-Zа-яА-Я \\-ёЁъЪ]+$".toRegex()
            if (regex.matches(cs.toString())) {
                return cs
            } else {
                return ""
            }
        }
    }

    inner class FIO_CYR_InputFilter : InputFilter {
        var func: ((String) -> Unit)? = null
        override fun filter(cs: CharSequence, start: Int, end: Int, spanned: Spanned, dStart: Int, dEnd: Int): CharSequence {
            if (cs == "") {
                return cs
            }

            if (!StringUtils.isCyrillicCharacters(cs.toString())) {
                // The message is passed to func before the input is rejected. Nothing is reported
                // if func is null.
                func?.invoke("Используйте кириллицу или измените тип документа")
                return ""
            } else {
                return cs
            }
        }
    }

    inner class ActionModeCallback : ActionMode.Callback {
        /**
         * Returning false stops the action mode from starting, so no text selection menu appears.
         */
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {

        }
    }

    inner class DateOfDutyExistsCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Either way the stored date and its text are cleared. Only whether the field is
            // enabled differs.
            if (isChecked) {
                presenter.viewModel.pickedDateOfDuty = null
                presenter.viewModel.dateOfDutyText = ""
                enableDateOfDuty(false)
            } else {
                presenter.viewModel.pickedDateOfDuty = null
                presenter.viewModel.dateOfDutyText = ""
                enableDateOfDuty(true)
            }
        }
    }

    inner class BirthDateFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {

            // Trimming with <= ' ' removes control characters as well as spaces.
            val birthDateTextWithoutSpaces = binding.tietBirthDate.text.toString().trim { it <= ' ' }
            presenter.onBirthDateFocusChanged(hasFocus)

            if (!hasFocus) {
                // The watcher is detached so that the replaced text below is not handled as an
                // edit.
                binding.tietBirthDate.removeTextChangedListener(onBirthDateChangedListener)
                // When the field is empty and has an error, the field label is written in as its
                // text and coloured active.
                binding.tietBirthDate.setText(birthDateTextWithoutSpaces.ifEmpty { if (presenter.viewModel.birthDayHasError()) getString(R.string.birth_date) else "" })
                if (presenter.viewModel.birthDayHasError()) {
                    binding.tietBirthDate.setTextColor(resources.getColor(R.color.main_color_active))
                }
                binding.tietBirthDate.addTextChangedListener(onBirthDateChangedListener)
            } else {
                prepareBirthDate()
            }

            // The focus passed in is not used here. The view's current focus is read instead.
            updateHintPosition(binding.tilBirthDateLayout, binding.tietBirthDate, binding.tietBirthDate.isFocused, !binding.tietBirthDate.text.isNullOrEmpty())
        }
    }

    inner class BirthDateClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            prepareBirthDate()
        }
    }

    inner class DateOfDutyClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            prepareDateOfDuty()
        }
    }

    inner class DateOfDutyFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val dateOfDutyTextWithoutSpaces = binding.tietDateOfDuty.text.toString().trim { it <= ' ' }
            presenter.onDateOfDutyFocusChanged(hasFocus)

            if (!hasFocus) {
                binding.tietDateOfDuty.removeTextChangedListener(onDateOfDutyChangedListener)
                // When the field is empty and has an error, the label text is shown in it, as for
                // the birth date.
                binding.tietDateOfDuty.setText(dateOfDutyTextWithoutSpaces.ifEmpty { if (presenter.viewModel.dateOfDutyHasError()) getString(R.string.date_of_duty) else "" })
                if (presenter.viewModel.dateOfDutyHasError()) {
                    binding.tietDateOfDuty.setTextColor(resources.getColor(R.color.main_color_active))
                }
                binding.tietDateOfDuty.addTextChangedListener(onDateOfDutyChangedListener)
            } else {
                prepareDateOfDuty()
            }

            updateHintPosition(binding.tilDateOfDutyLayout, binding.tietDateOfDuty, binding.tietDateOfDuty.isFocused, !binding.tietDateOfDuty.text.isNullOrEmpty())
        }
    }

    inner class EmailFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val contactEmailTextWithoutSpaces = binding.actvContactEmail.text.toString().trim { it <= ' ' }
            // The watcher stays detached through every text change in this handler.
            binding.actvContactEmail.removeTextChangedListener(onEmailChangedListener)

            if (!hasFocus) {
                binding.actvContactEmail.setText(contactEmailTextWithoutSpaces.ifEmpty { if (presenter.viewModel.emailHasError()) getString(R.string.passengers_email_eng) else "" })
                if (presenter.viewModel.emailHasError()) {
                    binding.actvContactEmail.setTextColor(resources.getColor(R.color.main_color_active))
                }
            } else {
                // On focus, the label text placed there after an error is recognised without
                // regard to case. It is cleared from the field and from the stored email and
                // error.
                if (getString(R.string.passengers_email_eng).compareTo(binding.actvContactEmail.text.toString(), true) == 0 && presenter.viewModel.emailHasError()) {
                    binding.actvContactEmail.setText("")
                    presenter.viewModel.email = ""
                    presenter.viewModel.emailError = ""
                }
                dismissSnackbar()
            }

            binding.actvContactEmail.addTextChangedListener(onEmailChangedListener)

            updateHintPosition(binding.tilContactEmailLayout, binding.actvContactEmail, binding.actvContactEmail.isFocused, !binding.actvContactEmail.text.isNullOrEmpty())
        }
    }

    private fun createDeletePassengerWarningDialogLambda144(dialog: d_2) {
    }

    private fun showSerialNumberHelpLambda108(dialog: FullScreenDialog) {
    }
}
