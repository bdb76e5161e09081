/*
 * Checks email text in two ways: additionalEmailValidationError returns true when the string has
 * two separators in a row among underscore, dot and hyphen, or is longer than 64 characters.
 * correctEmailEncoding splits the text on "@" and accepts it only if both parts match CYR_PATTERN
 * entirely, or if neither part contains any Cyrillic character.
 */
package com.evvotia.common.data.services.validation.to50

import android.text.TextUtils

object AdditionalEmailValidation {
    val CYR_PATTERN = "^[_А-ЯЁа-яё0-9-\\.]+$"

    /**
     * Если все буквы на кириллице, то и все символы должны быть на кириллице
     */
    private fun correctEmailEncoding(email: String): Boolean {
        if (TextUtils.isEmpty(email)) {
            return false
        } else {
            val words = email.split("@").toTypedArray()
            if(words?.size == 2 &&
                (isCyr(words[0]) && isCyr(words[1]) ||
                        !isCyr(words[0]) && !hasCyr(words[0]) && !isCyr(words[1]) && !hasCyr(words[1]))
            ) {
                return true
            } else {
                return false
            }
        }
    }

    private fun hasCyr(word: String): Boolean {
        if (TextUtils.isEmpty(word)) {
            return false
        } else {
            for (i in 0 until word.length) {
                if (Character.UnicodeBlock.of(word.get(i)) == Character.UnicodeBlock.CYRILLIC) {
                    return true
                }
            }
            return false
        }
    }

    private fun isCyr(word: String): Boolean {
        if (TextUtils.isEmpty(word)) {
            return false
        } else {
            val regex = Regex(CYR_PATTERN)
            return word.matches(regex)
        }
    }

    fun additionalEmailValidationError(email: String): Boolean {
        // For example, "a_.b" or "a--b" returns true, which means the text is rejected.
        return (email.contains("__") ||
                email.contains("..") ||
                email.contains("--") ||
                email.length > 64 ||
                email.contains("_.") ||
                email.contains("._") || email.contains("_-") ||
                email.contains("-_") || email.contains(".-") ||
                email.contains("-."))
    }
}
