/*
 * Checks PassengersValidationService's field checks and its verdict on a whole passenger. Each
 * check returns null when the value passes. Otherwise it returns the one caller-supplied message
 * string it chose, so the tests pass short tags as messages and assert which tag comes back. The
 * doc and name helpers fix the long message lists, so each assertion names only the document type,
 * the value and the country.
 */
package com.evvotia.common.data.services.passengers

import android.app.Application
import com.evvotia.common.data.services.passengers.to50.PassengersValidationService
import com.evvotia.common.domain.models.CountryModel
import com.evvotia.common.domain.models.DirectionType
import com.evvotia.common.domain.models.PassengerDocument.Type
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.entity.passenger.domain.Passenger.AgeType
import com.evvotia.common.entity.passenger.domain.Passenger.Gender
import com.evvotia.common.entity.passenger.ui.PassengerViewModel.ViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassengersValidationServiceTest {

    private val service = PassengersValidationService()
    /**
     * Only alpha3Code is set on the country, and the RUS and DEU cases below show that this code
     * alone changes which numbers and alphabets pass.
     */
    private fun country(code: String) = CountryModel().apply { alpha3Code = code }

    /** The form's call: one message a document type, the last one for an empty number. */
    private fun doc(type: Type, number: String, country: CountryModel? = null) =
        service.isValidDocNumber(type, number, country, "passport", "foreign passport", "birth", "military", "foreign doc",
            "med birth", "loss", "stateless", "residence", "seaman", "refugee", "return cis", "asylum", "prisoner",
            "convicted", "dipl office", "rus temp", "another", "foreign ident", "diplomatic", "common", false)

    /**
     * Name messages go in order: wrong alphabet, three empty-name messages sharing one tag, then
     * too short. The direction defaults to a national trip.
     */
    private fun name(type: Type, name: String, country: CountryModel? = null, direction: DirectionType? = DirectionType.NATIONAL) =
        service.isValidName(type, country, direction, name, "cyrillic", "empty", "empty", "empty", "short", false)

    @Test
    fun documentNumbersFollowTheirTypeAndCountry() {
        // A domestic passport needs ten digits: 4510123456 passes and nine digits give the
        // passport message. An empty number gets the last message of the list instead of the
        // type's own.
        assertNull(doc(Type.PASSPORT, "4510123456"))
        assertEquals("passport", doc(Type.PASSPORT, "451012345"))
        assertEquals("common", doc(Type.PASSPORT, ""))
        // A birth certificate number passes with Cyrillic letters after its leading Latin part;
        // the all-Latin AB123456 gets the birth message.
        assertNull(doc(Type.BIRTH_CERTIFICATE, "IVАБ123456"))
        assertEquals("birth", doc(Type.BIRTH_CERTIFICATE, "AB123456"))
        // Medical birth certificates: seven digits pass, five do not.
        assertNull(doc(Type.MEDICAL_BIRTH_CERTIFICATE, "1234567"))
        assertEquals("med birth", doc(Type.MEDICAL_BIRTH_CERTIFICATE, "12345"))
        assertEquals("seaman", doc(Type.PASSPORT_SEAMAN, "123456"))
        assertEquals("residence", doc(Type.RESIDENCE_PERMIT, "ABC"))
        // With country RUS a diplomatic passport takes nine digits and rejects letters, while a
        // DEU service passport accepts letters, so the country picks the rule.
        assertNull(doc(Type.PASSPORT_DIPLOMAT, "123456789", country("RUS")))
        assertEquals("diplomatic", doc(Type.PASSPORT_DIPLOMAT, "AB12345", country("RUS")))
        assertNull(doc(Type.PASSPORT_SERVICE, "AB12345", country("DEU")))
        assertEquals("common", doc(Type.USSR_PASSPORT, "123"))
    }

    @Test
    fun namesNeedTheAlphabetOfTheDocumentAndTwoLetters() {
        // A domestic passport name must be Cyrillic and at least two letters long: one letter
        // returns short, none returns empty.
        assertNull(name(Type.PASSPORT, "Иванов"))
        assertEquals("cyrillic", name(Type.PASSPORT, "Ivanov"))
        assertEquals("short", name(Type.PASSPORT, "И"))
        assertEquals("empty", name(Type.PASSPORT, ""))
        // A foreign passport and a DEU residence permit accept Latin names, but a RUS residence
        // permit still wants Cyrillic.
        assertNull(name(Type.PASSPORT_FOREIGN, "Ivanov"))
        assertEquals("cyrillic", name(Type.RESIDENCE_PERMIT, "Smith", country("RUS")))
        assertNull(name(Type.RESIDENCE_PERMIT, "Smith", country("DEU")))
    }

    @Test
    fun dateOfDutyMayBeEmptyButNotMalformedOrOutOfRange() {
        // Empty passes, padded dd.MM.yyyy passes, unpadded day and month give format, a far-off
        // year gives future and 1850 gives old.
        assertNull(service.isValidDateOfDuty("", "format", "future", "old"))
        assertNull(service.isValidDateOfDuty("01.09.2010", "format", "future", "old"))
        assertEquals("format", service.isValidDateOfDuty("1.9.2010", "format", "future", "old"))
        assertEquals("future", service.isValidDateOfDuty("01.09.2999", "format", "future", "old"))
        assertEquals("old", service.isValidDateOfDuty("01.09.1850", "format", "future", "old"))
    }

    @Test
    fun passengerListMarksWrongDocumentAlphabetAgeAndGender() {
        // Both age arguments get the same AgeType. The wagon allows only the passport, the birth
        // certificate and the foreign passport.
        fun view(name: String, type: Type, age: AgeType, gender: Gender, direction: DirectionType = DirectionType.NATIONAL,
                 seats: PassageModel.Type = PassageModel.Type.MIXED, additional: Boolean = false, passengerAge: Int = 30) =
            service.getViewType(name, type, age, age, gender, listOf(seats),
                arrayOf(TrainTripModel().apply { directionType = direction }),
                arrayOf(WagonModel().apply { allowedDocTypes = listOf(Type.PASSPORT, Type.BIRTH_CERTIFICATE, Type.PASSPORT_FOREIGN) }),
                additional, 10, passengerAge, false)

        assertEquals(ViewType.VALID, view("Иванов Иван", Type.PASSPORT, AgeType.ADULT, Gender.MALE))
        // FOREIGN_DOCUMENT is not among the wagon's allowed types.
        assertEquals(ViewType.WRONG_DOC_TYPE, view("Иванов Иван", Type.FOREIGN_DOCUMENT, AgeType.ADULT, Gender.MALE))
        assertEquals(ViewType.WRONG_NAME_ALPHABET, view("Иванов Иван", Type.PASSPORT_FOREIGN, AgeType.ADULT, Gender.MALE, DirectionType.INTERNATIONAL))
        // A child on a domestic passport counts as a wrong document type, not a wrong age.
        assertEquals(ViewType.WRONG_DOC_TYPE, view("Иванов Петя", Type.PASSPORT, AgeType.CHILD, Gender.MALE))
        assertEquals(ViewType.WRONG_GENDER, view("Иванова Анна", Type.PASSPORT, AgeType.ADULT, Gender.FEMALE, seats = PassageModel.Type.MALE))
        // additional = true turns the same valid adult into a wrong age.
        assertEquals(ViewType.WRONG_AGE, view("Иванов Иван", Type.PASSPORT, AgeType.ADULT, Gender.MALE, additional = true))
    }
}
