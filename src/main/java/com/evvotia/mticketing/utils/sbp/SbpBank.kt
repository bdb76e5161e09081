/*
 * One bank entry from the asset; icon is set only once its app is found installed.
 */
package com.evvotia.mticketing.utils.sbp

import android.graphics.drawable.Drawable

class SbpBank(
    val bankName: String,
    val logoURL: String,
    val schema: String,
    val package_name: String,
    var icon: Drawable? = null) {
}
