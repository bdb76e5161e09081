/*
 * Links a passenger to an age type, a chosen loyalty card, a pair of tariffs and several booking
 * flags. Equality and hashing use only the passenger and the age type, so the card, tariffs and
 * flags do not affect set or map lookups.
 */
package com.evvotia.mticketing.domain.models;

import com.evvotia.mticketing.entity.passenger.domain.Passenger;
import com.evvotia.mticketing.entity.tariff.domain.TariffDomainEntity;

import java.io.Serializable;

import kotlin.Pair;

public class PassengerPassage implements Serializable {
    public Passenger passenger;
    public LoyalityCard selectedLoyalityCard;
    public boolean isOneTariffForAllSegments;
    public Pair<TariffDomainEntity, TariffDomainEntity> tariffs = null;

    /**
     * A new passage uses the loyalty card by default; the other flags start false.
     */
    public boolean useLoyalityCard = true;
    public boolean isAdditionalPass = false;
    public boolean isMkl = false; //мкл type
    public boolean markEmpty = false;

    public Passenger.AgeType ageType;

    public PassengerPassage() {
    }

    public PassengerPassage(Passenger.AgeType ageType) {
        this.ageType = ageType;
    }

    public PassengerPassage(Passenger passenger, Passenger.AgeType ageType, LoyalityCard selectedLoyalityCard) {
        this.passenger = passenger;
        this.ageType = ageType;
        this.selectedLoyalityCard = selectedLoyalityCard;
    }

    /**
     * tariffs stays null unless this constructor or a caller sets it.
     */
    public PassengerPassage(Passenger passenger, Passenger.AgeType ageType, LoyalityCard selectedLoyalityCard, Pair<TariffDomainEntity, TariffDomainEntity> tariffs) {
        this.passenger = passenger;
        this.ageType = ageType;
        this.selectedLoyalityCard = selectedLoyalityCard;
        this.tariffs = tariffs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PassengerPassage that = (PassengerPassage) o;

        // Passengers compare with their own equals, with two nulls matching; age types compare by
        // identity, which is enough for enum values.
        if (passenger != null ? !passenger.equals(that.passenger) : that.passenger != null)
            return false;
        return ageType == that.ageType;

    }

    @Override
    public int hashCode() {
        int result = passenger != null ? passenger.hashCode() : 0;
        result = 31 * result + (ageType != null ? ageType.hashCode() : 0);
        return result;
    }
}
