package com.evvotia.common.view.stages.passengers.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.widget.CompoundButton
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.common.ResourceIds
import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.passenger.PassengerInteractor
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.utils.Utils
import com.evvotia.common.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.common.view.navigation.NewPassengerNavigationUnit
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.stages.passengers.dialogs.BottomSheetTranslite
import com.evvotia.common.view.stages.passengers.viewmodel.NewPassengerViewModel
import javax.inject.Inject

class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(),
                             TextView.OnEditorActionListener {

    private lateinit var binding: FragmentNewPassengerBinding

    val commandFactory: CommandFactory = CommandFactory()

    @Inject
    lateinit var authorizationRepository: AuthorizationRepository

    @Inject
    lateinit var clientSettingsRepository: ClientSettingsRepository

    @Inject
    lateinit var passengerInteractor: PassengerInteractor

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    inner class LastNameTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        /**
         * The view model gets the full text after each edit, including setText calls made in code.
         */
        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.lastName = s.toString()
        }

    }

    inner class FirstNameTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.firstName = s.toString()
        }

    }

    inner class MiddleNameTextWatcher : TextWatcher {

        override fun beforeTextChanged(cs: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.middleName = s.toString()
        }

    }

    inner class MiddleNameExistsCheckListener() : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            val dash = "-"
            // A dash fills the middle name when it is marked absent and the field is locked;
            // unchecking clears it and unlocks editing.
            if (isChecked) {
                binding.tietMiddleName.setText(dash)
                enableMiddlename(false)
            } else {
                binding.tietMiddleName.setText("")
                enableMiddlename(true)
            }

        }

    }

    inner class DateOfDutyExistsCheckListener : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            with(binding) {
                // Both states clear the picked date and its text; only whether the date field is
                // enabled differs.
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

    /**
     * True when middleName ends with any entry of mfList, e.g. "abcde" with entry "de" compares
     * substring(3, 5). A null or empty list, or no match, gives false.
     */
    fun checkMale_Female(middleName: String, mfList: List<String>?): Boolean {
        mfList?.let {
            if (mfList.isEmpty()) {
                return false
            }
            for (mf in it) {
                // Skips entries longer than the name, since the start index would be negative and
                // substring would throw.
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

    var nomenu: ActionMode.Callback? = null
    var lastNameTextWatcher: LastNameTextWatcher? = null
    var firstNameTextWatcher: FirstNameTextWatcher? = null
    var middleNameTextWatcher: MiddleNameTextWatcher? = null
    var middleNameExistsCheckListener: MiddleNameExistsCheckListener? = null
    var dateOfDutyExistsCheckListener: DateOfDutyExistsCheckListener? = null

    var transliteBottomSheet: BottomSheetTranslite? = null
    var showTransliteHelpBottomSheet: BottomSheetHelpInWebView? = null


    private fun trackNewPassenger() {
        when (presenter.stateModel.pTracked) {
            true -> {
                return
            }
            else -> {
                // Only NEW_PASSENGER mode sets the flag, so later calls return early; in other
                // modes it stays false and is checked again on every call.
                presenter.stateModel.pTracked = presenter.stateModel.mode == NewPassengerNavigationUnit.Mode.NEW_PASSENGER
                if (presenter.stateModel.pTracked) {
                    if (presenter.stateModel.fromDrawer) {
                        getString(ResourceIds.string.new_passengers_drawer)!!
                    } else {
                        getString(ResourceIds.string.new_passengers_app)!!
                    }
                }
            }
        }
    }

    /**
     * Focused or filled fields get 5dp top padding. Empty unfocused ones drop it and take bottom
     * padding from getTextInputLayoutTopSpace instead. The 16dp start padding is kept in both
     * states.
     */
    private fun updateHintPosition(textInputLayout: TextInputLayout, textInputEditText: TextInputEditText, hasFocus: Boolean, hasText: Boolean) {
        if (hasFocus || hasText) {
            textInputLayout.setPadding(0, PixelUtil.dpToPx(requireContext(), 5), 0, 0)
            textInputEditText.setPadding(PixelUtil.dpToPx(requireContext(), 16), PixelUtil.dpToPx(requireContext(), 5), 0, 0)
        } else {
            textInputLayout.setPadding(0, 0, 0, 0)
            textInputEditText.setPadding(PixelUtil.dpToPx(requireContext(), 16), 0, 0,
                    getTextInputLayoutTopSpace(textInputLayout, textInputEditText))
        }

        // Only gaining focus acts here; losing focus changes padding alone.
        when (hasFocus) {
            // Document type, military card category and country are chosen from pickers, so the
            // keyboard is hidden before they open; other fields get the keyboard.
            true -> when (textInputEditText.id) {
                ResourceIds.id.tietDocType -> {
                    Utils.hideKeyboard(requireActivity())
                    selectDocumentType()
                }
                ResourceIds.id.tietMillitaryCardCategory -> {
                    Utils.hideKeyboard(requireActivity())
                    selectMillitaryCardCategory()
                }
                ResourceIds.id.tietCountry -> {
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

}
