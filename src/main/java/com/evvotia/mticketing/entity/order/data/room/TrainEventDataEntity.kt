package com.evvotia.mticketing.entity.order.data.room

import com.evvotia.mticketing.api18.model.TrainEvent
import com.evvotia.mticketing.model.data.storage.common.PropertyRoomConverter
import org.joda.time.DateTime

/**
 * Сущность события рейса пригорода
 */
data class TrainEventDataEntity(
    /**
     * Название города
     */
    val city: String,
    /**
     * Данные по станции
     */
    val station: StationDataEntity?,
    /**
     * Дата
     */
    var date: DateTime,
    /**
     * Смещение времени
     */
    val timeOffset: String,
    /**
     * Тип смещения timeOffset: относительно местного или МСК времени
     */
    val timeOffsetType: TrainEvent.TimeOffsetTypeEnum,
    /**
     * Рассчитанное смещение для времени по местному поясу
     */
    val localOffset: String,
    /**
     * Рассчитанное смещение для времени по МСК
     */
    val moscowOffset: String
) {
    companion object {

        /**
         * Stores the offset type by its value string rather than the enum name. A null type is
         * written as null and read back as null.
         */
        class TimeOffsetTypeEnumConverter : PropertyRoomConverter<TrainEvent.TimeOffsetTypeEnum, String> {

            override fun convertToDatabaseValue(entityProperty: TrainEvent.TimeOffsetTypeEnum?): String? = entityProperty?.value

            /**
             * The stored string is passed to fromValue, so it should be one that value produced.
             */
            override fun convertToEntityProperty(databaseValue: String?): TrainEvent.TimeOffsetTypeEnum? =
                databaseValue?.let {
                    TrainEvent.TimeOffsetTypeEnum.fromValue(it)
                }
        }
    }
}
