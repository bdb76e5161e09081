/*
 * Screen for entering a passenger's names, birth date, document number and gender. ButterKnife
 * binds the views, and three text watchers copy the name fields into the presenter's view model on
 * every edit. One of two input-filter sets on the name fields limits which characters may be
 * typed. checkFioErrors then checks the trimmed names through the presenter's validation service
 * and writes the errors back to the view model. All state is shared through presenter.viewModel
 * and presenter.stateModel, so the presenter must exist before any of these methods run.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import butterknife.BindView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.Lists
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.stages.passengers.dialogs.BottomSheetTranslite
import com.evvotia.mticketing.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideo
import com.redmadrobot.inputmask.MaskedTextChangedListener

/**
 * Presenter, state model and view model are fixed by the type arguments, and the code casts
 * presenter.stateModel to NewPassengerFragmentStateModel to reach its flags.
 */
class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(), TextView.OnEditorActionListener {
    /**
     * ButterKnife binds these views from their layout ids, so they are unset until binding has
     * run; each also carries the ForbiddenForRecordVideo mark.
     */
    @BindView(R.id.tietFirstName)
    @ForbiddenForRecordVideo
    lateinit var tietFirstName: TextInputEditText

    @BindView(R.id.tietMiddleName) @ForbiddenForRecordVideo
    lateinit var tietMiddleName: TextInputEditText

    @BindView(R.id.tietLastName) @ForbiddenForRecordVideo
    lateinit var tietLastName: TextInputEditText

    @BindView(R.id.tietBirthDate) @ForbiddenForRecordVideo
    lateinit var tietBirthDate: TextInputEditText

    @BindView(R.id.tietDocumentNumber) @ForbiddenForRecordVideo
    lateinit var tietDocumentNumber: TextInputEditText

    @BindView(R.id.tvGenderError) @ForbiddenForRecordVideo
    lateinit var tvGenderError: TextView

    @BindView(R.id.tilDocumentNumberLayout) @ForbiddenForRecordVideo
    lateinit var tilDocumentNumberLayout: TextInputLayout

    @BindView(R.id.cbMale) @ForbiddenForRecordVideo
    lateinit var cbMale: CheckBox

    @BindView(R.id.cbFemale) @ForbiddenForRecordVideo
    lateinit var cbFemale: CheckBox

    /**
     * Set from outside after construction; reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var passengerInteractor: PassengerInteractor

    lateinit var schedulersProvider: SchedulersProvider

    lateinit var authorizationRepository: AuthorizationRepository

    lateinit var clientSettingsRepository: ClientSettingsRepository

    lateinit var additionalDataRepository: AdditionalDataRepository

    /**
     * Masked listeners stay null until they are created for a field, so any use must check for
     * null.
     */
    private var onBDChangedListener: MaskedTextChangedListener? = null

    private var birthCertNumberChangedListener: MaskedTextChangedListener? = null

    private var passportNumberChangedListener: MaskedTextChangedListener? = null

    private var foreignDocumentNumberChangedListener: MaskedTextChangedListener? = null

    private var passportForeignNumberChangedListener: MaskedTextChangedListener? = null

    private var millitaryNumberChangedListener: MaskedTextChangedListener? = null

    private var onPhoneChangedListener: MaskedTextChangedListener? = null

    /**
     * Plain watchers for the document number, one per document type, so the right one can be
     * swapped in when the type changes.
     */
    private var docPassportNumberChangedListener: TextWatcher? = null

    private var docPassportForeignNumberChangedListener: TextWatcher? = null

    private var docMilitaryNumberChangedListener: TextWatcher? = null

    private var docBirthCertNumberChangedListener: TextWatcher? = null

    private var docForeignNumberChangedListener: TextWatcher? = null

    private var transliteBottomSheet: BottomSheetTranslite? = null

    private var showTransliteHelpBottomSheet: BottomSheetHelpInWebView? = null

    /**
     * Created eagerly with the fragment, unlike the nullable listeners above.
     */
    private val onEmailChangedListener: OnEmailChanged = OnEmailChanged()

    /**
     * Assigned in the init block from the application singleton, since a val must be set during
     * construction.
     */
    val commandFactory: CommandFactory

    /**
     * One watcher instance per field lives as long as the fragment, so the same object can be
     * added to and removed from its field.
     */
    private var lastNameTextWatcher: NewPassengerFragment.LastNameTextWatcher =
        LastNameTextWatcher()

    private var firstNameTextWatcher: NewPassengerFragment.FirstNameTextWatcher =
        FirstNameTextWatcher()

    private var middleNameTextWatcher: NewPassengerFragment.MiddleNameTextWatcher =
        MiddleNameTextWatcher()

    private var middleNameExistsCheckListener: NewPassengerFragment.MiddleNameExistsCheckListener =
        MiddleNameExistsCheckListener()

    // Suppresses the text selection action menu
    private var nomenu: ActionMode.Callback = object : ActionMode.Callback {
        // Returning false here cancels the action mode, so no copy, cut or paste menu ever
        // appears; the other callbacks are never reached.
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {}

        override fun onPrepareActionMode(mode: ActionMode,
                                         menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode,
                                         item: MenuItem): Boolean {
            return false
        }
    }

    /**
     * Dialogs and the loyalty-card watcher stay null until they are first built.
     */
    private var loyalityCardNumberTextListener: TextWatcher? = null

    private var deletePassengerWarningDialog: BaseDialog? = null

    private var loyalityCardMilitaryWarningDialog: BaseDialog? = null

    private fun cleanDocNumValidationError() {
        // The cast makes the null literal typed as String?, so it matches the property's nullable
        // type.
        this.presenter.viewModel.docNumberRuntimeError = null as String?
    }

    /**
     * Switches the name fields to the mixed Latin and Cyrillic filter. If the last-name field's
     * first filter is of another kind, a different filter set was active, so the three stored
     * names are cleared and text typed under the old rules does not survive. When the field has no
     * filters yet, as on a fresh view, nothing is cleared. Only the last-name field is checked, so
     * all three fields are assumed to switch together.
     */
    private fun apply_KYR_LAT_inputFiltersForFio() {
        if (this.tietLastName.filters != null && this.tietLastName.filters.size > 0 &&
                !(this.tietLastName.filters[0] is NewPassengerFragment.FIO_InputFilter)) {
            this.presenter.viewModel.firstName = ""
            this.presenter.viewModel.middleName = ""
            this.presenter.viewModel.lastName = ""
        }

        this.tietLastName.filters = arrayOf<InputFilter>(NewPassengerFragment.FIO_InputFilter())
        this.tietFirstName.filters = arrayOf<InputFilter>(NewPassengerFragment.FIO_InputFilter())
        // Filters run in array order, each on the previous one's output: a 25-character paste is
        // cut to 20 first, and the regex filter then sees only those 20.
        this.tietMiddleName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20), NewPassengerFragment.FIO_InputFilter())
    }

    /**
     * Latin-only counterpart of the method above, with the same clearing rule keyed on
     * FIO_LAT_InputFilter.
     */
    private fun apply_LAT_inputFiltersForFio() {
        if (tietLastName.filters != null && tietLastName.filters.size > 0 && tietLastName.filters[0] !is FIO_LAT_InputFilter) {
            presenter.viewModel.firstName = ""
            presenter.viewModel.middleName = ""
            presenter.viewModel.lastName = ""
        }
        tietLastName.filters = arrayOf<InputFilter>(FIO_LAT_InputFilter().apply {
            // The given func uppercases and trims its input, so " ivan " becomes "IVAN".
            func = { source: CharSequence -> source.toString().uppercase().trim() }
        })
        tietFirstName.filters = arrayOf<InputFilter>(FIO_LAT_InputFilter().apply {
            func = { source: CharSequence -> source.toString().uppercase().trim() }
        })
        tietMiddleName.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20), FIO_LAT_InputFilter().apply {
            func = { source: CharSequence -> source.toString().uppercase().trim() }
        })
    }

    /**
     * The first call only clears firstRun, so no errors show before the user edits. Later calls
     * check last and first names when they are non-empty or when skipEmpty is false; the middle
     * name is checked only when non-empty, so a blank middle name never gets an error. The
     * direction type passed in comes from the first selected train, or is null when there is none.
     */
    private fun checkFioErrors(skipEmpty: Boolean) {
        if ((presenter.stateModel as NewPassengerFragmentStateModel).firstRun) {
            (presenter.stateModel as NewPassengerFragmentStateModel).firstRun = false
        } else {
            // Trimming every char up to ' ' removes control characters as well as spaces.
            var last_name = tietLastName.text.toString().trim { it <= ' ' }
            // If the field holds the field's own label text, compared ignoring case, and an error
            // is already shown, it counts as empty. With skipEmpty true it is then skipped.
            if (getString(R.string.second_name).compareTo(last_name, true) == 0 && presenter.viewModel.lastNameHasError()) {
                last_name = ""
            }
            if (last_name.length > 0 || !skipEmpty) {
                presenter.viewModel.lastNameError = presenter.passengersValidationService.isValidName(presenter.viewModel.documentType,
                        if ((presenter.stateModel as NewPassengerFragmentStateModel).selectedTrains != null && (presenter.stateModel as NewPassengerFragmentStateModel).selectedTrains[0] != null) (presenter.stateModel as NewPassengerFragmentStateModel).selectedTrains[0].directionType else null,
                        last_name, getString(R.string.passenger_fio_cyr_format_short),
                        getString(R.string.passenger_empty_field_error),
                        getString(R.string.passenger_empty_field_error),
                        getString(R.string.passenger_empty_field_error), false, getString(R.string.second_name))
            }
            var first_name = tietFirstName.text.toString().trim { it <= ' ' }
            if (getString(R.string.first_name).compareTo(first_name, true) == 0 && presenter.viewModel.firstNameHasError()) {
                first_name = ""
            }
            if (first_name.length > 0 || !skipEmpty) {
                presenter.viewModel.firstNameError = presenter.passengersValidationService.isValidName(presenter.viewModel.documentType,
                        if ((presenter.stateModel as NewPassengerFragmentStateModel).selectedTrains != null && (presenter.stateModel as NewPassengerFragmentStateModel).selectedTrains[0] != null) (presenter.stateModel as NewPassengerFragmentStateModel).selectedTrains[0].directionType else null,
                        first_name, getString(R.string.passenger_fio_cyr_format_short),
                        getString(R.string.passenger_empty_field_error),
                        getString(R.string.passenger_empty_field_error),
                        getString(R.string.passenger_empty_field_error), false, getString(R.string.first_name))
            }
            // The middle name is checked without the label-text test applied to the other two
            // names.
            val middle_name = tietMiddleName.text.toString().trim { it <= ' ' }
            if (middle_name.length > 0) {
                presenter.viewModel.middleNameError = presenter.passengersValidationService.isValidName(presenter.viewModel.documentType,
                        if ((presenter.stateModel as NewPassengerFragmentStateModel).selectedTrains != null && (presenter.stateModel as NewPassengerFragmentStateModel).selectedTrains[0] != null) (presenter.stateModel as NewPassengerFragmentStateModel).selectedTrains[0].directionType else null,
                        tietMiddleName.text.toString().trim { it <= ' ' }, getString(R.string.passenger_fio_cyr_format_short),
                        getString(R.string.passenger_empty_field_error),
                        getString(R.string.passenger_empty_field_error),
                        getString(R.string.passenger_empty_field_error), false, getString(R.string.middle_name))
            }
        }
    }

    /**
     * Clears focus from the bound fields and three more found by id. view!! throws if this runs
     * after the fragment's view is gone.
     */
    internal fun clearEditTextFocus() {
        tietFirstName.clearFocus()
        tietLastName.clearFocus()
        tietMiddleName.clearFocus()
        tietBirthDate.clearFocus()
        tietDocumentNumber.clearFocus()
        view!!.findViewById<AutoCompleteTextView>(R.id.actvContactEmail).clearFocus()
        view!!.findViewById<TextInputEditText>(R.id.tietContactPhoneEdit).clearFocus()
        view!!.findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).clearFocus()
    }

    @Suppress("SameParameterValue")
    private fun createClickableLink(builder: SpannableStringBuilder, url: URLSpan) {
        // Start, end and flags are read first, because once the URL span is removed the builder no
        // longer reports its range.
        val start = builder.getSpanStart(url)
        val end = builder.getSpanEnd(url)
        val flags = builder.getSpanFlags(url)
        // The clickable span keeps a reference to the URL span and forwards clicks to it, so the
        // link still works after the span is removed.
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                url.onClick(widget)
            }
        }
        val underline = object : UnderlineSpan() {
        }
        builder.setSpan(clickable, start, end, flags)
        builder.setSpan(underline, start, end, flags)
        // Removed last so the new clickable and underline spans cover exactly the same range and
        // flags.
        builder.removeSpan(url)
    }

    /**
     * Tags for the dialogs this fragment shows, so each can be found again by tag.
     */
    companion object {
        private const val SELECT_DOCUMENT_COUNTRY_TAG = "select_document_country_dialog"
        private const val SERIAL_NUMBER_HELP_DIALOG_TAG = "SERIAL_NUMBER_HELP_DIALOG_TAG"
        private const val DELETE_PASSENGER_WARNING_DIALOG_TAG = "DELETE_PASSENGER_WARNING_DIALOG_TAG"
        private const val SELECT_DOCUMENT_TYPE_TAG = "select_document_type_dialog"
        private const val SELECT_LOYALITY_TYPE_TAG = "select_loyality_type_dialog"
        private const val LOYALITY_MILITARY_WARNING_DIALOG_TAG = "LoyalityMilitaryWarningDialog"
    }

    init {
        commandFactory = MTicketingApplication.getInstance().commandFactory
    }

    /**
     * Two endings per gender, each in a Cyrillic and a Latin spelling.
     */
    private val males: List<String> = Lists.newArrayList("ич", "vich")
    private val females: List<String> = Lists.newArrayList("на", "vna")

    /**
     * Input filters run before the text changes, so the text copied here has already passed them;
     * it is stored untrimmed, and trimming happens in checkFioErrors.
     */
    inner class LastNameTextWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.lastName = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                       after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                   count: Int) {
        }

    }

    /**
     * Mirrors LastNameTextWatcher for the first-name field.
     */
    inner class FirstNameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.firstName = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                       after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                   count: Int) {
        }
    }

    /**
     * When checked, the middle name is set to "-" and the field is locked. Under FIO_InputFilter
     * the hyphen passes, because the regex allows it and it is within the 20-character limit. When
     * unchecked, the field is emptied and unlocked. Either setText also fires any watcher attached
     * to the field.
     */
    inner class MiddleNameExistsCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (isChecked) {
                tietMiddleName.setText("-")
                enableMiddlename(false)
            } else {
                tietMiddleName.setText("")
                enableMiddlename(true)
            }
        }
    }

    inner class FIO_InputFilter : InputFilter {
        /**
         * Accepts or rejects the whole inserted chunk: returning "" drops it, and returning cs
         * keeps it unchanged.
         */
        override fun filter(cs: CharSequence, start: Int, end: Int, spanned: Spanned, dStart: Int, dEnd: Int): CharSequence {
            // An empty source is a deletion, so it must pass or the user could not erase text.
            if (cs == "") {
                return cs
            } else {
                val s = cs.toString()
                // Ё and ё lie outside the а-я and А-Я code ranges, so they are listed on their
                // own. A paste of "Анна-Мария" passes, while "Ivan1" is dropped whole because of
                // the digit.
                val regex = "^[a-zA-Zа-яА-Я \\-ёЁъЪ]+$".toRegex()
                return if (!regex.matches(s)) "" else cs
            }
        }
    }

    private fun createDeletePassengerWarningDialog(): BaseDialog {
        // The requested flag is set before the presenter handles the delete, so the state model
        // already records the request when it does; the negative action does nothing.
        return app.dialogFactory.createDeletePassengerWarningDialog(resources, { d ->
            (presenter.stateModel as NewPassengerFragmentStateModel).deletePassengerRequested = true
            d.dismiss()
            presenter.onDeletePassengerButtonClicked()
            d.dismiss()
        }, { })
    }

}
