/*
 * Recognises train brand names by matching each brand case-insensitively against both its Cyrillic
 * and its Latin spelling. Null or empty input always yields false, because TextUtils.isEmpty is
 * checked before any comparison.
 */
package com.evvotia.common.view.utils

import android.text.TextUtils

object TrainHelper {
    fun isSapsan(brand: String?): Boolean {
        return !TextUtils.isEmpty(brand) && (brand.equals("сапсан", ignoreCase = true) || brand.equals("SAPSAN", ignoreCase = true))
    }

    fun isLastochka(brand: String?): Boolean {
        return !TextUtils.isEmpty(brand) && (brand.equals("ласточка", ignoreCase = true) || brand.equals("LASTOCHKA", ignoreCase = true))
    }

    fun isAllegro(brand: String?): Boolean {
        return !TextUtils.isEmpty(brand) && (brand.equals("аллегро", ignoreCase = true) || brand.equals("ALLEGRO", ignoreCase = true))
    }

    fun isStrizh(brand: String?): Boolean {
        return !TextUtils.isEmpty(brand) && (brand.equals("стриж", ignoreCase = true) || brand.equals("STRIZH", ignoreCase = true))
    }

    /**
     * True for either of the first two brands, e.g. "SAPSAN" or "ласточка"; an empty brand fails
     * both checks.
     */
    fun isSapsanOrLastochka(brand: String?): Boolean {
        return isSapsan(brand) || isLastochka(brand)
    }
}
