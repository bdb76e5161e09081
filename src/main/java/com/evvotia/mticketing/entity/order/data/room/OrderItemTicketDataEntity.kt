package com.evvotia.mticketing.entity.order.data.room

import com.evvotia.mticketing.api18.model.Ticket
import com.evvotia.mticketing.model.data.storage.common.PropertyRoomConverter
import java.io.Serializable

/**
 * Сущность "Билет" (непосредственно запись в БД).
 *
 * @property id Уникальный идентификатор билета.
 * @property blankId Идентификатор бланка.
 * @property number Номер бланка.
 * @property index Номер билета.
 * @property price Стоимость билета.
 * @property priceInPoints Стоимость билета в баллах.
 * @property tariff Код тарифа.
 * @property code2d Двумерный штрих-код.
 * @property passengerId Уникальный идентификатор пассажира, которому принадлежит билет.
 * @property status Состояние билета.
 * @property seat Сведения о посадочном месте.
 * @property orderItemId Идентификатор строки заказа, к которой привязан данный билет.
 */
data class OrderItemTicketDataEntity(
    val id: Long,
    val blankId: Long,
    val number: String?,
    val index: Int,
    val price: Double,
    val priceInPoints: Int,
    val tariff: String?,
    val code2d: String?,
    val passengerId: Long,
    val status: Ticket.StatusEnum?,
    val seat: SeatDataEntity,
    val orderItemId: Long
) : Serializable {

    companion object {

        /**
         * Преобразователь для сохранения значений перечисления [Ticket.StatusEnum] в БД
         * и их извлечения.
         */
        class TicketStatusEnumConverter : PropertyRoomConverter<Ticket.StatusEnum, String> {

            /**
             * Stores the enum's value string rather than its constant name. Renaming a constant
             * keeps old rows readable, but changing a value does not.
             */
            override fun convertToDatabaseValue(entityProperty: Ticket.StatusEnum?): String? {
                return entityProperty?.value
            }

            /**
             * A null column stays null. Any other string is matched against the value of each
             * constant.
             */
            override fun convertToEntityProperty(databaseValue: String?): Ticket.StatusEnum? {
                if (databaseValue == null) {
                    return null
                }

                // This is a linear scan over the constants. A stored string that matches no
                // constant yields null rather than an exception.
                for (enum in Ticket.StatusEnum.values()) {
                    if (enum.value == databaseValue) {
                        return enum
                    }
                }

                return null
            }
        }
    }
}
