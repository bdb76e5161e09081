/*
 * Holds one passenger's personal data, identity document, loyalty card and contact details as a
 * serializable object. It defines three separate notions of sameness. The override of
 * equals(Any?), paired with hashCode, compares identity fields exactly. equals1 compares names,
 * gender, document, country, birth date and middle name, ignoring case for text. The
 * equals(Passenger?) overload compares only the document type and id. getUid builds a key from id,
 * pid and updateTime, and toString renders the whole object as pretty-printed JSON through Gson.
 */
package com.evvotia.mticketing.entity.passenger.domain

import com.google.gson.GsonBuilder
import com.evvotia.mticketing.domain.models.LoyalityCard
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.domain.models.to50.PassageModel
import java.io.Serializable
import java.util.Date

/**
 * Пассажир
 * @property id идентификатор
 * @property firstName имя
 * @property middleName отчество
 * @property lastName фамилия
 * @property birthDate дата рождения
 * @property document документ, удостоверяющий личность
 * @property gender пол
 */
data class Passenger(

    var id: Int = 0,
    /** Имя  */
    var firstName: String? = null,
    /** Отчество  */
    var middleName: String? = null,
    /** Фамилия  */
    var lastName: String? = null,
    /** Пол  */
    var gender: Gender? = null,
    /** Дата рождения  */
    var birthDate: Date? = null,
    /** Расчетный тип возраста  */
    var calculatedAgeType: AgeType? = null,
    /** Документ, удостоверяющий личность  */
    var document: PassengerDocument? = null,
    var loyalityCard: LoyalityCard? = null,
    var pid: Long = 0,
    var tariffCodes: Array<Int?>? = null,
    var email: String? = null,
    var phone: String? = null,

    /**Время последнего изменения*/
    var updateTime: Long = Long.MIN_VALUE
) : Serializable {

    /**
     * Stored in calculatedAgeType, which no constructor here sets and the copy constructor does
     * not carry over.
     */
    enum class AgeType {
        ALL, ADULT, CHILD, INFANT
    }

    /**
     * Пол
     */
    enum class Gender {
        /** Человек мужского пола  */
        MALE,
        /** Человек женского пола  */
        FEMALE,
        /** Пол неизвестен  */
        UNKNOWN;

        companion object {

            /** возвращает значение в зависимости от типа пассажирфа  */
            fun fromPassageType(type: PassageModel.Type): Gender {
                // Only the MALE and FEMALE constants map to a real gender; every other Type
                // constant falls through to UNKNOWN.
                return when (type) {
                    PassageModel.Type.MALE -> MALE
                    PassageModel.Type.FEMALE -> FEMALE
                    else -> UNKNOWN
                }
            }
        }
    }

    /**
     * Создает Нового Пассажира
     * @param firstName имя
     * @param lastName фамилия
     * @param birthDate дата рождения
     * @param document документ, удостоверяющий личность
     */
    constructor(
        id: Int,
        firstName: String,
        middleName: String?,
        lastName: String,
        gender: Gender?,
        birthDate: Date?,
        document: PassengerDocument,
        loyalityCard: LoyalityCard?,
        boxId: Long = 0,
        email: String?,
        phone: String?
    ) : this() {
        // boxId is stored in pid, while calculatedAgeType, tariffCodes and updateTime keep their
        // defaults (null, null, Long.MIN_VALUE).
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
    }

    /**
     * Delegates to the constructor above, passing 0 as boxId, so pid stays 0.
     */
    constructor(
        id: Int,
        firstName: String,
        middleName: String?,
        lastName: String,
        gender: Gender?,
        birthDate: Date?,
        document: PassengerDocument,
        loyalityCard: LoyalityCard?,
        email: String?,
        phone: String?
    ) : this(
        id,
        firstName,
        middleName,
        lastName,
        gender,
        birthDate,
        document,
        loyalityCard,
        0,
        email,
        phone
    )

    /**
     * Создает копию другого пассажира.
     * @param passenger Пассажир-источник данных
     */
    constructor(passenger: Passenger) : this() {
        // Copies fields one by one; calculatedAgeType, tariffCodes and updateTime are not copied,
        // so a copy's getUid always ends in Long.MIN_VALUE.
        this.pid = passenger.pid
        this.firstName = passenger.firstName
        this.middleName = passenger.middleName
        this.lastName = passenger.lastName
        this.gender = passenger.gender
        this.birthDate = passenger.birthDate
        // The document gets its own PassengerDocument instance, but the source must have a
        // document, or the !! throws NullPointerException; loyalityCard, by contrast, is the same
        // reference in both objects.
        this.document = PassengerDocument(
            passenger.document!!
        )
        this.loyalityCard = passenger.loyalityCard
        this.id = passenger.id
        this.email = passenger.email
        this.phone = passenger.phone
    }

    /**
     * Добавляет бонусную карту
     * @param loyalityCard Бонусная карта
     */
    fun addLoyalityCard(loyalityCard: LoyalityCard) {
        // Only one card is held, so this replaces any card already set.
        this.loyalityCard = loyalityCard
    }

    /**
     * Удаляет все карты лояльности
     */
    fun clearAllCards() {
        loyalityCard = null
    }

    /**
     * Requires the same runtime class, then compares id, names, document, gender and birthDate;
     * pid, email, phone, loyalityCard, updateTime and tariffCodes play no part, matching the
     * fields hashCode uses.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj == null)
            return false
        if (javaClass != obj.javaClass)
            return false
        val other = obj as Passenger?
        return if (id != other!!.id)
            false
        else if (firstName != other!!.firstName)
            false
        else if (middleName != other!!.middleName)
            false
        else if (lastName != other!!.lastName)
            false
        else if (document != other!!.document)
            false
        else if (gender != other!!.gender)
            false
        else if (birthDate != other!!.birthDate)
            false
        else
            true
    }

    /**
     * Throws NullPointerException if firstName, lastName, gender or document is null on either
     * side. Names and document id match ignoring case, so "Ivan" equals "IVAN". Birth dates and
     * middle names must either be equal or be null on both sides.
     */
    fun equals1(compareVal: Passenger): Boolean {
        // compare names, gender, document type and number
        val basicMatch =
            firstName!!.compareTo(compareVal.firstName!!, ignoreCase = true) == 0 && lastName!!.compareTo(
                compareVal.lastName!!,
                ignoreCase = true
            ) == 0 && gender!!.compareTo(compareVal.gender!!) == 0 && document!!.type.compareTo(compareVal.document!!.type) == 0 && document!!.id.compareTo(
                compareVal.document!!.id, ignoreCase = true
            ) == 0
        // True when both foreign countries are non-null and equal (case-sensitive), or both are
        // null, and basicMatch holds in either case.
        val countryMatch =
            document!!.foreignDocumentCountry != null && compareVal.document!!.foreignDocumentCountry != null && basicMatch && document!!.foreignDocumentCountry!! == compareVal.document!!.foreignDocumentCountry || basicMatch && document!!.foreignDocumentCountry == null && compareVal.document!!.foreignDocumentCountry == null
        val dateEqualVal =
            if (birthDate != null && compareVal.birthDate != null) countryMatch && birthDate == compareVal.birthDate else countryMatch && birthDate == null && compareVal.birthDate == null
        val middleNameMatch =
            if (middleName != null && compareVal.middleName != null) dateEqualVal && middleName!!.compareTo(
                compareVal.middleName!!,
                ignoreCase = true
            ) == 0 else dateEqualVal && middleName == null && compareVal.middleName == null

        // The country is checked once more, here ignoring case; both null still counts as a match.
        return middleNameMatch && (document!!.foreignDocumentCountry != null && compareVal.document!!.foreignDocumentCountry != null && document!!.foreignDocumentCountry.compareTo(
            compareVal.document!!.foreignDocumentCountry,
            ignoreCase = true
        ) == 0
                || document!!.foreignDocumentCountry == null && compareVal.document!!.foreignDocumentCountry == null)
    }

    /**
     * This is an overload, not an override: the == operator always calls equals(Any?), and this
     * version is chosen only when equals is called directly with a Passenger-typed argument. It
     * returns false whenever either document is null and compares type and id case-sensitively.
     */
    fun equals(pt: Passenger?): Boolean {
        return if (document != null && pt != null && pt.document != null) {
            document!!.type == pt.document!!.type && document!!.id == pt.document!!.id
        } else
            false
    }

    /**
     * Returns an empty string both when there is no card and when the card has no number.
     */
    fun getBonusCard(): String {
        return if (loyalityCard != null)
            loyalityCard!!.cardNumber ?: ""
        else
            ""
    }

    /**
     * With id 5, pid 12 and the default updateTime, this gives "5_12_-9223372036854775808"; it
     * never actually returns null.
     */
    fun getUid(): String? {
        return "${this.id}_${this.pid}_${this.updateTime}"
    }

    /**
     * Folds seven fields in the same order with multiplier 31, starting from id; null fields count
     * as 0.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = id
        result = prime * result + (firstName?.hashCode() ?: 0)
        result = prime * result + (middleName?.hashCode() ?: 0)
        result = prime * result + (lastName?.hashCode() ?: 0)
        result = prime * result + (gender?.hashCode() ?: 0)
        result = prime * result + (birthDate?.hashCode() ?: 0)
        result = prime * result + (document?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds a new Gson on every call and serializes the object's fields reflectively, so the
     * output spans several lines.
     */
    override fun toString(): String {
        val jsonBuilder = GsonBuilder()
        jsonBuilder.setPrettyPrinting()
        val gson = jsonBuilder.create()
        return gson.toJson(this)
    }

}
