/*
 * Formats raw phone strings into the "+7 (XXX) XXX-XX-XX" mask and connects an EditText to the
 * same mask through the input-mask library. The three format functions apply a rule for the
 * leading digit, then run the text through one Mask. getMaskedListener builds a
 * MaskedTextChangedListener that chooses between two formats, passes extracted values to an
 * optional callback and keeps a leading "+" in the field. PhoneInputListener is one such callback.
 */
package com.evvotia.common.view.utils

import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener

object PhoneHelper {

    private const val PHONE_NUMBER_FORMAT = "{+7} ([000]) [000]-[00]-[00]"
    private val AFFINE_PHONE_FORMAT = "{+}[00000000009999]"

    private fun formatPhone(rawPhone: String): String {
        return Mask(PHONE_NUMBER_FORMAT).apply(
            CaretString(
                rawPhone,
                rawPhone.length,
                CaretString.CaretGravity.FORWARD(false)
            )
        ).formattedText.string
    }

    private fun formatPhoneForOrders(rawPhone: String): String {
        return Mask(PHONE_NUMBER_FORMAT).apply(
            CaretString(
                rawPhone,
                rawPhone.length,
                CaretString.CaretGravity.FORWARD(false)
            )
        ).formattedText.string
    }

    /**
     * A leading 7 or 8 becomes +7 before masking, so "89161234567" becomes "+79161234567" and then
     * "+7 (916) 123-45-67". Input with any other start, including empty input, comes back
     * unchanged. replaceFirst only ever replaces the leading digit, because startsWith has already
     * matched it.
     */
    fun formatWithMask(input: String): String {
        var inputText = input
        if (inputText.startsWith("7")) {
            inputText = formatPhone(inputText.replaceFirst("7".toRegex(), "+7"))
        } else if (inputText.startsWith("8")) {
            inputText = formatPhone(inputText.replaceFirst("8".toRegex(), "+7"))
        } else if (inputText.startsWith("+7")) {
            inputText = formatPhone(inputText)
        }
        return inputText
    }

    /**
     * This function has no 8 branch. Anything not starting with 7 or +7, such as "8…", just gets a
     * "+" put in front, so "" returns "+".
     */
    fun formatWithMaskForConfirmation(input: String): String {
        var inputText = input
        when {
            inputText.startsWith("7") -> {
                inputText = formatPhone(inputText.replaceFirst("7".toRegex(), "+7"))
            }
            inputText.startsWith("+7") -> {
                inputText = formatPhone(inputText)
            }
            else -> inputText = "+$input"
        }
        return inputText
    }

    /**
     * Follows the same rules as formatWithMask, but null and "" are returned as given.
     */
    fun formatWithMaskForOrders(input: String?): String? {
        var inputText = input
        if (inputText != null && inputText.isNotEmpty()) {
            if (inputText.startsWith("7")) {
                inputText = formatPhoneForOrders(inputText.replaceFirst("7".toRegex(), "+7"))
            } else if (inputText.startsWith("8")) {
                inputText = formatPhoneForOrders(inputText.replaceFirst("8".toRegex(), "+7"))
            } else if (inputText.startsWith("+7")) {
                inputText = formatPhoneForOrders(inputText)
            }
        }
        return inputText
    }

    fun getMaskedListener(
            field: EditText,
            valueListener: ((String) -> Unit)? = null
    ): MaskedTextChangedListener {
        // Stays null until the also block stores the built listener. The watcher reads it only
        // when text changes, and ?.let skips the reset if that happens earlier.
        var onPhoneChanged: MaskedTextChangedListener? = null

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Resets the field to "+" when the leading "+" is deleted or the text is only "+7".
            // The listener is removed around setText so the reset does not re-enter this watcher.
            // These callbacks run only after the caller adds the returned listener to the field.
            override fun afterTextChanged(s: Editable) {
                if (!s.toString().startsWith("+")) {
                    onPhoneChanged?.let { watcher ->
                        field.removeTextChangedListener(watcher)
                        field.setText("+")
                        valueListener?.invoke("+")
                        field.addTextChangedListener(watcher)
                        if (!TextUtils.isEmpty(field.text)) {
                            Selection.setSelection(field.text, field.text.length)
                        }
                    }
                }
                if (s.toString() == "+7") {
                    onPhoneChanged?.let { watcher ->
                        field.removeTextChangedListener(watcher)
                        field.setText("+")
                        valueListener?.invoke("+")
                        field.addTextChangedListener(watcher)
                        if (!TextUtils.isEmpty(field.text)) {
                            Selection.setSelection(field.text, field.text.length)
                        }
                    }
                }
            }
        }
        val maskListener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String,
                    tailPlaceholder: String
            ) {
                // Passes on the extracted value rather than the formatted text, so spaces,
                // brackets and dashes never reach the callback.
                valueListener?.invoke(extractedValue)
            }

        }
        // The library chooses among the listed formats by how well each one fits the current text.
        return MaskedTextChangedListener(
            PHONE_NUMBER_FORMAT,
            arrayListOf(PHONE_NUMBER_FORMAT, AFFINE_PHONE_FORMAT),
            field,
            textWatcher,
            maskListener
        ).also { onPhoneChanged = it }
    }

    /**
     * A valueListener for getMaskedListener that tells a field holding only the mask ("+" after a
     * reset) from one holding digits.
     */
    abstract class PhoneInputListener : (String) -> Unit {
        abstract fun onInputPhoneMask(mask: String?)
        abstract fun onInputPhoneFinished(value: String?)
        /**
         * An empty value, or one made only of pluses (such as the "+" set on reset), goes to
         * onInputPhoneMask. Anything else, even "+7", goes to onInputPhoneFinished.
         */
        override fun invoke(value: String) {
            if (value.trimStart('+').isEmpty()) onInputPhoneMask(value) else onInputPhoneFinished(value)
        }
    }
}
