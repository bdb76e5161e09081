/*
 * Converts domain wagon enums back to API Wagon enums: VIP status, wagon type and service.
 * Unmatched VIP statuses and wagon types, and null, become null.
 */
package com.evvotia.mticketing.data.services.mappers.to50

import com.evvotia.mticketing.api18.model.Wagon
import com.evvotia.mticketing.domain.models.to50.WagonModel

object WagonModelMapper {

    /**
     * Only the quadro and double VIP statuses have an API value.
     */
    fun map(vipStatus: WagonModel.VipStatus?) = when(vipStatus) {
            WagonModel.VipStatus.VIP_QUADRO -> Wagon.VipEnum.QUADRO
            WagonModel.VipStatus.VIP_DOUBLE -> Wagon.VipEnum.DOUBLE
            else -> null
        }

    /**
     * Six wagon types are mapped; any other value gives null.
     */
    fun map(type: WagonModel.Type?) = when (type) {
            WagonModel.Type.COUPE -> Wagon.TypeEnum.COUPE
            WagonModel.Type.RESERVED -> Wagon.TypeEnum.RESERVED
            WagonModel.Type.SEDENTARY -> Wagon.TypeEnum.SEDENTARY
            WagonModel.Type.SOFT -> Wagon.TypeEnum.SOFT
            WagonModel.Type.LUX -> Wagon.TypeEnum.LUX
            WagonModel.Type.COACH -> Wagon.TypeEnum.COACH
            else -> null
        }

    /**
     * This when has no else branch, so adding a WagonModel.Service constant needs a branch here.
     * MEALS is the one constant whose API name differs: it becomes ADDITIONAL_MEALS.
     */
    fun map(service: WagonModel.Service?)= when (service) {
            null -> null
            WagonModel.Service.LUGGAGE_IN_BAGGAGE_ROOM -> Wagon.ServicesEnum.LUGGAGE_IN_BAGGAGE_ROOM
            WagonModel.Service.EXTRA_HAND_LUGGAGE -> Wagon.ServicesEnum.EXTRA_HAND_LUGGAGE
            WagonModel.Service.MEALS -> Wagon.ServicesEnum.ADDITIONAL_MEALS
            WagonModel.Service.PET_TRANSPORTATION -> Wagon.ServicesEnum.PET_TRANSPORTATION
            WagonModel.Service.FEE_REFUND_SERVICE -> Wagon.ServicesEnum.FEE_REFUND_SERVICE
            WagonModel.Service.CONDITION -> Wagon.ServicesEnum.CONDITION
            WagonModel.Service.BEDDING -> Wagon.ServicesEnum.BEDDING
            WagonModel.Service.EATING -> Wagon.ServicesEnum.EATING
            WagonModel.Service.MF -> Wagon.ServicesEnum.MF
            WagonModel.Service.TV -> Wagon.ServicesEnum.TV
            WagonModel.Service.TRANSFER -> Wagon.ServicesEnum.TRANSFER
            WagonModel.Service.NEWSPAPPER -> Wagon.ServicesEnum.NEWSPAPPER
            WagonModel.Service.HYGKIT -> Wagon.ServicesEnum.HYGKIT
            WagonModel.Service.WIFI -> Wagon.ServicesEnum.WIFI
        }
}
