/*
 * Orders lists of passengers and passenger view models by validation state, by document type, by
 * name, by update time or by birth date. The public sort methods work in one of two ways. Some
 * sort the caller's list in place with one of the inner comparators and return that same list.
 * Others filter the input into groups and concatenate them into a new list. The comparators are
 * inner classes, so creating one needs a PassengerSortingService instance, although the service
 * itself keeps no state.
 */
package com.evvotia.mticketing.data.services.passengers

import android.text.TextUtils
import com.evvotia.mticketing.data.services.common.to50.AgeTypeCalculationService
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.entity.passenger.ui.PassengerViewModel
import java.util.Collections
import java.util.Comparator
import java.util.Date

class PassengerSortingService {

    /**
     * Sorts the passed list in place and returns the same object, so the caller's list is
     * reordered and must be modifiable at runtime.
     */
    fun sortPassengerViewModel(passengerViewModels: List<PassengerViewModel>): List<PassengerViewModel> {
        // Collections.sort is stable, so passengers that the comparator ranks equal keep their
        // input order.
        Collections.sort(passengerViewModels, ValidationTypeComparator())
        return passengerViewModels
    }


    /**
     * Builds a new list and leaves the input unchanged; each part keeps its input order. VALID and
     * VALID_ANY entries stay interleaved rather than split, e.g. [WRONG_GENDER a, VALID_ANY b,
     * VALID c] becomes [b, c, a].
     */
    fun sortPassengerViewModelByDisabled(passengerViewModels: List<PassengerViewModel>): List<PassengerViewModel> {
        val normal = passengerViewModels.filter { it.viewType == PassengerViewModel.ViewType.VALID || it.viewType == PassengerViewModel.ViewType.VALID_ANY }
        val disabled = passengerViewModels.filter { it.viewType != PassengerViewModel.ViewType.VALID  && it.viewType != PassengerViewModel.ViewType.VALID_ANY}
        return normal + disabled
    }


    /**
     * Passengers whose document is null, or of a type not filtered below, fall into no group and
     * so are absent from the returned list; within each group the input order is kept.
     */
    fun sortPassengerViewModelByDocumentType(passengers: List<PassengerViewModel>): List<PassengerViewModel> {
        //по порядку:паспорт, свидетельство о рождении, загранпаспорт,
        //иностранный документ, паспорт моряка, удостоверение личности военнослужащего РФ

        val passport = passengers.filter { it.document?.type == PassengerDocument.Type.PASSPORT }
        val birthCertificate = passengers.filter { it.document?.type == PassengerDocument.Type.BIRTH_CERTIFICATE }
        val passportForeign = passengers.filter { it.document?.type == PassengerDocument.Type.PASSPORT_FOREIGN }
        val foreignDocument = passengers.filter { it.document?.type == PassengerDocument.Type.FOREIGN_DOCUMENT }
        val passportSeaman = passengers.filter { it.document?.type == PassengerDocument.Type.PASSPORT_SEAMAN }
        val militaryDocument = passengers.filter { it.document?.type == PassengerDocument.Type.MILITARY_DOCUMENT }

        return passport + birthCertificate + passportForeign + foreignDocument + passportSeaman + militaryDocument
    }

    /**
     * Reorders the caller's list in place, with the largest updateTime first (see
     * CreationDateComparator).
     */
    fun sortPassengers(passengers: List<Passenger>): List<Passenger> {
        Collections.sort(passengers, CreationDateComparator())
        return passengers
    }

    /**
     * Uses the same grouping and omissions as sortPassengerViewModelByDocumentType, but each group
     * is sorted by last, first and middle name. Only the filtered copies are sorted; the cast lets
     * Collections.sort reorder them, and the passed list is not changed.
     */
    fun sortPassengersByDocumentType(passengers: List<Passenger>): List<Passenger> {
        //по порядку:паспорт, свидетельство о рождении, загранпаспорт,
        //иностранный документ, паспорт моряка, удостоверение личности военнослужащего РФ

        val passport = passengers.filter { it.document?.type == PassengerDocument.Type.PASSPORT } as MutableList<Passenger>
        Collections.sort(passport, AlphabetPassengersComparator())
        val birthCertificate = passengers.filter { it.document?.type == PassengerDocument.Type.BIRTH_CERTIFICATE } as MutableList<Passenger>
        Collections.sort(birthCertificate, AlphabetPassengersComparator())
        val passportForeign = passengers.filter { it.document?.type == PassengerDocument.Type.PASSPORT_FOREIGN } as MutableList<Passenger>
        Collections.sort(passportForeign, AlphabetPassengersComparator())
        val foreignDocument = passengers.filter { it.document?.type == PassengerDocument.Type.FOREIGN_DOCUMENT } as MutableList<Passenger>
        Collections.sort(foreignDocument, AlphabetPassengersComparator())
        val passportSeaman = passengers.filter { it.document?.type == PassengerDocument.Type.PASSPORT_SEAMAN } as MutableList<Passenger>
        Collections.sort(passportSeaman, AlphabetPassengersComparator())
        val militaryDocument = passengers.filter { it.document?.type == PassengerDocument.Type.MILITARY_DOCUMENT } as MutableList<Passenger>
        Collections.sort(militaryDocument, AlphabetPassengersComparator())

        return passport + birthCertificate + passportForeign + foreignDocument + passportSeaman + militaryDocument
    }

    /**
     * Compares the last, first and middle names joined without separators, which can differ from
     * comparing field by field. For example, "Li"+"Anna" gives "lianna" and "Lian"+"Bo" gives
     * "lianbo" in case-insensitive form; 'n' > 'b' at index 4, so Li sorts after Lian here, while
     * AlphabetPassengersComparator puts Li first.
     */
    inner class FullNameAlphabetPassengersComparator : Comparator<Passenger> {

        /**
         * TextUtils.isEmpty treats null and "" alike, so both count as empty and sort after any
         * non-empty name.
         */
        private fun compareByAlphabet(lhsName: String?, rhsName: String?): Int {
            if (!TextUtils.isEmpty(lhsName) && TextUtils.isEmpty(rhsName)) {
                return -1
            } else if (TextUtils.isEmpty(lhsName) && !TextUtils.isEmpty(rhsName)) {
                return 1
            } else if (TextUtils.isEmpty(lhsName) && TextUtils.isEmpty(rhsName)) {
                return 0
            }
            // A case-insensitive tie is broken by case-sensitive compareTo, e.g. "Anna" before
            // "anna", because 'A' (65) < 'a' (97). This keeps distinct spellings from ranking
            // equal.
            var compare = String.CASE_INSENSITIVE_ORDER.compare(lhsName, rhsName)
            if (compare == 0) {
                compare = lhsName!!.compareTo(rhsName!!)
            }
            return compare
        }

        override fun compare(lhs: Passenger, rhs: Passenger): Int {
            return compareByAlphabet(lhs.lastName + lhs.firstName + lhs.middleName,
                    rhs.lastName + rhs.firstName + rhs.middleName)
        }
    }

    inner class AlphabetPassengersComparator : Comparator<Passenger> {
        // Non-empty names go before empty ones; ties are broken case-sensitively
        private fun compareByAlphabet(lhsName: String?, rhsName: String?): Int {
            if (!TextUtils.isEmpty(lhsName) && TextUtils.isEmpty(rhsName)) {
                return -1
            } else if (TextUtils.isEmpty(lhsName) && !TextUtils.isEmpty(rhsName)) {
                return 1
            } else if (TextUtils.isEmpty(lhsName) && TextUtils.isEmpty(rhsName)) {
                return 0
            }
            var compare = String.CASE_INSENSITIVE_ORDER.compare(lhsName, rhsName)
            if (compare == 0) {
                compare = lhsName!!.compareTo(rhsName!!)
            }
            return compare
        }

        /**
         * Compares last name, then first name, then middle name, and the first non-zero result
         * decides. For example, ("Ivanov", "Boris") vs ("ivanov", "Anna"): the case-sensitive
         * tie-break on the last names already gives -1, so the first names are never compared.
         */
        override fun compare(lhs: Passenger, rhs: Passenger): Int {
            var result = compareByAlphabet(lhs.lastName, rhs.lastName)
            if (result != 0) {
                return result
            }
            result = compareByAlphabet(lhs.firstName, rhs.firstName)
            if (result != 0) {
                return result
            }
            result = compareByAlphabet(lhs.middleName, rhs.middleName)
            if (result != 0) {
                return result
            }
            return result
        }
    }

    /**
     * Orders by updateTime descending: a larger value returns -1 and comes first, and equal values
     * return 0, so a stable sort keeps their input order.
     */
    inner class CreationDateComparator : Comparator<Passenger> {

        override fun compare(lhs: Passenger, rhs: Passenger): Int {
            if (lhs.updateTime == rhs.updateTime) {
                return 0
            }
            return if (lhs.updateTime > rhs.updateTime) -1 else 1
        }
    }

    inner class ValidationTypeComparator : Comparator<PassengerViewModel> {
        private fun compareByValidationType(lhs: PassengerViewModel, rhs: PassengerViewModel,
                                            viewType: PassengerViewModel.ViewType): Int {
            // Returns -1 only when lhs alone has the given type and 1 only when rhs alone has it.
            // When both or neither have it, the result is 0, which passes the decision to the next
            // type in compare.
            return if (lhs.viewType == viewType && rhs.viewType == viewType) 0 else if (lhs.viewType == viewType) -1 else if (rhs.viewType == viewType) 1 else 0
        }

        /**
         * Priority is VALID, VALID_ANY, WRONG_DOC_TYPE, WRONG_NAME_ALPHABET, WRONG_GENDER. Any
         * other types compare equal to each other and rank after all of these. For example,
         * WRONG_GENDER vs VALID_ANY gives 0 at the VALID step and 1 at the VALID_ANY step, so rhs
         * goes first.
         */
        override fun compare(lhs: PassengerViewModel, rhs: PassengerViewModel): Int {
            var result = compareByValidationType(lhs, rhs, PassengerViewModel.ViewType.VALID)
            if (result != 0) {
                return result
            }
            result = compareByValidationType(lhs, rhs, PassengerViewModel.ViewType.VALID_ANY)
            if (result != 0) {
                return result
            }
            result = compareByValidationType(lhs, rhs, PassengerViewModel.ViewType.WRONG_DOC_TYPE)
            if (result != 0) {
                return result
            }
            result = compareByValidationType(lhs, rhs, PassengerViewModel.ViewType.WRONG_NAME_ALPHABET)
            if (result != 0) {
                return result
            }
            result = compareByValidationType(lhs, rhs, PassengerViewModel.ViewType.WRONG_GENDER)
            return if (result != 0) {
                result
            } else result
        }
    }

    /**
     * Compares only last, first and middle names, with the same rules as
     * AlphabetPassengersComparator; no document field is read.
     */
    inner class DocumentsPassengersComparator : Comparator<Passenger> {
        private fun compareByAlphabet(lhsName: String?, rhsName: String?): Int {
            if (!TextUtils.isEmpty(lhsName) && TextUtils.isEmpty(rhsName)) {
                return -1
            } else if (TextUtils.isEmpty(lhsName) && !TextUtils.isEmpty(rhsName)) {
                return 1
            } else if (TextUtils.isEmpty(lhsName) && TextUtils.isEmpty(rhsName)) {
                return 0
            }
            var compare = String.CASE_INSENSITIVE_ORDER.compare(lhsName, rhsName)
            if (compare == 0) {
                compare = lhsName!!.compareTo(rhsName!!)
            }
            return compare
        }

        override fun compare(lhs: Passenger, rhs: Passenger): Int {
            var result = compareByAlphabet(lhs.lastName, rhs.lastName)

            if (result != 0) {
                return result
            }
            result = compareByAlphabet(lhs.firstName, rhs.firstName)
            if (result != 0) {
                return result
            }
            result = compareByAlphabet(lhs.middleName, rhs.middleName)
            if (result != 0) {
                return result
            }
            return result
        }
    }

    /**
     * Holds the trip array and its own AgeTypeCalculationService. The ordering itself comes from
     * birth dates alone.
     */
    inner class AgePassengersComparator(tripModel: Array<TrainTripModel?>?) : Comparator<Passenger> {
        private var tripModel: Array<TrainTripModel?>?
        private val ageTypeCalculationService: AgeTypeCalculationService

        private fun compareByAge(ageL: Int, ageR: Int): Int {
            return if (ageL == ageR) 0 else if (ageL < ageR) -1 else 1
        }

        private fun compareByBirthDate(dateL: Date?, dateR: Date?): Int {
            // A later birth date returns -1, so younger passengers come first. A null birth date
            // on lhs throws NullPointerException through !!, and Date.before also throws on a null
            // argument.
            return if (dateL!!.before(dateR)) 1 else if (dateL.after(dateR)) -1 else 0
        }

        // Age on the latest start date among the trips
        private fun getAge(birthDate: Date): Int {
            // Without trips there is no reference date, so the age is reported as 0.
            if (tripModel == null) {
                return 0
            }
            // Null trips are skipped, and each start date that is after the current one replaces
            // it. With start days D1 < D2, minDate ends as D2.
            var minDate: Date? = null
            for (t in tripModel!!) {
                if (t == null) {
                    continue
                }
                if (minDate == null || t.startDate.after(minDate)) {
                    minDate = t.startDate
                }
            }
            return ageTypeCalculationService.getAgeOnDate(birthDate, minDate)
        }

        override fun compare(lhs: Passenger, rhs: Passenger): Int {
            return compareByBirthDate(lhs.birthDate, rhs.birthDate)
        }

        /**
         * Runs after the property initializers. Each comparator gets its own
         * AgeTypeCalculationService instance.
         */
        init {
            this.tripModel = tripModel
            ageTypeCalculationService = AgeTypeCalculationService()
        }
    }

}
