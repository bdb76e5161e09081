package com.evvotia.common.view.stages.passengers.fragments

import watchers.DocumentNumberWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.view.ActionMode
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.passenger.PassengerInteractor
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.common.view.stages.passengers.dialogs.BottomSheetTranslite
import com.evvotia.common.view.stages.passengers.viewmodel.NewPassengerViewModel

/**
 * Fragment for entering a new passenger. It configures the document number field for the chosen
 * document type and copies name fields into the presenter's view model.
 */
class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(), TextView.OnEditorActionListener {

    private lateinit var binding: FragmentNewPassengerBinding

    lateinit var passengerInteractor: PassengerInteractor

    lateinit var schedulersProvider: SchedulersProvider

    lateinit var lastNameTextWatcher: LastNameTextWatcher
    lateinit var firstNameTextWatcher: FirstNameTextWatcher
    lateinit var middleNameTextWatcher: MiddleNameTextWatcher
    lateinit var middleNameExistsCheckListener: MiddleNameExistsCheckListener
    lateinit var nomenu: ActionMode.Callback

    /**
     * Each document watcher is attached only by its document type's branch in
     * setDocumentNumberFilters. At most one should be on the document number field at a time.
     */
    private var passportSeamanNumberChangedListener: TextWatcher? = null
    private var docMilitaryNumberChangedListener: TextWatcher? = null
    private var passportNumberChangedListener: DocumentNumberWatcher? = null
    private var docBirthCertNumberChangedListener: TextWatcher? = null
    private var docRefugeeIdChangedListener: TextWatcher? = null
    private var docReturnCisChangedListener: TextWatcher? = null
    private var docTempAsylumCertChangedListener: TextWatcher? = null
    private var docPrisonerCertChangedListener: TextWatcher? = null
    private var docConvictedPersonIdentChangedListener: TextWatcher? = null
    private var docForeignCitizenDiplOfficeCertChangedListener: TextWatcher? = null
    private var docRusTempIdentCardChangedListener: TextWatcher? = null
    private var docAnotherDocChangedListener: TextWatcher? = null
    private var docForeignCitizenIdentChangedListener: TextWatcher? = null
    private var docMedBirthCertNumberChangedListener: TextWatcher? = null
    private var docUssrPassportNumberChangedListener: TextWatcher? = null
    private var docPassportLostCertAndStatelessPersonAndResidencePermitNumberChangedListener: TextWatcher? = null

    var transliteBottomSheet: BottomSheetTranslite? = null
    var showTransliteHelpBottomSheet: BottomSheetHelpInWebView? = null

    /**
     * Clears every document watcher and length cap before the current type installs its own.
     * Without this, switching type would leave the previous type's watcher reformatting the text
     * and its cap truncating it. Types with no branch below, or a null type, end with no cap and
     * no watcher.
     */
    fun setDocumentNumberFilters() {
        removeDocumentTextChangedListeners()
        // Each branch replaces the filters anyway. This reset only matters for the helper
        // branches, the null type and the else branch, which would otherwise keep the last cap.
        binding.tietDocumentNumber.filters = arrayOf()
        try {
            if (presenter.viewModel.documentType != null) {
                when (presenter.viewModel.documentType) {
                    PassengerDocument.Type.PASSPORT_INTERNATIONAL -> {
                        // Setting the input type also installs a key listener matching that type,
                        // so the explicit keyListener below must come after it to take effect. The
                        // check skips the assignment when the type already matches, so the
                        // keyboard is not reconfigured needlessly.
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_NUMBER) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_NUMBER
                        }
                        // Accepts digits and the space only. The 12-character cap counts spaces
                        // too, so "12 3456789" uses 10 of the 12.
                        binding
                            .tietDocumentNumber
                            .keyListener = DigitsKeyListener
                            .getInstance(
                                "0123456789 "
                            )
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        12
                                    )
                            )
                        // Attached after the filters are set, so the watcher only ever sees text
                        // already limited to 12 characters.
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                passportNumberChangedListener
                            )
                    }
                    // Free text, at most 14 characters.
                    PassengerDocument.Type.CERTIFICATE_OF_BIRTH -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        // Restores free text entry. Without it, a digits-only listener left by a
                        // previously selected type could keep rejecting letters.
                        binding.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        14
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                docBirthCertNumberChangedListener
                            )
                    }
                    // Input type, listener, cap and watcher for this type are all set inside the
                    // helper.
                    PassengerDocument.Type.PASSPORT_FOREIGN -> {
                        setFilterForPassportForeign(binding.tietDocumentNumber)
                    }
                    // Input type, listener, cap and watcher for this type are all set inside the
                    // helper.
                    PassengerDocument.Type.FOREIGN_CITIZEN_DOCUMENT -> {
                        setFilterForForeignDocument(binding.tietDocumentNumber)
                    }
                    // MILITARY_CARD and OFFICER_CARD_FOREIGN share the military watcher and a
                    // 10-character cap.
                    PassengerDocument.Type.MILITARY_CARD -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        binding.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        10
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                docMilitaryNumberChangedListener
                            )
                    }
                    PassengerDocument.Type.OFFICER_CARD_FOREIGN -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        binding.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        10
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                docMilitaryNumberChangedListener
                            )
                    }
                    // No key listener is assigned here. The field keeps whatever listener the
                    // input type installed or the previously selected type left in place.
                    PassengerDocument.Type.CERTIFICATE_OF_BIRTH_ABK -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_NUMBER) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_NUMBER
                        }
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        12
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                docMedBirthCertNumberChangedListener
                            )
                    }
                    // Free text, at most 14 characters, with its own watcher.
                    PassengerDocument.Type.USSR_PASSPORT -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        binding.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        14
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                docUssrPassportNumberChangedListener
                            )
                    }
                    // This type, STATELESS_PERSON and RESIDENCE_PERMIT share one watcher and the
                    // same 16-character free text cap. Changing that watcher affects all three.
                    PassengerDocument.Type.PASSPORT_LOST_CERT_AND_STATELESS_PERSON_AND_RESIDENCE_PERMIT -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        binding.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        16
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                docPassportLostCertAndStatelessPersonAndResidencePermitNumberChangedListener
                            )
                    }
                    PassengerDocument.Type.STATELESS_PERSON -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        binding.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        16
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                docPassportLostCertAndStatelessPersonAndResidencePermitNumberChangedListener
                            )
                    }
                    PassengerDocument.Type.RESIDENCE_PERMIT -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        binding.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        16
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                docPassportLostCertAndStatelessPersonAndResidencePermitNumberChangedListener
                            )
                    }
                    // Numeric input type plus a digits-only listener, so neither the keyboard nor
                    // pasted text can bring in letters.
                    PassengerDocument.Type.PASSPORT_NUMBER_SEAMAN -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_NUMBER) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_NUMBER
                        }
                        // Digits only, no separators, at most 7 characters.
                        binding
                            .tietDocumentNumber
                            .keyListener = DigitsKeyListener
                            .getInstance(
                                "0123456789"
                            )
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        7
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                passportSeamanNumberChangedListener
                            )
                    }

                    // Free text, at most 16 characters, with the refugee ID watcher.
                    PassengerDocument.Type.SLAVIC_COMMONWEALTH_REFUGEE_IDENTIFICATION_NUMBER -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        binding.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        16
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                docRefugeeIdChangedListener
                            )
                    }
                    PassengerDocument
                        .Type
                        .BIRTH_CERTIFICATE_NUMBER_RETURNED_FROM_COMMONWETH_OF_INDEPENDENT_STATES -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_NUMBER) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_NUMBER
                        }
                        // Digits and the hyphen only. The 10-character cap includes any hyphens
                        // typed.
                        binding
                            .tietDocumentNumber
                            .keyListener = DigitsKeyListener
                            .getInstance(
                                "0123456789-"
                            )
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        10
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                docReturnCisChangedListener
                            )
                    }
                    // Free text, at most 16 characters, with the temporary asylum watcher.
                    PassengerDocument
                        .Type
                        .CERTIFICATE_OF_TEMPORARY_ASYLUM_GIVEN_TO_REFUGEE_OR_IMMIGRANT -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        binding.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        16
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                docTempAsylumCertChangedListener
                            )
                    }
                    // Free text, at most 16 characters, with the prisoner certificate watcher.
                    PassengerDocument.Type.CERTIFICATE_OF_PRISONER -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        binding.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        16
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                docPrisonerCertChangedListener
                            )
                    }
                    // Free text, at most 16 characters, with its own watcher.
                    PassengerDocument
                        .Type
                        .DOCUMENT_PERSONS_WHO_HAVE_BEEN_SENTENCED_IN_THE_RF_TO_ADMINISTRATIVE_ARREST_OR_DEPORTATION -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        binding.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        16
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                docConvictedPersonIdentChangedListener
                            )
                    }
                    // Free text, at most 16 characters, with the diplomatic office certificate
                    // watcher.
                    PassengerDocument
                        .Type
                        .DOCUMENT_FOREIGN_CITIZEN_APPLYING_FOR_LEAVE_TO_TEMPORARY_RESIDENCE_PERMIT_IN_THE_RF -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        binding.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        16
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                docForeignCitizenDiplOfficeCertChangedListener
                            )
                    }
                    // Free text, at most 16 characters, with its own watcher.
                    PassengerDocument.Type.RUSSIAN_TEMPORARY_IDENTITY_CARD -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        binding.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        16
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                docRusTempIdentCardChangedListener
                            )
                    }
                    // Free text, at most 16 characters, for documents not covered by another type.
                    PassengerDocument.Type.ANOTHER_DOCUMENT -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        binding.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        16
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                docAnotherDocChangedListener
                            )
                    }
                    // Free text, at most 16 characters, with the foreign citizen identity watcher.
                    PassengerDocument.Type.FOREIGN_CITIZEN_RESIDENCE_PERMIT -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        binding.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        binding
                            .tietDocumentNumber
                            .filters = arrayOf(
                                InputFilter
                                    .LengthFilter(
                                        16
                                    )
                            )
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                docForeignCitizenIdentChangedListener
                            )
                    }
                    // Both passport kinds take their rules from the selected country rather than
                    // from the type alone.
                    PassengerDocument.Type.RUSSIAN_TEMPORARY_PASSPORT,
                    PassengerDocument.Type.RUSSIAN_LIFETIME_PASSPORT,
                    -> {
                        // Only a country whose alpha3Code is exactly "RUS" gets the
                        // passport-foreign rules. A null country or any other code falls to the
                        // foreign document rules.
                        if (presenter.viewModel.documentCountry?.alpha3Code == "RUS") {
                            setFilterForPassportForeign(binding.tietDocumentNumber)
                        } else {
                            setFilterForForeignDocument(binding.tietDocumentNumber)
                        }
                    }
                    else -> {}
                }
            }
        } catch (e: Exception) {
            // A failure is logged and not rethrown. Because watchers and filters were cleared
            // first, the field can be left with no length cap and no watcher until this runs
            // again.
            ThrowableHelper.logError(e, true)
        }
    }

    /**
     * The check box drives the middle name field. When checked, the field holds "-" and is
     * disabled. When unchecked, it is emptied and editable again.
     */
    inner class MiddleNameExistsCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            with(binding) {
                when (isChecked) {
                    true -> {
                        tietMiddleName.setText("-")
                        enableMiddlename(false)
                    }
                    false -> {
                        // Unchecking always clears the field. While checked it held only the "-"
                        // placeholder, so no typed text is lost.
                        tietMiddleName.setText("")
                        enableMiddlename(true)
                    }
                }
            }
        }
    }

    /**
     * Copies the raw first name text into the view model after every edit. Nothing is trimmed, and
     * an empty field stores "".
     */
    inner class FirstNameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.firstName = s.toString()
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }
    }

    /**
     * Copies the raw last name text into the view model after every edit. Nothing is trimmed, and
     * an empty field stores "".
     */
    inner class LastNameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.lastName = s.toString()
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }
    }

    // Sets the text without notifying the given watcher about the change
    fun setText(et: EditText?, tw: TextWatcher?, str: String) {
        // A null field makes the call a no-op.
        if (et == null) {
            return
        }
        // With a null tw, every watcher on the field is notified of the change.
        if (tw != null) {
            et.removeTextChangedListener(tw)
        }
        // Text equal to the current content is not set again. This leaves the cursor where it is
        // and fires no watchers.
        if (str.compareTo(et.text.toString()) != 0) {
            et.setText(str)
        }
        // tw is re-added only after the text is in place, so tw's next call sees the new content
        // as its starting point.
        if (tw != null) {
            et.addTextChangedListener(tw)
        }
    }

    /**
     * passengerInteractor and schedulersProvider are lateinit. They must be assigned before the
     * presenter is created, or reading them throws UninitializedPropertyAccessException.
     */
    override fun onCreatePresenter(): NewPassengerFragmentPresenter {
        return NewPassengerFragmentPresenter(
            MTicketingApplication.INSTANCE.commandFactory,
            passengerInteractor,
            schedulersProvider,
            clientSettingsRepository,
            authorizationRepository
        )
    }

    override fun onCreateStateModel(): NewPassengerFragmentStateModel {
        return app.stateModelFactory.newPassengerFragmentStateModel
    }

    override fun onCreateViewModel(): NewPassengerViewModel {
        return NewPassengerViewModel.instance
    }

}
