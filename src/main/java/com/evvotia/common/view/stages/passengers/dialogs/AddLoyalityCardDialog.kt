/*
 * Shows a bottom sheet where the user enters or edits a loyalty card number and picks one of two
 * card types, then hands control back to the caller through click listeners. The caller must set
 * the passenger passage, allowed types and listeners before the dialog is created, because
 * onCreateDialog reads them once while wiring the views and filling in the form. onCreateDialog
 * also registers a layout listener on the activity that resizes the sheet, and onDestroyView
 * removes it. The caller reads the result through loyalityCard, getNumber and isLoyalityCardValid,
 * and reports problems back through setNumberError and showError.
 */
package com.evvotia.common.view.stages.passengers.dialogs

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.common.R
import com.evvotia.common.domain.models.LoyalityCard
import com.evvotia.common.domain.models.PassengerPassage
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.utils.Utils
import com.evvotia.common.view.utils.StringUtils

class AddLoyalityCardDialog : BottomSheetDialogFragment() {

    var rbBonus: RadioButton? = null
    var rbRoad: RadioButton? = null
    var btnSave: Button? = null
    var btnCancel: Button? = null
    var etLoyalityNumber: TextInputEditText? = null
    var loyalityCardNumber: TextInputLayout? = null
    var llRemoveLoyality: LinearLayout? = null
    var ibDeleteLoyality: ImageButton? = null
    var llLoyalityError: LinearLayout? = null
    var tvConditions: TextView? = null
    var llMainContainer: LinearLayout? = null
    var selectedPosition = 0
    var passengerPassage: PassengerPassage? = null
    var saveListener: View.OnClickListener? = null
    var cancelListener: View.OnClickListener? = null
    var deleteListener: View.OnClickListener? = null
    var vSpacer: View? = null
    /**
     * When null, the type checks in the radio listeners are skipped and a new card gets no default
     * type.
     */
    var allowedCards: List<WagonModel.LoyalityType>? = null
    /**
     * Kept so the layout listener can change the peek height after onCreateDialog returns.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    /**
     * Kept so onDestroyView can unregister the same instance it added.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * True only when the passage, its passenger and that passenger's card are all non-null.
     */
    fun isLoyalityCardExists(): Boolean {
        return passengerPassage?.passenger?.loyalityCard != null
    }

    fun setCancelButtonListener(cancelButtonListener: View.OnClickListener) {
        cancelListener = cancelButtonListener
    }

    fun setDeleteButtonListener(deleteButtonListener: View.OnClickListener) {
        deleteListener = deleteButtonListener
    }

    fun setSaveButtonListener(saveButtonListener: View.OnClickListener) {
        saveListener = saveButtonListener
    }

    fun setSelectedPassengerPassage(passengerPassage: PassengerPassage?) {
        this.passengerPassage = passengerPassage
    }

    fun setSelectedPassengerPosition(position: Int) {
        this.selectedPosition = position
    }

    /**
     * Built from the current form state. RZHDB is used when the bonus radio is checked, otherwise
     * RZHDU, even if neither radio is checked. The number is trimmed. Returns null until
     * onCreateDialog has bound the views.
     */
    val loyalityCard: LoyalityCard?
        get() = if (etLoyalityNumber != null
                && rbBonus != null
                && rbRoad != null) {
            val ltype = if (rbBonus!!.isChecked) WagonModel.LoyalityType.RZHDB else WagonModel.LoyalityType.RZHDU
            LoyalityCard(ltype, etLoyalityNumber!!.text.toString().trim())
        } else null

    fun getNumber(): String? {
        return if (etLoyalityNumber != null) etLoyalityNumber!!.text.toString().trim() else null
    }

    /**
     * Checks the trimmed text with StringUtils and returns false before the views are bound.
     */
    val isLoyalityCardValid: Boolean
        get() = if (etLoyalityNumber != null && StringUtils.isLoyalityCardNumberValid(etLoyalityNumber!!.text.toString().trim())) true else false

    /**
     * The error is shown by replacing the layout's hint. A null or empty error sets the hint to an
     * empty string.
     */
    fun setNumberError(error: String?) {
        if (loyalityCardNumber != null) {
            loyalityCardNumber!!.hint = if (TextUtils.isEmpty(error)) "" else error
        }
    }

    /**
     * Lets an insertion through only if every inserted character is a digit. A paste such as "12a"
     * is dropped entirely rather than reduced to "12".
     */
    inner class CN_InputFilter : InputFilter {
        override fun filter(cs: CharSequence, start: Int, end: Int, spanned: Spanned, dStart: Int, dEnd: Int): CharSequence {
            //получаем введённый текст
            if (cs == "") {
                return cs
            }
            val checkString = cs.toString()
            if (checkString.matches("^[0-9]+$".toRegex())) {   //если введён символ цифры, то всё ок, мы возвращаем его
                return cs
            }
            // Returning an empty string cancels the insertion and leaves the field as it was.
            return "" //а если он что-то другое, например русская буква, то возвращаем пустую строку, то есть ничего в его введение не произошло
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val customView = View.inflate(context, R.layout.dialog_new_loyality_card, null)
        btnSave = customView.findViewById<View>(R.id.btnSave) as Button
        btnCancel = customView.findViewById<View>(R.id.btnCancel) as Button
        rbBonus = customView.findViewById<View>(R.id.rbBonus) as RadioButton
        rbRoad = customView.findViewById<View>(R.id.rbRoad) as RadioButton
        loyalityCardNumber = customView.findViewById<View>(R.id.loyalityCardNumber) as TextInputLayout
        // The number field is looked up inside its TextInputLayout, so the layout must already be
        // bound.
        etLoyalityNumber = loyalityCardNumber!!.findViewById<View>(R.id.etLoyalityNumber) as TextInputEditText
        llRemoveLoyality = customView.findViewById<View>(R.id.llRemoveLoyality) as LinearLayout
        ibDeleteLoyality = customView.findViewById<View>(R.id.ibDeleteLoyality) as ImageButton
        llLoyalityError = customView.findViewById<View>(R.id.llLoyalityError) as LinearLayout
        tvConditions = customView.findViewById<View>(R.id.tvConditions) as TextView
        llMainContainer = customView.findViewById<View>(R.id.llMainContainer) as LinearLayout
        vSpacer = customView.findViewById<View>(R.id.vSpacer) as View

        // The delete button always gets a listener. Without a caller listener, taps do nothing.
        if (ibDeleteLoyality != null) if (deleteListener != null) {
            ibDeleteLoyality!!.setOnClickListener(deleteListener)
        } else {
            ibDeleteLoyality!!.setOnClickListener { }
        }
        // If no save listener is set before creation, the save button gets no listener at all.
        if (btnSave != null && saveListener != null) {
            btnSave!!.setOnClickListener { v ->
                if (TextUtils.isEmpty(etLoyalityNumber!!.text)) {
                    Utils.showKeyboard(etLoyalityNumber)
                    etLoyalityNumber!!.requestFocus()
                }
                saveListener!!.onClick(v)
            }
        }
        if (btnCancel != null) {
            if (cancelListener != null) {
                btnCancel!!.setOnClickListener(cancelListener)
            } else {
                // With no caller cancel listener, cancel just dismisses the sheet.
                btnCancel!!.setOnClickListener { dismiss() }
            }
        }
        if (rbBonus != null) {
            // Only a switch to checked is handled, since the other radio's listener handles the
            // newly checked one. With allowed list [RZHDU], checking this radio finds no RZHDB, so
            // showError(true) hides the field and disables save.
            rbBonus!!.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
                var b = b
                if (b) {
                    tvConditions!!.text = getString(R.string.rjd_conditions)
                    if (allowedCards != null) {
                        b = false
                        for (allCard in allowedCards!!) if (allCard == WagonModel.LoyalityType.RZHDB) {
                            b = true
                            break
                        }
                        showError(!b)
                    }
                }
            }
        }
        if (rbRoad != null) {
            // Mirrors the bonus listener but checks for RZHDU and shows the road conditions text.
            rbRoad!!.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
                var b = b
                if (b) {
                    tvConditions!!.text = getString(R.string.roadmap_conditions)
                    if (allowedCards != null) {
                        b = false
                        for (allCard in allowedCards!!) if (allCard == WagonModel.LoyalityType.RZHDU) {
                            b = true
                            break
                        }
                        showError(!b)
                    }
                }
            }
        }
        // Replaces any filters set in the layout. The digit check runs first, then input is capped
        // at 16 characters.
        etLoyalityNumber!!.filters = arrayOf(CN_InputFilter(), InputFilter.LengthFilter(16))
        etLoyalityNumber!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit resets the hint to the plain label, which clears an error set through
                // setNumberError.
                setNumberError(getString(R.string.card_number))
            }

            override fun afterTextChanged(s: Editable) {}
        })
        etLoyalityNumber!!.requestFocus()
        // Если карта обнаружена, то мы её дополняем, в противном случае отображаем след состояние
        if (passengerPassage != null && passengerPassage!!.passenger != null) {
            val card = passengerPassage!!.passenger.loyalityCard
            if (card != null) {
                if (etLoyalityNumber != null) {
                    etLoyalityNumber!!.setText(card.cardNumber)
                    // Puts the cursor after the filled-in number, or at 0 when it is empty.
                    Selection.setSelection(etLoyalityNumber!!.text, if (TextUtils.isEmpty(etLoyalityNumber!!.text)) 0 else etLoyalityNumber!!.text.toString().length)
                }
                if (rbRoad != null && rbBonus != null) {
                    // Any type other than RZHDB selects the road radio.
                    if (card.cardType == WagonModel.LoyalityType.RZHDB) {
                        rbBonus!!.isChecked = true
                    } else {
                        rbRoad!!.isChecked = true
                    }
                }
                if (llRemoveLoyality != null) {
                    llRemoveLoyality!!.visibility = View.VISIBLE
                }
            } else {
                if (allowedCards != null) {
                    // RZHDB wins and stops the scan. RZHDU is checked without breaking, so a later
                    // RZHDB still overrides it: [RZHDU, RZHDB] ends with the bonus radio checked.
                    for (allCard in allowedCards!!) {
                        if (allCard == WagonModel.LoyalityType.RZHDB) {
                            tvConditions!!.text = getString(R.string.rjd_conditions)
                            rbBonus!!.isChecked = true
                            break
                        } else if (allCard == WagonModel.LoyalityType.RZHDU) {
                            tvConditions!!.text = getString(R.string.roadmap_conditions)
                            rbRoad!!.isChecked = true
                        }
                    }
                }
                if (llRemoveLoyality != null) {
                    llRemoveLoyality!!.visibility = View.GONE
                }
            }
        }
        dialog.setContentView(customView)

        val window = dialog.window
        // The window resizes for the keyboard, which starts hidden.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // The sheet container only exists after setContentView, so this must come after it.
        val parent = customView.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        this.mBehavior = behavior
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                // Dragging the sheet away hides the keyboard and dismisses the dialog.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    Utils.hideKeyboard(activity)
                    dialog.dismiss()
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {}
        })
        //Подготавливаем данные для лэйаут сдвига нижнего алерта
        if (activity != null) {
            val activityRootView = requireActivity().window.decorView
            // Runs on every layout pass of the activity window. The bottom of the visible frame
            // shrinks when the keyboard opens, and it becomes both the spacer's minimum height and
            // the sheet's peek height.
            val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                activityRootView.getWindowVisibleDisplayFrame(r)
                val screenHeight = activityRootView.context.resources.displayMetrics.heightPixels
                vSpacer!!.minimumHeight = r.bottom
                (mBehavior as BottomSheetBehavior<*>).peekHeight = r.bottom
            }
            globalLayoutListener = layoutListener
            activityRootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
        return dialog
    }

    override fun onResume() {
        // Focus is requested again each time the fragment resumes, before the superclass call.
        etLoyalityNumber!!.requestFocus()
        super.onResume()
    }

    override fun onDestroyView() {
        // Removes the exact listener stored in onCreateDialog. This runs only if the activity and
        // its window are still reachable.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        globalLayoutListener = null
        super.onDestroyView()
    }

    fun setAllowedLoyalityTypes(allCards: List<WagonModel.LoyalityType>?) {
        this.allowedCards = allCards
    }

    /**
     * true swaps the number field for an error block of the same height and disables save. false
     * swaps them back and enables save. The swap happens only when the current visibilities allow
     * it, so repeated calls make no extra change, but the save button state is set on every call.
     */
    fun showError(show: Boolean) {
        if (show) {
            llLoyalityError!!.minimumHeight = loyalityCardNumber!!.height
            if (llLoyalityError!!.visibility != View.VISIBLE) if (loyalityCardNumber!!.visibility != View.GONE) {
                loyalityCardNumber!!.visibility = View.GONE
                llLoyalityError!!.visibility = View.VISIBLE
            }
            btnSave!!.isEnabled = !show
        } else {
            if (loyalityCardNumber!!.visibility != View.VISIBLE) if (llLoyalityError!!.visibility != View.GONE) {
                llLoyalityError!!.visibility = View.GONE
                loyalityCardNumber!!.visibility = View.VISIBLE
            }
            btnSave!!.isEnabled = !show
        }
    }
}
