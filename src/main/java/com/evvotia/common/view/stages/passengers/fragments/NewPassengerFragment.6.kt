package com.evvotia.common.view.stages.passengers.fragments

import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TextKeyListener
import android.view.View
import android.widget.TextView
import com.evvotia.common.R_2
import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.domain.models.PassengerDocument.Type
import com.evvotia.common.domain.models.PassengerDocument.Type.*
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.common.view.utils.Anim

/**
 * Form for a new passenger's document details. Each observer registered in initViewModel restyles
 * or rewrites the document fields whenever its view-model value changes.
 */
class NewPassengerFragment :
        BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(),
        TextView.OnEditorActionListener {

  private lateinit var binding: FragmentNewPassengerBinding

  /**
   * Observers use the fragment as lifecycle owner, so they stop when the fragment is destroyed.
   * They only touch the binding, so it must be set up before the first value arrives.
   */
  override fun initViewModel(viewModel: NewPassengerViewModel) {
    viewModel.passportSubTypeVisibility.observe(this) {
      // A null value counts as false, so only an explicit true can clear the gender.
      if (it == true) {
        // Gender is reset only when the state model id is 0. A non-zero id keeps whatever gender
        // is already checked.
        if ((presenter.stateModel as NewPassengerFragmentStateModel).id == 0L) {
          binding.cbMale.isSelected = false
          binding.cbFemale.isSelected = false
          binding.cbMale.isChecked = false
          binding.cbFemale.isChecked = false
        }
      }
    }

    viewModel.passportSubTypeStraight.observe(this) { s ->
      if (!TextUtils.isEmpty(s)) {
        // The text is rewritten only when it differs, ignoring case, so an equal value does not
        // reset the cursor or rerun the document-number handling.
        if (s!!.compareTo(binding.tietDocumentNumber.text.toString(), ignoreCase = true) != 0) {
          // Filters are set before setText because TextView runs text from setText through the
          // current filters.
          setDocumentNumberFilters()
          binding.tietDocumentNumber.setText(s)
          updateHintPosition(
                  binding.tilDocumentNumberLayout,
                  binding.tietDocumentNumber,
                  binding.tietDocumentNumber.hasFocus(),
                  !TextUtils.isEmpty(binding.tietDocumentNumber.text)
          )
        }
      }
    }

    viewModel.usssr_numberError.observe(this) { s ->
      val showError = !TextUtils.isEmpty(s)
      binding.tilDocumentNumberLayout.isErrorEnabled = showError

      if (showError) {
        binding.llDocNumber.setBackgroundColor(resources.getColor(R_2.color.main_color_active_C))
        binding.vDocNumberDiv.setBackgroundColor(resources.getColor(R_2.color.main_color_active))
        // Hint and error both get the message, so the floating label itself reads as the error.
        binding.tilDocumentNumberLayout.hint = s
        binding.tilDocumentNumberLayout.error = s
        binding.tilDocumentNumberLayout.setHintTextAppearance(R_2.style.HintErrorTextPassengerAppearance)
        binding.tietDocumentNumber.setTextColor(resources.getColor(R_2.color.main_color_active))
        val text = binding.tietDocumentNumber.text.toString()
        // Restore the serial number hint as text when the field is blank or still shows the hint
        if (TextUtils.isEmpty(text.trim { it <= ' ' }) ||
                getSerialNumberHint().compareTo(
                        binding.tietDocumentNumber.text.toString(),
                        ignoreCase = true
                ) == 0
        ) {
          // Watchers, key listener and filters are removed first, so writing the hint into the
          // field is not reported as user input or cut by the document-number filters.
          removeDocumentTextChangedListeners()
          binding.tietDocumentNumber.keyListener = null
          // An empty filter array lets the full hint text through unchanged.
          binding.tietDocumentNumber.filters = arrayOfNulls<InputFilter>(0)
          binding.tietDocumentNumber.setText(getSerialNumberHint())
          // This moves the cursor to the end of the inserted hint so typing continues after it.
          binding.tietDocumentNumber.setSelection(binding.tietDocumentNumber.text.toString().length)
          // This installs the default text key listener, whatever listener the field had before.
          binding.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
        }
        // This runs on both paths, so the filters are back whether or not the hint text was
        // written.
        setDocumentNumberFilters()
      } else {
        // Only this error observer clears the layout tag. The documentNumberError observer leaves
        // it alone.
        binding.tilDocumentNumberLayout.tag = null
        binding.llDocNumber.setBackgroundColor(resources.getColor(R_2.color.transparent))
        binding.vDocNumberDiv.setBackgroundColor(resources.getColor(R_2.color.main_color_g2))
        binding.tilDocumentNumberLayout.hint = getSerialNumberHint()
        binding.tilDocumentNumberLayout.setHintTextAppearance(R_2.style.HintTextPassengerAppearance)
        binding.tietDocumentNumber.setTextColor(getEditTextColor())
      }
      // Hint text and field content may both have changed above, so the label position is worked
      // out again.
      updateHintPosition(
              binding.tilDocumentNumberLayout,
              binding.tietDocumentNumber,
              binding.tietDocumentNumber.hasFocus(),
              !TextUtils.isEmpty(binding.tietDocumentNumber.text)
      )
    }

    // Same styling as the observer above, but it never writes hint text into the field or touches
    // its filters.
    viewModel.documentNumberError.observe(this) { s ->
      val showError = !TextUtils.isEmpty(s)
      binding.tilDocumentNumberLayout.isErrorEnabled = showError

      if (showError) {
        binding.llDocNumber.setBackgroundColor(resources.getColor(R_2.color.main_color_active_C))
        binding.vDocNumberDiv.setBackgroundColor(resources.getColor(R_2.color.main_color_active))
        binding.tilDocumentNumberLayout.hint = s
        binding.tilDocumentNumberLayout.error = s
        binding.tilDocumentNumberLayout.setHintTextAppearance(R_2.style.HintErrorTextPassengerAppearance)
        binding.tietDocumentNumber.setTextColor(resources.getColor(R_2.color.main_color_active))
      } else {
        binding.llDocNumber.setBackgroundColor(resources.getColor(R_2.color.transparent))
        binding.vDocNumberDiv.setBackgroundColor(resources.getColor(R_2.color.main_color_g2))
        binding.tilDocumentNumberLayout.hint = getSerialNumberHint()
        binding.tilDocumentNumberLayout.setHintTextAppearance(R_2.style.HintTextPassengerAppearance)
        binding.tietDocumentNumber.setTextColor(getEditTextColor())
      }
      updateHintPosition(
              binding.tilDocumentNumberLayout,
              binding.tietDocumentNumber,
              binding.tietDocumentNumber.hasFocus(),
              !TextUtils.isEmpty(binding.tietDocumentNumber.text)
      )
    }

    // A null document type is ignored and the form keeps its current layout.
    viewModel.documentType.observe(this) { documentModel ->
      documentModel?.let { type ->

        checkFioErrors(true)

        // At most one loyalty row shows: the entry row when no card is set, the card layout when
        // one exists, neither when the type does not allow loyalty.
        if (!presenter.isLoyalityAllowed(type)) {
          Anim.hideView_Alpha(binding.llLoyality, 250, 0, View.GONE)
          Anim.hideView_Alpha(binding.llLoyalityLayout, 250, 0, View.GONE)
        } else {
          if (viewModel.loyalityCard == null) {
            Anim.showView_Alpha(binding.llLoyality, 250, 0)
            Anim.hideView_Alpha(binding.llLoyalityLayout, 250, 0, View.GONE)
          } else {
            Anim.showView_Alpha(binding.llLoyalityLayout, 250, 0)
            Anim.hideView_Alpha(binding.llLoyality, 250, 0, View.GONE)
          }
        }
        // The military category and duty-date rows appear only for the two military document
        // types.
        if (type == Type.MILITARY_CARD || type == Type.MILITARY_DOCUMENT) {
          binding.vMilitaryCardDiv.visibility = View.VISIBLE
          binding.llMillitaryCardCategory.visibility = View.VISIBLE
          binding.llDateOfDuty.visibility = View.VISIBLE
          binding.llDateOfDutyExists.visibility = View.VISIBLE
        } else {
          binding.vMilitaryCardDiv.visibility = View.GONE
          binding.llMillitaryCardCategory.visibility = View.GONE
          binding.llDateOfDuty.visibility = View.GONE
          binding.llDateOfDutyExists.visibility = View.GONE
        }
        // These types ask for a country. The country is cleared so a previous choice does not
        // carry over.
        if (type == Type.FOREIGN_DOCUMENT ||
                type == Type.IDENTITY_CARD_OF_STATELESS_PERSON ||
                type == Type.RESIDENCE_PERMIT ||
                type == Type.PASSPORT_DIPLOMAT ||
                type == Type.PASSPORT_SERVICE ||
                type == Type.CONVICTED_PERSON_IDENTITY ||
                type == Type.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON
        ) {
          binding.vDocCountryDiv.visibility = View.VISIBLE
          binding.llCountry.visibility = View.VISIBLE
          viewModel.documentCountry = null
        } else {
          binding.vDocCountryDiv.visibility = View.GONE
          binding.llCountry.visibility = View.GONE
          // Every other type hides the country row and uses the "RUS" country model without
          // asking.
          viewModel.documentCountry = presenter.getSelectedCountryModel("RUS") // take default Russian
        }

        // An error left from the previous type is cleared before the number field is shown again
        // for the new one.
        presenter.viewModel.setDocumentNumberError("")
        binding.tietDocType.setTextColor(getEditTextColor())
        setDocumentNumberVisibility(binding, viewModel)

        // Each type sets the number hint, the type label, the transliteration button and the
        // allowed name letters. Only PASSPORT_FOREIGN limits names to Latin. The translit button
        // shows only for PASSPORT_FOREIGN and FOREIGN_DOCUMENT. Types using
        // apply_CYR_inputFiltersForFio accept Cyrillic only.
        when (type) {
          PASSPORT -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_passport)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          // Only the birth certificate uses its own number hint. Every other listed type uses the
          // shared one.
          BIRTH_CERTIFICATE -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number_birth_cert)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_birth_certificate)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          PASSPORT_FOREIGN -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_foreign_passport)
            )
            showTranslitMiddleNameBtn(true)
            apply_LAT_inputFiltersForFio()
          }

          FOREIGN_DOCUMENT -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_foreign_document)
            )
            showTranslitMiddleNameBtn(true)
            apply_CYR_LAT_inputFiltersForFio()
          }

          MILITARY_DOCUMENT -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_military_document)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          MILITARY_CARD -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_military_card)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          MEDICAL_BIRTH_CERTIFICATE -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_med_birth_certificat)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          PASSPORT_LOSS_CERTIFICATE -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_passport_lost_certificat)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          USSR_PASSPORT -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_ussr_passport)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          IDENTITY_CARD_OF_STATELESS_PERSON -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_stateless_person)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          RESIDENCE_PERMIT -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_residence_permit)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          PASSPORT_SEAMAN -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_passport_seaman)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          REFUGEE_IDENTITY -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_refugee_id)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_inputFiltersForFio()
          }

          RETURN_TO_CIS_CERTIFICATE -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_return_cis_cert)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_inputFiltersForFio()
          }

          CERTIFICATE_OF_TEMPORARY_ASYLUM -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_temp_asylum_cert)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_inputFiltersForFio()
          }

          PRISONER_CERTIFICATE -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_prisoner_cert)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_inputFiltersForFio()
          }

          CONVICTED_PERSON_IDENTITY -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_convicted_person_ident)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_foreign_citizen_dipl_office_cert)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_inputFiltersForFio()
          }

          RUSSIAN_TEMPORARY_IDENTITY_CARD -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_rus_temp_ident_card)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_inputFiltersForFio()
          }

          ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_another_doc)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_inputFiltersForFio()
          }

          ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_foreign_citizen_ident)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          PASSPORT_DIPLOMAT -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_diplomatic_passport)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          PASSPORT_SERVICE -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R_2.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R_2.string.passenger_document_type_service_passport)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          else -> {}
        }
        // This runs for every type, after the type-specific settings, including types matched by
        // the empty else branch.
        setDocumentNumberFilters()

        val text = binding.tietDocType.text
        // The type label was just rewritten, so its hint is placed by the new text and current
        // focus.
        updateHintPosition(
                binding.tilDocTypeLayout,
                binding.tietDocType,
                binding.tietDocType.hasFocus(),
                !TextUtils.isEmpty(text)
        )
      }
    }
  }
}
