/*
 * Runs a passenger-entry form: it builds its presenter, state model and view model, redraws parts
 * of the form when the state model changes, and supplies the listeners and input filters for its
 * name and e-mail fields. Text watchers copy each field's text into presenter.viewModel. The focus
 * listeners detach those watchers while they write or clear placeholder text, so that text never
 * reaches the view model. After each focus change, updateHintPosition repads the layout and field,
 * and for the document fields it opens a picker instead of the keyboard.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.rangeseekbar.util.PixelUtil
import com.evvotia.mticketing.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.mticketing.view.utils.DateParser
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideo

import java.text.ParseException
import kotlin.math.max

/**
 * The listeners and filters are inner classes so they can reach presenter, resources and the bound
 * fields of this fragment.
 */
class NewPassengerFragment :
    BaseFragment<NewPassengerFragmentPresenter,
        NewPassengerFragmentStateModel,
        NewPassengerViewModel>(),
    TextView.OnEditorActionListener {

    /**
     * Bound by ButterKnife; FirstNameFocusChangeListener rewrites its text while
     * firstNameTextWatcher is detached.
     */
    @ForbiddenForRecordVideo
    @BindView(R.id.tietFirstName)
    lateinit var tietFirstName: TextInputEditText

    /**
     * Bound by ButterKnife; LastNameFocusChangeListener rewrites its text while
     * lastNameTextWatcher is detached.
     */
    @ForbiddenForRecordVideo
    @BindView(R.id.tietLastName)
    lateinit var tietLastName: TextInputEditText

    override fun onCreatePresenter(): NewPassengerFragmentPresenter {
        // The command factory comes from the application singleton; the interactor, schedulers and
        // repositories are the fragment's inherited members.
        return NewPassengerFragmentPresenter(
            MTicketingApplication.INSTANCE.commandFactory,
            passengerInteractor,
            schedulersProvider,
            clientSettingsRepository,
            additionalDataRepository,
            authorizationRepository
        )
    }

    override fun onCreateStateModel(): NewPassengerFragmentStateModel {
        return app.stateModelFactory.newPassengerFragmentStateModel
    }

    override fun onCreateViewModel(): NewPassengerViewModel {
        return NewPassengerViewModel.getInstance()
    }

    override fun onStateChanged(stateModel: NewPassengerFragmentStateModel) {
        super.onStateChanged(stateModel)

        // The middle-name hint is set again on every state change, not only once.
        requireView().findViewById<TextInputLayout>(R.id.tilMiddleNameLayout).hint = getString(R.string.middle_name)

        // showDatePicker is a one-shot request: it is handled here and then cleared.
        if (stateModel.showDatePicker) {
            var pickedDate = presenter.viewModel.pickedDate
            // If no date was picked yet, the picker is seeded from the birth-date text.
            // Unparseable text leaves pickedDate null, and the picker opens with null.
            if (pickedDate == null) {
                val parser = DateParser()
                try {
                    val viewModel = presenter.viewModel
                    pickedDate = parser.parsePassengerBirthDate(tietBirthDate.text.toString())
                    viewModel.pickedDate = pickedDate
                } catch (e: ParseException) {
                    presenter.viewModel.pickedDate = null
                }
            }
            showDatePicker(pickedDate)
            // Clearing the flag keeps the next state change from opening the picker again.
            stateModel.showDatePicker = false
        }

        // Tint priority: a disabled button always gets the Material disabled colour; otherwise the
        // active colour shows whether a birth date is selected.
        if (!requireView().findViewById<ImageView>(R.id.ivPickDateButton).isEnabled) {
            requireView().findViewById<ImageView>(R.id.ivPickDateButton).setColorFilter(
                resources.getColor(com.jakewharton.rxbinding2.support.design.R.color.mtrl_textinput_disabled_color)
            )
        } else {
            if (stateModel.isBirthDateSelected) {
                requireView().findViewById<ImageView>(R.id.ivPickDateButton).setColorFilter(resources.getColor(R.color.main_color_active))
            } else {
                requireView().findViewById<ImageView>(R.id.ivPickDateButton).setColorFilter(resources.getColor(R.color.main_color_b))
            }
        }
    }

    /**
     * Sums the top offsets of the field and of each container between it and textInputLayout,
     * excluding the layout's own top. Example: field top 12px inside a container at top 20px gives
     * 32px.
     */
    private fun getTextInputLayoutTopSpace(textInputLayout: TextInputLayout, textInputEditText: AutoCompleteTextView): Int {
        var v: View = textInputEditText
        var space = 0
        while (true) {
            space += v.top
            v = v.parent as View
            if (v.id == textInputLayout.id) {
                break
            }
        }
        // The result never falls below 10dp, so at 3x density 32px would become 30px only if it
        // were smaller.
        return max(space, PixelUtil.dpToPx(requireContext(), 10))
    }

    /**
     * Sets text without firing tw: the watcher is detached around the write. A null field makes
     * this a no-op.
     */
    fun setText(et: TextInputEditText?, tw: TextWatcher?, str: String) {
        et ?: return

        tw?.let { et.removeTextChangedListener(it) }
        // An identical string is not written again, so the field keeps its cursor and gets no
        // extra change event.
        if (str.compareTo(et.text.toString()) != 0) et.setText(str)
        tw?.let { et.addTextChangedListener(it) }
    }

    private fun updateHintPosition(textInputLayout: TextInputLayout, textInputEditText: AutoCompleteTextView, hasFocus: Boolean, hasText: Boolean) {
        // An empty, unfocused field has no top padding. Its bottom padding equals the computed top
        // space, so the text sits where the collapsed hint would.
        if (!hasFocus && !hasText) {
            textInputLayout.setPadding(0, 0, 0, 0)
            textInputEditText.setPadding(
                PixelUtil.dpToPx(requireContext(), 16),
                0,
                0,
                getTextInputLayoutTopSpace(textInputLayout, textInputEditText)
            )
        } else {
            // A focused or filled field gets 5dp of top padding on both the layout and the edit
            // text.
            textInputLayout.setPadding(0, PixelUtil.dpToPx(requireContext(), 5), 0, 0)
            textInputEditText.setPadding(
                PixelUtil.dpToPx(requireContext(), 16),
                PixelUtil.dpToPx(requireContext(), 5),
                0,
                0
            )
        }
        if (hasFocus) {
            textInputLayout.requestFocus()
            textInputEditText.requestFocus()
            // The document-number and document-country fields hide the keyboard and open a
            // selector on focus. Every other field gets the keyboard.
            if (textInputEditText.id == R.id.tiet_document_number) {
                Utils.hideKeyboard(requireActivity())
                selectDocumentType()
            } else if (textInputEditText.id == R.id.clickableTextInputEditTextDocumentCountry) {
                Utils.hideKeyboard(requireActivity())
                selectDocumentCountry()
            } else {
                Utils.showKeyboard(textInputEditText)
            }
        }
    }

    // сохраняет e-mail без пробелов по краям и сбрасывает ошибку
    inner class OnEmailChanged : TextWatcher {
        var edit: EditText? = null

        override fun afterTextChanged(s: Editable) {
            val viewModel = presenter.viewModel
            // Trimming drops leading and trailing characters up to and including space, which
            // covers control characters as well as blanks.
            viewModel.email = s.toString().trim { it <= ' ' }
            presenter.viewModel.emailError = ""
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Runs when the text has non-blank content or the change inserted nothing (count 0, as
            // in a deletion). Typing a lone space leaves the hint and error untouched.
            if (s.toString().trim { it <= ' ' }.length > 0 || count == 0) {
                requireView().findViewById<TextInputLayout>(R.id.tilContactEmailLayout).hint =
                    getString(R.string.passengers_email_eng)
                val list = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
                requireView().findViewById<TextInputLayout>(R.id.tilContactEmailLayout).setDefaultHintTextColor(list)
                presenter.viewModel.emailError = ""
            }
        }
    }

    // PASSENGER widget - Фио пассажира
    // ограничение ввода Ф.И.О: только буквы, пробел и дефис
    inner class FIO_InputFilter : InputFilter {
        override fun filter(
            cs: CharSequence,
            start: Int,
            end: Int,
            spanned: Spanned,
            dStart: Int,
            dEnd: Int
        ): CharSequence {
            // An empty insertion, as on deletion, returns early because the regex below needs at
            // least one character.
            if (cs == "") {
                return cs
            }
            val str = cs.toString()
            // The whole inserted chunk is kept or dropped together. Typing "Ан" passes, but
            // pasting "Ан1" inserts nothing.
            return if ("^[a-zA-Zа-яА-Я \\-ёЁъЪ]+\$".toRegex().matches(str)) cs else ""
        }
    }

    inner class FIO_LAT_InputFilter : InputFilter {
        /**
         * Optional callback: it gets "" when the input is valid and a warning text when characters
         * were removed.
         */
        var func: ((String) -> Unit)? = null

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
            val str = cs.toString()
            // Accepts only Latin letters, space and hyphen.
            if ("^[a-zA-Z -]+\$".toRegex().matches(str)) {
                func?.invoke("")
            } else {
                // On a mismatch the callback gets a warning, and only the allowed characters
                // survive. Pasting "Ivan1" inserts "Ivan".
                func?.invoke("Используйте латиницу или измените тип документа")

                val sb = StringBuilder()
                for (i in cs.indices) {
                    val el = cs[i]
                    val s = el.toString()
                    if ("^[a-zA-Z -]+\$".toRegex().matches(s)) {
                        sb.append(el)
                    }
                }
                return sb
            }
            return cs
        }
    }

    inner class LastNameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Stores the raw text, untrimmed, as the last name.
            presenter.viewModel.lastName = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    inner class LastNameFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            val text = tietLastName.text.toString()
            // Detached so that placeholder text written below does not overwrite
            // viewModel.lastName.
            tietLastName.removeTextChangedListener(lastNameTextWatcher)
            // On blur, an empty field with a last-name error shows the second_name string as its
            // text; otherwise the text is kept or left empty.
            if (!hasFocus) {
                tietLastName.setText(
                    if (TextUtils.isEmpty(text)) {
                        if (presenter.viewModel.lastNameHasError()) {
                            getString(R.string.second_name)
                        } else {
                            ""
                        }
                    } else {
                        text
                    }
                )
            } else {
                // On focus, the placeholder is cleared only if it still matches, ignoring case,
                // and the error still holds. A name the user typed that matches it is also
                // cleared.
                if (getString(R.string.second_name)
                    .compareTo(tietLastName.text.toString(), true) == 0 && presenter.viewModel.lastNameHasError()
                ) {
                    tietLastName.setText("")
                }
            }
            // Moves the cursor to the end of any non-empty text.
            if (!TextUtils.isEmpty(tietLastName.text.toString())) {
                tietLastName.setSelection(tietLastName.text.toString().length)
            }
            // Reattached only after all programmatic edits, so later typing updates the view model
            // again.
            tietLastName.addTextChangedListener(lastNameTextWatcher)

            // hasText is read after the rewrite, so a placeholder counts as text for padding.
            updateHintPosition(
                requireView().findViewById<TextInputLayout>(R.id.tilLastNameLayout),
                tietLastName,
                hasFocus,
                !(tietLastName.text == null || tietLastName.text!!.isEmpty())
            )
        }
    }

    inner class FirstNameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Stores the raw text, untrimmed, as the first name.
            presenter.viewModel.firstName = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    inner class FirstNameFocusChangeListener : View.OnFocusChangeListener {
        /**
         * Same steps as LastNameFocusChangeListener, using the first_name string and
         * firstNameHasError.
         */
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            val text = tietFirstName.text.toString()
            tietFirstName.removeTextChangedListener(firstNameTextWatcher)
            if (!hasFocus) {
                tietFirstName.setText(
                    if (TextUtils.isEmpty(text)) {
                        if (presenter.viewModel.firstNameHasError()) {
                            getString(R.string.first_name)
                        } else {
                            ""
                        }
                    } else {
                        text
                    }
                )
            } else {
                if (getString(R.string.first_name).compareTo(tietFirstName.text.toString(), true) == 0 && presenter.viewModel.firstNameHasError()
                ) {
                    tietFirstName.setText("")
                }
            }
            if (!TextUtils.isEmpty(tietFirstName.text.toString())) {
                tietFirstName.setSelection(tietFirstName.text.toString().length)
            }
            tietFirstName.addTextChangedListener(firstNameTextWatcher)

            updateHintPosition(
                requireView().findViewById<TextInputLayout>(R.id.tilFirstNameLayout),
                tietFirstName,
                hasFocus,
                !(tietFirstName.text == null || tietFirstName.text!!.isEmpty())
            )
        }
    }
    // <<< PASSENGER widget - Фио пассажира
}
