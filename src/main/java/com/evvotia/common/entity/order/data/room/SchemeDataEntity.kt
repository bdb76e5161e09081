/*
 * Pairs a scheme code with its movement direction. A nested converter turns the direction enum
 * into its string value for storage and back again.
 */
package com.evvotia.common.entity.order.data.room

import com.evvotia.common.api18.model.Scheme
import com.evvotia.common.model.data.storage.common.PropertyRoomConverter

data class SchemeDataEntity(
    val code: String?,
    val direction: Scheme.MovementDirectionEnum?
) {

    companion object {
        class SchemeDirectionEnumConverter : PropertyRoomConverter<Scheme.MovementDirectionEnum?, String?> {
            override fun convertToDatabaseValue(entityProperty: Scheme.MovementDirectionEnum?): String? {
                return entityProperty?.value
            }

            override fun convertToEntityProperty(databaseValue: String?): Scheme.MovementDirectionEnum? {
                // A null column stays null. A non-null string goes through
                // MovementDirectionEnum.fromValue, which mirrors the value written by
                // convertToDatabaseValue.
                return databaseValue?.let {
                    Scheme.MovementDirectionEnum.fromValue(databaseValue)
                }
            }
        }
    }
}
