/*
 * Builds fixed, hard-coded Passenger records and writes them into a PassengerRepository, either
 * one record per call or a batch of seventeen. Every write takes the same path: a domain Passenger
 * is built, PassengerMapper.mapFromDomain converts it to the repository's form, putPassenger
 * returns a stream, and subscribing to that stream runs the write. The methods return nothing, so
 * the optional action callback, run from the success handler, is the only way a caller learns that
 * a write succeeded. The repository is the only shared state, and a private routine can empty it
 * through removeAll.
 */
package com.evvotia.common.model.common

import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.entity.passenger.domain.Passenger.Gender
import com.evvotia.common.model.mapper.passenger.PassengerMapper
import com.evvotia.common.model.repository.passenger.PassengerRepository
import com.evvotia.common.view.utils.DateFormatter

/**
 * Keeps no state beyond the injected repository, so the effect of each call depends on what the
 * repository already holds and on how putPassenger treats an id it has already stored.
 */
class PassengersHelper(private val passengerRepository: PassengerRepository) {

    /**
     * Empties the repository through removeAll and then runs action from the success handler; with
     * the default null action nothing runs after the removal.
     */
    private fun clearPassengersList(action: (() -> Unit)? = null) {
        // The removal runs through the subscription: the first lambda handles success and the
        // second receives any error from the stream.
        passengerRepository
                .removeAll()
                .subscribe(
                        {
                            // The ?. call skips the callback when no action was passed, so null
                            // and omitted arguments behave the same.
                            action?.invoke()
                        },
                        { error ->
                            AssertionError(error)
                        }
                )
    }

    /**
     * Stores one passenger with id 1, a PASSPORT document and a 1990 birth date.
     * createForeignAdultPassenger uses the same id 1, so calling both in one setup hands the
     * repository two records for one id, and the outcome then depends on putPassenger.
     */
    fun createAdultPassenger(action: (() -> Unit)? = null) {
        // After the named arguments, the five trailing unnamed values fill the constructor's
        // remaining parameters by position. If Passenger's parameters were reordered, these values
        // could move into other fields without a compile error, as long as the types still match.
        // PassengerDocument takes the type, the number and the country code in that order.
        val passenger = Passenger(
            id = 1,
            firstName = "Мефодий",
            middleName = "Кириллович",
            lastName = "Автотестин",
            gender = Gender.MALE,
            birthDate = DateFormatter.date(1990, 1, 1),
            document = PassengerDocument(
                    PassengerDocument.Type.PASSPORT,
                    "1234567890",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        // mapFromDomain converts the domain object into the form putPassenger accepts. The write
        // happens when the returned stream is subscribed, and action runs only from the success
        // handler, so a failed write never reaches the caller's callback.
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        {
                            action?.invoke()
                        },
                        { error ->
                            AssertionError(error)
                        }
                )
    }

    // action is invoked once for every stored passenger
    fun createAllPassengers(action: (() -> Unit)? = null) {
        // Seventeen passengers with ids 10 through 26 cover several cases: passport and
        // birth-certificate holders (ids 10 to 15), foreign passports across three birth years and
        // both genders (ids 16 to 23), the FOREIGN_DOCUMENT type (ids 24 and 25) and
        // MILITARY_DOCUMENT (id 26). These ids stay clear of ids 1 to 3, which the
        // single-passenger methods use. The variable is reassigned after each record has already
        // been passed to mapFromDomain, so each write receives its own record.
        var passenger = Passenger(
            id = 10,
            firstName = "Пассажир",
            middleName = "Взрослый",
            lastName = "Мужчина",
            gender = Gender.MALE,
            birthDate = DateFormatter.date(1989, 12, 31),
            document = PassengerDocument(
                    PassengerDocument.Type.PASSPORT,
                    "4505000000",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        // Each write has its own subscription and none is chained to another's result, so one
        // failure does not stop the rest. A caller that counts completions should expect at most
        // 17 action calls, and fewer if any write fails.
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )

        // Same birth date and document type as id 10, but female, with a passport number one
        // higher: 4505000001 against 4505000000.
        passenger = Passenger(
            id = 11,
            firstName = "Пассажир",
            middleName = "Взрослая",
            lastName = "Женщина",
            gender = Gender.FEMALE,
            birthDate = DateFormatter.date(1989, 12, 31),
            document = PassengerDocument(
                    PassengerDocument.Type.PASSPORT,
                    "4505000001",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )

        // Birth year moves to 2010 and the document becomes BIRTH_CERTIFICATE for the pair of ids
        // 12 and 13, whose numbers differ only in the last digit, 0 against 1.
        passenger = Passenger(
            id = 12,
            firstName = "Пассажир",
            middleName = "Ребенок",
            lastName = "Мальчик",
            gender = Gender.MALE,
            birthDate = DateFormatter.date(2010, 12, 31),
            document = PassengerDocument(
                    PassengerDocument.Type.BIRTH_CERTIFICATE,
                    "XIVБЮ000000",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )

        passenger = Passenger(
            id = 13,
            firstName = "Пассажир",
            middleName = "Ребенок",
            lastName = "Девочка",
            gender = Gender.FEMALE,
            birthDate = DateFormatter.date(2010, 12, 31),
            document = PassengerDocument(
                    PassengerDocument.Type.BIRTH_CERTIFICATE,
                    "XIVБЮ000001",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )

        // Ids 14 and 15 use a 2016 birth date with birth certificates. This completes the three
        // birth years, 1989, 2010 and 2016, that the foreign-passport group below repeats.
        passenger = Passenger(
            id = 14,
            firstName = "Пассажир",
            middleName = "Младенец",
            lastName = "Мальчик",
            gender = Gender.MALE,
            birthDate = DateFormatter.date(2016, 12, 31),
            document = PassengerDocument(
                    PassengerDocument.Type.BIRTH_CERTIFICATE,
                    "XIVБЮ000002",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )

        passenger = Passenger(
            id = 15,
            firstName = "Пассажир",
            middleName = "Младенец",
            lastName = "Девочка",
            gender = Gender.FEMALE,
            birthDate = DateFormatter.date(2016, 12, 31),
            document = PassengerDocument(
                    PassengerDocument.Type.BIRTH_CERTIFICATE,
                    "XIVБЮ000003",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )

        // PASSPORT_FOREIGN numbers here have nine digits, such as 450500000, while the passports
        // above have ten, such as 4505000000. Across ids 16 to 23 the last digit steps from 0 to
        // 7.
        passenger = Passenger(
            id = 16,
            firstName = "Пассажир",
            middleName = "Загранпаспорт",
            lastName = "Мужчина",
            gender = Gender.MALE,
            birthDate = DateFormatter.date(1989, 12, 31),
            document = PassengerDocument(
                    PassengerDocument.Type.PASSPORT_FOREIGN,
                    "450500000",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )

        passenger = Passenger(
            id = 17,
            firstName = "Пассажир",
            middleName = "Загранпаспорт",
            lastName = "Женщина",
            gender = Gender.FEMALE,
            birthDate = DateFormatter.date(1989, 12, 31),
            document = PassengerDocument(
                    PassengerDocument.Type.PASSPORT_FOREIGN,
                    "450500001",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )

        // From id 18 the names switch to Latin script while the document type and number series
        // stay the same, so the batch holds foreign-passport records with both Cyrillic and Latin
        // names.
        passenger = Passenger(
            id = 18,
            firstName = "Passenger",
            middleName = "Zagranpasport",
            lastName = "Man",
            gender = Gender.MALE,
            birthDate = DateFormatter.date(1989, 12, 31),
            document = PassengerDocument(
                    PassengerDocument.Type.PASSPORT_FOREIGN,
                    "450500002",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )

        passenger = Passenger(
            id = 19,
            firstName = "Passenger",
            middleName = "Zagranpasport",
            lastName = "Woman",
            gender = Gender.FEMALE,
            birthDate = DateFormatter.date(1989, 12, 31),
            document = PassengerDocument(
                    PassengerDocument.Type.PASSPORT_FOREIGN,
                    "450500003",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )

        // Ids 20 to 23 repeat the male and female foreign-passport pairing with the 2010 and 2016
        // birth dates used by the birth-certificate records.
        passenger = Passenger(
            id = 20,
            firstName = "Passenger",
            middleName = "Zagranpasport",
            lastName = "Child Man",
            gender = Gender.MALE,
            birthDate = DateFormatter.date(2010, 12, 31),
            document = PassengerDocument(
                    PassengerDocument.Type.PASSPORT_FOREIGN,
                    "450500004",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )

        passenger = Passenger(
            id = 21,
            firstName = "Passenger",
            middleName = "Zagranpasport",
            lastName = "Child Woman",
            gender = Gender.FEMALE,
            birthDate = DateFormatter.date(2010, 12, 31),
            document = PassengerDocument(
                    PassengerDocument.Type.PASSPORT_FOREIGN,
                    "450500005",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )

        passenger = Passenger(
            id = 22,
            firstName = "Passenger",
            middleName = "Zagranpasport",
            lastName = "Infant Man",
            gender = Gender.MALE,
            birthDate = DateFormatter.date(2016, 12, 31),
            document = PassengerDocument(
                    PassengerDocument.Type.PASSPORT_FOREIGN,
                    "450500006",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )

        passenger = Passenger(
            id = 23,
            firstName = "Passenger",
            middleName = "Zagranpasport",
            lastName = "Infant Woman",
            gender = Gender.FEMALE,
            birthDate = DateFormatter.date(2016, 12, 31),
            document = PassengerDocument(
                    PassengerDocument.Type.PASSPORT_FOREIGN,
                    "450500007",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )

        // FOREIGN_DOCUMENT numbers mix letters and digits, unlike the all-digit passport numbers
        // above. The country code stays RUS, as it does for every record in this class.
        passenger = Passenger(
            id = 24,
            firstName = "Passenger",
            middleName = "Foreign",
            lastName = "Man",
            gender = Gender.MALE,
            birthDate = DateFormatter.date(1989, 12, 31),
            document = PassengerDocument(
                    PassengerDocument.Type.FOREIGN_DOCUMENT,
                    "GT123456",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )

        // Id 25 carries the same names, birth date and document as id 24, and only the id differs,
        // so the repository receives two records that share one document number.
        passenger = Passenger(
            id = 25,
            firstName = "Passenger",
            middleName = "Foreign",
            lastName = "Man",
            gender = Gender.MALE,
            birthDate = DateFormatter.date(1989, 12, 31),
            document = PassengerDocument(
                    PassengerDocument.Type.FOREIGN_DOCUMENT,
                    "GT123456",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )

        // Id 26 is the only record with MILITARY_DOCUMENT, and its number is two letters followed
        // by seven digits.
        passenger = Passenger(
            id = 26,
            firstName = "Билет",
            middleName = "Военный",
            lastName = "Танкович",
            gender = Gender.MALE,
            birthDate = DateFormatter.date(1989, 12, 31),
            document = PassengerDocument(
                    PassengerDocument.Type.MILITARY_DOCUMENT,
                    "АБ1234567",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )
    }

    /**
     * Stores one passenger with id 3, a 2017 birth date and a birth certificate.
     * createForeignBabyPassenger reuses id 3 and the same birth date but gives a foreign passport.
     */
    fun createBabyPassenger(action: (() -> Unit)? = null) {
        val passenger = Passenger(
            id = 3,
            firstName = "Екатерина",
            middleName = "Денисовна",
            lastName = "Иванова",
            gender = Gender.FEMALE,
            birthDate = DateFormatter.date(2017, 10, 5),
            document = PassengerDocument(
                    PassengerDocument.Type.BIRTH_CERTIFICATE,
                    "XIVБЮ666666",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )
    }

    /**
     * Stores the id 2 passenger, born in 2010, with a birth certificate. Together with
     * createAdultPassenger and createBabyPassenger it fills ids 1 to 3, one per birth year: 1990,
     * 2010 and 2017.
     */
    fun createChildPassenger(action: (() -> Unit)? = null) {
        val passenger = Passenger(
            id = 2,
            firstName = "Константин",
            middleName = "Станиславович",
            lastName = "Сергеев",
            gender = Gender.MALE,
            birthDate = DateFormatter.date(2010, 3, 30),
            document = PassengerDocument(
                    PassengerDocument.Type.BIRTH_CERTIFICATE,
                    "XIVБЮ123456",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )
    }

    /**
     * Latin-name counterpart of createAdultPassenger, with the same id 1, gender and birth date
     * but a PASSPORT_FOREIGN document with a nine-digit number. A setup that wants a single id-1
     * record calls only one of the pair.
     */
    fun createForeignAdultPassenger(action: (() -> Unit)? = null) {
        val passenger = Passenger(
            id = 1,
            firstName = "Mephodiy",
            middleName = "Kirilovich",
            lastName = "Autotestin",
            gender = Gender.MALE,
            birthDate = DateFormatter.date(1990, 1, 1),
            document = PassengerDocument(
                    PassengerDocument.Type.PASSPORT_FOREIGN,
                    "111222333",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )
    }

    /**
     * Mirrors createBabyPassenger with id 3 and the 2017 birth date but a PASSPORT_FOREIGN
     * document, so the same birth date is available with a passport instead of a birth
     * certificate.
     */
    fun createForeignBabyPassenger(action: (() -> Unit)? = null) {
        val passenger = Passenger(
            id = 3,
            firstName = "Ekaterina",
            middleName = "Denisovna",
            lastName = "Ivanova",
            gender = Gender.FEMALE,
            birthDate = DateFormatter.date(2017, 10, 5),
            document = PassengerDocument(
                    PassengerDocument.Type.PASSPORT_FOREIGN,
                    "333444555",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )
    }

    /**
     * Mirrors createChildPassenger with id 2 and the 2010 birth date. The three foreign numbers,
     * 111222333, 222333444 and 333444555, belong to ids 1, 2 and 3 in that order.
     */
    fun createForeignChildPassenger(action: (() -> Unit)? = null) {
        val passenger = Passenger(
            id = 2,
            firstName = "Konstantin",
            middleName = "Stanislavovich",
            lastName = "Sergeev",
            gender = Gender.MALE,
            birthDate = DateFormatter.date(2010, 3, 30),
            document = PassengerDocument(
                    PassengerDocument.Type.PASSPORT_FOREIGN,
                    "222333444",
                    "RUS"
            ),
            null,
            "",
            "",
            null,
            null
        )
        // As with every write in this class, errors go to the second lambda and the callback does
        // not run, so a caller that waits only on action gets no signal that the write failed.
        passengerRepository
                .putPassenger(PassengerMapper.mapFromDomain(passenger))
                .subscribe(
                        { action?.invoke() },
                        { error -> AssertionError(error) }
                )
    }
}
