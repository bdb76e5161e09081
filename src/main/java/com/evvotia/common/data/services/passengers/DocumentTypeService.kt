/*
 * Translates between passenger document types and their display names, using a caller-supplied
 * docNameArray whose positions encode the types (index 0 is PASSPORT, 1 BIRTH_CERTIFICATE, and so
 * on up to 22 for PASSPORT_SERVICE). getType reads a selected name's position and returns the type
 * at it. getNameList goes the other way and builds the names shown for a set of allowed types.
 * Both rely on the array order matching the two index tables in this class, so reordering either
 * makes names and types silently disagree.
 */
package com.evvotia.common.data.services.passengers

import android.text.TextUtils
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.entity.passenger.domain.Passenger

class DocumentTypeService {

    /**
     * Gives each type its slot in docNameArray and must stay the exact inverse of the when in
     * getType. Because it is exhaustive with no else, a new Type will not compile until it gets an
     * index here.
     */
    private fun getDocIndex(docType: PassengerDocument.Type): Int = when (docType) {
        PassengerDocument.Type.PASSPORT -> 0
        PassengerDocument.Type.BIRTH_CERTIFICATE -> 1
        PassengerDocument.Type.PASSPORT_FOREIGN -> 2
        PassengerDocument.Type.FOREIGN_DOCUMENT -> 3
        PassengerDocument.Type.MILITARY_DOCUMENT -> 4
        PassengerDocument.Type.MILITARY_CARD -> 5
        PassengerDocument.Type.MEDICAL_BIRTH_CERTIFICATE -> 6
        PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE -> 7
        PassengerDocument.Type.USSR_PASSPORT -> 8
        PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON -> 9
        PassengerDocument.Type.RESIDENCE_PERMIT -> 10
        PassengerDocument.Type.PASSPORT_SEAMAN -> 11
        PassengerDocument.Type.REFUGEE_IDENTITY -> 12
        PassengerDocument.Type.RETURN_TO_CIS_CERTIFICATE -> 13
        PassengerDocument.Type.CERTIFICATE_OF_TEMPORARY_ASYLUM -> 14
        PassengerDocument.Type.PRISONER_CERTIFICATE -> 15
        PassengerDocument.Type.CONVICTED_PERSON_IDENTITY -> 16
        PassengerDocument.Type.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE -> 17
        PassengerDocument.Type.RUSSIAN_TEMPORARY_IDENTITY_CARD -> 18
        PassengerDocument.Type.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION -> 19
        PassengerDocument.Type.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON -> 20
        PassengerDocument.Type.PASSPORT_DIPLOMAT -> 21
        PassengerDocument.Type.PASSPORT_SERVICE -> 22
    }

    /**
     * Matches with TextUtils.equals, so a null selectedDocName equals no non-null entry. Example:
     * with ["Passport", "Birth cert", ...], "Birth cert" is found at index 1 and gives
     * BIRTH_CERTIFICATE.
     */
    fun getType(selectedDocName: String?, docNameArray: Array<String>): PassengerDocument.Type {
        return try {
            // The labelled return@let stops at the first match, so duplicate names resolve to the
            // earliest position. With no match the block falls through to -1, which the else
            // branch below turns into an exception.
            val index = docNameArray.indices.let { for (i in it) if (TextUtils.equals(selectedDocName, docNameArray[i])) return@let i; -1 }

            // Any index of 23 or more also lands in else, so entries past position 22 in a longer
            // array can never be resolved.
            when (index) {
                0 -> PassengerDocument.Type.PASSPORT
                1 -> PassengerDocument.Type.BIRTH_CERTIFICATE
                2 -> PassengerDocument.Type.PASSPORT_FOREIGN
                3 -> PassengerDocument.Type.FOREIGN_DOCUMENT
                4 -> PassengerDocument.Type.MILITARY_DOCUMENT
                5 -> PassengerDocument.Type.MILITARY_CARD
                6 -> PassengerDocument.Type.MEDICAL_BIRTH_CERTIFICATE
                7 -> PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE
                8 -> PassengerDocument.Type.USSR_PASSPORT
                9 -> PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON
                10 -> PassengerDocument.Type.RESIDENCE_PERMIT
                11 -> PassengerDocument.Type.PASSPORT_SEAMAN
                12 -> PassengerDocument.Type.REFUGEE_IDENTITY
                13 -> PassengerDocument.Type.RETURN_TO_CIS_CERTIFICATE
                14 -> PassengerDocument.Type.CERTIFICATE_OF_TEMPORARY_ASYLUM
                15 -> PassengerDocument.Type.PRISONER_CERTIFICATE
                16 -> PassengerDocument.Type.CONVICTED_PERSON_IDENTITY
                17 -> PassengerDocument.Type.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE
                18 -> PassengerDocument.Type.RUSSIAN_TEMPORARY_IDENTITY_CARD
                19 -> PassengerDocument.Type.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION
                20 -> PassengerDocument.Type.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON
                21 -> PassengerDocument.Type.PASSPORT_DIPLOMAT
                22 -> PassengerDocument.Type.PASSPORT_SERVICE
                else -> throw DocumentTypeServiceException("Unknown document name")
            }
        } catch (throwable: Exception) {
            // Callers only ever see DocumentTypeServiceException. The one thrown for an unknown
            // name is rethrown as it is, and anything else is wrapped as its cause.
            throw throwable as? DocumentTypeServiceException
                    ?: DocumentTypeServiceException(throwable)
        }
    }

    /**
     * A null allowedDocTypes returns every array entry in array order. Otherwise the result holds
     * one name per allowed type, in the list's order. Each lookup indexes the array directly, so
     * an array shorter than a type's index throws ArrayIndexOutOfBoundsException, and repeated
     * types give repeated names.
     */
    fun getNameList(allowedDocTypes: List<PassengerDocument.Type>?, docNameArray: Array<String>, ageType: Passenger.AgeType?): List<String> {
        return mutableListOf<String>().apply {
            if (allowedDocTypes == null) {
                addAll(docNameArray)
            } else {
                for (type in allowedDocTypes) add(docNameArray[getDocIndex(type)])

                // Pruning runs only for CHILD or INFANT and only when more than three types are
                // allowed; with three or fewer the list stays as built. Example: a CHILD allowed
                // [PASSPORT, BIRTH_CERTIFICATE, PASSPORT_FOREIGN, FOREIGN_DOCUMENT] gets only the
                // names at indexes 1, 2 and 3.
                if (ageType != null && (ageType == Passenger.AgeType.CHILD || ageType == Passenger.AgeType.INFANT) && allowedDocTypes.size > 3) {
                    // remove deletes only the first element equal to that text and ignores names
                    // that are absent, so types that were never allowed pass through harmlessly.
                    // After this block only the names at indexes 1, 2, 3 and 6 can remain.
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.PASSPORT)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.MILITARY_DOCUMENT)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.MILITARY_CARD)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.USSR_PASSPORT)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.RESIDENCE_PERMIT)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.PASSPORT_SEAMAN)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.REFUGEE_IDENTITY)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.RETURN_TO_CIS_CERTIFICATE)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.CERTIFICATE_OF_TEMPORARY_ASYLUM)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.PRISONER_CERTIFICATE)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.CONVICTED_PERSON_IDENTITY)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.RUSSIAN_TEMPORARY_IDENTITY_CARD)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.PASSPORT_DIPLOMAT)])
                    remove(docNameArray[getDocIndex(PassengerDocument.Type.PASSPORT_SERVICE)])
                }
            }
        }
    }
}
