/*
 * Converts nullable domain wagon enums (type, service and VIP status) into the matching api18
 * model enums, with one overloaded map per enum. Each overload is a pure lookup with no shared
 * state. Type and VipStatus return null both for null input and for any constant they do not list.
 */
package com.evvotia.common.data.services.mappers.to50

import com.evvotia.common.api18.model.Wagon
import com.evvotia.common.domain.models.to50.WagonModel

object WagonModelMapper {

    fun map(type: WagonModel.Type?): Wagon.TypeEnum? = when (type) {
        WagonModel.Type.COUPE -> Wagon.TypeEnum.COUPE
        WagonModel.Type.RESERVED -> Wagon.TypeEnum.RESERVED
        WagonModel.Type.SEDENTARY -> Wagon.TypeEnum.SEDENTARY
        WagonModel.Type.SOFT -> Wagon.TypeEnum.SOFT
        WagonModel.Type.LUX -> Wagon.TypeEnum.LUX
        WagonModel.Type.COACH -> Wagon.TypeEnum.COACH
        else -> null
    }

    /**
     * This when has no else branch, so it must name every Service constant; adding one to
     * WagonModel.Service will not compile until it gets a mapping here. MEALS maps to
     * ADDITIONAL_MEALS, the one entry whose name differs.
     */
    fun map(service: WagonModel.Service?): Wagon.ServicesEnum? = when (service) {
        WagonModel.Service.CONDITION -> Wagon.ServicesEnum.CONDITION
        WagonModel.Service.BEDDING -> Wagon.ServicesEnum.BEDDING
        WagonModel.Service.EATING -> Wagon.ServicesEnum.EATING
        WagonModel.Service.MF -> Wagon.ServicesEnum.MF
        WagonModel.Service.TV -> Wagon.ServicesEnum.TV
        WagonModel.Service.TRANSFER -> Wagon.ServicesEnum.TRANSFER
        WagonModel.Service.NEWSPAPPER -> Wagon.ServicesEnum.NEWSPAPPER
        WagonModel.Service.HYGKIT -> Wagon.ServicesEnum.HYGKIT
        WagonModel.Service.WIFI -> Wagon.ServicesEnum.WIFI
        WagonModel.Service.EXTRA_HAND_LUGGAGE -> Wagon.ServicesEnum.EXTRA_HAND_LUGGAGE
        WagonModel.Service.LUGGAGE_IN_BAGGAGE_ROOM -> Wagon.ServicesEnum.LUGGAGE_IN_BAGGAGE_ROOM
        WagonModel.Service.PET_TRANSPORTATION -> Wagon.ServicesEnum.PET_TRANSPORTATION
        WagonModel.Service.FEE_REFUND_SERVICE -> Wagon.ServicesEnum.FEE_REFUND_SERVICE
        WagonModel.Service.MEALS -> Wagon.ServicesEnum.ADDITIONAL_MEALS
        null -> null
    }

    /**
     * The VIP_ prefix is dropped, so VIP_DOUBLE becomes DOUBLE; any other status, and null, gives
     * null.
     */
    fun map(vipStatus: WagonModel.VipStatus?): Wagon.VipEnum? = when (vipStatus) {
        WagonModel.VipStatus.VIP_DOUBLE -> Wagon.VipEnum.DOUBLE
        WagonModel.VipStatus.VIP_QUADRO -> Wagon.VipEnum.QUADRO
        else -> null
    }
}
