/*
 * Holds the mutable screen state of the booking confirmation fragment: progress and payment-start
 * flags, a timer start and limit, dialog visibility flags, the displayed view model and a promo
 * code. Most fields are public and read or written directly. The seats-replaced dialog flag and
 * text are private and reached through accessors. The empty init() runs both on construction and
 * after onRestore().
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.fragments;

import com.evvotia.mticketing.domain.models.BookingConfirmationViewModel;
import com.evvotia.mticketing.domain.models.PaymentDataModel;
import com.evvotia.mticketing.view.mvp.BaseStateModel;

public class BookingConfirmationFragmentStateModel extends BaseStateModel {

    public boolean isInProgress = false;
    public boolean paymentInit = false;
    public boolean paymentInitForSBP = false;
    public boolean paymentInitForBottomSheet = false;
    public boolean checkTransactionStatus = false;
    public long timerStart = 0;
    /**
     * Defaults to -1, unlike timerStart, which defaults to 0.
     */
    public long timeLimit = -1;
    public boolean showPriceDetails = false;
    public BookingConfirmationViewModel viewModel;
    public boolean nextClicked = false;
    public boolean showHelpDialog;
    /**
     * Private, unlike the other flags, so it is changed only through setShowSeatsReplacedDialog.
     */
    private boolean showSeatsReplacedDialog;
    private String seatsReplacedDialogText;
    public boolean showTimeExpiredDialog;
    public boolean showOnce = false;
    public boolean showOfertaDialog;
    public boolean[] trainsSupportRegistration;
    /**
     * Null until a payment type is assigned.
     */
    public PaymentDataModel.Type paymentTypeForInsuranceTrouble = null;
    public boolean refundServiceWithInsurance = false;
    public boolean abGvWasDisabled = false;
    public String promoCode;

    public BookingConfirmationFragmentStateModel() {
        init();
    }

    /**
     * Empty, but called from the constructor and from onRestore, so anything added here runs on
     * both creation and restore.
     */
    private void init() {

    }

    public boolean isShowSeatsReplacedDialog() {
        return showSeatsReplacedDialog;
    }

    public String getSeatsReplacedDialogText() {
        return seatsReplacedDialogText;
    }

    @Override
    public void onRestore() {
        // The base restore runs first, so init() works on whatever state the base class has
        // restored.
        super.onRestore();
        init();
    }

    public void setShowSeatsReplacedDialog(boolean showSeatsReplacedDialog) {
        this.showSeatsReplacedDialog = showSeatsReplacedDialog;
    }

    public void setSeatsReplacedDialogText(String seatsReplacedDialogText) {
        this.seatsReplacedDialogText = seatsReplacedDialogText;
    }
}
