/*
 * Checks a phone string against one of two patterns and returns a localized error message on a
 * mismatch, or null when the string is accepted.
 */
package com.evvotia.common.model.interactor.common

import com.evvotia.common.R
import com.evvotia.common.mvp.common.ResourceManager

class PhoneValidationService(private val resourceManager: ResourceManager) {

    /**
     * Returns null when the whole value matches pattern and errMsg when it does not, and a null
     * value also yields null.
     */
    private fun validatePattern(
        value: CharSequence?,
        pattern: String,
        errMsg: String
    ): String? = value?.matches(pattern.toRegex())?.run{
        if (this) null else errMsg
    }


    /**
     * A lone "+" is accepted. "+7" numbers need exactly ten more digits, as in "+71234567890".
     * Others need 10 to 14 digits after "+", so "+123456789" (9 digits) is rejected.
     */
    fun validate(phone: String) : String? {
        return when {
            phone != "+" -> {
                if (phone.startsWith("+7")) {
                    validatePattern(
                        value = phone,
                        pattern = "^[+][7][0-9]{10}\$",
                        errMsg = resourceManager.getString(R.string.corporate_lead_form_phone_validation_error)
                    )
                } else {
                    validatePattern(
                        value = phone,
                        pattern = "^[+][0-9]{10,14}\$",
                        errMsg = resourceManager.getString(R.string.corporate_lead_form_phone_validation_error)
                    )
                }
            }
            else -> null
        }
    }

}
