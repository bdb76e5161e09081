/*
 * Two-way mapping between an entity property type P and the database type D it is stored as.
 */
package com.evvotia.mticketing.model.data.storage.common

interface PropertyRoomConverter<P, D> {
    fun convertToEntityProperty(databaseValue: D): P
    fun convertToDatabaseValue(entityProperty: P): D
}
