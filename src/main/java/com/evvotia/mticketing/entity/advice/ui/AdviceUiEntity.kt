/*
 * Parcelable advice model with the same fields as the domain one; @Parcelize generates its
 * parceling code.
 */
package com.evvotia.mticketing.entity.advice.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdviceUiEntity(

    val id: Long = 0L,
    val header: String?,
    val shortDescription: String?,
    val fullDescription: String?,
    val isShown: Boolean,
    val priority: Int?

) : Parcelable
