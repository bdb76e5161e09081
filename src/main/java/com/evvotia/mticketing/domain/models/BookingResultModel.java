/*
 * Holds the outcome of a booking as a mutable, serializable record: prices, key dates, order
 * identifiers, client contacts, the chosen wagon and train, the issued tickets and payment data.
 * Every field is public and is read or written directly, with no checks on its value.
 */
package com.evvotia.mticketing.domain.models;

import com.evvotia.mticketing.domain.models.to50.ServiceAmountsModel;
import com.evvotia.mticketing.domain.models.to50.TrainTripModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class BookingResultModel implements Serializable {
    public double price;
    public double fee;
    public Date bookingDate;
    public Date creationDate;
    public Date confirmTimeLimitDate;
    public String timeInfo;
    public String additionalInfo;
    public Long orderGUID;
    public Long orderId;
    public String clientEmail;
    public String clientPhone;
    public WagonModel wagon;
    public TrainTripModel train;
    public List<TicketModel> tickets;
    public boolean eticketSupport;
    public String codeStationFrom;
    public String codeStationTo;

    public String transactionId;
    public HashSet<PaymentDataModel> paymentDataList;
    public PaymentDataModel paymentData;

    /**
     * Both amount holders start as fresh empty objects, so readers need no null check unless a
     * caller replaces them with null.
     */
    public ServiceAmountsModel orderAmounts = new ServiceAmountsModel();
    public ServiceAmountsModel segmentAmounts = new ServiceAmountsModel();

    /**
     * Boxed flag that starts false, so it reads as not selected until a caller sets it.
     */
    public Boolean isGuaranteedFeeRefundServiceSelected = false;
}
