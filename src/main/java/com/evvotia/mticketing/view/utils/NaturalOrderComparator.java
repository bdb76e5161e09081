package com.evvotia.mticketing.view.utils;

import java.util.Comparator;

public class NaturalOrderComparator implements Comparator<String> {

    //Return the Character at position index in the String
    private static char charAt(String s, int i) {
        // Past the end, or for null, this returns 0, which ends every scanning loop below. A null
        // string therefore sorts like an empty one.
        if (s == null || i >= s.length()) {
            return (char)0;
        }
        return s.charAt(i);
    }

    //Compare the right side of the strings (the right side is the indices of the numbers of the two strings)
    public int compareRight(String a, String b) {
        int bias = 0;
        int ia = 0;
        int ib = 0;

        // The longest run of digits wins.  That aside, the greatest
        // value wins, but we can't know that it will until we've
        // scanned both numbers to know that they have the same
        // magnitude, so we remember it in BIAS.
        for (;;ia++,ib++) {
            // Example: "123" vs "45": bias becomes -1 at 1<4, then "45" runs out first, so the
            // longer number wins and the result is +1.
            char ca = charAt(a, ia);
            char cb = charAt(b, ib);

            if (!Character.isDigit(ca) && !Character.isDigit(cb)) {
                return bias;
            } else if (!Character.isDigit(ca)) {
                // a's digit run ended first, so a is the smaller number.
                return -1;
            } else if (!Character.isDigit(cb)) {
                return +1;
            } else if (ca < cb) {
                if (bias == 0) {
                    bias = -1;
                }
            } else if (ca > cb) {
                if (bias == 0)
                    bias = +1;
            } else if (ca == 0 && cb == 0) {
                return bias;
            }
        }
    }

    /**
     * Leading spaces and zeros are skipped, digit runs are compared by value, and other characters
     * by raw char value, so "B" sorts before "a".
     */
    @Override
    public int compare(java.lang.String o1, java.lang.String o2) {

        String a = (java.lang.String) o1;
        String b = (java.lang.String) o2;
        int ia = 0, ib = 0;
        int nza = 0, nzb = 0;
        char ca, cb;
        int result;

        while (true) {
            // only count the number of zeroes leading the last number compared
            nza = nzb = 0;

            ca = charAt(a, ia);
            cb = charAt(b, ib);

            // skip over leading spaces or zeros
            while ( Character.isSpaceChar(ca) || ca == '0' ) {
                // Zeros in a run count up, and a space resets the count, so only zeros directly
                // before the number are counted.
                if (ca == '0') {
                    nza++;
                } else {
                    // only count consecutive zeroes
                    nza = 0;
                }
                ca = charAt(a, ++ia);
            }

            while ( Character.isSpaceChar(cb) || cb == '0' ) {
                if (cb == '0') {
                    nzb++;
                } else {
                    // only count consecutive zeroes
                    nzb = 0;
                }
                cb = charAt(b, ++ib);
            }

            // Process run of digits
            if (Character.isDigit(ca) && Character.isDigit(cb)) {
                // A zero result means equal digit runs; the loop then steps through those digits
                // one character at a time.
                result = compareRight(a.substring(ia), b.substring(ib));
                if (result != 0) {
                    return result;
                }
            }

            // Both strings end together. The difference in leading-zero counts from this last pass
            // breaks the tie.
            if (ca == '\0' && cb == '\0') {
                // The strings compare the same. Perhaps the caller
                // will want to call strcmp to break the tie.
                return nza - nzb;
            }

            // Non-digits, and a digit against a non-digit, compare by UTF-16 value.
            if (ca < cb) {
                return -1;
            } else if (ca > cb) {
                return +1;
            }

            ++ia; ++ib;
        }
    }
}
