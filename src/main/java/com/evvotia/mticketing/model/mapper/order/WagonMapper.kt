/*
 * Maps an API wagon to the stored data entity, and that entity on to the UI entity. The scheme is
 * kept as a nested data entity in storage and is flattened into separate code and movement
 * direction fields for the UI; a missing scheme stays null through both steps.
 */
package com.evvotia.mticketing.model.mapper.order

import com.evvotia.mticketing.api18.model.Scheme
import com.evvotia.mticketing.api18.model.Wagon
import com.evvotia.mticketing.entity.order.data.room.SchemeDataEntity
import com.evvotia.mticketing.entity.order.data.room.WagonDataEntity
import com.evvotia.mticketing.entity.order.ui.WagonUIEntity
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull

object WagonMapper {

    /**
     * Most scalar fields pass through defaultValueIfNull, while type and vip are copied as they
     * are. isSeparateSale is true only when isIsSpecialSaleMode is exactly true, so null and false
     * both give false.
     */
    fun mapToData(wagon: Wagon) = WagonDataEntity(
        number = wagon.number.defaultValueIfNull(),
        type = wagon.type,
        displayType = wagon.displayType.defaultValueIfNull(),
        owner = wagon.owner.defaultValueIfNull(),
        twoStorey = wagon.isTwoStorey.defaultValueIfNull(),
        suburban = wagon.isSuburban.defaultValueIfNull(),
        animals = wagon.isAnimals.defaultValueIfNull(),
        vip = wagon.vip,
        interServiceClass = wagon.interServiceClass.defaultValueIfNull(),
        serviceClass = wagon.serviceClass.defaultValueIfNull(),
        serviceClassByUFS = wagon.serviceClassByUFS.defaultValueIfNull(),
        description = wagon.description.defaultValueIfNull(),
        scheme = wagon.scheme?.toData(),
        isSeparateSale = wagon.isIsSpecialSaleMode == true
    )

    /**
     * Copies the stored fields, passing only number, displayType and owner through
     * defaultValueIfNull again; scheme and movementDirection are both null when the wagon has no
     * scheme.
     */
    fun mapToUi(wagonDataEntity: WagonDataEntity): WagonUIEntity = WagonUIEntity(
        number = wagonDataEntity.number.defaultValueIfNull(),
        type = wagonDataEntity.type,
        displayType = wagonDataEntity.displayType.defaultValueIfNull(),
        owner = wagonDataEntity.owner.defaultValueIfNull(),
        twoStorey = wagonDataEntity.twoStorey,
        suburban = wagonDataEntity.suburban,
        animals = wagonDataEntity.animals,
        vip = wagonDataEntity.vip,
        interServiceClass = wagonDataEntity.interServiceClass,
        serviceClass = wagonDataEntity.serviceClass,
        serviceClassByUFS = wagonDataEntity.serviceClassByUFS,
        description = wagonDataEntity.description,
        scheme = wagonDataEntity.scheme?.code,
        movementDirection = wagonDataEntity.scheme?.direction
    )

    /**
     * Declared on a nullable receiver, so it can be called on a null scheme and then returns null;
     * movementDirection is stored as direction.
     */
    fun Scheme?.toData(): SchemeDataEntity? = this?.let {
        SchemeDataEntity(
            code = code,
            direction = movementDirection
        )
    }
}
