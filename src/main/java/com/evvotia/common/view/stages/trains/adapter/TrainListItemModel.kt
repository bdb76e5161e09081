/*
 * Defines the closed set of row kinds a train list can hold. Each subclass passes a fixed
 * TrainListHolderViewType to the sealed parent, so a row's view type is read from type without
 * checking its class. Rows carry either display data or callbacks that the bound view invokes.
 */
package com.evvotia.common.view.stages.trains.adapter

import com.evvotia.common.domain.models.to50.TrainTripModel
import java.util.Date

sealed class TrainListItemModel(val type: TrainListHolderViewType) {
    data class TrainsTitleViewModel(val available: Boolean = false) :
        TrainListItemModel(TrainListHolderViewType.TRAINS_TITLE)

    /**
     * The showLuckySheet lambda takes part in the generated equals and hashCode, so two rows for
     * the same trip are equal only when they share the same callback instance.
     */
    data class TrainModel(
        val trainItem: TrainTripModel,
        val showLuckySheet: (Date, String) -> Unit
    ) : TrainListItemModel(TrainListHolderViewType.TRAIN_LIST_ITEM)

    data class RTimeHelperMessageViewModel(val foo: Boolean = false) :
        TrainListItemModel(TrainListHolderViewType.TIME_HELPER_MESSAGE)

    data class LowSpeedItemModel(val foo: Boolean = false) :
        TrainListItemModel(TrainListHolderViewType.LOW_SPEED_MESSAGE)

    /**
     * Unlike TrainModel's callback, this one accepts a nullable String.
     */
    data class SubscribeForDirectionModel(
        val subscriptionDate: Date,
        val showLuckySheet: (Date, String?) -> Unit,
    ) : TrainListItemModel(TrainListHolderViewType.SUBSCRIBE_FOR_DIRECTION_LIST_ITEM)

    /**
     * showAllTrainsFunc is a var, so the callback can be replaced after the row is built, which
     * also changes its equality.
     */
    data class ShowFullTrainListModel(var showAllTrainsFunc: (() -> Unit)) :
        TrainListItemModel(TrainListHolderViewType.SHOW_FULL_TRAIN_LIST_ITEM)
}
