/*
 * Describes one ticket blank by its id, electronic registration state, status and ticket number.
 * The fields are private and have no setters, so the values are fixed at construction. The copy
 * constructor gives a separate object holding the same four values.
 */
package com.evvotia.mticketing.domain.models;

import java.io.Serializable;

public class ElectronicRegistrationBlank implements Serializable {

    private String blankId;
    private ElectronicRegistrationState state;
    private Status status;
    private String ticketNumber;

    /**
     * Status values only carry their names and ordinals; NO_DATA stands in for a status that is
     * not known.
     */
    public enum Status {
        /**
         * Подтверждён
         */
        CONFIRMED,

        /**
         * Подтверждён и элетронная регистрация подтверждена
         */
        CONFIRMED_WITH_EREG,

        /**
         * Ожидает подтверждения оплаты
         */
        WAIT_PAY_CONFIRM,

        /**
         * Отменён
         */
        CANCELED,
        /**
         * Возврат
         */
        RETURNED,
        /**
         * Отказ от мест
         */
        RETURNED_SEATS,
        /**
         * У пассажира купон для получения билетов в автоматах
         */
        COUPON,

        /**
         * Нет данных
         */
        NO_DATA,

    }

    public ElectronicRegistrationBlank(String blankId, ElectronicRegistrationState state, Status status, String ticketNumber) {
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

    @Override
    public String toString() {
        // All four fields appear; the blank id and ticket number are wrapped in quotes, so a null
        // shows as the text null inside them.
        return "ElectronicRegistrationBlank{" +
                "blankId='" + blankId + '\'' +
                ", state=" + state +
                ", status=" + status +
                ", ticketNumber='" + ticketNumber + '\'' +
                '}';
    }

    /**
     * Copies the four fields one by one; strings and enum constants cannot change, so the copy and
     * the source share nothing mutable.
     */
    public ElectronicRegistrationBlank(ElectronicRegistrationBlank input) {
        this.blankId = input.blankId;
        this.state = input.state;
        this.status = input.status;
        this.ticketNumber = input.ticketNumber;
    }
}
