/*
 * Record of one ticket blank: its id, whether electronic registration applies, its status and the
 * ticket number. The fields are set once by a constructor and exposed only through getters, so an
 * instance cannot change after it is built. The copy constructor copies the four references; the
 * strings and enum constants are immutable, so a copy behaves independently of its source.
 */
package com.evvotia.common.domain.models;

import java.io.Serializable;

public class ElectronicRegistrationBlank implements Serializable {
    /**
     * The status values are plain constants; nothing in this class checks a status against the
     * registration state.
     */
    public enum Status {
        CONFIRMED,
        CONFIRMED_WITH_EREG,
        WAIT_PAY_CONFIRM,
        CANCELED,
        RETURNED,
        RETURNED_SEATS,
        COUPON,
        NO_DATA
    }

    private String blankId;
    private ElectronicRegistrationState state;
    private Status status;
    private String ticketNumber;


    public ElectronicRegistrationBlank(String blankId,
                                            ElectronicRegistrationState state,
                                            Status status,
                                            String ticketNumber){
        this.blankId = blankId;
        this.state = state;
        this.status = status;
        this.ticketNumber = ticketNumber;
    }

    public String getBlankId() {
        return blankId;
    }

    public ElectronicRegistrationState getState() {
        return state;
    }

    public Status getStatus() {
        return status;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    /**
     * Prints every field and quotes the two strings; null values print as null.
     */
    @Override
    public String toString() {
        return "ElectronicRegistrationBlank{" +
                "blankId='" + blankId + '\'' +
                ", state=" + state +
                ", status=" + status +
                ", ticketNumber='" + ticketNumber + '\'' +
                '}';
    }

    /**
     * Reads the source's private fields directly, which Java allows within the same class; a null
     * source throws NullPointerException.
     */
    public ElectronicRegistrationBlank(ElectronicRegistrationBlank electronicRegistrationBlank){
        this.blankId = electronicRegistrationBlank.blankId;
        this.state =electronicRegistrationBlank.state;
        this.status = electronicRegistrationBlank.status;
        this.ticketNumber = electronicRegistrationBlank.ticketNumber;
    }
}
