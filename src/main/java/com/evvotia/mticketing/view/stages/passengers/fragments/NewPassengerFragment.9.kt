/*
 * Collects a new passenger's document number, name, gender and birth date, and keeps the
 * presenter's view model in step with what the user types. ButterKnife binds the input views, and
 * text watchers copy each finished edit into presenter.viewModel. A middle-name checkbox switches
 * the middle-name field between a "-" placeholder and free input. A transliteration bottom sheet
 * writes its result both to the middle-name field's tag and to the view model, so the next time
 * the sheet opens it starts from that value. Help dialogs and sheets are reused while one is
 * already held, so repeated taps do not stack copies.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import butterknife.BindView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.mticketing.view.dialogs.FullScreenDialog
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.navigation.NewPassengerNavigationUnit
import com.evvotia.mticketing.view.rangeseekbar.util.PixelUtil
import com.evvotia.mticketing.view.stages.passengers.dialogs.BottomSheetTranslite
import com.evvotia.mticketing.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideo
import com.evvotia.mticketing.view.utils.StringUtils

/**
 * The presenter supplies both the state model (mode and tracking flags) and the view model
 * (entered name values) that the methods below read and write.
 */
class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(),
        TextView.OnEditorActionListener {

    /**
     * Each bound view is lateinit, so touching one before ButterKnife binds the layout throws
     * UninitializedPropertyAccessException.
     */
    @ForbiddenForRecordVideo
    @BindView(R.id.tietDocumentNumber)
    lateinit var tietDocumentNumber: TextInputEditText
    @ForbiddenForRecordVideo
    @BindView(R.id.til_document_number)
    lateinit var tilDocumentNumberLayout: TextInputLayout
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
    @BindView(R.id.tvGenderError)
    lateinit var tvGenderError: TextView
    @ForbiddenForRecordVideo
    @BindView(R.id.tietBirthDate)
    lateinit var tietBirthDate: TextInputEditText
    @ForbiddenForRecordVideo
    @BindView(R.id.cbMale)
    lateinit var cbMale: CheckBox
    @ForbiddenForRecordVideo
    @BindView(R.id.cbFemale)
    lateinit var cbFemale: CheckBox

    lateinit var schedulersProvider: SchedulersProvider
    val commandFactory: CommandFactory = CommandFactory()
    /**
     * While this is non-null, showTransliteBottomSheet opens no new sheet, so it must go back to
     * null before the sheet can be shown again.
     */
    var transliteBottomSheet: BottomSheetTranslite? = null
        private set
    var showTransliteHelpBottomSheet: BottomSheetHelpInWebView? = null
        private set
    /**
     * Each watcher and listener is created once per fragment instance, and the setter stays
     * private, so outside code can read them but not swap them.
     */
    var lastNameTextWatcher: LastNameTextWatcher = LastNameTextWatcher()
        private set
    var firstNameTextWatcher: FirstNameTextWatcher = FirstNameTextWatcher()
        private set
    var middleNameTextWatcher: MiddleNameTextWatcher = MiddleNameTextWatcher()
        private set
    var middleNameExistsCheckListener: MiddleNameExistsCheckListener = MiddleNameExistsCheckListener()
        private set

    lateinit var passengerInteractor: PassengerInteractor
    lateinit var authorizationRepository: AuthorizationRepository
    lateinit var clientSettingsRepository: ClientSettingsRepository
    lateinit var additionalDataRepository: AdditionalDataRepository

    /**
     * Returning false from onCreateActionMode tells Android to cancel the action mode, so a field
     * using this callback gets no copy, cut or paste selection menu.
     */
    var nomenu: ActionMode.Callback = object : ActionMode.Callback {

        override fun onDestroyActionMode(mode: ActionMode) {}
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }
    }
        private set

    /**
     * Only afterTextChanged acts: it copies the whole current text, not just the changed range,
     * into viewModel.lastName after each edit.
     */
    inner class LastNameTextWatcher: TextWatcher{
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.lastName = s.toString()
        }
    }
    inner class FirstNameTextWatcher: TextWatcher{
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.firstName = s.toString()
        }
    }
    /**
     * A checked box means the passenger has no middle name: the field is filled with "-" and
     * locked. Unchecking empties the field and unlocks it, so the placeholder never stays behind
     * as typed input.
     */
    inner class MiddleNameExistsCheckListener: CompoundButton.OnCheckedChangeListener {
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

    /**
     * The dialog is first looked up by its tag, so one that is already open is reused rather than
     * duplicated. It is shown only if it is not yet added to the fragment manager.
     */
    private fun showSerialNumberHelp() {
        var filmentFragment = requireActivity().supportFragmentManager.findFragmentByTag("SERIAL_NUMBER_HELP_DIALOG_TAG") as FullScreenDialog?
        if (filmentFragment == null) {
            filmentFragment = app.dialogFactory.createDocumentSerialNumberHelpDialog("Инструкция")
        }
        filmentFragment!!.setOnDismissListener {
        }
        if (!filmentFragment.isAdded) {
            filmentFragment.show(requireActivity().supportFragmentManager, "SERIAL_NUMBER_HELP_DIALOG_TAG")
        }
    }

    /**
     * Showing makes both the label and the divider visible and fills the label with HTML text.
     * Hiding also clears the text, so the label holds no stale content while it is gone.
     */
    private fun showTranslitMiddleNameBtn(show: Boolean) {
        if (show) {
            view!!.findViewById<TextView>(R.id.tvTransliteMiddlename).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.vMiddleNameDiv).visibility = View.VISIBLE
            setTextViewHTML(view!!.findViewById(R.id.tvTransliteMiddlename),app.getString(R.string.how_to_translite_middlename))
        } else {
            view!!.findViewById<TextView>(R.id.tvTransliteMiddlename).text = ""
            view!!.findViewById<TextView>(R.id.tvTransliteMiddlename).visibility = View.GONE
            view!!.findViewById<View>(R.id.vMiddleNameDiv).visibility = View.GONE
        }
    }



    /**
     * Nothing happens while a sheet is already held. For example, a Latin middle name such as
     * "Petrovich" is passed in unchanged, while a Cyrillic one is replaced by the last accepted
     * transliteration stored in the tag, or null if there is none yet.
     */
    protected fun showTransliteBottomSheet() {
        if (transliteBottomSheet == null) {
            // A middle name already in Latin is used as is, otherwise the last transliterated value kept in the tag
            val name =
                    if(StringUtils.isLatCharacters(presenter.viewModel.middleName)) presenter.viewModel.middleName
                    else tietMiddleName.tag?.toString()
            transliteBottomSheet = BottomSheetTranslite.newInstance(
                    name,
                    true,
                    okListener = {
                        tietMiddleName.tag = it
                        presenter.viewModel.middleName = it
                    },
                    infoButtonClick = {
                        showTransliteHelpBottomSheet()
                    }        ,
                    closeListener = {
                        dismissTranslite()
                    }
            )
            transliteBottomSheet?.show(childFragmentManager, "TRANSLITE_SHIT")
        }
    }

    /**
     * The help sheet shows a page bundled in the app's assets rather than a network page, and it
     * opens only when no help sheet is held.
     */
    private fun showTransliteHelpBottomSheet() {
        if (showTransliteHelpBottomSheet == null) {
            showTransliteHelpBottomSheet = BottomSheetHelpInWebView.newInstance(resources.getString(R.string.translite_table_caption),
                    "file:///android_asset/translit_table.html", true, closeListener = {
                dismissTransliteHelp()
            })
            showTransliteHelpBottomSheet?.show(childFragmentManager, "TRANSLITE_HELP")
        }
    }

    /**
     * The tracked flag changes only in NEW_PASSENGER mode. Once it is set, every later call
     * returns at once, so this step runs at most once per state model. The title depends on
     * whether the screen was opened from the drawer.
     */
    private fun trackNewPassenger() {
        if (!presenter.stateModel.pTracked) {
            if (presenter.stateModel.mode === NewPassengerNavigationUnit.Mode.NEW_PASSENGER) {
                presenter.stateModel.pTracked = true
                val title: String
                title = if(presenter.stateModel.fromDrawer) getString(R.string.new_passengers_drawer) else getString(R.string.new_passengers_app)
            }
        }
    }

    /**
     * A focused or filled field gets 5dp of top padding so the raised hint has room. An empty,
     * unfocused field loses that padding and gets bottom padding from getTextInputLayoutTopSpace
     * instead, while the 16dp left inset stays in both cases.
     */
    private fun updateHintPosition(
            textInputLayout: TextInputLayout,
            textInputEditText: TextInputEditText,
            hasFocus: Boolean,
            hasText: Boolean,
    ) {
        if (hasFocus || hasText) {
            textInputLayout.setPadding(0, PixelUtil.dpToPx(requireContext(), 5), 0, 0)
            textInputEditText.setPadding(PixelUtil.dpToPx(requireContext(), 16), PixelUtil.dpToPx(requireContext(), 5), 0, 0)
        } else {
            textInputLayout.setPadding(0, 0, 0, 0)
            textInputEditText.setPadding(PixelUtil.dpToPx(requireContext(), 16), 0, 0, getTextInputLayoutTopSpace(textInputLayout, textInputEditText))
        }
        // When the document-type or country field gains focus, the keyboard is hidden and a picker
        // opens instead of text entry. Any other field gets the keyboard.
        if (hasFocus) {
            if (textInputEditText.id == R.id.tiet_document_selection) {
                Utils.hideKeyboard(requireActivity())
                selectDocumentType()
            } else if (textInputEditText.id == R.id.tiet_country_selection) {
                Utils.hideKeyboard(requireActivity())
                selectDocumentCountry()
            } else {
                Utils.showKeyboard(textInputEditText)
            }
        }
    }

    /**
     * Returns true if the middle name ends with any string in the list, using a case-sensitive
     * match. For example, "Petrovna" with ["vna", "ich"]: "vna" has length 3, substring(5, 8) is
     * "vna", so the result is true. A null or empty list always gives false.
     */
    fun checkMale_Female(middleName: String, mfList: List<String>?): Boolean {
        if (mfList != null && mfList.size != 0) {
            for (str in mfList) {
                // Suffixes longer than the middle name are skipped, which keeps the substring
                // start index from going negative.
                if (middleName.length >= str.length) {
                    val sub = middleName.substring(middleName.length - str.length, middleName.length)
                    if (sub == str) {
                        return true
                    }
                }
            }
        }
        return false
    }

    companion object {
    }
}
