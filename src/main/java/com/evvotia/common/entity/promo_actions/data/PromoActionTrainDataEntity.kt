/*
 * Describes one train offered in a promo action and supplies three converters that store lists of
 * such offers, of Long values and of Joda DateTime values as single JSON strings. Each converter
 * returns null for null input in both directions. Otherwise it builds a new Gson per call and
 * passes a TypeToken, so the list's element type survives generic erasure.
 */
package com.evvotia.common.entity.promo_actions.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvotia.common.model.data.storage.common.PropertyRoomConverter
import org.joda.time.DateTime

/**
 * Only departureStation is declared non-null; every other field, including the id, may be missing.
 */
data class PromoActionTrainDataEntity(
    val id: Int?,
    val promoActionId: Long?,

    val number: String?,
    val wagonType: String?,

    val departureStation: String,
    val arrivalStation: String?,

    val additionalInfo: String?,
    val minimumPrice: String?,

    val departureDates: List<Long>?,
    val departureDatesRanges: List<String>?
){

    companion object {
        class DateTimeConverter : PropertyRoomConverter<List<DateTime>?, String?> {

            override fun convertToDatabaseValue(entityProperty: List<DateTime>?): String? {
                // Null stays null rather than becoming the JSON text null, so nothing is written
                // for an absent list.
                if (entityProperty == null) return null

                return Gson().toJson(entityProperty, object : TypeToken<List<DateTime>>() {}.type)
            }

            override fun convertToEntityProperty(databaseValue: String?): List<DateTime>? {
                if (databaseValue == null) return null

                return Gson().fromJson(databaseValue, object : TypeToken<List<DateTime>>() {}.type)
            }
        }

        class LongConverter : PropertyRoomConverter<List<Long>?, String?> {

            override fun convertToDatabaseValue(entityProperty: List<Long>?): String? {
                if (entityProperty == null) return null

                return Gson().toJson(entityProperty, object : TypeToken<List<Long>>() {}.type)
            }

            override fun convertToEntityProperty(databaseValue: String?): List<Long>? {
                if (databaseValue == null) return null

                // The Long token matters: with a raw List, Gson would parse [5] as the Double 5.0,
                // while here it yields 5L.
                return Gson().fromJson(databaseValue, object : TypeToken<List<Long>>() {}.type)
            }
        }

        class PromoActionTrainConverter :
            PropertyRoomConverter<List<PromoActionTrainDataEntity>?, String?> {

            override fun convertToDatabaseValue(entityProperty: List<PromoActionTrainDataEntity>?): String? {
                if (entityProperty == null) return null

                // Each entity's own list fields are written inline as nested JSON arrays, not
                // through LongConverter.
                return Gson().toJson(
                    entityProperty,
                    object : TypeToken<List<PromoActionTrainDataEntity>>() {}.type
                )
            }

            override fun convertToEntityProperty(databaseValue: String?): List<PromoActionTrainDataEntity>? {
                if (databaseValue == null) return null

                return Gson().fromJson(
                    databaseValue,
                    object : TypeToken<List<PromoActionTrainDataEntity>>() {}.type
                )
            }
        }
    }
}
