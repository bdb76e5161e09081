/*
 * Contract for the remote service: a blocking transaction status check, a device location post,
 * and a getter and setter for a test case id.
 */
package com.evvotia.common.data.services.web;

import com.evvotia.common.domain.models.to50.TransactionStatusModel;
import com.evvotia.common.mvp.UfsLocation;

public interface WebService {

    TransactionStatusModel checkTransactionsStatus(Long orderId);

    String getTestCaseId();

    void mobileUsersMeLocationPost(String userName, UfsLocation location);

    void setTestCaseId(String testCaseId);

}
