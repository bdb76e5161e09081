/*
 * Pairs one SBP bank with the payment link its app should open.
 */
package com.evvotia.common.view.stages.bookingconfirmation.adapters

import com.evvotia.common.utils.sbp.SbpBank

class SbpAppItem(
    val bank: SbpBank,
    val sbpLink: String
)
