/*
 * Keeps an in-memory flag, true by default, for showing the non-refundable seats info dialog.
 */
package com.evvotia.common.model.data.storage.memory

class CommonStorage {

    var isShowNonRefundableSeatsInfoDialog = true
}
