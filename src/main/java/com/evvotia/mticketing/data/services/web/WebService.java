/*
 * Declares the backend operations the app needs: a test-case id that later calls use, a location
 * report, booking, insurance pricing for an order and transaction-status lookup.
 */
package com.evvotia.mticketing.data.services.web;

import com.evvotia.mticketing.domain.models.BookingResultModel;
import com.evvotia.mticketing.domain.models.to50.TransactionStatusModel;
import com.evvotia.mticketing.domain.models.to50.UserDataModel;
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity;
import com.evvotia.mticketing.view.mvp.UfsLocation;

import java.util.List;

public interface WebService {

    String getTestCaseId();

    /**
     * The value set here affects only the API calls made after it.
     */
    void setTestCaseId(String testCaseId);

    void mobileUsersMeLocationPost(String city, UfsLocation ufsLocation);

    List<BookingResultModel> createBooking(UserDataModel user, String token);

    List<InsuranceProductUiEntity> getInsurancePricing(boolean fullAgeCheck, long orderId, String authHeader);

    /**
     * Проверка статуса транзакции
     */
    TransactionStatusModel checkTransactionsStatus(Long orderId);


}
