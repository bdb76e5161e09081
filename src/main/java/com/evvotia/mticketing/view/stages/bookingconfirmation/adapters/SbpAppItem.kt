/*
 * Holds one bank together with the payment link that all rows of SbpAppAdapter share.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.adapters

import com.evvotia.mticketing.utils.sbp.SbpBank

class SbpAppItem(val bank: SbpBank, val sbpLink: String)
