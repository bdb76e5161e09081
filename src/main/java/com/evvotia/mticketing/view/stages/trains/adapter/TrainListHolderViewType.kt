/*
 * Lists the three kinds of row the train list can show.
 */
package com.evvotia.mticketing.view.stages.trains.adapter

enum class TrainListHolderViewType {
    TIME_HELPER_MESSAGE,
    TRAIN_LIST_ITEM,
    SHOW_FULL_TRAIN_LIST_ITEM;
}
