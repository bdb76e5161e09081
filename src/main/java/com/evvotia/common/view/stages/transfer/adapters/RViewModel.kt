/*
 * Models the rows of the transfer-stations list: each subclass passes its TransferStationsViewType
 * to the sealed base, and TransferStationsAdapter uses that enum's ordinal as the RecyclerView
 * view type.
 */
package com.evvotia.common.view.stages.transfer.adapters

import com.evvotia.common.domain.models.TransferStationModel

sealed class RViewModel(val type: TransferStationsViewType) {
    class RTransferTextViewModel : RViewModel(TransferStationsViewType.TRANSFER_TEXT)
    data class RStationsTitleViewModel(val text: String) : RViewModel(TransferStationsViewType.STATIONS_TITLE)
    /**
     * Quick and other station rows carry identical data; only the view type, and therefore the
     * inflated layout, tells them apart.
     */
    data class RQuickStationsViewModel(val stationViewModel: TransferStationModel,
                                       val stationClickListener: ((TransferStationModel) -> Unit)?) : RViewModel(TransferStationsViewType.QUICK_STATIONS)
    data class ROtherStationsViewModel(val stationViewModel: TransferStationModel,
                                       val stationClickListener: ((TransferStationModel) -> Unit)?) : RViewModel(TransferStationsViewType.OTHER_STATIONS)
}
