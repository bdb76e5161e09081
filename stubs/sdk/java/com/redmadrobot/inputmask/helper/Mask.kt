// Stand-in for the input-mask library's Mask (its registry versions were refused): formats text by a mask such as "{+7} ([000]) [000]-[00]-[00]".
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString

/**
 * Mask syntax: inside [] each character is a slot for one typed character (0 digit, 9 optional
 * digit, A letter, a optional letter, _ letter or digit, - optional letter or digit); inside {} are
 * fixed characters that belong to the value; any other character is decoration, shown but not part
 * of the value.
 */
class Mask(format: String) {

    class Result(
        val formattedText: CaretString,
        val extractedValue: String,
        /** How well the text fits: characters that fit, less characters dropped or left over. */
        val affinity: Int,
        /** All mandatory slots are filled. */
        val complete: Boolean,
        /** What the rest of the mask would look like, e.g. "00-00". */
        val tailPlaceholder: String
    )

    private class Token(val char: Char, val slot: Boolean, val inValue: Boolean) {
        val optional get() = slot && char in "9a-"

        fun accepts(c: Char) = when (char) {
            '0', '9' -> c.isDigit()
            'A', 'a' -> c.isLetter()
            else -> c.isLetterOrDigit()
        }

        val placeholder get() = if (!slot) char else when (char) {
            '0', '9' -> '0'
            'A', 'a' -> 'a'
            else -> '-'
        }
    }

    private val tokens: List<Token>

    init {
        val list = ArrayList<Token>()
        var block = ' '
        for (c in format) {
            when {
                block == ' ' && (c == '[' || c == '{') -> block = c
                block == '[' && c == ']' || block == '{' && c == '}' -> block = ' '
                block == '[' -> list.add(Token(c, slot = true, inValue = true))
                block == '{' -> list.add(Token(c, slot = false, inValue = true))
                else -> list.add(Token(c, slot = false, inValue = false))
            }
        }
        tokens = list
    }

    fun apply(text: CaretString): Result {
        val input = text.string
        val autocomplete = (text.caretGravity as? CaretString.CaretGravity.FORWARD)?.autocomplete ?: false
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var i = 0
        var affinity = 0
        var caret = if (text.caretPosition <= 0) 0 else -1
        var t = 0

        fun put(token: Token, c: Char) {
            formatted.append(c)
            if (token.inValue) extracted.append(c)
        }

        fun consumed() {
            i++
            if (caret < 0 && i >= text.caretPosition) caret = formatted.length
        }

        while (t < tokens.size) {
            val token = tokens[t]
            if (!token.slot) {
                if (i < input.length) {
                    put(token, token.char)
                    if (input[i] == token.char) {
                        affinity++
                        consumed()
                    }
                } else if (autocomplete) {
                    put(token, token.char)
                } else {
                    break
                }
            } else {
                if (token.optional && (i >= input.length || !token.accepts(input[i]))) {
                    t++
                    continue
                }
                while (i < input.length && !token.accepts(input[i])) {
                    affinity--
                    consumed()
                }
                if (i >= input.length) break
                put(token, input[i])
                affinity++
                consumed()
            }
            t++
        }
        affinity -= input.length - i
        if (caret < 0 || text.caretPosition >= input.length) caret = formatted.length
        val rest = tokens.subList(t, tokens.size)
        return Result(
            CaretString(formatted.toString(), caret, text.caretGravity),
            extracted.toString(),
            affinity,
            rest.none { it.slot && !it.optional },
            rest.map { it.placeholder }.joinToString("")
        )
    }
}
