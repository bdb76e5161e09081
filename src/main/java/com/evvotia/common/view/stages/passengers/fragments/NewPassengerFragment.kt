/*
 * Edits one passenger's names, birth date, gender, identity document, military details, loyalty
 * card, email and phone. Watchers and focus listeners write typed values into presenter.viewModel,
 * and the observers registered in initViewModel write values and error strings back, usually
 * through setText with the matching watcher detached. The document type steers the rest:
 * onDocumentTypeChanged picks the name filters, the visible rows and the default country, and
 * setDocumentNumberFilters rebuilds how the number field accepts input. An error goes into a
 * field's hint, and an empty field gets a placeholder that its focus listener clears.
 * savePassenger validates everything, then scrolls to the first error or calls the presenter.
 */
package com.evvotia.common.view.stages.passengers.fragments

import com.redmadrobot.inputmask.MaskedTextChangedListener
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
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.evvotia.common.R
import com.evvotia.common.api18.model.Passenger
import com.evvotia.common.domain.models.CountryModel
import com.evvotia.common.domain.models.LoyalityCard
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.view.stages.passengers.dialogs.SelectDocumentTypeDialog
import com.evvotia.common.view.stages.passengers.dialogs.SelectLoyalityTypeDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.stages.passengers.dialogs.SelectMillitaryCardCategoryDialog
import com.evvotia.common.view.utils.UiUtils
import kotlin.math.max
import android.content.res.ColorStateList
import android.text.TextUtils
import com.evvotia.common.mvp.common.digits
import com.evvotia.common.view.utils.PhoneHelper
import com.evvotia.common.view.views.filters.DateInputFilter
import android.text.method.TextKeyListener
import com.evvotia.common.domain.models.PassengerDocument.Type
import com.evvotia.common.domain.models.PassengerDocument.Type.*
import com.evvotia.common.view.utils.Anim
import com.evvotia.common.utils.Utils
import com.evvotia.common.mvp.common.defaultValueIfNull
import android.app.DatePickerDialog
import android.os.Build
import android.text.Html
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.LinkMovementMethod
import android.widget.DatePicker
import androidx.appcompat.app.AppCompatActivity
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.dialogs.FullScreenDialog
import com.evvotia.common.view.navigation.NewPassengerNavigationUnit
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import android.os.Bundle
import android.text.Selection
import com.evvotia.common.view.stages.passengers.textwatchers.AnotherDocChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.BirthCertNumberChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.ConvictedPersonIdentChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.ForeignCitizenDiplOfficeCertChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.ForeignCitizenIdentChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.ForeignNumberChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.MedBirthCertNumberChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.MilitaryNumberChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.PassportForeignNumberChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.PassportLostCertAndStatelessPersonAndResidencePermitNumberChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.PassportNumberChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.PassportSeamanNumberChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.PrisonerCertChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.RefugeeIdChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.ReturnCisChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.RusTempIdentCardChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.TempAsylumCertChangedListener
import com.evvotia.common.view.stages.passengers.textwatchers.UssrPassportNumberChangedListener
import com.evvotia.common.view.utils.DateParser
import com.evvotia.common.view.views.common_adapters.DomainsDropDownAdapter
import java.text.ParseException
import java.util.ArrayList
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import dagger.android.support.AndroidSupportInjection
import android.widget.EditText
import com.evvotia.common.utils.ThrowableHelper
import androidx.fragment.app.DialogFragment

/**
 * Form screen built on BaseFragment with its presenter, state model and view model. Widgets are
 * reached through binding and form state through presenter.viewModel and presenter.stateModel.
 * Widgets exist from onCreateView on. Observers are registered in onViewCreated, and most
 * listeners and watchers are wired in onActivityCreated, which the fragment lifecycle runs after
 * onViewCreated. As an editor action listener it only hides the keyboard on Done.
 */
class NewPassengerFragment :
    BaseFragment<NewPassengerFragmentPresenter,
            NewPassengerFragmentStateModel,
            NewPassengerViewModel>(),
    TextView.OnEditorActionListener {

    /**
     * Assigned in onCreateView and read by nearly every method. Touching it earlier throws
     * UninitializedPropertyAccessException, so no handler here may run before the view has been
     * inflated.
     */
    private lateinit var binding:FragmentNewPassengerBinding


    /**
     * Built in onActivityCreated and attached to the loyalty number field, where it clears the
     * loyalty error once the user types after the placeholder. onLoyalityCardTextClick and
     * onLoyalityCardFocusChange detach and re-attach this same instance around their own writes,
     * so it must stay the same object once attached.
     */
    private var loyalityCardNumberTextListener: TextWatcher? = null

    /**
     * This and the next three dependencies are read only by onCreatePresenter, which hands them to
     * the presenter. They must be assigned before the presenter is created, or the lateinit access
     * throws.
     */
    lateinit var authorizationRepository: AuthorizationRepository

    lateinit var passengerInteractor: PassengerInteractor

    lateinit var schedulersProvider: SchedulersProvider

    lateinit var clientSettingsRepository: ClientSettingsRepository

    /**
     * Cached delete confirmation. showDeletePassengerWarningDialog dismisses and drops any cached
     * instance before it looks one up by tag or builds a new one.
     */
    private var deletePassengerWarningDialog: BaseDialog? = null

    /**
     * Non-null while the transliteration help sheet is open. Its dismiss callback resets it
     * through dismissTransliteHelp, and showTransliteHelpBottomSheet opens a sheet only while this
     * is null, so a second tap cannot stack a second sheet.
     */
    private var showTransliteHelpBottomSheet: BottomSheetHelpInWebView? = null

    /**
     * Non-null while the transliteration sheet is open. The name filters may call
     * showTransliteBottomSheet on every rejected keystroke, and this reference keeps it to one
     * sheet until dismissTranslite resets it.
     */
    private var transliteBottomSheet: BottomSheetTranslite? = null

    /**
     * Per-type document number watchers, all created in onActivityCreated with this fragment, the
     * presenter and the binding. setDocumentNumberFilters attaches some of them directly and
     * others only through the masked wrappers declared below. removeDocumentTextChangedListeners
     * detaches each of them, so any new watcher has to be added there as well.
     */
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
    /**
     * This and the next watcher are chosen once in onActivityCreated from the document country at
     * that moment: the passport-foreign watcher for country code RUS, the foreign-number watcher
     * for any other country or none.
     */
    private var docPassportServiceChangedListener: TextWatcher? = null
    private var docPassportDiplomatChangedListener: TextWatcher? = null
    private var docForeignCitizenDiplOfficeCertChangedListener: TextWatcher? = null
    private var docConvictedPersonIdentChangedListener: TextWatcher? = null
    /**
     * Shared by three types in setDocumentNumberFilters: PASSPORT_LOSS_CERTIFICATE,
     * IDENTITY_CARD_OF_STATELESS_PERSON and RESIDENCE_PERMIT. A change to this watcher affects all
     * three.
     */
    private var docPassportLostCertAndStatelessPersonAndResidencePermitNumberChangedListener: TextWatcher? =
        null

    //Поля с маской
    private var onBirthDateChangedListener:MaskedTextChangedListener? = null
    /**
     * Built in onActivityCreated with dateMask, like the birth date listener above. Its
     * ValueListener stores the unmasked text as dateOfDutyText and parses it into
     * pickedDateOfDuty.
     */
    private var onDateOfDutyChangedListener:MaskedTextChangedListener? = null
    /**
     * This and the following document wrappers format tietDocumentNumber by a mask from
     * MvpStringFormatter and forward each change to the doc watcher given to them. A single
     * setDocumentNumberFilters call attaches at most one watcher, plain or masked.
     */
    private var passportNumberChangedListener:MaskedTextChangedListener? = null
    private var foreignDocumentNumberChangedListener:MaskedTextChangedListener? = null
    private var ussrPassportNumberChangedListener:MaskedTextChangedListener? = null
    private var passportForeignNumberChangedListener:MaskedTextChangedListener? = null
    private var millitaryNumberChangedListener:MaskedTextChangedListener? = null
    private var birthCertNumberChangedListener:MaskedTextChangedListener? = null
    private var medBirthCertNumberChangedListener:MaskedTextChangedListener? = null
    /**
     * Built in onActivityCreated by PhoneHelper.getMaskedListener. It turns the typed phone into
     * viewModel.phone. PhoneFocusChangeListener and onPhoneErrorChanged detach it around their own
     * writes so the placeholder is never masked or stored.
     */
    private var onPhoneChangedListener:MaskedTextChangedListener? = null
    /**
     * Declared as a plain TextWatcher, but onActivityCreated stores a MaskedTextChangedListener
     * built with passportSeamanMask here.
     */
    private var passportSeamanNumberChangedListener:TextWatcher? = null

    /**
     * Warning shown when a military type is picked while a loyalty card is set.
     * showLoyalityCardMilitaryWarningDialog reuses it when cached or found by tag, and drops it
     * when called with false.
     */
    private var loyalityCardMilitaryWarningDialog:BaseDialog? = null



    /**
     * Endings for checkMale_Female. A middle name ending in an entry of this list selects male,
     * and one ending in an entry of females selects female. Matching is exact and case-sensitive.
     */
    private val males: List<String> = Lists.newArrayList("ич", "vich")
    private val females: List<String> = Lists.newArrayList("на", "vna")
    /**
     * The single email watcher. EmailFocusChangeListener, the email observer and
     * onEmailErrorChanged detach and re-attach this very object, so it is created once with the
     * fragment and never replaced.
     */
    private val onEmailChangedListener = OnEmailChanged()
    /**
     * Taken from the application singleton while the fragment is constructed, so
     * MTicketingApplication.getInstance() must already return the application at that point.
     * Several document watchers receive it in onActivityCreated.
     */
    val commandFactory: CommandFactory

    init {
        val app = MTicketingApplication.getInstance()
        commandFactory = app.commandFactory
    }

    /**
     * The name watchers and check listeners are created with the fragment and never replaced.
     * setText and the focus listeners remove and re-add a watcher by identity, so a new instance
     * would leave the old one attached.
     */
    private var lastNameTextWatcher = LastNameTextWatcher()
    private var firstNameTextWatcher = FirstNameTextWatcher()
    private var middleNameTextWatcher = MiddleNameTextWatcher()
    private var middleNameExistsCheckListener = MiddleNameExistsCheckListener()
    private var dateOfDutyExistsCheckListener = DateOfDutyExistsCheckListener()


    /**
     * Checking the box writes "-" into the middle name and disables the field. Unchecking empties
     * and enables it. The text goes through middleNameTextWatcher, so viewModel.middleName becomes
     * "-" or "". onMiddleNameChanged then ticks the box again for "-", which fires nothing because
     * the box is already checked.
     */
    inner class MiddleNameExistsCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            binding.tietMiddleName.apply {
                if (isChecked) {
                    setText("-")
                    // enableMiddlename posts its change, so the field is disabled only after this
                    // callback and the text write above have finished.
                    enableMiddlename(false)
                } else {
                    setText("")
                    enableMiddlename(true)
                }

            }
        }
    }

    /**
     * Copies every edit of the first name field into viewModel.firstName. The placeholder from
     * onFirstNameErrorChanged or FirstNameFocusChangeListener never reaches the view model,
     * because both write with this watcher detached.
     */
    inner class FirstNameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.firstName = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Checked disables the date of duty field and its picker icon. Unchecked enables them. The
     * field state is set by enableDateOfDuty, which posts its change.
     */
    inner class DateOfDutyExistsCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            binding.apply {
                if (isChecked) {
                    // Both branches clear the picked date and its text first, so toggling the box
                    // in either direction discards a date entered earlier.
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

    /**
     * Copies every edit of the last name field into viewModel.lastName. Writes made with this
     * watcher detached do not reach the view model.
     */
    inner class LastNameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.lastName = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Installs FIO_InputFilter on all three name fields, with a 20-character cap ahead of it on
     * the middle name. When the fields held another filter family, each stored name that
     * isCyrLatCharacters rejects is emptied together with its error first, so the view model keeps
     * no value the new filter could not have produced.
     */
    private fun apply_CYR_LAT_inputFiltersForFio() {
        binding.apply {
            // Switching from another filter: drop values that the new filter would not accept
            if (tietLastName.filters != null && tietLastName.filters.size > 0 && tietLastName.filters[0] !is FIO_InputFilter) {
                // The last name's first filter stands for all three fields, since every apply_*
                // method and onActivityCreated set the three together.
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
            // Fresh filter instances on every call. Nothing else holds a reference to them.
            tietLastName.filters = arrayOf(FIO_InputFilter())
            tietFirstName.filters = arrayOf(FIO_InputFilter())
            tietMiddleName.filters = arrayOf(InputFilter.LengthFilter(20), FIO_InputFilter())
        }
    }


    /**
     * Installs the Cyrillic-only filter with the same clean-up on a switch, using
     * isCyrillicCharacters. When the last name has no filters at all, nothing is emptied. Each
     * filter gets a callback that opens the transliteration sheet.
     */
    private fun apply_CYR_inputFiltersForFio() {
        binding.apply {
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
            // Each field gets its own filter instance. Its callback opens the transliteration
            // sheet.
            tietLastName.filters = arrayOf(FIO_CYR_InputFilter().apply {
                // The message argument from FIO_CYR_InputFilter is ignored. Any rejected input
                // opens the sheet, and showTransliteBottomSheet keeps it to a single open sheet.
                func = { showTransliteBottomSheet() }
            })
            tietFirstName.filters = arrayOf(FIO_CYR_InputFilter().apply {
                func = { showTransliteBottomSheet() }
            })
            tietMiddleName.filters = arrayOf(InputFilter.LengthFilter(20), FIO_CYR_InputFilter().apply {
                func = { showTransliteBottomSheet() }
            })
        }
    }

    /**
     * Accepts an inserted chunk only when every character is a Latin or Cyrillic letter, a space,
     * a hyphen or one of ёЁъЪ. Otherwise the whole chunk is dropped, not just the bad characters.
     * Example: pasting "Abc" inserts it, and pasting "Abc2" inserts nothing.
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
            // A source equal to the empty string is returned as is.
            if (cs == "") return cs
            val keepOriginal = Regex("^[a-zA-Zа-яА-Я \\-ёЁъЪ]+$").matches(cs.toString())
            // Returning the source keeps the typed text, and returning "" replaces it with
            // nothing.
            return if (keepOriginal) cs else ""
        }
    }

    /**
     * Installs the Latin-only filter with the same switch clean-up, using isLatCharacters. The
     * callback opens the sheet only for a non-empty message, because FIO_LAT_InputFilter also
     * calls it with "" when the input is valid.
     */
    private fun apply_LAT_inputFiltersForFio() {
        binding.apply {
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
                func = { if (it.isNotEmpty()) showTransliteBottomSheet() }
            })
            tietFirstName.filters = arrayOf(FIO_LAT_InputFilter().apply {
                func = { if (it.isNotEmpty()) showTransliteBottomSheet() }
            })
            tietMiddleName.filters = arrayOf(InputFilter.LengthFilter(20), FIO_LAT_InputFilter().apply {
                func = { if (it.isNotEmpty()) showTransliteBottomSheet() }
            })
        }
    }


    // Disables the contextual (copy/paste) menu
    private var nomenu: ActionMode.Callback = object : ActionMode.Callback {
        // Returning false from onCreateActionMode cancels the action mode, so the fields that use
        // this callback show no copy and paste bar.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

        override fun onDestroyActionMode(mode: ActionMode?) {}
    }

    /**
     * Validates the three name fields with passengersValidationService.isValidName and stores each
     * result as that field's error. With skipEmpty true an empty field is left alone, so a
     * document type change does not flag fields the user has not reached yet. savePassenger passes
     * false, so empty fields are flagged there.
     */
    private fun checkFioErrors(skipEmpty: Boolean) {
        // The first call only flips stateModel.firstRun and validates nothing.
        // onDocumentTypeChanged is the first caller once a type arrives.
        if (presenter.stateModel.firstRun) {
            presenter.stateModel.firstRun = false
        } else {
            // trim { it <= ' ' } drops spaces and control characters at both ends.
            var comapreString = binding.tietLastName.text.toString().trim { it <= ' ' }
            // When the field still shows the second_name placeholder written for an existing
            // error, it is validated as empty. Example: after a failed save the field reads the
            // placeholder. With skipEmpty true it is then skipped and the error stays; with false
            // it gets the empty-field error again.
            if (getString(R.string.second_name).compareTo(
                    comapreString,
                    ignoreCase = true
                ) == 0 && presenter.viewModel.lastNameHasError()
            ) {
                comapreString = ""
            }

            // comapreString is never null here, so the safe call is true exactly for non-empty
            // text. Validation therefore runs for any non-empty text, and also for empty text when
            // empty fields are not skipped.
            if (comapreString?.isNotEmpty() != false || !skipEmpty) {
                presenter.viewModel.setLastNameError(
                    presenter.passengersValidationService.isValidName(
                        presenter.viewModel.documentType,
                        presenter.viewModel.documentCountry,
                        presenter.stateModel.selectedTrains?.getOrNull(0)?.directionType,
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

            // Same handling for the first name, with the first_name placeholder.
            comapreString = binding.tietFirstName.text.toString().trim { it <= ' ' }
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
                        presenter.stateModel.selectedTrains?.getOrNull(0)?.directionType,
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
            // Unlike the other two fields, the middle name placeholder counts as empty even when
            // no middle name error is set.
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
                            presenter.stateModel.selectedTrains?.getOrNull(0)?.directionType,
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
                    // Reached for an empty middle name while empty fields are skipped. Any error
                    // is cleared and the view model gets "", which also drops a placeholder from
                    // the stored value.
                    presenter.viewModel.setMiddleNameError(null)
                    presenter.viewModel.setMiddleName(comapreString)
                }
            }
        }
    }

    /**
     * Clearing focus fires each field's focus listener for the blur. Those listeners write
     * placeholders back and trim and store the document number. savePassenger,
     * selectDocumentCountry and onPause rely on this before they read or leave the form. The type,
     * category, country and date of duty fields are not cleared here.
     */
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
        // Focus is requested before the text is cleared. If the field gains focus here, its focus
        // handler removes the old watchers and installs the setup for the type just stored, so the
        // empty text passes through the new type's watcher.
        binding.tietDocumentNumber.requestFocus()
        binding.tietDocumentNumber.setText("")
        selectDocumentTypeDialog.dismiss()
    }

    // Replaces the URL span with a clickable and an underline span over the same range
    private fun createClickableLink(builder: SpannableStringBuilder, urlSpan: URLSpan) {
        // Start, end and flags are read first, because once a span is removed the builder reports
        // -1 for its range.
        val start = builder.getSpanStart(urlSpan)
        val end = builder.getSpanEnd(urlSpan)
        val flags = builder.getSpanFlags(urlSpan)
        // The click is handed to the original URLSpan, which opens its URL.
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                urlSpan.onClick(widget)
            }
        }
        // Forces underlining so the range still looks like a link after the URL span is removed.
        val underline = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        builder.setSpan(clickable, start, end, flags)
        builder.setSpan(underline, start, end, flags)
        builder.removeSpan(urlSpan)
    }

    /**
     * The confirm callback asks the presenter to delete the passenger and then closes the dialog.
     */
    private fun createDeletePassengerWarningDialog(): BaseDialog =
        app.dialogFactory.createDeletePassengerWarningDialog(
            resources,
            { dialog ->
                presenter.onDeleteButtonClick()
                dialog.dismiss()
            },
            { dialog ->
                deleteWarningDismiss(dialog)
            }
        )

    /**
     * Three callbacks. Confirm forgets the saved previous values and sets MILITARY_DOCUMENT.
     * Cancel writes back the type, number and country that the military entries in
     * createSelectDocumentTypeDialog saved before clearing the form. The third only closes the
     * dialog.
     */
    private fun createLoyalityCardMilitaryWarningDialog(): BaseDialog =
        app.dialogFactory.createLoyalityCardMilitaryWarningDialog(
            resources,
            { dialog ->
                presenter.stateModel.previousType = null
                presenter.stateModel.previousDocumentNumber = null
                presenter.stateModel.previousCountry = null
                if (presenter.viewModel.documentType != PassengerDocument.Type.MILITARY_DOCUMENT)
                    presenter.viewModel.documentType = PassengerDocument.Type.MILITARY_DOCUMENT
                dialog.dismiss()
            },
            { dialog ->
                presenter.viewModel.documentType = presenter.stateModel.previousType
                // A value that was null in the snapshot is written back as null.
                presenter.viewModel.documentNumber = presenter.stateModel.previousDocumentNumber
                presenter.viewModel.documentCountry = presenter.stateModel.previousCountry
                dialog.dismiss()
            },
            { dialog ->
                dialog.dismiss()
            }
        )

    /**
     * Builds the document type picker limited to stateModel.allowedDocTypes. Most entries use
     * getClickListener, which stores the type and clears the number field. The two military
     * entries first save the current type, number and country, and show the loyalty warning
     * instead of switching while a card is set. The snapshot is wiped up front so one left from an
     * earlier dialog cannot be restored.
     */
    private fun createSelectDocumentTypeDialog(): SelectDocumentTypeDialog {
        presenter.stateModel.previousType = null
        presenter.stateModel.previousDocumentNumber = null
        presenter.stateModel.previousCountry = null

        val selectDocumentTypeDialog = app.dialogFactory.createSelectDocumentTypeDialog(resources)
        selectDocumentTypeDialog.setAllowedDocTypes(presenter.stateModel.allowedDocTypes)
        selectDocumentTypeDialog.passportRfListener = (
            getClickListener(PassengerDocument.Type.PASSPORT, selectDocumentTypeDialog)
        )
        selectDocumentTypeDialog.birthCertListener = (
            getClickListener(
                PassengerDocument.Type.BIRTH_CERTIFICATE,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.foreignRfListener = (
            getClickListener(
                PassengerDocument.Type.PASSPORT_FOREIGN,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.foreignListener = (
            getClickListener(
                PassengerDocument.Type.FOREIGN_DOCUMENT,
                selectDocumentTypeDialog
            )
        )
        // Snapshot first, then switch. With a loyalty card and a different current type, the type
        // stays as it is until the user answers the warning. The number, date of duty and category
        // are still cleared here, and the warning's cancel path writes the saved number back into
        // the view model.
        selectDocumentTypeDialog.millitaryDocumentListener = View.OnClickListener {
            presenter.stateModel.previousType = presenter.viewModel.documentType
            presenter.stateModel.previousDocumentNumber = presenter.viewModel.documentNumber
            presenter.stateModel.previousCountry = presenter.viewModel.documentCountry

            when (presenter.stateModel.previousType) {
                PassengerDocument.Type.MILITARY_DOCUMENT -> {
                    if (presenter.viewModel.documentType != PassengerDocument.Type.MILITARY_DOCUMENT)
                        presenter.viewModel.documentType = PassengerDocument.Type.MILITARY_DOCUMENT
                }
                else -> {
                    if (presenter.viewModel.loyalityCard != null)
                        showLoyalityCardMilitaryWarningDialog(true)
                    else if (presenter.viewModel.documentType != PassengerDocument.Type.MILITARY_DOCUMENT)
                        presenter.viewModel.documentType = PassengerDocument.Type.MILITARY_DOCUMENT
                }
            }

            // setText goes through whichever document watchers are attached at this moment, so
            // they also see the empty value.
            binding.tietDocumentNumber.setText("")
            binding.tietDocumentNumber.requestFocus()
            binding.tietDateOfDuty.setText("")
            // NONE makes onMilitaryCategoryChanged show an empty category and leaves any category
            // error as it is.
            presenter.viewModel.setMillitaryCategory(Passenger.MilitaryCategoryEnum.NONE)

            selectDocumentTypeDialog.dismiss()
        }
        // Same flow as the military document entry, for MILITARY_CARD.
        selectDocumentTypeDialog.millitaryCardListener = View.OnClickListener {
            presenter.stateModel.previousType = presenter.viewModel.documentType
            presenter.stateModel.previousDocumentNumber = presenter.viewModel.documentNumber
            presenter.stateModel.previousCountry = presenter.viewModel.documentCountry

            when (presenter.stateModel.previousType) {
                PassengerDocument.Type.MILITARY_CARD -> {
                    if (presenter.viewModel.documentType != PassengerDocument.Type.MILITARY_CARD)
                        presenter.viewModel.documentType = PassengerDocument.Type.MILITARY_CARD
                }
                else -> {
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
        selectDocumentTypeDialog.medBirthCertListener = (
            getClickListener(
                PassengerDocument.Type.MEDICAL_BIRTH_CERTIFICATE,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.passportLostCertListener = (
            getClickListener(
                PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.ussrPassportListener = (
            getClickListener(
                PassengerDocument.Type.USSR_PASSPORT,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.statelessPersonListener = (
            getClickListener(
                PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.residencePermitListener = (
            getClickListener(
                PassengerDocument.Type.RESIDENCE_PERMIT,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.passportSeamanListener = (
            getClickListener(
                PassengerDocument.Type.PASSPORT_SEAMAN,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.refugeeIdListener = (
            getClickListener(
                PassengerDocument.Type.REFUGEE_IDENTITY,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.returnCisCertListener = (
            getClickListener(
                PassengerDocument.Type.RETURN_TO_CIS_CERTIFICATE,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.tempAsylumCertListener = (
            getClickListener(
                PassengerDocument.Type.CERTIFICATE_OF_TEMPORARY_ASYLUM,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.prisonerCertListener = (
            getClickListener(
                PassengerDocument.Type.PRISONER_CERTIFICATE,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.convictedPersonIdentListener = (
            getClickListener(
                PassengerDocument.Type.CONVICTED_PERSON_IDENTITY,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.foreignCitizenDiplOfficeCertListener = (
            getClickListener(
                PassengerDocument.Type.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.rusTempIdentCardListener = (
            getClickListener(
                PassengerDocument.Type.RUSSIAN_TEMPORARY_IDENTITY_CARD,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.anotherDocListener = (
            getClickListener(
                PassengerDocument.Type.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.foreignCitizenIdentListener = (
            getClickListener(
                PassengerDocument.Type.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.passportDiplomatListener = (
            getClickListener(
                PassengerDocument.Type.PASSPORT_DIPLOMAT,
                selectDocumentTypeDialog
            )
        )
        selectDocumentTypeDialog.passportServiceListener = (
            getClickListener(
                PassengerDocument.Type.PASSPORT_SERVICE,
                selectDocumentTypeDialog
            )
        )

        return selectDocumentTypeDialog
    }

    /**
     * Both entries set the loyalty type through the presenter, move focus to the card number
     * layout and close the dialog. The scroll is posted, so it runs after the click has been
     * handled. Its target y is the content height, and the scroll view clamps it to the largest
     * possible scroll, which lands at the bottom.
     */
    private fun createSelectLoyalityTypeDialog(): SelectLoyalityTypeDialog{
        val dialog = app.dialogFactory.createSelectLoyalityTypeDialog(resources)

        dialog.setBonusListener {
            presenter.setBonusLoyalityType()
            binding.tilLoyalityCardNumberLayout.requestFocus()
            dialog.dismiss()

            binding.svScrollNewPassenger.post{
                binding.svScrollNewPassenger.smoothScrollTo(
                    0,
                    binding.svScrollNewPassenger.getChildAt(0).measuredHeight
                )
            }
        }

        dialog.setRoadListener {
            presenter.setRoadLoyalityType()
            binding.tilLoyalityCardNumberLayout.requestFocus()
            dialog.dismiss()

            binding.svScrollNewPassenger.post{
                binding.svScrollNewPassenger.smoothScrollTo(
                    0,
                    binding.svScrollNewPassenger.getChildAt(0).measuredHeight
                )
            }
        }

        return dialog
    }

    /**
     * Builds the military category picker, after wiping the saved type snapshot. Each of the four
     * entries stores its category when it differs, then moves focus. Focus goes to the number
     * field when the number is empty, to a cleared number field when it holds the
     * serial_and_number placeholder, and to the date of duty otherwise. Example: with 1234567
     * already typed, focus goes to the date of duty field.
     */
    private fun createSelectMillitaryCardCategoryDialog(): SelectMillitaryCardCategoryDialog{
        presenter.stateModel.apply {
            previousType = null
            previousDocumentNumber = null
            previousCountry = null
        }

        // Inside apply, dismiss() in each listener closes this category dialog itself.
        return app.dialogFactory.createSelectMillitaryCardCategoryDialog(resources).apply {

            contractListener = View.OnClickListener {
                if (presenter.viewModel.millitaryCategory != Passenger.MilitaryCategoryEnum.CONTRACTOR)
                    presenter.viewModel.millitaryCategory = Passenger.MilitaryCategoryEnum.CONTRACTOR

                if (binding.tietDocumentNumber.text.isNullOrEmpty())
                    binding.tietDocumentNumber.requestFocus()
                else
                    if (binding.tietDocumentNumber.text.toString().compareTo(resources.getString(R.string.serial_and_number), true) == 0){
                        binding.tietDocumentNumber.setText("")
                        binding.tietDocumentNumber.requestFocus()
                    } else
                        binding.tietDateOfDuty.requestFocus()

                dismiss()
            }

            conscriptListener = View.OnClickListener {
                if (presenter.viewModel.millitaryCategory != Passenger.MilitaryCategoryEnum.CONSCRIPT)
                    presenter.viewModel.millitaryCategory = Passenger.MilitaryCategoryEnum.CONSCRIPT

                if (binding.tietDocumentNumber.text.isNullOrEmpty())
                    binding.tietDocumentNumber.requestFocus()
                else
                    if (binding.tietDocumentNumber.text.toString().compareTo(resources.getString(R.string.serial_and_number), true) == 0){
                        binding.tietDocumentNumber.setText("")
                        binding.tietDocumentNumber.requestFocus()
                    } else
                        binding.tietDateOfDuty.requestFocus()

                dismiss()
            }

            mobilizedListener = View.OnClickListener {
                if (presenter.viewModel.millitaryCategory != Passenger.MilitaryCategoryEnum.MOBILIZED)
                    presenter.viewModel.millitaryCategory = Passenger.MilitaryCategoryEnum.MOBILIZED

                if (binding.tietDocumentNumber.text.isNullOrEmpty())
                    binding.tietDocumentNumber.requestFocus()
                else
                    if (binding.tietDocumentNumber.text.toString().compareTo(resources.getString(R.string.serial_and_number), true) == 0){
                        binding.tietDocumentNumber.setText("")
                        binding.tietDocumentNumber.requestFocus()
                    } else
                        binding.tietDateOfDuty.requestFocus()

                dismiss()
            }

            cadetListener = View.OnClickListener {
                if (presenter.viewModel.millitaryCategory != Passenger.MilitaryCategoryEnum.CADET)
                    presenter.viewModel.millitaryCategory = Passenger.MilitaryCategoryEnum.CADET

                if (binding.tietDocumentNumber.text.isNullOrEmpty())
                    binding.tietDocumentNumber.requestFocus()
                else
                    if (binding.tietDocumentNumber.text.toString().compareTo(resources.getString(R.string.serial_and_number), true) == 0){
                        binding.tietDocumentNumber.setText("")
                        binding.tietDocumentNumber.requestFocus()
                    } else
                        binding.tietDateOfDuty.requestFocus()

                dismiss()
            }
        }
    }

    /**
     * Resets the reference so the next rejected keystroke can open a fresh sheet, and hides the
     * keyboard.
     */
    private fun dismissTranslite(){
        transliteBottomSheet = null

        UiUtils.hideSoftKeyboard(app, view)
    }

    /**
     * Resets the reference so showTransliteHelpBottomSheet can open the help again.
     */
    private fun dismissTransliteHelp(){
        showTransliteHelpBottomSheet = null
    }

    /**
     * Text color for fields without an error. The error styling uses main_color_active instead.
     */
    private fun getEditTextColor(): Int {
        return app.resources.getColor(R.color.main_color_b)
    }

    /**
     * Hint for the document number, which is also written into the field as a placeholder on
     * error. onDocNumberRuntimeErrorChanged and onDocumentNumberFocusChange compare the field text
     * with it to recognise that placeholder. Only BIRTH_CERTIFICATE has its own string, and a null
     * type gets the generic one.
     */
    private fun getSerialNumberHint(): String{
        return if (presenter.viewModel.documentType != null){
            when(presenter.viewModel.documentType){
                PassengerDocument.Type.BIRTH_CERTIFICATE -> getString(R.string.serial_and_number_birth_cert)

                else -> getString(R.string.serial_and_number)
            }
        } else
            getString(R.string.serial_and_number)
    }

    private fun getClickListener(docType: PassengerDocument.Type, selectDocumentTypeDialog: SelectDocumentTypeDialog): View.OnClickListener{
        return View.OnClickListener {
            // The type is written only when it differs, so picking the current type again just
            // clears the number and closes the dialog without a new documentType write.
            if (presenter.viewModel.documentType != docType)
                presenter.viewModel.documentType = docType

            clearTextAndDismiss(selectDocumentTypeDialog)
        }
    }

    // Sums the top offsets from the edit text up to its input layout, at least 10dp
    private fun getTextInputLayoutTopSpace(textInputLayout: TextInputLayout, textInputEditText: EditText): Int{
        var result = 0
        var view: View = textInputEditText

        // Climbs from the edit text through its parents, adding each top offset, and stops once a
        // parent carries the layout's id. That parent's own top is not added, and the edit text
        // must sit inside that layout. Example: an edit text at top 12px inside a frame at top 8px
        // gives 20px. At density 3 the 10dp floor is 30px, so 30px is returned.
        while (true){
            result += view.top
            view = view.parent as View
            if (view.id == textInputLayout.id) break
        }

        return max(result, PixelUtil.dpToPx(requireContext(), 10))
    }

    /**
     * Posted, so the change lands after the current callback has finished. Clickable and enabled
     * are switched together.
     */
    private fun enableMiddlename(enabled: Boolean) {
        binding.tietMiddleName.post{
            binding.apply {
                tietMiddleName.isClickable = enabled
                tietMiddleName.isEnabled = enabled
            }
        }
    }

    /**
     * Also switches the picker icon. onStateChanged reads the icon's enabled state to choose its
     * tint.
     */
    private fun enableDateOfDuty(enabled: Boolean) {
        binding.tietDateOfDuty.post{
            binding.apply {
                tietDateOfDuty.isClickable = enabled
                tietDateOfDuty.isEnabled = enabled

                ivPickDateOfDutyButton.isClickable = enabled
                ivPickDateOfDutyButton.isEnabled = enabled
            }
        }
    }

    /**
     * Registers one observer per view-model LiveData, bound to viewLifecycleOwner so each stops
     * with the view. Because this runs in onViewCreated, values arrive only once the view
     * lifecycle is started. That is after onActivityCreated has built the watchers and masked
     * listeners that the handlers detach and re-attach.
     */
    private fun initViewModel() {
        val viewModel = presenter.viewModel
        //контактный е-мэйл в пассажире
        viewModel.emailLiveData.observe(viewLifecycleOwner) {
            it?.let { email ->
                setText(binding.actvContactEmail, onEmailChangedListener, email)
                if (!TextUtils.isEmpty(email)) {
                    viewModel.emailLiveData
                        .removeObservers(viewLifecycleOwner)
                }
                binding.run { updateHintPosition(binding.tilContactEmailLayout, actvContactEmail, actvContactEmail.hasFocus(), !(actvContactEmail.text == null || actvContactEmail.text!!.isEmpty())) }
            }
        }
        viewModel.emailErrorLiveData.observe(viewLifecycleOwner) { onEmailErrorChanged(it) }
        viewModel.phoneLiveData.observe(viewLifecycleOwner) { onPhoneChanged(viewModel, it) }
        viewModel.phoneErrorLiveData.observe(viewLifecycleOwner) { onPhoneErrorChanged(it) }
        viewModel.firstNameLiveData.observe(viewLifecycleOwner) { onFirstNameChanged(viewModel, it) }
        viewModel.firstNameErrorLiveData.observe(viewLifecycleOwner) { onFirstNameErrorChanged(it) }
        viewModel.lastNameLiveData.observe(viewLifecycleOwner) { onLastNameChanged(viewModel, it) }
        viewModel.lastNameErrorLiveData.observe(viewLifecycleOwner) { onLastNameErrorChanged(it) }
        viewModel.middleNameLiveData.observe(viewLifecycleOwner) { onMiddleNameChanged(viewModel, it) }
        viewModel.middleNameErrorLiveData.observe(viewLifecycleOwner) { onMiddleNameErrorChanged(viewModel, it) }
        viewModel.birthDayTextLiveData.observe(viewLifecycleOwner) { onBirthDayTextChanged(viewModel, it) }
        viewModel.birthDayErrorLiveData.observe(viewLifecycleOwner) { onBirthDayErrorChanged(it) }
        viewModel.dateOfDutyTextLiveData.observe(viewLifecycleOwner) { onDateOfDutyTextChanged(viewModel, it) }
        viewModel.noDateOfDutyCheckedLiveData
            .observe(viewLifecycleOwner) { onNoDateOfDutyCheckedChanged(it) }
        viewModel.dateOfDutyErrorLiveData
            .observe(viewLifecycleOwner) { onDateOfDutyErrorChanged(it) }
        viewModel.maleCheckedLiveData
            .observe(viewLifecycleOwner) { onMaleCheckedChanged(it) }
        viewModel.genderEnabledLiveData.observe(viewLifecycleOwner) { onGenderEnabledChanged(it) }
        viewModel.documentNumberLiveData.observe(viewLifecycleOwner) { onDocumentNumberChanged(it) }
        viewModel.documentNumberErrorLiveData.observe(viewLifecycleOwner) { onDocumentNumberErrorChanged(it) }
        viewModel.docNumberRuntimeErrorLiveData
            .observe(viewLifecycleOwner) { onDocNumberRuntimeErrorChanged(it) }
        viewModel.documentTypeLiveData.observe(viewLifecycleOwner) { onDocumentTypeChanged(viewModel, it) }
        viewModel.millitatyCategoryLiveData.observe(viewLifecycleOwner) { onMilitaryCategoryChanged(viewModel, it) }
        viewModel.documentCountryLiveData.observe(viewLifecycleOwner) { onDocumentCountryChanged(viewModel, it) }
        viewModel.documentCountryErrorLiveData.observe(viewLifecycleOwner) { onDocumentCountryErrorChanged(it) }
        viewModel.militaryCategoryErrorLiveData.observe(viewLifecycleOwner) { onMilitaryCategoryErrorChanged(it) }
        viewModel.loyalityCardLiveData.observe(viewLifecycleOwner) { onLoyalityCardChanged(it) }
        viewModel.loyalityCardErrorLiveData.observe(viewLifecycleOwner) { onLoyalityCardErrorChanged(it) }
    }

    /**
     * With a message, the row takes the error colors, the hint shows the message, and an empty
     * field receives the passengers_email_eng placeholder. With null or empty text, the default
     * hint, hint color and text color come back, and isErrorEnabled false hides the error line.
     */
    private fun onEmailErrorChanged(text: String?) {
            binding.tilContactEmailLayout.isErrorEnabled = !TextUtils.isEmpty(text)
            if (TextUtils.isEmpty(text)) {
                binding.llEmail.setBackgroundColor(
                    resources.getColor(R.color.transparent)
                )
                binding.tilContactEmailLayout.hint =
                    getString(R.string.passengers_email_eng)
                binding.tilContactEmailLayout.setHintTextAppearance(R.style.HintTextPassengerAppearance)
                binding.tilContactEmailLayout.defaultHintTextColor =
                    ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
                binding.actvContactEmail.setTextColor(getEditTextColor())
            } else {
                binding.llEmail.setBackgroundColor(
                    resources.getColor(R.color.main_color_active_C)
                )
                binding.tilContactEmailLayout.hint = text
                binding.tilContactEmailLayout.defaultHintTextColor = ColorStateList.valueOf(
                    resources.getColor(
                        R.color.main_color_active
                    )
                )
                binding.tilContactEmailLayout.error = text
                binding.tilContactEmailLayout.setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
                binding.actvContactEmail.setTextColor(
                    resources.getColor(R.color.main_color_active)
                )
                // The placeholder is written with the email watcher detached, so it never becomes
                // the stored email.
                if (TextUtils.isEmpty(binding.actvContactEmail.text)) {
                    setText(binding.actvContactEmail, onEmailChangedListener, getString(R.string.passengers_email_eng))
                }
            }
            binding.run { updateHintPosition(binding.tilContactEmailLayout, binding.actvContactEmail, binding.actvContactEmail.hasFocus(), !(binding.actvContactEmail.text == null || binding.actvContactEmail.text!!.isEmpty())) }
    }

    /**
     * Writes the view-model phone into the field, formatted for confirmation unless it contains +7
     * and has more than 11 digits. Example: "+79161234567" has 11 digits and is formatted, while a
     * +7 number with 13 digits is shown raw. A null value is ignored. The plain setText passes
     * through the masked phone watcher when it is attached.
     */
    private fun onPhoneChanged(
        viewModel: NewPassengerViewModel,
        text: String?
    ) {
        if (text != null) {
            var number = text
            // Masked unless it is a "+7" number with more than 11 digits
            if (number.isNotEmpty() && (!number.contains("+7") || number.digits().length <= 11)) {
                number = PhoneHelper.formatWithMaskForConfirmation(number)
            }
            binding.tietContactPhoneEdit.setText(number)
            // After the first non-empty phone the observer is removed, so later view-model
            // updates, including those from the field's own watcher, no longer write into the
            // field.
            if (!TextUtils.isEmpty(number)) {
                viewModel.phoneLiveData
                    .removeObservers(viewLifecycleOwner)
            }
            binding.run { updateHintPosition(binding.tilContactPhoneLayout, binding.tietContactPhoneEdit, binding.tietContactPhoneEdit.hasFocus(), !(binding.tietContactPhoneEdit.text == null || binding.tietContactPhoneEdit.text!!.isEmpty())) }
        }
    }

    /**
     * Same styling as the email error handler, with the phone divider recoloured as well. An empty
     * field gets "" rather than a placeholder, written with the phone watcher detached.
     */
    private fun onPhoneErrorChanged(text: String?) {
        binding.tilContactPhoneLayout.isErrorEnabled = !TextUtils.isEmpty(text)
        if (TextUtils.isEmpty(text)) {
            binding.llPhone.setBackgroundColor(
                resources.getColor(R.color.transparent)
            )
            binding.vPhoneDiv.setBackgroundColor(
                resources.getColor(R.color.main_color_g2)
            )
            binding.tilContactPhoneLayout.hint =
                getString(R.string.passengers_mobile_phone_number)
            binding.tilContactPhoneLayout.setHintTextAppearance(R.style.HintTextPassengerAppearance)
            binding.tilContactPhoneLayout.defaultHintTextColor =
                ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
            binding.tietContactPhoneEdit.setTextColor(getEditTextColor())
        } else {
            binding.llPhone.setBackgroundColor(
                resources.getColor(R.color.main_color_active_C)
            )
            binding.vPhoneDiv.setBackgroundColor(
                resources.getColor(R.color.main_color_active)
            )
            binding.tilContactPhoneLayout.hint = text
            binding.tilContactPhoneLayout.defaultHintTextColor = ColorStateList.valueOf(
                resources.getColor(
                    R.color.main_color_active
                )
            )
            binding.tilContactPhoneLayout.error = text
            binding.tilContactPhoneLayout.setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
            binding.tietContactPhoneEdit.setTextColor(
                resources.getColor(R.color.main_color_active)
            )
            if (TextUtils.isEmpty(binding.tietContactPhoneEdit.text)) {
                setText(binding.tietContactPhoneEdit, onPhoneChangedListener, "")
            }
        }
        binding.run { updateHintPosition(binding.tilContactPhoneLayout, binding.tietContactPhoneEdit, binding.tietContactPhoneEdit.hasFocus(), !(binding.tietContactPhoneEdit.text == null || binding.tietContactPhoneEdit.text!!.isEmpty())) }
    }

    private fun onFirstNameChanged(
        viewModel: NewPassengerViewModel,
        text: String?
    ) {
        // Written with the first name watcher detached, so the value does not travel back into the
        // view model. The error is then cleared only for real input, as noted below.
        setText(binding.tietFirstName, firstNameTextWatcher, text ?: "")
        // The placeholder text itself does not clear the error
        if ((!TextUtils.isEmpty(text)) && getString(R.string.first_name)
                .compareTo(text!!, ignoreCase = true) != 0
        )
            viewModel.firstNameError = null
        binding.run { updateHintPosition(binding.tilFirstNameLayout, binding.tietFirstName, binding.tietFirstName.hasFocus(), !(binding.tietFirstName.text == null || binding.tietFirstName.text!!.isEmpty())) }
    }

    /**
     * Styles the first name row for an error or for its absence. The first_name placeholder is
     * written only into an empty field without focus, so it never appears under the user's cursor.
     */
    private fun onFirstNameErrorChanged(text: String?) {
        binding.tilFirstNameLayout.isErrorEnabled = !TextUtils.isEmpty(text)
        if (TextUtils.isEmpty(text)) {
            binding.llFirstName.setBackgroundColor(
                resources.getColor(
                    R.color.transparent
                )
            )
            binding.vFirstNameDiv.setBackgroundColor(
                resources.getColor(R.color.main_color_g2)
            )
            binding.tilFirstNameLayout.hint = getString(R.string.first_name)
            binding.tilFirstNameLayout.setHintTextAppearance(R.style.HintTextPassengerAppearance)
            binding.tietFirstName.setTextColor(getEditTextColor())
        } else {
            binding.llFirstName.setBackgroundColor(
                resources.getColor(R.color.main_color_active_C)
            )
            binding.vFirstNameDiv.setBackgroundColor(
                resources.getColor(R.color.main_color_active)
            )
            binding.tilFirstNameLayout.hint = text
            binding.tilFirstNameLayout.error = text
            binding.tilFirstNameLayout.setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
            binding.tietFirstName.setTextColor(
                resources.getColor(R.color.main_color_active)
            )
            if (TextUtils.isEmpty(binding.tietFirstName.text) && !binding.tietFirstName.hasFocus()) {
                setText(binding.tietFirstName, firstNameTextWatcher, getString(R.string.first_name))
            }
        }
        binding.run { updateHintPosition(binding.tilFirstNameLayout, binding.tietFirstName, binding.tietFirstName.hasFocus(), !(binding.tietFirstName.text == null || binding.tietFirstName.text!!.isEmpty())) }
    }

    /**
     * Same as onFirstNameChanged for the last name, with the second_name placeholder.
     */
    private fun onLastNameChanged(
        viewModel: NewPassengerViewModel,
        text: String?
    ) {
        setText(binding.tietLastName, lastNameTextWatcher, text ?: "")
        // The placeholder text itself does not clear the error
        if ((!TextUtils.isEmpty(text)) && getString(R.string.second_name)
                .compareTo(text!!, ignoreCase = true) != 0
        )
            viewModel.lastNameError = null
        binding.run { updateHintPosition(binding.tilLastNameLayout, binding.tietLastName, binding.tietLastName.hasFocus(), !(binding.tietLastName.text == null || binding.tietLastName.text!!.isEmpty())) }
    }

    /**
     * Same pattern as onFirstNameErrorChanged for the last name. Error colors and the message go
     * into the hint, and the second_name placeholder goes only into an empty, unfocused field.
     */
    private fun onLastNameErrorChanged(s: String?) {

        // handle lastname error
        binding.tilLastNameLayout.isErrorEnabled = !TextUtils.isEmpty(s)

        if (TextUtils.isEmpty(s)) {
            binding.llLastName.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.vLastNameDiv.setBackgroundColor(resources.getColor(R.color.main_color_g2))

            binding.tilLastNameLayout.hint = getString(R.string.second_name)
            binding.tilLastNameLayout.setHintTextAppearance(R.style.HintTextPassengerAppearance)
            binding.tietLastName.setTextColor(getEditTextColor())
        } else {
            binding.llLastName.setBackgroundColor(resources.getColor(R.color.main_color_active_C))
            binding.vLastNameDiv.setBackgroundColor(resources.getColor(R.color.main_color_active))

            binding.tilLastNameLayout.hint = s
            binding.tilLastNameLayout.error = s
            binding.tilLastNameLayout.setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
            binding.tietLastName.setTextColor(resources.getColor(R.color.main_color_active))

            if (TextUtils.isEmpty(binding.tietLastName.text) && !binding.tietLastName.hasFocus()) {
                setText(binding.tietLastName, lastNameTextWatcher, getString(R.string.second_name))
            }
        }

        updateHintPosition(binding.tilLastNameLayout, binding.tietLastName, binding.tietLastName.hasFocus(),
                binding.tietLastName.text != null && !TextUtils.isEmpty(binding.tietLastName.text.toString()))
    }

    /**
     * Writes the middle name with its watcher detached. A lone "-" ticks the no-middle-name box,
     * which runs MiddleNameExistsCheckListener only if the box was unchecked. Any non-empty value
     * other than the middle_name placeholder clears the middle name error.
     */
    private fun onMiddleNameChanged(v: NewPassengerViewModel, s: String?) {

        // set middleName to localized layout field
        setText(binding.tietMiddleName, middleNameTextWatcher, if (TextUtils.isEmpty(s)) "" else s!!)
        updateHintPosition(binding.tilMiddleNameLayout, binding.tietMiddleName, binding.tietMiddleName.hasFocus(),
            binding.tietMiddleName.text != null && !TextUtils.isEmpty(binding.tietMiddleName.text.toString()))

        if (!TextUtils.isEmpty(s)) {

            // turn on No middle name checkbox if entered '-' in Middle name field
            if (s == "-") {
                setCbMiddleNameNotExistsChecked(true)
            }

            if (getString(R.string.middle_name).compareTo(s!!, true) != 0) {
                v.middleNameError = null
            }
        }
    }

    /**
     * Middle name counterpart of the other error handlers. During an error the divider is shown;
     * without one it follows the document type.
     */
    private fun onMiddleNameErrorChanged(v: NewPassengerViewModel, s: String?) {

        // handle middlename error
        binding.tilMiddleNameLayout.isErrorEnabled = !TextUtils.isEmpty(s)

        if (!TextUtils.isEmpty(s)) {
            binding.llMiddleName.setBackgroundColor(resources.getColor(R.color.main_color_active_C))
            binding.vMiddleNameDiv.setBackgroundColor(resources.getColor(R.color.main_color_active))
            binding.vMiddleNameDiv.visibility = View.VISIBLE

            binding.tilMiddleNameLayout.hint = s
            binding.tilMiddleNameLayout.error = s
            binding.tilMiddleNameLayout.setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
            binding.tietMiddleName.setTextColor(resources.getColor(R.color.main_color_active))

            if (TextUtils.isEmpty(binding.tietMiddleName.text) && !binding.tietMiddleName.hasFocus()) {
                setText(binding.tietMiddleName, middleNameTextWatcher, getString(R.string.middle_name))
            }
        } else {
            binding.llMiddleName.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.vMiddleNameDiv.setBackgroundColor(resources.getColor(R.color.main_color_g2))
            // the divider stays visible only for foreign documents
            binding.vMiddleNameDiv.visibility = if (v.documentType != PassengerDocument.Type.FOREIGN_DOCUMENT
                    && v.documentType != PassengerDocument.Type.PASSPORT_FOREIGN) View.GONE else View.VISIBLE

            binding.tilMiddleNameLayout.hint = getString(R.string.middle_name)
            binding.tilMiddleNameLayout.setHintTextAppearance(R.style.HintTextPassengerAppearance)
            binding.tietMiddleName.setTextColor(getEditTextColor())
        }

        updateHintPosition(binding.tilMiddleNameLayout, binding.tietMiddleName, binding.tietMiddleName.hasFocus(),
                binding.tietMiddleName.text != null && !TextUtils.isEmpty(binding.tietMiddleName.text.toString()))
    }

    /**
     * s must not be null, because the !! throws otherwise. The field shows the trimmed value, the
     * birth_date placeholder when empty with an error, or nothing. The masked listener is detached
     * while writing, so the mask neither reformats the text nor reports it back. A non-empty value
     * moves the caret to the end and clears the error, where "" means no error.
     */
    private fun onBirthDayTextChanged(v: NewPassengerViewModel, s: String?) {

        // set birthdate to localized layout field
        var birthDate = s!!.trim { it <= ' ' }
        if (!TextUtils.isEmpty(birthDate)) {
            birthDate = s.trim { it <= ' ' }
        } else if (v.birthDayHasError()) {
            birthDate = getString(R.string.birth_date)
        } else
            birthDate = ""

        setText(binding.tietBirthDate, onBirthDateChangedListener, birthDate)

        if (!TextUtils.isEmpty(s)) {
            binding.tietBirthDate.setSelection(binding.tietBirthDate.text.toString().length)
            v.birthDayError = ""
        }

        updateHintPosition(binding.tilBirthDateLayout, binding.tietBirthDate, binding.tietBirthDate.hasFocus(),
                binding.tietBirthDate.text != null && !TextUtils.isEmpty(binding.tietBirthDate.text.toString()))
    }

    /**
     * On an error with an empty field, the filters are removed before the birth_date placeholder
     * is written, because TextView.setText passes text through the input filters and
     * DateInputFilter could alter it. The caret then goes to the end of the placeholder.
     */
    private fun onBirthDayErrorChanged(s: String?) {

        // handle birthday error
        var birthDate: String

        binding.tilBirthDateLayout.isErrorEnabled = !TextUtils.isEmpty(s)

        if (!TextUtils.isEmpty(s)) {
            binding.llBirthDay.setBackgroundColor(resources.getColor(R.color.main_color_active_C))
            binding.vBirthDayDiv.setBackgroundColor(resources.getColor(R.color.main_color_active))

            binding.tilBirthDateLayout.hint = s
            binding.tilBirthDateLayout.error = s
            binding.tilBirthDateLayout.setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
            binding.tietBirthDate.setTextColor(resources.getColor(R.color.main_color_active))

            if (TextUtils.isEmpty(binding.tietBirthDate.text)) {
                // Set empty filter
                binding.tietBirthDate.filters = arrayOf()

                birthDate = getString(R.string.birth_date)

                setText(binding.tietBirthDate, onBirthDateChangedListener, birthDate)

                binding.tietBirthDate.setSelection(binding.tietBirthDate.text?.length ?: 0)
            }
        } else {
            binding.llBirthDay.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.vBirthDayDiv.setBackgroundColor(resources.getColor(R.color.main_color_g2))

            binding.tilBirthDateLayout.hint = getString(R.string.birth_date)
            binding.tilBirthDateLayout.setHintTextAppearance(R.style.HintTextPassengerAppearance)
            // DateInputFilter is put back only here, once the error has cleared.
            binding.tietBirthDate.filters = arrayOf<InputFilter>(DateInputFilter())
            binding.tietBirthDate.setTextColor(getEditTextColor())
        }

        updateHintPosition(binding.tilBirthDateLayout, binding.tietBirthDate, binding.tietBirthDate.hasFocus(),
                binding.tietBirthDate.text != null && !TextUtils.isEmpty(binding.tietBirthDate.text.toString()))
    }

    /**
     * Date of duty counterpart of onBirthDayTextChanged, with the date_of_duty placeholder. A null
     * value throws at the !!.
     */
    private fun onDateOfDutyTextChanged(v: NewPassengerViewModel, s: String?) {

        // set date of duty to localized layout field
        var dateOfDuty = s!!.trim { it <= ' ' }
        if (!TextUtils.isEmpty(dateOfDuty)) {
            dateOfDuty = s.trim { it <= ' ' }
        } else if (v.dateOfDutyHasError()) {
            dateOfDuty = getString(R.string.date_of_duty)
        } else
            dateOfDuty = ""

        setText(binding.tietDateOfDuty, onDateOfDutyChangedListener, dateOfDuty)

        if (!TextUtils.isEmpty(s)) {
            binding.tietDateOfDuty.setSelection(binding.tietDateOfDuty.text.toString().length)
            v.dateOfDutyError = ""
        }

        updateHintPosition(binding.tilDateOfDutyLayout, binding.tietDateOfDuty, binding.tietDateOfDuty.hasFocus(),
                binding.tietDateOfDuty.text != null && !TextUtils.isEmpty(binding.tietDateOfDuty.text.toString()))
    }

    /**
     * Setting isChecked runs dateOfDutyExistsCheckListener only when the state actually changes.
     * That listener clears the date and toggles the field. A null value leaves the box untouched.
     */
    private fun onNoDateOfDutyCheckedChanged(b: Boolean?) {

        // set 'isDateOfDutyExists' switch state
        if (b != null) {
            binding.cbDateOfDutyExists.isChecked = b
        }
    }

    /**
     * Date of duty counterpart of onBirthDayErrorChanged. The filters are removed before the
     * placeholder is written into an empty field, and DateInputFilter is restored when the error
     * clears. This row has no divider to recolour.
     */
    private fun onDateOfDutyErrorChanged(s: String?) {

        // handle date of duty error
        var dateOfDuty: String

        binding.tilDateOfDutyLayout.isErrorEnabled = !TextUtils.isEmpty(s)

        if (!TextUtils.isEmpty(s)) {
            binding.llDateOfDuty.setBackgroundColor(resources.getColor(R.color.main_color_active_C))

            binding.tilDateOfDutyLayout.hint = s
            binding.tilDateOfDutyLayout.error = s
            binding.tilDateOfDutyLayout.setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
            binding.tietDateOfDuty.setTextColor(resources.getColor(R.color.main_color_active))

            if (TextUtils.isEmpty(binding.tietDateOfDuty.text)) {
                // Set empty filter
                binding.tietDateOfDuty.filters = arrayOf()

                dateOfDuty = getString(R.string.date_of_duty)

                setText(binding.tietDateOfDuty, onDateOfDutyChangedListener, dateOfDuty)
                binding.tietDateOfDuty.setSelection(binding.tietDateOfDuty.text?.length ?: 0)
            }
        } else {
            binding.llDateOfDuty.setBackgroundColor(resources.getColor(R.color.transparent))

            binding.tilDateOfDutyLayout.hint = getString(R.string.date_of_duty)
            binding.tilDateOfDutyLayout.setHintTextAppearance(R.style.HintTextPassengerAppearance)
            binding.tietDateOfDuty.filters = arrayOf<InputFilter>(DateInputFilter())
            binding.tietDateOfDuty.setTextColor(getEditTextColor())
        }

        updateHintPosition(binding.tilDateOfDutyLayout, binding.tietDateOfDuty, binding.tietDateOfDuty.hasFocus(),
                binding.tietDateOfDuty.text != null && !TextUtils.isEmpty(binding.tietDateOfDuty.text.toString()))
    }

    /**
     * Keeps both boxes' selected and checked states opposite to each other. A null value throws at
     * the !!.
     */
    private fun onMaleCheckedChanged(male: Boolean?) {

        // set buttons state accordingly to 'isMale' param
        binding.cbMale.isSelected = male!!
        binding.cbFemale.isSelected = !male

        binding.cbMale.isChecked = male
        binding.cbFemale.isChecked = !male
    }

  /**
   * Called by the gender-enabled observer in initViewModel. This handler and the next four only
   * touch the binding, so it must be set up before the first value arrives.
   */
  private fun onGenderEnabledChanged(it: Boolean?) {
      if (it == true) {
        // Both boxes are reset only while stateModel.id is 0. Otherwise their current state stays.
        if (presenter.stateModel.id == 0L) {
          binding.cbMale.isSelected = false
          binding.cbFemale.isSelected = false
          binding.cbMale.isChecked = false
          binding.cbFemale.isChecked = false
        }
      }
    }

  private fun onDocumentNumberChanged(s: String?) {
      if (!TextUtils.isEmpty(s)) {
        // The comparison ignores case, so text already in the field is not written again. A
        // rewrite would move the caret and run the watchers once more. Empty values are ignored
        // altogether.
        if (s!!.compareTo(binding.tietDocumentNumber.text.toString(), ignoreCase = true) != 0) {
          // The filters are rebuilt first, so the new value passes through the current type's
          // formatting watcher.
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

  private fun onDocNumberRuntimeErrorChanged(s: String?) {
      val showError = !TextUtils.isEmpty(s)
      binding.tilDocumentNumberLayout.isErrorEnabled = showError

      if (showError) {
        binding.llDocNumber.setBackgroundColor(resources.getColor(R.color.main_color_active_C))
        binding.vDocNumberDiv.setBackgroundColor(resources.getColor(R.color.main_color_active))
        binding.tilDocumentNumberLayout.hint = s
        binding.tilDocumentNumberLayout.error = s
        binding.tilDocumentNumberLayout.setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
        binding.tietDocumentNumber.setTextColor(resources.getColor(R.color.main_color_active))
        val text = binding.tietDocumentNumber.text.toString()
        // Restore the serial number hint as text when the field is blank or still shows the hint
        if (TextUtils.isEmpty(text.trim { it <= ' ' }) ||
                getSerialNumberHint().compareTo(
                        binding.tietDocumentNumber.text.toString(),
                        ignoreCase = true
                ) == 0
        ) {
          // Watchers, key listener and filters are removed before the hint is written, because
          // setText applies input filters and a length cap or mask could cut or reformat the hint.
          // Example: the passport cap of 12 would cut any longer hint. The key listener goes back
          // to TextKeyListener, and setDocumentNumberFilters then installs the type's own setup.
          removeDocumentTextChangedListeners()
          binding.tietDocumentNumber.keyListener = null
          binding.tietDocumentNumber.filters = arrayOfNulls<InputFilter>(0)
          binding.tietDocumentNumber.setText(getSerialNumberHint())
          binding.tietDocumentNumber.setSelection(binding.tietDocumentNumber.text.toString().length)
          binding.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
        }
        setDocumentNumberFilters()
      } else {
        // Only this error handler clears the layout tag. The documentNumberError handler leaves
        // it alone.
        binding.tilDocumentNumberLayout.tag = null
        binding.llDocNumber.setBackgroundColor(resources.getColor(R.color.transparent))
        binding.vDocNumberDiv.setBackgroundColor(resources.getColor(R.color.main_color_g2))
        binding.tilDocumentNumberLayout.hint = getSerialNumberHint()
        binding.tilDocumentNumberLayout.setHintTextAppearance(R.style.HintTextPassengerAppearance)
        binding.tietDocumentNumber.setTextColor(getEditTextColor())
      }
      updateHintPosition(
              binding.tilDocumentNumberLayout,
              binding.tietDocumentNumber,
              binding.tietDocumentNumber.hasFocus(),
              !TextUtils.isEmpty(binding.tietDocumentNumber.text)
      )
    }

    // Same styling as the handler above, but it never writes hint text into the field or touches
    // its filters.
  private fun onDocumentNumberErrorChanged(s: String?) {
      val showError = !TextUtils.isEmpty(s)
      binding.tilDocumentNumberLayout.isErrorEnabled = showError

      if (showError) {
        binding.llDocNumber.setBackgroundColor(resources.getColor(R.color.main_color_active_C))
        binding.vDocNumberDiv.setBackgroundColor(resources.getColor(R.color.main_color_active))
        binding.tilDocumentNumberLayout.hint = s
        binding.tilDocumentNumberLayout.error = s
        binding.tilDocumentNumberLayout.setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
        binding.tietDocumentNumber.setTextColor(resources.getColor(R.color.main_color_active))
      } else {
        binding.llDocNumber.setBackgroundColor(resources.getColor(R.color.transparent))
        binding.vDocNumberDiv.setBackgroundColor(resources.getColor(R.color.main_color_g2))
        binding.tilDocumentNumberLayout.hint = getSerialNumberHint()
        binding.tilDocumentNumberLayout.setHintTextAppearance(R.style.HintTextPassengerAppearance)
        binding.tietDocumentNumber.setTextColor(getEditTextColor())
      }
      updateHintPosition(
              binding.tilDocumentNumberLayout,
              binding.tietDocumentNumber,
              binding.tietDocumentNumber.hasFocus(),
              !TextUtils.isEmpty(binding.tietDocumentNumber.text)
      )
    }

  /**
   * Applies a new document type to the whole form, and null is ignored. It re-validates the names
   * while skipping empty ones, toggles the loyalty and military rows, and resets the country. It
   * then clears the number error and recomputes number visibility. Finally it sets the type label,
   * number hint, transliteration button and name filters, and rebuilds the number field.
   */
  private fun onDocumentTypeChanged(viewModel: NewPassengerViewModel, documentModel: Type?) {
      documentModel?.let { type ->

        checkFioErrors(true)

        // Both loyalty rows are hidden when the type does not allow loyalty. Otherwise the prompt
        // row is shown without a card and the card row with one. onLoyalityCardChanged applies the
        // same rule when the card changes.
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
        // Both military types show the divider, category, date of duty and no-date rows, and every
        // other type hides them.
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
        // These seven types need an explicit country, the same seven savePassenger checks, so
        // their country is reset to null and the country row is shown. Every other type hides the
        // row and takes the RUS model from the presenter.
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
          // For diplomatic and service passports a null country also hides the number row, through
          // setDocumentNumberVisibility below.
          viewModel.documentCountry = null
        } else {
          binding.vDocCountryDiv.visibility = View.GONE
          binding.llCountry.visibility = View.GONE
          viewModel.documentCountry = presenter.getSelectedCountryModel("RUS") // take default Russian
        }

        // An empty string clears the number error.
        presenter.viewModel.setDocumentNumberError("")
        binding.tietDocType.setTextColor(getEditTextColor())
        // Runs after the country write, so diplomatic and service passports hide their number
        // while no country is set.
        setDocumentNumberVisibility(binding, viewModel)

        // Each branch sets the number hint, type label, transliteration button and name filter
        // family. PASSPORT_FOREIGN and FOREIGN_DOCUMENT show the transliteration button, and only
        // PASSPORT_FOREIGN takes Latin names alone. REFUGEE_IDENTITY, RETURN_TO_CIS_CERTIFICATE,
        // CERTIFICATE_OF_TEMPORARY_ASYLUM, PRISONER_CERTIFICATE, the diplomatic-office
        // certificate, RUSSIAN_TEMPORARY_IDENTITY_CARD and ANOTHER_DOCUMENT take Cyrillic alone.
        // The rest take both alphabets.
        when (type) {
          PASSPORT -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_passport)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          BIRTH_CERTIFICATE -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number_birth_cert)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_birth_certificate)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          PASSPORT_FOREIGN -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_foreign_passport)
            )
            // One of two types that show the transliteration hint.
            showTranslitMiddleNameBtn(true)
            apply_LAT_inputFiltersForFio()
          }

          FOREIGN_DOCUMENT -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_foreign_document)
            )
            showTranslitMiddleNameBtn(true)
            apply_CYR_LAT_inputFiltersForFio()
          }

          MILITARY_DOCUMENT -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_military_document)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          MILITARY_CARD -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_military_card)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          MEDICAL_BIRTH_CERTIFICATE -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_med_birth_certificat)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          PASSPORT_LOSS_CERTIFICATE -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_passport_lost_certificat)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          USSR_PASSPORT -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_ussr_passport)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          IDENTITY_CARD_OF_STATELESS_PERSON -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_stateless_person)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          RESIDENCE_PERMIT -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_residence_permit)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          PASSPORT_SEAMAN -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_passport_seaman)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          REFUGEE_IDENTITY -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_refugee_id)
            )
            showTranslitMiddleNameBtn(false)
            // From here on, the Cyrillic-only types install apply_CYR_inputFiltersForFio, whose
            // rejections open the transliteration sheet.
            apply_CYR_inputFiltersForFio()
          }

          RETURN_TO_CIS_CERTIFICATE -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_return_cis_cert)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_inputFiltersForFio()
          }

          CERTIFICATE_OF_TEMPORARY_ASYLUM -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_temp_asylum_cert)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_inputFiltersForFio()
          }

          PRISONER_CERTIFICATE -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_prisoner_cert)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_inputFiltersForFio()
          }

          CONVICTED_PERSON_IDENTITY -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_convicted_person_ident)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_foreign_citizen_dipl_office_cert)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_inputFiltersForFio()
          }

          RUSSIAN_TEMPORARY_IDENTITY_CARD -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_rus_temp_ident_card)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_inputFiltersForFio()
          }

          ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_another_doc)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_inputFiltersForFio()
          }

          ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_foreign_citizen_ident)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          PASSPORT_DIPLOMAT -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_diplomatic_passport)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          PASSPORT_SERVICE -> {
            binding.tilDocumentNumberLayout.hint =
                    getString(R.string.serial_and_number)
            binding.tietDocType.setText(
                    getString(R.string.passenger_document_type_service_passport)
            )
            showTranslitMiddleNameBtn(false)
            apply_CYR_LAT_inputFiltersForFio()
          }

          else -> {}
        }
        // Runs after the country reset, since diplomatic and service passports choose their number
        // setup by country.
        setDocumentNumberFilters()

        val text = binding.tietDocType.text
        updateHintPosition(
                binding.tilDocTypeLayout,
                binding.tietDocType,
                binding.tietDocType.hasFocus(),
                !TextUtils.isEmpty(text)
        )
      }
    }

    /**
     * Shows the chosen category in its field; any category other than NONE clears the category
     * error. The picker fields here and below pass no focus to updateHintPosition, which would
     * open their picker again.
     */
    private fun onMilitaryCategoryChanged(
        viewModel: NewPassengerViewModel,
        category: Passenger.MilitaryCategoryEnum?
    ) {
        binding.tietMillitaryCardCategory.setText(
            when (category) {
                Passenger.MilitaryCategoryEnum.CONTRACTOR -> getString(R.string.military_category_contractor)
                Passenger.MilitaryCategoryEnum.CONSCRIPT -> getString(R.string.military_category_conscript)
                Passenger.MilitaryCategoryEnum.MOBILIZED -> getString(R.string.military_category_mobilized)
                Passenger.MilitaryCategoryEnum.CADET -> getString(R.string.military_category_cadet)
                else -> ""
            }
        )
        if (category != null && category != Passenger.MilitaryCategoryEnum.NONE) {
            viewModel.militaryCategoryError = ""
        }
        updateHintPosition(
            binding.tilMillitaryCardCategoryLayout,
            binding.tietMillitaryCardCategory,
            false,
            !binding.tietMillitaryCardCategory.text.isNullOrEmpty()
        )
    }

    private fun onMilitaryCategoryErrorChanged(text: String?) {
        binding.tilMillitaryCardCategoryLayout.isErrorEnabled = !TextUtils.isEmpty(text)
        if (TextUtils.isEmpty(text)) {
            binding.tilMillitaryCardCategoryLayout.hint = getString(R.string.millitary_card_category)
            binding.tilMillitaryCardCategoryLayout.setHintTextAppearance(R.style.HintTextPassengerAppearance)
            binding.tietMillitaryCardCategory.setTextColor(getEditTextColor())
        } else {
            binding.tilMillitaryCardCategoryLayout.hint = text
            binding.tilMillitaryCardCategoryLayout.error = text
            binding.tilMillitaryCardCategoryLayout.setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
            binding.tietMillitaryCardCategory.setTextColor(resources.getColor(R.color.main_color_active))
        }
        updateHintPosition(
            binding.tilMillitaryCardCategoryLayout,
            binding.tietMillitaryCardCategory,
            false,
            !binding.tietMillitaryCardCategory.text.isNullOrEmpty()
        )
    }

    /**
     * Shows the country name and clears the country error. Diplomatic and service passports show
     * their number only once a country is set, so the number row is checked again.
     */
    private fun onDocumentCountryChanged(viewModel: NewPassengerViewModel, country: CountryModel?) {
        binding.tietCountry.setText(country?.name ?: "")
        viewModel.documentCountryError = ""
        setDocumentNumberVisibility(binding, viewModel)
        updateHintPosition(
            binding.tilCountryLayout,
            binding.tietCountry,
            false,
            !binding.tietCountry.text.isNullOrEmpty()
        )
    }

    /**
     * Country row error styling, in the same pattern as the other error handlers. hasFocus false
     * keeps updateHintPosition from reopening the country search.
     */
    private fun onDocumentCountryErrorChanged(text: String?) {
        binding.tilCountryLayout.isErrorEnabled = !TextUtils.isEmpty(text)
        if (TextUtils.isEmpty(text)) {
            binding.llCountry.setBackgroundColor(resources.getColor(R.color.transparent))
            binding.vDocCountryDiv.setBackgroundColor(resources.getColor(R.color.main_color_g2))
            binding.tilCountryLayout.hint = getString(R.string.сountry_of_document)
            binding.tilCountryLayout.setHintTextAppearance(R.style.HintTextPassengerAppearance)
            binding.tietCountry.setTextColor(getEditTextColor())
        } else {
            binding.llCountry.setBackgroundColor(resources.getColor(R.color.main_color_active_C))
            binding.vDocCountryDiv.setBackgroundColor(resources.getColor(R.color.main_color_active))
            binding.tilCountryLayout.hint = text
            binding.tilCountryLayout.error = text
            binding.tilCountryLayout.setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
            binding.tietCountry.setTextColor(resources.getColor(R.color.main_color_active))
        }
        updateHintPosition(
            binding.tilCountryLayout,
            binding.tietCountry,
            false,
            !binding.tietCountry.text.isNullOrEmpty()
        )
    }

    /**
     * Shows the card type and number. Which loyalty row is visible follows the rule of
     * onDocumentTypeChanged: none when the document type does not allow loyalty.
     */
    private fun onLoyalityCardChanged(loyalityCard: LoyalityCard?) {
        val type = presenter.viewModel.documentType
        if (type != null && presenter.isLoyalityAllowed(type)) {
            if (loyalityCard == null) {
                Anim.showView_Alpha(binding.llLoyality, 250, 0)
                Anim.hideView_Alpha(binding.llLoyalityLayout, 250, 0, View.GONE)
            } else {
                Anim.showView_Alpha(binding.llLoyalityLayout, 250, 0)
                Anim.hideView_Alpha(binding.llLoyality, 250, 0, View.GONE)
            }
        }
        if (loyalityCard != null) {
            binding.tvLoyalityType.text = loyalityCard.getCardTypeName()
            // The card number is written only into an empty field, so a number being typed is not
            // replaced.
            if (TextUtils.isEmpty(binding.tietLoyalityCardNumber.text)) {
                binding.tietLoyalityCardNumber.setText(loyalityCard.cardNumber)
            }
        } else {
            // Without a card the number field is emptied, and the attached loyalty watcher still
            // sees this write.
            binding.tietLoyalityCardNumber.setText("")
        }
        updateHintPosition(
            binding.tilLoyalityCardNumberLayout,
            binding.tietLoyalityCardNumber,
            binding.tietLoyalityCardNumber.hasFocus(),
            !binding.tietLoyalityCardNumber.text.isNullOrEmpty()
        )
    }

    /**
     * Loyalty number error styling. The row background stays as it is, unlike the name rows.
     */
    private fun onLoyalityCardErrorChanged(text: String?) {
        binding.tilLoyalityCardNumberLayout.isErrorEnabled = !TextUtils.isEmpty(text)
        if (TextUtils.isEmpty(text)) {
            binding.tilLoyalityCardNumberLayout.hint = getString(R.string.new_passenger_loyality_card_number)
            binding.tilLoyalityCardNumberLayout.setHintTextAppearance(R.style.HintTextPassengerAppearance)
            binding.tietLoyalityCardNumber.setTextColor(getEditTextColor())
        } else {
            binding.tilLoyalityCardNumberLayout.hint = text
            binding.tilLoyalityCardNumberLayout.error = text
            binding.tilLoyalityCardNumberLayout.setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
            binding.tietLoyalityCardNumber.setTextColor(resources.getColor(R.color.main_color_active))
        }
        updateHintPosition(
            binding.tilLoyalityCardNumberLayout,
            binding.tietLoyalityCardNumber,
            binding.tietLoyalityCardNumber.hasFocus(),
            !binding.tietLoyalityCardNumber.text.isNullOrEmpty()
        )
    }

    /**
     * Removes the birth_date placeholder from the field before asking the presenter for the
     * picker. The plain setText runs through the masked birth date listener when attached, which
     * then updates birthDayText. The replace is case-sensitive, unlike the placeholder check in
     * prepareBirthDate.
     */
    private fun onPickBirthDateButtonClick() {
        Utils.hideKeyboard(activity)
        val textInputEditText = binding.tietBirthDate
        val charSequence = "${binding.tietBirthDate.text}"
        val string = getString(R.string.birth_date)

        // trim { it <= ' ' } also drops the blanks left where the placeholder was cut out.
        textInputEditText.setText(charSequence.replace(string, "", false).trim { it <= ' ' })
        presenter.onPickBirthDateClick()
    }

    /**
     * Date of duty counterpart of onPickBirthDateButtonClick, without hiding the keyboard here.
     */
    private fun onPickDateOfDutyButtonClick() {
        val textInputEditText = binding.tietDateOfDuty
        val charSequence = "${binding.tietDateOfDuty.text}"
        val string = getString(R.string.date_of_duty)

        textInputEditText.setText(charSequence.replace(string, "", false).trim { it <= ' ' })
        presenter.onPickDateOfDutyClick()
    }

    /**
     * Acts only when the field shows the birth_date placeholder, compared ignoring case and outer
     * blanks. The text is emptied only while a birth date error is set. The masked listener is
     * detached meanwhile, so nothing is reported. The normal text color comes back in either case.
     */
    private fun prepareBirthDate() {
        val fragmentNewPassengerBinding = binding
        val string = getString(R.string.birth_date)
        if (string.equals("${fragmentNewPassengerBinding.tietBirthDate.text}".trim { it <= ' ' }, true)) {
            fragmentNewPassengerBinding.tietBirthDate.removeTextChangedListener(onBirthDateChangedListener)
            if (presenter.viewModel.birthDayHasError()) {
                fragmentNewPassengerBinding.tietBirthDate.setText("")
            }
            fragmentNewPassengerBinding.tietBirthDate.addTextChangedListener(onBirthDateChangedListener)
            fragmentNewPassengerBinding.tietBirthDate.setTextColor(getEditTextColor())
        }
    }

    /**
     * Date of duty counterpart of prepareBirthDate, with the date_of_duty placeholder.
     */
    private fun prepareDateOfDuty() {
        val fragmentNewPassengerBinding = binding
        val string = getString(R.string.date_of_duty)
        if (string.equals("${fragmentNewPassengerBinding.tietDateOfDuty.text}".trim { it <= ' ' }, true)) {
            fragmentNewPassengerBinding.tietDateOfDuty.removeTextChangedListener(onDateOfDutyChangedListener)
            if (presenter.viewModel.dateOfDutyHasError()) {
                fragmentNewPassengerBinding.tietDateOfDuty.setText("")
            }
            fragmentNewPassengerBinding.tietDateOfDuty.addTextChangedListener(onDateOfDutyChangedListener)
            fragmentNewPassengerBinding.tietDateOfDuty.setTextColor(getEditTextColor())
        }
    }

    /**
     * Runs every check and stores each error in the view model. With no error it hides the
     * keyboard and calls presenter.onDoneClicked; otherwise it scrolls to the first error. The
     * stored errors reach the fields through the observers from initViewModel.
     */
    private fun savePassenger() {
        // Blurring first lets the focus listeners trim and store the document number and restore
        // placeholders before anything is read.
        clearEditTextFocus()
        Utils.hideKeyboard(activity)
        // skipEmpty false: empty names are flagged too.
        checkFioErrors(skipEmpty = false)

        // The gender error is shown while viewModel.isGenderEnabled is true and hidden otherwise.
        if (presenter.viewModel.isGenderEnabled) {
            Anim.showView_Alpha(binding.tvGenderError, 250, 0)
            binding.tvGenderError.text = getString(R.string.new_passenger_gender_error)
        } else {
            Anim.hideView_Alpha(binding.tvGenderError, 250, 0, View.GONE)
            binding.tvGenderError.text = null
        }

        // The field is read only when no number error is set. With an error it may hold the serial
        // number placeholder instead of a number.
        if (!presenter.viewModel.documentNumberHasError()) {
            presenter.viewModel.documentNumber = binding.tietDocumentNumber.text.toString()
        }

        // The format messages are passed by position, one per document type, followed by a common
        // wrong-format message. Adding a type means adding its message in the position
        // isValidDocNumber expects.
        presenter.viewModel.documentNumberError = presenter.passengersValidationService.isValidDocNumber(
            presenter.viewModel.documentType,
            presenter.viewModel.documentNumber,
            presenter.viewModel.documentCountry,
            getString(R.string.passenger_passport_number_length_format),
            getString(R.string.passenger_passport_foreign_number_length_format),
            getString(R.string.passenger_birth_cert_number_format),
            getString(R.string.passenger_millitary_document_number_format),
            getString(R.string.passenger_foreign_document_number_format),
            getString(R.string.passenger_med_birth_cert_number_format),
            getString(R.string.passenger_passport_loss_cert_number_format),
            getString(R.string.passenger_stateless_person_number_format),
            getString(R.string.passenger_residence_permit_number_format),
            getString(R.string.passenger_passport_seaman_number_format),
            getString(R.string.passenger_refugee_id_number_format),
            getString(R.string.passenger_return_cis_cert_number_format),
            getString(R.string.passenger_temp_asylum_cert_number_format),
            getString(R.string.passenger_prisoner_cert_number_format),
            getString(R.string.passenger_convicted_person_ident_number_format),
            getString(R.string.passenger_foreign_citizen_dipl_office_cert_number_format),
            getString(R.string.passenger_rus_temp_ident_card_number_format),
            getString(R.string.passenger_another_doc_number_format),
            getString(R.string.passenger_foreign_citizen_ident_number_format),
            getString(R.string.passenger_passport_diplomatic_number_format),
            getString(R.string.passenger_common_wrong_format),
            false
        )

        // The same seven country-bound types as in onDocumentTypeChanged. A missing country
        // becomes an error.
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
            presenter.viewModel.documentCountryError = getString(R.string.passenger_foreign_document_country_needed)
        }


        // Military types need a category other than null or NONE, and their date of duty text is
        // validated. For every other type the category error is cleared.
        if (presenter.viewModel.documentType === PassengerDocument.Type.MILITARY_DOCUMENT ||
            presenter.viewModel.documentType === PassengerDocument.Type.MILITARY_CARD
        ) {
            if (presenter.viewModel
                    .millitaryCategory == null ||
                presenter.viewModel
                    .millitaryCategory === Passenger.MilitaryCategoryEnum.NONE
            ) {
                presenter.viewModel.militaryCategoryError = getString(R.string.passenger_foreign_document_country_needed)
            }
            presenter.viewModel
                .dateOfDutyError = presenter.passengersValidationService
                .isValidDateOfDuty(
                    presenter.viewModel
                        .dateOfDutyText,
                    getString(R.string.passenger_date_of_duty_wrong_format),
                    getString(R.string.passenger_date_of_duty_too_early),
                    getString(R.string.passenger_date_of_duty_too_old)
                )
        } else {
            presenter.viewModel.militaryCategoryError = ""
        }

        // The birth date text is always validated, empty included, with messages for empty, wrong
        // format, too young and too old.
        presenter.viewModel.birthDayError = presenter.passengersValidationService.isValidBirthDate(
            presenter.viewModel.birthDayText,
            getString(R.string.passenger_empty_field_error),
            getString(R.string.passenger_birth_date_wrong_format),
            getString(R.string.passenger_birth_date_too_young),
            getString(R.string.passenger_birth_date_too_old),
            false
        )

        // The loyalty card number is validated when a card type is chosen or a number is typed
        val loyalityCardEntered =
            (presenter.viewModel.loyalityCard != null &&
                    !TextUtils.isEmpty(binding.tvLoyalityType.text.toString().trim { it <= ' ' })) ||
                    !TextUtils.isEmpty(binding.tietLoyalityCardNumber.editableText.toString().trim { it <= ' ' })
        // A card counts as entered when a card exists with a type shown, or when any number is
        // typed. An invalid number sets the length error, and a valid one hides the error line and
        // stores the number through the presenter. With neither, nothing is checked.
        if (loyalityCardEntered) {
            if (!StringUtils.isLoyalityCardNumberValid(
                    binding.tietLoyalityCardNumber.editableText.toString().trim { it <= ' ' }
                )
            ) {
                presenter.viewModel.loyalityCardError = getString(R.string.passenger_loyality_number_length_error)
            } else {
                binding.tilLoyalityCardNumberLayout.isErrorEnabled = false
                presenter.setLoyalityNumber(binding.tietLoyalityCardNumber.editableText.toString().trim { it <= ' ' })
            }
        }

        val commandFactory: CommandFactory = MTicketingApplication.getInstance().commandFactory
        // Email and phone are optional. An error is set only for a non-empty value that the
        // validator rejects, and a phone of just "+", the text seeded in onActivityCreated, is
        // skipped as well.
        if (!commandFactory.validationCommand50.getEmailValidationError(
                presenter.viewModel.email.defaultValueIfNull()
            ).isNullOrEmpty()
            && !TextUtils.isEmpty(presenter.viewModel.email)
        ) {
            presenter.viewModel.emailError = getString(R.string.passenger_correct_email_required)
        }

        if (!commandFactory.validationCommand50.getPhoneValidationError(
                presenter.viewModel.phone.defaultValueIfNull()
            ).isNullOrEmpty()
            && !TextUtils.isEmpty(presenter.viewModel.phone) && presenter.viewModel.phone != "+"
        ) {
            presenter.viewModel.phoneError = getString(R.string.passenger_correct_phone_required)
        }

        // scrollToError returns true when any error was found, so only an error-free form is
        // submitted.
        if (!scrollToError()) {
            UiUtils.hideSoftKeyboard(requireContext(), view)
            presenter.onDoneClicked(requireContext())
        }
    }

    // Scrolls to the first field with an error; returns false when there is none
    private fun scrollToError(): Boolean {
        // Checks run in a fixed order and only the first hit is scrolled to: number, category,
        // date of duty, country, last, first and middle name, birth date, gender, loyalty, email,
        // phone. Some use view-model errors and some the layout's isErrorEnabled, set by the
        // observers. Each scroll is posted, so it runs after the current message. Example: with
        // both a last name and an email error, only the last name is scrolled to.
        if (presenter.viewModel.documentNumberHasError()) {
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
            // The gender row counts as an error while isGenderEnabled is true, the same condition
            // savePassenger uses for its message.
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
                    binding.tilContactEmailLayout
                )
            }
        } else if (!presenter.viewModel.phoneError.isNullOrEmpty()) {
            binding.svScrollNewPassenger.post {
                UiUtils.scrollToView(
                    binding.svScrollNewPassenger,
                    binding.tilContactPhoneLayout
                )
            }
        } else {
            // Only this branch returns false, so any error branch above makes the method return
            // true.
            return false
        }
        return true
    }

    /**
     * Clears focus from the editable fields first, so their blur handlers store values before the
     * presenter shows the country search.
     */
    private fun selectDocumentCountry() {
        clearEditTextFocus()
        presenter.showCountrySearch()
    }

    /**
     * Works as a toggle. When a dialog with the tag is already in the activity's fragment manager
     * it is dismissed; otherwise a new one is built and shown. updateHintPosition calls this
     * whenever the type field has focus.
     */
    private fun selectDocumentType() {
        var dialog =
            requireActivity().supportFragmentManager.findFragmentByTag(SELECT_DOCUMENT_TYPE_TAG) as SelectDocumentTypeDialog?
        if (dialog != null) {
            dialog.dismiss()
        } else {
            dialog = createSelectDocumentTypeDialog()
            if (!dialog.isAdded) {
                dialog.show(
                    requireActivity().supportFragmentManager,
                    SELECT_DOCUMENT_TYPE_TAG
                )
            }
        }
    }

    /**
     * Same toggle for the loyalty type dialog. It is also opened from the loyalty prompt text set
     * up in onViewCreated.
     */
    fun selectLoyalityCardType() {
        var dialog =
            requireActivity().supportFragmentManager.findFragmentByTag(SELECT_LOYALITY_TYPE_TAG) as SelectLoyalityTypeDialog?
        if (dialog != null) {
            dialog.dismiss()
        } else {
            dialog = createSelectLoyalityTypeDialog()
            if (!dialog!!.isAdded) {
                dialog.show(
                    requireActivity().supportFragmentManager,
                    SELECT_LOYALITY_TYPE_TAG
                )
            }
        }
    }

    /**
     * Same toggle for the military category dialog, reached from the category field, its arrow and
     * updateHintPosition.
     */
    private fun selectMillitaryCardCategory() {
        var dialog =
            requireActivity().supportFragmentManager.findFragmentByTag(SELECT_MILLITARY_CARD_CATEGORY_TAG) as SelectMillitaryCardCategoryDialog?
        if (dialog != null) {
            dialog.dismiss()
        } else {
            dialog = createSelectMillitaryCardCategoryDialog()
            if (!dialog.isAdded) {
                dialog.show(
                    requireActivity().supportFragmentManager,
                    SELECT_MILLITARY_CARD_CATEGORY_TAG
                )
            }
        }
    }

    private fun setCbDateOfDutyNotExistsChecked(isChecked: Boolean) {
        val binding = this.binding
        binding.cbDateOfDutyExists.setChecked(isChecked)
    }

    /**
     * Checking runs middleNameExistsCheckListener only when the box was unchecked.
     */
    private fun setCbMiddleNameNotExistsChecked(isChecked: Boolean) {
        val binding = this.binding
        binding.cbMiddlenameExists.setChecked(isChecked)
    }

    // Diplomatic and service passports hide the number until a country is chosen
    private fun setDocumentNumberVisibility(
        binding: FragmentNewPassengerBinding,
        viewModel: NewPassengerViewModel
    ) {
        // && binds tighter than ||, so the number row shows for every type except diplomatic and
        // service passports, and for those two once a country is set. Example: PASSPORT_DIPLOMAT
        // with a null country hides the row and its divider.
        if (PassengerDocument.Type.PASSPORT_DIPLOMAT != viewModel.documentType && PassengerDocument.Type.PASSPORT_SERVICE != viewModel.documentType || viewModel.documentCountry != null) {
            binding.llDocNumber.setVisibility(View.VISIBLE)
            binding.vDocNumberDiv.setVisibility(View.VISIBLE)
            return
        }
        binding.llDocNumber.setVisibility(View.GONE)
        binding.vDocNumberDiv.setVisibility(View.GONE)
    }

    /**
     * Free text up to 16 characters with the plain foreign-number watcher. The input type is
     * written only when it differs. Earlier watchers must already be removed, as
     * setDocumentNumberFilters does before calling.
     */
    private fun setFilterForForeignDocument(tietDocumentNumber: TextInputEditText) {
        if (tietDocumentNumber.getInputType() != InputType.TYPE_CLASS_TEXT) {
            tietDocumentNumber.setInputType(InputType.TYPE_CLASS_TEXT)
        }
        tietDocumentNumber.setKeyListener(TextKeyListener.getInstance())
        // setFilters replaces every earlier filter with the single cap.
        tietDocumentNumber.setFilters(arrayOf(InputFilter.LengthFilter(16)))
        tietDocumentNumber.addTextChangedListener(docForeignNumberChangedListener)
    }

    private fun setFilterForPassportForeign(tietDocumentNumber: TextInputEditText) {
        // 2 is the value of InputType.TYPE_CLASS_NUMBER, so the input type is written only when it
        // differs.
        if (tietDocumentNumber.getInputType() != 2) {
            tietDocumentNumber.setInputType(InputType.TYPE_CLASS_NUMBER)
        }
        // Digits and spaces only, at most 10 characters, with the masked passport-foreign watcher.
        tietDocumentNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789 "))
        tietDocumentNumber.setFilters(arrayOf(InputFilter.LengthFilter(10)))
        tietDocumentNumber.addTextChangedListener(passportForeignNumberChangedListener)
    }

    /**
     * Applies EasterEggHelper's snow style to the save button, on every resume.
     */
    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(binding.btnSave)
    }

    /**
     * Parses the HTML, replaces each URLSpan by a clickable and an underline span through
     * createClickableLink, and sets the result on the view. A null view or an empty parse result
     * leaves the view unchanged.
     */
    private fun setTextViewHTML(text: TextView?, html: String) {
        val sequence: CharSequence?
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and above the flags overload is used with 0, the legacy parsing mode.
            sequence = Html.fromHtml(html, 0)
        } else {
            sequence = Html.fromHtml(html)
        }
        if (!(text == null || sequence == null || sequence.length <= 0)) {
            val strBuilder = SpannableStringBuilder(sequence)
            val urls =
                strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in urls) {
                createClickableLink(strBuilder, span)
            }
            text.setText(strBuilder)
            // LinkMovementMethod is what routes taps to the clickable spans.
            text.setMovementMethod(LinkMovementMethod.getInstance())
        }
    }

    /**
     * Uses the edit title only in EDIT_PASSENGER mode, and any other or null mode keeps the
     * new-passenger title. The activity must be an AppCompatActivity, or the cast throws.
     */
    private fun setToolbar() {
        var titleId = R.string.new_passenger_title
        val mode = presenter.stateModel.mode
        if (mode != null && NewPassengerNavigationUnit.Mode.EDIT_PASSENGER == mode) {
            titleId = R.string.edit_passenger_title
        }
        ToolbarBinder().bind(getActivity() as AppCompatActivity, R.id.toolbar, titleId, true)
    }

    /**
     * Opens the picker at the given date read in UTC, or at today's UTC date when it is null.
     * Calendar.MONTH is zero-based, as DatePickerDialog expects. Setting the same time before each
     * read changes nothing between reads.
     */
    private fun showBirthDatePicker(date: Date?) {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val year =
            if (date != null) calendar.also { it.time = date }.get(Calendar.YEAR) else calendar.get(
                Calendar.YEAR
            )
        val month =
            if (date != null) calendar.also { it.time = date }.get(Calendar.MONTH) else calendar.get(
                Calendar.MONTH
            )
        val day =
            if (date != null) calendar.also { it.time = date }
                .get(Calendar.DAY_OF_MONTH) else calendar.get(Calendar.DAY_OF_MONTH)
        DatePickerDialog(requireContext(), OnBirthDatePicked(), year, month, day).show()
    }

    /**
     * Uses the same start-date rule as the birth date picker. The allowed range runs from the
     * fixed minimum set below to the last day of next year, both in UTC, and the keyboard is
     * hidden before the dialog shows.
     */
    private fun showDateOfDutyDatePicker(date: Date?) {
        val currentDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val year =
            if (date != null) currentDate.also { it.time = date }.get(Calendar.YEAR) else currentDate.get(
                Calendar.YEAR
            )
        val month =
            if (date != null) currentDate.also { it.time = date }.get(Calendar.MONTH) else currentDate.get(
                Calendar.MONTH
            )
        val day =
            if (date != null) currentDate.also { it.time = date }
                .get(Calendar.DAY_OF_MONTH) else currentDate.get(Calendar.DAY_OF_MONTH)
        val minCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // set changes only year, month and day, so the bound keeps the current time of day.
        minCalendar.set(1981, 0, 1)
        val maxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Year plus one, month 11 and day 31 give the last day of the following year.
        maxCalendar.set(maxCalendar.get(Calendar.YEAR) + 1, 11, 31)
        val builder =
            DatePickerDialog(requireContext(), OnDateOfDutyPicked(), year, month, day)
        builder.datePicker.minDate = minCalendar.timeInMillis
        builder.datePicker.maxDate = maxCalendar.timeInMillis
        Utils.hideKeyboard(getActivity())
        builder.show()
    }

    /**
     * Any cached dialog is dismissed and dropped. One is then looked up by tag or created, and
     * shown when not yet added.
     */
    private fun showDeletePassengerWarningDialog() {
        if (deletePassengerWarningDialog != null) {
            deletePassengerWarningDialog!!.dismiss()
            deletePassengerWarningDialog = null
        }
        if (deletePassengerWarningDialog == null) {
            deletePassengerWarningDialog = requireActivity().supportFragmentManager.findFragmentByTag(DELETE_PASSENGER_WARNING_DIALOG_TAG) as BaseDialog?
        }
        if (deletePassengerWarningDialog == null) {
            deletePassengerWarningDialog = createDeletePassengerWarningDialog()
        }
        if (!deletePassengerWarningDialog!!.isAdded) {
            deletePassengerWarningDialog!!.show(
                requireActivity().supportFragmentManager,
                DELETE_PASSENGER_WARNING_DIALOG_TAG
            )
        }
    }

    /**
     * false dismisses and forgets the dialog. true reuses the cached or tagged dialog, or builds
     * one, and shows it when not yet added.
     */
    private fun showLoyalityCardMilitaryWarningDialog(showWarningDialog: Boolean) {
        if (!showWarningDialog) {
            if (loyalityCardMilitaryWarningDialog != null) {
                loyalityCardMilitaryWarningDialog!!.dismiss()
                loyalityCardMilitaryWarningDialog = null
            }
        } else {
            if (loyalityCardMilitaryWarningDialog == null) {
                loyalityCardMilitaryWarningDialog = requireActivity().supportFragmentManager.findFragmentByTag(LOYALITY_MILITARY_WARNING_DIALOG_TAG) as BaseDialog?
            }
            if (loyalityCardMilitaryWarningDialog == null) {
                loyalityCardMilitaryWarningDialog = createLoyalityCardMilitaryWarningDialog()
            }
            if (!loyalityCardMilitaryWarningDialog!!.isAdded) {
                loyalityCardMilitaryWarningDialog!!.show(
                    requireActivity().supportFragmentManager,
                    LOYALITY_MILITARY_WARNING_DIALOG_TAG
                )
            }
        }
    }

    /**
     * Reuses a tagged help dialog or creates one. The dismiss listener is set on every call and
     * replaces the previous one.
     */
    private fun showSerialNumberHelp() {
        var instrDialog =
            requireActivity().supportFragmentManager.findFragmentByTag(SERIAL_NUMBER_HELP_DIALOG_TAG) as FullScreenDialog?
        if (instrDialog == null) {
            instrDialog = app.dialogFactory.createDocumentSerialNumberHelpDialog("Инструкция")
        }
        instrDialog!!.setOnDismissListener { dismissedDialog ->
            onSerialNumberHelpDismissed(dismissedDialog)
        }
        if (!instrDialog.isAdded) {
            instrDialog.show(
                requireActivity().supportFragmentManager,
                SERIAL_NUMBER_HELP_DIALOG_TAG
            )
        }
    }

    /**
     * Shows or hides the transliteration hint and the middle name divider together;
     * onMiddleNameErrorChanged also changes that divider. Hiding also empties the hint's text.
     */
    private fun showTranslitMiddleNameBtn(show: Boolean) {
        val binding = this.binding
        if (show) {
            binding.tvTransliteMiddlename.setVisibility(View.VISIBLE)
            binding.vMiddleNameDiv.setVisibility(View.VISIBLE)
            setTextViewHTML(
                binding.tvTransliteMiddlename,
                app.getString(R.string.how_to_translite_middlename)
            )
            return
        }
        binding.tvTransliteMiddlename.setText("")
        binding.tvTransliteMiddlename.setVisibility(View.GONE)
        binding.vMiddleNameDiv.setVisibility(View.GONE)
    }

    /**
     * Called by the name filters, possibly on each rejected keystroke, and a sheet is created only
     * while none is open. It starts from the stored middle name when that is Latin, and otherwise
     * from the last transliteration kept in the middle name field's tag. The result is stored in
     * that tag and in the view model, and the dismiss callback resets the reference.
     */
    fun showTransliteBottomSheet() {
        if (transliteBottomSheet == null) {
            transliteBottomSheet =
                BottomSheetTranslite.newInstance(
                    if (StringUtils.isLatCharacters(presenter.viewModel.middleName)) presenter.viewModel.middleName else binding.tietMiddleName.getTag()?.toString(),
                    true,
                    { translitedMiddleName: String ->
                        binding.tietMiddleName.setTag(translitedMiddleName)
                        presenter.viewModel.setMiddleName(translitedMiddleName)
                    },
                    {
                        showTransliteHelpBottomSheet()
                    },
                    {
                        dismissTranslite()
                    }
                )
            if (transliteBottomSheet != null) {
                transliteBottomSheet?.show(getChildFragmentManager(), "TRANSLITE_SHIT")
            }
        }
    }

    /**
     * Opens the transliteration table from the app's bundled asset page, one sheet at a time.
     */
    private fun showTransliteHelpBottomSheet() {
        if (showTransliteHelpBottomSheet == null) {
            showTransliteHelpBottomSheet =
                BottomSheetHelpInWebView.newInstance(
                    getResources().getString(R.string.translite_table_caption),
                    "file:///android_asset/translit_table.html",
                    true,
                    {
                        dismissTransliteHelp()
                    }
                )
            if (showTransliteHelpBottomSheet != null) {
                showTransliteHelpBottomSheet?.show(getChildFragmentManager(), "TRANSLITE_HELP")
            }
        }
    }

    /**
     * Sets the picked day in a UTC calendar that keeps the current time of day. The formatted text
     * is written to the view model first, then the Date.
     */
    inner class OnBirthDatePicked : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val currentDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            currentDate.set(year, month, day)
            presenter.getViewModel()
                .setBirthDayText(
                    MvpStringFormatter.newPassengerBirthDate(
                        currentDate.time
                    )
                )
            presenter.getViewModel()
                .setPickedBirthDate(currentDate.time)
        }
    }

    /**
     * Same for the date of duty, formatted by the birth date formatter as well.
     */
    inner class OnDateOfDutyPicked : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val currentDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            currentDate.set(year, month, day)
            presenter.getViewModel()
                .setDateOfDutyText(MvpStringFormatter.newPassengerBirthDate(currentDate.time))
            presenter.getViewModel()
                .setPickedDateOfDuty(currentDate.time)
        }
    }

    /**
     * Stores the middle name and guesses the gender from its ending, as long as the user has not
     * tapped a gender box. A tap tags both boxes, and a tagged box is left alone. The male list is
     * checked first. Example: a name ending in "vich" selects male, and 8 passed to hideView_Alpha
     * is View.GONE.
     */
    inner class MiddleNameTextWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.middleName = s.toString()
            // выбираем пол по отчеству, если он ещё не задан
            if (checkMale_Female(s.toString(), males)) {
                with(binding) {
                    if (cbMale.tag == null) {
                        cbMale.isSelected = true
                        cbMale.isChecked = true
                        presenter.viewModel.isMaleChecked = true
                        Anim.hideView_Alpha(tvGenderError, 250, 0, 8)
                        tvGenderError.text = null
                    }
                }

            } else if (checkMale_Female(s.toString(), females)) {
                with(binding) {
                    if (cbFemale.tag == null) {
                        cbFemale.isSelected = true
                        cbFemale.isChecked = true
                        presenter.viewModel.isMaleChecked = false
                        Anim.hideView_Alpha(tvGenderError, 250, 0, 8)
                        tvGenderError.text = null
                    }
                }
            }

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * True when middleName ends with any entry of mfList. A null or empty list gives false, and an
     * entry longer than the name is skipped. Comparison is exact and case-sensitive. Example:
     * "Xyzvna" with the females list matches "vna", while "XYZVNA" matches nothing.
     */
    fun checkMale_Female(middleName: String, mfList: List<String>?): Boolean {
        mfList?.let {
            if (mfList.isEmpty()) {
                return false
            }
            for (mf in it) {
                if (middleName.length >= mf.length){
                    val end = middleName.substring(middleName.length - mf.length, middleName.length)
                    if (end == mf) {
                        return true
                    }
                }
            }
        }
        return false
    }


    /**
     * Once pTracked is true the method returns at once. It becomes true only in NEW_PASSENGER
     * mode, so in other modes every call takes the else path again.
     */
    private fun trackNewPassenger() {
        when (presenter.stateModel.pTracked) {
            true -> {
                return
            }
            else -> {
                presenter.stateModel.pTracked = presenter.stateModel.mode == NewPassengerNavigationUnit.Mode.NEW_PASSENGER
                if (presenter.stateModel.pTracked) {
                    if (presenter.stateModel.fromDrawer) {
                        getString(R.string.new_passengers_drawer)!!
                    } else {
                        getString(R.string.new_passengers_app)!!
                    }
                }
            }
        }
    }

    /**
     * Lays out the hint by padding. A focused or filled field gets 5dp top padding on the layout
     * and the text. Otherwise the layout gets none and the text gets bottom padding from
     * getTextInputLayoutTopSpace, and the text always starts 16dp from the left. With hasFocus
     * true, the type, category and country fields open their pickers and other fields show the
     * keyboard, so callers pass false unless a picker should open.
     */
    private fun updateHintPosition(textInputLayout: TextInputLayout, textInputEditText: EditText, hasFocus: Boolean, hasText: Boolean) {
        if (hasFocus || hasText) {
            textInputLayout.setPadding(0, PixelUtil.dpToPx(requireContext(), 5), 0, 0)
            textInputEditText.setPadding(PixelUtil.dpToPx(requireContext(), 16), PixelUtil.dpToPx(requireContext(), 5), 0, 0)
        } else {
            textInputLayout.setPadding(0, 0, 0, 0)
            textInputEditText.setPadding(PixelUtil.dpToPx(requireContext(), 16), 0, 0,
                    getTextInputLayoutTopSpace(textInputLayout, textInputEditText))
        }

        when (hasFocus) {
            true -> when (textInputEditText.id) {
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
            else -> {}
        }
    }

    /**
     * Настраивает поля и слушатели формы пассажира
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before any wiring. It does nothing further once stateModel.pTracked is true.
        trackNewPassenger()
        setToolbar()
        // таргет дата рождения
        onBirthDateChangedListener = MaskedTextChangedListener(
                MvpStringFormatter.dateMask, binding.tietBirthDate,
                object : MaskedTextChangedListener.ValueListener {
                    // Stores the unmasked text, then parses it into pickedBirthDate only while
                    // there is no birth date error and the text is not empty. A parse failure
                    // clears the picked date, and an empty value leaves it unchanged.
                    override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String) {
                        presenter.getViewModel().birthDayText = extractedValue
                        if (!presenter.getViewModel().birthDayHasError()) {
                            if (!TextUtils.isEmpty(extractedValue)) {
                                val parser = DateParser()
                                try {
                                    presenter.getViewModel().pickedBirthDate = parser.parsePassengerBirthDate(extractedValue)
                                } catch (e: ParseException) {
                                    presenter.getViewModel().pickedBirthDate = null
                                }
                            }
                        }
                    }
                })
        // таргет дата начала службы
        onDateOfDutyChangedListener = MaskedTextChangedListener(
                MvpStringFormatter.dateMask, binding.tietDateOfDuty,
                object : MaskedTextChangedListener.ValueListener {
                    // Same for the date of duty, parsed with the birth date parser.
                    override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String) {
                        presenter.getViewModel().dateOfDutyText = extractedValue
                        if (!presenter.getViewModel().dateOfDutyHasError()) {
                            if (!TextUtils.isEmpty(extractedValue)) {
                                val parser = DateParser()
                                try {
                                    presenter.getViewModel().pickedDateOfDuty = parser.parsePassengerBirthDate(extractedValue)
                                } catch (e: ParseException) {
                                    presenter.getViewModel().pickedDateOfDuty = null
                                }
                            }
                        }
                    }
                })

        // Every doc* listener has to be built before the MaskedTextChangedListener that wraps it
        // further down. If one of them were still null at that point, the watcher would get null
        // as its delegate.
        docPassportNumberChangedListener = PassportNumberChangedListener(this@NewPassengerFragment, presenter, binding)

        // Clears the loyalty error when the user types into a field that showed the placeholder.
        // beforeTextChanged notes that the old text equals the placeholder. afterTextChanged then
        // clears the error once the new text is longer and still contains it. Example: typing 5
        // after the placeholder gives the placeholder plus 5, which clears the error.
        loyalityCardNumberTextListener = object : TextWatcher {
            var cleanError = false
            val placeHolderText: String

            init {
                placeHolderText = getString(R.string.new_passenger_loyality_card_number)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                if (s.toString().compareTo(placeHolderText, ignoreCase = true) == 0) cleanError = true
            }

            override fun afterTextChanged(s: Editable) {
                if (cleanError && placeHolderText.length < s.toString().length && s.toString().contains(placeHolderText)) {
                    presenter.getViewModel().loyalityCardError = ""
                }
            }
        }

        docPassportForeignNumberChangedListener = PassportForeignNumberChangedListener(this@NewPassengerFragment, presenter, binding)

        docForeignNumberChangedListener = ForeignNumberChangedListener(this@NewPassengerFragment, presenter, binding, commandFactory!!)

        docMilitaryNumberChangedListener = MilitaryNumberChangedListener(this@NewPassengerFragment, presenter, binding)

        docBirthCertNumberChangedListener = BirthCertNumberChangedListener(this@NewPassengerFragment, presenter, binding, commandFactory!!)

        docUssrPassportNumberChangedListener = UssrPassportNumberChangedListener(this@NewPassengerFragment, presenter, binding, commandFactory!!)
        docMedBirthCertNumberChangedListener = MedBirthCertNumberChangedListener(this@NewPassengerFragment, presenter, binding)

        docPassportLostCertAndStatelessPersonAndResidencePermitNumberChangedListener = PassportLostCertAndStatelessPersonAndResidencePermitNumberChangedListener(this@NewPassengerFragment, presenter, binding)

        docPassportSeamanNumberChangedListener = PassportSeamanNumberChangedListener(this@NewPassengerFragment, presenter, binding)

        docRefugeeIdChangedListener = RefugeeIdChangedListener(this@NewPassengerFragment, presenter, binding)

        docReturnCisChangedListener = ReturnCisChangedListener(this@NewPassengerFragment, presenter, binding)

        docTempAsylumCertChangedListener = TempAsylumCertChangedListener(this@NewPassengerFragment, presenter, binding)

        docPrisonerCertChangedListener = PrisonerCertChangedListener(this@NewPassengerFragment, presenter, binding)

        docConvictedPersonIdentChangedListener = ConvictedPersonIdentChangedListener(this@NewPassengerFragment, presenter, binding)

        docForeignCitizenDiplOfficeCertChangedListener = ForeignCitizenDiplOfficeCertChangedListener(this@NewPassengerFragment, presenter, binding)

        docRusTempIdentCardChangedListener = RusTempIdentCardChangedListener(this@NewPassengerFragment, presenter, binding)
        docAnotherDocChangedListener = AnotherDocChangedListener(this@NewPassengerFragment, presenter, binding)
        docForeignCitizenIdentChangedListener = ForeignCitizenIdentChangedListener(this@NewPassengerFragment, presenter, binding)

        // Chosen once from the country at this moment. setDocumentNumberFilters decides by the
        // current country again each time it runs for these two types.
        docPassportDiplomatChangedListener = if ("RUS" == getPresenter().viewModel.documentCountry?.alpha3Code) {
            PassportForeignNumberChangedListener(this@NewPassengerFragment, presenter, binding)
        } else {
            ForeignNumberChangedListener(this@NewPassengerFragment, presenter, binding, commandFactory!!)
        }

        docPassportServiceChangedListener = if ("RUS" == getPresenter().viewModel.documentCountry?.alpha3Code) {
            PassportForeignNumberChangedListener(this@NewPassengerFragment, presenter, binding)
        } else {
            ForeignNumberChangedListener(this@NewPassengerFragment, presenter, binding, commandFactory!!)
        }

        // Each wrapper formats tietDocumentNumber by its mask and forwards changes to the doc
        // watcher passed third. The null value listener means no extracted value is reported
        // elsewhere.
        passportNumberChangedListener = MaskedTextChangedListener(MvpStringFormatter.passportMask,
                binding.tietDocumentNumber, docPassportNumberChangedListener,null)
        passportForeignNumberChangedListener = MaskedTextChangedListener(MvpStringFormatter.passportForeignMask,
                binding.tietDocumentNumber, docPassportForeignNumberChangedListener,null)
        foreignDocumentNumberChangedListener = MaskedTextChangedListener(MvpStringFormatter.foreignDocMask,
                binding.tietDocumentNumber, docForeignNumberChangedListener, null)
        millitaryNumberChangedListener = MaskedTextChangedListener(MvpStringFormatter.millitaryMask,
                binding.tietDocumentNumber, docMilitaryNumberChangedListener,null)
        birthCertNumberChangedListener = MaskedTextChangedListener(MvpStringFormatter.birthCertMask,
                binding.tietDocumentNumber, docBirthCertNumberChangedListener,null)
        ussrPassportNumberChangedListener = MaskedTextChangedListener(MvpStringFormatter.birthCertMask,
                binding.tietDocumentNumber, docUssrPassportNumberChangedListener,null)
        medBirthCertNumberChangedListener = MaskedTextChangedListener(MvpStringFormatter.medicalBirthCertMask,
                binding.tietDocumentNumber, docMedBirthCertNumberChangedListener, null)
        passportSeamanNumberChangedListener = MaskedTextChangedListener(MvpStringFormatter.passportSeamanMask,
                binding.tietDocumentNumber, docPassportSeamanNumberChangedListener, null)

        // кнопка сохранения
        binding.btnSave.setOnClickListener(object : View.OnClickListener {
            // Focus moves to the button first, then the form is checked and saved.
            override fun onClick(v: View) {
                onActivityCreatedSaveClick(this@NewPassengerFragment, v)
            }
        })
        // No copy and paste bar on the card number field.
        binding.tietLoyalityCardNumber.setCustomSelectionActionModeCallback(nomenu)
        binding.tietLoyalityCardNumber.addTextChangedListener(loyalityCardNumberTextListener)
        binding.tietLoyalityCardNumber.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {}
        })
        // событие на поле номера карты лояльности
        binding.tietLoyalityCardNumber.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            // On blur, a field still holding the placeholder is cleared, and a field left empty
            // clears the loyalty card through the presenter. Gaining focus turns the dropdown
            // arrow upside down.
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (!hasFocus) {
                    if (binding.tietLoyalityCardNumber.text.toString().trim { it <= ' ' }
                                    == getString(R.string.new_passenger_loyality_card_number)) {
                        binding.tietLoyalityCardNumber.text!!.clear()
                    }
                    if (binding.tietLoyalityCardNumber.text.toString().isEmpty()) {
                        presenter.clearLoyality()
                    }
                } else {
                    binding.ivLoyalityNumberDropdown.setRotation(180f)
                }
            }
        })
        binding.tvDeleteLoyality.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onLoyalityCardClearClick(this@NewPassengerFragment, v)
            }
        })
        // обработка хинтов при вводе фамилии имени, номера документа
        // ФАМИЛИЯ
        binding.tilFirstNameLayout.isHintAnimationEnabled = false
        binding.tilLastNameLayout.isHintAnimationEnabled = false
        binding.tilMiddleNameLayout.isHintAnimationEnabled = false
        binding.tilBirthDateLayout.isHintAnimationEnabled = false
        binding.tilDocTypeLayout.isHintAnimationEnabled = false
        binding.tilDocumentNumberLayout.isHintAnimationEnabled = false
        // Each name field gets its watcher, its focus listener and the mixed-alphabet filter.
        // onDocumentTypeChanged replaces the filter once a type arrives.
        binding.tietLastName.addTextChangedListener(lastNameTextWatcher)
        binding.tietLastName.onFocusChangeListener = LastNameFocusChangeListener()
        //ограничение орфографии фамилии имени отчества
        binding.tietLastName.filters = arrayOf<InputFilter>(FIO_InputFilter())
        binding.tietFirstName.addTextChangedListener(firstNameTextWatcher)
        binding.tietFirstName.onFocusChangeListener = FirstNameFocusChangeListener()
        binding.tietFirstName.filters = arrayOf<InputFilter>(FIO_InputFilter())
        binding.tietMiddleName.addTextChangedListener(middleNameTextWatcher)
        binding.tietMiddleName.onFocusChangeListener = MiddleNameFocusChangeListener()
        binding.tietMiddleName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20), FIO_InputFilter())
        // ДАТА РОЖДЕНИЯ
        binding.tietBirthDate.filters = arrayOf<InputFilter>(DateInputFilter())
        // The masked listener doubles as the field's text watcher. The focus and click listeners
        // clear the placeholder, and no copy and paste bar is shown.
        binding.tietBirthDate.addTextChangedListener(onBirthDateChangedListener)
        binding.tietBirthDate.onFocusChangeListener = BirthDateFocusChangeListener()
        binding.tietBirthDate.setOnClickListener(BirthDateClickListener())
        binding.tietBirthDate.setCustomSelectionActionModeCallback(ActionModeCallback())
        // выбор типа документа ДОКУМЕНТ
        binding.tietDocType.setInputType(0)
        binding.tietDocType.setCustomSelectionActionModeCallback(nomenu)
        binding.tietDocType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onDocTypeClick(this@NewPassengerFragment, view)
            }
        })
        // Gaining focus only rotates the arrow. The dialog opens from the click listener.
        binding.tietDocType.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    binding.ivArrowDocType.setRotation(180f)
                }
            }
        }
        // Making the arrow focusable and focusing it takes focus away from any edit field, so that
        // field's blur handler runs before the dialog opens.
        binding.ivArrowDocType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.isFocusableInTouchMode = true
                v.requestFocus()
                onDocTypeEndIconClick(this@NewPassengerFragment, v)
            }
        })
        // Input type 0 leaves the category field non-editable by keyboard. The value comes only
        // from the category dialog.
        binding.tietMillitaryCardCategory.setInputType(0)
        binding.tietMillitaryCardCategory.setCustomSelectionActionModeCallback(nomenu)
        binding.tietMillitaryCardCategory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onMillitaryCategoryClick(this@NewPassengerFragment, view)
            }
        })
        binding.tietMillitaryCardCategory.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    binding.ivArrowMillitaryCardCategory.setRotation(180f)
                }
            }
        }
        binding.ivArrowMillitaryCardCategory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.isFocusableInTouchMode = true
                v.requestFocus()
                onMillitaryCategoryEndIconClick(this@NewPassengerFragment, v)
            }
        })
        // ДАТА НАЧАЛА СЛУЖБЫ
        binding.tietDateOfDuty.filters = arrayOf<InputFilter>(DateInputFilter())
        // Same setup as the birth date field, plus the picker icon and the no-date checkbox.
        binding.tietDateOfDuty.addTextChangedListener(onDateOfDutyChangedListener)
        binding.tietDateOfDuty.onFocusChangeListener = DateOfDutyFocusChangeListener()
        binding.tietDateOfDuty.setOnClickListener(DateOfDutyClickListener())
        binding.tietDateOfDuty.setCustomSelectionActionModeCallback(ActionModeCallback())
        binding.ivPickDateOfDutyButton.setBackgroundResource(R.drawable.iconview_ripple_background)
        // Inside this lambda this is the fragment, so the companion handler receives it directly.
        binding.ivPickDateOfDutyButton.setOnClickListener { onDateOfDutyClick(this, it) }
        // устанавливаем слушатель наличия даты начала службы
        binding.cbDateOfDutyExists.setOnCheckedChangeListener(dateOfDutyExistsCheckListener)
        //ДОКУМЕНТ
        // обработка фокуса на поле Документ
        binding.tietDocumentNumber.setCustomSelectionActionModeCallback(nomenu)
        // Every focus change of the number field runs onDocumentNumberFocusChange, which
        // normalises, stores and re-filters the number.
        binding.tietDocumentNumber.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                onDocumentNumberFocusChange(this@NewPassengerFragment, binding, v, hasFocus)
            }
        })
        // обработка нажатий в выбор страны
        binding.tietCountry.setInputType(0)
        // The country is chosen only through the country search, opened by a tap on the field or
        // on its arrow.
        binding.tietCountry.setCustomSelectionActionModeCallback(nomenu)
        binding.tietCountry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                selectDocumentCountry()
            }
        })
        // обработка захвата фокуса для поля выбора страны
        binding.tietCountry.onFocusChangeListener = object : View.OnFocusChangeListener {
            // Only blur is handled, with hasFocus false, so updateHintPosition does not reopen the
            // search.
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (!hasFocus) {
                    updateHintPosition(
                        binding.tilCountryLayout,
                        binding.tietCountry,
                        false,
                        !binding.tietCountry.text.isNullOrEmpty()
                    )
                }
            }
        }
        binding.ivArrowCountry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                selectDocumentCountry()
            }
        })

        //обработка окна пола
        binding.cbMale.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Both boxes are tagged, so the gender picked by a tap is not replaced by the one
                // guessed from the middle name.
                binding.cbMale.tag = "USER_TAP"
                binding.cbFemale.tag = "USER_TAP"
                presenter.viewModel.isMaleChecked = true
            }
        })
        binding.cbFemale.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding.cbMale.tag = "USER_TAP"
                binding.cbFemale.tag = "USER_TAP"
                presenter.viewModel.isMaleChecked = false
            }
        })

        binding.ivPickDateButton.setBackgroundResource(R.drawable.iconview_ripple_background)
        binding.ivPickDateButton.setOnClickListener { onActivityCreatedBirthDateClick(this, it) }
        binding.ivSnHelp.setOnClickListener { onActivityCreatedSerialHelpClick(this, it) }


        //покраска хинта
        val colorStateList = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
        //анимация хинта отключена
        binding.tilContactPhoneLayout.isHintAnimationEnabled = false
        // Both contact rows start with the grey hint color that their error handlers restore.
        binding.tilContactPhoneLayout.defaultHintTextColor = colorStateList
        //анимация хинта отключена
        binding.tilContactEmailLayout.isHintAnimationEnabled = false
        binding.tilContactEmailLayout.defaultHintTextColor = colorStateList
        // обработка email
        onEmailChangedListener.edit = binding.actvContactEmail
        // edit is set before the watcher is attached, so the watcher already holds the email
        // field when the first change arrives.
        binding.actvContactEmail.addTextChangedListener(onEmailChangedListener)
        // The focus listener swaps between the placeholder and the stored email on blur and on
        // focus.
        binding.actvContactEmail.setOnFocusChangeListener(EmailFocusChangeListener())

        binding.actvContactEmail.threshold = 1 //предлагать после ввода 1-го символа
        // Eleven domain suffixes offered by DomainsDropDownAdapter from the first typed character
        // on.
        val mails: ArrayList<String> = ArrayList()
        mails.add("@yandex.ru")
        mails.add("@gmail.com")
        mails.add("@mail.ru")
        mails.add("@icloud.com")
        mails.add("@rambler.ru")
        mails.add("@inbox.ru")
        mails.add("@list.ru")
        mails.add("@outlook.com")
        mails.add("@me.com")
        mails.add("@bk.ru")
        mails.add("@yahoo.com")
        val adapter = DomainsDropDownAdapter(getContext(), R.layout.item_domain_dropdown, mails)
        binding.actvContactEmail.setAdapter(adapter)

        // обработка телефона
        binding.tietContactPhoneEdit.setText("+")
        // The field starts as "+" with the caret after it. The seed is written before the phone
        // watcher is attached, so it does not pass through the mask, and savePassenger treats a
        // lone "+" as no phone.
        Selection.setSelection(binding.tietContactPhoneEdit.text, binding.tietContactPhoneEdit.text?.length ?: 0)
        // The masked listener hands over the formatted text, which is trimmed and reduced by
        // digits("+0123456789") into viewModel.phone.
        onPhoneChangedListener = PhoneHelper.getMaskedListener(binding.tietContactPhoneEdit) { s: String ->
            presenter.viewModel.phone = s.trim { it <= ' ' }.digits("+0123456789")
            // Once digits() of the phone is non-empty, the default hint and color return and the
            // phone error is cleared.
            if (presenter.viewModel.phone?.digits()?.isNotEmpty() == true) {
                binding.tilContactPhoneLayout.hint = getString(R.string.passengers_mobile_phone_number)
                val colorStateList = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
                binding.tilContactPhoneLayout.defaultHintTextColor = colorStateList
                presenter.viewModel.phoneError = ""
            }
        }
        binding.tietContactPhoneEdit.addTextChangedListener(onPhoneChangedListener)
        binding.tietContactPhoneEdit.onFocusChangeListener = PhoneFocusChangeListener()

        // скролл наверх
        binding.svScrollNewPassenger.scrollTo(0, 0)
        // настройка меню
        setHasOptionsMenu(true)
        // Attached last, after every other widget has been set up.
        binding.cbMiddlenameExists.setOnCheckedChangeListener(middleNameExistsCheckListener)
    }

    /** Запрещает контекстное меню выделения текста */
    inner class ActionModeCallback : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        /**
         * Returning false cancels the mode, as the nomenu callback does.
         */
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {}

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }
    }

    /** Слушатель нажатия на поле даты начала службы */
    internal inner class DateOfDutyClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            prepareDateOfDuty()
        }
    }

    internal inner class BirthDateClickListener : View.OnClickListener {
        /**
         * A tap on a field that already has focus fires no focus change, so the click is what
         * clears the placeholder in that case.
         */
        override fun onClick(view: View) {
            prepareBirthDate()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. binding must exist before onViewCreated registers the
        // observers.
        binding = FragmentNewPassengerBinding.inflate(inflater)
        return binding.root
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            UiUtils.hideSoftKeyboard(context, v)
        }
        // false leaves the event unconsumed, so the default Done handling still runs.
        return false
    }

    override fun onPause() {
        super.onPause()
        // Blurring all editable fields before pausing lets their focus listeners store values and
        // restore placeholders. The root view is then asked for focus.
        clearEditTextFocus()
        requireView().requestFocus()
    }

    override fun onResume() {
        super.onResume()
        UiUtils.hideSoftKeyboard(context, view)
        setPashalka()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loyalty prompt is HTML with clickable links, and a tap anywhere on it opens the
        // loyalty type dialog.
        setTextViewHTML(binding.tvSetLoyality, getString(R.string.set_loyality_text))
        binding.tvSetLoyality.setOnClickListener { selectLoyalityCardType() }
        initViewModel()
        // Sets each field's initial hint layout. A picker field that had focus here would open its
        // picker, because updateHintPosition opens pickers for focused picker fields.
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
        // The phone row is always treated as filled, since it starts with the "+" seed.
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
     * Detaches every document watcher, plain and masked. Removing one that is not attached does
     * nothing. It is called before any new number setup and while the placeholder is written.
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

    fun setDocumentNumberFilters() {
        // Always starts clean, with no watchers and no filters.
        removeDocumentTextChangedListeners()
        binding.tietDocumentNumber.filters = arrayOf()
        // Each type gets an input type, a key listener, a length cap and one watcher. Any
        // exception is logged through ThrowableHelper and leaves the field without filters or
        // watchers, and a null or unlisted type also leaves it clean.
        try {
            if (presenter.viewModel.documentType != null) {
                when (presenter.viewModel.documentType) {
                    PassengerDocument.Type.PASSPORT -> {
                        // Passport: digits and spaces, up to 12 characters, with the masked
                        // passport watcher.
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_NUMBER) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_NUMBER
                        }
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
                        binding
                            .tietDocumentNumber
                            .addTextChangedListener(
                                passportNumberChangedListener
                            )
                    }
                    // Birth certificate: free text up to 14 characters with the plain birth
                    // certificate watcher, not its masked wrapper.
                    PassengerDocument.Type.BIRTH_CERTIFICATE -> {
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
                                docBirthCertNumberChangedListener
                            )
                    }
                    PassengerDocument.Type.PASSPORT_FOREIGN -> {
                        setFilterForPassportForeign(binding.tietDocumentNumber)
                    }
                    PassengerDocument.Type.FOREIGN_DOCUMENT -> {
                        setFilterForForeignDocument(binding.tietDocumentNumber)
                    }
                    // MILITARY_CARD and MILITARY_DOCUMENT share the military watcher and a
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
                    PassengerDocument.Type.MILITARY_DOCUMENT -> {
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
                    // Medical birth certificate: number input, up to 12 characters, with the plain
                    // watcher.
                    PassengerDocument.Type.MEDICAL_BIRTH_CERTIFICATE -> {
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
                    // USSR passport: free text up to 14 characters with its plain watcher.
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
                    // This type, IDENTITY_CARD_OF_STATELESS_PERSON and RESIDENCE_PERMIT share one
                    // watcher and the same 16-character free text cap. Changing that watcher affects
                    // all three.
                    PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE -> {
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
                    PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON -> {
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
                    // Seaman's passport: digits only, up to 7 characters, with the masked watcher.
                    PassengerDocument.Type.PASSPORT_SEAMAN -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_NUMBER) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_NUMBER
                        }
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

                    // Refugee identity: free text up to 16 characters. The remaining types below
                    // use the same 16-character free text, except the return certificate.
                    PassengerDocument.Type.REFUGEE_IDENTITY -> {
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
                    // Return-to-CIS certificate: digits and '-', up to 10 characters.
                    PassengerDocument
                        .Type
                        .RETURN_TO_CIS_CERTIFICATE -> {
                        if (binding.tietDocumentNumber.inputType != InputType.TYPE_CLASS_NUMBER) {
                            binding.tietDocumentNumber.inputType = InputType.TYPE_CLASS_NUMBER
                        }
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
                    PassengerDocument
                        .Type
                        .CERTIFICATE_OF_TEMPORARY_ASYLUM -> {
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
                    PassengerDocument.Type.PRISONER_CERTIFICATE -> {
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
                    PassengerDocument
                        .Type
                        .CONVICTED_PERSON_IDENTITY -> {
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
                    PassengerDocument
                        .Type
                        .CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE -> {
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
                    PassengerDocument.Type.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION -> {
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
                    PassengerDocument.Type.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON -> {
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
                    PassengerDocument.Type.PASSPORT_DIPLOMAT,
                    PassengerDocument.Type.PASSPORT_SERVICE,
                    -> {
                        // Follows the current country. RUS gets the passport-foreign setup, and
                        // any other country or none gets the foreign-document setup.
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
            ThrowableHelper.logError(e, true)
        }
    }

    // Sets the text without notifying the given watcher about the change
    fun setText(et: EditText?, tw: TextWatcher?, str: String) {
        // A null field is ignored, and a null watcher means a plain write.
        if (et == null) {
            return
        }
        if (tw != null) {
            et.removeTextChangedListener(tw)
        }
        // Identical text is not written again, so the caret and the other watchers stay untouched.
        if (str.compareTo(et.text.toString()) != 0) {
            et.setText(str)
        }
        if (tw != null) {
            et.addTextChangedListener(tw)
        }
    }

    /**
     * The presenter receives the application's command factory plus the four dependencies, which
     * must all be set by now.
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

    /**
     * Handles the two one-shot picker requests and tints the picker icons. Each picker starts from
     * the stored date or, when none is stored, from parsing the field text. A parse failure opens
     * it at today. The request flag is reset after showing, so the next state change does not
     * reopen the picker.
     */
    override fun onStateChanged(stateModel: NewPassengerFragmentStateModel) {
        super.onStateChanged(stateModel)

        if (stateModel.showBirthDatePicker) {
            var birthDate = presenter.viewModel.pickedBirthDate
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

        // Enabled icons take the active color when a date is selected and the base color
        // otherwise. Disabled icons take the Material disabled color.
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

    /**
     * Accepts a chunk only when isCyrillicCharacters approves it as a whole. Otherwise nothing is
     * inserted and func gets the message. Example: typing a Latin letter inserts nothing and,
     * through the callback set in apply_CYR_inputFiltersForFio, opens the transliteration sheet.
     */
    inner class FIO_CYR_InputFilter : InputFilter {
        /**
         * Set by apply_CYR_inputFiltersForFio. While null, a rejection is silent.
         */
        var func: ((String) -> Unit)? = null
        override fun filter(cs: CharSequence, start: Int, end: Int, spanned: Spanned, dStart: Int, dEnd: Int): CharSequence {
            if (cs == "") {
                return cs
            }

            if (!StringUtils.isCyrillicCharacters(cs.toString())) {
                func?.invoke("Используйте кириллицу или измените тип документа")
                return ""
            } else {
                return cs
            }
        }
    }

    /**
     * Reads the trimmed text before the presenter hears of the change. On blur it writes back the
     * trimmed text, or the placeholder when empty with an error, with the masked listener
     * detached, and turns the text red on error. On focus it clears the placeholder through
     * prepareBirthDate. The hint layout then uses isFocused.
     */
    inner class BirthDateFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {

            val birthDateTextWithoutSpaces = binding.tietBirthDate.text.toString().trim { it <= ' ' }
            presenter.onBirthDateFocusChanged(hasFocus)

            if (!hasFocus) {
                binding.tietBirthDate.removeTextChangedListener(onBirthDateChangedListener)
                binding.tietBirthDate.setText(birthDateTextWithoutSpaces.ifEmpty { if (presenter.viewModel.birthDayHasError()) getString(R.string.birth_date) else "" })
                if (presenter.viewModel.birthDayHasError()) {
                    binding.tietBirthDate.setTextColor(resources.getColor(R.color.main_color_active))
                }
                binding.tietBirthDate.addTextChangedListener(onBirthDateChangedListener)
            } else {
                prepareBirthDate()
            }

            updateHintPosition(binding.tilBirthDateLayout, binding.tietBirthDate, binding.tietBirthDate.isFocused, !binding.tietBirthDate.text.isNullOrEmpty())
        }
    }

    /**
     * Date of duty counterpart, with the same steps and the date_of_duty placeholder.
     */
    inner class DateOfDutyFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val dateOfDutyTextWithoutSpaces = binding.tietDateOfDuty.text.toString().trim { it <= ' ' }
            presenter.onDateOfDutyFocusChanged(hasFocus)

            if (!hasFocus) {
                binding.tietDateOfDuty.removeTextChangedListener(onDateOfDutyChangedListener)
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

    /**
     * The email watcher is detached across both branches, so neither the placeholder nor the
     * rewritten text is stored by it. Blur writes the trimmed text, or the placeholder when empty
     * with an error. Focus on the placeholder while an error is set empties the field, the stored
     * email and the error, and then dismisses the snackbar.
     */
    inner class EmailFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val contactEmailTextWithoutSpaces = binding.actvContactEmail.text.toString().trim { it <= ' ' }
            binding.actvContactEmail.removeTextChangedListener(onEmailChangedListener)

            if (!hasFocus) {
                binding.actvContactEmail.setText(contactEmailTextWithoutSpaces.ifEmpty { if (presenter.viewModel.emailHasError()) getString(R.string.passengers_email_eng) else "" })
                if (presenter.viewModel.emailHasError()) {
                    binding.actvContactEmail.setTextColor(resources.getColor(R.color.main_color_active))
                }
            } else {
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

    private fun deleteWarningDismiss(dialog: DialogFragment) {
    }

    private fun onSerialNumberHelpDismissed(dialog: FullScreenDialog) {
    }

    interface LoyalityCardListAdapterItem {
        fun getViewType(): Int
    }

    /**
     * There are three outcomes. Latin letters, spaces and hyphens pass, and func gets "", which
     * the callbacks ignore. A chunk equal to the second_name, first_name or middle_name string
     * passes untouched. Anything else calls func with the message and keeps only the allowed
     * characters. Example: typing "Abc5" inserts "Abc" and opens the transliteration sheet.
     */
    inner class FIO_LAT_InputFilter : InputFilter {

        var func: ((str: String) -> Unit)? = null

        override fun filter(
            cs: CharSequence,
            start: Int,
            end: Int,
            spanned: Spanned,
            dStart: Int,
            dEnd: Int
        ): CharSequence {
            if (cs == "") {
                return cs
            }

            return if (cs.toString().matches("^[a-zA-Z -]+$".toRegex())) {
                func?.invoke("")
                cs // english only
            }
            else if ((cs.toString()).equals(getString(R.string.second_name), ignoreCase = true) ||
                (cs.toString()).equals(getString(R.string.first_name), ignoreCase = true) ||
                (cs.toString()).equals(getString(R.string.middle_name), ignoreCase = true)
            ) {
                // The error handlers write these strings into the fields as placeholders, and
                // TextView.setText passes text through the filters, so they have to get through.
                cs // string is ok
            }
            else {
                func?.invoke("Используйте латиницу или измените тип документа")
                // english only
                cs.filter { it.toString().matches("^[a-zA-Z -]+$".toRegex()) }
            }
        }
    }

    /**
     * On blur, an empty field gets the first_name placeholder while an error is set. On focus, the
     * placeholder is cleared while an error is set. The watcher is detached around these writes,
     * the caret moves to the end, and the hint layout follows the new state.
     */
    inner class FirstNameFocusChangeListener : View.OnFocusChangeListener {

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            with(binding) {

                val firstNameText = tietFirstName.text.toString()
                var firstNameTextNewValue = firstNameText

                tietFirstName.removeTextChangedListener(firstNameTextWatcher)

                // фокус ушел из поля
                if (!hasFocus) {
                    firstNameTextNewValue =
                        if (firstNameText.isEmpty()) {
                            if (presenter.viewModel.firstNameHasError()) {
                                getString(R.string.first_name)
                            } else {
                                ""
                            }
                        } else {
                            firstNameText
                        }
                    tietFirstName.setText(firstNameTextNewValue)
                }
                // фокус появился в поле
                else {
                    if (getString(R.string.first_name).equals(
                            tietFirstName.text.toString(),
                            ignoreCase = true
                        )
                    ) {
                        if (presenter.viewModel.firstNameHasError()) {
                            tietFirstName.setText("")
                        }
                    }
                }

                // перемещаем каретку в поле
                with(tietFirstName) {
                    if (!TextUtils.isEmpty(text.toString())) {
                        setSelection(text.toString().length)
                    }
                }

                tietFirstName.addTextChangedListener(firstNameTextWatcher)

                updateHintPosition(
                    tilFirstNameLayout,
                    tietFirstName,
                    hasFocus,
                    !tietFirstName.text.isNullOrEmpty()
                )
            }
        }

    }

    /**
     * Middle name counterpart of FirstNameFocusChangeListener. On blur it also guesses the gender
     * from the ending, marking the box as selected and setting the view-model flag while the box
     * has no tag. The field's own hint is emptied on both blur and focus.
     */
    inner class MiddleNameFocusChangeListener : View.OnFocusChangeListener {

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            with(binding) {

                val middleNameText = tietMiddleName.text.toString()
                var middleNameTextNewValue = middleNameText

                tietMiddleName.removeTextChangedListener(middleNameTextWatcher)

                if (!hasFocus) {

                    tietMiddleName.hint = ""


                    middleNameTextNewValue =
                        if (middleNameText.isEmpty()) {
                            if (presenter.viewModel.middleNameHasError()) {
                                getString(R.string.middle_name)
                            } else {
                                ""
                            }
                        } else {
                            middleNameText // тот текст, который сейчас есть
                        }
                    tietMiddleName.setText(middleNameTextNewValue)

                    // выбираем пол по отчеству, если он ещё не задан
                    if (checkMale_Female(middleNameText, males)) {
                        if (cbMale.tag == null) {
                            cbMale.isSelected = true
                            presenter.viewModel.isMaleChecked = true
                            Anim.hideView_Alpha(tvGenderError, 250, 0, 8)
                            tvGenderError.text = null
                        }
                    } else if (checkMale_Female(middleNameText, females)) {
                        if (cbFemale.tag == null) {
                            cbFemale.isSelected = true
                            presenter.viewModel.isMaleChecked = false
                            Anim.hideView_Alpha(tvGenderError, 250, 0, 8)
                            tvGenderError.text = null
                        }
                    }

                } else {

                    if (getString(R.string.middle_name).equals(
                            tietMiddleName.text.toString(),
                            ignoreCase = true
                        )
                    ) {
                        if (presenter.viewModel.middleNameHasError()) {
                            tietMiddleName.setText("")
                        }
                    }
                    tietMiddleName.hint = ""
                    if (TextUtils.isEmpty(middleNameText)) {
                        tietMiddleName.setText("")
                    }
                }

                // перемещаем каретку в поле
                with(tietMiddleName) {
                    if (!TextUtils.isEmpty(text.toString())) {
                        setSelection(text.toString().length)
                    }
                }

                tietMiddleName.addTextChangedListener(middleNameTextWatcher)
                updateHintPosition(
                    tilMiddleNameLayout,
                    tietMiddleName,
                    hasFocus,
                    !tietMiddleName.text.isNullOrEmpty()
                )

            }
        }

    }

    /**
     * Last name counterpart, with the second_name placeholder.
     */
    inner class LastNameFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            with(binding) {

                val lastNameText = tietLastName.text.toString()
                var lastNameTextNewValue = lastNameText

                tietLastName.removeTextChangedListener(lastNameTextWatcher)

                if (!hasFocus) {
                    lastNameTextNewValue =
                        if (lastNameText.isEmpty()) {
                            if (presenter.viewModel.lastNameHasError()) {
                                getString(R.string.second_name)
                            } else {
                                ""
                            }
                        } else {
                            lastNameText
                        }
                    tietLastName.setText(lastNameTextNewValue)
                } else {
                    if (getString(R.string.second_name).equals(
                            tietLastName.text.toString(),
                            ignoreCase = true
                        )
                    ) {
                        if (presenter.viewModel.lastNameHasError()) {
                            tietLastName.setText("")
                        }
                    }
                }

                // перемещаем каретку в поле
                with(tietLastName) {
                    if (!TextUtils.isEmpty(text.toString())) {
                        setSelection(text.toString().length)
                    }
                }

                tietLastName.addTextChangedListener(lastNameTextWatcher)
                updateHintPosition(
                    tilLastNameLayout,
                    tietLastName,
                    hasFocus,
                    !tietLastName.text.isNullOrEmpty()
                )
            }
        }
    }

    inner class OnEmailChanged : TextWatcher {
        var edit: EditText? = null

        /**
         * Stores the trimmed email on every change and clears the email error.
         */
        override fun afterTextChanged(s: Editable) {

            val str = s.toString()
            // trim
            val target: CharSequence = str
            var sIndex = 0
            var eIndex = target.length - 1
            var last = false
            while (sIndex <= eIndex) {
                val a = target[if (!last) sIndex else eIndex]
                val isSpace = a.code <= ' '.code
                if (!last) {
                    if (!isSpace) {
                        last = true
                    } else {
                        sIndex++
                    }
                } else {
                    if (!isSpace) {
                        break
                    } else {
                        eIndex--
                    }
                }
            }
            presenter.viewModel.email = target.subSequence(sIndex, eIndex + 1).toString()
            presenter.viewModel.emailError = ""
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val str = s.toString()
            // trim
            var sIndex = 0
            var eIndex = str.length - 1
            var last = false
            while (sIndex <= eIndex) {
                val a = str[if (!last) sIndex else eIndex]
                val isSpace = a.code <= ' '.code
                if (!last) {
                    if (!isSpace) {
                        last = true
                    } else {
                        sIndex++
                    }
                } else {
                    if (!isSpace) {
                        break
                    } else {
                        eIndex--
                    }
                }
            }
            // Resets the hint and its color and clears the error when the trimmed text is not
            // empty or when the change inserted nothing, as a deletion does.
            if (str.subSequence(sIndex, eIndex + 1).toString().isNotEmpty() || count == 0) {
                binding.tilContactEmailLayout.hint =
                    getString(R.string.passengers_email_eng)
                val defaultTextColor =
                    ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
                binding.tilContactEmailLayout.defaultHintTextColor = defaultTextColor
                presenter.viewModel.emailError = ""
            }
        }

    }

        inner class PhoneFocusChangeListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                val inputEditText: String = this@NewPassengerFragment.binding.tietContactPhoneEdit.text.toString().trim { it <= ' ' }
                // The watcher is detached so the setText calls below don't pass through
                // MaskedTextChangedListener. It is re-attached after both branches, so removal and
                // re-adding always pair up.
                this@NewPassengerFragment.binding.tietContactPhoneEdit.removeTextChangedListener(this@NewPassengerFragment.onPhoneChangedListener)
                // On blur it writes the trimmed number, or the phone placeholder when empty with
                // an error, and an error turns the text red.
                if (!hasFocus) {
                    this@NewPassengerFragment.binding.tietContactPhoneEdit.setText(if (TextUtils.isEmpty(inputEditText)) if (this@NewPassengerFragment.presenter.viewModel.phoneHasError()) this@NewPassengerFragment.getString(R.string.passengers_mobile_phone_number) else "" else inputEditText)
                    if (this@NewPassengerFragment.presenter.viewModel.phoneHasError()) {
                        this@NewPassengerFragment.binding.tietContactPhoneEdit.setTextColor(this@NewPassengerFragment.resources.getColor(R.color.main_color_active))
                    }
                } else {
                    // A lone space or the placeholder written on blur is cleared when the field
                    // gains focus.
                    if (this@NewPassengerFragment.binding.tietContactPhoneEdit.text.toString() == " " ||
                        this@NewPassengerFragment.binding.tietContactPhoneEdit.text.toString() == this@NewPassengerFragment.getString(R.string.passengers_mobile_phone_number)) {
                        this@NewPassengerFragment.binding.tietContactPhoneEdit.setText("")
                    }
                    // The caret moves to the end of any non-empty text.
                    if (this@NewPassengerFragment.binding.tietContactPhoneEdit.text == null || this@NewPassengerFragment.binding.tietContactPhoneEdit.text!!.isNotEmpty()) {
                        val editable: Editable? = this@NewPassengerFragment.binding.tietContactPhoneEdit.text
                        val length: Int = if (editable != null) editable.length else 0
                        this@NewPassengerFragment.binding.tietContactPhoneEdit.setSelection(length, length)
                    }
                    this@NewPassengerFragment.dismissSnackbar()
                }
                this@NewPassengerFragment.binding.tietContactPhoneEdit.addTextChangedListener(this@NewPassengerFragment.onPhoneChangedListener)
                this@NewPassengerFragment.updateHintPosition(
                    this@NewPassengerFragment.binding.tilContactPhoneLayout,
                    this@NewPassengerFragment.binding.tietContactPhoneEdit,
                    this@NewPassengerFragment.binding.tietContactPhoneEdit.isFocused,
                    this@NewPassengerFragment.binding.tietContactPhoneEdit.text != null && !this@NewPassengerFragment.binding.tietContactPhoneEdit.text!!.isEmpty()
                )
            }
        }


    /**
     * The dialog tags let the select and show methods find a dialog already in the fragment
     * manager. The static handlers receive the fragment explicitly.
     */
    companion object {
        private const val LOYALITY_MILITARY_WARNING_DIALOG_TAG = "LoyalityMilitaryWarningDialog"
        private const val SERIAL_NUMBER_HELP_DIALOG_TAG = "SERIAL_NUMBER_HELP_DIALOG_TAG"
        private const val DELETE_PASSENGER_WARNING_DIALOG_TAG = "DELETE_PASSENGER_WARNING_DIALOG_TAG"
        private const val SELECT_DOCUMENT_TYPE_TAG = "select_document_type_dialog"
        private const val SELECT_DOCUMENT_COUNTRY_TAG = "select_document_country_dialog"
        private const val SELECT_MILLITARY_CARD_CATEGORY_TAG = "select_millitary_card_category_dialog"
        private const val SELECT_LOYALITY_TYPE_TAG = "select_loyality_type_dialog"

        private fun onActivityCreatedBirthDateClick(fragment: NewPassengerFragment, view: View) {
            fragment.onPickBirthDateButtonClick()
        }

        private fun onActivityCreatedSerialHelpClick(fragment: NewPassengerFragment, view: View) {
            fragment.showSerialNumberHelp()
        }

        private fun onActivityCreatedSaveClick(fragment: NewPassengerFragment, view: View) {
            view.requestFocus()
            fragment.savePassenger()
        }

        private fun onLoyalityCardTextClick(fragment: NewPassengerFragment, binding: FragmentNewPassengerBinding, view: View?) {
            val tempLoyalityCardError = fragment.presenter.viewModel.getLoyalityCardError()
            if (tempLoyalityCardError == null || tempLoyalityCardError.isEmpty()) {
                if (fragment.getString(R.string.new_passenger_loyality_card_number).equals("${binding.tietLoyalityCardNumber.text}", true)) {
                    binding.tietLoyalityCardNumber.removeTextChangedListener(fragment.loyalityCardNumberTextListener)
                    binding.tietLoyalityCardNumber.setText("")
                    binding.tietLoyalityCardNumber.addTextChangedListener(fragment.loyalityCardNumberTextListener)
                }
            }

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

        /**
         * Does nothing without a card. Otherwise it hides the keyboard and lets the presenter
         * clear the card.
         */
        private fun onLoyalityCardClearClick(fragment: NewPassengerFragment, view: View?) {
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

        /**
         * Runs on every focus change of the number field. Watchers and filters are removed first,
         * so the normalising writes are neither masked nor cut by a length cap. Afterwards the
         * field text is stored in the view model, and setDocumentNumberFilters reinstalls the
         * type's setup.
         */
        private fun onDocumentNumberFocusChange(
            fragment: NewPassengerFragment,
            binding: FragmentNewPassengerBinding,
            view: View?, hasFocus: Boolean
        ) {
            fragment.removeDocumentTextChangedListeners()
            binding.tietDocumentNumber.filters = arrayOf<InputFilter?>()
            if (!hasFocus) {
                // Strip surrounding blanks and dashes until the number neither starts nor ends with '-'
                while (!binding.tietDocumentNumber.text.isNullOrEmpty() && (binding.tietDocumentNumber.text?.last() == '-' || binding.tietDocumentNumber.text?.first() == '-')) {
                    // trim { it <= '-' } drops every leading and trailing character whose code is
                    // at most '-', which includes spaces, '+' and ','. Example: "12-34 -" becomes
                    // "12-34" and "-1234-" becomes "1234". A number with a '-' at neither end
                    // skips the loop.
                    binding.tietDocumentNumber.setText("${binding.tietDocumentNumber.text}".trim { it <= ' ' }.trim { it <= '-' })
                }
                // With an error, a blank result becomes the serial number placeholder, shown in
                // red.
                if (fragment.presenter.viewModel.documentNumberHasError()) {
                    val documentNumberWithOutHint = "${binding.tietDocumentNumber.text}".trim { it <= ' ' }.trim { it <= '-' }
                    binding.tietDocumentNumber.setText(if (TextUtils.isEmpty(documentNumberWithOutHint)) fragment.getSerialNumberHint() else documentNumberWithOutHint)
                    binding.tietDocumentNumber.setTextColor(fragment.resources.getColor(R.color.main_color_active))
                }
            } else {
                // On focus the placeholder is cleared, the normal color returns and the caret
                // moves to the end.
                if (fragment.getSerialNumberHint().equals("${binding.tietDocumentNumber.text}", true)) {
                    binding.tietDocumentNumber.setText("")
                }
                binding.tietDocumentNumber.setTextColor(fragment.getEditTextColor())
                binding.tietDocumentNumber.setSelection("${binding.tietDocumentNumber.text}".length)
            }

            // Stores whatever the field now holds.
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
