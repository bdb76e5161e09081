package com.evvotia.mticketing.entity.order.data.room

import com.evvotia.mticketing.api18.model.Scheme
import com.evvotia.mticketing.model.data.storage.common.PropertyRoomConverter

/**
 * Сущность "Сведения о схеме вагона".
 *
 * @property code Идентификатор.
 * @property direction Направление вагона.
 */
data class SchemeDataEntity(
    val code: String?,
    val direction: Scheme.MovementDirectionEnum?
) {

    companion object {

        /**
         * Преобразователь для сохранения значений перечисления [Scheme.MovementDirectionEnum] в БД
         * и их извлечения.
         */
        class SchemeDirectionEnumConverter :
            PropertyRoomConverter<Scheme.MovementDirectionEnum, String> {

            /**
             * The direction is kept as its value string, so existing rows stay readable only while
             * those values remain unchanged.
             */
            override fun convertToDatabaseValue(entityProperty: Scheme.MovementDirectionEnum?): String? {
                return entityProperty?.value
            }

            override fun convertToEntityProperty(databaseValue: String?): Scheme.MovementDirectionEnum? {
                // Null bypasses fromValue, which therefore only receives non-null strings.
                if (databaseValue == null) {
                    return null
                }

                return Scheme.MovementDirectionEnum.fromValue(databaseValue)
            }
        }
    }
}
