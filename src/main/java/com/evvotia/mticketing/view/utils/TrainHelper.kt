/*
 * Recognises train brands by name. Each check ignores case, accepts either the Cyrillic or the
 * Latin spelling, and returns false for a null or empty brand.
 */
package com.evvotia.mticketing.view.utils

import android.text.TextUtils

object TrainHelper {
    fun isSapsan(brand: String?): Boolean =
        if (!TextUtils.isEmpty(brand)) {
            brand.equals("сапсан", true) || brand.equals("SAPSAN", true)
        } else false

    fun isAllegro(brand: String?): Boolean =
        if (!TextUtils.isEmpty(brand)) {
            brand.equals("аллегро", true) || brand.equals("ALLEGRO", true)
        } else false

    fun isStrizh(brand: String?): Boolean =
        if (!TextUtils.isEmpty(brand)) {
            brand.equals("стриж", true) || brand.equals("STRIZH", true)
        } else false
}
