/*
 * Checks phone number strings and returns a localized error message, or null when the number is
 * acceptable. validate chooses a pattern by prefix, and validatePattern applies it using message
 * text from the ResourceManager.
 */
package com.evvotia.mticketing.model.interactor.common

import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.common.ResourceManager

class PhoneValidationService(private val resourceManager: ResourceManager) {

    private fun validatePattern(
        value: CharSequence?, pattern: String, errMsg: String
    ): String? {
        val phonePattern = pattern.toRegex()
        // A null value counts as valid. matches requires the entire string to fit the pattern.
        return if (value == null || phonePattern.matches(value)) {
            null
        } else {
            errMsg
        }
    }

    fun validate(phone: String): String? {
        // A lone "+" is accepted without any pattern check.
        return if (phone == "+") {
            null
        } else if (phone.startsWith("+7")) {
            // Numbers starting with "+7" need exactly ten digits after the 7. For example,
            // "+79991234567" passes.
            validatePattern(
                phone,
                "^[+][7][0-9]{10}\$",
                resourceManager.getString(R.string.corporate_lead_form_phone_validation_error)
            )
        } else {
            // Any other number needs "+" followed by 10 to 14 digits. For example, "+441234567890"
            // passes, while an empty string or a number without "+" fails.
            validatePattern(
                phone,
                "^[+][0-9]{10,14}\$",
                resourceManager.getString(R.string.corporate_lead_form_phone_validation_error)
            )
        }
    }
}
