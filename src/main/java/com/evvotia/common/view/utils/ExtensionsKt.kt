/*
 * Adds Kotlin extensions for inflating layouts, comparing Joda DateTimes through a format mask,
 * and converting between dp and px. Each comparison formats both values with the mask, parses the
 * text as an Int and compares the numbers. The mask must therefore give only digits, ordered from
 * the largest unit down, for example "yyyyMMdd".
 */
@file:JvmName("ExtensionsKt")

package com.evvotia.common.view.utils

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.joda.time.DateTime

fun ViewGroup.inflate(layoutRes: Int): View {
	// Passing the parent with attachToRoot false applies the parent's layout params but does not
	// add the view.
	return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun DateTime.isAfter(compared: DateTime, comparedMask: String):Boolean {
	// A mask that produces non-digit text makes parseInt throw NumberFormatException.
	return	Integer.parseInt(this.toString(comparedMask)) > Integer.parseInt(compared.toString(comparedMask))
}

fun DateTime.isBefore(compared: DateTime, comparedMask: String):Boolean {
	return Integer.parseInt(this.toString(comparedMask)) < Integer.parseInt(compared.toString(comparedMask))
}

/**
 * Both bounds are exclusive. A value equal to either bound gives false.
 */
fun DateTime.isBetween(left: DateTime, right: DateTime, comparedMask: String):Boolean  {
	return isAfter(left, comparedMask) && isBefore(right, comparedMask)
}

fun DateTime.isBetweenIncludeBoundary(
	left: DateTime,
	right: DateTime,
	comparedMask: String
): Boolean  {
	return (isAfter(left, comparedMask) || isEqual(left, comparedMask)) && (isBefore(right, comparedMask) || isEqual(right, comparedMask))
}

fun DateTime.isEqual(compared: DateTime, comparedMask: String):Boolean  {
	return Integer.parseInt(this.toString(comparedMask)) == Integer.parseInt(compared.toString(comparedMask))
}

fun DateTime.isNotEqual(compared: DateTime, comparedMask: String): Boolean  {
	return Integer.parseInt(this.toString(comparedMask)) != Integer.parseInt(compared.toString(comparedMask))
}

/**
 * Both conversions use the system display density and truncate. For example, with density 2.0, 45
 * px becomes 22 dp.
 */
fun Int.toDp():Int = (this / Resources.getSystem().displayMetrics.density).toInt()
fun Int.toPx():Int = (this * Resources.getSystem().displayMetrics.density).toInt()
