/*
 * Drives the booking confirmation screen's dialogs, bottom sheets, preloader and timer-expiry
 * handling from presenter state. Most show methods follow one pattern: look up an existing
 * instance by tag, create one only if none is found, and show it only if it is not already added,
 * so repeated state renders do not stack copies. One-shot flags on the state model or on the
 * presenter's view model are cleared as their dialog is shown, and changed state is pushed back
 * through presenter.sendStateModel(). The nullable model and the lateinit sbpayListener must be
 * assigned before the methods that dereference them run.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.fragments

import android.text.TextWatcher
import android.view.View

import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.TimerService
import com.evvotia.mticketing.domain.models.to50.TransactionStatusModel
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.interactor.payment.PaymentInteractor
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor
import com.evvotia.mticketing.model.repository.baggage.BaggageRepository
import com.evvotia.mticketing.model.repository.booking.BookingRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.utils.sbp.SbpBank
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.OnBackPressedListener
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.BookingConfirmationPassengersListAdapter
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.BookingConfirmationTripDetailsListAdapter
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.InsuranceListAdapter
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.ABTestMotivatorSheetFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.BaggageSheetFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.SbpChooserSheetFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.payment.PaymentBottomSheet
import com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import rx.functions.Action1

class BookingConfirmationFragment : BaseFragment<BookingConfirmationFragmentPresenter, BookingConfirmationFragmentStateModel, BookingConfirmation_ViewModel>(),
        OnBackPressedListener,
        PreloadFragment.OnCancelLoadingListener {

    lateinit var paymentInteractor: PaymentInteractor
    lateinit var bookingRepository: BookingRepository
    lateinit var orderCachedInteractor: OrderCachedInteractor
    lateinit var baggageRepository: BaggageRepository
    lateinit var preferenceInteractor: PreferenceInteractor
    lateinit var schedulersProvider: SchedulersProvider
    lateinit var resourceManager: ResourceManager
    /**
     * Dereferenced with !! in showTermsDialog and timerExpired, so it must be non-null whenever
     * either of those runs.
     */
    internal var model: BookingConfirmation_ViewModel? = null
    lateinit var clientSettingsRepository: ClientSettingsRepository

    /**
     * The adapters and sheets below have private setters, so only this fragment can assign them
     * while others can still read them.
     */
    var tripDetailsAdapter: BookingConfirmationTripDetailsListAdapter? = null
        private set
    var passengersAdapter: BookingConfirmationPassengersListAdapter? = null
        private set
    var insuranceAdapter: InsuranceListAdapter? = null
        private set
    var paymentBottomSheet: PaymentBottomSheet? = null
        private set
    var baggageBottomSheet: BaggageSheetFragment? = null
        private set
    /**
     * A field left non-null also acts as a "shown already" marker:
     * showgrantedRefundHelpBottomSheet_AB builds and shows its sheet only while its field is null.
     */
    var insuhanceHelpBottomSheet: ABTestMotivatorSheetFragment? = null
        private set
    var grantedRefundHelpBottomSheet_AB: ABTestMotivatorSheetFragment? = null
        private set

    var garantyOfReturnHelpBottomSheet: BottomSheetHelpInWebView? = null
        private set
    var gvView: View? = null
        private set

    /**
     * Kept as fields so that, when the flag is false, the else branches can dismiss the instance
     * that was shown earlier.
     */
    private var timeExpiredDialog: BaseDialog? = null
    private var transactionInfoErrorDialog: BaseDialog? = null

    /**
     * Used by showTimeExpiredDialog and the SBP chooser; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sbpayListener: StartSBPayListener
    lateinit var onTransactionSuccess: Action1<TransactionStatusModel>
        private set
    lateinit var onTransactionError: Action1<Throwable>
        private set

    /**
     * Works as a toggle: if a chooser is already attached under SBP_CHOOSER_TAG, the call only
     * dismisses it and returns. The lookup and show use the activity's fragment manager, not
     * childFragmentManager, so the tag is scoped to the activity.
     */
    private fun showSbpChooserSheet(sbpApps: List<SbpBank>, sbpLink: String) {
        val fm = requireActivity().supportFragmentManager
        val sbpSheetFragment: SbpChooserSheetFragment? = fm.findFragmentByTag(SBP_CHOOSER_TAG) as SbpChooserSheetFragment?

        if (sbpSheetFragment != null) {
            sbpSheetFragment.dismiss()
            return
        }

        val bottomSheet = createSbpChooserSheet(sbpayListener, sbpApps, sbpLink)
        if (!bottomSheet.isAdded) {
            bottomSheet.show(requireActivity().supportFragmentManager, SBP_CHOOSER_TAG)
        }
    }

    /**
     * The flag is cleared before showing, so a later render of the same state model does not
     * reopen the dialog. A restored dialog found by tag is reused instead of a new one being
     * built. Of the two callbacks, one only dismisses and the other asks the presenter to resend
     * the state model.
     */
    private fun showSeatsReplacedDialog(stateModel: BookingConfirmationFragmentStateModel) {
        if (stateModel.isShowSeatsReplacedDialog) {
            stateModel.isShowSeatsReplacedDialog = false
            val dialog = childFragmentManager.findFragmentByTag(SEATS_REPLACED_DIALOG_TAG) as BaseDialog? ?:
            app.dialogFactory.createSeatsReplacedDialog(
                    resources,
                    { it.dismiss() },
                    { presenter.sendStateModel() },
                    stateModel.seatsReplacedDialogText
            )

            if (!dialog.isAdded) {
                dialog.show(childFragmentManager, SEATS_REPLACED_DIALOG_TAG)
            }
        }
    }

    /**
     * openInsuranceTermsProduct is read with a safe call, so a null product passes a null
     * conditions URL on to the intent factory.
     */
    private fun showTermsDialog(showInsuranceTermsDialog: Boolean) {
        if (showInsuranceTermsDialog) {
            startActivity(app.dialogFactory.createInsuranceTermsDialogIntent(
                    model!!.openInsuranceTermsProduct?.conditionsUrl,
                    resources.getString(R.string.insurance_terms_caption)
            ))
        }
    }

    /**
     * The SBP payment is cancelled before the dialog appears. executePendingTransactions makes
     * isAdded true at once, so a second call with the same state does not show a duplicate. When
     * the flag is false, only an instance held in the field can be dismissed.
     */
    private fun showTimeExpiredDialog(stateModel: BookingConfirmationFragmentStateModel) {
        if (stateModel.showTimeExpiredDialog) {
            sbpayListener.onCancelPay()
            timeExpiredDialog = childFragmentManager.findFragmentByTag(TIME_EXPIRED_DIALOG_TAG) as BaseDialog?
            if (timeExpiredDialog == null) {
                timeExpiredDialog = createTimeExpiredDialog()
            }
            if (!timeExpiredDialog!!.isAdded) {
                timeExpiredDialog!!.show(childFragmentManager, TIME_EXPIRED_DIALOG_TAG)
                childFragmentManager.executePendingTransactions()
            }
        } else {
            if (timeExpiredDialog != null && timeExpiredDialog!!.isAdded) {
                timeExpiredDialog!!.dismiss()
            }
        }
    }

    /**
     * Only RUNNING and STOPPED trigger work; every other timer state is ignored.
     */
    private fun showTimer(timerState: TimerService.TimerState) {
        when (timerState) {
            TimerService.TimerState.RUNNING -> onTimerRunning()
            TimerService.TimerState.STOPPED -> onTimerStopped()
            else -> {
            }
        }
    }

    /**
     * Same lookup, create, show and dismiss pattern as showTimeExpiredDialog, including the
     * immediate executePendingTransactions, but without cancelling SBP.
     */
    private fun showTransactionInfoErrorDialog(showTransactionInfoErrorDialog: Boolean) {
        if (showTransactionInfoErrorDialog) {
            transactionInfoErrorDialog = childFragmentManager.findFragmentByTag(TRANSACTION_INFO_ERROR_DIALOG_TAG) as BaseDialog?
            if (transactionInfoErrorDialog == null) {
                transactionInfoErrorDialog = createTransactionInfoErrorDialog()
            }
            if (!transactionInfoErrorDialog!!.isAdded) {
                transactionInfoErrorDialog!!.show(childFragmentManager, TRANSACTION_INFO_ERROR_DIALOG_TAG)
                childFragmentManager.executePendingTransactions()
            }
        } else {
            if (transactionInfoErrorDialog != null && transactionInfoErrorDialog!!.isAdded) {
                transactionInfoErrorDialog!!.dismiss()
            }
        }
    }

    /**
     * The full-screen preloader sits on the activity's fragment manager, so it covers the whole
     * activity rather than just this fragment.
     */
    private fun showTransactionStatusProgress(isProgress: Boolean) {
        if (isProgress)
            app.preloadController.showFullScreenDialog(getString(R.string.default_preloader_message),
                    requireActivity().supportFragmentManager, null, true)
        else
            app.preloadController.dismissFullScreenDialog(requireActivity().supportFragmentManager)
    }

    /**
     * Clears the view-model flag before showing, so the dialog opens once per request; its only
     * callback dismisses it.
     */
    private fun showUnsuccessPaymentDialog() {
        presenter.viewModel.showUnsuccessPaymentDialog = false
        val dialog = childFragmentManager.findFragmentByTag(UNSUCCESS_PAYMENT_DIALOG_TAG) as BaseDialog? ?:
        app.dialogFactory.createUnsuccessPaymentDialog(
                resources,
                { it.dismiss() }
        )

        if (!dialog.isAdded) {
            dialog.show(childFragmentManager, UNSUCCESS_PAYMENT_DIALOG_TAG)
        }
    }

    /**
     * The select callback reads grantedRefund with !! at click time, so it throws if grantedRefund
     * has become null by then. After dismissal the field stays set, so later calls do nothing.
     */
    internal fun showgrantedRefundHelpBottomSheet_AB() {
        if (grantedRefundHelpBottomSheet_AB == null) {
            grantedRefundHelpBottomSheet_AB = ABTestMotivatorSheetFragment.newInstance(
                    true, null, presenter.viewModel.grantedRefund,
                    { onGvSelected(true, presenter.viewModel.grantedRefund!!) },
                    { showGarantyOfReturnHelpBottomSheet() },
                    { this.dismissGrantedRefundHelpBottomSheet() }
            )
            grantedRefundHelpBottomSheet_AB?.show(childFragmentManager, "GRANTED_REFUND_HELP")
        }
    }

    /**
     * Runs only when a timer start time is recorded (non-zero). For example, timerStart =
     * 1_000_000 and timeLimit = 900_000 expire once the clock passes 1_900_000 ms. Resetting
     * timerStart to 0 stops the expiry branch from running again, and the updated state (zero time
     * left, STOPPED, dialog flag set) is pushed to the presenter.
     */
    private fun timerExpired(stateModel: BookingConfirmationFragmentStateModel?) {
        if (stateModel != null
                && stateModel.timerStart != 0L) {
            if (stateModel.timerStart + stateModel.timeLimit < System.currentTimeMillis()) {
                stateModel.timerStart = 0L
                model!!.timerMinutesLeft = 0
                model!!.timerSecondsLeft = 0
                stateModel.showTimeExpiredDialog = true
                model!!.timerState = TimerService.TimerState.STOPPED
                presenter.sendStateModel()
            }
        }
    }

    /**
     * Exposes promoWatcher so callers can attach it to the promo code input.
     */
    fun getPromoWatcher(): TextWatcher {
        return promoWatcher
    }

    companion object {

        /**
         * Tags under which this fragment's dialogs and sheets are shown and looked up.
         */
        private const val SBP_CHOOSER_TAG: String = "SBP_CHOOSER_TAG"

        private const val TIME_EXPIRED_DIALOG_TAG: String = "TIME_EXPIRED_DIALOG_TAG"
        private const val SEATS_REPLACED_DIALOG_TAG: String = "SEATS_REPLACED_DIALOG_TAG"

        private const val TRANSACTION_INFO_ERROR_DIALOG_TAG: String = "TRANSACTION_INFO_ERROR_DIALOG_TAG"
        private const val UNSUCCESS_PAYMENT_DIALOG_TAG: String = "UNSUCCESS_PAYMENT_DIALOG_TAG"
    }
}
