/*
 * Names the kinds of rows a train list can mix, from messages to subscribe rows.
 */
package com.evvotia.common.view.stages.trains.adapter

enum class TrainListHolderViewType {
    TIME_HELPER_MESSAGE,
    TRAINS_TITLE,
    LOW_SPEED_MESSAGE,
    TRAIN_LIST_ITEM,
    SHOW_FULL_TRAIN_LIST_ITEM,
    SUBSCRIBE_FOR_DIRECTION_LIST_ITEM,
}
