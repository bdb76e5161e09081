/*
 * Holds the payment screen's mutable flags and data as public fields that callers read and write
 * directly, with no accessors or checks.
 */
package com.evvotia.mticketing.view.stages.payment.fragments;

import com.evvotia.mticketing.domain.models.TransactionInfoModel;
import com.evvotia.mticketing.domain.models.to50.UserDataModel;
import com.evvotia.mticketing.view.mvp.BaseStateModel;

import java.util.List;

public class PaymentFragmentStateModel extends BaseStateModel {
    public UserDataModel userData;
    public List<TransactionInfoModel> transactionInfo;
    public String redirectionForm;
    public boolean addInsurance;
    /**
     * Starts true, unlike the other flags, so a fresh state reports the payment page as loading.
     */
    public boolean paymentPageLoadingInProgress = true;
    public boolean paymentInProgress = false;
    public boolean isLoadingTransactionInfo = false;
    public boolean certError = false;
    public boolean clearWebView = false;
    public boolean isFormShown = false;
    public boolean backEnabled = false;
}
