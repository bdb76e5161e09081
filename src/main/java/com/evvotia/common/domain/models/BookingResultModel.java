/*
 * Carries the outcome of a booking as a serializable set of public mutable fields: order
 * identifiers, trip and wagon, tickets, prices, payment data, deadlines and contact details. It
 * has no behaviour, so callers fill and read the fields directly. The Boolean flag starts false
 * and the two amount models start as fresh instances, so they can be read without a null check;
 * the other object fields start null.
 */
package com.evvotia.common.domain.models;

import com.evvotia.common.domain.models.to50.ServiceAmountsModel;
import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.domain.models.to50.WagonModel;
import com.evvotia.common.entity.order.domain.OrderItemDomainEntity;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class BookingResultModel implements Serializable {
    public Long orderId;
    public Long orderGUID;
    public String transactionId;
    public TrainTripModel train;
    public WagonModel wagon;
    public List<TicketModel> tickets;
    public Date bookingDate;
    /**
     * price and fee are plain doubles; no rounding or currency is applied here.
     */
    public double price;
    public double fee;
    public Date confirmTimeLimitDate;
    /**
     * A set of payment entries and a single payment entry are both kept, and nothing in this class
     * links one to the other.
     */
    public HashSet<PaymentDataModel> paymentDataList;
    public PaymentDataModel paymentData;
    public String additionalInfo;
    public String timeInfo;
    public Date creationDate;
    public PreBookingOrderItemInfo preBookingInfo;
    public Boolean isGuaranteedFeeRefundServiceSelected = false;
    public ServiceAmountsModel orderAmounts = new ServiceAmountsModel();
    public ServiceAmountsModel segmentAmounts = new ServiceAmountsModel();
    public OrderItemDomainEntity.SegmentServiceOrderItemEnum segmentService;

    public String codeStationFrom;
    public String codeStationTo;
    public String clientEmail;
    public String clientPhone;
    public boolean eticketSupport;
}
