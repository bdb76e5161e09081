/*
 * Contract for contact, form and seat-number checks. In UfsValidationService the void methods
 * report failure by throwing, validateFormFlowable reports every problem at once through a
 * Resource stream, and validateAvailableSeatNumbers returns a boolean.
 */
package com.evvotia.common.data.services.validation.to50;

import com.evvotia.common.domain.models.PassengerPassage;
import com.evvotia.common.domain.models.to50.PassageModel;
import com.evvotia.common.entity.passenger.domain.Passenger;
import com.evvotia.common.model.common.Resource;

import io.reactivex.Flowable;

import java.util.List;

public interface ValidationService {

    void validateContactEmail(String email);

    void validateContactPhone(String phone);

    void validateEmail(String email);

    void validateEmail(String email, String message);

    /**
     * In UfsValidationService the result is a new list and oldPassages is left as it was.
     */
    List<PassengerPassage> updatePassengerPassage(List<PassengerPassage> oldPassages, int index, Passenger newItem, Passenger.AgeType ageType);

    boolean validateAvailableSeatNumbers(List<PassageModel> allSeats, int maxSeatNumber);

    Flowable<Resource<Void>> validateFormFlowable(String email, String phone,
                                                  final List<PassengerPassage> passengerPassages,
                                                  boolean isAllowBooking);
}
