/*
 * Wraps the data for each list row in a subtype that sets its view type when it is built. An
 * adapter can then choose a holder from type alone.
 */
package com.evvotia.mticketing.view.stages.trains.adapter

import com.evvotia.mticketing.domain.models.to50.TrainTripModel

sealed class TrainListItemModel(val type: TrainListHolderViewType) {

    data class TrainModel(val trainItem: TrainTripModel) : TrainListItemModel(TrainListHolderViewType.TRAIN_LIST_ITEM)
    data class RTimeHelperMessageViewModel(val foo: Boolean = false) : TrainListItemModel(TrainListHolderViewType.TIME_HELPER_MESSAGE)
    /**
     * Data-class equality compares the lambda reference, so two instances with different callbacks
     * are not equal.
     */
    data class ShowFullTrainListModel(var showAllTrainsFunc: () -> Unit) : TrainListItemModel(TrainListHolderViewType.SHOW_FULL_TRAIN_LIST_ITEM)

}
