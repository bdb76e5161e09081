package com.evvotia.common.view.utils

/**
 * Orders embedded numbers by value, so "a2" sorts before "a10".
 */
class NaturalOrderComparator : Comparator<String> {

    private fun charAt(
        s: String?,
        i: Int
    ): Char {
        // Past the end it returns NUL, which both loops treat as the terminator.
        return if (s != null && i < s.length) s[i] else 0.toChar()
    }

    fun compareRight(
        a: String?,
        b: String?
    ): Int {
        var bias = 0
        var ia = 0
        var ib = 0

        // The longest run of digits wins.  That aside, the greatest
        // value wins, but we can't know that it will until we've scanned
        // both numbers to know that they have the same magnitude, so we
        // remember it in BIAS.
        while (true) {
            val ca = charAt(a, ia)
            val cb = charAt(b, ib)
            if (!Character.isDigit(ca)
                && !Character.isDigit(cb)
            ) {
                // Both digit runs ended together at the same length, so the first differing digit
                // decides: "123" vs "124" gives -1.
                return bias
            }
            if (!Character.isDigit(ca)) {
                // A shorter digit run is smaller whatever its digits: "99" vs "100" gives -1.
                return -1
            } else if (!Character.isDigit(cb)) {
                return +1
            } else if (ca.compareTo(cb) < 0) {
                if (bias == 0) {
                    bias = -1
                }
            } else if (ca.compareTo(cb) > 0) {
                if (bias == 0) bias = +1
            } else if (ca.toInt() == 0 && cb.toInt() == 0) {
                return bias
            }
            ia++
            ib++
        }
    }

    override fun compare(
        a: String,
        b: String
    ): Int {
        var ia = 0
        var ib = 0
        var nza = 0
        var nzb = 0
        var ca: Char
        var cb: Char
        while (true) {
            // Only count the number of zeroes leading the last number compared
            nza = 0
            nzb = 0
            ca = charAt(a, ia)
            cb = charAt(b, ib)

            // skip over leading spaces or zeros
            while (Character.isSpaceChar(ca) || ca == '0') {
                if (ca == '0') {
                    nza++
                } else {
                    // Only count consecutive zeroes
                    nza = 0
                }
                ca = charAt(a, ++ia)
            }
            while (Character.isSpaceChar(cb) || cb == '0') {
                if (cb == '0') {
                    nzb++
                } else {
                    // Only count consecutive zeroes
                    nzb = 0
                }
                cb = charAt(b, ++ib)
            }

            // Process run of digits
            if (Character.isDigit(ca)
                && Character.isDigit(cb)
            ) {
                // Runs are compared from the current digits; on a tie the loop goes on digit by
                // digit.
                val bias = compareRight(a.substring(ia), b.substring(ib))
                if (bias != 0) {
                    return bias
                }
            }
            if (ca.toInt() == 0 && cb.toInt() == 0) {
                // The strings compare the same.  Perhaps the caller
                // will want to call strcmp to break the tie.
                return nza - nzb
            }
            if (ca.compareTo(cb) < 0) {
                return -1
            } else if (ca.compareTo(cb) > 0) {
                return +1
            }
            ++ia
            ++ib
        }
    }
}
