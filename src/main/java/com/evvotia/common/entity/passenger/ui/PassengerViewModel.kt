/*
 * Holds one passenger's name, gender, birth date, document and loyalty card alongside a status
 * value and two numeric ids, as a mutable Serializable object whose fields all start null or zero.
 */
package com.evvotia.common.entity.passenger.ui

import com.evvotia.common.domain.models.LoyalityCard
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.entity.passenger.domain.Passenger
import java.io.Serializable
import java.util.Date

class PassengerViewModel : Serializable {
    var viewType: ViewType? = null
    var calculatedAgeType: Passenger.AgeType? = null
    var passengerId: Long = 0
    var name: String? = null
    var gender: Passenger.Gender? = null
    var birthDate: Date? = null
    var document: PassengerDocument? = null
    var loyalityCard: LoyalityCard? = null

    /**
     * Starts at 0 like passengerId, and nothing in this class assigns either one, so whoever
     * builds the model must set them.
     */
    var uniqueId: Int = 0

    enum class ViewType {
        VALID_ANY,
        VALID,
        WRONG_NAME_ALPHABET,
        WRONG_DOC_TYPE,
        WRONG_AGE,
        WRONG_GENDER,
        WRONG_PERS,
        DISABLED_BY_ID
    }

    /**
     * Wraps name in single quotes and leaves out loyalityCard and uniqueId; any null field prints
     * as the text null.
     */
    override fun toString(): String {
        return "PassengerViewModel{" +
                "viewType=" + viewType +
                ", calculatedAgeType=" + calculatedAgeType +
                ", passengerId=" + passengerId +
                ", name='" + name + '\''.toString() +
                ", gender=" + gender +
                ", birthDate=" + birthDate +
                ", document=" + document +
                '}'.toString()
    }
}
