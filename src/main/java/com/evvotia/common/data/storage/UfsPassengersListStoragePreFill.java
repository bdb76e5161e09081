/*
 * Seeds the inherited passenger-list storage with five sample passengers, but only when the
 * application object is an MTicketingApplication whose notFirstRun flag is false. The constructor
 * lets the superclass set up storage first, then builds the list in getPassengersArray and hands
 * it to storePassengerList.
 */
package com.evvotia.common.data.storage;

import android.content.Context;

import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.domain.models.PassengerDocument;
import com.evvotia.common.entity.passenger.domain.Passenger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class UfsPassengersListStoragePreFill extends UfsPassengerListStorage {

  /**
   * Both checks must pass before anything is written; with any other Application class, or once
   * notFirstRun is true, the storage keeps whatever it already holds.
   */
  public UfsPassengersListStoragePreFill(final Context context) {
    super(context);
    if (context.getApplicationContext() instanceof MTicketingApplication) {
      if (!((MTicketingApplication) context.getApplicationContext()).notFirstRun) {
        storePassengerList(getPassengersArray());
      }
    }
  }

  /**
   * Builds a fresh list on each call with ids 1 to 5, in insertion order adult, adult, child,
   * child, adult; the last entry is the only one whose document takes a third argument.
   */
  private List<Passenger> getPassengersArray() {
    List<Passenger> passengersList = new ArrayList<>();

    // One Calendar is reused for every birth date; set(year, month, day) uses zero-based months,
    // so (2009, 2, 3) means the third month, and the time-of-day fields keep the current UTC time
    // from getInstance.
    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"), new Locale("ru"));

    Passenger exampleAdult = null;
    Passenger exampleAdult2 = null;
    Passenger exampleAdult3 = null;
    Passenger exampleChild = null;
    Passenger exampleChild2 = null;

    cal.set(1990, 0, 1);
    exampleAdult = new Passenger(1, ("Иван"), ("Петрович"), ("Сидоров"), Passenger.Gender.MALE, cal.getTime(), new PassengerDocument(PassengerDocument.Type.PASSPORT, "4505484848"), null, "", "");

    cal.set(1990, 1, 2);
    exampleAdult2 = new Passenger(2, ("Sofia"), ("Iosifovna"), ("Sidorova"), Passenger.Gender.FEMALE, cal.getTime(), new PassengerDocument(PassengerDocument.Type.PASSPORT_FOREIGN, "159789222"), null, "", "");

    cal.set(2009, 2, 3);
    exampleChild = new Passenger(3, ("Феофан"), ("Иванович"), ("Сидоров"), Passenger.Gender.MALE, cal.getTime(), new PassengerDocument(PassengerDocument.Type.BIRTH_CERTIFICATE, "XIVБЮ123654"), null, "", "");

    cal.set(2015, 3, 4);
    exampleChild2= new Passenger(4, ("Иосиф"), ("Иванович"), ("Сидоров"), Passenger.Gender.MALE, cal.getTime(), new PassengerDocument(PassengerDocument.Type.BIRTH_CERTIFICATE, "VIБЮ123456"), null, "", "");

    cal.set(2015, 4, 5);
    exampleAdult3 = new Passenger(5, ("Iosif"), ("Ivanovich"), ("Sidr"), Passenger.Gender.MALE, cal.getTime(), new PassengerDocument(PassengerDocument.Type.FOREIGN_DOCUMENT, "XIVБЮ159258", "ISR"), null, "", "");

    passengersList.add(exampleAdult);
    passengersList.add(exampleAdult2);
    passengersList.add(exampleChild);
    passengersList.add(exampleChild2);
    passengersList.add(exampleAdult3);
    return passengersList;
  }
}
