/*
 * Validates user-entered strings with anchored regular expressions and per-character scans. It
 * covers name fields in Cyrillic or Latin letters, document numbers of fixed or bounded digit
 * counts, and mixed alphanumeric document codes. All checks return false for empty text, and the
 * nullable ones also return false for null. The one-character helpers isDigit and
 * isTextContainsDigits are reused by most document-code checks. Those checks first demand at least
 * one ASCII digit and then apply a length-limited character class.
 */
package com.evvotia.common.view.utils

object StringUtils {

    fun isDigit(text : String?): Boolean {
        if (text.isNullOrEmpty()) {
            return false
        }
        else {
            // Only ASCII 0-9 match, so "12a" returns false; isTextContainsDigits relies on this
            // when it tests one character at a time.
            val regex = Regex("^[0-9]+$")
            return regex.matches(text!!)
        }
    }

    fun isTextContainsCyrillicCharacters(text : String?) : Boolean {
        if (text.isNullOrEmpty()) {
            return false
        }
        for (i in 0..(text!!.length - 1))
        {
            // Only the basic Cyrillic Unicode block counts, so "abc д" returns true at the fifth
            // character, while Latin-only text scans to the end and returns false.
            val ub = Character.UnicodeBlock.of(text!![i])
            if (Character.UnicodeBlock.CYRILLIC == ub) {
                return true
            }
        }
        return false
    }

    fun isTextContainsDigits(text : String?) : Boolean {
        if (text.isNullOrEmpty()) {
            return false
        }

        for (i in 0..(text!!.length - 1))
        {
            // Each character is tested on its own through isDigit, so "AB-1" returns true at index
            // 3, and only ASCII digits count.
            val isDig = isDigit(text!![i].toString())
            if (isDig) {
                return true
            }
        }
        return false
    }

    fun isCyrillicCharacters(text : String?): Boolean {
        if (text.isNullOrEmpty()) {
            return false
        }
        else {
            // Accepts words of Cyrillic letters joined by single spaces, each word with at most
            // one inner hyphen. "Анна-Мария Иванова" passes, while a double space, a leading or
            // trailing hyphen, or "А-Б-В" fails. Ё and ё are listed separately because they lie
            // outside the А-Я and а-я ranges.
            val regex = Regex("^[А-Яа-яЁё]+(?:-[А-Яа-яЁё]+)?(?: [А-Яа-яЁё]+(?:-[А-Яа-яЁё]+)?)*$")
            return regex.matches(text!!)
        }
    }

    fun isLatCharacters(text : String?): Boolean {
        if (text.isNullOrEmpty()) {
            return false
        }
        // Same word structure as isCyrillicCharacters but for ASCII letters: "Mary-Jane Smith"
        // passes, and "O'Neil" fails on the apostrophe.
        val regex = Regex("^[A-Za-z]+(?:-[A-Za-z]+)?(?: [A-Za-z]+(?:-[A-Za-z]+)?)*$")
        return regex.matches(text!!)
    }

    fun isCyrLatCharacters(text : String?) : Boolean {

        if (text.isNullOrEmpty()) {
            return false
        }

        // латиница, кириллица, Ëë, а также диапазон от пробела до ъ и Ъ
        val regex = Regex("^[a-zA-Zа-яёЁËëА-Я -ъЪ]+\$")
        return regex.matches(text!!)
    }

    fun isMedBirthCertValid(text : String?) : Boolean {
        if (text.isNullOrEmpty()) {
            return false
        }
        // Six or more ASCII digits with nothing else: "123456" passes and "12345" fails.
        val regex = Regex("^[0-9]{6,}+$")
        return regex.matches(text!!)
    }

    fun isRusTempIdentCardValid(text: String?) : Boolean
    {
        if (text.isNullOrEmpty()) {
            return false
        }

        // The digit check runs before the pattern, so a letters-only code such as "ABCD" is
        // rejected even though the character class would accept it.
        if (!isTextContainsDigits(text)) return false

        // Up to 16 characters from Latin letters, Cyrillic letters, digits and hyphen, in any
        // order. "АБ-1234" passes, while a 17-character code or one with a space fails.
        val regex = Regex("^[a-zA-Zа-яёЁËëА-Я0-9-]{1,16}$")
        return regex.matches(text!!)
    }

    /**
     * Same digit requirement and 16-character class as isRusTempIdentCardValid.
     */
    fun isForeignCitizenIdentValid(text: String?) : Boolean
    {
        if (text.isNullOrEmpty()) {
            return false
        }

        if (!isTextContainsDigits(text)) return false

        val regex = Regex("^[a-zA-Zа-яёЁËëА-Я0-9-]{1,16}$")
        return regex.matches(text!!)
    }

    fun isResidencePermitNumberValid(text: String?) : Boolean
    {
        if (text.isNullOrEmpty()) {
            return false
        }

        if (!isTextContainsDigits(text)) return false

        val regex = Regex("^[a-zA-Zа-яёЁËëА-Я0-9-]{1,16}$")
        return regex.matches(text!!)
    }

    fun isTextContainsDifferentCase(text: String?): Boolean {
        var bUpcaseSymbolFounded = false
        var bLowcaseSymbolFounded = false
        if (text.isNullOrEmpty()) {
            return false
        }

        // Only ASCII letters count: "aB" returns true and "ab1" false, and Cyrillic text in both
        // cases also returns false. Once a flag is set it is no longer rechecked, but the loop
        // still visits every character.
        for (i in 0..(text.length - 1)) {
            if (bUpcaseSymbolFounded == false) {
                val regex = Regex("^[A-Z]+$")
                bUpcaseSymbolFounded = regex.matches(text[i].toString())
            }
            if (bLowcaseSymbolFounded == false) {
                val regex = Regex("^[a-z]+$")
                bLowcaseSymbolFounded = regex.matches(text[i].toString())
            }
        }

        return bUpcaseSymbolFounded && bLowcaseSymbolFounded
    }

    fun isTempAsylumCertValid(text: String?) : Boolean
    {
        if (text.isNullOrEmpty()) {
            return false
        }

        if (!isTextContainsDigits(text)) return false

        val regex = Regex("^[a-zA-Zа-яёЁËëА-Я0-9-]{1,16}$")
        return regex.matches(text!!)
    }

    fun isRefugeeIdValid(text: String?) : Boolean
    {
        if (text.isNullOrEmpty()) {
            return false
        }

        if (!isTextContainsDigits(text)) return false

        val regex = Regex("^[a-zA-Zа-яёЁËëА-Я0-9-]{1,16}$")
        return regex.matches(text!!)
    }

    fun isStatelessPersonNumberValid(text: String?) : Boolean
    {
        if (text.isNullOrEmpty()) {
            return false
        }

        if (!isTextContainsDigits(text)) return false

        val regex = Regex("^[a-zA-Zа-яёЁËëА-Я0-9-]{1,16}$")
        return regex.matches(text!!)
    }

    /**
     * Same digit requirement and 16-character class as the other document-code checks above.
     */
    fun isAnotherDocValid(text: String?) : Boolean
    {
        if (text.isNullOrEmpty()) {
            return false
        }

        if (!isTextContainsDigits(text)) return false

        val regex = Regex("^[a-zA-Zа-яёЁËëА-Я0-9-]{1,16}$")
        return regex.matches(text!!)
    }

    fun isForeignCitizenDiplOfficeCertValid(text: String?) : Boolean
    {
        if (text.isNullOrEmpty()) {
            return false
        }

        if (!isTextContainsDigits(text)) return false

        val regex = Regex("^[a-zA-Zа-яёЁËëА-Я0-9-]{1,16}$")
        return regex.matches(text!!)
    }

    fun isReturnCisCertValid(text: String?) : Boolean
    {
        if (text.isNullOrEmpty()) {
            return false
        }

        // Unlike the sibling document checks, no digit is required and the limit is 10 characters,
        // so "ABCDEFGHIJ" passes.
        val regex = Regex("^[a-zA-Zа-яёЁËëА-Я0-9-]{1,10}$")
        return regex.matches(text!!)
    }

    fun isMilitaryNumberValid(text: String) : Boolean
    {
        // Two Cyrillic letters followed by six or more ASCII digits, e.g. "АБ1234567". The
        // parameter cannot be null, and empty text fails the pattern.
        val regex = Regex("^[а-яА-ЯёЁËë]{2}[0-9]{6,}+$")
        return regex.matches(text)
    }

    fun isMilitaryCardValid(text: String?) : Boolean
    {
        if (text.isNullOrEmpty()) {
            return false
        }

        // Null and empty text stop here, so the non-null isMilitaryNumberValid only receives real
        // input.
        return isMilitaryNumberValid(text!!)
    }

    fun isDocumentForeignValid(text: String?) : Boolean
    {
        if (text.isNullOrEmpty()) {
            return false
        }

        // Text of at most 16 characters containing any Cyrillic-block letter is decided by the
        // digit check alone, so "АБ12" passes and "АБВ" fails. Longer Cyrillic text falls through
        // to the Latin-only pattern, which rejects it.
        if (text!!.length <= 16 && isTextContainsCyrillicCharacters(text)) {
            return isTextContainsDigits(text)
        }

        // Otherwise up to 16 Latin letters, digits and hyphens: "AB-123" passes, and "AB 123"
        // fails on the space.
        val regex = Regex("^[a-zA-Z0-9-]{0,16}+$")
        return regex.matches(text!!)
    }

    /**
     * Same digit-then-16-character rule as isRusTempIdentCardValid.
     */
    fun isPassportLostValid(text: String?) : Boolean
    {
        if (text.isNullOrEmpty()) {
            return false
        }

        if (!isTextContainsDigits(text)) return false

        val regex = Regex("^[a-zA-Zа-яёЁËëА-Я0-9-]{1,16}$")
        return regex.matches(text!!)
    }

    fun isPrisonerCertValid(text: String?) : Boolean
    {
        if (text.isNullOrEmpty()) {
            return false
        }

        if (!isTextContainsDigits(text)) return false

        val regex = Regex("^[a-zA-Zа-яёЁËëА-Я0-9-]{1,16}$")
        return regex.matches(text!!)
    }

    fun isPassportSeamanNumberValid(text: String?) : Boolean
    {
        if (text.isNullOrEmpty()) {
            return false
        }

        // Exactly seven ASCII digits: "1234567" passes and "12345678" fails.
        val regex = Regex("^[0-9]{7}+$")
        return regex.matches(text!!)
    }

    fun isPassportRFValid(text: String?) : Boolean
    {
        if (text.isNullOrEmpty()) {
            return false
        }

        // Exactly ten ASCII digits with no separators: "4510 123456" fails on the space.
        val regex = Regex("^[0-9]{10}+$")
        return regex.matches(text!!)
    }

    fun isBirthCertValid(text: String?): Boolean {
        if (text.isNullOrEmpty()) {
            return false
        }
        else {
            // One to six of i, v, x in either case, then two Cyrillic letters, then exactly six
            // digits, e.g. "IVАБ123456".
            val regex = Regex("^[ivxIVX]{1,6}[а-яА-ЯёЁËë]{2}[0-9]{6}+$")
            return regex.matches(text!!)
        }
    }

    fun isPassportForeignValid(text: String?): Boolean {
        if (text.isNullOrEmpty()) {
            return false
        }
        else {
            // Exactly nine ASCII digits.
            val regex = Regex("^[0-9]{9}+$")
            return regex.matches(text!!)
        }
    }

    fun isLoyalityCardNumberValid(text: String): Boolean {
        if (text.isNullOrEmpty()) {
            return false
        }
        else {
            // Thirteen or more digits. The parameter is non-null, so the empty check is the only
            // early exit.
            val regex = Regex("^[0-9]{13,}+$")
            return regex.matches(text)
        }
    }

    fun isLatCharactersProfile(text: String?): Boolean {
        return if (text.isNullOrEmpty()) {
            false
        }
        else {
            // Latin letters, space, apostrophe and hyphen in any order and count, so "O'Neil
            // Smith" passes.
            val regex = Regex("^[a-zA-Z '-]+\$")
            regex.matches(text!!)
        }
    }

    fun isCyrLatCharactersAndDash(text: String?): Boolean {
        return if (text.isNullOrEmpty()) {
            false
        }
        else {
            // No spaces or digits are accepted: "Иванов" and "Ivanov" pass, and "Ivan 1" fails.
            val regex = Regex("^[a-zA-Zа-яёЁËëА-Я-ъЪ]+\$")
            regex.matches(text!!)
        }
    }

    fun isCyrillicCharactersOnly(text: String?): Boolean {
        return if (text.isNullOrEmpty()) {
            false
        }
        else {
            // Cyrillic letters only, with no spaces or punctuation, so "Иван" passes and "Иван
            // Петр" fails.
            val regex = Regex("^[а-яёЁËëА-Я]+$")
            regex.matches(text!!)
        }
    }

    fun isCyrillicCharactersProfile(text: String?): Boolean {
        return if (text.isNullOrEmpty()) {
            false
        }
        else {
            // Cyrillic letters plus space, apostrophe and hyphen in any order, so "Анна-Мария"
            // passes.
            val regex = Regex("^[а-яёЁËëА-Я '-]+$")
            regex.matches(text!!)
        }
    }

    fun isConvictedPersonIdentValid(text: String?) : Boolean {
        if (text.isNullOrEmpty()) {
            return false
        }

        // Same digit-then-16-character rule as the other document-code checks.
        if (!isTextContainsDigits(text)) return false

        val regex = Regex("^[a-zA-Zа-яёЁËëА-Я0-9-]{1,16}$")
        return regex.matches(text!!)
    }
}
