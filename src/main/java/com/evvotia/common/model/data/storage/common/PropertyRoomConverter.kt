/*
 * Maps a property type P to stored type D and back.
 */
package com.evvotia.common.model.data.storage.common

interface PropertyRoomConverter<P, D> {

    fun convertToDatabaseValue(entityProperty: P?): D?

    fun convertToEntityProperty(databaseValue: D?): P?
}
