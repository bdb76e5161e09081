/*
 * Holds a document's number, optional citizenship and type within stored passenger data.
 */
package com.evvotia.mticketing.entity.passenger.data.room

import com.evvotia.mticketing.api18.model.Document

data class DocumentDataEntity(val number: String,
                              val citizenship: String?,
                              val type: Document.TypeEnum)
