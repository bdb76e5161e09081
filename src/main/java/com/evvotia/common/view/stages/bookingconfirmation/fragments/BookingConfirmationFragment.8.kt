package com.evvotia.common.view.stages.bookingconfirmation.fragments

import preloader.PreloadFragment
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evvotia.common.R
import com.evvotia.common.data.services.TimerService
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.payment.PaymentInteractor
import com.evvotia.common.model.interactor.preference.PreferenceInteractor
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.baggage.BaggageRepository
import com.evvotia.common.model.repository.booking.BookingRepository
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.lucky.LuckyRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.utils.sbp.SbpBank
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.common.view.stages.bookingconfirmation.adapters.BookingConfirmationPassengersListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.adapters.InsuranceListAdapter
import com.evvotia.common.view.stages.bookingconfirmation.dialog.ABTestMotivatorSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.BaggageSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.SbpChooserSheetFragment
import com.evvotia.common.view.stages.bookingconfirmation.dialog.payment.PaymentBottomSheet
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel

class BookingConfirmationFragment :
    BaseFragment<BookingConfirmationFragmentPresenter, BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>(),
    OnBackPressedListener,
    PreloadFragment.DialogResultListener {

    companion object {
        private val TIME_EXPIRED_DIALOG_TAG: String
        private val UNSUCCESS_PAYMENT_DIALOG_TAG: String
        private val UNBOOKED_DOP_DIALOG_TAG: String
        private val TRANSACTION_INFO_ERROR_DIALOG_TAG: String
        private val SBP_CHOOSER_TAG: String
        private val SEATS_REPLACED_DIALOG_TAG: String
    }

    var model: BookingConfirmation_ViewModel? = null
    private var timeExpiredDialog: BaseDialog? = null
    private var transactionInfoErrorDialog: BaseDialog? = null
    private var unbookedDopDialog: BaseDialog? = null
    var passengersAdapter: BookingConfirmationPassengersListAdapter? = null
    var garantyOfReturnHelpBottomSheet: BottomSheetHelpInWebView? = null

    var insuranceAdapter: InsuranceListAdapter? = null
    lateinit var clientSettingsRepository: ClientSettingsRepository
    lateinit var resourceManager: ResourceManager
    lateinit var preferenceInteractor: PreferenceInteractor
    lateinit var schedulersProvider: SchedulersProvider
    lateinit var paymentInteractor: PaymentInteractor
    lateinit var authorizationRepository: AuthorizationRepository
    lateinit var bookingRepository: BookingRepository
    lateinit var baggageRepository: BaggageRepository
    var baggageBottomSheet: BaggageSheetFragment? = null
    lateinit var luckyRepository: LuckyRepository
    lateinit var orderCachedInteractor: OrderCachedInteractor

    val promoWatcher: TextWatcher
    private val sbpayListener: StartSBPayListener

    var sbpChooserSheet: SbpChooserSheetFragment? = null

    /**
     * If a chooser is already attached under SBP_CHOOSER_TAG, this call only dismisses it and
     * returns. Two calls in a row therefore close the sheet rather than show it twice.
     */
    private fun showSbpChooserSheet(sbpApps: List<SbpBank>, sbpLink: String) {
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag(
            SBP_CHOOSER_TAG) as SbpChooserSheetFragment?
        sbpChooserSheet = fragment

        if(sbpChooserSheet != null){
            sbpChooserSheet?.dismiss()
            return
        }

        sbpChooserSheet = createSbpChooserSheet(
            sbpayListener,
            sbpApps,
            sbpLink)
        // The sheet goes on the activity's fragment manager, not childFragmentManager. That is
        // also where the lookup above searches for it.
        if (sbpChooserSheet?.isAdded != true) {
            sbpChooserSheet?.show(requireActivity().supportFragmentManager, SBP_CHOOSER_TAG)
        }
        return
    }

    private fun showSeatsReplacedDialog(stateModel: BookingConfirmationFragmentStateModel) {
        val isShowSeatsReplaceDialog = stateModel.isShowSeatsReplacedDialog
        if (isShowSeatsReplaceDialog) {
            // The flag is cleared before the dialog is shown, so later state updates do not open
            // it again.
            stateModel.isShowSeatsReplacedDialog = false
            val manager = childFragmentManager
            // A dialog restored by the fragment manager under this tag is reused, not created
            // again.
            var dialog: BaseDialog? =
                manager.findFragmentByTag(SEATS_REPLACED_DIALOG_TAG) as BaseDialog?
            if (dialog == null) {
                dialog = app.dialogFactory.createSeatsReplacedDialog(resources,
                    { obj: DialogFragment -> obj.dismiss() },
                    { presenter.sendStateModel() },
                    stateModel.seatsReplacedDialogText)
            }
            if (!dialog!!.isAdded) {
                dialog.show(manager, SEATS_REPLACED_DIALOG_TAG)
            }
        }
    }

    private fun showTermsDialog(showInsuranceDialog: Boolean) {
        if (showInsuranceDialog) {
            val dialogFactory = app.dialogFactory
            val intent = dialogFactory.createInsuranceTermsDialogIntent(
                model!!.openInsuranceTermsProduct?.conditionsUrl,
                resources.getString(R.string.insurance_terms_caption)
            )
            startActivity(intent)
        }
    }

    private fun showTimeExpiredDialog(stateModel: BookingConfirmationFragmentStateModel) {
        // Before the dialog appears, any open payment sheet is closed and a pending SBPay payment
        // is cancelled, so no payment can go ahead once time runs out.
        if (stateModel.showTimeExpiredDialog) {
            if(paymentBottomSheet != null){
                paymentBottomSheet!!.dismiss()
            }
            sbpayListener.onCancelPay()
            this.timeExpiredDialog =
                childFragmentManager.findFragmentByTag(TIME_EXPIRED_DIALOG_TAG) as BaseDialog?
            if (timeExpiredDialog == null) {
                timeExpiredDialog = createTimeExpiredDialog()
            }
            if (!this.timeExpiredDialog!!.isAdded) {
                timeExpiredDialog!!.show(childFragmentManager, TIME_EXPIRED_DIALOG_TAG)
                // This commits the show at once, so isAdded is already true if the state arrives
                // again. Otherwise a second copy could be added.
                childFragmentManager.executePendingTransactions()
            }
        } else if (this.timeExpiredDialog != null && timeExpiredDialog!!.isAdded) {
            timeExpiredDialog!!.dismiss()
        }
    }

    private fun showTimer(state: TimerService.TimerState) {
        when (state) {
            TimerService.TimerState.RUNNING -> onTimerRunning()
            TimerService.TimerState.STOPPED -> onTimerStopped()
            else -> {}
        }
    }

    private fun showTransactionInfoErrorDialog(showTransactionInfoErrorDialog: Boolean) {
        if (showTransactionInfoErrorDialog) {
            this.transactionInfoErrorDialog =
                childFragmentManager.findFragmentByTag(TRANSACTION_INFO_ERROR_DIALOG_TAG) as BaseDialog?
            if (this.transactionInfoErrorDialog == null) {
                transactionInfoErrorDialog = createTransactionInfoErrorDialog()
            }
            if (!transactionInfoErrorDialog!!.isAdded) {
                transactionInfoErrorDialog!!.show(childFragmentManager,
                    TRANSACTION_INFO_ERROR_DIALOG_TAG)
                // This runs the pending show now, so a repeated true flag finds the dialog already
                // added.
                childFragmentManager.executePendingTransactions()
            }
        } else if (this.transactionInfoErrorDialog != null && transactionInfoErrorDialog!!.isAdded) {
            transactionInfoErrorDialog!!.dismiss()
        }
    }

    private fun showTransactionStatusProgress(isProgress: Boolean) {
        if (isProgress) {
            // The preloader is attached to the activity's fragment manager, so it covers the whole
            // screen, not just this fragment.
            app.preloadController.show(getString(R.string.default_preloader_message),
                null,
                null,
                requireActivity().supportFragmentManager,
                null,
                true)
        } else {
            app.preloadController.hide(requireActivity().supportFragmentManager)
        }
    }

    private fun showUnBookedDOPDialog(show: Boolean) {
        // The field may be null after re-creation while the restored dialog still exists, so it is
        // looked up by tag first.
        if (unbookedDopDialog == null) {
            unbookedDopDialog =
                childFragmentManager.findFragmentByTag(UNBOOKED_DOP_DIALOG_TAG) as BaseDialog?
        }
        if (!show) {
            if (unbookedDopDialog != null) {
                unbookedDopDialog!!.dismiss()
                // The reference is cleared so the next show builds a fresh dialog.
                unbookedDopDialog = null
            }
            return
        } else {
            if (unbookedDopDialog == null) {
                unbookedDopDialog = createUnBookedDOPDialog()
            }
            if (!unbookedDopDialog!!.isAdded) {
                try {
                    unbookedDopDialog!!.show(childFragmentManager, UNBOOKED_DOP_DIALOG_TAG)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showUnsuccessPaymentDialog() {
        // The flag is cleared first so the same failure is reported only once.
        presenter.viewModel.isShowUnsuccessPaymentDialog = false
        val manager: FragmentManager = childFragmentManager
        var dialog: BaseDialog? =
            manager.findFragmentByTag(UNSUCCESS_PAYMENT_DIALOG_TAG) as BaseDialog?
        if (dialog == null) {
            dialog = app.dialogFactory.createUnsuccessPaymentDialog(resources,
                { obj: DialogFragment -> obj.dismiss() })
        }
        if (!dialog!!.isAdded) {
            dialog.show(manager, UNSUCCESS_PAYMENT_DIALOG_TAG)
        }
    }

    var gvView: View? = null
    var grantedRefundHelpBottomSheet_AB: ABTestMotivatorSheetFragment? = null

    internal fun showgrantedRefundHelpBottomSheet_AB() {
        // A sheet is built and shown only while the field is null. Later calls do nothing until it
        // is cleared.
        if (grantedRefundHelpBottomSheet_AB == null) {
            grantedRefundHelpBottomSheet_AB = ABTestMotivatorSheetFragment.newInstance(
                true,
                null,
                presenter.viewModel.grantedRefund,
                { onGvSelected(true, presenter.viewModel.grantedRefund!!) },
                {
                    showGarantyOfReturnHelpBottomSheet()
                },
                { dismissGrantedRefundHelpBottomSheet() })

            grantedRefundHelpBottomSheet_AB?.show(childFragmentManager, "GRANTED_REFUND_HELP")
        }
    }

    var insuhanceHelpBottomSheet: ABTestMotivatorSheetFragment? = null

    var paymentBottomSheet: PaymentBottomSheet? = null

    private fun timerExpired(currentState: BookingConfirmationFragmentStateModel?) {
        if (currentState != null) {
            // A timerStart of 0 means no timer is running. Example: timerStart = 1000 and
            // timeLimit = 600000 expire once the clock passes 601000 ms.
            if (currentState.timerStart != 0L && currentState.timerStart + currentState.timeLimit < System.currentTimeMillis()) {
                // Resetting timerStart to 0 makes expiry handling run only once, even if this
                // check runs again.
                currentState.timerStart = 0
                model!!.setTimerMinutesLeft(0)
                model!!.setTimerSecondsLeft(0)
                currentState.showTimeExpiredDialog = true
                model!!.setTimerState(TimerService.TimerState.STOPPED)
                presenter.sendStateModel()
            }
        }
    }
}
