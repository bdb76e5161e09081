/*
 * Contract for locally stored passengers addressed by int id: lookup, listing, an emptiness check,
 * removal, and storing, which returns a Passenger.
 */
package com.evvotia.common.data.storage;

import com.evvotia.common.entity.passenger.domain.Passenger;

import java.util.List;

public interface PassengersListStorage {

    Passenger getPassengerById(int id);

    List<Passenger> getPassengersList();

    boolean isEmpty();

    void removePassengerById(int id);

    Passenger storePassenger(Passenger passenger);

}
