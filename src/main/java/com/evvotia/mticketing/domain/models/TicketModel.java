/*
 * Holds one ticket's passenger, seat, price and category data in public fields, with a nested
 * Category enum that maps each category to a fixed label string and back. toString renders the
 * whole object as pretty-printed JSON through Gson.
 */
package com.evvotia.mticketing.domain.models;

import com.google.gson.GsonBuilder;
import com.evvotia.mticketing.entity.passenger.domain.Passenger;

import java.io.Serializable;

public class TicketModel implements Serializable{
    public double fullPrice;
    public int indexNumber;
    public String passengerDocument;
    public String passengerName;
    public String passengerBirthDate;
    public String seatDescription;
    public String seatNumber;
    public String seatLayer;
    public String ticketCategoryoriginal;
    public Category ticketCategory;
    public double price;
    public double servicePrice;
    public String blankId;
    public Long blankIdL;
    public Passenger passenger;
    public double insurance;

    @Override
    public String toString() {
        // Builds a new Gson instance on every call and serializes the nested passenger as well, so
        // the output grows with the object graph.
        return new GsonBuilder().setPrettyPrinting().create().toJson(this);
    }

    public enum Category{
        ADULT("ПОЛНЫЙ"),CHILD("ДЕТ"), INFANT("БЕЗДЕНЕЖНЫЙ ДЕТСКИЙ ДЕТ5"), DAYR ("ДЕНЬР"), DAYS("ДЕНЬС"),DET17("ДЕТ17"), PLUS60("60+"),
        ADULTNONREFUNDABLE ("ПОЛНЫЙ НЕВОЗВРАТНЫЙ");

        private String name;

        Category(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public static Category byName(String name){
            for (Category value : values()) {
                // Compares the trimmed input exactly with each label, so case and inner spacing
                // must match. An unknown label returns null, and a null name throws
                // NullPointerException on trim.
                if(value!=null  && name.trim().equals(value.getName()))
                    return value;
            }
            return null;
        }
    }
}
