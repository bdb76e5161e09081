/*
 * Converts passenger identity documents between three shapes: the API model Document, the stored
 * DocumentDataEntity and the domain PassengerDocument. API data is validated and turned into an
 * entity by mapFromApi or mapFromApiToRoom, which run the same checks. The entity sits in the
 * middle: domain objects can reach the API through mapFromDomain then mapToApi, and API data can
 * reach the domain through mapFromApi then mapToDomain. Document types are translated one by one
 * by matching names. Both directions fall back to passport for any type not listed, so an
 * unmatched type is not preserved across a round trip.
 */
package com.evvotia.common.model.mapper.passenger

import com.evvotia.common.api18.model.Document
import com.evvotia.common.api18.model.Document.TypeEnum.*
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.entity.passenger.data.room.DocumentDataEntity
import com.evvotia.common.mvp.common.defaultValueIfNull

/**
 * Keeps no state of its own; every function builds a new object from its argument.
 */
object PassengerDocumentMapper {
    /**
     * Validates an API document before storing it. The number and type are required, and a
     * FOREIGN_DOCUMENT must also carry citizenship. For any other type, citizenship is copied as
     * given, null included. For example, PASSPORT with a number and null citizenship succeeds,
     * while FOREIGN_DOCUMENT with the same fields throws.
     */
    @Throws(IllegalStateException::class)
    fun mapFromApi(document: Document): DocumentDataEntity {
        // The checks run in this order, so a document missing both number and type reports the
        // number message.
        val number = document.number ?: throw IllegalStateException("Document number can't be null")
        val type = document.type ?: throw IllegalStateException("Document type can't be null")
        if (type == FOREIGN_DOCUMENT && document.citizenship == null)
            throw IllegalStateException("Foreign document country can't be null")
        return DocumentDataEntity(
            number = number, citizenship = document.citizenship, type = type
        )
    }

    /**
     * Performs the same checks and builds the same entity as mapFromApi, so a change to the
     * validation rules has to be made in both.
     */
    @Throws(IllegalStateException::class)
    fun mapFromApiToRoom(document: Document): DocumentDataEntity {
        val number = document.number ?: throw IllegalStateException("Document number can't be null")
        val type = document.type ?: throw IllegalStateException("Document type can't be null")
        if (type == FOREIGN_DOCUMENT && document.citizenship == null)
            throw IllegalStateException("Foreign document country can't be null")
        return DocumentDataEntity(
            number = number, citizenship = document.citizenship, type = type
        )
    }

    /**
     * Null in gives null out. The domain id becomes the entity's number and foreignDocumentCountry
     * becomes citizenship. Unlike mapFromApi, nothing here checks that a foreign document has a
     * country.
     */
    fun mapFromDomain(document: PassengerDocument?): DocumentDataEntity? {
        if (document == null) return null
        val id = document.id
        val foreignDocumentCountry = document.foreignDocumentCountry
        // Each domain type maps to the API type of the same name. A type not listed here is stored
        // as PASSPORT, so a new domain type added without its own branch silently becomes a
        // passport.
        val type = when (document.type) {
            PassengerDocument.Type.PASSPORT -> PASSPORT
            PassengerDocument.Type.PASSPORT_FOREIGN -> PASSPORT_FOREIGN
            PassengerDocument.Type.BIRTH_CERTIFICATE -> BIRTH_CERTIFICATE
            PassengerDocument.Type.MILITARY_DOCUMENT -> MILITARY_DOCUMENT
            PassengerDocument.Type.MILITARY_CARD -> MILITARY_CARD
            PassengerDocument.Type.FOREIGN_DOCUMENT -> FOREIGN_DOCUMENT
            PassengerDocument.Type.MEDICAL_BIRTH_CERTIFICATE -> MEDICAL_BIRTH_CERTIFICATE
            PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE -> PASSPORT_LOSS_CERTIFICATE
            PassengerDocument.Type.USSR_PASSPORT -> USSR_PASSPORT
            PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON -> IDENTITY_CARD_OF_STATELESS_PERSON
            PassengerDocument.Type.RESIDENCE_PERMIT -> RESIDENCE_PERMIT
            PassengerDocument.Type.PASSPORT_SEAMAN -> PASSPORT_SEAMAN
            PassengerDocument.Type.REFUGEE_IDENTITY -> REFUGEE_IDENTITY
            PassengerDocument.Type.RETURN_TO_CIS_CERTIFICATE -> RETURN_TO_CIS_CERTIFICATE
            PassengerDocument.Type.CERTIFICATE_OF_TEMPORARY_ASYLUM -> CERTIFICATE_OF_TEMPORARY_ASYLUM
            PassengerDocument.Type.PRISONER_CERTIFICATE -> PRISONER_CERTIFICATE
            PassengerDocument.Type.CONVICTED_PERSON_IDENTITY -> CONVICTED_PERSON_IDENTITY
            PassengerDocument.Type.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE -> CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE
            PassengerDocument.Type.RUSSIAN_TEMPORARY_IDENTITY_CARD -> RUSSIAN_TEMPORARY_IDENTITY_CARD
            PassengerDocument.Type.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION -> ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION
            PassengerDocument.Type.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON -> ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON
            PassengerDocument.Type.PASSPORT_DIPLOMAT -> PASSPORT_DIPLOMAT
            PassengerDocument.Type.PASSPORT_SERVICE -> PASSPORT_SERVICE
            else -> PASSPORT
        }
        return DocumentDataEntity(
            number = id, citizenship = foreignDocumentCountry, type = type
        )
    }

    /**
     * Null in gives null out. Builds a fresh API Document from the entity, passing the number
     * through defaultValueIfNull while type and citizenship are copied as they are.
     */
    fun mapToApi(document: DocumentDataEntity?): Document? {
        if (document == null) return null
        val apiDocument = Document()
        apiDocument.number = document.number.defaultValueIfNull()
        apiDocument.type = document.type
        apiDocument.citizenship = document.citizenship
        return apiDocument
    }

    /**
     * Reverse of the type table in mapFromDomain; any type not matched becomes PASSPORT.
     */
    fun mapToDomain(document: DocumentDataEntity?): PassengerDocument? {
        if (document == null) return null
        val type = when (document.type) {
            PASSPORT -> PassengerDocument.Type.PASSPORT
            PASSPORT_FOREIGN -> PassengerDocument.Type.PASSPORT_FOREIGN
            BIRTH_CERTIFICATE -> PassengerDocument.Type.BIRTH_CERTIFICATE
            MILITARY_DOCUMENT -> PassengerDocument.Type.MILITARY_DOCUMENT
            MILITARY_CARD -> PassengerDocument.Type.MILITARY_CARD
            FOREIGN_DOCUMENT -> PassengerDocument.Type.FOREIGN_DOCUMENT
            MEDICAL_BIRTH_CERTIFICATE -> PassengerDocument.Type.MEDICAL_BIRTH_CERTIFICATE
            PASSPORT_LOSS_CERTIFICATE -> PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE
            USSR_PASSPORT -> PassengerDocument.Type.USSR_PASSPORT
            IDENTITY_CARD_OF_STATELESS_PERSON -> PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON
            RESIDENCE_PERMIT -> PassengerDocument.Type.RESIDENCE_PERMIT
            PASSPORT_SEAMAN -> PassengerDocument.Type.PASSPORT_SEAMAN
            REFUGEE_IDENTITY -> PassengerDocument.Type.REFUGEE_IDENTITY
            RETURN_TO_CIS_CERTIFICATE -> PassengerDocument.Type.RETURN_TO_CIS_CERTIFICATE
            CERTIFICATE_OF_TEMPORARY_ASYLUM -> PassengerDocument.Type.CERTIFICATE_OF_TEMPORARY_ASYLUM
            PRISONER_CERTIFICATE -> PassengerDocument.Type.PRISONER_CERTIFICATE
            CONVICTED_PERSON_IDENTITY -> PassengerDocument.Type.CONVICTED_PERSON_IDENTITY
            CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE -> PassengerDocument.Type.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE
            RUSSIAN_TEMPORARY_IDENTITY_CARD -> PassengerDocument.Type.RUSSIAN_TEMPORARY_IDENTITY_CARD
            ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION -> PassengerDocument.Type.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION
            ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON -> PassengerDocument.Type.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON
            PASSPORT_DIPLOMAT -> PassengerDocument.Type.PASSPORT_DIPLOMAT
            PASSPORT_SERVICE -> PassengerDocument.Type.PASSPORT_SERVICE
            else -> PassengerDocument.Type.PASSPORT
        }
        // PassengerDocument is built positionally as type, number, citizenship, so the argument
        // order must follow its constructor.
        return PassengerDocument(
            type, document.number, document.citizenship
        )
    }
}
