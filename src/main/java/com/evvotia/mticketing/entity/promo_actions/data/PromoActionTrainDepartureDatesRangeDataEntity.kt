package com.evvotia.mticketing.entity.promo_actions.data

/**
 * Период возможного отправления из информации о рекламной акции.
 */
data class PromoActionTrainDepartureDatesRangeDataEntity(
        /** Начальная дата периода для отправления */
        val from: Long? = null,
        /** Конечная дата периода для отправления */
        val to: Long? = null
)
