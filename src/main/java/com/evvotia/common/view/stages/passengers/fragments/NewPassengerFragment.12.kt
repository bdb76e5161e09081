package com.evvotia.common.view.stages.passengers.fragments

import watchers.DocumentNumberWatcher
import android.os.Bundle
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.common.view.utils.UiUtils
import injection.FragmentInjector

class NewPassengerFragment :
    BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(),
    TextView.OnEditorActionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are already set when the
        // base class's onCreate runs.
        FragmentInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentNewPassengerBinding
    private var docPassportNumberChangedListener: TextWatcher? = null
    private var docPassportForeignNumberChangedListener: TextWatcher? = null
    private var docMilitaryNumberChangedListener: TextWatcher? = null
    private var docPassportLostCertAndStatelessPersonAndResidencePermitNumberChangedListener: TextWatcher? =
        null
    private var docBirthCertNumberChangedListener: TextWatcher? = null
    private var docUssrPassportNumberChangedListener: TextWatcher? = null
    private var docMedBirthCertNumberChangedListener: TextWatcher? = null
    private var docReturnCisChangedListener: TextWatcher? = null
    private var docForeignCitizenIdentChangedListener: TextWatcher? = null
    private var docForeignCitizenDiplOfficeCertChangedListener: TextWatcher? = null
    private var docTempAsylumCertChangedListener: TextWatcher? = null
    private var docRefugeeIdChangedListener: TextWatcher? = null
    private var docRusTempIdentCardChangedListener: TextWatcher? = null

    private var docAnotherDocChangedListener: TextWatcher? = null

    private var docForeignNumberChangedListener: TextWatcher? = null

    private var docPrisonerCertChangedListener: TextWatcher? = null

    private var docConvictedPersonIdentChangedListener: TextWatcher? = null

    private var docPassportSeamanNumberChangedListener: TextWatcher? = null
    private var docPassportDiplomatChangedListener: TextWatcher? = null
    private var docPassportServiceChangedListener: TextWatcher? = null

    /**
     * The DocumentNumberWatcher fields go through removeTextChangedListener like the plain
     * TextWatcher fields, so they must stay TextWatcher types.
     */
    private var passportNumberChangedListener: DocumentNumberWatcher? = null

    private var passportForeignNumberChangedListener: DocumentNumberWatcher? = null

    private var foreignDocumentNumberChangedListener: DocumentNumberWatcher? = null

    private var ussrPassportNumberChangedListener: DocumentNumberWatcher? = null

    private var passportSeamanNumberChangedListener: TextWatcher? = null

    private var millitaryNumberChangedListener: DocumentNumberWatcher? = null

    private var birthCertNumberChangedListener: DocumentNumberWatcher? = null

    private var medBirthCertNumberChangedListener: DocumentNumberWatcher? = null

    /**
     * Must be assigned before the fragment reads it. Reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dateOfDutyExistsCheckListener: DateOfDutyExistsCheckListener

    lateinit var authorizationRepository: AuthorizationRepository

    lateinit var clientSettingsRepository: ClientSettingsRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No parent is passed, so the root is inflated unattached and the fragment manager adds it
        // to the container.
        binding = FragmentNewPassengerBinding.inflate(inflater)
        return binding.root
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            UiUtils.hideSoftKeyboard(context, v)
        }
        // Returning false leaves the action unconsumed, so the default handling of the editor
        // action still runs after the keyboard is hidden.
        return false
    }

    override fun onPause() {
        super.onPause()
        clearEditTextFocus()
        // After clearing focus from the fields, the root view takes focus, so no edit field is
        // left focused while the fragment is paused.
        requireView().requestFocus()
    }

    override fun onResume() {
        super.onResume()
        UiUtils.hideSoftKeyboard(context, view)
        setPashalka()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTextViewHTML(binding.tvSetLoyality, getString(R.string.set_loyality_text))
        initViewModel()
        // Each call takes the layout, its field, whether the field has focus and whether it
        // already holds text. The hints then match any text present when the view is created.
        updateHintPosition(
            binding.tilDocTypeLayout,
            binding.tietDocType,
            binding.tietDocType.hasFocus(),
            !binding.tietDocType.text.isNullOrEmpty()
        )
        updateHintPosition(
            binding.tilDocumentNumberLayout,
            binding.tietDocumentNumber,
            binding.tietDocumentNumber.hasFocus(),
            !binding.tietDocumentNumber.text.isNullOrEmpty()
        )
        updateHintPosition(
            binding.tilCountryLayout,
            binding.tietCountry,
            binding.tietCountry.hasFocus(),
            !binding.tietCountry.text.isNullOrEmpty()
        )
        updateHintPosition(
            binding.tilMillitaryCardCategoryLayout,
            binding.tietMillitaryCardCategory,
            binding.tietMillitaryCardCategory.hasFocus(),
            !binding.tietMillitaryCardCategory.text.isNullOrEmpty()
        )
        updateHintPosition(
            binding.tilDateOfDutyLayout,
            binding.tietDateOfDuty,
            binding.tietDateOfDuty.hasFocus(),
            !binding.tietDateOfDuty.text.isNullOrEmpty()
        )
        updateHintPosition(
            binding.tilFirstNameLayout,
            binding.tietFirstName,
            binding.tietFirstName.hasFocus(),
            !binding.tietFirstName.text.isNullOrEmpty()
        )
        updateHintPosition(
            binding.tilLastNameLayout,
            binding.tietLastName,
            binding.tietLastName.hasFocus(),
            !binding.tietLastName.text.isNullOrEmpty()
        )
        updateHintPosition(
            binding.tilMiddleNameLayout,
            binding.tietMiddleName,
            binding.tietMiddleName.hasFocus(),
            !binding.tietMiddleName.text.isNullOrEmpty()
        )
        updateHintPosition(
            binding.tilBirthDateLayout,
            binding.tietBirthDate,
            binding.tietBirthDate.hasFocus(),
            !binding.tietBirthDate.text.isNullOrEmpty()
        )
        // The phone field always passes true for "has text", whatever its content, so its hint is
        // placed as if the field were filled.
        updateHintPosition(
            binding.tilContactPhoneLayout,
            binding.tietContactPhoneEdit,
            binding.tietContactPhoneEdit.hasFocus(),
            true
        )
        updateHintPosition(
            binding.tilContactEmailLayout,
            binding.actvContactEmail,
            binding.actvContactEmail.hasFocus(),
            !binding.actvContactEmail.text.isNullOrEmpty()
        )
        updateHintPosition(
            binding.tilLoyalityCardNumberLayout,
            binding.tietLoyalityCardNumber,
            binding.tietLoyalityCardNumber.hasFocus(),
            !binding.tietLoyalityCardNumber.text.isNullOrEmpty()
        )
    }

    /**
     * Inner class, so it reads this fragment's binding and presenter and can only exist with a
     * fragment instance.
     */
    inner class DateOfDutyExistsCheckListener :
        CompoundButton.OnCheckedChangeListener {

        /**
         * Both branches clear the picked date and its text. Only the enabled state differs:
         * checking the box disables the date-of-duty input, and unchecking enables it again.
         */
        override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
            with(binding) {
                if (isChecked) {
                    presenter.viewModel.setPickedDateOfDuty(null)
                    presenter.viewModel.setDateOfDutyText("")
                    enableDateOfDuty(false)
                } else {
                    presenter.viewModel.setPickedDateOfDuty(null)
                    presenter.viewModel.setDateOfDutyText("")
                    enableDateOfDuty(true)
                }
            }
        }
    }

    /**
     * Detaches every document-number watcher from the shared number field, whichever one is
     * attached. Removing a watcher that is null or not attached does nothing. That is why every
     * field can be passed without checks, and why removing the same one twice is harmless.
     */
    fun removeDocumentTextChangedListeners() {
        binding.tietDocumentNumber.removeTextChangedListener(docPassportNumberChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(docPassportForeignNumberChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(
            docPassportLostCertAndStatelessPersonAndResidencePermitNumberChangedListener
        )
        binding.tietDocumentNumber.removeTextChangedListener(docForeignNumberChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(docMilitaryNumberChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(docBirthCertNumberChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(docUssrPassportNumberChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(docMedBirthCertNumberChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(docPassportSeamanNumberChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(docRefugeeIdChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(docReturnCisChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(docTempAsylumCertChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(docPrisonerCertChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(docConvictedPersonIdentChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(
            docForeignCitizenDiplOfficeCertChangedListener
        )
        binding.tietDocumentNumber.removeTextChangedListener(docRusTempIdentCardChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(docAnotherDocChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(docForeignCitizenIdentChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(docPassportDiplomatChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(docPassportServiceChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(passportNumberChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(passportForeignNumberChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(
            docPassportLostCertAndStatelessPersonAndResidencePermitNumberChangedListener
        )
        binding.tietDocumentNumber.removeTextChangedListener(foreignDocumentNumberChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(millitaryNumberChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(birthCertNumberChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(ussrPassportNumberChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(medBirthCertNumberChangedListener)
        binding.tietDocumentNumber.removeTextChangedListener(passportSeamanNumberChangedListener)
    }
}
