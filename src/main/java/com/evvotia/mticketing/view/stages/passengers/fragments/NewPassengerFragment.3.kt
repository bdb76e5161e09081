/*
 * Binds the new-passenger form's last name, middle name, birth date and sex controls to the view
 * model's LiveData. Each value observer writes into its field and clears that field's error once
 * the value is non-empty. Each error observer restyles the row and swaps the hint for the error
 * text, and writes the field's label into an empty field. Typed last names go back to the view
 * model through LastNameTextWatcher. All observers call requireView(), so initViewModel must run
 * only after the view exists and the @BindView fields are bound.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideo
import com.evvotia.mticketing.view.views.filters.DateInputFilter
import com.redmadrobot.inputmask.MaskedTextChangedListener

class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(), TextView.OnEditorActionListener {
    /**
     * Change listener handed to setText for the birth date field; it is nullable and is passed on
     * as is.
     */
    private var onBDChangedListener: MaskedTextChangedListener? = null

    @BindView(R.id.tietLastName)
    @ForbiddenForRecordVideo
    lateinit var tietLastName: TextInputEditText

    @BindView(R.id.tietMiddleName)
    @ForbiddenForRecordVideo
    lateinit var tietMiddleName: TextInputEditText

    @BindView(R.id.tietBirthDate)
    @ForbiddenForRecordVideo
    lateinit var tietBirthDate: TextInputEditText
    /**
     * Watcher instances are kept so the same object is passed to setText on every update of its
     * field.
     */
    private var lastNameTextWatcher = LastNameTextWatcher()
    private var middleNameTextWatcher = MiddleNameTextWatcher()
    /**
     * Registers one observer per LiveData with this fragment as owner; each error observer ends by
     * recomputing the hint position, so it should keep running last after any text change.
     */
    private fun initViewModel() {
        val model = presenter.viewModel
        // An empty or null name becomes "", so the field is cleared rather than showing "null".
        model.lastNameLiveData.observe(this) { lastName: String? ->
            this.setText(tietLastName, lastNameTextWatcher, if (TextUtils.isEmpty(lastName)) "" else lastName!!)
            // A non-empty value clears the last-name error, which sends the error observer into
            // its else branch and restores normal styling.
            if (!TextUtils.isEmpty(lastName)) model.setLastNameError(null)
            // The hint position depends on focus and on whether the field now holds text; for
            // example, text "Ivanov" without focus passes false, true.
            requireView().findViewById<TextInputLayout>(R.id.tilLastNameLayout).let { updateHintPosition(it, tietLastName, tietLastName.hasFocus(), !(null == tietLastName.text || tietLastName.text!!.isEmpty())) }
        }
        model.lastNameErrorLiveData.observe(this) { error: String? ->
            val hasError = !TextUtils.isEmpty(error)
            requireView().findViewById<TextInputLayout>(R.id.tilLastNameLayout).isErrorEnabled = hasError
            if (hasError) {
                requireView().findViewById<LinearLayout>(R.id.llLastName).setBackgroundColor(resources.getColor(R.color.main_color_active_C))
                requireView().findViewById<View>(R.id.vLastNameDiv).setBackgroundColor(resources.getColor(R.color.main_color_active))
                // In the error state the error message also replaces the floating hint, so the
                // hint and the error line show the same text.
                requireView().findViewById<TextInputLayout>(R.id.tilLastNameLayout).hint = error
                requireView().findViewById<TextInputLayout>(R.id.tilLastNameLayout).error = error
                requireView().findViewById<TextInputLayout>(R.id.tilLastNameLayout).setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
                tietLastName.setTextColor(resources.getColor(R.color.main_color_active))
                // With no text the field takes the label string as its content, so the label is
                // shown in the error colour; after this the field counts as non-empty for
                // updateHintPosition.
                if (TextUtils.isEmpty(tietLastName.text)) setText(tietLastName, lastNameTextWatcher, getString(R.string.second_name))
            } else {
                requireView().findViewById<LinearLayout>(R.id.llLastName).setBackgroundColor(resources.getColor(R.color.transparent))
                requireView().findViewById<View>(R.id.vLastNameDiv).setBackgroundColor(resources.getColor(R.color.main_color_g2))
                requireView().findViewById<TextInputLayout>(R.id.tilLastNameLayout).hint = getString(R.string.second_name)
                requireView().findViewById<TextInputLayout>(R.id.tilLastNameLayout).setHintTextAppearance(R.style.HintTextPassengerAppearance)
                tietLastName.setTextColor(editTextColor)
            }
            requireView().findViewById<TextInputLayout>(R.id.tilLastNameLayout).let { updateHintPosition(it, tietLastName, tietLastName.hasFocus(), !(null == tietLastName.text || tietLastName.text!!.isEmpty())) }
        }
        model.middleNameLiveData.observe(this) { middleName: String? ->
            this.setText(tietMiddleName, middleNameTextWatcher, if (TextUtils.isEmpty(middleName)) "" else middleName!!)

            requireView().findViewById<TextInputLayout>(R.id.tilMiddleNameLayout).let { updateHintPosition(it, tietMiddleName, tietMiddleName.hasFocus(), !(null == tietMiddleName.text || tietMiddleName.text!!.isEmpty())) }
            // Only a non-empty middle name changes the checkbox or the error; an empty value
            // leaves both as they are.
            if (!TextUtils.isEmpty(middleName)) {
                // "-" stands for a missing middle name
                if (middleName == "-") {
                    // The checkbox is only ever checked here, never unchecked, so clearing the
                    // dash does not reset it.
                    setCbMiddlenameNotExistsChecked(true)
                }
                model.setMiddleNameError(null)
            }
        }
        model.middleNameErrorLiveData.observe(this) { error: String? ->
            val hasError = !TextUtils.isEmpty(error)
            requireView().findViewById<TextInputLayout>(R.id.tilMiddleNameLayout).isErrorEnabled = hasError
            if (hasError) {
                requireView().findViewById<LinearLayout>(R.id.llMiddleName).setBackgroundColor(resources.getColor(R.color.main_color_active_C))
                val vMiddlenameDiv = requireView().findViewById<View>(R.id.vMiddleNameDiv)
                vMiddlenameDiv.setBackgroundColor(resources.getColor(R.color.main_color_active))
                // In the error state the divider is always visible, whatever the document type.
                vMiddlenameDiv.visibility = View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.tilMiddleNameLayout).hint = error
                requireView().findViewById<TextInputLayout>(R.id.tilMiddleNameLayout).error = error
                requireView().findViewById<TextInputLayout>(R.id.tilMiddleNameLayout).setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
                tietMiddleName.setTextColor(resources.getColor(R.color.main_color_active))
                if (TextUtils.isEmpty(tietMiddleName.text)) setText(tietMiddleName, middleNameTextWatcher, getString(R.string.middle_name))
            } else {
                requireView().findViewById<LinearLayout>(R.id.llMiddleName).setBackgroundColor(resources.getColor(R.color.transparent))
                val vMiddlenameDiv = requireView().findViewById<View>(R.id.vMiddleNameDiv)
                vMiddlenameDiv.setBackgroundColor(resources.getColor(R.color.main_color_g2))
                // Without an error the divider is shown only for foreign documents
                vMiddlenameDiv.visibility = if (model.documentType != PassengerDocument.Type.FOREIGN_DOCUMENT && model.documentType != PassengerDocument.Type.PASSPORT_FOREIGN) View.GONE else View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.tilMiddleNameLayout).hint = getString(R.string.middle_name)
                requireView().findViewById<TextInputLayout>(R.id.tilMiddleNameLayout).setHintTextAppearance(R.style.HintTextPassengerAppearance)
                tietMiddleName.setTextColor(editTextColor)
            }
            requireView().findViewById<TextInputLayout>(R.id.tilMiddleNameLayout).let { updateHintPosition(it, tietMiddleName, tietMiddleName.hasFocus(), !(null == tietMiddleName.text || tietMiddleName.text!!.isEmpty())) }
        }
        model.birthDateLiveData.observe(this) { birthDate: String? ->
            // Trimmed date; a blank one shows the field label while the birth date has an error
            val formatedBirthDateStr = if (TextUtils.isEmpty(birthDate!!.trim { it <= ' ' })) (if (model.birthDayHasError()) getString(R.string.birth_date) else "") else birthDate.trim { it <= ' ' }
            setText(tietBirthDate, onBDChangedListener, formatedBirthDateStr)
            if (!TextUtils.isEmpty(birthDate)) {
                // Moves the cursor to the end of the text just set, so typing continues after the
                // existing date.
                tietBirthDate.setSelection(tietBirthDate.text.toString().length)
                // Clearing the error with "" runs the error observer's else branch, which also
                // puts the DateInputFilter back.
                model.setBirthDayError("")
            }
            requireView().findViewById<TextInputLayout>(R.id.tilBirthDateLayout).let { updateHintPosition(it, tietBirthDate, tietBirthDate.hasFocus(), !(null == tietBirthDate.text || tietBirthDate.text!!.isEmpty())) }
        }
        model.birthDayErrorLiveData.observe(this) { error: String? ->
            val hasError = !TextUtils.isEmpty(error)
            requireView().findViewById<TextInputLayout>(R.id.tilBirthDateLayout).isErrorEnabled = hasError
            if (hasError) {
                requireView().findViewById<LinearLayout>(R.id.llBirthDay).setBackgroundColor(resources.getColor(R.color.main_color_active_C))
                requireView().findViewById<View>(R.id.vBirthDayDiv).setBackgroundColor(resources.getColor(R.color.main_color_active))
                requireView().findViewById<TextInputLayout>(R.id.tilBirthDateLayout).hint = error
                requireView().findViewById<TextInputLayout>(R.id.tilBirthDateLayout).error = error
                requireView().findViewById<TextInputLayout>(R.id.tilBirthDateLayout).setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
                tietBirthDate.setTextColor(resources.getColor(R.color.main_color_active))
                if (TextUtils.isEmpty(tietBirthDate.text)) {
                    // The date filter would reject the label text
                    tietBirthDate.filters = arrayOf<InputFilter>()
                    setText(tietBirthDate, onBDChangedListener, getString(R.string.birth_date))
                    tietBirthDate.setSelection(tietBirthDate.text?.length ?: 0)
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.llBirthDay).setBackgroundColor(resources.getColor(R.color.transparent))
                requireView().findViewById<View>(R.id.vBirthDayDiv).setBackgroundColor(resources.getColor(R.color.main_color_g2))
                requireView().findViewById<TextInputLayout>(R.id.tilBirthDateLayout).hint = getString(R.string.birth_date)
                requireView().findViewById<TextInputLayout>(R.id.tilBirthDateLayout).setHintTextAppearance(R.style.HintTextPassengerAppearance)
                // Replaces the whole filter array, so any other filter set on this field is
                // removed.
                tietBirthDate.filters = arrayOf<InputFilter?>(DateInputFilter())
                tietBirthDate.setTextColor(editTextColor)
            }
            requireView().findViewById<TextInputLayout>(R.id.tilBirthDateLayout).let { updateHintPosition(it, tietBirthDate, tietBirthDate.hasFocus(), !(null == tietBirthDate.text || tietBirthDate.text!!.isEmpty())) }
        }
        // Both the selected and checked states are set, mirrored between the two boxes: true marks
        // cbMale and false marks cbFemale, so exactly one is on.
        model.sexLiveData.observe(this) { sex: Boolean? ->
            cbMale.setSelected(sex!!)
            cbFemale.setSelected(!sex)
            cbMale.setChecked(sex)
            cbFemale.setChecked(!sex)
        }
        model.sexErrorLiveData.observe(this) { sexError: Boolean? ->
            if (sexError == true && (presenter.stateModel as NewPassengerFragmentStateModel).id == 0L) {
                cbMale.setSelected(false)
                cbFemale.setSelected(false)
                cbMale.setChecked(false)
                cbFemale.setChecked(false)
            }
        }
    }

    /**
     * Inner class so it can reach the fragment's presenter; only afterTextChanged acts.
     */
    inner class LastNameTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Every edit forwards the whole current text, not the changed range, to the view
            // model.
            presenter.viewModel.setLastName(s.toString())
        }
    }


}
