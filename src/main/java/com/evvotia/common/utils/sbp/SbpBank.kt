/*
 * A bank entry parsed by Gson, with package_name mapped to packageName. The icon stays null until
 * SBPBanks finds the app installed.
 */
package com.evvotia.common.utils.sbp

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName

data class SbpBank(
    val bankName: String,
    val logoURL: String,
    val schema: String,
    @SerializedName("package_name")
    val packageName: String,
    val webClientUrl: String,
    val isWebClientActive: Boolean,
    val isDrActive: Boolean,
    var icon: Drawable? = null
)
