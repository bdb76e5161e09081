/*
 * Keeps an in-memory flag for the non-refundable seats info dialog, true by default.
 */
package com.evvotia.mticketing.model.data.storage.memory

class CommonStorage {
    var isShowNonRefundableSeatsInfoDialog: Boolean = true
}
