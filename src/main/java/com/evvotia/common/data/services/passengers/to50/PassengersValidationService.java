/*
 * Checks passenger form input for a train booking and rates saved passengers against the selected
 * trains and wagons. The field checks for name, birth date, document number and card number return
 * the error message the caller passed in, or null when the value is accepted; their depends or
 * dependsOnTypes flag lets an empty value pass. validatePassenger and getViewType apply the
 * document type, name alphabet, age and gender rules for the selected trains and wagons.
 * getPassengersListValidationHelp builds help text from the view types found in a list. The adult
 * checks recompute age types with AgeTypeCalculationService and write them onto the passengers;
 * the class itself has no fields.
 */
package com.evvotia.common.data.services.passengers.to50;

import android.content.res.Resources;
import android.text.TextUtils;

import com.evvotia.common.R;
import com.evvotia.common.data.services.common.to50.AgeTypeCalculationService;
import com.evvotia.common.domain.models.BookingConfirmationViewModel;
import com.evvotia.common.domain.models.CountryModel;
import com.evvotia.common.domain.models.DirectionType;
import com.evvotia.common.domain.models.PassengerDocument;
import com.evvotia.common.domain.models.to50.PassageModel;
import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.domain.models.to50.WagonModel;
import com.evvotia.common.entity.passenger.domain.Passenger;
import com.evvotia.common.entity.passenger.ui.PassengerViewModel;
import com.evvotia.common.view.stages.passengers.fragments.PassengersFragmentStateModel;
import com.evvotia.common.view.utils.DateParser;
import com.evvotia.common.view.utils.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PassengersValidationService {

    /**
     * Проверяет, что для не внутреннего направления имя, фамилия или отчество пассажира не содержит кириллицы
     */
    private boolean isValidName(TrainTripModel train, String name) {
        // A null train or a national direction accepts any alphabet; any other direction rejects a
        // name in which StringUtils finds Cyrillic characters.
        if (train == null || train.getDirectionType() == DirectionType.NATIONAL) {
            return true;
        }

        return !StringUtils.INSTANCE.isTextContainsCyrillicCharacters(name);
    }

    /**
     * Проверяет что выбранный пассажиру тип документа доступен на вагоне
     */
    private boolean isValidDocumentType(PassengerDocument.Type docType, List<PassengerDocument.Type> wagonDocTypes) {
        // A null or empty allowed list means the wagon sets no limit. Otherwise this is a linear
        // search: PASSPORT against a wagon allowing only PASSPORT_FOREIGN gives false.
        if (wagonDocTypes == null || wagonDocTypes.isEmpty()) {
            return true;
        }
        for (PassengerDocument.Type documentType : wagonDocTypes) {
            if (docType == documentType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Проверяет что выбранный пассажиру тип документа допустим для его возраста
     */
    private boolean isValidDocumentTypeByAge(PassengerDocument.Type docType, Passenger.AgeType ageType) {
        // Only CHILD and INFANT are limited; ADULT and null pass. A child may hold only a birth
        // certificate, a foreign passport or a foreign document, so CHILD with PASSPORT gives
        // false. getDocTypeTitle reuses this rule to leave passport, military document and seaman
        // passport out of the help list for children.
        if (ageType != Passenger.AgeType.CHILD && ageType != Passenger.AgeType.INFANT) {
            return true;
        }
        return docType == PassengerDocument.Type.BIRTH_CERTIFICATE || docType == PassengerDocument.Type.PASSPORT_FOREIGN || docType == PassengerDocument.Type.FOREIGN_DOCUMENT;
    }

    /**
     * Проверяет что пол пассажира подходит для заказываемых типов мест
     *
     * @param gender               - выбранный пол
     * @param passengerAgeType     - возраст пассажира
     * @param directionType        - тип направления
     * @param requiredPassageTypes - требуемые типы мест
     * @param hasAdultsPassage     - при true пол младенца не проверяется
     */
    private boolean isValidGender(Passenger.Gender gender, Passenger.AgeType passengerAgeType, DirectionType directionType, List<PassageModel.Type> requiredPassageTypes, boolean hasAdultsPassage) {
        // A null type list or an unknown age passes, and so does an empty list. Each required
        // passage type is checked in turn, and the first one that fails rejects the passenger.
        // MIXED and ENTIRE set no gender rule.
        if (requiredPassageTypes == null || passengerAgeType == null) {
            return true;
        }

        for (PassageModel.Type type : requiredPassageTypes) {
            switch (type) {
                case MALE:
                    if (!isMaleGenderValid(gender, passengerAgeType, directionType, hasAdultsPassage)) {
                        return false;
                    }
                    break;

                case FEMALE:
                    if (!isFemaleGenderValid(gender, passengerAgeType, directionType, hasAdultsPassage)) {
                        return false;
                    }
                    break;

                case MIXED:
                    break;

                case ENTIRE:
                    break;
            }
        }

        return true;
    }

    /**
     * Проверяет, подходит ли пол пассажира для мужских мест
     *
     * @param gender           -- Пол
     * @param passengerAgeType -- Возраст
     * @param directionType    -- Тип направления
     */
    private boolean isMaleGenderValid(Passenger.Gender gender, Passenger.AgeType passengerAgeType, DirectionType directionType, boolean hasAdultsPassage) {
        // Expects a non-null age type, which isValidGender guarantees by returning early on null.
        // An age type not handled below passes.
        switch (passengerAgeType) {
            case INFANT:
                // An infant travelling with an adult passage, which callers signal with their
                // additional-passenger flag, is accepted on male places whatever its gender.
                if (hasAdultsPassage) {
                    return true;
                }
                // Infants and children of any gender may sit on male places on a national
                // direction. On any other direction they must be MALE, and adults must be MALE on
                // every direction.
                if (gender != Passenger.Gender.MALE && directionType != DirectionType.NATIONAL) {
                    return false;
                }
                break;

            case CHILD:
                if (gender != Passenger.Gender.MALE && directionType != DirectionType.NATIONAL) {
                    return false;
                }
                break;

            case ADULT:
                if (gender != Passenger.Gender.MALE) {
                    return false;
                }
                break;
        }

        return true;
    }

    /**
     * Проверяет, подходит ли пол пассажира для женских мест
     *
     * @see #isMaleGenderValid(Passenger.Gender, Passenger.AgeType, DirectionType, boolean)
     */
    private boolean isFemaleGenderValid(Passenger.Gender gender, Passenger.AgeType passengerAgeType, DirectionType directionType, boolean hasAdultsPassage) {
        if (passengerAgeType == null) {
            return true;
        }
        // Mirrors isMaleGenderValid with FEMALE in place of MALE, including the infant exemption
        // and the national-direction exemption for children.
        switch (passengerAgeType) {
            case INFANT:
                if (hasAdultsPassage) {
                    return true;
                }
                if (gender != Passenger.Gender.FEMALE && directionType != DirectionType.NATIONAL) {
                    return false;
                }
                break;

            case CHILD:
                if (gender != Passenger.Gender.FEMALE && directionType != DirectionType.NATIONAL) {
                    return false;
                }
                break;

            case ADULT:
                if (gender != Passenger.Gender.FEMALE) {
                    return false;
                }
                break;
        }

        return true;
    }

    /**
     * Проверяет имя пассажира в зависимости от типа документа и направления
     *
     * @param direcionType    тип направления
     * @param name            фио
     * @param ruNameErrorMsg  текст ошибки, если имя не на кириллице
     * @param latNameErrorMsg текст ошибки, если имя не на кириллице или латинице
     * @return текст ошибки или null
     */
    public String isValidName(PassengerDocument.Type docType, DirectionType direcionType, String name, String ruNameErrorMsg, String latNameErrorMsg, String deniedDocsMsg, String required, boolean depends, String toCyrillicError) {
        // A null or empty name returns null when depends is set and the required message
        // otherwise. Both direction branches return that same message.
        if (name == null || name.length() == 0) {
            if (depends) {
                return null;
            } else {
                if (direcionType == null || direcionType == DirectionType.NATIONAL) {
                    if (docType != PassengerDocument.Type.PASSPORT_FOREIGN && docType != PassengerDocument.Type.FOREIGN_DOCUMENT) {
                        docType = PassengerDocument.Type.PASSPORT;
                    }
                    return required;
                }
                return required;
            }
        }

        // Passports, birth certificates and military documents need a name that
        // isCyrillicCharacters accepts, on any direction. Other types are checked only on a
        // national or null direction. There a foreign passport or foreign document uses the wider
        // isCyrLatCharacters check with latNameErrorMsg, and every other type needs Cyrillic. On
        // an international direction these other types end in null here.
        if (docType != PassengerDocument.Type.PASSPORT && docType != PassengerDocument.Type.BIRTH_CERTIFICATE && docType != PassengerDocument.Type.MILITARY_DOCUMENT) {
            if (direcionType == DirectionType.NATIONAL || direcionType == null) {
                if (docType != PassengerDocument.Type.PASSPORT_FOREIGN && docType != PassengerDocument.Type.FOREIGN_DOCUMENT) {
                    return StringUtils.INSTANCE.isCyrillicCharacters(name) ? null : ruNameErrorMsg;
                }
                return StringUtils.INSTANCE.isCyrLatCharacters(name) ? null : latNameErrorMsg;
            }
        } else {
            return StringUtils.INSTANCE.isCyrillicCharacters(name) ? null : ruNameErrorMsg;
        }

        return null;
    }


    /**
     * @param birthDate         Дата рождения
     * @param emptyErrorMsg     текст в случае пустой строки, который должен отображаться
     * @param invalidErrorMsg   текст в случае некорректного формата даты
     * @param invalidNowTimeMsg текст в случае даты позже текущего момента
     * @param invalidMinTimeMsg текст в случае даты раньше 1900 года
     * @param depends           допускается ли пустое значение
     * @return текст ошибки или null
     */
    public String isValidBirthDate(String birthDate, String emptyErrorMsg, String invalidErrorMsg, String invalidNowTimeMsg, String invalidMinTimeMsg, boolean depends) {
        // An empty value passes only when depends is set, which is how isValidDateOfDuty makes its
        // date optional.
        if (birthDate == null || birthDate.length() == 0) {
            if (depends) {
                return null;
            }
            return emptyErrorMsg;
        }

        // This is a format pre-check before parsing: exactly 10 characters, made only of digits
        // and dots. "01.02.2000" passes it and "1.2.2000" does not. The exact layout is then left
        // to DateParser.
        if (birthDate.length() != 10 || !birthDate.matches("^[0-9.]+$")) { //проверяем корректность
            return invalidErrorMsg;
        }

        // The lower bound is 1 January 1900 at midnight, with milliseconds zeroed, in the default
        // time zone that Calendar.getInstance uses.
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.set(1900, 0, 1, 0, 0, 0);
        minCalendar.set(Calendar.MILLISECOND, 0);
        final long minTimeInMillis = minCalendar.getTimeInMillis();
        final long nowTime = System.currentTimeMillis();

        DateParser parser = new DateParser();
        try {
            Date date = parser.parsePassengerBirthDate(birthDate);
            // The lower bound is checked before the current time. A date equal to either bound is
            // accepted, and a text the parser rejects gets the format message.
            if (date.getTime() < minTimeInMillis) {
                return invalidMinTimeMsg;
            }
            if (date.getTime() > nowTime) {
                return invalidNowTimeMsg;
            }

        } catch (ParseException e) {
            return invalidErrorMsg;
        }

        return null;
    }


    /**
     * Older form without a country. An empty number returns null when dependsOnTypes is set and
     * emptyErrorMsg for the five listed types. An empty number with any other type, including
     * null, falls through the chain below and ends in null.
     */
    public String isValidDocNumber(PassengerDocument.Type docType, String number, String passportRfErrorMsg, String passportForeignErrorMsg, String birthErrorMsg, String militaryErrorMsg, String foreignDocErrorMsg, String emptyErrorMsg, boolean dependsOnTypes) {
        if (number == null || number.length() == 0) {
            if (dependsOnTypes) {
                return null;
            } else if (docType == PassengerDocument.Type.PASSPORT
                    || docType == PassengerDocument.Type.PASSPORT_FOREIGN
                    || docType == PassengerDocument.Type.BIRTH_CERTIFICATE
                    || docType == PassengerDocument.Type.MILITARY_DOCUMENT
                    || docType == PassengerDocument.Type.FOREIGN_DOCUMENT) {
                return emptyErrorMsg;
            }
        }
        // Each document type has its own StringUtils format check and its own message. Types
        // missing from this chain are not checked and give null.
        if (docType == PassengerDocument.Type.PASSPORT) {
            return StringUtils.INSTANCE.isPassportRFValid(number) ? null : passportRfErrorMsg;
        } else if (docType == PassengerDocument.Type.PASSPORT_FOREIGN) {
            return StringUtils.INSTANCE.isPassportForeignValid(number) ? null : passportForeignErrorMsg;
        } else if (docType == PassengerDocument.Type.BIRTH_CERTIFICATE) {
            return StringUtils.INSTANCE.isBirthCertValid(number) ? null : birthErrorMsg;
        } else if (docType == PassengerDocument.Type.MILITARY_DOCUMENT) {
            return StringUtils.INSTANCE.isMilitaryCardValid(number) ? null : militaryErrorMsg;
        } else if (docType == PassengerDocument.Type.FOREIGN_DOCUMENT) {
            return StringUtils.INSTANCE.isDocumentForeignValid(number) ? null : foreignDocErrorMsg;
        }
        return null;
    }

    /**
     * Form with the document country and a short-name message: a name under two characters gets
     * shortErrorMsg; a document of another country than "RUS" (other than the Russian-only
     * passport, birth certificate and military document) accepts Cyrillic or Latin like a foreign
     * document; the rest goes through the rules above.
     */
    public String isValidName(PassengerDocument.Type docType, CountryModel country, DirectionType direcionType, String name, String ruNameErrorMsg, String latNameErrorMsg, String deniedDocsMsg, String required, String shortErrorMsg, boolean depends) {
        // Only a name whose trimmed length is exactly one gets shortErrorMsg. Null and empty names
        // go on to the required check in the inner overload.
        if (name != null && name.trim().length() == 1) {
            return shortErrorMsg;
        }
        // Example: a MILITARY_CARD issued by a country coded "KAZ" becomes FOREIGN_DOCUMENT. On a
        // national direction its name then gets the Cyrillic-or-Latin check instead of the
        // Cyrillic-only check. A null country or an empty code keeps the type as given.
        if (country != null && !TextUtils.isEmpty(country.alpha3Code) && !"RUS".equals(country.alpha3Code)
                && docType != PassengerDocument.Type.PASSPORT && docType != PassengerDocument.Type.BIRTH_CERTIFICATE && docType != PassengerDocument.Type.MILITARY_DOCUMENT) {
            docType = PassengerDocument.Type.FOREIGN_DOCUMENT;
        }
        // The reassigned type is passed on, and toCyrillicError is passed as null.
        return isValidName(docType, direcionType, name, ruNameErrorMsg, latNameErrorMsg, deniedDocsMsg, required, depends, null);
    }

    /**
     * Form with the document country and a message for each document type, in the order of the
     * type's check: an empty number gets emptyErrorMsg unless dependsOnTypes is set. Diplomatic
     * and service passports take the foreign passport format when issued by "RUS", otherwise the
     * foreign document format; the USSR passport takes the birth certificate format.
     */
    public String isValidDocNumber(PassengerDocument.Type docType, String number, CountryModel country, String passportRfErrorMsg, String passportForeignErrorMsg, String birthErrorMsg, String militaryErrorMsg, String foreignDocErrorMsg,
                                   String medBirthErrorMsg, String passportLossErrorMsg, String statelessErrorMsg, String residencePermitErrorMsg, String seamanErrorMsg, String refugeeErrorMsg, String returnCisErrorMsg,
                                   String tempAsylumErrorMsg, String prisonerErrorMsg, String convictedErrorMsg, String diplOfficeErrorMsg, String rusTempIdentErrorMsg, String anotherDocErrorMsg, String foreignCitizenIdentErrorMsg,
                                   String diplomaticErrorMsg, String emptyErrorMsg, boolean dependsOnTypes) {
        // Unlike the older form, this emptiness rule applies to every document type. A non-empty
        // number with a null type is not checked at all.
        if (number == null || number.length() == 0) {
            return dependsOnTypes ? null : emptyErrorMsg;
        }
        if (docType == null) {
            return null;
        }
        switch (docType) {
            case MILITARY_CARD:
                return StringUtils.INSTANCE.isMilitaryCardValid(number) ? null : militaryErrorMsg;
            case MEDICAL_BIRTH_CERTIFICATE:
                return StringUtils.INSTANCE.isMedBirthCertValid(number) ? null : medBirthErrorMsg;
            case PASSPORT_LOSS_CERTIFICATE:
                return StringUtils.INSTANCE.isPassportLostValid(number) ? null : passportLossErrorMsg;
            case IDENTITY_CARD_OF_STATELESS_PERSON:
                return StringUtils.INSTANCE.isStatelessPersonNumberValid(number) ? null : statelessErrorMsg;
            case RESIDENCE_PERMIT:
                return StringUtils.INSTANCE.isResidencePermitNumberValid(number) ? null : residencePermitErrorMsg;
            case PASSPORT_SEAMAN:
                return StringUtils.INSTANCE.isPassportSeamanNumberValid(number) ? null : seamanErrorMsg;
            case REFUGEE_IDENTITY:
                return StringUtils.INSTANCE.isRefugeeIdValid(number) ? null : refugeeErrorMsg;
            case RETURN_TO_CIS_CERTIFICATE:
                return StringUtils.INSTANCE.isReturnCisCertValid(number) ? null : returnCisErrorMsg;
            case CERTIFICATE_OF_TEMPORARY_ASYLUM:
                return StringUtils.INSTANCE.isTempAsylumCertValid(number) ? null : tempAsylumErrorMsg;
            case PRISONER_CERTIFICATE:
                return StringUtils.INSTANCE.isPrisonerCertValid(number) ? null : prisonerErrorMsg;
            case CONVICTED_PERSON_IDENTITY:
                return StringUtils.INSTANCE.isConvictedPersonIdentValid(number) ? null : convictedErrorMsg;
            case CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE:
                return StringUtils.INSTANCE.isForeignCitizenDiplOfficeCertValid(number) ? null : diplOfficeErrorMsg;
            case RUSSIAN_TEMPORARY_IDENTITY_CARD:
                return StringUtils.INSTANCE.isRusTempIdentCardValid(number) ? null : rusTempIdentErrorMsg;
            case ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION:
                return StringUtils.INSTANCE.isAnotherDocValid(number) ? null : anotherDocErrorMsg;
            case ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON:
                return StringUtils.INSTANCE.isForeignCitizenIdentValid(number) ? null : foreignCitizenIdentErrorMsg;
            case PASSPORT_DIPLOMAT:
            case PASSPORT_SERVICE:
                // A null country counts as not "RUS", so its number is checked with
                // isDocumentForeignValid.
                boolean rus = country != null && "RUS".equals(country.alpha3Code);
                return (rus ? StringUtils.INSTANCE.isPassportForeignValid(number) : StringUtils.INSTANCE.isDocumentForeignValid(number)) ? null : diplomaticErrorMsg;
            case USSR_PASSPORT:
                // A USSR passport that fails the check reports emptyErrorMsg rather than a message
                // of its own.
                return StringUtils.INSTANCE.isBirthCertValid(number) ? null : emptyErrorMsg;
            default:
                // PASSPORT, PASSPORT_FOREIGN, BIRTH_CERTIFICATE, MILITARY_DOCUMENT and
                // FOREIGN_DOCUMENT are handled by the older overload. The number is already known
                // to be non-empty here, so only its format checks apply, and any type it does not
                // know gives null.
                return isValidDocNumber(docType, number, passportRfErrorMsg, passportForeignErrorMsg, birthErrorMsg, militaryErrorMsg, foreignDocErrorMsg, emptyErrorMsg, dependsOnTypes);
        }
    }

    /**
     * The date of duty takes the birth date rules and may stay empty (no date of duty).
     */
    public String isValidDateOfDuty(String dateOfDuty, String invalidErrorMsg, String invalidNowTimeMsg, String invalidMinTimeMsg) {
        // Passing depends as true means emptyErrorMsg is never returned, so null is safe to pass
        // for it. The 1900 and current-time bounds still apply.
        return isValidBirthDate(dateOfDuty, null, invalidErrorMsg, invalidNowTimeMsg, invalidMinTimeMsg, true);
    }

    /**
     * Same empty rule as the other single-document checks: empty passes only with depends;
     * otherwise one errorMsg serves for both empty and malformed numbers.
     */
    public String isValidBirthCertNumber(String number, String errorMsg, boolean depends) {
        if (number == null || number.length() == 0) {
            if (depends) {
                return null;
            } else {
                return errorMsg;
            }
        }
        return StringUtils.INSTANCE.isBirthCertValid(number) ? null : errorMsg;
    }

    /**
     * Foreign document number, checked with the same isDocumentForeignValid rule that the
     * type-based checks use for FOREIGN_DOCUMENT.
     */
    public String isValidForeignDocNumber(String number, String errorMsg, boolean depends) {
        if (number == null || number.length() == 0) {
            if (depends) {
                return null;
            } else {
                return errorMsg;
            }
        }
        return StringUtils.INSTANCE.isDocumentForeignValid(number) ? null : errorMsg;
    }

    /**
     * Uses isMilitaryNumberValid, which is a different StringUtils check from the
     * isMilitaryCardValid used by the document-number overloads.
     */
    public String isValidMilitaryCardNumber(String number, String errorMsg, boolean depends) {
        if (number == null || number.length() == 0) {
            if (depends) {
                return null;
            } else {
                return errorMsg;
            }
        }
        return StringUtils.INSTANCE.isMilitaryNumberValid(number) ? null : errorMsg;
    }

    /**
     * Loyalty card number. Callers can first ask isLoyalityAllowed whether the document type
     * allows a card at all.
     */
    public String isValidLoyalityCardNumber(String number, String errorMsg, boolean depends) {
        if (number == null || number.length() == 0) {
            if (depends) {
                return null;
            } else {
                return errorMsg;
            }
        }
        return StringUtils.INSTANCE.isLoyalityCardNumberValid(number) ? null : errorMsg;
    }

    /**
     * Military documents and military cards take no loyalty card; a null type counts as allowed.
     */
    public boolean isLoyalityAllowed(PassengerDocument.Type type) {
        return type != PassengerDocument.Type.MILITARY_DOCUMENT && type != PassengerDocument.Type.MILITARY_CARD;
    }

    /**
     * Валидируем нового пассажира.
     *
     * @param model           новые данные пассажира из формы.
     * @param trainDataModel  данные о выбранных поездах и вагонах для проверок
     * @param strict          строгое соответствие требований к пассажирам
     * @param isAdditionalPas дополнительные пассажиры
     * @return Пассажир или null, если данные некорректны.
     */
    public Passenger validatePassenger(PassengersFragmentStateModel trainDataModel, Passenger model, int actualAge, boolean strict, boolean isAdditionalPas) {
        // Runs the rules for the first train only: once a model is present, every path inside the
        // loop returns. A null model or an empty train array gives null.
        String tag = "isAdditionalPass ".concat(String.valueOf(isAdditionalPas)).concat(" neededAge ").concat(String.valueOf(actualAge));
        if (trainDataModel.selectedTrains == null) {
            return null;
        }
        boolean docTypeValid = true;
        for (TrainTripModel train : trainDataModel.selectedTrains) {
            if (model != null) {
                WagonModel[] wagonModels = trainDataModel.selectedWagons;
                // selectedWagons must be non-null, and so must the model's document. Every
                // selected wagon has to allow the passenger's document type.
                for (WagonModel wagon : wagonModels) {
                    boolean isDocTypeValid = isValidDocumentType(model.getDocument().getType(), wagon.getAllowedDocTypes());
                    if (!isDocTypeValid) {
                        docTypeValid = false;
                        break;
                    }
                }

                if (!docTypeValid) {
                    return null;
                }

                // First, last and middle name are each checked against the train's direction. One
                // Cyrillic part on a non-national train rejects the passenger.
                if (!isValidName(train, model.getFirstName())
                        || !isValidName(train, model.getLastName())
                        || !isValidName(train, model.getMiddleName())) {
                    return null;
                }


                AgeTypeCalculationService ageTypeCalcService = new AgeTypeCalculationService();

                // Computes the age type only when none is stored yet and writes it onto the passed
                // model, so a stale stored value is reused as it is.
                if (model.getCalculatedAgeType() == null) {
                    Passenger.AgeType ageType = ageTypeCalcService.getType(trainDataModel.selectedTrains, trainDataModel.selectedWagons, model);
                    model.setCalculatedAgeType(ageType);
                }
                // Additional passengers must not be older than actualAge, and an actualAge of zero
                // or less turns this limit off. Example: with actualAge 10, a passenger aged 12 on
                // the train dates gives null.
                if ((isAdditionalPas && ageTypeCalcService.getAgeOnDateByTrains(model.getBirthDate(), trainDataModel.selectedTrains) > actualAge && actualAge > 0)) {
                    return null;
                }
                // requiredPassageTypes must not be null here, because the ArrayList copy
                // constructor throws on null. isAdditionalPas is passed as hasAdultsPassage, so
                // infants added as additional passengers skip the gender rule.
                if (!isValidGender(model.getGender(), model.getCalculatedAgeType(), train.getDirectionType(),
                        new ArrayList<>(trainDataModel.requiredPassageTypes), isAdditionalPas)) {
                    return null;
                }
                return model;
            }
        }
        return null;
    }

    public PassengerViewModel.ViewType getViewType(String passengerFullName, PassengerDocument.Type documentType, Passenger.AgeType ageType, Passenger.AgeType calculatedAgeType, Passenger.Gender passengerGender, List<PassageModel.Type> requiredPassageTypes,
                                                   TrainTripModel[] trains, WagonModel[] wagons, boolean isAdditionalPassenger, int neededAge, int passengerAge, boolean permanentDependsOnAge) {
        // VALID_ANY is the result when trains is null or every train in it is null.
        PassengerViewModel.ViewType type = PassengerViewModel.ViewType.VALID_ANY;
        // Both age rules are checked before any train. Example: with neededAge 10, an additional
        // passenger aged 11 gets WRONG_AGE. With permanentDependsOnAge set, a passenger aged 10 or
        // under gets DISABLED_BY_ID.
        if (isAdditionalPassenger && passengerAge > neededAge)
            return PassengerViewModel.ViewType.WRONG_AGE;
        if (permanentDependsOnAge && passengerAge <= neededAge)
            return PassengerViewModel.ViewType.DISABLED_BY_ID;

        if (trains != null) {

            // Null trains are skipped. The first non-null train decides the result, because every
            // path after the wagon and name checks returns.
            for (TrainTripModel train : trains) {
                if (train != null) {

                    // wagons must be non-null whenever a non-null train exists. A wagon that
                    // rejects the document type is only noted here; the return is deferred so that
                    // the name check below can run first.
                    for (WagonModel wagon : wagons) {
                        if (wagon != null) {
                            boolean isDocTypeValid = isValidDocumentType(documentType, wagon.getAllowedDocTypes());
                            if (!isDocTypeValid) {
                                type = PassengerViewModel.ViewType.WRONG_DOC_TYPE;
                                break;
                            }
                        }
                    }

                    // The full name is checked as one string against the train's direction.
                    if (!isValidName(train, passengerFullName)) {
                        for (WagonModel wagon : wagons) {
                            if (wagon != null) {
                                // When the name fails, a seaman passport in any wagon allowing at
                                // most three document types is reported as WRONG_DOC_TYPE instead
                                // of an alphabet error. A mismatch already found by the wagon loop
                                // wins the same way.
                                boolean isDocTypeValidForets = documentType == PassengerDocument.Type.PASSPORT_SEAMAN && wagon.getAllowedDocTypes().size() <= 3;
                                if (isDocTypeValidForets) {
                                    type = PassengerViewModel.ViewType.WRONG_DOC_TYPE;
                                    break;
                                }
                            }
                        }
                        if (type != PassengerViewModel.ViewType.VALID_ANY) {
                            return type;
                        } else {
                            return PassengerViewModel.ViewType.WRONG_NAME_ALPHABET;
                        }
                    }

                } else {
                    continue;
                }

                // Returns a document-type mismatch found by the wagon loop once the name has
                // passed.
                if (type != PassengerViewModel.ViewType.VALID_ANY) {
                    return type;
                }

                // The document-by-age rule uses calculatedAgeType, while the gender rule below
                // uses the ageType argument, so callers supply both values.
                if (!isValidDocumentTypeByAge(documentType, calculatedAgeType)) {
                    return PassengerViewModel.ViewType.WRONG_DOC_TYPE;
                }

                if (!isValidGender(passengerGender, ageType, train.getDirectionType(), requiredPassageTypes, isAdditionalPassenger)) {
                    return PassengerViewModel.ViewType.WRONG_GENDER;
                }

                return PassengerViewModel.ViewType.VALID;
            }
        }

        return type;
    }


    /**
     * Display titles of the gender-bearing passage types. ENTIRE and any other type give an empty
     * string, which getPassengersListValidationHelp treats as having no gender help.
     */
    private String getGenderTypeTitle(PassageModel.Type value) {
        switch (value) {
            case MALE:
                return "Мужской";
            case FEMALE:
                return "Женский";
            case MIXED:
                return "Смешанный";

            default:
                return "";
        }
    }

    /**
     * Each title is wrapped as " title, " so that concatenated titles form a list with a trailing
     * comma. Passport, military document and seaman passport are left out for CHILD and INFANT.
     * Types without a case add nothing.
     */
    private String getDocTypeTitle(Resources resources, PassengerDocument.Type value, Passenger.AgeType ageType) {
        switch (value) {
            case PASSPORT:
                return isValidDocumentTypeByAge(value, ageType) ? " " + resources.getString(R.string.passenger_document_type_passport) + ", " : "";
            case BIRTH_CERTIFICATE:
                return  " " + resources.getString(R.string.passenger_document_type_birth_certificate) + ", ";

            case PASSPORT_FOREIGN:
                return  " " + resources.getString(R.string.passenger_document_type_foreign_passport) + ", ";

            case FOREIGN_DOCUMENT:
                return   " " + resources.getString(R.string.passenger_document_type_foreign_document) + ", ";

            case MILITARY_DOCUMENT:
                return  isValidDocumentTypeByAge(value, ageType) ? " " + resources.getString(R.string.passenger_document_type_military_card) + ", " : "";

            case PASSPORT_SEAMAN:
                return isValidDocumentTypeByAge(value, ageType) ? " " + resources.getString(R.string.passenger_document_type_passport_seaman) + ", " : "";

            default:
                return "";
        }
    }

    private String getDisabledHelp(Resources resources, int neededAge, boolean permanentDependsOnAge) {
        // Fills the stored format with neededAge only when the age limit is permanent; otherwise
        // it returns an empty text that the caller's format takes in its place.
        return permanentDependsOnAge ? String.format(resources.getString(R.string.previous_selected_passengers_help), neededAge) : "";

    }

    public String getPassengersListValidationHelp(Resources resources, Passenger.AgeType ageType, List<PassageModel.Type> requiredPassageTypes,
                                                  TrainTripModel[] trains, WagonModel[] wagons, boolean isAdditionalPassenger, int neededAge, List<PassengerViewModel> models, boolean permanentDependsOnAge) {
        // Without resources no text can be loaded, so the list gets no help.
        if(resources == null)
            return "";
        // Only the distinct view types of the listed passengers matter: each help line appears
        // only if some passenger has the matching type. models must not be null.
        Set<PassengerViewModel.ViewType> passengerListViewTypes = new HashSet<>();
        for (PassengerViewModel model : models) {
            passengerListViewTypes.add(model.getViewType());
        }

        String ageSimbolHelp = isAdditionalPassenger ? String.format(resources.getString(R.string.select_additional_passenger_by_age_help), neededAge, getDisabledHelp(resources, neededAge, permanentDependsOnAge)) : "";
        String docHelp = "";
        String travelHelp = "";
        String latHelp = "";
        String ageHelp = "";

        // Every non-null train is visited, and each help value is reassigned whenever its
        // condition holds, so the last train that meets a condition decides that value.
        if (trains != null) {
            for (TrainTripModel train : trains) {
                if (train != null) {
                    if (wagons != null) {
                        String availableDocs = "";
                        // Titles from every allowed type of every wagon are joined in order and
                        // duplicates are kept. Two wagons that both allow PASSPORT list it twice.
                        // getAllowedDocTypes must not return null here.
                        for (WagonModel wagon : wagons) {
                            for (PassengerDocument.Type avail : wagon.getAllowedDocTypes()) {
                                PassengerDocument.Type requiredType = avail;
                                availableDocs += getDocTypeTitle(resources, requiredType, ageType);
                            }
                        }

                        if (!TextUtils.isEmpty(availableDocs) && passengerListViewTypes.contains(PassengerViewModel.ViewType.WRONG_DOC_TYPE)) {
                            String alingDocs = availableDocs;
                            // Drops the trailing comma and turns the last remaining comma into "
                            // и". Titles A, B, C give " A,  B,  C, ", then " A,  B,  C", then " A,
                            // B и  C". A single title " A, " becomes " A".
                            int removeIdx = alingDocs.lastIndexOf(",");
                            if (removeIdx > 0 && removeIdx < alingDocs.length()) {
                                alingDocs = alingDocs.substring(0, removeIdx);
                            }
                            int replaceIdx = alingDocs.lastIndexOf(",");
                            if (replaceIdx > 0 && replaceIdx < alingDocs.length()) {
                                alingDocs = alingDocs.substring(0, replaceIdx) + " и" + alingDocs.substring(replaceIdx + 1);
                            }

                            docHelp = String.format(resources.getString(R.string.select_passenger_availableDocs_help), alingDocs);
                        }

                        // The Latin-name hint is shown only for a non-national train when some
                        // passenger was rated WRONG_NAME_ALPHABET.
                        if (train.getDirectionType() != DirectionType.NATIONAL && passengerListViewTypes.contains(PassengerViewModel.ViewType.WRONG_NAME_ALPHABET)) {
                            travelHelp = resources.getString(R.string.select_passenger_fio_lat_help);
                        }
                    }

                    if (requiredPassageTypes != null) {
                        String avail = "";
                        // avail keeps only the title of the last required type. [MALE, MIXED]
                        // gives the MIXED title, while [MALE, ENTIRE] gives "" and so no gender
                        // help. For additional passengers avail stays empty, so gender help never
                        // appears.
                        if(!isAdditionalPassenger){
                          for (PassageModel.Type type : requiredPassageTypes) {
                            avail = getGenderTypeTitle(type);
                          }
                        }

                        if (!TextUtils.isEmpty(avail) && passengerListViewTypes.contains(PassengerViewModel.ViewType.WRONG_GENDER)) {


                            latHelp = String.format(resources.getString(R.string.select_passenger_by_gender_help), avail);
                        }
                        // The note about children appears for additional passengers on a national
                        // train, and a later non-national train clears it. It is set only when
                        // requiredPassageTypes is non-null.
                        if(isAdditionalPassenger) {
                            if (train.getDirectionType() == DirectionType.NATIONAL) {
                                ageHelp = resources.getString(R.string.select_passenger_by_gender_help_addition_about_kids);
                            } else {
                                ageHelp = "";
                            }
                        }
                    }

                } else {
                    continue;
                }
            }
        }


        // Joins the non-empty parts with newlines in a fixed order: age, documents, alphabet,
        // gender, children. There is no leading or trailing newline; for example, only docHelp and
        // latHelp give "doc\nlat".
        String result = ageSimbolHelp;

        if (result.length() > 0 && docHelp.length() > 0)
            result += "\n";
        result += docHelp;

        if (result.length() > 0 && travelHelp.length() > 0)
            result += "\n";
        result += travelHelp;

        if (result.length() > 0 && latHelp.length() > 0)
            result += "\n";
        result += latHelp;

        if (result.length() > 0 && ageHelp.length() > 0)
            result += "\n";
        result += ageHelp;

        return result;
    }
    /**
     * Returns true on the first passenger whose age type is ADULT. A null or empty list and
     * passengers with a null age type count as no adult.
     */
    public boolean isAdultExist(List<BookingConfirmationViewModel.PassengerViewModel> passengers) {
        if (passengers != null && passengers.size() > 0) {
            for (BookingConfirmationViewModel.PassengerViewModel passenger : passengers) {
                if (passenger.getAgeType() != null && passenger.getAgeType().equals(Passenger.AgeType.ADULT)){
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Overwrites each passenger's calculated age type from their birth date on the given trains
     * and wagons. The loop stops at the first adult, so passengers after it keep their earlier
     * stored value.
     */
    public boolean isAdultPassengerExist(TrainTripModel[] trains, WagonModel[] wagons, List<Passenger> passengers){
        if(passengers != null && passengers.size() > 0){
            AgeTypeCalculationService ageTypeCalcService = new AgeTypeCalculationService();

            for (Passenger passenger : passengers) {
                passenger.setCalculatedAgeType(ageTypeCalcService.getType(trains, wagons, passenger.getBirthDate()));
                if(passenger.getCalculatedAgeType() != null && passenger.getCalculatedAgeType().equals(Passenger.AgeType.ADULT)){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same as the array form but for a single train and wagon: it recalculates and stores the age
     * type up to the first adult found.
     */
    public boolean isAdultPassengerExist(TrainTripModel train, WagonModel wagon, List<Passenger> passengers){
        if(passengers != null && passengers.size() > 0){
            AgeTypeCalculationService ageTypeCalcService = new AgeTypeCalculationService();

            for (Passenger passenger : passengers) {
                passenger.setCalculatedAgeType(ageTypeCalcService.getType(train, wagon, passenger.getBirthDate()));
                if(passenger.getCalculatedAgeType() != null && passenger.getCalculatedAgeType().equals(Passenger.AgeType.ADULT)){
                    return true;
                }
            }
        }

        return false;
    }
}
