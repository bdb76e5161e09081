/*
 * Implements WebService with every operation failing at once: each of the six methods throws
 * IllegalStateException without reading its arguments, calling the network or keeping state. Any
 * caller that reaches one of them gets that runtime exception instead of a result or a silent
 * no-op.
 */
package com.evvotia.mticketing.data.services.web;

import com.evvotia.mticketing.domain.models.BookingResultModel;
import com.evvotia.mticketing.domain.models.to50.TransactionStatusModel;
import com.evvotia.mticketing.domain.models.to50.UserDataModel;
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity;
import com.evvotia.mticketing.view.mvp.UfsLocation;

import java.util.List;

public class WebServiceStub implements WebService {
    @Override
    public TransactionStatusModel checkTransactionsStatus(Long transactionId) {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public List<BookingResultModel> createBooking(UserDataModel userData, String customersInfo) {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public List<InsuranceProductUiEntity> getInsurancePricing(boolean isLuggage, long ticketsCount, String transactionId) {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public String getTestCaseId() {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public void mobileUsersMeLocationPost(String accessToken, UfsLocation location) {
        throw new IllegalStateException("Not implemented");
    }

    /**
     * getTestCaseId and setTestCaseId store nothing, so a value passed to the setter can never be
     * read back through this class.
     */
    @Override
    public void setTestCaseId(String value) {
        throw new IllegalStateException("Not implemented");
    }


}
