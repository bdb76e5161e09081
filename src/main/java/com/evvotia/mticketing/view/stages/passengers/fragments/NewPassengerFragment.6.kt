/*
 * A form for entering a new passenger's details, in which the companion's handlers restyle text
 * fields when a value or error changes and react to clicks and focus changes. Each handler
 * receives the fragment as a parameter and looks views up through fragment.view!!, so it may run
 * only while the fragment's view exists. Typed first-name text flows through FirstNameTextWatcher
 * into presenter.viewModel. Error handlers switch a field between an error style in the active
 * colours and a neutral style. Most handlers finish by passing the field's focus state and a
 * non-empty flag to updateHintPosition.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideo
import com.redmadrobot.inputmask.MaskedTextChangedListener

/**
 * Ties the presenter, the state model and NewPassengerViewModel together through BaseFragment, and
 * also accepts editor actions as a TextView.OnEditorActionListener.
 */
class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel,
    NewPassengerViewModel>(), TextView.OnEditorActionListener {

    /**
     * Bound by ButterKnife, so it is only usable after binding; the companion handlers read it
     * directly instead of calling findViewById.
     */
    @BindView(R.id.tietFirstName)
    @ForbiddenForRecordVideo
    lateinit var tietFirstName: TextInputEditText

    /**
     * Listener for the loyalty card field; the card handlers detach it before clearing the field
     * and attach it again afterwards, so the clear is not reported to it.
     */
    private var loyalityCardNumberTextListener: TextWatcher? = null
    /**
     * Masked listener for the phone field, handed to setText when onContactPhoneChanged writes
     * into that field.
     */
    private var onPhoneChangedListener: MaskedTextChangedListener? = null

    /**
     * Must be initialised before onFirstNameChanged or onFirstNameErrorChanged runs, because both
     * hand it to setText.
     */
    private lateinit var firstNameTextWatcher: FirstNameTextWatcher

    /**
     * Inner class, so it can reach the fragment's presenter and copy each edit into the view
     * model.
     */
    inner class FirstNameTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        /**
         * Only the final text matters here, so the two earlier callbacks are left empty.
         */
        override fun afterTextChanged(s: Editable) {
            presenter.viewModel.firstName = s.toString()
        }
    }

    /**
     * The handlers are private and static-like; each one takes the fragment explicitly instead of
     * using an instance receiver.
     */
    companion object {
        /**
         * s is treated as an error message: a non-empty s becomes both the hint and the error
         * text, and null or empty restores the plain phone-number hint.
         */
        private fun onContactPhoneChanged(fragment: NewPassengerFragment, s: String?) {
            var phoneIsNotNull = true
            val tilPhoneLayout: TextInputLayout = fragment.view!!.findViewById(R.id.tilContactPhoneLayout)
            if (TextUtils.isEmpty(s)) {
                phoneIsNotNull = false
            }
            // Errors are enabled only when s has content, so with empty s the layout shows no
            // error line.
            tilPhoneLayout.isErrorEnabled = phoneIsNotNull
            if (phoneIsNotNull) {
                fragment.view!!.findViewById<LinearLayout>(R.id.llPhone).setBackgroundColor(fragment.resources.getColor(R.color.main_color_active_C))
                fragment.view!!.findViewById<View>(R.id.vPhoneDiv).setBackgroundColor(fragment.resources.getColor(R.color.main_color_active))
                fragment.view!!.findViewById<TextInputLayout>(tilPhoneLayout.id).hint = s
                val colorStateList = ColorStateList.valueOf(fragment.resources.getColor(R.color.main_color_active))
                fragment.view!!.findViewById<TextInputLayout>(tilPhoneLayout.id).defaultHintTextColor = colorStateList
                fragment.view!!.findViewById<TextInputLayout>(tilPhoneLayout.id).error = s
                fragment.view!!.findViewById<TextInputLayout>(tilPhoneLayout.id).setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
                fragment.view!!.findViewById<TextInputEditText>(R.id.tietContactPhoneEdit).setTextColor(fragment.resources.getColor(R.color.main_color_active))

                // When the phone field holds no text, an empty string is written through setText
                // together with the masked listener.
                if(TextUtils.isEmpty(fragment.view!!.findViewById<TextInputEditText>(R.id.tietContactPhoneEdit).text)) {
                    fragment.setText(fragment.view!!.findViewById<TextInputEditText>(R.id.tietContactPhoneEdit), fragment.onPhoneChangedListener, "")
                }
            } else {
                fragment.view!!.findViewById<LinearLayout>(R.id.llPhone).setBackgroundColor(fragment.resources.getColor(R.color.transparent))
                fragment.view!!.findViewById<View>(R.id.vPhoneDiv).setBackgroundColor(fragment.resources.getColor(R.color.main_color_g2))
                // Restores the resource hint, because the error branch replaced it with the
                // message.
                fragment.view!!.findViewById<TextInputLayout>(tilPhoneLayout.id).hint = fragment.getString(R.string.passengers_mobile_phone_number)
                fragment.view!!.findViewById<TextInputLayout>(tilPhoneLayout.id).setHintTextAppearance(R.style.HintTextPassengerAppearance)
                val colorStateList = ColorStateList.valueOf(fragment.resources.getColor(R.color.main_color_g))
                fragment.view!!.findViewById<TextInputLayout>(tilPhoneLayout.id).defaultHintTextColor = colorStateList
                fragment.view!!.findViewById<TextInputEditText>(R.id.tietContactPhoneEdit).setTextColor(fragment.getEditTextColor())

            }
            val textInputEditText = fragment.view!!.findViewById<TextInputEditText>(R.id.tietContactPhoneEdit)
            // The non-empty flag checks for a null text before dereferencing it.
            fragment.updateHintPosition(tilPhoneLayout, textInputEditText, textInputEditText.hasFocus(), textInputEditText.text != null && textInputEditText.text!!.isNotEmpty())
        }

        /**
         * Pushes the model's first name into the field. Empty or null s writes "", and only a
         * non-empty value clears firstNameError; for example, s = null leaves any existing error
         * in place.
         */
        private fun onFirstNameChanged(fragment: NewPassengerFragment, model: NewPassengerViewModel, s: String?) {
            fragment.setText(fragment.tietFirstName, fragment.firstNameTextWatcher, if (TextUtils.isEmpty(s)) "" else s!!)
            if (!TextUtils.isEmpty(s)) {
                model.firstNameError = null
            }
            val textInputEditText = fragment.view!!.findViewById<TextInputLayout>(R.id.tilFirstNameLayout)
            fragment.updateHintPosition(textInputEditText, fragment.tietFirstName, fragment.tietFirstName.hasFocus(), fragment.tietFirstName.text != null && fragment.tietFirstName.text!!.isNotEmpty())
        }

        /**
         * Same pattern as the phone handler, but for the first-name field.
         */
        private fun onFirstNameErrorChanged(fragment: NewPassengerFragment, s: String?) {
            var firstNameNotNull = true
            val tilFirstNameLayout : TextInputLayout = fragment.view!!.findViewById(R.id.tilFirstNameLayout)
            if (TextUtils.isEmpty(s)) {
                firstNameNotNull = false
            }
            tilFirstNameLayout.isErrorEnabled = firstNameNotNull
            if (firstNameNotNull) {
                fragment.view!!.findViewById<LinearLayout>(R.id.llFirstName).setBackgroundColor(fragment.resources.getColor(R.color.main_color_active_C))
                fragment.view!!.findViewById<View>(R.id.vFirstNameDiv).setBackgroundColor(fragment.resources.getColor(R.color.main_color_active))
                fragment.view!!.findViewById<TextInputLayout>(tilFirstNameLayout.id).hint = s
                fragment.view!!.findViewById<TextInputLayout>(tilFirstNameLayout.id).error = s
                fragment.view!!.findViewById<TextInputLayout>(tilFirstNameLayout.id).setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
                fragment.tietFirstName.setTextColor(fragment.resources.getColor(R.color.main_color_active))
                // An empty field receives the first_name string as its text, so the label shows
                // inside the field in the active colour while the error is displayed.
                if(TextUtils.isEmpty(fragment.tietFirstName.text)) {
                    fragment.setText(fragment.tietFirstName, fragment.firstNameTextWatcher, fragment.getString(R.string.first_name))
                }
            } else {
                fragment.view!!.findViewById<LinearLayout>(R.id.llFirstName).setBackgroundColor(fragment.resources.getColor(R.color.transparent))
                fragment.view!!.findViewById<View>(R.id.vFirstNameDiv).setBackgroundColor(fragment.resources.getColor(R.color.main_color_g2))
                fragment.view!!.findViewById<TextInputLayout>(tilFirstNameLayout.id).hint = fragment.getString(R.string.first_name)
                fragment.view!!.findViewById<TextInputLayout>(tilFirstNameLayout.id).setHintTextAppearance(R.style.HintTextPassengerAppearance)
                // getEditTextColor returns the field to its normal text colour after the error
                // colour used in the other branch.
                fragment.tietFirstName.setTextColor(fragment.getEditTextColor())
            }
            fragment.updateHintPosition(tilFirstNameLayout, fragment.tietFirstName, fragment.tietFirstName.hasFocus(), fragment.tietFirstName.text != null && fragment.tietFirstName.text!!.isNotEmpty())
        }

        private fun onSaveClicked(fragment: NewPassengerFragment, v: View) {
            // If v can take focus, this moves focus off the field being edited before the save
            // starts, so that field gets its focus-lost callback first.
            v.requestFocus()
            fragment.savePassenger()
        }

        /**
         * Clears placeholder text from the card field on click, but only when the view model holds
         * no loyalty card error.
         */
        private fun onLoyalityCardNumberClick(fragment: NewPassengerFragment, v: View) {
            val loyalityCardError = fragment.presenter.viewModel.loyalityCardError
            val hasError = loyalityCardError != null && loyalityCardError.isNotEmpty()
            if (!hasError) {
                // compareTo with ignoreCase returns 0 only for text equal to the placeholder
                // string apart from letter case; any real card number is kept.
                if (fragment.getString(R.string.new_passenger_loyality_card_number).compareTo(fragment.view!!.findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).text.toString(), ignoreCase = true) == 0) {
                    // The listener is removed before setText("") and added back after it, so
                    // clearing the placeholder is not seen as an edit.
                    fragment.view!!.findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).removeTextChangedListener(fragment.loyalityCardNumberTextListener)
                    fragment.view!!.findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).setText("")
                    fragment.view!!.findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).addTextChangedListener(fragment.loyalityCardNumberTextListener)
                }
            }
            val textInputEditText = fragment.view!!.findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber)
            fragment.updateHintPosition(fragment.view!!.findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout), textInputEditText, textInputEditText.hasFocus(),
                    textInputEditText.text != null && textInputEditText.text!!.isNotEmpty())

        }

        /**
         * Same clearing as the click handler, but it also requires hasFocus, so losing focus never
         * clears the field.
         */
        private fun onLoyalityCardNumberFocusChanged(fragment: NewPassengerFragment, view: View?, hasFocus: Boolean) {
            val loyalityCardError = fragment.presenter.viewModel.loyalityCardError
            val hasError = loyalityCardError != null && loyalityCardError.isNotEmpty()
            if (!hasError && hasFocus) {
                if (fragment.getString(R.string.new_passenger_loyality_card_number).compareTo(fragment.view!!.findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).text.toString(), ignoreCase = true) == 0) {
                    fragment.view!!.findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).removeTextChangedListener(fragment.loyalityCardNumberTextListener)
                    fragment.view!!.findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).setText("")
                    fragment.view!!.findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).addTextChangedListener(fragment.loyalityCardNumberTextListener)
                }
            }
            val textInputEditText = fragment.view!!.findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber)
            fragment.updateHintPosition(fragment.view!!.findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout), textInputEditText, textInputEditText.hasFocus(),
                    textInputEditText.text != null && textInputEditText.text!!.isNotEmpty())

        }

        private fun onClearLoyalityClick(fragment: NewPassengerFragment, v: View) {
            // Without a loyalty card there is nothing to clear, so the keyboard is left open and
            // the presenter is not called.
            if (fragment.presenter.viewModel.loyalityCard != null) {
                Utils.hideKeyboard(fragment.requireActivity())
                fragment.presenter.clearLoyality()
            }
        }

        private fun onDocTypeIconClick(fragment: NewPassengerFragment, v: View) {
            fragment.selectDocumentType()
        }

        /**
         * Uses the hasFocus argument rather than querying the field, so the hint is updated for
         * the new focus state.
         */
        private fun onDocTypeFocusChanged(fragment: NewPassengerFragment, view: View?, hasFocus: Boolean) {
            val textInputEditText = fragment.view!!.findViewById<TextInputEditText>(R.id.tietDocType)
            fragment.updateHintPosition(fragment.view!!.findViewById<TextInputLayout>(R.id.tilDocTypeLayout), textInputEditText, hasFocus,
                    textInputEditText.text != null && textInputEditText.text!!.isNotEmpty())
        }

        private fun onDocTypeFieldClick(fragment: NewPassengerFragment, v: View) {
            fragment.selectDocumentType()
        }

        /**
         * Moves a placeholder in and out of the document number field on focus changes, then saves
         * whatever text is left into the view model.
         */
        private fun onDocumentNumberFocusChanged(fragment: NewPassengerFragment, view: View?, hasFocus: Boolean) {
            // Text listeners and input filters are removed first, so the writes below reach the
            // field unchanged and are not reported as edits; both are restored after the model is
            // updated.
            fragment.removeDocumentTextChangedListeners()
            fragment.tietDocumentNumber.filters = arrayOf()

            if (!hasFocus) {
                // On blur, the field is rewritten only when the number has an error; a valid
                // number keeps its text and colour.
                if (fragment.presenter.viewModel.documentNumberHasError()) {
                    // strips control characters and spaces from both ends
                    val text = fragment.tietDocumentNumber.text.toString().trim { it <= ' ' }
                    // Whitespace-only input trims to empty and is replaced by the serial number
                    // hint, shown in the active colour.
                    fragment.tietDocumentNumber.setText(if (TextUtils.isEmpty(text)) fragment.getSerialNumberHint() else text)
                    fragment.tietDocumentNumber.setTextColor(fragment.resources.getColor(R.color.main_color_active))
                }
            } else {
                val hint = fragment.getSerialNumberHint()
                // On focus, the field is cleared only when its text matches the hint apart from
                // letter case, so the user never edits the placeholder.
                if (hint.compareTo(fragment.tietDocumentNumber.text.toString(), ignoreCase = true) == 0) {
                    fragment.tietDocumentNumber.setText("")
                }
                fragment.tietDocumentNumber.setTextColor(fragment.getEditTextColor())
                // Puts the cursor after the last character.
                fragment.tietDocumentNumber.setSelection(fragment.tietDocumentNumber.text.toString().length)
            }
            // The model receives the current text, which may be the hint string written on blur.
            fragment.presenter.viewModel.documentNumber = fragment.tietDocumentNumber.text.toString()
            // Re-applies the filters removed at the start, after the placeholder text has been
            // written.
            fragment.setDocumentNumberFilters()
            val textInputEditText = fragment.tietDocumentNumber
            fragment.updateHintPosition(fragment.tilDocumentNumberLayout, textInputEditText, hasFocus,
                    textInputEditText.text != null && textInputEditText.text!!.isNotEmpty())
        }

        /**
         * Opening the country picker needs no state check; the fragment handles it.
         */
        private fun onDocCountryClick(fragment: NewPassengerFragment, v: View) {
            fragment.selectDocumentCountry()

        }
    }
}
