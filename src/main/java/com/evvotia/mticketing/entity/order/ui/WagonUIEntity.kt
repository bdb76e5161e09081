package com.evvotia.mticketing.entity.order.ui

import com.evvotia.mticketing.api18.model.Scheme
import com.evvotia.mticketing.api18.model.Wagon

/**
 * A plain class, compared by reference. String fields default to empty rather than null, so check
 * emptiness; type, vip, schemeCode and movementDirection default to null.
 */
class WagonUIEntity(
    val number: String = "", // Номер вагона в составе поезда
    val type: Wagon.TypeEnum? = null,
    val displayType: String = "", // тип вагона пассажира на экран
    val owner: String = "", // владелец
    val twoStorey: Boolean = false, // двухэтажный ?
    val suburban: Boolean = false, // пригородное сообщение
    val animals: Boolean = false, // перевозка животных
    val vip: Wagon.VipEnum? = null, // вип вагон
    val serviceClass: String = "", // класс обслуживания
    val serviceClassByUFS: String = "", // класс обслуживания по шпр
    val interServiceClass: String = "", // интерьеры обслуживания
    val description: String = "", // доступные услуги
    val schemeCode: String? = null, // код схемы пассажирского вагона
    val movementDirection: Scheme.MovementDirectionEnum? = null, // двухстороняя или односторонняя нумерация
)
