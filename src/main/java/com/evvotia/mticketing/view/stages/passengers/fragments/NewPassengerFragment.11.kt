/*
 * Holds the screen for entering a new passenger's personal, document and contact details, and
 * keeps the entered names in the presenter's view model. The last-name and first-name watchers
 * copy each edit of their fields into presenter.viewModel. The middle-name check listener either
 * fills that field with a dash and locks it, or clears and unlocks it. onViewCreated renders the
 * loyalty hint as HTML, calls initViewModel, and then places every input's floating hint from that
 * field's focus and content. setText writes a value from code while its watcher is detached, so
 * the write is not copied back into the view model.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.mticketing.R
import dagger.android.support.AndroidSupportInjection
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.stages.passengers.dialogs.BottomSheetTranslite
import com.evvotia.mticketing.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideo
import com.evvotia.mticketing.view.utils.UiUtils

/**
 * Also serves as an editor-action listener, so whichever field it is attached to hides the soft
 * keyboard when Done is pressed.
 */
class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(),
    TextView.OnEditorActionListener {
    @ForbiddenForRecordVideo
    @BindView(R.id.tvGenderError)
    lateinit var tvGenderError: TextView
    @ForbiddenForRecordVideo
    @BindView(R.id.tietLastName)
    lateinit var tietLastName: TextInputEditText
    @ForbiddenForRecordVideo
    @BindView(R.id.tietFirstName)
    lateinit var tietFirstName: TextInputEditText
    @ForbiddenForRecordVideo
    @BindView(R.id.tietMiddleName)
    lateinit var tietMiddleName: TextInputEditText
    @ForbiddenForRecordVideo
    @BindView(R.id.tietBirthDate)
    lateinit var tietBirthDate: TextInputEditText
    @ForbiddenForRecordVideo
    @BindView(R.id.tilDocumentNumberLayout)
    lateinit var tilDocumentNumberLayout: TextInputLayout
    @ForbiddenForRecordVideo
    @BindView(R.id.tietDocumentNumber)
    lateinit var tietDocumentNumber: TextInputEditText
    @ForbiddenForRecordVideo
    @BindView(R.id.cbMale)
    lateinit var cbMale: CheckBox
    @ForbiddenForRecordVideo
    @BindView(R.id.cbFemale)
    lateinit var cbFemale: CheckBox
    lateinit var additionalDataRepository: AdditionalDataRepository
    lateinit var clientSettingsRepository: ClientSettingsRepository
    lateinit var authorizationRepository: AuthorizationRepository
    lateinit var schedulersProvider: SchedulersProvider
    lateinit var passengerInteractor: PassengerInteractor
    lateinit var nomenu: ActionMode.Callback
    /**
     * Both bottom sheets stay null until something creates them, so callers must null-check before
     * use.
     */
    var transliteBottomSheet : BottomSheetTranslite? = null
    var showTransliteHelpBottomSheet : BottomSheetHelpInWebView? = null
    /**
     * The watchers are kept as fields so that setText can detach and reattach the very same
     * instance; a new instance would leave the old one attached.
     */
    lateinit var lastNameTextWatcher: LastNameTextWatcher
    lateinit var firstNameTextWatcher: FirstNameTextWatcher
    lateinit var middleNameTextWatcher: MiddleNameTextWatcher
    lateinit var middleNameExistsCheckListener: MiddleNameExistsCheckListener

    inner class LastNameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Runs after every keystroke and stores the whole current text, not the change, so the
            // view model always matches the field exactly.
            presenter.viewModel.lastName = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    inner class FirstNameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.firstName = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    // Checked means the passenger has no middle name: the field is filled with "-" and locked
    inner class MiddleNameExistsCheckListener : CompoundButton.OnCheckedChangeListener {
        /**
         * setText here also fires any watcher attached to the middle-name field. Unchecking sets
         * the text to empty, so a middle name typed before checking is not brought back.
         */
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

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so injected members are already set when the
        // base class's onCreate runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_new_passenger, container, false)
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false means the event is not consumed, so the editor's default handling of the
        // action still runs after the keyboard is hidden.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            UiUtils.hideSoftKeyboard(context, v)
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Clears focus from the edit fields and then gives it to the root view, so no input field
        // is still focused when the fragment resumes.
        clearEditTextFocus()
        requireView().requestFocus()
    }

    @OnClick(R.id.calendarButton)
    fun onPickDateButtonClick() {
        // Removes the R.string.birth_date label from the field, then trims every leading and
        // trailing char up to ' ' (spaces and control chars), so only the bare date text is left
        // when the picker opens.
        tietBirthDate.setText(tietBirthDate.text.toString().replace(getString(R.string.birth_date), "").trim { it <= ' ' })
        presenter.onPickDateClick()
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard on each resume, so it does not reappear over the form after returning
        // from another screen or dialog.
        UiUtils.hideSoftKeyboard(context, view)
        setPashalka()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loyalty hint is passed through setTextViewHTML rather than set as plain text, so the
        // markup in set_loyality_text is rendered.
        val hintSelectLoyalityCard = requireView().findViewById<TextView>(R.id.tvSetLoyality)
        val setLoyalityText = getString(R.string.set_loyality_text)
        setTextViewHTML(hintSelectLoyalityCard, setLoyalityText)
        // initViewModel runs before the hint updates below, so they read field contents as they
        // stand after it.
        initViewModel()

        // ------------------------------------------------------------------
        //  SETTING HINT POSITION FOR TEXTINPUTS
        // ------------------------------------------------------------------
        updateHintPosition(requireView().findViewById(R.id.tilDocTypeLayout),
            requireView().findViewById(R.id.tietDocType),
            requireView().findViewById<TextInputEditText>(R.id.tietDocType).hasFocus(),
            requireView().findViewById<TextInputEditText>(R.id.tietDocType).text?.isNotEmpty() == true)

        // Each updateHintPosition call gets the layout, its edit field, whether that field is
        // focused now, and whether it already holds text.
        updateHintPosition(tilDocumentNumberLayout, tietDocumentNumber,
            tietDocumentNumber.hasFocus(),
            tietDocumentNumber.text?.isNotEmpty() == true)

        updateHintPosition(requireView().findViewById(R.id.tilCountryLayout),
            requireView().findViewById(R.id.tietCountry),
            requireView().findViewById<TextInputEditText>(R.id.tietCountry).hasFocus(),
            requireView().findViewById<TextInputEditText>(R.id.tietCountry).text?.isNotEmpty() == true)

        updateHintPosition(requireView().findViewById(R.id.tilFirstNameLayout),
            tietFirstName,
            tietFirstName.hasFocus(),
            tietFirstName.text?.isNotEmpty() == true)

        updateHintPosition(requireView().findViewById(R.id.tilLastNameLayout),
            tietLastName,
            tietLastName.hasFocus(),
            tietLastName.text != null && tietLastName.text?.isNotEmpty() == true)

        updateHintPosition(requireView().findViewById(R.id.tilMiddleNameLayout),
            tietMiddleName,
            tietMiddleName.hasFocus(),
            tietMiddleName.text?.isNotEmpty() == true)

        updateHintPosition(requireView().findViewById(R.id.tilBirthDateLayout),
            tietBirthDate,
            tietBirthDate.hasFocus(),
            tietBirthDate.text?.isNotEmpty() == true)



        // Unlike the other fields, the contact phone always passes true for the content flag, so
        // its hint is placed as if the field were filled even when it is empty.
        updateHintPosition(requireView().findViewById(R.id.tilContactPhoneLayout),
            requireView().findViewById(R.id.tietContactPhoneEdit),
            requireView().findViewById<TextInputEditText>(R.id.tietContactPhoneEdit).hasFocus(),
            true)

        updateHintPosition(requireView().findViewById(R.id.tilContactEmailLayout),
            requireView().findViewById(R.id.actvContactEmail),
            requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail).hasFocus(),
            requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail).text?.isNotEmpty() == true)

        updateHintPosition(requireView().findViewById(R.id.tilLoyalityCardNumberLayout),
            requireView().findViewById(R.id.tietLoyalityCardNumber),
            requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).hasFocus(),
            requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).text?.isNotEmpty() == true)

    }



    /**
     * Returns early on a null field, so a call made before the views exist does nothing.
     */
    fun setText(et: EditText?, tw: TextWatcher?, str: String) {
        if (et == null) {
            return
        }
        if (tw != null) {
            // Detaching the watcher first keeps the write below from firing afterTextChanged and
            // writing the same value back into the view model.
            et.removeTextChangedListener(tw)
        }
        // Text is replaced only when it differs. For example, with the field holding "Ann" and str
        // "Ann", compareTo gives 0, so setText is skipped and the cursor stays where it was. The
        // watcher is still detached and reattached.
        if (str.compareTo(et.text.toString()) != 0) {
            et.setText(str)
        }
        if (tw != null) {
            // Reattaching restores normal syncing for user typing. With a null tw, any other
            // watchers on the field were never removed and still see the change.
            et.addTextChangedListener(tw)
        }
    }


}
