package com.evvotia.common.entity.order.data.room

/**
 * Сущность станции (вокзала)
 */
data class StationDataEntity (
    /**
     * Код станции
     */
    val code: String,
    /**
     * Наименование
     */
    val name: String,
    val terminal: String
)
