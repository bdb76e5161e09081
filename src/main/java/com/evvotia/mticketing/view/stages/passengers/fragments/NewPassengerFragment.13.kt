/*
 * Collects a new passenger's middle name, birth date and contact email and copies them into the
 * presenter's view model. Text typed into the middle name is matched against the males and females
 * lists to tick a gender checkbox automatically. The focus listeners for the middle name, birth
 * date and email fields each detach that field's text listener, rewrite the field's text, then
 * attach the listener again. This keeps placeholder text written on blur, such as a blank or a
 * label, out of the view model. After each focus change the floating hint is repositioned through
 * updateHintPosition.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.TextView
import butterknife.BindView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.mticketing.view.utils.Anim
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideo
import java.util.Calendar
import java.util.TimeZone
import com.redmadrobot.inputmask.MaskedTextChangedListener

class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(), TextView.OnEditorActionListener {
    /**
     * Mask listener for the birth date field; it is detached while blur code writes placeholder
     * text, so that text bypasses the mask.
     */
    private var onBDChangedListener: MaskedTextChangedListener? = null
    /**
     * Lateinit: it must be assigned before the email field first changes focus, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onEmailChangedListener: OnEmailChanged

    @BindView(R.id.tietBirthDate)
    @ForbiddenForRecordVideo
    lateinit var tietBirthDate: TextInputEditText

    @BindView(R.id.tietMiddleName)
    @ForbiddenForRecordVideo
    lateinit var tietMiddleName: TextInputEditText

    /**
     * Both lists must be initialised before the middle name is first edited or blurred, since the
     * listeners below read them.
     */
    private lateinit var females: List<String>
    private lateinit var males: List<String>

    inner class MiddleNameExistsCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Checked means the passenger has no middle name: the field gets "-" and is disabled.
            // Unchecking clears it and enables it again. If middleNameTextWatcher is attached,
            // these setText calls also reach the view model.
            if (isChecked) {
                tietMiddleName.setText("-")
                enableMiddlename(false)
            } else {
                tietMiddleName.setText("")
                enableMiddlename(true)
            }
        }
    }

    inner class MiddleNameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Every edit is stored immediately, so the view model always holds the raw field text.
            presenter.viewModel.middleName = s.toString()

            // The males list is tested first, so text accepted by both lists selects male. A
            // non-null tag on a checkbox turns off auto-selection for that gender.
            if (checkMale_Female(s.toString(), males)) {
                if (cbMale.tag == null) {
                    cbMale.isSelected = true
                    cbMale.isChecked = true
                    presenter.viewModel.isMaleChecked = true
                    Anim.hideView_Alpha(tvGenderError, 250, 0, 8)
                    tvGenderError.text = null
                }
            } else if (checkMale_Female(s.toString(), females)) {
                if (cbFemale.tag == null) {
                    cbFemale.isSelected = true
                    cbFemale.isChecked = true
                    presenter.viewModel.isMaleChecked = false
                    Anim.hideView_Alpha(tvGenderError, 250, 0, 8)
                    tvGenderError.text = null
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    inner class MiddleNameFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            val hint: String
            val resultText = tietMiddleName.text.toString()

            // Detached first so that the blank placeholder written below is neither stored as
            // middleName nor used to infer gender.
            tietMiddleName.removeTextChangedListener(middleNameTextWatcher)

            if (!hasFocus) {
                hint = ""
                tietMiddleName.hint = hint
                // Leaving an empty field shows " " when the view model reports an error and ""
                // otherwise. Non-empty text is written back unchanged.
                tietMiddleName.setText(if (TextUtils.isEmpty(resultText)) {
                    if (presenter.viewModel.middleNameHasError()) {
                        " "
                    } else {
                        ""
                    }
                } else {
                    resultText
                })

                // Unlike the text watcher, this blur path sets only isSelected and leaves
                // isChecked as it is.
                if (checkMale_Female(resultText, males)) {
                    if (cbMale.tag == null) {
                        cbMale.isSelected = true
                        presenter.viewModel.isMaleChecked = true
                        Anim.hideView_Alpha(tvGenderError, 250, 0, 8)
                        tvGenderError.text = null
                    }
                } else if (checkMale_Female(resultText, females)) {
                    if (cbFemale.tag == null) {
                        cbFemale.isSelected = true
                        presenter.viewModel.isMaleChecked = false
                        Anim.hideView_Alpha(tvGenderError, 250, 0, 8)
                        tvGenderError.text = null
                    }
                }
            } else {
                // The transliteration hint is only shown for foreign documents
                tietMiddleName.hint = if (presenter.viewModel.documentType != PassengerDocument.Type.PASSPORT_FOREIGN &&
                    presenter.viewModel.documentType != PassengerDocument.Type.FOREIGN_DOCUMENT) {
                    ""
                } else {
                    app.getString(R.string.translite_middlename_hint)
                }

                // On focus, the single-space error placeholder is cleared so the user starts from
                // an empty field.
                if (TextUtils.isEmpty(resultText) || resultText == " ") {
                    tietMiddleName.setText("")
                }
            }

            // resultText was captured before any rewrite, so the cursor moves to the end only when
            // the field held text on entry.
            if (!TextUtils.isEmpty(resultText)) {
                tietMiddleName.setSelection(tietMiddleName.length())
            }
            tietMiddleName.addTextChangedListener(middleNameTextWatcher)
            val tilMiddleName: TextInputLayout = requireView().findViewById(R.id.tilMiddleNameLayout)
            // The hint position depends on the focus state and on whether the field holds text
            // after the rewrite.
            updateHintPosition(tilMiddleName, tietMiddleName, hasFocus, tietMiddleName.text.isNullOrEmpty().not())
        }
    }

    inner class OnBirthDatePicked : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            // A UTC calendar is used, so the stored Date is not shifted by the device time zone.
            // The time of day stays at the moment the dialog returned.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // Kotlin's indexed set calls Calendar.set(year, month, date). DatePicker's zero-based
            // month matches Calendar's, so picking 5 March 1990 passes 1990, 2, 5.
            calendar[year, monthOfYear] = dayOfMonth
            // The formatted text and the Date are both kept in the view model, and the text is
            // written first.
            presenter.viewModel.birthDayText = MvpStringFormatter.newPassengerBirthDate(calendar.time)
            presenter.viewModel.pickedDate = calendar.time
        }
    }

    /**
     * Returning false from onCreateActionMode cancels the action mode, so the text selection menu
     * (copy, paste) never appears for views that use this callback.
     */
    inner class ActionModeCallback : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {}
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }
    }

    inner class BirthDateFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Trimming with it <= ' ' strips spaces and control characters from both ends.
            val text = tietBirthDate.text.toString().trim { it <= ' ' }
            // The presenter is told about the focus change before the field is rewritten, so it
            // sees the user's text.
            presenter.onBirthDateFocusChanged(hasFocus)
            if (!hasFocus) {
                tietBirthDate.removeTextChangedListener(onBDChangedListener)

                // A blank field with an error shows the birth_date label as its own text.
                // Otherwise it shows "" or the trimmed text. The mask listener is detached so this
                // write skips masking.
                tietBirthDate.setText(if (TextUtils.isEmpty(text)) {
                    if (presenter.viewModel.birthDayHasError()) getString(R.string.birth_date) else ""
                } else {
                    text
                })

                if (presenter.viewModel.birthDayHasError()) {
                    // The error colour is applied only after the text has been rewritten on blur.
                    tietBirthDate.setTextColor(resources.getColor(R.color.main_color_active))
                }

                tietBirthDate.addTextChangedListener(onBDChangedListener)
            } else {
                // When focus arrives, the field is prepared for input instead of rewritten.
                prepareBirthDate()
            }

            val tilBirthDate: TextInputLayout = requireView().findViewById(R.id.tilBirthDateLayout)
            // Uses tietBirthDate.isFocused rather than the hasFocus argument to decide the hint
            // position.
            updateHintPosition(tilBirthDate, tietBirthDate, tietBirthDate.isFocused, tietBirthDate.text.isNullOrEmpty().not())
        }
    }

    inner class EmailFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val actvContactEmail = requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail)
            val text = actvContactEmail.text.toString().trim { it <= ' ' }

            // Detached for both branches, so neither the placeholder label nor the clearing below
            // reaches onEmailChangedListener.
            actvContactEmail.removeTextChangedListener(onEmailChangedListener)

            if (!hasFocus) {
                actvContactEmail.setText(if (TextUtils.isEmpty(text)) {
                    if (presenter.viewModel.emailHasError()) {
                        getString(R.string.passengers_email_eng)
                    } else {
                        ""
                    }
                } else {
                    text
                })

                if (presenter.viewModel.emailHasError()) {
                    actvContactEmail.setTextColor(resources.getColor(R.color.main_color_active))
                }
            } else {
                val content = getString(R.string.passengers_email_eng)
                // On focus, the field is cleared only if it holds the placeholder label (ignoring
                // case) and the view model still reports an error. Because the watcher is
                // detached, the email and its error are reset in the view model directly.
                if (content.compareTo(actvContactEmail.text.toString(), true) == 0) {
                    if (presenter.viewModel.emailHasError()) {
                        actvContactEmail.setText("")
                        presenter.viewModel.setEmail("")
                        presenter.viewModel.setEmailError("")
                    }
                }
                // Any visible snackbar is dismissed whenever the email field gains focus.
                dismissSnackbar()
            }

            actvContactEmail.addTextChangedListener(onEmailChangedListener)
            val tilEmail: TextInputLayout = requireView().findViewById(R.id.tilContactEmailLayout)
            // As with the birth date, the hint uses the field's current isFocused state and
            // whether it holds text after the rewrite.
            updateHintPosition(tilEmail, actvContactEmail, actvContactEmail.isFocused, actvContactEmail.text.isNullOrEmpty().not())
        }
    }
}
