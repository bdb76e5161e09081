/*
 * Holds the payment page's screen state as public mutable fields: the redirection form, progress,
 * error and navigation flags, loaded transactions, user data and the insurance choice.
 */
package com.evvotia.common.view.stages.payment.fragments;

import com.evvotia.common.domain.models.TransactionInfoModel;
import com.evvotia.common.domain.models.to50.UserDataModel;
import com.evvotia.common.mvp.BaseStateModel;

import java.util.List;

public class PaymentFragmentStateModel extends BaseStateModel {

    public String redirectionForm;
    /**
     * Starts true, so a new state reports the page as loading until something clears it.
     */
    public boolean paymentPageLoadingInProgress = true;
    public boolean paymentInProgress = false;
    public boolean isLoadingTransactionInfo = false;
    public boolean certError = false;
    public boolean clearWebView = false;
    public boolean isFormShown = false;
    public boolean backEnabled = false;

    public List<TransactionInfoModel> transactionInfo;
    public UserDataModel userData;
    public boolean addInsurance;
}
