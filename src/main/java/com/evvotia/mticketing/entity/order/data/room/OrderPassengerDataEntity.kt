package com.evvotia.mticketing.entity.order.data.room

import com.evvotia.mticketing.api18.model.Passenger
import com.evvotia.mticketing.entity.passenger.data.room.DocumentDataEntity
import com.evvotia.mticketing.entity.passenger.data.room.LoyaltyCardDataEntity
import com.evvotia.mticketing.model.data.storage.common.PropertyRoomConverter
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Сущность "Пассажир" (непосредственно запись в БД).
 *
 * @property id Уникальный идентификатор пассажира.
 * @property lastName Фамилия.
 * @property firstName Имя.
 * @property middleName Отчество.
 * @property isDeleted Признак удаления.
 * @property isDebugOnly Признак "Пассажир доступен только в отладочной версии".
 * @property gender Пол.
 * @property birthDate Дата рождения.
 * @property updateDate Дата обновления записи о пассажире.
 * @property isCorporate Признак корпоративного пассажира
 * @property document Документ, удостоверяющий личность.
 * @property loyaltyCard Карта лояльности.
 * @property orderId Идентификатор заказа.
 */
data class OrderPassengerDataEntity(
    val id: Long,
    val lastName: String,
    val firstName: String,
    val middleName: String?,
    val isDeleted: Boolean,
    val isDebugOnly: Boolean,
    val gender: Passenger.GenderEnum?,
    val birthDate: LocalDate?,
    val updateDate: DateTime?,
    val isCorporate: Boolean,
    val document: DocumentDataEntity,
    val loyaltyCard: LoyaltyCardDataEntity?,
    val orderId: Long
) {

    companion object {

        /**
         * Преобразователь для сохранения значений перечисления [Passenger.GenderEnum] в БД
         * и их извлечения.
         */
        class PassengerGenderEnumConverter : PropertyRoomConverter<Passenger.GenderEnum, String> {

            /**
             * Persists the gender's value string. A null gender is stored as null.
             */
            override fun convertToDatabaseValue(entityProperty: Passenger.GenderEnum?): String? {
                return entityProperty?.value
            }

            override fun convertToEntityProperty(databaseValue: String?): Passenger.GenderEnum? {
                // Null is answered here, so fromValue is only ever called with a non-null string.
                if (databaseValue == null) {
                    return null
                }

                // Reading a row back depends on each constant keeping the value it had when the
                // row was written. What happens with an unrecognised string is left to fromValue.
                return Passenger.GenderEnum.fromValue(databaseValue)
            }
        }
    }
}
