/*
 * Converts passenger identity documents between three shapes: the API Document, the stored
 * DocumentDataEntity and the domain PassengerDocument. All conversions go through
 * DocumentDataEntity, so the API and domain forms never map directly to each other. Conversions
 * from the API validate their input and throw IllegalStateException. Conversions from stored or
 * domain data accept null and return null.
 */
package com.evvotia.mticketing.model.mapper.passenger

import com.evvotia.mticketing.api18.model.Document
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.entity.passenger.data.room.DocumentDataEntity
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull

/**
 * Маппер для преобразования различных представлений документов
 */

object PassengerDocumentMapper {

    /**
     * Rejects incomplete API documents: a missing number or type throws, and a FOREIGN_DOCUMENT
     * must also carry a citizenship. Other types may leave citizenship null, and it is copied as
     * is.
     */
    fun mapFromApi(document: Document): DocumentDataEntity {

        if (document.number == null) throw IllegalStateException("Document number can't be null")
        if (document.type == null) throw IllegalStateException("Document type can't be null")

        if (document.type == Document.TypeEnum.FOREIGN_DOCUMENT && document.citizenship == null)
            throw IllegalStateException("Foreign document country can't be null")

        return DocumentDataEntity(document.number, document.citizenship, document.type)
    }

    /**
     * Applies the same three checks and builds the same entity as mapFromApi.
     */
    fun mapFromApiToRoom(document: Document): DocumentDataEntity {

        if (document.number == null) throw IllegalStateException("Document number can't be null")
        if (document.type == null) throw IllegalStateException("Document type can't be null")

        if (document.type == Document.TypeEnum.FOREIGN_DOCUMENT && document.citizenship == null)
            throw IllegalStateException("Foreign document country can't be null")

        return DocumentDataEntity(document.number, document.citizenship, document.type)
    }

    fun mapFromDomain(document: PassengerDocument?): DocumentDataEntity? {

        if (document == null) return null

        // Translates the domain type to the API type of the same name; any type not listed in the
        // branches becomes PASSPORT.
        val documentType = when (document.type) {
            PassengerDocument.Type.PASSPORT -> Document.TypeEnum.PASSPORT
            PassengerDocument.Type.PASSPORT_FOREIGN -> Document.TypeEnum.PASSPORT_FOREIGN
            PassengerDocument.Type.BIRTH_CERTIFICATE -> Document.TypeEnum.BIRTH_CERTIFICATE
            PassengerDocument.Type.PASSPORT_SEAMAN -> Document.TypeEnum.PASSPORT_SEAMAN
            PassengerDocument.Type.MILITARY_DOCUMENT -> Document.TypeEnum.MILITARY_DOCUMENT
            PassengerDocument.Type.FOREIGN_DOCUMENT -> Document.TypeEnum.FOREIGN_DOCUMENT
            else -> Document.TypeEnum.PASSPORT
        }

        // The domain id goes into the entity's first field, the one mapToDomain reads back as the
        // number, and foreignDocumentCountry becomes the citizenship.
        return DocumentDataEntity(document.id, document.foreignDocumentCountry, documentType)
    }

    fun mapToApi(document: DocumentDataEntity?): Document? {

        if (document == null) return null

        val mappedDocument = Document()

        // A null number goes through defaultValueIfNull before it reaches the API model; type and
        // citizenship are copied unchanged.
        mappedDocument.number = document.number.defaultValueIfNull()
        mappedDocument.type = document.type
        mappedDocument.citizenship = document.citizenship

        return mappedDocument
    }

    fun mapToDomain(document: DocumentDataEntity?): PassengerDocument? {

        if (document == null) return null

        // Mirrors the table in mapFromDomain, with unlisted types again falling back to PASSPORT.
        // A round trip from domain to entity and back therefore keeps each of the six listed
        // types.
        val documentType = when (document.type) {
            Document.TypeEnum.PASSPORT -> PassengerDocument.Type.PASSPORT
            Document.TypeEnum.PASSPORT_FOREIGN -> PassengerDocument.Type.PASSPORT_FOREIGN
            Document.TypeEnum.BIRTH_CERTIFICATE -> PassengerDocument.Type.BIRTH_CERTIFICATE
            Document.TypeEnum.PASSPORT_SEAMAN -> PassengerDocument.Type.PASSPORT_SEAMAN
            Document.TypeEnum.MILITARY_DOCUMENT -> PassengerDocument.Type.MILITARY_DOCUMENT
            Document.TypeEnum.FOREIGN_DOCUMENT -> PassengerDocument.Type.FOREIGN_DOCUMENT
            else -> PassengerDocument.Type.PASSPORT
        }

        return PassengerDocument(documentType, document.number, document.citizenship)
    }
}
