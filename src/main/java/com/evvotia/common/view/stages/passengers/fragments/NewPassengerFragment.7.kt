package com.evvotia.common.view.stages.passengers.fragments

import textwatchers.DocumentNumberWatcher
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.utils.Utils
import com.evvotia.common.view.stages.passengers.viewmodel.NewPassengerViewModel

class NewPassengerFragment: BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(),
    TextView.OnEditorActionListener {
    private lateinit var binding: FragmentNewPassengerBinding

    private var onBirthDateChangedListener: DocumentNumberWatcher? = null

    private var onDateOfDutyChangedListener: DocumentNumberWatcher? = null

    private var loyalityCardNumberTextListener: TextWatcher? = null

    private fun onPickBirthDateButtonClick() {
        Utils.hideKeyboard(activity)
        val textInputEditText = binding.tietBirthDate
        val charSequence = "${binding.tietBirthDate.text}"
        val string = getString(R.string.birth_date)

        // The placeholder is removed case-sensitively, though prepareBirthDate compares it
        // ignoring case. A field holding only the placeholder becomes empty before the picker
        // opens.
        textInputEditText.setText(charSequence.replace(string, "", false).trim { it <= ' ' })
        presenter.onPickBirthDateClick()
    }

    private fun onPickDateOfDutyButtonClick() {
        val textInputEditText = binding.tietDateOfDuty
        val charSequence = "${binding.tietDateOfDuty.text}"
        val string = getString(R.string.date_of_duty)

        textInputEditText.setText(charSequence.replace(string, "", false).trim { it <= ' ' })
        presenter.onPickDateOfDutyClick()
    }

    private fun prepareBirthDate() {
        val fragmentNewPassengerBinding = binding
        val string = getString(R.string.birth_date)
        if (string.equals("${fragmentNewPassengerBinding.tietBirthDate.text}".trim { it <= ' ' }, true)) {
            // The listener is detached so that clearing the placeholder does not count as a user
            // edit, and it is attached again right after. The text is cleared only when the view
            // model reports a birth date error.
            fragmentNewPassengerBinding.tietBirthDate.removeTextChangedListener(onBirthDateChangedListener)
            if (presenter.viewModel.birthDayHasError()) {
                fragmentNewPassengerBinding.tietBirthDate.setText("")
            }
            fragmentNewPassengerBinding.tietBirthDate.addTextChangedListener(onBirthDateChangedListener)
            fragmentNewPassengerBinding.tietBirthDate.setTextColor(getEditTextColor())
        }
    }

    private fun prepareDateOfDuty() {
        val fragmentNewPassengerBinding = binding
        val string = getString(R.string.date_of_duty)
        if (string.equals("${fragmentNewPassengerBinding.tietDateOfDuty.text}".trim { it <= ' ' }, true)) {
            // This follows the same placeholder rule as prepareBirthDate, using the date of duty
            // text and its error check.
            fragmentNewPassengerBinding.tietDateOfDuty.removeTextChangedListener(onDateOfDutyChangedListener)
            if (presenter.viewModel.dateOfDutyHasError()) {
                fragmentNewPassengerBinding.tietDateOfDuty.setText("")
            }
            fragmentNewPassengerBinding.tietDateOfDuty.addTextChangedListener(onDateOfDutyChangedListener)
            fragmentNewPassengerBinding.tietDateOfDuty.setTextColor(getEditTextColor())
        }
    }

    companion object {
        private fun onActivityCreatedBirthDateClick(fragment: NewPassengerFragment, view: View) {
            fragment.onPickBirthDateButtonClick()
        }

        private fun onActivityCreatedSerialHelpClick(fragment: NewPassengerFragment, view: View) {
            fragment.showSerialNumberHelp()
        }

        private fun onActivityCreatedSaveClick(fragment: NewPassengerFragment, view: View) {
            // Focus moves to the clicked view first, so a field being edited can lose focus and
            // run its focus-change handling, such as document number trimming, before saving.
            view.requestFocus()
            fragment.savePassenger()
        }

        private fun onLoyalityCardTextClick(fragment: NewPassengerFragment, binding: FragmentNewPassengerBinding, view: View?) {
            val tempLoyalityCardError = fragment.presenter.viewModel.getLoyalityCardError()
            // The placeholder is cleared only while there is no loyalty card error, so an error
            // message stays visible. A click clears it whatever the focus state.
            if (tempLoyalityCardError == null || tempLoyalityCardError.isEmpty()) {
                if (fragment.getString(R.string.new_passenger_loyality_card_number).equals("${binding.tietLoyalityCardNumber.text}", true)) {
                    binding.tietLoyalityCardNumber.removeTextChangedListener(fragment.loyalityCardNumberTextListener)
                    binding.tietLoyalityCardNumber.setText("")
                    binding.tietLoyalityCardNumber.addTextChangedListener(fragment.loyalityCardNumberTextListener)
                }
            }

            // This uses the field's live focus rather than a passed flag, because a click does not
            // report focus.
            fragment.updateHintPosition(
                binding.tilLoyalityCardNumberLayout,
                binding.tietLoyalityCardNumber,
                binding.tietLoyalityCardNumber.hasFocus(),
                !binding.tietLoyalityCardNumber.text.isNullOrEmpty()
            )
        }

        private fun onLoyalityCardFocusChange(
            fragment: NewPassengerFragment,
            binding: FragmentNewPassengerBinding,
            view: View?, hasFocus: Boolean
        ) {
            val tempLoyalityCardError = fragment.presenter.viewModel.getLoyalityCardError()
            if (tempLoyalityCardError == null || tempLoyalityCardError.isEmpty()) {
                if (fragment.getString(R.string.new_passenger_loyality_card_number).equals("${binding.tietLoyalityCardNumber.text}", true)) {
                    // On focus change, the placeholder is cleared only when the field gains focus.
                    if (hasFocus) {
                        binding.tietLoyalityCardNumber.removeTextChangedListener(fragment.loyalityCardNumberTextListener)
                        binding.tietLoyalityCardNumber.setText("")
                        binding.tietLoyalityCardNumber.addTextChangedListener(fragment.loyalityCardNumberTextListener)
                    }
                }
            }

            fragment.updateHintPosition(
                binding.tilLoyalityCardNumberLayout,
                binding.tietLoyalityCardNumber,
                binding.tietLoyalityCardNumber.hasFocus(),
                !binding.tietLoyalityCardNumber.text.isNullOrEmpty()
            )
        }

        private fun onLoyalityCardClearClick(fragment: NewPassengerFragment, view: View?) {
            // Without a loyalty card nothing happens, and the keyboard stays open.
            if (fragment.presenter.viewModel.loyalityCard != null) {
                Utils.hideKeyboard(fragment.requireActivity())
                fragment.presenter.clearLoyality()
            }
        }

        private fun onDocTypeClick(fragment: NewPassengerFragment, view: View?) {
            fragment.selectDocumentType()
        }

        private fun onDocTypeFocusChange(
            fragment: NewPassengerFragment,
            binding: FragmentNewPassengerBinding,
            view: View?, hasFocus: Boolean
        ) {
            fragment.updateHintPosition(
                binding.tilDocTypeLayout,
                binding.tietDocType,
                hasFocus,
                !binding.tietDocType.text.isNullOrEmpty()
            )
        }

        private fun onDocTypeEndIconClick(fragment: NewPassengerFragment, view: View?) {
            fragment.selectDocumentType()
        }

        private fun onMillitaryCategoryClick(fragment: NewPassengerFragment, view: View?) {
            fragment.selectMillitaryCardCategory()
        }

        private fun onMillitaryCategoryFocusChange(
            fragment: NewPassengerFragment,
            binding: FragmentNewPassengerBinding,
            view: View?, hasFocus: Boolean
        ) {
            fragment.updateHintPosition(
                binding.tilMillitaryCardCategoryLayout,
                binding.tietMillitaryCardCategory,
                hasFocus,
                !binding.tietMillitaryCardCategory.text.isNullOrEmpty()
            )
        }

        private fun onMillitaryCategoryEndIconClick(fragment: NewPassengerFragment, view: View?) {
            fragment.selectMillitaryCardCategory()
        }

        private fun onDateOfDutyClick(fragment: NewPassengerFragment, view: View?) {
            fragment.onPickDateOfDutyButtonClick()
        }

        private fun onDocumentNumberFocusChange(
            fragment: NewPassengerFragment,
            binding: FragmentNewPassengerBinding,
            view: View?, hasFocus: Boolean
        ) {
            // Watchers and filters come off first so the rewrites below are neither reformatted by
            // a watcher nor rejected by an input filter; filters are set again only after the new
            // number reaches the view model.
            fragment.removeDocumentTextChangedListeners()
            binding.tietDocumentNumber.filters = arrayOf<InputFilter?>()
            if (!hasFocus) {
                // Strip surrounding blanks and dashes until the number neither starts nor ends with '-'
                while (!binding.tietDocumentNumber.text.isNullOrEmpty() && (binding.tietDocumentNumber.text?.last() == '-' || binding.tietDocumentNumber.text?.first() == '-')) {
                    // The predicate drops every end character up to '-' in code order, so '+' and
                    // ',' go too, not just dashes. For example, " -12-34- " becomes "12-34", and
                    // inner dashes stay.
                    binding.tietDocumentNumber.setText("${binding.tietDocumentNumber.text}".trim { it <= ' ' }.trim { it <= '-' })
                }
                if (fragment.presenter.viewModel.documentNumberHasError()) {
                    val documentNumberWithOutHint = "${binding.tietDocumentNumber.text}".trim { it <= ' ' }.trim { it <= '-' }
                    // When trimming leaves nothing, the serial number hint is written in as real
                    // text in the active colour. Focusing the field again removes it in the branch
                    // below.
                    binding.tietDocumentNumber.setText(if (TextUtils.isEmpty(documentNumberWithOutHint)) fragment.getSerialNumberHint() else documentNumberWithOutHint)
                    binding.tietDocumentNumber.setTextColor(fragment.resources.getColor(R.color.main_color_active))
                }
            } else {
                // The comparison ignores case but not surrounding blanks, so only text equal to
                // the hint is cleared.
                if (fragment.getSerialNumberHint().equals("${binding.tietDocumentNumber.text}", true)) {
                    binding.tietDocumentNumber.setText("")
                }
                binding.tietDocumentNumber.setTextColor(fragment.getEditTextColor())
                // The cursor goes to the end of whatever text is left, which is zero after a
                // cleared hint.
                binding.tietDocumentNumber.setSelection("${binding.tietDocumentNumber.text}".length)
            }

            // This is the field text as shown, which can be the hint text written in above.
            fragment.presenter.viewModel.setDocumentNumber("${binding.tietDocumentNumber.text}")
            fragment.setDocumentNumberFilters()
            fragment.updateHintPosition(
                binding.tilDocumentNumberLayout,
                binding.tietDocumentNumber,
                hasFocus,
                !binding.tietDocumentNumber.text.isNullOrEmpty()
            )
        }
    }
}
