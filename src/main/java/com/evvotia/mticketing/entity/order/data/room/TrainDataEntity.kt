/*
 * Describes a suburban train run, with its departure and arrival events and its carriers, for
 * storage through property converters. The companion's nested converters turn the direction-group
 * enum and the carrier list into strings for the database, and turn those strings back into values
 * when an entity is read.
 */
package com.evvotia.mticketing.entity.order.data.room

import com.evvotia.mticketing.api18.model.Train
import com.evvotia.mticketing.model.data.storage.common.PropertyRoomConverter

/**
 * Сущность рейса пригорода
 */
data class TrainDataEntity(
    /**
     * Идентификатор
     */
    val id: String,
    /**
     * Номер рейса
     */
    val number: String,
    /**
     * Наименование рейса
     */
    val title: String,
    /**
     * Продолжительность рейса
     */
    val duration: Int,
    /**
     * Группа направления
     */
    val directionGroup: Train.DirectionGroupEnum?,
    /**
     * Данные по отправлению
     */
    val departure: TrainEventDataEntity,
    /**
     * Данные по прибытию
     */
    val arrival: TrainEventDataEntity,
    /**
     * Список перевозчиков
     */
    val carrier: MutableList<String>,
    /**
     * Время перед отправлением
     */
    val timeBeforeDeparture: Long
) {

    companion object {

        class DirectionGroupEnumConverter : PropertyRoomConverter<Train.DirectionGroupEnum, String> {

            /**
             * Stores the enum's value string, and a null direction group is stored as null.
             */
            override fun convertToDatabaseValue(entityProperty: Train.DirectionGroupEnum?): String? = entityProperty?.value

            override fun convertToEntityProperty(databaseValue: String?): Train.DirectionGroupEnum? =
                databaseValue?.let {
                    Train.DirectionGroupEnum.fromValue(it)
                }
        }

        class CarriersConverter : PropertyRoomConverter<MutableList<String>, String> {

            /**
             * The default joinToString separator is ", ", so ["A", "B"] is stored as "A, B".
             */
            override fun convertToDatabaseValue(entityProperty: MutableList<String>?): String? =
                entityProperty?.joinToString()

            override fun convertToEntityProperty(databaseValue: String?): MutableList<String>? =
                databaseValue?.split(",")?.map { it.trim() }?.toMutableList()
        }
    }
}
