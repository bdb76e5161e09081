/*
 * Hosts the booking confirmation screen, injecting dependencies, setting its layout and adding a
 * BookingConfirmationFragment to the content container on the first state change that finds it
 * empty. Back presses go only to that fragment and are throttled to one per second. The presenter
 * and state model come from the app's factories, and the view model from ViewModelProvider, so the
 * activity and presenter share one instance. On a new intent the activity stores it and asks the
 * presenter to copy the navigation data into that view model.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment
import com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel.BookingConfirmation_ViewModel
import dagger.android.AndroidInjection
import androidx.lifecycle.ViewModelProvider

class BookingConfirmationActivity : BaseActivity<BookingConfirmationActivityStateModel, BookingConfirmation_ViewModel, BookingConfirmationActivityPresenter>() {
    private var lastClickMillis = 0L
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are set before the base class
        // starts its own setup.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_confirmation)
    }
    
    override fun onStateChanged(model: BookingConfirmationActivityStateModel) {
        super.onStateChanged(model)
        val currentFragment = supportFragmentManager.findFragmentById(R.id.content)
        // The fragment is added only when the container is empty, so repeated state changes never
        // stack a second copy.
        if (currentFragment == null) {
            val fragment = BookingConfirmationFragment()
            supportFragmentManager.beginTransaction().add(R.id.content, fragment).commit()
            // Runs the add at once, so a later findFragmentById, such as in onBackPressed, already
            // finds the fragment.
            supportFragmentManager.executePendingTransactions()
        }
    }
    
    override fun onBackPressed() {
        // ignore repeated back presses within one second
        if (SystemClock.uptimeMillis() - lastClickMillis > 1000) {
            // The time is stored only for accepted presses: presses at 5000, 5600 and 6100 ms run,
            // are ignored (600 ms gap) and run (1100 ms gap). super.onBackPressed is never called,
            // so the fragment alone decides what back does.
            lastClickMillis = SystemClock.uptimeMillis()
            
            val currentFragment = supportFragmentManager.findFragmentById(R.id.content)
            if(currentFragment != null) {
                
                if (currentFragment is BookingConfirmationFragment) {
                    currentFragment.onBackPressed()
                }
                
            }
        }
    }
    
    override fun onTitleChanged(title: CharSequence, subtitleColor: Int) {
    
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
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
    
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the launch intent so that getIntent returns the new one from here on.
        setIntent(intent)
        presenter!!.onNewIntent()
    }
}
