/*
 * Placeholder WebService in which every method, the test case id getter and setter included,
 * throws IllegalStateException, so any use fails at once instead of returning null or silently
 * doing nothing.
 */
package com.evvotia.common.data.services.web;

import com.evvotia.common.domain.models.to50.TransactionStatusModel;
import com.evvotia.common.mvp.UfsLocation;

public class WebServiceStub implements WebService {

    @Override
    public TransactionStatusModel checkTransactionsStatus(Long transactionId) {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public String getTestCaseId() {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public void mobileUsersMeLocationPost(String userName, UfsLocation latLon) {
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public void setTestCaseId(String testCaseId) {
        throw new IllegalStateException("Not implemented");
    }

}
