/*
 * Hosts BookingConfirmationFragment in the content container. The presenter and state model come
 * from the application's factories, and the ViewModel comes from ViewModelProvider. Back presses
 * are throttled and forwarded only to the fragment. A new intent replaces the stored one before
 * the presenter reloads navigation data into the ViewModel.
 */
package com.evvotia.common.view.stages.bookingconfirmation.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import com.evvotia.common.R
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel

class BookingConfirmationActivity : BaseActivity<BookingConfirmationActivityPresenter, BookingConfirmationActivityStateModel, BookingConfirmation_ViewModel>() {

    private var lastClickMillis: Long = 0

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back presses are accepted at most once per second: a press at 5000 ms is handled, one at
        // 5600 ms is ignored, and one at 6100 ms is handled. super.onBackPressed is never called,
        // so the activity does not finish by itself.
        if (SystemClock.uptimeMillis() - lastClickMillis > 1000) {
            lastClickMillis = SystemClock.uptimeMillis()
            supportFragmentManager.findFragmentById(R.id.content)
                ?.apply {
                    if (this is BookingConfirmationFragment) {
                        onBackPressed()
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so that dependencies are set before the base
        // class starts using them.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_booking_confirmation)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // setIntent makes later getIntent calls return the new intent rather than the one that
        // started the activity.
        setIntent(intent)
        presenter!!.onNewIntent()
    }

    override fun onCreatePresenter(): BookingConfirmationActivityPresenter {
        return app.presenterFactory.bookingConfirmationActivityPresenter
    }

    override fun onCreateStateModel(): BookingConfirmationActivityStateModel {
        return app.stateModelFactory.bookingConfirmationActivityStateModel
    }

    override fun onCreateViewModel(): BookingConfirmation_ViewModel {
        return ViewModelProvider(this).get(BookingConfirmation_ViewModel::class.java)
    }

    override fun onStateChanged(sm: BookingConfirmationActivityStateModel) {
        super.onStateChanged(sm)

        // The fragment is added only when the container is empty, so repeated state changes or a
        // restored fragment do not stack copies. executePendingTransactions attaches it at once.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            val fragment = BookingConfirmationFragment()
            supportFragmentManager.beginTransaction().add(R.id.content, fragment).commit()
            supportFragmentManager.executePendingTransactions()
        }
    }

    override fun onTitleChanged(title: CharSequence, color: Int) {}
}
