/*
 * Turns view-model values for a loyalty card, a contact email, a contact phone and error strings
 * into view changes, and looks every view up again through requireView() on each call. Each
 * handler that acts calls updateHintPosition last, passing the field's current focus and whether
 * it holds text, so that call sees the text, focus and style set above it. The loyalty error
 * handler works in a pair with its own clearing branch: the error branch may write the label
 * string into an empty card field, and the clearing branch strips that label prefix again, with
 * loyalityCardNumberTextListener detached both times. The email and phone observers are removed
 * from the view model once a non-empty value arrives.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import android.content.res.ColorStateList
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.LoyalityCard
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.common.digits
import com.evvotia.mticketing.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.mticketing.view.utils.PhoneHelper

// Passenger entry screen fragment.
// The loyalty card and contact fields show their hints, errors and values
// when their view model data changes.
class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(),
    TextView.OnEditorActionListener {

    /**
     * Detached and reattached in onLoyalityCardNumberError around each programmatic rewrite of the
     * card field, so that text set by code is not passed to it as typing.
     */
    private var loyalityCardNumberTextListener: TextWatcher? = null

    /**
     * One instance is given to every setText call on the email field, so the value handler and the
     * error handler both use the same listener object.
     */
    private val onEmailChangedListener = OnEmailChanged()

    /**
     * A non-null card swaps llLoyality for llLoyalityLayout, labels the card type and fills the
     * number. Null reverses the swap, empties the field and clears the layout's focus.
     */
    private fun onLoyalityCardChanged(loyalityCard: LoyalityCard?) {
        if (loyalityCard != null) {
            requireView().findViewById<LinearLayout>(R.id.llLoyality).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llLoyalityLayout).visibility = View.VISIBLE
            // A null cardType leaves tvLoyalityType as it was. Any type other than RZHDB gets the
            // rjd_road label.
            loyalityCard.cardType?.let {
                requireView().findViewById<TextView>(R.id.tvLoyalityType).setText(
                    if (it == WagonModel.LoyalityType.RZHDB) R.string.rjd_bonus
                    else R.string.rjd_road
                )
            }
            // Only an empty field is filled, so a number the user has already typed is not
            // overwritten by a later emission.
            if (TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).text)) {
                requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).setText(loyalityCard.cardNumber)
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.llLoyality).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llLoyalityLayout).visibility = View.GONE
            // The field is emptied and focus cleared before updateHintPosition below, so the hint
            // is placed for an empty, unfocused field.
            requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).setText("")
            requireView().findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout).clearFocus()
        }
        updateHintPosition(
            requireView().findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout),
            requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber),
            requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).hasFocus(),
            !TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).text)
        )
    }

    /**
     * A null email is ignored entirely, including the hint update.
     */
    private fun onContactEmailChanged(model: NewPassengerViewModel, email: String?) {
        email?.let {
            setText(requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail), onEmailChangedListener, it)
            if (!TextUtils.isEmpty(it)) {
                // After a non-empty email is shown, this fragment stops observing emailLiveData,
                // so later values no longer replace what the user types. An empty string keeps the
                // observer.
                model.emailLiveData.removeObservers(viewLifecycleOwner)
            }
            updateHintPosition(
                requireView().findViewById<TextInputLayout>(R.id.tilContactEmailLayout),
                requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail),
                requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail).hasFocus(),
                !TextUtils.isEmpty(requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail).text)
            )
        }
    }

    /**
     * Any non-empty error selects error mode. Both null and "" take the clearing branch and turn
     * error display off.
     */
    private fun onLoyalityCardNumberError(error: String?) {
        val notEmpty = !TextUtils.isEmpty(error)
        requireView().findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout).isErrorEnabled = notEmpty
        if (notEmpty) {
            requireView().findViewById<LinearLayout>(R.id.llLoyalicyCardNumber).background =
                resources.getDrawable(R.drawable.rounded_corners_5_with_error_fill, null)
            requireView().findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout).hint = error
            requireView().findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout).error = error
            requireView().findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout).setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
            requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).setTextColor(resources.getColor(R.color.main_color_active))
            // An empty card field gets the label string as its text, so the field shows the
            // message. Filters are removed first, so the LengthFilter(16) set by the clearing
            // branch cannot cut the label. The cursor goes to its end.
            if (TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).text)) {
                requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).removeTextChangedListener(loyalityCardNumberTextListener)
                requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).setFilters(arrayOf<InputFilter>())
                requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).setText(getString(R.string.new_passenger_loyality_card_number))
                requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).setSelection(requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).text!!.length)
                requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).addTextChangedListener(loyalityCardNumberTextListener)
            }
            // Moving focus to the screen container takes it off the card field, so the hasFocus()
            // passed to updateHintPosition below reads the state after this move.
            requireView().findViewById<FrameLayout>(R.id.passenger_edit_screen).requestFocus()
        } else {
            // The label is read here so its length can be compared with the field text, which may
            // still carry the label written by the error branch.
            val hint = getString(R.string.new_passenger_loyality_card_number)
            val hintLen = hint.length
            requireView().findViewById<LinearLayout>(R.id.llLoyalicyCardNumber).background =
                resources.getDrawable(R.drawable.rounded_corners_5_with_fill, null)
            val txt = requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).text
            if (txt != null) {
                // Undoes the label text inserted in the error branch. If the field holds at least
                // the label and contains it, the first hintLen characters are dropped. With a
                // label of 12 characters and 15 characters in the field, the last 3 are kept. The
                // watcher is detached around the rewrite.
                if (hintLen <= txt.length) {
                    if (txt.contains(hint)) {
                        requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).removeTextChangedListener(loyalityCardNumberTextListener)
                        val newEtText = txt.subSequence(hintLen, txt.length).toString()
                        requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).setText(newEtText)
                        requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).setSelection(newEtText.length)
                        requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).addTextChangedListener(loyalityCardNumberTextListener)
                    }
                }
            }
            // Hint, hint style and text colour go back to normal after any label prefix has been
            // stripped above.
            requireView().findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout).hint = getString(R.string.new_passenger_loyality_card_number)
            requireView().findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout).setHintTextAppearance(R.style.HintTextPassengerAppearance)
            requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).setTextColor(getEditTextColor())
            // This replaces every filter with a single 16-character limit. It undoes the empty
            // filter array set in the error branch.
            requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(16)
            )
        }
        updateHintPosition(
            requireView().findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout),
            requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber),
            requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).hasFocus(),
            !TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.tietLoyalityCardNumber).text)
        )
    }

    /**
     * This handler follows the card error handler, but it colours the llEmail background instead
     * of swapping a drawable and also sets the default hint colour. The label is written into an
     * empty field through the shared email listener. Unlike the card handler, the clearing branch
     * leaves the field text as it is.
     */
    private fun onContactEmailError(error: String?) {
        val notEmpty = !TextUtils.isEmpty(error)
        requireView().findViewById<TextInputLayout>(R.id.tilContactEmailLayout).isErrorEnabled = notEmpty
        if (notEmpty) {
            requireView().findViewById<LinearLayout>(R.id.llEmail).setBackgroundColor(resources.getColor(R.color.main_color_active_C))
            requireView().findViewById<TextInputLayout>(R.id.tilContactEmailLayout).hint = error
            requireView().findViewById<TextInputLayout>(R.id.tilContactEmailLayout).defaultHintTextColor =
                ColorStateList.valueOf(resources.getColor(R.color.main_color_active))
            requireView().findViewById<TextInputLayout>(R.id.tilContactEmailLayout).error = error
            requireView().findViewById<TextInputLayout>(R.id.tilContactEmailLayout).setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
            requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail).setTextColor(resources.getColor(R.color.main_color_active))
            if (TextUtils.isEmpty(requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail).text)) {
                // Only an empty field receives the label, so an address the user has entered stays
                // visible with the error colour applied.
                setText(requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail), onEmailChangedListener, getString(R.string.passengers_email_eng))
            }
        } else {
            // Clearing resets the background to transparent and the hint colour to main_color_g,
            // reversing each visual change made in the error branch.
            requireView().findViewById<LinearLayout>(R.id.llEmail).setBackgroundColor(resources.getColor(R.color.transparent))
            requireView().findViewById<TextInputLayout>(R.id.tilContactEmailLayout).hint = getString(R.string.passengers_email_eng)
            requireView().findViewById<TextInputLayout>(R.id.tilContactEmailLayout).setHintTextAppearance(R.style.HintTextPassengerAppearance)
            requireView().findViewById<TextInputLayout>(R.id.tilContactEmailLayout).defaultHintTextColor =
                ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
            requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail).setTextColor(getEditTextColor())
        }
        updateHintPosition(
            requireView().findViewById<TextInputLayout>(R.id.tilContactEmailLayout),
            requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail),
            requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail).hasFocus(),
            !TextUtils.isEmpty(requireView().findViewById<AutoCompleteTextView>(R.id.actvContactEmail).text)
        )
    }

    /**
     * A null phone is ignored. An empty string is shown as empty, skips formatting and keeps the
     * observer.
     */
    private fun onContactPhoneChanged(model: NewPassengerViewModel, phone: String?) {
        phone?.let {
            var newPhone = it
            // Traced through the condition below: a value without "+7" is always formatted. "+7"
            // with a digits() length of 11 or less is formatted. "+7" with 12 or more digits is
            // shown unchanged.
            if (newPhone.isNotEmpty()) {
                // Numbers with +7 and more than 11 digits are shown as they are
                if (!newPhone.contains("+7") || newPhone.digits().length <= 11) {
                    newPhone = PhoneHelper.formatWithMaskForConfirmation(newPhone)
                }
            }
            // The phone is set directly, not through the listener-aware setText helper used for
            // email.
            requireView().findViewById<TextInputEditText>(R.id.tietContactPhoneEdit).setText(newPhone)
            if (!TextUtils.isEmpty(newPhone)) {
                // Once a non-empty phone is shown, observation of phoneLiveData stops, so later
                // emissions cannot overwrite the user's edits.
                model.phoneLiveData.removeObservers(viewLifecycleOwner)
            }
            updateHintPosition(
                requireView().findViewById<TextInputLayout>(R.id.tilContactPhoneLayout),
                requireView().findViewById<TextInputEditText>(R.id.tietContactPhoneEdit),
                requireView().findViewById<TextInputEditText>(R.id.tietContactPhoneEdit).hasFocus(),
                !TextUtils.isEmpty(requireView().findViewById<TextInputEditText>(R.id.tietContactPhoneEdit).text)
            )
        }
    }
}
