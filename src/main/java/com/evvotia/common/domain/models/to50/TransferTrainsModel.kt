package com.evvotia.common.domain.models.to50

import java.io.Serializable

class TransferTrainsModel : Serializable {
    var transferTimeSeconds: Long = 0
    var tripTimeSeconds: Long = 0
    var minPrice: Double = 0.toDouble()
    /**
     * The getter hands back the same list that was set.
     */
    private var trainsList: List<out TrainTripModel>? = null

    var trains: List<TrainTripModel>? set(trainsList) {
        this.trainsList = trainsList
    }

    get() {
        return trainsList
    }
}
