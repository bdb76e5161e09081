/*
 * Hosts the passengers screen. It records an analytics page-open event, clears the edit-route flag
 * on resume, and passes one-shot dialog requests from its state model to the PassengersFragment
 * presenter. On each state change it first makes sure the fragment exists, then checks each
 * request flag, shows the matching dialog or error, and resets the flag so the request does not
 * appear again on the next change. New intents are forwarded to the presenter, and back presses
 * are throttled and blocked while a booking runs.
 */
package com.evvotia.common.view.stages.passengers.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import com.evvotia.common.R
import com.evvotia.common.data.storage.IsEditRoute
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.stages.passengers.fragments.PassengersFragment

class PassengersActivity : BaseActivity<PassengersActivityPresenter, PassengersActivityStateModel, BaseViewModel>() {

    /**
     * Uptime in milliseconds of the last back press that was not throttled; it stays 0 until the
     * first press.
     */
    private var lastClickMillis: Long = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_passengers)
        app.passengersAnalyticsService.trackPageOpen()
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The stored intent is replaced before the presenter is notified, so later reads of intent
        // return the new one rather than the launch intent.
        setIntent(intent)
        presenter!!.onNewIntent()
    }

    public override fun onCreatePresenter(): PassengersActivityPresenter {
        return app.presenterFactory.passengersActivityPresenter
    }

    public override fun onCreateStateModel(): PassengersActivityStateModel {
        return app.stateModelFactory.passengersActivityStateModel
    }

    public override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onResume() {
        super.onResume()
        IsEditRoute.isEditRoute = false
    }

    public override fun onStateChanged(stateModel: PassengersActivityStateModel) {
        super.onStateChanged(stateModel)

        var passengersFragment = supportFragmentManager.findFragmentById(R.id.content)
        if (passengersFragment == null) {
            passengersFragment = PassengersFragment()
            supportFragmentManager.beginTransaction().replace(R.id.content, passengersFragment).commit()
            supportFragmentManager.executePendingTransactions()
        }

        if (stateModel.showTransactionInfoTimeoutDialog) {
            (passengersFragment as PassengersFragment).presenter.showTransactionInfoTimeoutDialog()
            stateModel.showTransactionInfoTimeoutDialog = false
        }

        if (stateModel.showPaymentErrorDialog) {
            (passengersFragment as PassengersFragment).presenter.showPaymentErrorDialog(stateModel.paymentErrorResId)
            stateModel.showPaymentErrorDialog = false
        }

        if (stateModel.showTransactionInfoErrorDialog) {
            (passengersFragment as PassengersFragment).presenter.showTransactionInfoErrorDialog()
            stateModel.showTransactionInfoErrorDialog = false
        }

        if (stateModel.showPaymentDialog) {
            (passengersFragment as PassengersFragment).presenter.showPaymentDialog()
            stateModel.showPaymentDialog = false
        }

        if (stateModel.showConnectionErrorDialog) {
            (passengersFragment as PassengersFragment).presenter.showConnectionErrorDialog()
            stateModel.showConnectionErrorDialog = false
        }

        if (stateModel.throwableError != null) {
            (passengersFragment as PassengersFragment).presenter.showError(stateModel.throwableError)
            stateModel.throwableError = null
        }

        // Unlike the flags above, isNewIntent is not reset here; when it is set, validation errors
        // on the edited segment are cleared and the snackbar is dismissed.
        if (stateModel.isNewIntent) {
            (passengersFragment as PassengersFragment).clearSegmentInfoEditViewErrors(stateModel.segmentIdAfterEditRoute)
            (passengersFragment as PassengersFragment).dismissSnackbar()
        }
    }

    public override fun onBackPressed() {
        // Ignore repeated back presses within one second
        if (SystemClock.uptimeMillis() - lastClickMillis < 1000) {
            return
        }
        // Example: a press at 5000 ms passes, a press at 5600 ms returns early, and a press at
        // 6100 ms passes again. The timestamp is updated before the booking check, so a press that
        // the booking blocks still starts a new one-second window.
        lastClickMillis = SystemClock.uptimeMillis()
        val passengersFragment = supportFragmentManager.findFragmentById(R.id.content)
        // While the fragment's presenter reports a booking in progress, the back press is
        // swallowed and the activity stays open.
        if (passengersFragment != null && (passengersFragment as PassengersFragment).presenter.isBookingInProgress()) return

        super.onBackPressed()
    }
}
