package com.evvotia.common.entity.order.data.room

/**Модель полиса из бд*/
data class OrderInsurancePolicyDataEntity(
    val pid: Long,
    val price: Double?,
    val passengerName: String?,
    val supplier: String?,
    val orderId: Long,
)
