package com.evvotia.mticketing.entity.order.data.room

import java.io.Serializable

/**
 * Сущность "Посадочное место".
 *
 * @property number Номер.
 * @property layer Ярус.
 * @property description Описание места.
 */
data class SeatDataEntity(
    val number: String,
    val layer: String,
    val description: String
) : Serializable
