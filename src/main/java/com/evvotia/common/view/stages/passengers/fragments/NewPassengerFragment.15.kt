package com.evvotia.common.view.stages.passengers.fragments

import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import com.evvotia.common.ResourceIds
import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.common.view.utils.Anim
import java.util.Calendar
import java.util.TimeZone

/**
 * Form for a new passenger. Its listeners copy field contents into presenter.viewModel and swap
 * label placeholders in and out of the name fields on focus changes.
 */
class NewPassengerFragment :
    BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(),
    TextView.OnEditorActionListener {

    private lateinit var binding: FragmentNewPassengerBinding

    interface LoyalityCardListAdapterItem {
        fun getViewType(): Int
    }

    /**
     * Input filter that keeps Latin letters, spaces and hyphens. func receives a warning text, or
     * "" once valid input arrives.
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
            // An empty source is a deletion, so it is passed through unchanged.
            if (cs == "") {
                return cs
            }

            // The whole inserted chunk is Latin, space or hyphen, so it is kept, and func gets ""
            // to clear any earlier message.
            return if (cs.toString().matches("^[a-zA-Z -]+$".toRegex())) {
                func?.invoke("")
                cs // english only
            }
            else if ((cs.toString()).equals(getString(ResourceIds.string.second_name), ignoreCase = true) ||
                (cs.toString()).equals(getString(ResourceIds.string.first_name), ignoreCase = true) ||
                (cs.toString()).equals(getString(ResourceIds.string.middle_name), ignoreCase = true)
            ) {
                // Lets the field's own label strings through whatever their script, because the
                // focus listeners write them into the field as placeholders and the filter would
                // otherwise strip them.
                cs // string is ok
            }
            else {
                // Reports the message through func and keeps only Latin letters, spaces and
                // hyphens from the inserted chunk. For example, inserting "Ivan1" leaves "Ivan".
                func?.invoke("Используйте латиницу или измените тип документа")
                // english only
                cs.filter { it.toString().matches("^[a-zA-Z -]+$".toRegex()) }
            }
        }
    }

    inner class FirstNameFocusChangeListener : View.OnFocusChangeListener {

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            with(binding) {

                val firstNameText = tietFirstName.text.toString()
                var firstNameTextNewValue = firstNameText

                // The watcher is detached while a placeholder may be written into the field, so
                // the label text never reaches viewModel.firstName. It is reattached after the
                // rewrite.
                tietFirstName.removeTextChangedListener(firstNameTextWatcher)

                // фокус ушел из поля
                if (!hasFocus) {
                    // On leaving an empty field that has an error, the field's label is shown as
                    // its text. Otherwise the text is kept.
                    firstNameTextNewValue =
                        if (firstNameText.isEmpty()) {
                            if (presenter.viewModel.firstNameHasError()) {
                                getString(ResourceIds.string.first_name)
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
                    // On focus, the label placeholder is cleared only while the error is still
                    // flagged. A typed name equal to the label, ignoring case, is also cleared in
                    // that case.
                    if (getString(ResourceIds.string.first_name).equals(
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
                    // Moves the caret to the end. It is skipped for empty text.
                    if (!TextUtils.isEmpty(text.toString())) {
                        setSelection(text.toString().length)
                    }
                }

                tietFirstName.addTextChangedListener(firstNameTextWatcher)

                // The hint position is computed from the text after any placeholder rewrite, not
                // from the text read on entry.
                updateHintPosition(
                    tilFirstNameLayout,
                    tietFirstName,
                    hasFocus,
                    !tietFirstName.text.isNullOrEmpty()
                )
            }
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

    inner class MiddleNameTextWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.middleName = s.toString()
            // выбираем пол по отчеству, если он ещё не задан
            if (checkMale_Female(s.toString(), males)) {
                with(binding) {
                    // The gender is filled in from the middle name only while the checkbox tag is
                    // null. A tagged checkbox is left as it is.
                    if (cbMale.tag == null) {
                        cbMale.isSelected = true
                        cbMale.isChecked = true
                        presenter.viewModel.maleChecked = true
                        Anim.hideView_Alpha(tvGenderError, 250, 0, 8)
                        tvGenderError.text = null
                    }
                }

            } else if (checkMale_Female(s.toString(), females)) {
                with(binding) {
                    if (cbFemale.tag == null) {
                        cbFemale.isSelected = true
                        cbFemale.isChecked = true
                        presenter.viewModel.maleChecked = false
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
                                getString(ResourceIds.string.middle_name)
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
                            presenter.viewModel.maleChecked = true
                            Anim.hideView_Alpha(tvGenderError, 250, 0, 8)
                            tvGenderError.text = null
                        }
                    } else if (checkMale_Female(middleNameText, females)) {
                        if (cbFemale.tag == null) {
                            cbFemale.isSelected = true
                            presenter.viewModel.maleChecked = false
                            Anim.hideView_Alpha(tvGenderError, 250, 0, 8)
                            tvGenderError.text = null
                        }
                    }

                } else {

                    if (getString(ResourceIds.string.middle_name).equals(
                            tietMiddleName.text.toString(),
                            ignoreCase = true
                        )
                    ) {
                        if (presenter.viewModel.middleNameHasError()) {
                            tietMiddleName.setText("")
                        }
                    }
                    tietMiddleName.hint = ""
                    // Checks the text captured before the placeholder was cleared, so a field that
                    // was empty on entry is reset to "".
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
     * Name lists passed to checkMale_Female by the middle-name watcher and focus listener.
     */
    private val males: List<String> = resources.getStringArray(ResourceIds.array.male).toList()
    private val females: List<String> = resources.getStringArray(ResourceIds.array.female).toList()

    inner class MiddleNameExistsCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {

            with(binding) {
                if (isChecked) {
                    // Writing "-" goes through the attached middle-name watcher, so
                    // viewModel.middleName becomes "-" while the field is disabled. Unchecking
                    // stores "".
                    tietMiddleName.setText("-")
                    enableMiddlename(false)
                } else {
                    tietMiddleName.setText("")
                    enableMiddlename(true)
                }
            }
        }
    }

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
                                getString(ResourceIds.string.second_name)
                            } else {
                                ""
                            }
                        } else {
                            lastNameText
                        }
                    tietLastName.setText(lastNameTextNewValue)
                } else {
                    if (getString(ResourceIds.string.second_name).equals(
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

    inner class LastNameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.lastName = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    inner class OnBirthDatePicked : DatePickerDialog.OnDateSetListener {

        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            // The calendar keeps the current time of day, because only year, month and day are
            // set. monthOfYear is zero-based in both DatePickerDialog and Calendar, so picking 5
            // March passes month 2.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.set(year, monthOfYear, dayOfMonth)
            presenter.viewModel.birthDayText =
                MvpStringFormatter.newPassengerBirthDate(calendar.time)
            presenter.viewModel.pickedBirthDate = calendar.time
        }

    }

    inner class OnDateOfDutyPicked : DatePickerDialog.OnDateSetListener {

        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.set(year, monthOfYear, dayOfMonth)
            presenter.viewModel.dateOfDutyText =
                MvpStringFormatter.newPassengerBirthDate(calendar.time)
            presenter.viewModel.pickedDateOfDuty = calendar.time
        }
    }

    inner class OnEmailChanged : TextWatcher {
        var edit: EditText? = null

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
            // Any edit clears the stored email error.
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
            // Restores the default hint and colour when the trimmed text is non-empty or the
            // change inserted nothing. An insertion of whitespace only into an otherwise blank
            // field leaves the previous hint state in place.
            if (str.subSequence(sIndex, eIndex + 1).toString().isNotEmpty() || count == 0) {
                binding.tilContactEmailLayout.hint =
                    getString(ResourceIds.string.passengers_email_eng)
                val defaultTextColor =
                    ColorStateList.valueOf(resources.getColor(ResourceIds.color.main_color_g))
                binding.tilContactEmailLayout.defaultHintTextColor = defaultTextColor
                presenter.viewModel.emailError = ""
            }
        }

    }
}
