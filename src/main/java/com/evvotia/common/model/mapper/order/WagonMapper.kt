/*
 * Converts an API Wagon into the WagonDataEntity stored by Room. Most fields fall back through
 * defaultValueIfNull, and the nested Scheme goes through the nullable toData extension.
 */
package com.evvotia.common.model.mapper.order

import com.evvotia.common.api18.model.Scheme
import com.evvotia.common.api18.model.Wagon
import com.evvotia.common.entity.order.data.room.SchemeDataEntity
import com.evvotia.common.entity.order.data.room.WagonDataEntity
import com.evvotia.common.mvp.common.defaultValueIfNull

object WagonMapper {

    /**
     * type and vip are passed through unchanged. isIsSpecialSaleMode is compared with true, so
     * both null and false give false. A null scheme stays null.
     */
    fun mapToData(wagon: Wagon): WagonDataEntity {
        return WagonDataEntity(
                number = wagon.number.defaultValueIfNull(),
                type = wagon.type,
                displayType = wagon.displayType.defaultValueIfNull(),
                owner = wagon.owner.defaultValueIfNull(),
                twoStorey = wagon.isTwoStorey.defaultValueIfNull(),
                suburban = wagon.isSuburban.defaultValueIfNull(),
                animals = wagon.isAnimals.defaultValueIfNull(),
                vip = wagon.vip,
                serviceClass = wagon.serviceClass.defaultValueIfNull(),
                serviceClassByUFS = wagon.serviceClassByUFS.defaultValueIfNull(),
                interServiceClass = wagon.interServiceClass.defaultValueIfNull(),
                description = wagon.description.defaultValueIfNull(),
                scheme = wagon.scheme?.toData(),
                isSpecialSaleMode = wagon.isIsSpecialSaleMode == true,
                isPreBooking = wagon.isIsPreBooking.defaultValueIfNull()
        )
    }

    /**
     * The receiver is nullable, so this can be called on a null Scheme and then returns null.
     * movementDirection is stored under the name direction.
     */
    fun Scheme?.toData(): SchemeDataEntity? = this?.let {
        SchemeDataEntity(
                code = it.code,
                direction = it.movementDirection
        )
    }
}
