/*
 * Static validators for text typed into forms: alphabet checks for Cyrillic and Latin names, digit
 * checks, and format checks for document and card numbers. Most return false for null or empty
 * input. The check is usually one whole-string regular expression, compiled again on each call.
 * isDocumentForeignValid combines the Cyrillic and digit scanners. isMilitaryCardValid adds the
 * null and empty guard and then hands the format check to isMilitaryNumberValid.
 */
package com.evvotia.mticketing.view.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static boolean isCyrillicCharacters(String string){
        if ((string == null) || (string.length() == 0))
            return false;
        // The ranges cover basic Russian lower- and upper-case letters. ё and Ё are listed
        // separately because they lie outside those ranges. Space and hyphen are also allowed, so
        // "Анна-Мария" matches, but any digit fails the match.
        Pattern pattern = Pattern.compile("^[\u0430-\u044f\u0451\u0401\u0410-\u042f -]+$");
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }

    public static boolean isLatCharacters_profile(String string){
        if ((string == null) || (string.length() == 0))
            return false;
        // The profile variants also accept an apostrophe, so "O'Neil" passes here but fails
        // isLatCharacters.
        Pattern pattern = Pattern.compile("^[a-zA-Z '-]+$");
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }

    public static boolean isCyrillicCharacters_profile(String string){
        if ((string == null) || (string.length() == 0))
            return false;
        Pattern pattern = Pattern.compile("^[\u0430-\u044f\u0451\u0401\u0410-\u042f '-]+$");
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }

    public static boolean isDigit(String string){
        if ((string == null) || (string.length() == 0))
            return false;
        // Only ASCII 0-9 count, so digits from other scripts fail.
        Pattern pattern = Pattern.compile("^[0-9]+$");
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }

    public static boolean isTextContainsDigits(String string){//поиск хотя бы одной цифры
        if ((string == null) || (string.length() == 0))
            return false;
        for (int i = 0; i < string.length(); i++){
            // Each character is tested on its own as a one-character string through isDigit, so
            // only ASCII digits count.
            if (isDigit(String.valueOf(string.charAt(i)))){
                return true;
            }
        }
        return false;
    }

    public static boolean isTextContainsDifferentCase(String string){//поиск хотя бы одной заглавной буквы и строчной букву
        if ((string == null) || (string.length() == 0))
            return false;
        boolean containsUpperCase = false;
        boolean containsLowerCase = false;
        for (int i = 0; i < string.length(); i++){
            if (!containsUpperCase){
                // Each flag stops updating once it is true. Only ASCII letters count, so "Ab"
                // gives true and Cyrillic "Аб" gives false.
                containsUpperCase = String.valueOf(string.charAt(i)).matches("^[A-Z]+$");
            }
            if (!containsLowerCase){
                containsLowerCase = String.valueOf(string.charAt(i)).matches("^[a-z]+$");
            }
        }
        return containsUpperCase&&containsLowerCase;
    }

    public static boolean isTextContainsCyrillicCharacters(String string){//поиск хотя бы одного символа кириллицы
        if ((string == null) || (string.length() == 0))
            return false;
        for (int i = 0; i < string.length(); i++){
            char ch = string.charAt(i);
           // The Unicode block test accepts any character of the basic Cyrillic block, which is
           // wider than the Russian ranges in the regexes here.
           if (Character.UnicodeBlock.of(ch).equals(Character.UnicodeBlock.CYRILLIC)) return true;
        }
        return false;
    }

    public static boolean isLatCharacters(String string){
        if ((string == null) || (string.length() == 0))
            return false;
        Pattern pattern = Pattern.compile("^[a-zA-Z -]+$");
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }

    public static boolean isCyr_LatCharacters(String string){
        if ((string == null) || (string.length() == 0))
            return false;
        Pattern pattern = Pattern.compile("^[a-zA-Z\u0430-\u044f\u0451\u0401\u0410-\u042f -]+$");
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }

    public static boolean isPassportRFValid(String string){
        if ((string == null) || (string.length() == 0))
            return false;
        // Exactly ten digits. The + after {10} makes the quantifier possessive; it does not allow
        // more repeats.
        Pattern pattern = Pattern.compile("^[0-9]{10}+$");
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }

    public static boolean isPassportForeignValid(String string){
        if ((string == null) || (string.length() == 0))
            return false;
        // Nine or more digits, with no upper limit.
        Pattern pattern = Pattern.compile("^[0-9]{9,}+$");
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }

    public static boolean isDocumentForeignValid(String string){//► документ иностранного гражданина: до 16 знаков; с кириллицей должен содержать цифры, иначе латиница, цифры и дефис
        if ((string == null) || (string.length() == 0))
            return false;
        // Up to 16 characters that include at least one Cyrillic character and one digit pass with
        // no check on the rest, so "АБ 123!" is valid.
        if ((string.length() <= 16) && (isTextContainsCyrillicCharacters(string)) && (isTextContainsDigits(string))){
            return true;
        }
        // Longer Cyrillic strings are rejected. All other strings fall through to the Latin, digit
        // and hyphen pattern, whose {0,16} caps the length at 16.
        if ((string.length() > 16) && (isTextContainsCyrillicCharacters(string))){
            return false;
        }
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9-]{0,16}+$");
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }


    public static boolean isLoyalityCardNumberValid(String string){//► номер лоялити-карты формат: не менее 13 цифр
        // Thirteen or more digits. Pattern.matcher throws NullPointerException on null, so callers
        // must pass a non-null string.
        Pattern pattern = Pattern.compile("^[0-9]{13,}+$");
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }
    public static boolean isMilitaryCardValid(String string){ //► военный билет формат: 2 буквы кирилицы, не менее 6 цифр
        if ((string == null) || (string.length() == 0))
            return false;
        // This method supplies the null and empty guard that isMilitaryNumberValid lacks; the
        // format is checked there.
        return isMilitaryNumberValid(string);
    }
    public static boolean isBirthCertValid(String string){ //► свидетельство о рождении формат: 1-6 римских цифр 2 буквы кирилицы 6 цифр
        if ((string == null) || (string.length() == 0))
            return false;
        // One to six Roman numeral letters in either case, then two Cyrillic letters, then exactly
        // six digits, for example "IVАБ123456".
        Pattern pattern = Pattern.compile("^[ivxIVX]{1,6}[\u0430-\u044f\u0451\u0410-\u042f\u0401]{2}[0-9]{6}+$");
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }
    public static boolean isMilitaryNumberValid(String string){ //► серия и номер военного билета формат: 2 буквы кирилицы, не менее 6 цифр
        // Two Cyrillic letters followed by six or more digits, for example "АБ123456". No space is
        // allowed between the two parts.
        Pattern pattern = Pattern.compile("^[\u0430-\u044f\u0451\u0410-\u042f\u0401]{2}[0-9]{6,}+$");
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }
}
