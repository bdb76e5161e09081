/*
 * Drives a new-passenger form: it wires the country field, the gender checkboxes and the
 * serial-number help button, then on save validates each field and scrolls to the first failure.
 * Validation results are written as error strings or flags into presenter.viewModel, and some are
 * read back from the TextInputLayout isErrorEnabled flags. savePassenger has to fill those errors
 * before scrollToError reads them, since scrollToError only inspects state and never validates.
 * The presenter is asked to finish only when no error branch matches. The input-mask listeners and
 * plain TextWatchers kept as fields are detached as a group by removeDocumentTextChangedListeners,
 * so watchers for the document number field do not pile up across document types.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.mticketing.view.utils.Anim
import com.evvotia.mticketing.view.utils.InterceptingNestedScrollView
import com.evvotia.mticketing.view.utils.StringUtils
import com.evvotia.mticketing.view.utils.UiUtils
import com.redmadrobot.inputmask.MaskedTextChangedListener

/**
 * Form screen for adding a passenger, built on the project's presenter, state-model and view-model
 * base fragment, and also registered as an editor-action listener.
 */
class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(), TextView.OnEditorActionListener {
    /**
     * One mask listener per document type, plus one for the birth date; each is kept in a field so
     * the same instance can later be removed from its EditText.
     */
    private var passportNumberChangedListener: MaskedTextChangedListener? = null
    private var passportForeignNumberChangedListener: MaskedTextChangedListener? = null
    private var birthCertNumberChangedListener: MaskedTextChangedListener? = null
    private var millitaryNumberChangedListener: MaskedTextChangedListener? = null
    private var foreignDocumentNumberChangedListener: MaskedTextChangedListener? = null
    private var onBDChangedListener: MaskedTextChangedListener? = null
    /**
     * Plain watchers paired one-to-one with the mask listeners above, all attached to the document
     * number field.
     */
    private var docPassportNumberChangedListener : TextWatcher ? = null
    private var docPassportForeignNumberChangedListener: TextWatcher? = null
    private var docBirthCertNumberChangedListener: TextWatcher? = null
    private var docMilitaryNumberChangedListener: TextWatcher? = null
    private var docForeignNumberChangedListener: TextWatcher? = null

    /**
     * Registers the click and focus handlers before the base class's onActivityCreated runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // On each focus change the hint position is recomputed from the focus state and whether
        // the country text is non-empty; null text counts as empty through the ?: false fallback.
        requireView().findViewById<TextInputEditText>(R.id.tietCountry).onFocusChangeListener =
            View.OnFocusChangeListener {view, hasFocus -> updateHintPosition(requireView().findViewById<TextInputLayout>(R.id.tilCountryLayout), requireView().findViewById<TextInputEditText>(R.id.tietCountry), hasFocus, requireView().findViewById<TextInputEditText>(R.id.tietCountry).text?.isNotEmpty()?:false)
        }
        // Tapping the country field opens the document country selection instead of relying on
        // typed input.
        requireView().findViewById<TextInputEditText>(R.id.tietCountry).setOnClickListener {
            selectDocumentCountry()
        }

        // Both boxes get the "USER_TAP" tag whichever one is tapped, which marks the gender as
        // chosen by the user; the view model gets isMaleChecked and any shown gender error is
        // hidden and cleared.
        cbMale.setOnClickListener {
            cbMale.tag = "USER_TAP"
            cbFemale.tag = "USER_TAP"
            cbMale.isChecked = true
            presenter.viewModel.isMaleChecked = true
            Anim.hideView_Alpha(tvGenderError, 250, 0, View.GONE)
            tvGenderError.text = null
        }
        cbFemale.setOnClickListener {
            cbMale.tag = "USER_TAP"
            cbFemale.tag = "USER_TAP"
            cbFemale.isChecked = true
            presenter.viewModel.isMaleChecked = false
            Anim.hideView_Alpha(tvGenderError, 250, 0, View.GONE)
            tvGenderError.text = null
        }

        requireView().findViewById<View>(R.id.flDocumentSerialNumberHelp).setOnClickListener { showSerialNumberHelp() }

        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Acts only while the birth date field still shows the birth_date placeholder text, compared
     * case-insensitively after trimming.
     */
    private fun prepareBirthDate(){
        val birth = getString(R.string.birth_date)
        val birthDateString = tietBirthDate.text.toString()

        // trim { it <= ' ' } strips leading and trailing spaces and control characters, so "
        // Birth date\n" still matches a "birth date" placeholder; compareTo(...) == 0 means equal.
        if(birth.compareTo(birthDateString.trim({ it <= ' ' }), ignoreCase = true) == 0){
            // The mask listener is detached around setText so that clearing the field does not run
            // it, and it is reattached right after.
            tietBirthDate.removeTextChangedListener(onBDChangedListener)
            if(presenter.viewModel.birthDayHasError()) tietBirthDate.setText("")
            tietBirthDate.addTextChangedListener(onBDChangedListener)
            tietBirthDate.setTextColor(getEditTextColor())
        }
    }

    /**
     * Removes both the mask listener and the plain watcher of every document type, so the next
     * type's listeners can be installed on a field with none left over.
     */
    private fun removeDocumentTextChangedListeners(){
        tietDocumentNumber.removeTextChangedListener(passportNumberChangedListener)
        tietDocumentNumber.removeTextChangedListener(docPassportNumberChangedListener)

        tietDocumentNumber.removeTextChangedListener(passportForeignNumberChangedListener)
        tietDocumentNumber.removeTextChangedListener(docPassportForeignNumberChangedListener)

        tietDocumentNumber.removeTextChangedListener(birthCertNumberChangedListener)
        tietDocumentNumber.removeTextChangedListener(docBirthCertNumberChangedListener)

        tietDocumentNumber.removeTextChangedListener(millitaryNumberChangedListener)
        tietDocumentNumber.removeTextChangedListener(docMilitaryNumberChangedListener)

        tietDocumentNumber.removeTextChangedListener(foreignDocumentNumberChangedListener)
        tietDocumentNumber.removeTextChangedListener(docForeignNumberChangedListener)
    }

    /**
     * Order matters here: every error is set in the view model or the layouts first, and only then
     * does scrollToError decide whether the presenter may finish.
     */
    private fun savePassenger() {
        clearEditTextFocus()

        Utils.hideKeyboard(activity)

        // Runs before scrollToError, which reads the name layouts' isErrorEnabled flags.
        checkFioErrors(false)

        // isGenderEnabled is used as the flag that the gender error must be shown; scrollToError
        // branches on the same flag.
        if (presenter.viewModel.isGenderEnabled) {
            Anim.showView_Alpha(tvGenderError, 250, 0)
            tvGenderError.text = getString(R.string.new_passenger_gender_error)
        } else {
            Anim.hideView_Alpha(tvGenderError, 250, 0, View.GONE)
            tvGenderError.text = null
        }
        // The typed number is copied into the view model only if no document error is already
        // flagged; otherwise the stored value is validated again.
        if (!presenter.viewModel.documentNumberHasError()) {
            presenter.viewModel.documentNumber = tietDocumentNumber.text.toString()
        }
        // The validator receives the format message for each document type plus a generic one, and
        // its result becomes documentNumberError.
        presenter.viewModel.documentNumberError = presenter.passengersValidationService.isValidDocNumber(
            presenter.viewModel.documentType,
            presenter.viewModel.documentNumber,
            getString(R.string.passenger_passport_number_length_format),
            getString(R.string.passenger_passport_foreign_number_length_format),
            getString(R.string.passenger_birth_cert_number_format),
            getString(R.string.passenger_millitary_card_number_format),
            getString(R.string.passenger_foreign_document_number_format),
            getString(R.string.passenger_common_wrong_format),
            false)

        // A country is required only for FOREIGN_DOCUMENT. The error is only ever set here, never
        // cleared, so a message set earlier stays in place.
        if(presenter.viewModel.documentCountry == null && presenter.viewModel.documentType == PassengerDocument.Type.FOREIGN_DOCUMENT) {
            presenter.viewModel.documentCountryError = getString(R.string.passenger_foreign_document_country_needed)
        }

        // Validates the view model's birthDayText, not the field text, with separate messages for
        // empty, badly formatted, too young and too old.
        presenter.viewModel.birthDayError = presenter.passengersValidationService.isValidBirthDate(
            presenter.viewModel.birthDayText,
            getString(R.string.passenger_empty_field_error),
            getString(R.string.passenger_birth_date_wrong_format),
            getString(R.string.passenger_birth_date_too_young),
            getString(R.string.passenger_birth_date_too_old),
            false)

        // The loyalty number is validated when a loyalty card type is chosen or a number was typed in
        if ((presenter.viewModel.loyalityCard != null && !TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tvLoyalityType).text.toString().trim { it <= ' ' }))
            || !TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).editableText.toString().trim { it <= ' ' })) {
            // Example: "  1234 " becomes "1234" before the format check.
            val loyalityNumber = requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).editableText.toString().trim { it <= ' ' }
            // An invalid number only sets loyalityCardError; a valid one clears the layout error
            // and passes the trimmed number to the presenter.
            if(!StringUtils.isLoyalityCardNumberValid(loyalityNumber)) {
                presenter.viewModel.loyalityCardError = getString(R.string.passenger_loyality_number_length_error)
            } else {
                requireView().findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout).isErrorEnabled = false
                presenter.setLoyalityNumber(requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).editableText.toString().trim { it <= ' ' })
            }
        }

        // Email and phone checks come from the application-wide command factory rather than from
        // the passenger validation service.
        val commandFactory = MTicketingApplication.INSTANCE.commandFactory

        val emailValidationError = commandFactory.validationCommand50.getEmailValidationError(
            presenter.viewModel.email.defaultValueIfNull())

        // An empty email is optional: a validator error counts only when something was entered.
        if (!emailValidationError.isNullOrEmpty() && !TextUtils.isEmpty(presenter.viewModel.email)) {
            presenter.viewModel.emailError = getString(R.string.passenger_correct_email_required)
        }

        val phoneValidationError = commandFactory.validationCommand50.getPhoneValidationError(
            presenter.viewModel.phone.defaultValueIfNull())

        // A phone of just "+" is treated as not entered, like an empty one, so a bare prefix
        // raises no error.
        if (!phoneValidationError.isNullOrEmpty() && !TextUtils.isEmpty(presenter.viewModel.phone) && presenter.viewModel.phone != "+") {
            presenter.viewModel.phoneError = getString(R.string.passenger_correct_phone_required)
        }

        // Keyboard hiding and onDoneClicked run only when scrollToError finds no error.
        val errors = scrollToError()
        if (!errors) {
            UiUtils.hideSoftKeyboard(requireContext(), view)
            presenter.onDoneClicked(requireContext())
        }
    }

    // Scrolls to the first field with an error; returns true if there is one
    private fun scrollToError(): Boolean {
        // Starts as true; only the else branch, reached when every check passes, sets it to false.
        var hasError = true
        // Branches are checked top to bottom and only the first match runs, so with both an email
        // and a phone error only the email field is scrolled to. The order is document number,
        // country, last, first and middle name, birth date, gender, loyalty card, email, phone.
        when {
            presenter.viewModel.documentNumberHasError() -> {
                // post queues the scroll behind work already pending on the UI thread, such as
                // relayout for newly shown error text, so the target position is up to date.
                requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger).post(Runnable {
                    UiUtils.scrollToView(requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger), tilDocumentNumberLayout)
                })
            }
            !presenter.viewModel.documentCountryError.isNullOrEmpty() -> {
                // The country, middle name and loyalty branches also request focus; the others
                // only scroll.
                requireView().findViewById<TextInputEditText>(R.id.tietCountry).requestFocus()
                requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger).post(Runnable {
                    UiUtils.scrollToView(requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger), requireView().findViewById<TextInputLayout>(R.id.tilCountryLayout))
                })
            }
            requireView().findViewById<TextInputLayout>(R.id.tilLastNameLayout).isErrorEnabled -> {
                requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger).post(Runnable {
                    UiUtils.scrollToView(requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger), requireView().findViewById<TextInputLayout>(R.id.tilLastNameLayout))
                })
            }
            requireView().findViewById<TextInputLayout>(R.id.tilFirstNameLayout).isErrorEnabled -> {
                requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger).post(Runnable {
                    UiUtils.scrollToView(requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger), requireView().findViewById<TextInputLayout>(R.id.tilFirstNameLayout))
                })
            }
            requireView().findViewById<TextInputLayout>(R.id.tilMiddleNameLayout).isErrorEnabled -> {
                tietMiddleName.requestFocus()
                requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger).post(Runnable {
                    UiUtils.scrollToView(requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger), requireView().findViewById<TextInputLayout>(R.id.tilMiddleNameLayout))
                })
            }
            requireView().findViewById<TextInputLayout>(R.id.tilBirthDateLayout).isErrorEnabled -> {
                requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger).post(Runnable {
                    UiUtils.scrollToView(requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger), requireView().findViewById<TextInputLayout>(R.id.tilBirthDateLayout))
                })
            }
            // Gender has no input layout, so the scroll targets the error text view itself.
            presenter.viewModel.isGenderEnabled -> {
                requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger).post(Runnable {
                    UiUtils.scrollToView(requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger), tvGenderError)
                })
            }
            // This branch reads the layout's isErrorEnabled flag, not loyalityCardError, so
            // setting the error string alone does not select it.
            requireView().findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout).isErrorEnabled -> {
                requireView().findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout).requestFocus()
                requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger).post(Runnable {
                    UiUtils.scrollToView(requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger), requireView().findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout))
                })
            }
            !presenter.viewModel.emailError.isNullOrEmpty() -> {
                requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger).post(Runnable {
                    UiUtils.scrollToView(requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger), requireView().findViewById<TextInputLayout>(R.id.tilEmailLayout))
                })
            }
            !presenter.viewModel.phoneError.isNullOrEmpty() -> {
                requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger).post(Runnable {
                    UiUtils.scrollToView(requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger), requireView().findViewById<TextInputLayout>(R.id.tilPhoneLayout))
                })
            }
            else -> {
                hasError = false
            }
        }
        return hasError
    }
}
