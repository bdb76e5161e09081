/*
 * Adds checks to an e-mail address beyond its basic format. additionalEmailValidationError reports
 * true for doubled or mixed separators (dot, hyphen, underscore) or for a length over 64. The
 * private helpers split an address at '@' and test whether both parts use one alphabet: Cyrillic,
 * or none.
 */
package com.evvotia.mticketing.data.services.validation.to50

import android.text.TextUtils

/**
 * @Description additional email validation
 */
object AdditionalEmailValidation {
    val CYR_PATTERN = "^[_А-ЯЁа-яё0-9-\\.]+\$"

    /**
     * Returns true at the first character in the basic Cyrillic Unicode block. A null or empty
     * word gives false.
     */
    private fun hasCyr(word: String?): Boolean {
        if (!TextUtils.isEmpty(word
                ?: "")) {
            if (word != null) {
                for (i in 0 until word.length) {
                    if (Character.UnicodeBlock.of(word[i]) == Character.UnicodeBlock.CYRILLIC) {
                        return true
                    }

                }
            }
        }
        return false
    }

    /**
     * Matches the whole string against CYR_PATTERN, so a part made only of digits and separators
     * also passes: "12.3" gives true, "иван" true and "ivan" false.
     */
    private fun isCyr(word: String?): Boolean {

        if (TextUtils.isEmpty(word ?: "")) return false
        return word?.matches(CYR_PATTERN.toRegex()) ?: false
    }

    private fun correctEmailEncoding(email: String): Boolean {
        if (!TextUtils.isEmpty(email)) {
            val yml: List<String> = email.split("@")
            return if (yml.size != 2) {
                false
            } else {
                val inCyr = isCyr(yml[0]) && isCyr(yml[1])
                val notCyr = !isCyr(yml[0]) && !hasCyr(yml[0]) &&
                        !isCyr(yml[1]) && !hasCyr(yml[1])
                inCyr || notCyr
            }
        }
        return false
    }

    /**
     * True means the address is rejected. The limit of 64 counts the whole address, not just the
     * part before '@'.
     */
    fun additionalEmailValidationError(email: String): Boolean {
        return email.contains("__")
                //сюда можно дописать новые невалидные конструкции для email
                || email.contains("..")
                || email.contains("--")
                || email.length > 64
                || email.contains("_.")
                || email.contains("._")
                || email.contains("_-")
                || email.contains("-_")
                || email.contains(".-")
                || email.contains("-.")
    }
}
