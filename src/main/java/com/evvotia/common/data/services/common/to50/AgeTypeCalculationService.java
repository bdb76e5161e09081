/*
 * Turns a passenger's birth date into ages and into infant, child or adult categories for rail
 * trips. Ages come from Calendar arithmetic or Joda-Time, measured against a train's end or start
 * date or against the current time. Categories compare that age with exclusive per-direction
 * limits held in the constants, and NATIONAL limits change for suburban wagons. Unexpected
 * failures are rethrown wrapped in the unchecked AgeTypeCalculationServiceException.
 */
package com.evvotia.common.data.services.common.to50;

import com.evvotia.common.data.services.common.AgeTypeCalculationServiceException;
import com.evvotia.common.domain.models.DirectionType;
import com.evvotia.common.domain.models.to50.PassengersNumberLimitModel;
import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.domain.models.to50.WagonModel;
import com.evvotia.common.entity.passenger.domain.Passenger;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Years;

public class AgeTypeCalculationService {

  /**
   * Child limits are exclusive: an age below the limit but not below the infant limit counts as
   * CHILD. For example, 9 on a non-suburban NATIONAL trip is CHILD and 10 is ADULT.
   */
  private static final int CHILD_AGE_NATIONAL = 10;
  private static final int CHILD_AGE_NATIONAL_LOCAL = 7;
  private static final int CHILD_AGE_FINLAND = 17;
  private static final int CHILD_AGE_INTERNATIONAL = 12;

  /**
   * Infant limits are exclusive too. INFANT_AGE_NATIONAL_LOCAL is used only by getInfantAgeBefore,
   * while getNationalAgeType uses 5 for every NATIONAL wagon.
   */
  private static final int INFANT_AGE_NATIONAL = 5;
  private static final int INFANT_AGE_NATIONAL_LOCAL = 7;
  private static final int INFANT_AGE_FINLAND = 6;
  private static final int INFANT_AGE_INTERNATIONAL = 4;

  /**
   * The date argument is read as a birth date, since the array overload passes the passenger's
   * birth date. The age is counted up to the train's end date.
   */
  public Passenger.AgeType getType(final TrainTripModel train,
                                   final WagonModel wagon,
                                   final Date ticketTrainDate) {
    try {

      // A null date gives ALL without reading the train or the wagon.
      if (ticketTrainDate == null) {
        return Passenger.AgeType.ALL;
      }
      Calendar cal = Calendar.getInstance();
      cal.setTime(ticketTrainDate);

      final Calendar calBerth = Calendar.getInstance();
      calBerth.setTime(train.getEndDate());

      // Takes the year difference and subtracts one when the end date falls before the birthday in
      // its year, or on the birthday itself. Born on day 10 of a month, with an end date on day 10
      // of that month ten years later, the result is 10 - 1 = 9.
      int m = calBerth.get(Calendar.YEAR) - cal.get(Calendar.YEAR);
      if (calBerth.get(Calendar.MONTH) < cal.get(Calendar.MONTH)) {
        m--;
      } else if (calBerth.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
              && (calBerth.get(Calendar.DAY_OF_MONTH) <= cal.get(Calendar.DAY_OF_MONTH))) {
        m--;
      }

      // Only the suburban flag selects the NATIONAL local limit here; wagon owner names are not
      // consulted.
      return getAgeType(train.getDirectionType(), wagon.isSuburban(), m);

    } catch (AgeTypeCalculationServiceException e) {
      throw e;
    } catch (Exception e) {
      throw new AgeTypeCalculationServiceException(e);
    }
  }

  /**
   * Returns the age in years as of now, by the same rule as getType, so today's birthday is not
   * yet counted; a null date gives 0.
   */
  public int getAge(final Date ticketTrainDate) {
    if (ticketTrainDate == null) {
      return 0;
    }
    try {
      final Calendar cal = Calendar.getInstance();
      cal.setTime(ticketTrainDate);

      final Calendar calBerth = Calendar.getInstance();
      calBerth.setTime(new Date(System.currentTimeMillis()));

      int m = calBerth.get(Calendar.YEAR) - cal.get(Calendar.YEAR);
      if (calBerth.get(Calendar.MONTH) < cal.get(Calendar.MONTH)) {
        m--;
      } else if (calBerth.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
              && (calBerth.get(Calendar.DAY_OF_MONTH) <= cal.get(Calendar.DAY_OF_MONTH))) {
        m--;
      }

      return m;
    } catch (AgeTypeCalculationServiceException e) {
      throw e;
    } catch (Exception e) {
      throw new AgeTypeCalculationServiceException(e);
    }
  }

  /**
   * Unlike getAge, the birthday itself counts here. Born on day 15, the age on day 15 of that
   * month is the full year difference, and on day 14 it is one less. A null birth date gives 999.
   */
  public int getAgeOnDate(final Date birthDate, final Date ageOnDate) {
    if (birthDate == null) {
      return 999;
    }
    try {
      final Calendar cal = Calendar.getInstance();
      cal.setTime(birthDate);

      final Calendar calBerth = Calendar.getInstance();
      calBerth.setTime(ageOnDate);

      int m = calBerth.get(Calendar.YEAR) - cal.get(Calendar.YEAR);
      if (calBerth.get(Calendar.MONTH) < cal.get(Calendar.MONTH)) {
        m--;
      } else if (calBerth.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
              && (calBerth.get(Calendar.DAY_OF_MONTH) < cal.get(Calendar.DAY_OF_MONTH))) {
        m--;
      }

      return m;
    } catch (AgeTypeCalculationServiceException e) {
      throw e;
    } catch (Exception e) {
      throw new AgeTypeCalculationServiceException(e);
    }
  }

  /**
   * Measures the age at the latest start date among the trains via getAgeOnTrainDepartureDate. It
   * returns -1 when the array or the birth date is null, or when no start date is found.
   */
  public int getAgeOnDateByTrains(final Date birthDate, final TrainTripModel[] trainList) {
    if (trainList != null) {
      Date maxDate = null;
      for (int i = 0; i < trainList.length; i++) {
        // The first non-null train seeds maxDate even when its start date is null; later trains
        // replace it only with a strictly later start date.
        if ((trainList[i] != null) && (
                (maxDate == null) ||
                        ((trainList[i].getStartDate() != null) && (trainList[i].getStartDate() != null) && (maxDate.before(trainList[i].getStartDate())))
        )) {
          maxDate = trainList[i].getStartDate();
        }
      }

      if ((birthDate != null) && (maxDate != null)) {
        return getAgeOnTrainDepartureDate(
                LocalDate.fromDateFields(birthDate),
                LocalDate.fromDateFields(maxDate)
        );
      }
    }

    return -1;
  }

  /**
   * Uses the same latest-start-date selection as getAgeOnDateByTrains, but returns whole days,
   * with -1 for the same missing inputs.
   */
  public int getAgeOnDateByTrainsInDays(final Date birthDate, final TrainTripModel[] trainList) {
    if (trainList != null) {
      Date maxDate = null;
      for (int i = 0; i < trainList.length; i++) {
        if ((trainList[i] != null) && (
                (maxDate == null) ||
                        ((trainList[i].getStartDate() != null) && (trainList[i].getStartDate() != null) && (maxDate.before(trainList[i].getStartDate())))
        )) {
          maxDate = trainList[i].getStartDate();
        }
      }

      if ((birthDate != null) && (maxDate != null)) {
        return getAgeOnTrainDepartureDateInDays(
                LocalDate.fromDateFields(birthDate),
                LocalDate.fromDateFields(maxDate)
        );
      }
    }

    return -1;
  }

  /**
   * Counts started years: the completed years from Years.yearsBetween, plus one on every day
   * except an exact birthday anniversary. Born 10 March, on 20 May five years later there are 5
   * completed years and month 3 < 5, so the result is 6. On 10 March it stays 5, and on 1 March
   * the year check lifts 4 to 5. Null input gives 999.
   */
  public int getAgeOnTrainDepartureDate(final LocalDate birthDate, final LocalDate ageOnDate) {
    if ((birthDate != null) && (ageOnDate != null)) {
      try {
        final int age = Years.yearsBetween(birthDate, ageOnDate).getYears();
        Days.daysBetween(birthDate, ageOnDate).getDays();

        return ((birthDate.getYear() + age < ageOnDate.getYear()) ||
                (birthDate.getMonthOfYear() < ageOnDate.getMonthOfYear()) ||
                ((birthDate.getMonthOfYear() == ageOnDate.getMonthOfYear()) &&
                        (birthDate.getDayOfMonth() < ageOnDate.getDayOfMonth()))
        ) ? age + 1 : age;

      } catch (AgeTypeCalculationServiceException e) {
        throw e;
      } catch (Exception e) {
        throw new AgeTypeCalculationServiceException(e);
      }
    }
    return 999;
  }

  /**
   * Returns whole days between the dates, negative when ageOnDate precedes birthDate; null input
   * gives 999.
   */
  public int getAgeOnTrainDepartureDateInDays(final LocalDate birthDate, final LocalDate ageOnDate) {
    if ((birthDate != null) && (ageOnDate != null)) {
      try {
        final int ageInDays = Days.daysBetween(birthDate, ageOnDate).getDays();

        return ageInDays;

      } catch (AgeTypeCalculationServiceException e) {
        throw e;
      } catch (Exception e) {
        throw new AgeTypeCalculationServiceException(e);
      }
    }
    return 999;
  }

  /**
   * For NATIONAL the child limit is 7 when the wagon is suburban or its owner matches a listed
   * name ignoring case, and 10 otherwise. FINLAND gives 17 and INTERNATIONAL 12. A null owner
   * simply matches no name.
   */
  public int getChildAgeBefore(final DirectionType directionType,
                               final WagonModel wagon) {
    switch (directionType) {
      case NATIONAL:
        return wagon.isSuburban() ||
                "ЦППК".equalsIgnoreCase(wagon.getOwner()) ||
                "СЗППК".equalsIgnoreCase(wagon.getOwner()) ||
                "КУЗБАС-ПР".equalsIgnoreCase(wagon.getOwner()) ||
                "МТППК".equalsIgnoreCase(wagon.getOwner()) ?
                CHILD_AGE_NATIONAL_LOCAL : CHILD_AGE_NATIONAL;
      case FINLAND:
        return CHILD_AGE_FINLAND;
      case INTERNATIONAL:
        return CHILD_AGE_INTERNATIONAL;
      default:
        throw new AgeTypeCalculationServiceException("Unknown direction type");
    }
  }

  public int getInfantAge(final PassengersNumberLimitModel limitModel,
                          final DirectionType directionType) {
    Integer infantAge = null;

    // When limitModel is present, its without-seat age restriction becomes the result; the
    // direction default below applies only if limitModel is null or that restriction is null.
    if (limitModel != null) {
      if (limitModel.getWithoutSeat() == 1) {
        limitModel.getWithoutSeatAgeRestriction();
      } else if (limitModel.getWithoutSeat() == 2 && limitModel.getWithoutSeatAgeRestriction() != 4) {
        limitModel.getWithoutSeatAgeRestriction();
      }
      infantAge = limitModel.getWithoutSeatAgeRestriction();
    }

    if (infantAge == null) {
      // Defaults are FINLAND 6, INTERNATIONAL 4 and 5 for any other direction; unlike getAgeType,
      // nothing throws and suburban wagons get no separate value.
      switch (directionType) {
        case FINLAND:
          infantAge = INFANT_AGE_FINLAND;
          break;
        case INTERNATIONAL:
          infantAge = INFANT_AGE_INTERNATIONAL;
          break;
        default:
          infantAge = INFANT_AGE_NATIONAL;
          break;
      }
    }

    return infantAge;
  }

  /**
   * Uses the same wagon test as getChildAgeBefore, giving 7 for local NATIONAL wagons and 5
   * otherwise.
   */
  public int getInfantAgeBefore(final DirectionType directionType,
                                final WagonModel wagon) {
    switch (directionType) {
      case NATIONAL:
        return wagon.isSuburban() ||
                "ЦППК".equalsIgnoreCase(wagon.getOwner()) ||
                "СЗППК".equalsIgnoreCase(wagon.getOwner()) ||
                "КУЗБАС-ПР".equalsIgnoreCase(wagon.getOwner()) ||
                "МТППК".equalsIgnoreCase(wagon.getOwner()) ?
                INFANT_AGE_NATIONAL_LOCAL : INFANT_AGE_NATIONAL;
      case FINLAND:
        return INFANT_AGE_FINLAND;
      case INTERNATIONAL:
        return INFANT_AGE_INTERNATIONAL;
      default:
        throw new AgeTypeCalculationServiceException("Unknown direction type");
    }
  }

  /**
   * Needs non-empty train and wagon arrays and returns null otherwise; the passenger must then be
   * non-null.
   */
  public Passenger.AgeType getType(final TrainTripModel[] trains,
                                   final WagonModel[] wagons,
                                   final Passenger passenger) {
    if ((trains != null) && (trains.length > 0) && (wagons != null) && (wagons.length > 0)) {
      return getType(trains, wagons, passenger.getBirthDate());
    } else {
      return null;
    }
  }

  /**
   * The wagons array must be at least as long as trains, since index i of both is read together; a
   * pair with a null member leaves its slot null.
   */
  public Passenger.AgeType getType(final TrainTripModel[] trains,
                                   final WagonModel[] wagons,
                                   final Date birthDate) {
    final Passenger.AgeType[] ageTypes = new Passenger.AgeType[trains.length];
    for (int i = 0; i < trains.length; i++) {
      final TrainTripModel train = trains[i];
      final WagonModel wagon = wagons[i];
      if ((train != null) && (wagon != null)) {
        ageTypes[i] = getType(train, wagon, birthDate);
      }
    }

    // Both branches return ageTypes[0], so the first leg decides the result, which is null when
    // the first train or wagon was null.
    if (ageTypes[0] == Passenger.AgeType.CHILD) {
      for (int i = 0; i < ageTypes.length; i++) {

      }
      return Passenger.AgeType.CHILD;
    } else {
      return ageTypes[0];
    }
  }

  /**
   * Определение типов ребенка по возрасту
   *
   * @param age возраст в годах
   * @return тип пассажира по возрасту
   */
  private Passenger.AgeType getAgeType(final DirectionType directionType,
                                       final boolean suburban,
                                       final int age) {
    // A null direction type fails at the switch; any value outside the three handled cases throws.
    switch (directionType) {
      case NATIONAL:
        return getNationalAgeType(age, suburban);
      case FINLAND:
        return getFinlandAgeType(age);
      case INTERNATIONAL:
        return getInternationalAgeType(age);
      default:
        throw new AgeTypeCalculationServiceException("Unknown direction type");
    }
  }

  private Passenger.AgeType getNationalAgeType(final int age,
                                               final boolean suburban) {
    // The suburban flag moves only the child limit. Age 6 is CHILD either way, while age 8 is
    // ADULT on a suburban wagon and CHILD otherwise.
    if (age < INFANT_AGE_NATIONAL) {
      return Passenger.AgeType.INFANT;
    } else if ((suburban && (age < CHILD_AGE_NATIONAL_LOCAL)) || (!suburban && (age < CHILD_AGE_NATIONAL))) {
      return Passenger.AgeType.CHILD;
    } else {
      return Passenger.AgeType.ADULT;
    }
  }

  /**
   * Under 6 is INFANT, 6 to 16 is CHILD, and 17 and above is ADULT.
   */
  private Passenger.AgeType getFinlandAgeType(final int age) {
    if (age < INFANT_AGE_FINLAND) {
      return Passenger.AgeType.INFANT;
    } else if (age < CHILD_AGE_FINLAND) {
      return Passenger.AgeType.CHILD;
    } else {
      return Passenger.AgeType.ADULT;
    }
  }

  /**
   * Under 4 is INFANT, 4 to 11 is CHILD, and 12 and above is ADULT.
   */
  private Passenger.AgeType getInternationalAgeType(final int age) {
    if (age < INFANT_AGE_INTERNATIONAL) {
      return Passenger.AgeType.INFANT;
    } else if (age < CHILD_AGE_INTERNATIONAL) {
      return Passenger.AgeType.CHILD;
    } else {
      return Passenger.AgeType.ADULT;
    }
  }

}
