/*
 * Ties a passenger to an age type and to the per-ticket choices made while booking and buying: a
 * selected card, a pair of tariffs and several flags. Equality and hash use passenger and age type
 * alone, so two entries for the same passenger and age type are equal even when their card,
 * tariffs or flags differ. All fields are public and mutable.
 */
package com.evvotia.common.domain.models;

import com.evvotia.common.entity.passenger.domain.Passenger;
import com.evvotia.common.entity.tariff.domain.TariffDomainEntity;

import java.io.Serializable;

import kotlin.Pair;

public class PassengerPassage implements Serializable {
    public Passenger passenger;

    /**
     * Defaults to ADULT; the no-argument constructor keeps this value.
     */
    public Passenger.AgeType ageType = Passenger.AgeType.ADULT;
    public LoyalityCard selectedLoyalityCard;
    //метка что у билета один тариф для всех сегментов
    public boolean isOneTariffForAllSegments;
    /**
     * Null by default; only the four-argument constructor sets it.
     */
    public Pair<TariffDomainEntity, TariffDomainEntity> tariffs = null;

    //бронирование: использовать ли карточку для льготного проезда или нет
    public boolean useLoyalityCard = true;

    //покупка: является ли пассажир дополнительным
    public boolean isAdditionalPass = false;

    public boolean isMkl = false;

    //покупка: метка что билет пустой
    public boolean markEmpty = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PassengerPassage that = (PassengerPassage) o;

        // Null-safe: two entries whose passengers are both null are equal if their age types
        // match.
        if (passenger != null ? !passenger.equals(that.passenger) : that.passenger != null)
            return false;
        return ageType == that.ageType;
    }

    @Override
    public int hashCode() {
        int result = passenger != null ? passenger.hashCode() : 0;
        // Combines the same two fields that equals compares, using the usual multiply-by-31
        // pattern, so equal entries hash alike.
        result = 31 * result + (ageType != null ? ageType.hashCode() : 0);
        return result;
    }

    /**
     * Leaves passenger null, age ADULT and every flag at its field default.
     */
    public PassengerPassage() {
    }

    public PassengerPassage(Passenger.AgeType ageType) {
        this.ageType = ageType;
    }

    /**
     * Sets passenger, age type and card; tariffs stay null.
     */
    public PassengerPassage(Passenger passenger, Passenger.AgeType ageType, LoyalityCard selectedLoyalityCard) {
        this.passenger = passenger;
        this.ageType = ageType;
        this.selectedLoyalityCard = selectedLoyalityCard;
    }

    public PassengerPassage(Passenger passenger, Passenger.AgeType ageType, LoyalityCard selectedLoyalityCard, Pair<TariffDomainEntity, TariffDomainEntity> tariffs) {
        this.passenger = passenger;
        this.ageType = ageType;
        this.selectedLoyalityCard = selectedLoyalityCard;
        this.tariffs = tariffs;
    }
}
