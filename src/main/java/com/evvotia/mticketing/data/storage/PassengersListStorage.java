/*
 * Contract for a local store of saved passengers keyed by integer id, with single and bulk writes,
 * lookup, removal and an emptiness check.
 */
package com.evvotia.mticketing.data.storage;

import com.evvotia.mticketing.entity.passenger.domain.Passenger;

import java.util.List;

public interface PassengersListStorage {
    Passenger storePassenger(final Passenger passenger);
    Passenger getPassengerById(int id);
    void removePassengerById(int id);
    void removeAllPassengers();
    void storePassengerList(List<Passenger> passengerList);
    List<Passenger> getPassengersList();

    boolean isEmpty();
}
