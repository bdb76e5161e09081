package com.evvotia.common.view.stages.passengers.fragments

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.evvotia.common.R
import com.evvotia.common.api18.model.Passenger
import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.stages.passengers.dialogs.SelectDocumentTypeDialog
import com.evvotia.common.view.stages.passengers.dialogs.SelectLoyalityTypeDialog
import com.evvotia.common.view.stages.passengers.viewmodel.NewPassengerViewModel

class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter,
        NewPassengerFragmentStateModel, NewPassengerViewModel>(),
    TextView.OnEditorActionListener {

    private lateinit var binding: FragmentNewPassengerBinding

    /**
     * Validates the last, first and middle name fields. On the first call it only clears the
     * firstRun flag and validates nothing, so the initial fill of the form shows no errors.
     */
    private fun checkFioErrors(skipEmpty: Boolean) {
        if (presenter.stateModel.firstRun) {
            presenter.stateModel.firstRun = false
        } else {
            // Trimming every char up to ' ' removes spaces and control characters at both ends, as
            // Java's trim does.
            var comapreString = binding.tietLastName.text.toString().trim { it <= ' ' }
            // If the field holds the same text as the "second name" label (case ignored) while an
            // error is already shown, it is validated as empty.
            if (getString(R.string.second_name).compareTo(
                    comapreString,
                    ignoreCase = true
                ) == 0 && presenter.viewModel.lastNameHasError()
            ) {
                comapreString = ""
            }

            // comapreString is never null here, so this reads as "text is non-empty, or empty
            // input must not be skipped". An empty field with skipEmpty set keeps its current
            // error state.
            if (comapreString?.isNotEmpty() != false || !skipEmpty) {
                // The selected train list may be null, so the direction passed on is then null
                // too.
                presenter.viewModel.setLastNameError(
                    presenter.passengersValidationService.isValidName(
                        presenter.viewModel.documentType,
                        presenter.viewModel.documentCountry,
                        presenter.stateModel.selectedTrains?.get(0)?.directionType,
                        comapreString,
                        getString(R.string.passenger_fio_cyr_format_short),
                        getString(R.string.passenger_empty_field_error),
                        getString(R.string.passenger_empty_field_error),
                        getString(R.string.passenger_empty_field_error),
                        getString(R.string.passenger_less_than_two_symb_error),
                        false
                    )
                )
            }

            comapreString = binding.tietFirstName.text.toString().trim { it <= ' ' }
            // Same label check as for the last name, against the "first name" label.
            if (getString(R.string.first_name).compareTo(
                    comapreString,
                    ignoreCase = true
                ) == 0 && presenter.viewModel.firstNameHasError()
            ) {
                comapreString = ""
            }

            if (comapreString?.isNotEmpty() != false || !skipEmpty) {
                presenter.viewModel.setFirstNameError(
                    presenter.passengersValidationService.isValidName(
                        presenter.viewModel.documentType,
                        presenter.viewModel.documentCountry,
                        presenter.stateModel.selectedTrains?.get(0)?.directionType,
                        comapreString,
                        getString(R.string.passenger_fio_cyr_format_short),
                        getString(R.string.passenger_empty_field_error),
                        getString(R.string.passenger_empty_field_error),
                        getString(R.string.passenger_empty_field_error),
                        getString(R.string.passenger_less_than_two_symb_error),
                        false
                    )
                )
            }

            comapreString = binding.tietMiddleName.text.toString().trim { it <= ' ' }
            // Unlike the other two names, matching the label is treated as empty whether or not an
            // error is shown.
            if (getString(R.string.middle_name).compareTo(
                    comapreString,
                    ignoreCase = true
                ) == 0
            ) {
                comapreString = ""
            }

            // A single dash leaves the middle name untouched
            if ("-".compareTo(comapreString, true) != 0) {
                if (comapreString?.isNotEmpty() != false || !skipEmpty) {
                    presenter.viewModel.setMiddleNameError(
                        presenter.passengersValidationService.isValidName(
                            presenter.viewModel.documentType,
                            presenter.viewModel.documentCountry,
                            presenter.stateModel.selectedTrains?.get(0)?.directionType,
                            comapreString,
                            getString(R.string.passenger_fio_cyr_format_short),
                            getString(R.string.passenger_empty_field_error),
                            getString(R.string.passenger_empty_field_error),
                            getString(R.string.passenger_empty_field_error),
                            getString(R.string.passenger_less_than_two_symb_error),
                            false
                        )
                    )
                } else {
                    // Empty and skipped: any shown error is removed and the view model gets the
                    // empty middle name.
                    presenter.viewModel.setMiddleNameError(null)
                    presenter.viewModel.setMiddleName(comapreString)
                }
            }
        }
    }

    internal fun clearEditTextFocus() {
        binding.tietFirstName.clearFocus()
        binding.tietLastName.clearFocus()
        binding.tietMiddleName.clearFocus()
        binding.tietBirthDate.clearFocus()
        binding.tietDocumentNumber.clearFocus()
        binding.actvContactEmail.clearFocus()
        binding.tietContactPhoneEdit.clearFocus()
        binding.tietLoyalityCardNumber.clearFocus()
    }

    private fun clearTextAndDismiss(selectDocumentTypeDialog: SelectDocumentTypeDialog) {
        // The number field takes focus before its text is cleared, and the dialog closes last.
        binding.tietDocumentNumber.requestFocus()
        binding.tietDocumentNumber.setText("")
        selectDocumentTypeDialog.dismiss()
    }

    // Replaces the URL span with a clickable and an underline span over the same range
    private fun createClickableLink(builder: SpannableStringBuilder, urlSpan: URLSpan) {
        // Start, end and flags are read before the URL span is removed. Once it is gone they can
        // no longer be read from the builder.
        val start = builder.getSpanStart(urlSpan)
        val end = builder.getSpanEnd(urlSpan)
        val flags = builder.getSpanFlags(urlSpan)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A click is forwarded to the original URL span, so the link target is unchanged.
                urlSpan.onClick(widget)
            }
        }
        val underline = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // Underlining is forced on, whatever the paint had set before.
                ds.isUnderlineText = true
            }
        }
        builder.setSpan(clickable, start, end, flags)
        builder.setSpan(underline, start, end, flags)
        // Only the URL span is removed. The two new spans keep its range and flags, so the link
        // text looks and acts the same.
        builder.removeSpan(urlSpan)
    }

    private fun createDeletePassengerWarningDialog(): BaseDialog =
        app.dialogFactory.createDeletePassengerWarningDialog(
            resources,
            { dialog ->
                presenter.onDeleteButtonClick()
                // The presenter's delete runs before the dialog closes.
                dialog.dismiss()
            },
            { dialog ->
                deleteWarningDismiss(dialog)
            }
        )

    private fun createLoyalityCardMilitaryWarningDialog(): BaseDialog =
        app.dialogFactory.createLoyalityCardMilitaryWarningDialog(
            resources,
            { dialog ->
                presenter.stateModel.previousType = null
                presenter.stateModel.previousDocumentNumber = null
                presenter.stateModel.previousCountry = null
                // The type is assigned only when it differs, so its setter does not run again for
                // the same type.
                if (presenter.viewModel.documentType != PassengerDocument.Type.MILITARY_DOCUMENT)
                    presenter.viewModel.documentType = PassengerDocument.Type.MILITARY_DOCUMENT
                dialog.dismiss()
            },
            { dialog ->
                presenter.viewModel.documentType = presenter.stateModel.previousType
                presenter.viewModel.documentNumber = presenter.stateModel.previousDocumentNumber
                presenter.viewModel.documentCountry = presenter.stateModel.previousCountry
                dialog.dismiss()
            },
            { dialog ->
                dialog.dismiss()
            }
        )

    private fun createSelectDocumentTypeDialog(): SelectDocumentTypeDialog {
        // Stale saved values from an earlier dialog are cleared, so a later cancel cannot restore
        // them.
        presenter.stateModel.previousType = null
        presenter.stateModel.previousDocumentNumber = null
        presenter.stateModel.previousCountry = null

        val selectDocumentTypeDialog = app.dialogFactory.createSelectDocumentTypeDialog(resources)
        selectDocumentTypeDialog.setAllowedDocTypes(presenter.stateModel.allowedDocTypes)
        selectDocumentTypeDialog.setPassportRfListener(
            getClickListener(PassengerDocument.Type.PASSPORT, selectDocumentTypeDialog)
        )
        selectDocumentTypeDialog.setBirthCertListener(
            getClickListener(
                PassengerDocument.Type.BIRTH_CERTIFICATE,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setForeignRfListener(
            getClickListener(
                PassengerDocument.Type.PASSPORT_FOREIGN,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setForeignListener(
            getClickListener(
                PassengerDocument.Type.FOREIGN_DOCUMENT,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setMillitaryDocumentListener {
            // The current type, number and country are saved first, so the loyalty-card warning
            // can put them back on cancel.
            presenter.stateModel.previousType = presenter.viewModel.documentType
            presenter.stateModel.previousDocumentNumber = presenter.viewModel.documentNumber
            presenter.stateModel.previousCountry = presenter.viewModel.documentCountry

            // previousType was just copied from documentType, so this branch is taken when the
            // military document is already selected.
            when (presenter.stateModel.previousType) {
                PassengerDocument.Type.MILITARY_DOCUMENT -> {
                    if (presenter.viewModel.documentType != PassengerDocument.Type.MILITARY_DOCUMENT)
                        presenter.viewModel.documentType = PassengerDocument.Type.MILITARY_DOCUMENT
                }
                else -> {
                    // With a loyalty card set, the type is not switched here. The warning dialog
                    // decides instead.
                    if (presenter.viewModel.loyalityCard != null)
                        showLoyalityCardMilitaryWarningDialog(true)
                    else if (presenter.viewModel.documentType != PassengerDocument.Type.MILITARY_DOCUMENT)
                        presenter.viewModel.documentType = PassengerDocument.Type.MILITARY_DOCUMENT
                }
            }

            // The number, duty date and military category are reset in every branch, including
            // while the warning is still open.
            binding.tietDocumentNumber.setText("")
            binding.tietDocumentNumber.requestFocus()
            binding.tietDateOfDuty.setText("")
            presenter.viewModel.setMillitaryCategory(Passenger.MilitaryCategoryEnum.NONE)

            selectDocumentTypeDialog.dismiss()
        }
        selectDocumentTypeDialog.setMillitaryCardListener {
            // Same flow as the military document listener, for MILITARY_CARD.
            presenter.stateModel.previousType = presenter.viewModel.documentType
            presenter.stateModel.previousDocumentNumber = presenter.viewModel.documentNumber
            presenter.stateModel.previousCountry = presenter.viewModel.documentCountry

            when (presenter.stateModel.previousType) {
                PassengerDocument.Type.MILITARY_CARD -> {
                    if (presenter.viewModel.documentType != PassengerDocument.Type.MILITARY_CARD)
                        presenter.viewModel.documentType = PassengerDocument.Type.MILITARY_CARD
                }
                else -> {
                    // With a loyalty card set, the type is not switched here. The warning's
                    // confirm path sets MILITARY_DOCUMENT, not MILITARY_CARD.
                    if (presenter.viewModel.loyalityCard != null)
                        showLoyalityCardMilitaryWarningDialog(true)
                    else if (presenter.viewModel.documentType != PassengerDocument.Type.MILITARY_CARD)
                        presenter.viewModel.documentType = PassengerDocument.Type.MILITARY_CARD
                }
            }

            binding.tietDocumentNumber.setText("")
            binding.tietDocumentNumber.requestFocus()
            binding.tietDateOfDuty.setText("")
            presenter.viewModel.setMillitaryCategory(Passenger.MilitaryCategoryEnum.NONE)

            selectDocumentTypeDialog.dismiss()
        }
        selectDocumentTypeDialog.setMedBirthCertListener(
            getClickListener(
                PassengerDocument.Type.MEDICAL_BIRTH_CERTIFICATE,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setPassportLostCertListener(
            getClickListener(
                PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setUssrPassportListener(
            getClickListener(
                PassengerDocument.Type.USSR_PASSPORT,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setStatelessPersonListener(
            getClickListener(
                PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setResidencePermitListener(
            getClickListener(
                PassengerDocument.Type.RESIDENCE_PERMIT,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setPassportSeamanListener(
            getClickListener(
                PassengerDocument.Type.PASSPORT_SEAMAN,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setRefugeeIdListener(
            getClickListener(
                PassengerDocument.Type.REFUGEE_IDENTITY,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setReturnCisCertListener(
            getClickListener(
                PassengerDocument.Type.RETURN_TO_CIS_CERTIFICATE,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setTempAsylumCertListener(
            getClickListener(
                PassengerDocument.Type.CERTIFICATE_OF_TEMPORARY_ASYLUM,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setPrisonerCertListener(
            getClickListener(
                PassengerDocument.Type.PRISONER_CERTIFICATE,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setConvictedPersonIdentListener(
            getClickListener(
                PassengerDocument.Type.CONVICTED_PERSON_IDENTITY,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setForeignCitizenDiplOfficeCertListener(
            getClickListener(
                PassengerDocument.Type.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setRusTempIdentCardListener(
            getClickListener(
                PassengerDocument.Type.RUSSIAN_TEMPORARY_IDENTITY_CARD,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setAnotherDocListener(
            getClickListener(
                PassengerDocument.Type.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setForeignCitizenIdentListener(
            getClickListener(
                PassengerDocument.Type.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setPassportDiplomatListener(
            getClickListener(
                PassengerDocument.Type.PASSPORT_DIPLOMAT,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.setPassportServiceListener(
            getClickListener(
                PassengerDocument.Type.PASSPORT_SERVICE,
                selectDocumentTypeDialog
            )
        )

        return selectDocumentTypeDialog
    }

    private fun createSelectLoyalityTypeDialog(): SelectLoyalityTypeDialog {
        val selectLoyalityTypeDialog = app.dialogFactory.createSelectLoyalityTypeDialog(resources)
        // Both loyalty listeners pass this fragment, the dialog and the clicked view to the
        // handler.
        selectLoyalityTypeDialog.setBonusListener { view ->
            bonusTypeSelected(
                this,
                selectLoyalityTypeDialog,
                view
            )
        }
        selectLoyalityTypeDialog.setRoadListener { view ->
            roadTypeSelected(
                this,
                selectLoyalityTypeDialog,
                view
            )
        }
        return selectLoyalityTypeDialog
    }
}
