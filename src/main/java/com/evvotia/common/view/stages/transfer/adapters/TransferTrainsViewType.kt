/*
 * Lists the kinds of rows in the transfer trains list.
 */
package com.evvotia.common.view.stages.transfer.adapters

enum class TransferTrainsViewType {
    TRANSFER_TEXT, TRAIN_PAIR
}
