package com.evvotia.mticketing.entity.promo_actions.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvotia.mticketing.model.data.storage.common.PropertyRoomConverter
import org.joda.time.DateTime

/**
 * Поезд из информации о рекламной акции.
 */
data class PromoActionTrainDataEntity(
    /** Идентификатор*/
    val id: Int?,
    /** Идентификатор рекламной акции, к которой относится поезд.*/
    val promoActionId: Long?,
    /** Номер поезда*/
    val number: String?,
    /** Категория вагона */
    val wagonType: String?,
    /** Станция отбытия*/
    val departureStation: String,
    /** Станция прибытия*/
    val arrivalStation: String?,
    /** Доп. информация*/
    val additionalInfo: String?,
    /** Минимальная стоимость.*/
    val minimumPrice: String?,
    /** Список дат отправления.*/
    val departureDates: List<Long>?,
    /** Список диапазонов дат, в которые можно отправиться.*/
    val departureDatesRanges: List<String>?


    ) {

    companion object {
        /** Хранит список дат в БД в виде JSON. */
        class DateTimeConverter : PropertyRoomConverter<List<DateTime?>, String> {

            /**
             * A null list is stored as null rather than as an empty JSON array, and a null column
             * reads back as null.
             */
            override fun convertToDatabaseValue(entityProperty: List<DateTime?>?) =
                entityProperty?.let {
                    Gson().toJson(entityProperty, object : TypeToken<List<DateTime?>>() {}.type)
                }

            override fun convertToEntityProperty(
                databaseValue: String?
            ): List<DateTime>? =
                databaseValue?.let {
                    // Without this TypeToken Gson has no element type, so the list would hold
                    // generic maps instead of DateTime.
                    Gson().fromJson(databaseValue, object : TypeToken<List<DateTime>>() {}.type)
                }
        }

        /** Хранит список чисел в БД в виде JSON. */
        class LongConverter : PropertyRoomConverter<List<Long?>, String> {

            override fun convertToDatabaseValue(entityProperty: List<Long?>?) =
                entityProperty?.let {
                    Gson().toJson(entityProperty, object : TypeToken<List<Long?>>() {}.type)
                }

            override fun convertToEntityProperty(
                databaseValue: String?
            ): List<Long>? = databaseValue?.let {
                // The TypeToken subclass keeps the element type at run time. With a raw List, Gson
                // would read the numbers back as Double instead of Long.
                Gson().fromJson(
                    databaseValue,
                    object : TypeToken<List<Long>>() {}.type
                )
            }
        }

        /** Хранит список поездов в БД в виде JSON. */
        class PromoActionTrainConverter : PropertyRoomConverter<List<PromoActionTrainDataEntity>, String> {

            override fun convertToDatabaseValue(entityProperty: List<PromoActionTrainDataEntity>?) =
                    entityProperty?.let { Gson().toJson(it, object : TypeToken<List<PromoActionTrainDataEntity>>() {}.type) }

            /**
             * The TypeToken ties the result to the declared element type, so each train is rebuilt
             * from its JSON fields.
             */
            override fun convertToEntityProperty(
                    databaseValue: String?
            ) = databaseValue?.let { Gson().fromJson<List<PromoActionTrainDataEntity>>(databaseValue, object : TypeToken<List<PromoActionTrainDataEntity>>() {}.type) }
        }
    }
}
