/*
 * Helpers for inflating a layout into a parent, comparing Joda `DateTime` values on only the
 * fields a format mask selects, and converting between pixels and density units. Every date
 * comparison formats both values with the same mask and compares the resulting digit strings as
 * integers. The two range checks are built from those comparisons.
 */
package com.evvotia.mticketing.view.utils

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import org.joda.time.DateTime

fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    // Passing `false` for attachToRoot gives the view the parent's layout params without adding
    // it, so the caller decides when to attach it.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun DateTime.isAfter(compared: DateTime, comparedMask: String): Boolean {
    // With mask "HHmm", 9:05 becomes 905 and 14:30 becomes 1430, so 9:05 is not after 14:30. The
    // mask must yield only digits that fit in an `Int`, or `toInt` throws `NumberFormatException`.
    return this.toString(comparedMask).toInt() > compared.toString(comparedMask).toInt()
}

fun DateTime.isBefore(compared: DateTime, comparedMask: String): Boolean {
    return this.toString(comparedMask).toInt() < compared.toString(comparedMask).toInt()
}

fun DateTime.isEqual(compared: DateTime, comparedMask: String): Boolean {
    return this.toString(comparedMask).toInt() == compared.toString(comparedMask).toInt()
}

fun DateTime.isNotEqual(compared: DateTime, comparedMask: String): Boolean {
    return this.toString(comparedMask).toInt() != compared.toString(comparedMask).toInt()
}

// проверяет, лежит ли дата строго между параметрами, !!!по маске!!!
// границы не включаются
fun DateTime.isBetween(left: DateTime, right: DateTime, comparedMask: String): Boolean {
    return this.isAfter(left, comparedMask) && this.isBefore(right, comparedMask)
}

// проверяет с  включительными границами
fun DateTime.isBetweenIncludeBoundary(
    left: DateTime,
    right: DateTime,
    comparedMask: String
): Boolean =
    (this.isAfter(left, comparedMask) || this.isEqual(left, comparedMask)) &&
            (this.isBefore(right, comparedMask) || (this.isEqual(right, comparedMask)))

fun Int.toPx(): Int {
    // Uses the system display density, so at density 2.0, 10 becomes 20; `toInt` truncates any
    // fraction.
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

fun Int.toDp(): Int {
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}
