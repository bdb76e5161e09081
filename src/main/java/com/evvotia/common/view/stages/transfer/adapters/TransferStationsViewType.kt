/*
 * Lists the kinds of rows a transfer stations list can show.
 */
package com.evvotia.common.view.stages.transfer.adapters

enum class TransferStationsViewType {
    TRANSFER_TEXT, STATIONS_TITLE, QUICK_STATIONS, OTHER_STATIONS
}
