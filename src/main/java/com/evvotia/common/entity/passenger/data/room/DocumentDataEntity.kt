/*
 * Holds a passenger document's number, optional citizenship and API document type.
 */
package com.evvotia.common.entity.passenger.data.room

import com.evvotia.common.api18.model.Document

data class DocumentDataEntity (
        val number : String,
        val citizenship: String?,
        val type: Document.TypeEnum
)
