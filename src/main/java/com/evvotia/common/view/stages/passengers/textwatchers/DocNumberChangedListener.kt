/*
 * Validates a document-number field as the user types and undoes edits that break per-character
 * rules. beforeTextChanged saves the old text and where the edit falls. afterTextChanged then
 * rescans the whole new text from index 0, with digCnt reset, and asks the subclass's
 * isCharAllowed about each character. At the first rejected character, charNotAllowedActions puts
 * the saved text back into the binding's field and sets an error message for the document type on
 * the presenter's view model.
 */
package com.evvotia.common.view.stages.passengers.textwatchers

import android.text.Editable
import android.text.TextWatcher

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragmentPresenter

abstract class DocNumberChangedListener(
    val fragment: NewPassengerFragment,
    val presenter: NewPassengerFragmentPresenter,
    val binding: FragmentNewPassengerBinding
) : TextWatcher {
    val app: MTicketingApplication = MTicketingApplication.getInstance()

    /**
     * Text as it was just before the latest edit, put back verbatim when that edit is rejected.
     */
    var txtBeforeChanged: String = ""
    /**
     * start, before and count hold beforeTextChanged's start, count and after, so before is the
     * number of characters replaced and count the number inserted.
     */
    var start: Int = 0
    var before: Int = 0
    var count: Int = 0
    /**
     * Counts the digits accepted in the current scan; only subclass isCharAllowed overrides
     * increment it.
     */
    var digCnt: Int = 0
    var digitPart: String = ""

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
    
    override fun afterTextChanged(s: Editable) {
        // documentNumberError is cleared on every edit; docNumberRuntimeError is handled by the
        // scan below.
        presenter.viewModel.documentNumberError = ""

        if (s.length == 0) {
            cleanDocNumValidationError()
        }

        digCnt = 0

        // Each edit is checked from index 0 so subclass counters cover the whole current text; the
        // scan stops at the first rejected character, and each accepted character before it clears
        // the runtime error.
        for (i in 0 until s.length) {
            if (!isCharAllowed(s[i], i)) {
                charNotAllowedActions()
                break
            } else {
                cleanDocNumValidationError()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        txtBeforeChanged = s.toString()
        this.start = start
        before = count
        this.count = after
    }

    fun charNotAllowedActions() {
        setDocNumValidationError()

        // The cursor returns to where the edit began, or to the end of the replaced span when the
        // edit started at index 0. Example: typing one character at index 3 (start 3, before 0)
        // gives 3, and replacing the first two characters (start 0, before 2) gives 2.
        var cursorPos = if (start == 0 && before > 0) 
            before 
        else 
            start

        var insertPos: Int

        // Restore the text as it was before the rejected change
        if (count > 0) {
            val oldTxt = txtBeforeChanged

            // setText notifies attached TextWatchers, so the fragment's document listeners are
            // detached first to keep the rollback from being validated again.
            fragment.removeDocumentTextChangedListeners()

            insertPos = cursorPos

            binding.tietDocumentNumber.setText(oldTxt)

            // setSelection needs a position inside the text; e.g. 5 on a restored 3-character text
            // becomes 3.
            if (insertPos < 0) {
                insertPos = 0
            } else if (insertPos > oldTxt.length) {
                insertPos = oldTxt.length
            }

            binding.tietDocumentNumber.setSelection(insertPos)

            fragment.setDocumentNumberFilters()
        }

        setDocNumValidationError()
    }

    /**
     * The default accepts everything, so the base class alone never rejects; i is the character's
     * index for rules that depend on position.
     */
    open fun isCharAllowed(c: Char, i: Int): Boolean {
        return true
    }

    fun cleanDocNumValidationError() {
        presenter.viewModel.docNumberRuntimeError = null
    }

    /**
     * Chooses the message from application resources by documentType; any type without a branch
     * leaves docNumberRuntimeError unchanged.
     */
    fun setDocNumValidationError() {
        when (presenter.viewModel.documentType) {
            PassengerDocument.Type.PASSPORT -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_passport_number_length_format)
            }

            PassengerDocument.Type.PASSPORT_FOREIGN -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_passport_foreign_number_length_format)
            }

            PassengerDocument.Type.FOREIGN_DOCUMENT -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_foreign_document_number_format)
            }

            PassengerDocument.Type.BIRTH_CERTIFICATE -> {
                // Assigned only when no error is set or the current one differs from this message,
                // ignoring case.
                if (presenter.viewModel.docNumberRuntimeError == null || presenter.viewModel.docNumberRuntimeError?.compareTo(app.getString(R.string.passenger_birth_cert_number_format), true) != 0) {
                    presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_birth_cert_number_format)
                }
            }


            PassengerDocument.Type.MILITARY_DOCUMENT -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_millitary_document_number_format)
            }


            PassengerDocument.Type.MILITARY_CARD -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_millitary_card_number_format)
            }


            PassengerDocument.Type.MEDICAL_BIRTH_CERTIFICATE -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_med_birth_cert_number_format)
            }


            PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_passport_loss_cert_number_format)
            }


            PassengerDocument.Type.USSR_PASSPORT -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_ussr_passport_number_format)
            }


            PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_stateless_person_number_format)
            }


            PassengerDocument.Type.RESIDENCE_PERMIT -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_residence_permit_number_format)
            }


            PassengerDocument.Type.PASSPORT_SEAMAN -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_doc_number_format)
            }


            PassengerDocument.Type.REFUGEE_IDENTITY -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_refugee_id_number_format)
            }


            PassengerDocument.Type.RETURN_TO_CIS_CERTIFICATE -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_return_cis_cert_number_format)
            }


            PassengerDocument.Type.CERTIFICATE_OF_TEMPORARY_ASYLUM -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_temp_asylum_cert_number_format)
            }


            PassengerDocument.Type.PRISONER_CERTIFICATE -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_prisoner_cert_number_format)
            }


            PassengerDocument.Type.CONVICTED_PERSON_IDENTITY -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_convicted_person_ident_number_format)
            }


            PassengerDocument.Type.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_foreign_citizen_dipl_office_cert_number_format)
            }


            PassengerDocument.Type.RUSSIAN_TEMPORARY_IDENTITY_CARD -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_rus_temp_ident_card_number_format)
            }


            PassengerDocument.Type.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_another_doc_number_format)
            }


            PassengerDocument.Type.PASSPORT_DIPLOMAT -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_passport_diplomatic_number_format)
            }


            PassengerDocument.Type.PASSPORT_SERVICE -> {
                presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_passport_service_number_format)
            }

            else -> {}
        }
    }
}
