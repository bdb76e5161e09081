/*
 * Holds one traveller's identity, travel document, loyalty card and contact data as a mutable,
 * serializable value. The secondary constructors fill it from named values or copy another
 * passenger with its own document copy. Three comparisons coexist. The overridden equals and
 * hashCode cover id, names, gender, birth date and document. equals1 compares case-insensitively
 * and requires names, gender and document to be present. equals(Passenger?) matches on document
 * type and id only. getUid joins id, pid and updateTime into a text key.
 */
package com.evvotia.common.entity.passenger.domain

import com.google.gson.GsonBuilder
import com.evvotia.common.api18.model.Passenger.MilitaryCategoryEnum
import com.evvotia.common.domain.models.LoyalityCard
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.domain.models.to50.PassageModel
import java.io.Serializable
import java.util.Date
import org.joda.time.DateTime

/**
 * Every property has a default, so the no-argument constructor that the secondary constructors
 * delegate to exists. The overridden equals and hashCode ignore calculatedAgeType, loyalityCard,
 * pid, tariffCodes, contact, military and updateTime fields, while the generated copy() and
 * componentN functions still use all of them.
 */
data class Passenger(var id: Int = 0,
                    var firstName: String? = null,
                    var middleName: String? = null,
                    var lastName: String? = null,
                    var gender: Gender? = null,
                    var birthDate: Date? = null,
                    var calculatedAgeType: Passenger.AgeType? = null,
                    var document: PassengerDocument? = null,
                    var loyalityCard: LoyalityCard? = null,
                    var pid: Long = 0,
                    var tariffCodes: Array<Int> ? = null ,
                    var email: String? = null,
                    var phone: String? = null,
                    var millitaryCategory: MilitaryCategoryEnum? = null,
                    var dateOfDuty: Date?= null,
                    var updateTime: Long = Long.MIN_VALUE): Serializable {

    /**
     * boxId is stored as pid. A Joda dateOfDuty is converted to java.util.Date, and null stays
     * null. calculatedAgeType, tariffCodes and updateTime keep their defaults.
     */
    constructor(id: Int,
                firstName: String,
                middleName: String?,
                lastName: String,
                gender: Gender?,
                birthDate: Date?,
                document: PassengerDocument,
                loyalityCard: LoyalityCard?,
                boxId: Long = 0,
                email: String?,
                phone: String?,
                millitaryCategory: MilitaryCategoryEnum?,
                dateOfDuty: DateTime?) : this() {

        this.id = id
        this.firstName = firstName
        this.middleName = middleName
        this.lastName = lastName
        this.gender = gender
        this.birthDate = birthDate
        this.document = document
        this.loyalityCard = loyalityCard
        this.pid = boxId
        this.email = email
        this.phone = phone
        this.millitaryCategory = millitaryCategory
        this.dateOfDuty = dateOfDuty?.toDate()
    }

    @JvmOverloads constructor(id: Int,
                firstName: String,
                middleName: String?,
                lastName: String,
                gender: Gender?,
                birthDate: Date?,
                document: PassengerDocument,
                loyalityCard: LoyalityCard?,
                email: String?,
                phone: String?,
                millitaryCategory: MilitaryCategoryEnum? = null,
                dateOfDuty: DateTime? = null) : this(id, firstName, middleName, lastName, gender, birthDate, document,
                                                loyalityCard, 0, email, phone, millitaryCategory, dateOfDuty)

    // Copies the passenger data with a separate copy of the document
    constructor(passenger: Passenger) : this() {
        // calculatedAgeType, tariffCodes and updateTime are not copied and reset to their
        // defaults. So a copy's getUid can differ from the source's.
        this.pid = passenger.pid
        this.firstName = passenger.firstName
        this.middleName = passenger.middleName
        this.lastName = passenger.lastName
        this.gender = passenger.gender
        this.birthDate = passenger.birthDate
        // Throws NullPointerException when the source has no document. Only the document is
        // duplicated, and the loyalty card and birthDate Date objects are shared with the source.
        this.document = PassengerDocument(passenger.document!!)
        this.loyalityCard = passenger.loyalityCard
        this.id = passenger.id
        this.email = passenger.email
        this.phone = passenger.phone
        this.millitaryCategory = passenger.millitaryCategory
        this.dateOfDuty = passenger.dateOfDuty
    }

    fun addLoyalityCard(loyalityCard: LoyalityCard) {
        this.loyalityCard = loyalityCard
    }

    fun clearAllCards() {
        loyalityCard = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        // The class check above guarantees other is a non-null Passenger, so the cast and the !!
        // below cannot fail.
        val passenger = other as Passenger?

        if (id != passenger!!.id) return false
        // Each of these conditional pairs is the null-aware inequality: two nulls count as equal,
        // and one null against a value does not.
        if (if (firstName != null) firstName != passenger.firstName else passenger.firstName != null)
            return false
        if (if (middleName != null) middleName != passenger.middleName else passenger.middleName != null)
            return false
        if (if (lastName != null) lastName != passenger.lastName else passenger.lastName != null)
            return false
        if (if (document != null) document != passenger.document else passenger.document != null)
            return false
        if (if (gender != null) gender != passenger.gender else passenger.gender != null) return false

        return if (birthDate != null) birthDate == passenger.birthDate else passenger.birthDate == null

    }

    /**
     * Compares passengers by name, gender, document, birth date and middle name.
     */
    fun equals1(compareVal: Passenger): Boolean {
        // compare firstname and lastname and gender

        var basicMatch = firstName!!.compareTo(compareVal.firstName!!, ignoreCase = true) == 0 &&
                lastName!!.compareTo(compareVal.lastName!!, ignoreCase = true) == 0 &&
                gender!!.compareTo(compareVal.gender!!) == 0 &&
                document!!.type!!.compareTo(compareVal.document!!.type!!) == 0 &&
                document!!.id!!.compareTo(compareVal.document!!.id!!, ignoreCase = true) == 0


        // if both aren't null compare this value else both must be null

        basicMatch = if (document!!.foreignDocumentCountry != null && compareVal.document!!.foreignDocumentCountry != null) {
            // By this point the first comparison has already thrown NullPointerException if either
            // side lacks firstName, lastName, gender, document, document type or document id. Once
            // basicMatch is false, every following block keeps it false.
            if ((basicMatch)) document!!.foreignDocumentCountry == compareVal.document!!.foreignDocumentCountry else false
        } else {
            // When the countries are null on both sides the result stands, and when only one is
            // null it fails.
            if (basicMatch) (document!!.foreignDocumentCountry == null && compareVal.document!!.foreignDocumentCountry == null) else false
        }

        // if both aren't null compare this value else both must be null
        basicMatch = if (birthDate != null && compareVal.birthDate != null) {
            // Birth dates compare with Date equality, meaning the same millisecond instant.
            if (basicMatch) birthDate == compareVal.birthDate else false
        } else {
            if (basicMatch) (birthDate == null && compareVal.birthDate == null) else false
        }

        // if both aren't null compare this value ignoring case else both must be null
        basicMatch = if (middleName != null && compareVal.middleName != null) {
            if ((basicMatch) && (middleName != null)) middleName!!.compareTo(compareVal.middleName!!, ignoreCase = true) == 0 else false
        } else {
            // Example: "Anna Ivanovna" against "ANNA" with no middle name fails here, although the
            // first and last names match ignoring case.
            if (basicMatch) (middleName == null && compareVal.middleName == null) else false
        }

        // if both aren't null compare this value ignoring case else both must be null
        basicMatch = if (document!!.foreignDocumentCountry != null && compareVal.document!!.foreignDocumentCountry != null) {
            // The block above already required exact country equality, so this ignore-case
            // comparison cannot turn that result into a match.
            if (basicMatch) document!!.foreignDocumentCountry!!.compareTo(compareVal.document!!.foreignDocumentCountry!!, ignoreCase = true) == 0 else false
        } else {

            if (basicMatch) document!!.foreignDocumentCountry == null && compareVal.document!!.foreignDocumentCountry == null else false

        }

        // True only when names, gender, document type, id and country, birth date and middle name
        // all agree.
        return basicMatch
    }

    // Passengers match when their documents have the same type and id
    fun equals(passenger: Passenger?): Boolean =
            document != null && passenger != null && passenger.document != null &&
                    document!!.type == passenger.document!!.type &&
                    document!!.id == passenger.document!!.id

    /**
     * Uses the same seven fields as equals, so equal passengers get equal hashes. Example: id 2
     * with every other field null gives 2 × 31^6 = 1775007362, and larger values wrap around in
     * Int arithmetic.
     */
    override fun hashCode(): Int =
            (((((id * 31 + (if (firstName != null) firstName!!.hashCode() else 0)) * 31 + (if (middleName != null) middleName!!.hashCode() else 0)) * 31 + (if (lastName != null) lastName!!.hashCode() else 0)) * 31 + (if (gender != null) gender!!.hashCode() else 0)) * 31 + (if (birthDate != null) birthDate!!.hashCode() else 0)) * 31 + (if (document != null) document!!.hashCode() else 0)

    /**
     * Builds a new Gson for each call and prints every property as indented JSON.
     */
    override fun toString(): String = GsonBuilder().setPrettyPrinting().create().toJson(this)

    /**
     * Returns an empty string when there is no card or the card has no number.
     */
    fun getBonusCard():String = loyalityCard?.cardNumber?:""

    fun getUid(): String {
        // Example: id 5, pid 0 and an unset updateTime give "5_0_-9223372036854775808".
        return "${id}_${pid}_${updateTime}"
    }

    enum class Gender {
        MALE,
        FEMALE,
        UNKNOWN;

        companion object {
            /**
             * Only MALE and FEMALE have counterparts, and every other passage type becomes
             * UNKNOWN.
             */
            fun fromPassageType(type: PassageModel.Type): Gender = when (type) {
                PassageModel.Type.MALE -> MALE
                PassageModel.Type.FEMALE -> FEMALE
                else -> UNKNOWN
            }
        }
    }

    /**
     * Values available for calculatedAgeType, which no constructor or comparison here sets or
     * reads.
     */
    enum class AgeType {
        ALL, ADULT, CHILD, INFANT
    }
}
