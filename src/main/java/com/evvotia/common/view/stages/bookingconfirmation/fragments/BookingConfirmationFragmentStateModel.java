/*
 * Holds the booking confirmation screen's state, mostly as public fields that callers read and
 * write directly, while the seats-replaced dialog flag and its text sit behind getters and
 * setters.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments;

import com.evvotia.common.domain.models.BookingConfirmationViewModel;
import com.evvotia.common.domain.models.PaymentDataModel;
import com.evvotia.common.mvp.BaseStateModel;

public class BookingConfirmationFragmentStateModel extends BaseStateModel {
    public boolean showHelpDialog;
    public boolean showTimeExpiredDialog;
    private boolean showSeatsReplacedDialog;
    public boolean showOfertaDialog;
    public String promoCode;
    public BookingConfirmationViewModel viewModel;
    public boolean[] trainsSupportRegistration;
    /**
     * timerStart starts at 0 and timeLimit at -1; nothing in this class checks or changes them.
     */
    public long timerStart = 0;
    public long timeLimit = -1;
    public boolean showPriceDetails = false;
    public boolean nextClicked = false;
    public boolean showOnce = false;
    public PaymentDataModel.Type paymentTypeForInsuranceTrouble = null;
    public boolean refundServiceWithInsurance = false;
    public boolean abGvWasDisabled = false;
    private String seatsReplacedDialogText;

    /**
     * The constructor and onRestore both call init, so anything added to init runs for a fresh
     * instance and again after a restore.
     */
    public BookingConfirmationFragmentStateModel() {
        super();
        init();
    }

    private void init() {
    }

    public String getSeatsReplacedDialogText() {
        return seatsReplacedDialogText;
    }

    public boolean isShowSeatsReplacedDialog() {
        return showSeatsReplacedDialog;
    }

    /**
     * super.onRestore runs first and init second, the same order the constructor uses with
     * super().
     */
    @Override
    public void onRestore() {
        super.onRestore();
        init();
    }

    public void setSeatsReplacedDialogText(String seatsReplacedDialogText) {
        this.seatsReplacedDialogText = seatsReplacedDialogText;
    }

    public void setShowSeatsReplacedDialog(boolean showSeatsReplacedDialog) {
        this.showSeatsReplacedDialog = showSeatsReplacedDialog;
    }
}
