/*
 * Orders passengers and passenger view models for display: by most recent update time, by
 * document-type group and then by name, or with valid view models first. sortPassengers sorts the
 * caller's list in place. sortPassengersByDocumentType and sortPassengerViewModelByDisabled build
 * and return new lists and leave the input untouched. The comparators are declared as inner
 * classes, so each instance is created through a PassengerSortingService instance. The name
 * comparators share one rule set: non-empty names come before empty or null ones, and a
 * case-insensitive tie is broken by case-sensitive order.
 */
package com.evvotia.common.data.services.passengers

import android.text.TextUtils
import com.evvotia.common.data.services.common.to50.AgeTypeCalculationService
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.entity.passenger.ui.PassengerViewModel
import com.evvotia.common.entity.passenger.ui.PassengerViewModel.ViewType
import java.util.Collections
import java.util.Comparator
import java.util.Date

/**
 * Holds no fields of its own, so one instance can be reused for any number of sorts.
 */
class PassengerSortingService {

    /**
     * Returns the same list object it was given, now reordered, so callers holding the input see
     * the new order too.
     */
    fun sortPassengers(passengers: MutableList<Passenger>): List<Passenger> {
        // Collections.sort is stable, so passengers with equal update times keep their relative
        // input order.
        Collections.sort(passengers, CreationDateComparator())
        return passengers
    }

    // Groups passengers by document type in a fixed order; each group is sorted by name.
    fun sortPassengersByDocumentType(passengers: MutableList<Passenger>): List<Passenger> {
        // Each group is filled by its own pass over the input. A passenger whose document is null,
        // or whose type matches none of the groups below, joins no group and is left out of the
        // result.
        val allPassports: MutableList<Passenger> = mutableListOf()
        for (passenger in passengers) {
            // === on enum constants compares identity, which for enums gives the same answer as
            // ==.
            if (passenger.document?.type === PassengerDocument.Type.PASSPORT) {
                allPassports.add(passenger)
            }
        }
        Collections.sort(allPassports, AlphabetPassengersComparator())

        val allBirthCertificates: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.BIRTH_CERTIFICATE) {
                allBirthCertificates.add(passenger)
            }
        }
        Collections.sort(allBirthCertificates, AlphabetPassengersComparator())

        val allForeignPassports: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.PASSPORT_FOREIGN) {
                allForeignPassports.add(passenger)
            }
        }
        Collections.sort(allForeignPassports, AlphabetPassengersComparator())

        val allForeignDocuments: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.FOREIGN_DOCUMENT) {
                allForeignDocuments.add(passenger)
            }
        }
        Collections.sort(allForeignDocuments, AlphabetPassengersComparator())

        val allMilitaryDocuments: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            // Military documents and military cards share one group, so they are interleaved by
            // name rather than kept apart.
            if (passenger.document?.type === PassengerDocument.Type.MILITARY_DOCUMENT || passenger.document?.type === PassengerDocument.Type.MILITARY_CARD) {
                allMilitaryDocuments.add(passenger)
            }
        }
        Collections.sort(allMilitaryDocuments, AlphabetPassengersComparator())

        val allMedicalBirthCertificates: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.MEDICAL_BIRTH_CERTIFICATE) {
                allMedicalBirthCertificates.add(passenger)
            }
        }
        Collections.sort(allMedicalBirthCertificates, AlphabetPassengersComparator())

        val allPassportLossCerts: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE) {
                allPassportLossCerts.add(passenger)
            }
        }
        Collections.sort(allPassportLossCerts, AlphabetPassengersComparator())

        val allUsspForeignPassports: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.USSR_PASSPORT) {
                allUsspForeignPassports.add(passenger)
            }
        }
        Collections.sort(allUsspForeignPassports, AlphabetPassengersComparator())

        val allIdentityCardsOfStatelessPersons: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON) {
                allIdentityCardsOfStatelessPersons.add(passenger)
            }
        }
        Collections.sort(allIdentityCardsOfStatelessPersons, AlphabetPassengersComparator())

        val allResidencePermits: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.RESIDENCE_PERMIT) {
                allResidencePermits.add(passenger)
            }
        }
        Collections.sort(allResidencePermits, AlphabetPassengersComparator())

        val allSeamenPassports: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.PASSPORT_SEAMAN) {
                allSeamenPassports.add(passenger)
            }
        }
        Collections.sort(allSeamenPassports, AlphabetPassengersComparator())

        val allRefugeesCertificates: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.REFUGEE_IDENTITY) {
                allRefugeesCertificates.add(passenger)
            }
        }
        Collections.sort(allRefugeesCertificates, AlphabetPassengersComparator())

        val allRepatriatesCertificates: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.RETURN_TO_CIS_CERTIFICATE) {
                allRepatriatesCertificates.add(passenger)
            }
        }
        Collections.sort(allRepatriatesCertificates, AlphabetPassengersComparator())

        val allTemporaryRefugesCertificates: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.CERTIFICATE_OF_TEMPORARY_ASYLUM) {
                allTemporaryRefugesCertificates.add(passenger)
            }
        }
        Collections.sort(allTemporaryRefugesCertificates, AlphabetPassengersComparator())

        val allReleasesCertificates: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.PRISONER_CERTIFICATE) {
                allReleasesCertificates.add(passenger)
            }
        }
        Collections.sort(allReleasesCertificates, AlphabetPassengersComparator())

        val allCondemnedsCertificates: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.CONVICTED_PERSON_IDENTITY) {
                allCondemnedsCertificates.add(passenger)
            }
        }
        Collections.sort(allCondemnedsCertificates, AlphabetPassengersComparator())

        val allDiplomatsCertificates: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE) {
                allDiplomatsCertificates.add(passenger)
            }
        }
        Collections.sort(allDiplomatsCertificates, AlphabetPassengersComparator())

        val allTemporaryRusCards: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.RUSSIAN_TEMPORARY_IDENTITY_CARD) {
                allTemporaryRusCards.add(passenger)
            }
        }
        Collections.sort(allTemporaryRusCards, AlphabetPassengersComparator())

        val allForeignersRecognizedCards: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION) {
                allForeignersRecognizedCards.add(passenger)
            }
        }
        Collections.sort(allForeignersRecognizedCards, AlphabetPassengersComparator())

        val allConfirmationsForeignersCards: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON) {
                allConfirmationsForeignersCards.add(passenger)
            }
        }
        Collections.sort(allConfirmationsForeignersCards, AlphabetPassengersComparator())

        val allDiplomatsForeignPassports: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.PASSPORT_DIPLOMAT) {
                allDiplomatsForeignPassports.add(passenger)
            }
        }
        Collections.sort(allDiplomatsForeignPassports, AlphabetPassengersComparator())

        val allServiceForeignPassports: MutableList<Passenger> = ArrayList()
        for (passenger in passengers) {
            if (passenger.document?.type === PassengerDocument.Type.PASSPORT_SERVICE) {
                allServiceForeignPassports.add(passenger)
            }
        }
        Collections.sort(allServiceForeignPassports, AlphabetPassengersComparator())

        // The order of these addAll calls decides the output, not the order the groups were built
        // in. Seamen passports are appended right after foreign documents and ahead of military
        // documents. Example: [Petrov with a military card, Adams with a passport, Ivanov with a
        // seaman passport] comes out as Adams, Ivanov, Petrov.
        val sorted: MutableList<Passenger> = ArrayList()
        sorted.addAll(allPassports)
        sorted.addAll(allBirthCertificates)
        sorted.addAll(allForeignPassports)
        sorted.addAll(allForeignDocuments)
        sorted.addAll(allSeamenPassports)
        sorted.addAll(allMilitaryDocuments)
        sorted.addAll(allMedicalBirthCertificates)
        sorted.addAll(allPassportLossCerts)
        sorted.addAll(allUsspForeignPassports)
        sorted.addAll(allIdentityCardsOfStatelessPersons)
        sorted.addAll(allResidencePermits)
        sorted.addAll(allRefugeesCertificates)
        sorted.addAll(allRepatriatesCertificates)
        sorted.addAll(allTemporaryRefugesCertificates)
        sorted.addAll(allReleasesCertificates)
        sorted.addAll(allCondemnedsCertificates)
        sorted.addAll(allDiplomatsCertificates)
        sorted.addAll(allTemporaryRusCards)
        sorted.addAll(allForeignersRecognizedCards)
        sorted.addAll(allConfirmationsForeignersCards)
        sorted.addAll(allDiplomatsForeignPassports)
        sorted.addAll(allServiceForeignPassports)
        return sorted
    }

    /**
     * Stable two-pass partition. The first pass keeps VALID and VALID_ANY models in input order,
     * and the second appends every other view type, also in input order, so the result has the
     * input's size. Example: [A WRONG_GENDER, B VALID, C VALID_ANY] becomes [B, C, A].
     */
    fun sortPassengerViewModelByDisabled(passengerViewModels: List<PassengerViewModel>): List<PassengerViewModel> {
        val sorted: MutableList<PassengerViewModel> = ArrayList()
        for (model in passengerViewModels) {
            if (model.viewType === ViewType.VALID || model.viewType === ViewType.VALID_ANY) {
                sorted.add(model)
            }
        }
        for (model in passengerViewModels) {
            if (model.viewType !== ViewType.VALID && model.viewType !== ViewType.VALID_ANY) {
                sorted.add(model)
            }
        }
        return sorted
    }

    /**
     * Orders by updateTime in descending order, so the most recently updated passenger comes
     * first, and equal times compare as 0. Example: update times 5, 9, 7 sort as 9, 7, 5.
     */
    inner class CreationDateComparator : Comparator<Passenger> {
        override fun compare(lhs: Passenger, rhs: Passenger): Int {
            return if (lhs.updateTime == rhs.updateTime) {
                0
            } else if (lhs.updateTime > rhs.updateTime) {
                -1
            } else {
                1
            }
        }
    }

    /**
     * Compares the whole name as one string built without separators, so where one name part ends
     * and the next begins does not affect the order. Example: last name "Li" with first name "Ann"
     * gives "LiAnn", and last name "Lian" with first name "n" gives "Liann". These tie
     * case-insensitively, and the case-sensitive step then puts "LiAnn" first.
     */
    inner class FullNameAlphabetPassengersComparator : Comparator<Passenger> {
        override fun compare(lhs: Passenger, rhs: Passenger): Int {
            val lhsFullName = lhs.lastName + lhs.firstName + lhs.middleName
            val rhsFullName = rhs.lastName + rhs.firstName + rhs.middleName
            return compareByAlphabet(lhsFullName, rhsFullName)
        }

        /**
         * Empty or null sorts after any non-empty value, and two empty values are equal. Otherwise
         * the case-insensitive order applies first, with the case-sensitive order used only to
         * split its ties, so the result is 0 only for identical strings.
         */
        private fun compareByAlphabet(lhsName: String?, rhsName: String?): Int {
            if (!TextUtils.isEmpty(lhsName) && TextUtils.isEmpty(rhsName)) {
                return -1
            }
            if (TextUtils.isEmpty(lhsName) && !TextUtils.isEmpty(rhsName)) {
                return 1
            }
            if (TextUtils.isEmpty(lhsName) && TextUtils.isEmpty(rhsName)) {
                return 0
            }
            // Example: "Anna" vs "anna" is 0 here, and compareTo then returns a negative value
            // because 'A' sorts before 'a', so "Anna" comes first.
            var result = String.CASE_INSENSITIVE_ORDER.compare(lhsName, rhsName)
            if (result == 0) {
                // The !! operators cannot throw here, because TextUtils.isEmpty treats null as
                // empty and both values were shown non-empty above.
                result = lhsName!!.compareTo(rhsName!!)
            }
            return result
        }
    }

    /**
     * Sorts passengers so that the youngest comes first, using birth dates alone. It also keeps
     * the trips passed at construction, from which getAge derives an age.
     */
    inner class AgePassengersComparator : Comparator<Passenger> {
        /**
         * May be null, and may contain null entries; getAge handles both cases.
         */
        private var tripModel: Array<TrainTripModel?>? = null
        private val ageTypeCalculationService = AgeTypeCalculationService()

        constructor(trainModel: Array<TrainTripModel?>?) {
            tripModel = trainModel
        }

        /**
         * Both birth dates must be non-null: lhs is forced with !!, and the Date comparisons need
         * a non-null argument.
         */
        override fun compare(lhs: Passenger, rhs: Passenger): Int {
            return compareByBirthDate(lhs.birthDate, rhs.birthDate)
        }

        /**
         * Ascending by age. Example: ages 3 and 7 give -1, and 7 and 3 give 1.
         */
        private fun compareByAge(ageL: Int, ageR: Int): Int {
            return if (ageL == ageR) {
                0
            } else if (ageL < ageR) {
                -1
            } else {
                1
            }
        }

        private fun compareByBirthDate(dateL: Date?, dateR: Date?): Int {
            // A later birth date means a younger passenger. Example: if lhs was born five years
            // before rhs, dateL.before(dateR) is true and the result is 1, so lhs sorts after rhs.
            return if (dateL!!.before(dateR)) {
                1
            } else if (dateL.after(dateR)) {
                -1
            } else {
                0
            }
        }

        /**
         * Returns 0 when there are no trips at all. Otherwise it passes the birth date and the
         * latest trip start date to AgeTypeCalculationService.getAgeOnDate.
         */
        private fun getAge(birthDate: Date?): Int {
            val tripModel = this.tripModel
            if (tripModel == null) {
                return 0
            }
            // Age is taken on the latest trip start date
            var tripStartDate: Date? = null
            // Null trip entries are skipped. If every entry is null, tripStartDate stays null and
            // null is handed to getAgeOnDate.
            for (trip in tripModel) {
                if (trip != null) {
                    if ((tripStartDate == null) || trip.startDate.after(tripStartDate)) {
                        tripStartDate = trip.startDate
                    }
                }
            }
            return ageTypeCalculationService.getAgeOnDate(birthDate, tripStartDate)
        }

    }

    /**
     * Ranks view types in this order: VALID, VALID_ANY, WRONG_DOC_TYPE, WRONG_NAME_ALPHABET,
     * WRONG_GENDER. Any other view type sorts after all five and ties with every other such type.
     * Each step settles the order only when exactly one side has the type checked there. Example:
     * WRONG_NAME_ALPHABET vs WRONG_GENDER gives 0 for the first three checks and -1 at the fourth.
     */
    inner class ValidationTypeComparator : Comparator<PassengerViewModel> {
        override fun compare(lhs: PassengerViewModel, rhs: PassengerViewModel): Int {
            val compareByValid = compareByValidationType(lhs, rhs, ViewType.VALID)
            if (compareByValid != 0) {
                return compareByValid
            }
            val compareByValidAny = compareByValidationType(lhs, rhs, ViewType.VALID_ANY)
            if (compareByValidAny != 0) {
                return compareByValidAny
            }
            val compareByWrongDocType = compareByValidationType(lhs, rhs, ViewType.WRONG_DOC_TYPE)
            if (compareByWrongDocType != 0) {
                return compareByWrongDocType
            }
            val compareByWrongName = compareByValidationType(lhs, rhs, ViewType.WRONG_NAME_ALPHABET)
            return if (compareByWrongName != 0) {
                compareByWrongName
            } else compareByValidationType(lhs, rhs, ViewType.WRONG_GENDER)
        }

        /**
         * Returns -1 when only lhs has viewType and 1 when only rhs has it. When both or neither
         * have it, it returns 0, which lets the caller fall through to the next type.
         */
        private fun compareByValidationType(
                lhs: PassengerViewModel,
                rhs: PassengerViewModel,
                viewType: ViewType): Int {
            return if (lhs.viewType === viewType && rhs.viewType === viewType) {
                0
            } else if (lhs.viewType === viewType) {
                -1
            } else if (rhs.viewType === viewType) {
                1
            } else {
                0
            }
        }
    }

    /**
     * Compares last name, then first name, then middle name, each part on its own. The first part
     * that differs decides, so a passenger with a last name sorts before one whose last name is
     * empty.
     */
    inner class DocumentsPassengersComparator : Comparator<Passenger> {
        override fun compare(lhs: Passenger, rhs: Passenger): Int {
            val compareByLastName = compareByAlphabet(lhs.lastName, rhs.lastName)
            if (compareByLastName != 0) {
                return compareByLastName
            }
            val compareByFirstName = compareByAlphabet(lhs.firstName, rhs.firstName)
            return if (compareByFirstName != 0) {
                compareByFirstName
            } else compareByAlphabet(lhs.middleName, rhs.middleName)
        }

        /**
         * Same rules as the other name comparators: empty or null sorts last, and a
         * case-insensitive tie is broken by the case-sensitive order.
         */
        private fun compareByAlphabet(lhsName: String?, rhsName: String?): Int {
            if (!TextUtils.isEmpty(lhsName) && TextUtils.isEmpty(rhsName)) {
                return -1
            }
            if (TextUtils.isEmpty(lhsName) && !TextUtils.isEmpty(rhsName)) {
                return 1
            }
            if (TextUtils.isEmpty(lhsName) && TextUtils.isEmpty(rhsName)) {
                return 0
            }
            var result = String.CASE_INSENSITIVE_ORDER.compare(lhsName, rhsName)
            if (result == 0) {
                // Both names are non-null by this point, because TextUtils.isEmpty counts null as
                // empty.
                result = lhsName!!.compareTo(rhsName!!)
            }
            return result
        }
    }

    /**
     * This is the comparator that sortPassengersByDocumentType uses inside each document group.
     * Example: ("Ivanov", "Petr") vs ("Ivanov", "") ties on last name, then returns -1 on first
     * name because rhs is empty.
     */
    inner class AlphabetPassengersComparator : Comparator<Passenger> {
        override fun compare(lhs: Passenger, rhs: Passenger): Int {
            val compareByLastName = compareByAlphabet(lhs.lastName, rhs.lastName)
            if (compareByLastName != 0) {
                return compareByLastName
            }
            val compareByFirstName = compareByAlphabet(lhs.firstName, rhs.firstName)
            return if (compareByFirstName != 0) {
                compareByFirstName
            } else compareByAlphabet(lhs.middleName, rhs.middleName)
        }

        /**
         * Empty or null sorts after a non-empty value. Otherwise a case-insensitive comparison
         * decides, and the exact case-sensitive order is used only when it reports a tie.
         */
        private fun compareByAlphabet(lhsName: String?, rhsName: String?): Int {
            if (!TextUtils.isEmpty(lhsName) && TextUtils.isEmpty(rhsName)) {
                return -1
            }
            if (TextUtils.isEmpty(lhsName) && !TextUtils.isEmpty(rhsName)) {
                return 1
            }
            if (TextUtils.isEmpty(lhsName) && TextUtils.isEmpty(rhsName)) {
                return 0
            }
            var result = String.CASE_INSENSITIVE_ORDER.compare(lhsName, rhsName)
            // Reached only for names equal apart from letter case. Example: "ivanov" vs "Ivanov"
            // is positive, because 'i' sorts after 'I'.
            if (result == 0) {
                result = lhsName!!.compareTo(rhsName!!)
            }
            return result
        }
    }
}
