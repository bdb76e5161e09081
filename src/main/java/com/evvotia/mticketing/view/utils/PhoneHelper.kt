/*
 * Formats phone numbers into the "+7 (xxx) xxx-xx-xx" mask with the input-mask library. It also
 * builds an `EditText` listener that switches between that mask and a looser "+" plus digits mask
 * while keeping the leading "+". The public formatters normalise a leading "7" or "8" to "+7"
 * before masking and return other inputs unchanged or with a "+" prefix.
 */
package com.evvotia.mticketing.view.utils

import android.annotation.SuppressLint
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.PolyMaskTextChangedListener
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

object PhoneHelper {
    /**
     * In this notation, braces hold fixed characters and square brackets hold digit slots, where 0
     * is a required digit and 9 an optional one.
     */
    private const val PHONE_NUMBER_FORMAT = "{+7} ([000]) [000]-[00]-[00]"
    /**
     * A "+" followed by 10 required and 4 optional digits, so 10 to 14 digits.
     */
    private val AFFINE_PHONE_FORMAT ="{+}[00000000009999]"


    @SuppressLint("CheckResult")
    private fun formatPhone(phone: String): String {
        // The caret is placed at the end and autocompletion is on, so "+79161234567" becomes "+7
        // (916) 123-45-67".
        return Mask(PHONE_NUMBER_FORMAT).apply(CaretString(phone, phone.length), true).formattedText.string
    }


    @SuppressLint("CheckResult")
    private fun formatPhoneForOrders(phone: String): String {
        return Mask(PHONE_NUMBER_FORMAT).apply(CaretString(phone, phone.length), true).formattedText.string
    }


    @SuppressLint("CheckResult")
    fun formatWithMask(phoneNumber: String): String {
        var returnString = phoneNumber
        // Because of `startsWith`, `replaceFirst` always changes the leading digit: "89161234567"
        // and "79161234567" both become "+7…" before masking. Any other start is returned as
        // given.
        if (phoneNumber.startsWith("7")) {
            returnString = formatPhone(phoneNumber.replaceFirst("7".toRegex(), "+7"))
        } else if (phoneNumber.startsWith("8")) {
            returnString = formatPhone(phoneNumber.replaceFirst("8".toRegex(), "+7"))
        } else if (phoneNumber.startsWith("+7")) {
            returnString = formatPhone(phoneNumber)
        }
        return returnString
    }

    @SuppressLint("CheckResult")
    fun formatWithMaskForConfirmation(phoneNumber: String): String {
        var returnString = phoneNumber
        if (phoneNumber.startsWith("7")) {
            returnString = formatPhone(phoneNumber.replaceFirst("7".toRegex(), "+7"))
        } else if (phoneNumber.startsWith("+7")) {
            returnString = formatPhone(phoneNumber)
        } else {
            // A leading "8" is not converted here, and any number not starting with "7" or "+7"
            // just gets a "+" prefix, so "380501234567" becomes "+380501234567".
            returnString = "+$phoneNumber"
        }
        return returnString
    }

    @SuppressLint("CheckResult")
    fun formatWithMaskForOrders(phoneNumber: String?): String? {
        var returnString = phoneNumber
        // Null or empty input is returned as is; otherwise the rules match `formatWithMask`.
        if (phoneNumber == null || phoneNumber.isEmpty()) return phoneNumber
        else {
            if (phoneNumber.startsWith("7")) {
                returnString = formatPhoneForOrders(phoneNumber.replaceFirst("7".toRegex(), "+7"))
            } else if (phoneNumber.startsWith("8")) {
                returnString = formatPhoneForOrders(phoneNumber.replaceFirst("8".toRegex(), "+7"))
            } else if (phoneNumber.startsWith("+7")) {
                returnString = formatPhoneForOrders(phoneNumber)
            }
            return returnString
        }
    }


    fun getMaskedListener(field: EditText, valueListener: ((String) -> Unit)? = null): MaskedTextChangedListener {
        // The watcher is created before the listener exists, so it reaches the listener through
        // this variable, which is filled in by `also` below.
        var onPhoneChanged: MaskedTextChangedListener? = null

        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable){
                // If the "+" is deleted, the field is reset to "+". The listener is removed during
                // `setText` so the reset is not masked and does not re-enter this watcher, then it
                // is re-added.
                if (!s.toString().startsWith("+")){
                    onPhoneChanged?.let {
                        field.removeTextChangedListener(it)
                        field.setText("+")
                        valueListener?.invoke("+")
                        field.addTextChangedListener(it)
                        if (!TextUtils.isEmpty(field.text)) {
                            // `setText` does not leave the caret at the end, so it is moved there
                            // to let typing continue after the "+".
                            Selection.setSelection(field.text, field.text.length)
                        }
                    }
                }

                // A field holding only "+7" is also cleared back to "+", and the value callback
                // receives "+".
                if(s.toString() == "+7"){
                    onPhoneChanged?.let {
                        field.removeTextChangedListener(it)
                        field.setText("+")
                        valueListener?.invoke("+")
                        field.addTextChangedListener(it)
                        if (!TextUtils.isEmpty(field.text)) {
                            Selection.setSelection(field.text, field.text.length)
                        }
                    }
                }
            }
        }

        val maskListener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String){
                // Reports the mask's extracted value on every change, whether or not the mask is
                // completely filled.
                valueListener?.invoke(extractedValue)
            }
        }

        // The "+7" mask is primary and the looser "+" mask is an alternative, so numbers that do
        // not fit the "+7" layout can still be entered.
        return PolyMaskTextChangedListener(
            PHONE_NUMBER_FORMAT,
            arrayListOf(AFFINE_PHONE_FORMAT),
            field,
            textWatcher,
            maskListener
        ).also { onPhoneChanged = it }
    }
}
