package com.evvotia.common.view.stages.passengers.fragments

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R_2
import com.evvotia.common.api18.model.Passenger
import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.Utils
import com.evvotia.common.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.common.view.utils.Anim
import com.evvotia.common.view.utils.StringUtils
import com.evvotia.common.view.utils.UiUtils

class NewPassengerFragment :
    BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(),
    TextView.OnEditorActionListener {
    private lateinit var binding: FragmentNewPassengerBinding

    private fun savePassenger() {
        clearEditTextFocus()
        Utils.hideKeyboard(activity)
        // The name checks run without skipping empty fields. They mark errors on the name layouts,
        // which scrollToError() reads through isErrorEnabled.
        checkFioErrors(skipEmpty = false)

        if (presenter.viewModel.isGenderEnabled) {
            Anim.showView_Alpha(binding.tvGenderError, 250, 0)
            binding.tvGenderError.text = getString(R_2.string.new_passenger_gender_error)
        } else {
            Anim.hideView_Alpha(binding.tvGenderError, 250, 0, View.GONE)
            binding.tvGenderError.text = null
        }

        // The typed document number is copied into the view model only when it has no current
        // error; otherwise validation below checks the value already held there.
        if (!presenter.viewModel.documentNumberHasError()) {
            presenter.viewModel.documentNumber = binding.tietDocumentNumber.text.toString()
        }

        // The result is stored as the error text, and documentNumberHasError() later decides from
        // it whether scrollToError() stops at this field.
        presenter.viewModel.documentNumberError = presenter.passengersValidationService.isValidDocNumber(
            presenter.viewModel.documentType,
            presenter.viewModel.documentNumber,
            presenter.viewModel.documentCountry,
            getString(R_2.string.passenger_passport_number_length_format),
            getString(R_2.string.passenger_passport_foreign_number_length_format),
            getString(R_2.string.passenger_birth_cert_number_format),
            getString(R_2.string.passenger_millitary_document_number_format),
            getString(R_2.string.passenger_foreign_document_number_format),
            getString(R_2.string.passenger_med_birth_cert_number_format),
            getString(R_2.string.passenger_passport_loss_cert_number_format),
            getString(R_2.string.passenger_stateless_person_number_format),
            getString(R_2.string.passenger_residence_permit_number_format),
            getString(R_2.string.passenger_passport_seaman_number_format),
            getString(R_2.string.passenger_refugee_id_number_format),
            getString(R_2.string.passenger_return_cis_cert_number_format),
            getString(R_2.string.passenger_temp_asylum_cert_number_format),
            getString(R_2.string.passenger_prisoner_cert_number_format),
            getString(R_2.string.passenger_convicted_person_ident_number_format),
            getString(R_2.string.passenger_foreign_citizen_dipl_office_cert_number_format),
            getString(R_2.string.passenger_rus_temp_ident_card_number_format),
            getString(R_2.string.passenger_another_doc_number_format),
            getString(R_2.string.passenger_foreign_citizen_ident_number_format),
            getString(R_2.string.passenger_passport_diplomatic_number_format),
            getString(R_2.string.passenger_common_wrong_format),
            false
        )

        // A document country is required only for these seven document types. This branch only
        // sets the error and never clears it.
        if (presenter.viewModel.documentCountry == null && (presenter
                .viewModel.documentType === PassengerDocument.Type.FOREIGN_DOCUMENT || presenter.viewModel
                .documentType === PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON || presenter
                .viewModel.documentType === PassengerDocument.Type.RESIDENCE_PERMIT
                    || presenter.viewModel.documentType === PassengerDocument.Type.CONVICTED_PERSON_IDENTITY
                    || presenter.viewModel.documentType === PassengerDocument.Type
                .ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON || presenter.viewModel
                .documentType === PassengerDocument.Type.PASSPORT_SERVICE
                    || presenter.viewModel.documentType === PassengerDocument.Type.PASSPORT_DIPLOMAT)
        ) {
            presenter.viewModel.documentCountryError = getString(R_2.string.passenger_foreign_document_country_needed)
        }


        // Both military document types must have a category other than null or NONE, and a date of
        // duty. For any other type, the category error is reset to "".
        if (presenter.viewModel.documentType === PassengerDocument.Type.MILITARY_DOCUMENT ||
            presenter.viewModel.documentType === PassengerDocument.Type.MILITARY_CARD
        ) {
            if (presenter.viewModel
                    .millitaryCategory == null ||
                presenter.viewModel
                    .millitaryCategory === Passenger.MilitaryCategoryEnum.NONE
            ) {
                presenter.viewModel.militaryCategoryError = getString(R_2.string.passenger_foreign_document_country_needed)
            }
            presenter.viewModel
                .dateOfDutyError = presenter.passengersValidationService
                .isValidDateOfDuty(
                    presenter.viewModel
                        .dateOfDutyText,
                    getString(R_2.string.passenger_date_of_duty_wrong_format),
                    getString(R_2.string.passenger_date_of_duty_too_early),
                    getString(R_2.string.passenger_date_of_duty_too_old)
                )
        } else {
            presenter.viewModel.militaryCategoryError = ""
        }

        // The birth date is required, so an empty value gets the empty-field message.
        presenter.viewModel.birthDayError = presenter.passengersValidationService.isValidBirthDate(
            presenter.viewModel.birthDayText,
            getString(R_2.string.passenger_empty_field_error),
            getString(R_2.string.passenger_birth_date_wrong_format),
            getString(R_2.string.passenger_birth_date_too_young),
            getString(R_2.string.passenger_birth_date_too_old),
            false
        )

        // The loyalty card number is validated when a card type is chosen or a number is typed
        val loyalityCardEntered =
            (presenter.viewModel.loyalityCard != null &&
                    !TextUtils.isEmpty(binding.tvLoyalityType.text.toString().trim { it <= ' ' })) ||
                    !TextUtils.isEmpty(binding.tietLoyalityCardNumber.editableText.toString().trim { it <= ' ' })
        // The card number is checked only when a card type is shown with a loyalty card set, or
        // when a number has been typed. When both are blank, the step is skipped entirely.
        if (loyalityCardEntered) {
            if (!StringUtils.isLoyalityCardNumberValid(
                    binding.tietLoyalityCardNumber.editableText.toString().trim { it <= ' ' }
                )
            ) {
                presenter.viewModel.loyalityCardError = getString(R_2.string.passenger_loyality_number_length_error)
            } else {
                binding.tilLoyalityCardNumberLayout.isErrorEnabled = false
                // A valid number is passed on trimmed, after the layout error is switched off.
                presenter.setLoyalityNumber(binding.tietLoyalityCardNumber.editableText.toString().trim { it <= ' ' })
            }
        }

        val commandFactory: CommandFactory = MTicketingApplication.getCommandFactory()
        // An empty email is allowed. The error is set only when the validator returns a message
        // and the field is not empty.
        if (!commandFactory.validationCommand50.getEmailValidationError(
                defaultValueIfNull(presenter.viewModel.email)
            ).isNullOrEmpty()
            && !TextUtils.isEmpty(presenter.viewModel.email)
        ) {
            presenter.viewModel.emailError = getString(R_2.string.passenger_correct_email_required)
        }

        if (!commandFactory.validationCommand50.getPhoneValidationError(
                defaultValueIfNull(presenter.viewModel.phone)
            ).isNullOrEmpty()
            && !TextUtils.isEmpty(presenter.viewModel.phone) && presenter.viewModel.phone != "+"
        ) {
            presenter.viewModel.phoneError = getString(R_2.string.passenger_correct_phone_required)
        }

        // The form is submitted only when scrollToError() finds no error. Otherwise the screen
        // moves to the failing field and nothing is sent.
        if (!scrollToError()) {
            UiUtils.hideSoftKeyboard(requireContext(), view)
            presenter.onDoneClicked(requireContext())
        }
    }

    // Scrolls to the first field with an error; returns false when there is none
    private fun scrollToError(): Boolean {
        // The checks run in a fixed order, and only the first field with an error gets scrolled
        // to. A field placed earlier here hides errors in the fields after it.
        if (presenter.viewModel.documentNumberHasError()) {
            // The scroll is posted so it runs on a later turn of the UI thread, after
            // savePassenger() has finished applying its error changes.
            binding.svScrollNewPassenger.post {
                UiUtils.scrollToView(
                    binding.svScrollNewPassenger,
                    binding.tilDocumentNumberLayout
                )
            }
        } else if (!presenter.viewModel.militaryCategoryError.isNullOrEmpty()) {
            binding.svScrollNewPassenger.post {
                UiUtils.scrollToView(
                    binding.svScrollNewPassenger,
                    binding.tilMillitaryCardCategoryLayout
                )
            }
        } else if (!presenter.viewModel.dateOfDutyError.isNullOrEmpty()) {
            binding.svScrollNewPassenger.post {
                UiUtils.scrollToView(binding.svScrollNewPassenger, binding.tilDateOfDutyLayout)
            }
        } else if (!presenter.viewModel.documentCountryError.isNullOrEmpty()) {
            // For the country field, focus is requested before scrolling, as it is for the middle
            // name and the loyalty card layout.
            binding.tietCountry.requestFocus()
            binding.svScrollNewPassenger.post {
                UiUtils.scrollToView(
                    binding.svScrollNewPassenger,
                    binding.tilCountryLayout
                )
            }
        } else if (binding.tilLastNameLayout.isErrorEnabled) {
            binding.svScrollNewPassenger.post {
                UiUtils.scrollToView(
                    binding.svScrollNewPassenger,
                    binding.tilLastNameLayout
                )
            }
        } else if (binding.tilFirstNameLayout.isErrorEnabled) {
            binding.svScrollNewPassenger.post {
                UiUtils.scrollToView(
                    binding.svScrollNewPassenger,
                    binding.tilFirstNameLayout
                )
            }
        } else if (binding.tilMiddleNameLayout.isErrorEnabled) {
            binding.tietMiddleName.requestFocus()
            binding.svScrollNewPassenger.post {
                UiUtils.scrollToView(
                    binding.svScrollNewPassenger,
                    binding.tilMiddleNameLayout
                )
            }
        } else if (binding.tilBirthDateLayout.isErrorEnabled) {
            binding.svScrollNewPassenger.post {
                UiUtils.scrollToView(
                    binding.svScrollNewPassenger,
                    binding.tilBirthDateLayout
                )
            }
        } else if (presenter.viewModel.isGenderEnabled) {
            // Gender is checked through isGenderEnabled, the same flag that showed or hid
            // tvGenderError at the start of savePassenger().
            binding.svScrollNewPassenger.post { UiUtils.scrollToView(binding.svScrollNewPassenger, binding.llGenders) }
        } else if (binding.tilLoyalityCardNumberLayout.isErrorEnabled) {
            binding.tilLoyalityCardNumberLayout.requestFocus()
            binding.svScrollNewPassenger.post {
                UiUtils.scrollToView(
                    binding.svScrollNewPassenger,
                    binding.tilLoyalityCardNumberLayout
                )
            }
        } else if (!presenter.viewModel.emailError.isNullOrEmpty()) {
            binding.svScrollNewPassenger.post {
                UiUtils.scrollToView(
                    binding.svScrollNewPassenger,
                    binding.tilEmailLayout
                )
            }
        } else if (!presenter.viewModel.phoneError.isNullOrEmpty()) {
            binding.svScrollNewPassenger.post {
                UiUtils.scrollToView(
                    binding.svScrollNewPassenger,
                    binding.tilPhoneLayout
                )
            }
        } else {
            return false
        }
        return true
    }

}
