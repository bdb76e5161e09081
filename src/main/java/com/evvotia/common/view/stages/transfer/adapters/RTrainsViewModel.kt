/*
 * Models the rows of the transfer-trains list as a sealed hierarchy in which each subclass fixes
 * its own TransferTrainsViewType.
 */
package com.evvotia.common.view.stages.transfer.adapters

import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.TransferTrainsModel

sealed class RTrainsViewModel(val type: TransferTrainsViewType) {
    class RTransferTextViewModel : RTrainsViewModel(TransferTrainsViewType.TRANSFER_TEXT)

    /**
     * Both listeners are nullable, so a row can be built without click handling; the button
     * listener receives a list of TrainTripModel rather than the pair.
     */
    data class RTrainsPairViewModel(val trainPair: TransferTrainsModel,
                                    val layoutClickListener: ((TransferTrainsModel) -> Unit)?,
                                    val aboutTrainsButtonClickListener: ((List<TrainTripModel>) -> Unit)?
    ) : RTrainsViewModel(TransferTrainsViewType.TRAIN_PAIR)
}
