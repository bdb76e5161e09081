package com.evvotia.common.view.stages.passengers.fragments

import mask.DocumentNumberWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.CompoundButton
import android.widget.TextView
import com.google.common.collect.Lists
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.passenger.PassengerInteractor
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.common.view.stages.passengers.dialogs.BottomSheetTranslite
import com.evvotia.common.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.common.view.utils.StringUtils

class NewPassengerFragment :
    BaseFragment<NewPassengerFragmentPresenter,
            NewPassengerFragmentStateModel,
            NewPassengerViewModel>(),
    TextView.OnEditorActionListener {
    private lateinit var binding:FragmentNewPassengerBinding


    private var loyalityCardNumberTextListener: TextWatcher? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. The same
     * applies to the other lateinit dependencies.
     */
    lateinit var authorizationRepository: AuthorizationRepository

    lateinit var passengerInteractor: PassengerInteractor

    lateinit var schedulersProvider: SchedulersProvider

    lateinit var clientSettingsRepository: ClientSettingsRepository

    private var deletePassengerWarningDialog: BaseDialog? = null

    private var showTransliteHelpBottomSheet: BottomSheetHelpInWebView? = null

    private var transliteBottomSheet: BottomSheetTranslite? = null

    private var docPassportNumberChangedListener: TextWatcher? = null
    private var docAnotherDocChangedListener: TextWatcher? = null
    private var docForeignCitizenIdentChangedListener: TextWatcher? = null
    private var docForeignNumberChangedListener: TextWatcher? = null
    private var docUssrPassportNumberChangedListener: TextWatcher? = null
    private var docPassportForeignNumberChangedListener: TextWatcher? = null
    private var docRusTempIdentCardChangedListener: TextWatcher? = null
    private var docRefugeeIdChangedListener: TextWatcher? = null
    private var docBirthCertNumberChangedListener: TextWatcher? = null
    private var docTempAsylumCertChangedListener: TextWatcher? = null
    private var docReturnCisChangedListener: TextWatcher? = null
    private var docMedBirthCertNumberChangedListener: TextWatcher? = null
    private var docPrisonerCertChangedListener: TextWatcher? = null
    private var docMilitaryNumberChangedListener: TextWatcher? = null
    private var docPassportSeamanNumberChangedListener: TextWatcher? = null
    private var docPassportServiceChangedListener: TextWatcher? = null
    private var docPassportDiplomatChangedListener: TextWatcher? = null
    private var docForeignCitizenDiplOfficeCertChangedListener: TextWatcher? = null
    private var docConvictedPersonIdentChangedListener: TextWatcher? = null
    private var docPassportLostCertAndStatelessPersonAndResidencePermitNumberChangedListener: TextWatcher? =
        null

    //Поля с маской
    private var onBirthDateChangedListener:DocumentNumberWatcher? = null
    private var onDateOfDutyChangedListener:DocumentNumberWatcher? = null
    private var passportNumberChangedListener:DocumentNumberWatcher? = null
    private var foreignDocumentNumberChangedListener:DocumentNumberWatcher? = null
    private var ussrPassportNumberChangedListener:DocumentNumberWatcher? = null
    private var passportForeignNumberChangedListener:DocumentNumberWatcher? = null
    private var millitaryNumberChangedListener:DocumentNumberWatcher? = null
    private var birthCertNumberChangedListener:DocumentNumberWatcher? = null
    private var medBirthCertNumberChangedListener:DocumentNumberWatcher? = null
    private var onPhoneChangedListener:DocumentNumberWatcher? = null
    private var passportSeamanNumberChangedListener:TextWatcher? = null

    private var loyalityCardMilitaryWarningDialog:BaseDialog? = null



    private val males: List<String> = Lists.newArrayList("ич", "vich")
    private val females: List<String> = Lists.newArrayList("на", "vna")
    /**
     * Created once with the fragment, so the same instance can be attached to and removed from the
     * e-mail field.
     */
    private val onEmailChangedListener = OnEmailChanged()
    val commandFactory: CommandFactory

    /**
     * The command factory is taken from the application singleton at construction, before any
     * lifecycle callback.
     */
    init {
        val app = MTicketingApplication.getInstance()
        commandFactory = app.commandFactory
    }

    private var lastNameTextWatcher = LastNameTextWatcher()
    private var firstNameTextWatcher = FirstNameTextWatcher()
    private var middleNameTextWatcher = MiddleNameTextWatcher()
    private var middleNameExistsCheckListener = MiddleNameExistsCheckListener()
    private var dateOfDutyExistsCheckListener = DateOfDutyExistsCheckListener()


    inner class MiddleNameExistsCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            binding.tietMiddleName.apply {
                if (isChecked) {
                    // "-" fills the field while it is disabled. Unchecking clears it, so the
                    // placeholder never stays as a real middle name.
                    setText("-")
                    enableMiddlename(false)
                } else {
                    setText("")
                    enableMiddlename(true)
                }

            }
        }
    }

    inner class FirstNameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Every edit is copied into the view model, which therefore always holds the current
            // field text.
            presenter.viewModel.firstName = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    inner class DateOfDutyExistsCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            binding.apply {
                // Both branches clear the picked date and its text. Only the enabled state
                // differs, so toggling always starts from an empty date.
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
    }

    inner class LastNameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Same as the first name: the view model mirrors the last-name field after each edit.
            presenter.viewModel.lastName = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    private fun apply_CYR_LAT_inputFiltersForFio() {
        binding.apply {
            // Switching from another filter: drop values that the new filter would not accept
            if (tietLastName.filters != null && tietLastName.filters.size > 0 && tietLastName.filters[0] !is FIO_InputFilter) {
                // A value that no longer fits the new alphabet is cleared along with its error, so
                // no stale error is shown for text that is gone.
                if (!StringUtils.isCyrLatCharacters(presenter.viewModel.firstName)) {
                    presenter.viewModel.firstName = ""
                    presenter.viewModel.firstNameError = ""
                }
                if (!StringUtils.isCyrLatCharacters(presenter.viewModel.middleName)) {
                    presenter.viewModel.middleName = ""
                    presenter.viewModel.middleNameError = ""
                }
                if (!StringUtils.isCyrLatCharacters(presenter.viewModel.lastName)) {
                    presenter.viewModel.lastName = ""
                    presenter.viewModel.lastNameError = ""
                }
            }
            tietLastName.filters = arrayOf(FIO_InputFilter())
            tietFirstName.filters = arrayOf(FIO_InputFilter())
            // Filters run in array order: input is first cut to 20 characters, then checked for
            // letters.
            tietMiddleName.filters = arrayOf(InputFilter.LengthFilter(20), FIO_InputFilter())
        }
    }


    private fun apply_CYR_inputFiltersForFio() {
        binding.apply {
            // Same switch rule as the mixed-alphabet setup, but only Cyrillic values survive.
            if (tietLastName.filters != null && !tietLastName.filters.isEmpty() && tietLastName.filters[0] !is FIO_CYR_InputFilter) {
                if (!StringUtils.isCyrillicCharacters(presenter.viewModel.firstName)) {
                    presenter.viewModel.firstName = ""
                    presenter.viewModel.firstNameError = ""
                }
                if (!StringUtils.isCyrillicCharacters(presenter.viewModel.middleName)) {
                    presenter.viewModel.middleName = ""
                    presenter.viewModel.middleNameError = ""
                }
                if (!StringUtils.isCyrillicCharacters(presenter.viewModel.lastName)) {
                    presenter.viewModel.lastName = ""
                    presenter.viewModel.lastNameError = ""
                }
            }
            // Each field gets its own filter instance. Its callback passes that instance to the
            // transliteration sheet.
            tietLastName.filters = arrayOf(FIO_CYR_InputFilter().apply {
                func = { showTransliteBottomSheet(this) }
            })
            tietFirstName.filters = arrayOf(FIO_CYR_InputFilter().apply {
                func = { showTransliteBottomSheet(this) }
            })
            tietMiddleName.filters = arrayOf(InputFilter.LengthFilter(20), FIO_CYR_InputFilter().apply {
                func = { showTransliteBottomSheet(this) }
            })
        }
    }

    /**
     * Accepts Latin and Cyrillic letters in any mix, with no callback when input is rejected.
     */
    inner class FIO_InputFilter : InputFilter{
        override fun filter(
            cs: CharSequence,
            start: Int,
            end: Int,
            spanned: Spanned,
            dStart: Int,
            dEnd: Int
        ): CharSequence {
            // An empty source is a deletion. It passes through unchanged, so erasing is never
            // blocked.
            if (cs == "") return cs
            // Ё and ё lie outside the Unicode ranges а-я and А-Я, so they are listed separately.
            // Space and hyphen are allowed for compound names.
            val keepOriginal = Regex("^[a-zA-Zа-яА-Я \\-ёЁъЪ]+$").matches(cs.toString())
            // Returning "" drops the whole inserted chunk, not just the bad characters. A pasted
            // "Anna1" inserts nothing.
            return if (keepOriginal) cs else ""
        }
    }

    private fun apply_LAT_inputFiltersForFio() {
        binding.apply {
            // Same switch rule, but only Latin values survive.
            if (tietLastName.filters != null && !tietLastName.filters.isEmpty() && tietLastName.filters[0] !is FIO_LAT_InputFilter) {
                if (!StringUtils.isLatCharacters(presenter.viewModel.firstName)) {
                    presenter.viewModel.firstName = ""
                    presenter.viewModel.firstNameError = ""
                }
                if (!StringUtils.isLatCharacters(presenter.viewModel.middleName)) {
                    presenter.viewModel.middleName = ""
                    presenter.viewModel.middleNameError = ""
                }
                if (!StringUtils.isLatCharacters(presenter.viewModel.lastName)) {
                    presenter.viewModel.lastName = ""
                    presenter.viewModel.lastNameError = ""
                }
            }
            tietLastName.filters = arrayOf(FIO_LAT_InputFilter().apply {
                func = { showTransliteBottomSheet(this) }
            })
            tietFirstName.filters = arrayOf(FIO_LAT_InputFilter().apply {
                func = { showTransliteBottomSheet(this) }
            })
            // The middle name is the only field capped at 20 characters under every alphabet.
            tietMiddleName.filters = arrayOf(InputFilter.LengthFilter(20), FIO_LAT_InputFilter().apply {
                func = { showTransliteBottomSheet(this) }
            })
        }
    }


    // Disables the contextual (copy/paste) menu
    private var nomenu: ActionMode.Callback = object : ActionMode.Callback {
        // Returning false here stops the action mode from starting, so no copy/paste bar appears.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

        override fun onDestroyActionMode(mode: ActionMode?) {}
    }

    companion object {
        private const val LOYALITY_MILITARY_WARNING_DIALOG_TAG = "LoyalityMilitaryWarningDialog"
        private const val SERIAL_NUMBER_HELP_DIALOG_TAG = "SERIAL_NUMBER_HELP_DIALOG_TAG"
        private const val DELETE_PASSENGER_WARNING_DIALOG_TAG = "DELETE_PASSENGER_WARNING_DIALOG_TAG"
        private const val SELECT_DOCUMENT_TYPE_TAG = "select_document_type_dialog"
        private const val SELECT_DOCUMENT_COUNTRY_TAG = "select_document_country_dialog"
        private const val SELECT_MILLITARY_CARD_CATEGORY_TAG = "select_millitary_card_category_dialog"
        private const val SELECT_LOYALITY_TYPE_TAG = "select_loyality_type_dialog"

    }

}
