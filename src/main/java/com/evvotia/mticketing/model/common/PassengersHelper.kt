/*
 * Builds fixed sample passengers and stores them in the injected passenger repository, one record
 * per putPassenger call. Every public method follows the same path: it builds a Passenger domain
 * object from literal names, a birth date and a document, converts it with
 * PassengerMapper.mapFromDomain, passes it to putPassenger and subscribes, running the optional
 * action from the success callback. The only shared state is the repository. A caller that needs
 * the data in place before going on should therefore continue from inside the action, not after
 * the call returns. The single-passenger methods come in pairs that reuse ids 1, 2 and 3: one
 * member has Cyrillic names and the other Latin names with a foreign passport.
 */
package com.evvotia.mticketing.model.common

import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.model.mapper.passenger.PassengerMapper
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository
import oc.DateFactory

/**
 * Holds no state of its own; every method writes through passengerRepository, and records stay
 * there until something removes them.
 */
class PassengersHelper(private val passengerRepository: PassengerRepository) {

    /**
     * Wipes every stored passenger through removeAll and runs action once that completes
     * successfully, so a caller can start seeding from an empty repository.
     */
    private fun clearPassengersList(
        action: (() -> Unit)? = null
    ) {
        passengerRepository.removeAll()
            .subscribe({ action?.invoke() }, { AssertionError(it) })
    }

    /**
     * Stores one adult with id 1 and a domestic passport; action runs once, after putPassenger
     * succeeds.
     */
    fun createAdultPassenger(action: (() -> Unit)? = null) {
        // Three positional arguments follow the named ones, and Kotlin accepts this only because
        // they land in the constructor's next parameter positions in declaration order; reordering
        // Passenger's parameters would shift these values onto other parameters.
        val passenger = Passenger(
            id = 1,
            firstName = "Мефодий",
            middleName = "Кириллович",
            lastName = "Автотестин",
            gender = Passenger.Gender.MALE,
            birthDay = DateFactory.DEFAULT.of(1990, 1, 1),
            document = PassengerDocument(
                type = PassengerDocument.Type.PASSPORT,
                number = "1234567890",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        )

        // This method and createForeignAdultPassenger both use id 1, so calling both depends on
        // how putPassenger treats an id that is already stored.
        passengerRepository.putPassenger(PassengerMapper.mapFromDomain(passenger))
            .subscribe({ action?.invoke() }, { AssertionError(it) })
    }

    /**
     * Stores seventeen passengers with ids 10 through 26, grouped by the numbered comments into
     * adults, children, infants, foreign passports, Latin-name variants and other document types.
     * Each record gets its own subscription with the same action, so action can run up to
     * seventeen times, once per successful put, not once at the end. Nothing here waits for one
     * put before starting the next.
     */
    fun createAllPassengers(action: (() -> Unit)? = null) {

        //1. Взрослый
        Passenger(
            id = 10,
            firstName = "Пассажир",
            middleName = "Взрослый",
            lastName = "Мужчина",
            gender = Passenger.Gender.MALE,
            birthDay = DateFactory.DEFAULT.of(1989, 12, 31),
            document = PassengerDocument(
                type = PassengerDocument.Type.PASSPORT,
                number = "4505000000",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        ).let {
            // Inside subscribe's error handler the lambda parameter it shadows the it of let, so
            // there it names the error, not the passenger.
            passengerRepository.putPassenger(PassengerMapper.mapFromDomain(it))
                .subscribe({ action?.invoke() }, { AssertionError(it) })
        }

        // Same birth date and document type as id 10, with the passport number raised by one, so
        // the two adults differ only in gender, names and number.
        Passenger(
            id = 11,
            firstName = "Пассажир",
            middleName = "Взрослая",
            lastName = "Женщина",
            gender = Passenger.Gender.FEMALE,
            birthDay = DateFactory.DEFAULT.of(1989, 12, 31),
            document = PassengerDocument(
                type = PassengerDocument.Type.PASSPORT,
                number = "4505000001",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        ).let {
            passengerRepository.putPassenger(PassengerMapper.mapFromDomain(it))
                .subscribe({ action?.invoke() }, { AssertionError(it) })
        }

        //2. Ребенок
        Passenger(
            id = 12,
            firstName = "Пассажир",
            middleName = "Ребенок",
            lastName = "Мальчик",
            gender = Passenger.Gender.MALE,
            birthDay = DateFactory.DEFAULT.of(2010, 12, 31),
            document = PassengerDocument(
                type = PassengerDocument.Type.BIRTH_CERTIFICATE,
                number = "XIVБЮ000000",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        ).let {
            // The children use birth certificates instead of passports; because birth dates are
            // fixed, each passenger's actual age at run time grows with the current date.
            passengerRepository.putPassenger(PassengerMapper.mapFromDomain(it))
                .subscribe({ action?.invoke() }, { AssertionError(it) })
        }

        Passenger(
            id = 13,
            firstName = "Пассажир",
            middleName = "Ребенок",
            lastName = "Девочка",
            gender = Passenger.Gender.FEMALE,
            birthDay = DateFactory.DEFAULT.of(2010, 12, 31),
            document = PassengerDocument(
                type = PassengerDocument.Type.BIRTH_CERTIFICATE,
                number = "XIVБЮ000001",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        ).let {
            // The birth-certificate numbers in this method share one prefix and differ only in the
            // trailing digits, 000000 to 000003 across ids 12 to 15, which keeps every certificate
            // here distinct.
            passengerRepository.putPassenger(PassengerMapper.mapFromDomain(it))
                .subscribe({ action?.invoke() }, { AssertionError(it) })
        }

        //3. Младенец
        Passenger(
            id = 14,
            firstName = "Пассажир",
            middleName = "Младенец",
            lastName = "Мальчик",
            gender = Passenger.Gender.MALE,
            birthDay = DateFactory.DEFAULT.of(2016, 12, 31),
            document = PassengerDocument(
                type = PassengerDocument.Type.BIRTH_CERTIFICATE,
                number = "XIVБЮ000002",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        ).let {
            // The infants get 2016 where the children get 2010 and the adults 1989, so the gaps
            // between the groups stay fixed while real ages move with the run date.
            passengerRepository.putPassenger(PassengerMapper.mapFromDomain(it))
                .subscribe({ action?.invoke() }, { AssertionError(it) })
        }

        Passenger(
            id = 15,
            firstName = "Пассажир",
            middleName = "Младенец",
            lastName = "Девочка",
            gender = Passenger.Gender.FEMALE,
            birthDay = DateFactory.DEFAULT.of(2016, 12, 31),
            document = PassengerDocument(
                type = PassengerDocument.Type.BIRTH_CERTIFICATE,
                number = "XIVБЮ000003",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        ).let {
            passengerRepository.putPassenger(PassengerMapper.mapFromDomain(it))
                .subscribe({ action?.invoke() }, { AssertionError(it) })
        }

        //4. Загранпаспорт
        Passenger(
            id = 16,
            firstName = "Пассажир",
            middleName = "Загранпаспорт",
            lastName = "Мужчина",
            gender = Passenger.Gender.MALE,
            birthDay = DateFactory.DEFAULT.of(1989, 12, 31),
            document = PassengerDocument(
                type = PassengerDocument.Type.PASSPORT_FOREIGN,
                number = "450500000",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        ).let {
            // The foreign-passport numbers have nine digits, one fewer than the domestic passport
            // numbers above, and run from 450500000 to 450500007 over ids 16 to 23.
            passengerRepository.putPassenger(PassengerMapper.mapFromDomain(it))
                .subscribe({ action?.invoke() }, { AssertionError(it) })
        }

        Passenger(
            id = 17,
            firstName = "Пассажир",
            middleName = "Загранпаспорт",
            lastName = "Женщина",
            gender = Passenger.Gender.FEMALE,
            birthDay = DateFactory.DEFAULT.of(1989, 12, 31),
            document = PassengerDocument(
                type = PassengerDocument.Type.PASSPORT_FOREIGN,
                number = "450500001",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        ).let {
            passengerRepository.putPassenger(PassengerMapper.mapFromDomain(it))
                .subscribe({ action?.invoke() }, { AssertionError(it) })
        }

        //5. Загранпаспорт Eng
        Passenger(
            id = 18,
            firstName = "Passenger",
            middleName = "Zagranpasport",
            lastName = "Man",
            gender = Passenger.Gender.MALE,
            birthDay = DateFactory.DEFAULT.of(1989, 12, 31),
            document = PassengerDocument(
                type = PassengerDocument.Type.PASSPORT_FOREIGN,
                number = "450500002",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        ).let {
            // From id 18 on, the Latin-name variants keep the foreign passport type and continue
            // its number sequence, so no two foreign passports in this method share a number.
            passengerRepository.putPassenger(PassengerMapper.mapFromDomain(it))
                .subscribe({ action?.invoke() }, { AssertionError(it) })
        }

        Passenger(
            id = 19,
            firstName = "Passenger",
            middleName = "Zagranpasport",
            lastName = "Woman",
            gender = Passenger.Gender.FEMALE,
            birthDay = DateFactory.DEFAULT.of(1989, 12, 31),
            document = PassengerDocument(
                type = PassengerDocument.Type.PASSPORT_FOREIGN,
                number = "450500003",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        ).let {
            passengerRepository.putPassenger(PassengerMapper.mapFromDomain(it))
                .subscribe({ action?.invoke() }, { AssertionError(it) })
        }

        //6. Ребенок Eng
        Passenger(
            id = 20,
            firstName = "Passenger",
            middleName = "Zagranpasport",
            lastName = "Child Man",
            gender = Passenger.Gender.MALE,
            birthDay = DateFactory.DEFAULT.of(2010, 12, 31),
            document = PassengerDocument(
                type = PassengerDocument.Type.PASSPORT_FOREIGN,
                number = "450500004",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        ).let {
            // Ids 20 to 23 reuse the child and infant birth years with a foreign passport instead
            // of a birth certificate, which covers a child or infant holding that document type.
            passengerRepository.putPassenger(PassengerMapper.mapFromDomain(it))
                .subscribe({ action?.invoke() }, { AssertionError(it) })
        }

        Passenger(
            id = 21,
            firstName = "Passenger",
            middleName = "Zagranpasport",
            lastName = "Child Woman",
            gender = Passenger.Gender.FEMALE,
            birthDay = DateFactory.DEFAULT.of(2010, 12, 31),
            document = PassengerDocument(
                type = PassengerDocument.Type.PASSPORT_FOREIGN,
                number = "450500005",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        ).let {
            passengerRepository.putPassenger(PassengerMapper.mapFromDomain(it))
                .subscribe({ action?.invoke() }, { AssertionError(it) })
        }

        //7. Младенец Eng
        Passenger(
            id = 22,
            firstName = "Passenger",
            middleName = "Zagranpasport",
            lastName = "Infant Man",
            gender = Passenger.Gender.MALE,
            birthDay = DateFactory.DEFAULT.of(2016, 12, 31),
            document = PassengerDocument(
                type = PassengerDocument.Type.PASSPORT_FOREIGN,
                number = "450500006",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        ).let {
            passengerRepository.putPassenger(PassengerMapper.mapFromDomain(it))
                .subscribe({ action?.invoke() }, { AssertionError(it) })
        }

        Passenger(
            id = 23,
            firstName = "Passenger",
            middleName = "Zagranpasport",
            lastName = "Infant Woman",
            gender = Passenger.Gender.FEMALE,
            birthDay = DateFactory.DEFAULT.of(2016, 12, 31),
            document = PassengerDocument(
                type = PassengerDocument.Type.PASSPORT_FOREIGN,
                number = "450500007",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        ).let {
            passengerRepository.putPassenger(PassengerMapper.mapFromDomain(it))
                .subscribe({ action?.invoke() }, { AssertionError(it) })
        }

        //8. Иностранный документ
        Passenger(
            id = 24,
            firstName = "Passenger",
            middleName = "Foreign",
            lastName = "Man",
            gender = Passenger.Gender.MALE,
            birthDay = DateFactory.DEFAULT.of(1989, 12, 31),
            document = PassengerDocument(
                type = PassengerDocument.Type.FOREIGN_DOCUMENT,
                number = "GT123456",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        ).let {
            // Id 24 uses the FOREIGN_DOCUMENT type with an alphanumeric number, unlike the
            // all-digit passport numbers above.
            passengerRepository.putPassenger(PassengerMapper.mapFromDomain(it))
                .subscribe({ action?.invoke() }, { AssertionError(it) })
        }

        Passenger(
            id = 25,
            firstName = "Passenger",
            middleName = "Foreign",
            lastName = "Man",
            gender = Passenger.Gender.MALE,
            birthDay = DateFactory.DEFAULT.of(1989, 12, 31),
            document = PassengerDocument(
                type = PassengerDocument.Type.FOREIGN_DOCUMENT,
                number = "GT123456",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        ).let {
            // Id 25 repeats every field of id 24 except the id itself.
            passengerRepository.putPassenger(PassengerMapper.mapFromDomain(it))
                .subscribe({ action?.invoke() }, { AssertionError(it) })
        }

        Passenger(
            id = 26,
            firstName = "Билет",
            middleName = "Военный",
            lastName = "Танкович",
            gender = Passenger.Gender.MALE,
            birthDay = DateFactory.DEFAULT.of(1989, 12, 31),
            document = PassengerDocument(
                type = PassengerDocument.Type.MILITARY_DOCUMENT,
                number = "АБ1234567",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        ).let {
            // The last record uses the MILITARY_DOCUMENT type with a Cyrillic letter prefix.
            // Returning from this method does not by itself mean the puts have finished;
            // completion is signalled only through action.
            passengerRepository.putPassenger(PassengerMapper.mapFromDomain(it))
                .subscribe({ action?.invoke() }, { AssertionError(it) })
        }
    }

    /**
     * Stores one infant with id 3 and a birth certificate; action runs after a successful put.
     */
    fun createBabyPassenger(action: (() -> Unit)? = null) {
        // Id 3 is also used by createForeignBabyPassenger, while createAllPassengers starts at 10,
        // so the single-passenger helpers and the bulk seed never collide on an id.
        val passenger = Passenger(
            id = 3,
            firstName = "Екатерина",
            middleName = "Денисовна",
            lastName = "Иванова",
            gender = Passenger.Gender.FEMALE,
            birthDay = DateFactory.DEFAULT.of(2017, 10, 5),
            document = PassengerDocument(
                type = PassengerDocument.Type.BIRTH_CERTIFICATE,
                number = "XIVБЮ666666",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        )

        passengerRepository.putPassenger(PassengerMapper.mapFromDomain(passenger))
            .subscribe({ action?.invoke() }, { AssertionError(it) })

    }

    /**
     * Stores one child with id 2 and a birth certificate, mirroring createForeignChildPassenger
     * apart from the names and the document.
     */
    fun createChildPassenger(action: (() -> Unit)? = null) {
        val passenger = Passenger(
            id = 2,
            firstName = "Константин",
            middleName = "Станиславович",
            lastName = "Сергеев",
            gender = Passenger.Gender.MALE,
            birthDay = DateFactory.DEFAULT.of(2010, 3, 30),
            document = PassengerDocument(
                type = PassengerDocument.Type.BIRTH_CERTIFICATE,
                number = "XIVБЮ123456",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        )

        passengerRepository.putPassenger(PassengerMapper.mapFromDomain(passenger))
            .subscribe({ action?.invoke() }, { AssertionError(it) })
    }

    //Пассажиры и их документы на EN

    fun createForeignAdultPassenger(action: (() -> Unit)? = null) {
        // Latin-script counterpart of createAdultPassenger: same id 1, birth date and gender, but
        // a nine-digit foreign passport takes the place of the domestic one.
        val passenger = Passenger(
            id = 1,
            firstName = "Mephodiy",
            middleName = "Kirilovich",
            lastName = "Autotestin",
            gender = Passenger.Gender.MALE,
            birthDay = DateFactory.DEFAULT.of(1990, 1, 1),
            document = PassengerDocument(
                type = PassengerDocument.Type.PASSPORT_FOREIGN,
                number = "111222333",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        )

        passengerRepository.putPassenger(PassengerMapper.mapFromDomain(passenger))
            .subscribe({ action?.invoke() }, { AssertionError(it) })
    }

    /**
     * Latin-script counterpart of createBabyPassenger with id 3; here the infant holds a foreign
     * passport instead of a birth certificate.
     */
    fun createForeignBabyPassenger(action: (() -> Unit)? = null) {
        val passenger = Passenger(
            id = 3,
            firstName = "Ekaterina",
            middleName = "Denisovna",
            lastName = "Ivanova",
            gender = Passenger.Gender.FEMALE,
            birthDay = DateFactory.DEFAULT.of(2017, 10, 5),
            document = PassengerDocument(
                type = PassengerDocument.Type.PASSPORT_FOREIGN,
                number = "333444555",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        )

        passengerRepository.putPassenger(PassengerMapper.mapFromDomain(passenger))
            .subscribe({ action?.invoke() }, { AssertionError(it) })
    }

    /**
     * Latin-script counterpart of createChildPassenger with id 2 and a foreign passport; its
     * number 222333444 falls between the numbers of the foreign adult and the foreign infant.
     */
    fun createForeignChildPassenger(action: (() -> Unit)? = null) {
        val passenger = Passenger(
            id = 2,
            firstName = "Konstantin",
            middleName = "Stanislavovich",
            lastName = "Sergeev",
            gender = Passenger.Gender.MALE,
            birthDay = DateFactory.DEFAULT.of(2010, 3, 30),
            document = PassengerDocument(
                type = PassengerDocument.Type.PASSPORT_FOREIGN,
                number = "222333444",
                nationalityCode = "RUS"
            ),
            null,
            "",
            ""
        )

        // As in every method, action is invoked only from the success callback, so a caller
        // waiting on it goes on only after putPassenger has completed without error.
        passengerRepository.putPassenger(PassengerMapper.mapFromDomain(passenger))
            .subscribe({ action?.invoke() }, { AssertionError(it) })
    }
}
