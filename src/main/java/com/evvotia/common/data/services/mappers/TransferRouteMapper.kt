/*
 * Builds a TransferRouteModel for a journey with transfers. It uses the city and transfer-station
 * data carried on an ErrorMessage, together with the selected date passed in. City names are
 * formatted through MvpStringFormatter.formatCityCase, and the date is stored as given, including
 * null.
 */
package com.evvotia.common.data.services.mappers

import com.evvotia.common.domain.models.TransferRouteModel
import com.evvotia.common.domain.models.TransferStationModel
import com.evvotia.common.model.common.ErrorMessage
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import java.util.Date

class TransferRouteMapper {

    fun mapTransferRoute(
        data: ErrorMessage,
        selectedDate: Date?
    ): TransferRouteModel {
        return TransferRouteModel().apply {
            this.date = selectedDate

            this.from = MvpStringFormatter.formatCityCase(data.departureCity?.name.defaultValueIfNull())
            this.to = MvpStringFormatter.formatCityCase(data.arrivalCity?.name.defaultValueIfNull())

            // The list is created before the loop so that the !! below cannot fail. A missing
            // transferStations list leaves it empty.
            this.transferStations = arrayListOf()
            data.transferStations?.forEach {
                this.transferStations!!.add(
                    TransferStationModel().apply {
                        // A null station entry still adds a model, with every field null. The
                        // API's minimum arrival wait is stored as minTransferTimeSeconds.
                        this.code = it?.code
                        this.name = it?.name
                        this.minTripTimeSeconds = it?.minTripTimeSeconds
                        this.minTransferTimeSeconds = it?.minArrivalWaitTimeSeconds
                    }
                )
            }
        }
    }
}
