/*
 * Holds one ticket's category, passenger details, seat data and price parts as public, mutable
 * fields. It also maps the Russian category labels to enum constants.
 */
package com.evvotia.common.domain.models;

import com.google.gson.GsonBuilder;
import com.evvotia.common.entity.passenger.domain.Passenger;

import java.io.Serializable;

public class TicketModel implements Serializable {

    public Category ticketCategory;
    public String ticketCategoryoriginal;
    public String passengerName;
    public String blankId;  // Идентификатор бланка
    public Long blankIdL;  // Идентификатор бланка
    public double price;  // Стоимость билета
    public double servicePrice;  // Стоимость сервисного сбора
    public double insurance;  // Стоимость страхования
    public double fullPrice;  // Полная стоимость
    public int indexNumber;
    public String seatNumber;   // Номер места
    public String seatDescription;   // Номер места (словесное описание)
    public String seatLayer;   // Схема вагона
    public Passenger passenger;
    public String passengerBirthDate;
    public String passengerDocument;

    @Override
    public String toString() {
        // Builds a new Gson instance on every call and writes all non-transient fields as indented
        // JSON, including the nested Passenger.
        return new GsonBuilder().setPrettyPrinting().create().toJson(this);
    }

    public enum Category {

        ADULT ("ПОЛНЫЙ"),
        CHILD ("ДЕТ"),
        INFANT ("БЕЗДЕНЕЖНЫЙ ДЕТСКИЙ ДЕТ5"),
        DAYR ("ДЕНЬР"),
        DAYS ("ДЕНЬС"),
        DET17 ("ДЕТ17"),
        PLUS60 ("60+"),
        ADULTNONREFUNDABLE ("ПОЛНЫЙ НЕВОЗВРАТНЫЙ");

        private String name;

        Category(String name) {
            this.name = name;
        }

        /**
         * Trims the argument and compares it, case-sensitively, with each constant's exact label.
         * For example, " ДЕТ " gives CHILD, an unknown label gives null, and a null argument
         * throws NullPointerException when trim is called.
         */
        public static Category byName(String name) {
            for (Category p : values()) {
                if (p == null) continue;
                if (name.trim().equals(p.getName()))
                    return p;
            }
            return null;
        }

        public String getName() {
            return name;
        }

    }
}
